/*
 * Click listener whose two branches both only read demoActivity.DEFAULT_VALUE into a local and
 * return, so a click changes no state whatever action value it was built with.
 */
package app.ads;

import android.view.View;

import com.elreza.timer.demoActivity;

public final class NoOpClickListener implements View.OnClickListener {
    public final int action;

    public NoOpClickListener(int i) {
        this.action = i;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                int i = demoActivity.DEFAULT_VALUE;
                return;
            }
            default: {
                int i = demoActivity.DEFAULT_VALUE;
                return;
            }
        }
    }
}
