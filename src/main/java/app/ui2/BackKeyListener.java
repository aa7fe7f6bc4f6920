/*
 * Handles key events for a dialog in two modes chosen by the constructor. Mode 0 treats data as a
 * TagPopup and dismisses it if it is showing. Any other mode treats data as a
 * PermissionDialogFragment2 and dismisses the Dialog held in its y0 field. Both modes act only on
 * the release of the back key and return true to consume it. Every other key returns false, so the
 * dialog handles it normally.
 */
package app.ui2;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

import com.elreza.timer.services.RecorderService;

import app.dialog.PermissionDialogFragment2;
import app.recording.TagPopup;
import kotlin.jvm.internal.Intrinsics;

public final class BackKeyListener implements DialogInterface.OnKeyListener {
    public final int mode;
    public final Object data;

    public BackKeyListener(int i, Object obj) {
        this.mode = i;
        this.data = obj;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        boolean z = true;
        switch (this.mode) {
            case 0:
                TagPopup tagPopup = (TagPopup) this.data;
                // Key code 4 is KeyEvent.KEYCODE_BACK and action 1 is ACTION_UP, so only the
                // release of back passes this check; the press (action 0) returns false.
                if (i != 4 || keyEvent.getAction() != 1) {
                    z = false;
                } else {
                    // If the popup is null or already hidden, z stays true, so the back release is
                    // still consumed.
                    boolean z2 = false;
                    if (tagPopup != null) {
                        if (tagPopup.isShowing()) {
                            z2 = true;
                        }
                        // isRunning is set and the popup dismissed only when the popup was
                        // visible, so a back release on a hidden popup changes no shared state.
                        if (z2) {
                            RecorderService.isRunning = true;
                            tagPopup.dismiss();
                        }
                    }
                }
                return z;
            default:
                PermissionDialogFragment2 permissionDialogFragment2 = (PermissionDialogFragment2) this.data;
                // Throws if data is null, so this mode needs a non-null fragment; data of the
                // wrong type fails earlier, at the cast.
                Intrinsics.checkNotNullParameter(permissionDialogFragment2, "this$0");
                if (i != 4 || keyEvent.getAction() != 1) {
                    z = false;
                } else {
                    Dialog dialog = permissionDialogFragment2.y0;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    z = true;
                }
                return z;
        }
    }
}
