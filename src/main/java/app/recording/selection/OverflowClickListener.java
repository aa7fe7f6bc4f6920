/*
 * Opens the per-row overflow menu for a recording. It first clears any selection the host holds
 * and ends its action mode, then shows a themed popup anchored to the row's anchor view. The popup
 * holds the trash menu, and its item clicks go to a TrashMenuItemListener for the same host and
 * recording.
 */
package app.recording.selection;

import ac.voicenote.voicerecorder.audio.R;
import android.os.Build;
import android.view.ActionMode;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.PopupMenu;
import app.listeners.BaseActivity;
import databinding.RecordingItemBinding;
import executors.BackgroundExecutor;
import helpers.ActivityHelper;
import helpers.ThemeHelper;
import models.Recording;

public final class OverflowClickListener implements View.OnClickListener {
    public final RecordingsAdapter host;
    public final RecordingItemBinding binding;
    public final Recording recording;

    public OverflowClickListener(RecordingsAdapter host, RecordingItemBinding binding, Recording recording) {

        this.host = host;
        this.binding = binding;
        this.recording = recording;
    }

    @Override
    public final void onClick(View v) {
        View anchorView = binding.overflowMenuAnchor;

        // The selection is emptied before the menu opens because TrashMenuItemListener adds this
        // row's id and then runs the delete on the whole selection. Leftover ids would be deleted
        // along with this row.
        if (!host.selectedIds.isEmpty()) {
            host.selectedIds.clear();
            // The refresh only runs when something was actually cleared, so an empty selection
            // costs no redraw.
            host.refresh();
        }
        ActionMode actionMode = host.actionMode;
        if (actionMode != null) {
            actionMode.finish();
        }

        BaseActivity baseActivity = host.activity;
        int flag = BackgroundExecutor.flag;
        int defaultPopupMenuStyle;
        // The expression is true only on API 31 and above. There, the activity's "You" theme takes
        // priority. Otherwise the popup style follows the light or dark theme.
        if ((Build.VERSION.SDK_INT < 31 ? 0 : 1) != 0 && ActivityHelper.get(baseActivity).isYouTheme()) {
            defaultPopupMenuStyle = R.style.AppTheme_YouPopupMenuStyle;
        } else {
            if (ThemeHelper.isLightTheme(baseActivity)) {
                defaultPopupMenuStyle = R.style.AppTheme_PopupMenuLightStyle;
            } else {
                defaultPopupMenuStyle = R.style.AppTheme_PopupMenuDarkStyle;
            }
        }
        // Wrapping the activity in the chosen style is how the popup gets that look without
        // changing the activity's own theme.
        ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(baseActivity, defaultPopupMenuStyle);
        PopupMenu popupMenu = new PopupMenu(contextThemeWrapper, anchorView, 8388613);
        popupMenu.inflate(R.menu.cab_trash);

        popupMenu.setOnMenuItemClickListener(new TrashMenuItemListener(host, recording));
        popupMenu.show();
    }
}
