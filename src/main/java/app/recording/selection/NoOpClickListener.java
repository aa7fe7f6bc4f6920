/*
 * Consumes a click without doing anything; setting it also marks the view as clickable.
 */
package app.recording.selection;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {

    }
}
