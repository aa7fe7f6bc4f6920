/*
 * Menu callback contract: implementers must build the menu and handle item selection, while the
 * close and prepare hooks do nothing by default.
 */
package app.ui.compat;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

public interface MenuHost {
    void onCreateMenu(Menu menu, MenuInflater menuInflater);

    boolean onMenuItemSelected(MenuItem menuItem);

    default void onMenuClosed(Menu menu) {
    }

    default void onPrepareMenu(Menu menu) {
    }
}
