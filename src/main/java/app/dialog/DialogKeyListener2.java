/*
 * Handles key-down events for a VolumeDialog. Back (4) dismisses its dialog, and volume up (24)
 * and volume down (25) go to adjustVolume with their key codes; each of these consumes the event.
 * Other keys and non-down actions return false.
 */
package app.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

import kotlin.jvm.internal.Intrinsics;

public final class DialogKeyListener2 implements DialogInterface.OnKeyListener {
    public final VolumeDialog dialog;

    public DialogKeyListener2(VolumeDialog volumeDialog) {
        this.dialog = volumeDialog;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        VolumeDialog volumeDialog = this.dialog;
        // Throws if the listener was built with a null dialog.
        Intrinsics.checkNotNullParameter(volumeDialog, "this$0");
        if (keyEvent.getAction() == 0) {
            switch (keyCode) {
                case 4:
                    volumeDialog.getDialog().dismiss();
                    return true;
                case 24:
                    volumeDialog.adjustVolume(24);
                    return true;
                case 25:
                    volumeDialog.adjustVolume(25);
                    return true;
            }
        }
        return false;
    }
}
