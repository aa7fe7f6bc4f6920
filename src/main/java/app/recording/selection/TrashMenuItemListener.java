/*
 * Handles a click in a recording's overflow popup. Choosing delete adds that recording's id to the
 * host's selection and runs DeleteRecordingsAction on the host. The listener returns true for
 * every item, including non-delete ones, so the popup treats each click as handled.
 */
package app.recording.selection;

import ac.voicenote.voicerecorder.audio.R;
import android.view.MenuItem;
import android.widget.PopupMenu;
import models.Recording;

public final class TrashMenuItemListener implements PopupMenu.OnMenuItemClickListener {
    public final Recording recording;
    public final RecordingsAdapter host;

    public TrashMenuItemListener(RecordingsAdapter host, Recording recording) {
        this.recording = recording;
        this.host = host;

    }

    @Override
    public final boolean onMenuItemClick(MenuItem it) {

        if (it.getItemId() == R.id.cab_delete) {
            DeleteRecordingsAction action = new DeleteRecordingsAction(host);
            // The id must be added before execute so the action sees this recording as selected.
            // OverflowClickListener emptied the selection when the menu opened.
            host.selectedIds.add(recording.id);
            action.execute();
        }

        return true;
    }
}
