/*
 * Click listener for AudioTrimmerActivity2. Mode 0 calls adjustRange(false) once the audio is
 * loaded; any other mode dismisses exitDialog if it exists. TrimmerExitClickListener follows the
 * same pattern, with adjustRange(true) for its mode 0.
 */
package app.ui2;

import android.app.Dialog;
import android.view.View;

import com.elreza.timer.activities.AudioTrimmerActivity2;

import kotlin.jvm.internal.Intrinsics;

public final class TrimmerCancelClickListener implements View.OnClickListener {
    public final int mode;
    public final AudioTrimmerActivity2 activity;

    public TrimmerCancelClickListener(AudioTrimmerActivity2 audioTrimmerActivity2, int i) {
        this.mode = i;
        this.activity = audioTrimmerActivity2;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        AudioTrimmerActivity2 audioTrimmerActivity2 = this.activity;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(audioTrimmerActivity2, "this$0");
                // Before loading finishes the click is ignored, so adjustRange never runs on audio
                // that is not loaded.
                if (audioTrimmerActivity2.isLoaded) {
                    audioTrimmerActivity2.adjustRange(false);
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(audioTrimmerActivity2, "this$0");
                // A null exitDialog makes the click do nothing, and the activity stays open.
                Dialog dialog = audioTrimmerActivity2.exitDialog;
                if (dialog != null) {
                    dialog.dismiss();
                    return;
                }
                return;
        }

    }

}
