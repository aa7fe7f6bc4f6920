package app.ui;

import android.view.View;
import com.elreza.timer.activities.MainActivity;

/** Kind 1: the main screen's clear button empties the search box (the list then shows all again). */
public final class SearchClearClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public SearchClearClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        if (kind == 1) {
            ((MainActivity) target).getBinding().searchInput.setText("");
        }
    }
}
