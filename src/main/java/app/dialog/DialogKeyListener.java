/*
 * Key listener for a permission sheet dialog that dismisses the fragment's dialog when the back
 * key is released.
 */
package app.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

import androidx.fragment.app.DialogFragment;

import kotlin.jvm.internal.Intrinsics;

public final class DialogKeyListener implements DialogInterface.OnKeyListener {
    public final AllowPermissionSheet fragment;

    public DialogKeyListener(AllowPermissionSheet fragment) {
        this.fragment = fragment;
    }

    @Override // android.content.DialogInterface.OnKeyListener
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        int i = AllowPermissionSheet.DEFAULT_THEME;
        DialogFragment dialogFragment = this.fragment;

        Intrinsics.checkNotNullParameter(dialogFragment, "this$0");

        // Only the back key (code 4) on ACTION_UP (1) is consumed; the press, and any other key,
        // return false so the dialog handles them normally.
        if (keyCode != 4 || event.getAction() != 1) {
            return false;
        }
        Dialog dialog2 = dialogFragment.getDialog();
        if (dialog2 != null) {
            dialog2.dismiss();
        }
        return true;
    }
}
