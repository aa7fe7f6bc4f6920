/*
 * Click listener for AudioTrimmerActivity2 with two modes. Mode 0 works only once the audio is
 * loaded and the range spans more than 3 units. It then increments offset if start differs from
 * end, and calls updateSelection. Any other mode starts playback from the range start when
 * useSelectionStart is set, and from 0 otherwise.
 */
package app.ui2;

import android.view.View;

import com.elreza.timer.activities.AudioTrimmerActivity2;

import app.databinding.ActivityTrimmerBinding;
import kotlin.jvm.internal.Intrinsics;

public final class TrimmerAdjustClickListener implements View.OnClickListener {
    public final int mode;
    public final AudioTrimmerActivity2 activity;

    public TrimmerAdjustClickListener(AudioTrimmerActivity2 audioTrimmerActivity2, int i) {
        this.mode = i;
        this.activity = audioTrimmerActivity2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.mode;
        AudioTrimmerActivity2 audioTrimmerActivity2 = this.activity;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(audioTrimmerActivity2, "this$0");
                // Clicks made before the audio has loaded are ignored.
                if (!audioTrimmerActivity2.isLoaded) {
                    return;
                }
                ActivityTrimmerBinding binding = audioTrimmerActivity2.binding;
                if (binding == null) {
                    // Each binding access throws UninitializedPropertyAccessException, not a
                    // NullPointerException, if binding has not been set.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                int start = binding.rangeView.getStart();
                ActivityTrimmerBinding binding2 = audioTrimmerActivity2.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else if (binding2.rangeView.getEnd() - start <= 3) {
                    return;
                } else {
                    ActivityTrimmerBinding binding3 = audioTrimmerActivity2.binding;
                    if (binding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    int start1 = binding3.rangeView.getStart();
                    ActivityTrimmerBinding binding4 = audioTrimmerActivity2.binding;
                    if (binding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    if (start1 != binding4.rangeView.getEnd()) {
                        audioTrimmerActivity2.offset++;
                    }
                    // updateSelection runs whether or not offset changed, so the selection is
                    // refreshed either way.
                    audioTrimmerActivity2.updateSelection();
                    return;
                }
            default:
                Intrinsics.checkNotNullParameter(audioTrimmerActivity2, "this$0");
                // 0 is kept as the start position when useSelectionStart is false, so playback
                // begins at the start of the audio.
                int i4 = 0;
                if (audioTrimmerActivity2.useSelectionStart) {
                    ActivityTrimmerBinding binding5 = audioTrimmerActivity2.binding;
                    if (binding5 != null) {
                        i4 = binding5.rangeView.getStart();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                audioTrimmerActivity2.startPlayback(i4);
                return;
        }

    }

}
