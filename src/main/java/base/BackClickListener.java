package base;

import android.view.View;

import com.elreza.timer.activities.WightActivity;

/** The widget screen's back button: returns through the activity's normal back handling. */
public final class BackClickListener implements View.OnClickListener {
    public final WightActivity activity;
    public final int kind;

    public BackClickListener(WightActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }
}
