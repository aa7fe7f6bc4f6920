/*
 * Handles a dialog's show event, but the handler only loads the drive screen's companion object
 * into a local and changes nothing.
 */
package app.listeners;

import android.content.DialogInterface;

import com.elreza.timer.activities.overloads.DriveActivity;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
        DriveActivity.Companion companion = DriveActivity.Companion;
    }
}
