/*
 * Runnable for AudioTrimmerActivity2. Mode 0 calls updateSelection; any other mode sets
 * controlsShown to true and makes the controls view fully opaque.
 */
package app.ui2;

import com.elreza.timer.activities.AudioTrimmerActivity2;

import app.databinding.ActivityTrimmerBinding;
import kotlin.jvm.internal.Intrinsics;

public final class TrimmerDelayedTask implements Runnable {
   public final int mode;
   public final AudioTrimmerActivity2 activity;

    public TrimmerDelayedTask(AudioTrimmerActivity2 audioTrimmerActivity2, int i) {
        this.mode = i;
        this.activity = audioTrimmerActivity2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                AudioTrimmerActivity2 audioTrimmerActivity2 = this.activity;
                // Only this path checks the activity for null; the other path dereferences it
                // directly and would fail with a NullPointerException instead.
                Intrinsics.checkNotNullParameter(audioTrimmerActivity2, "this$0");
                audioTrimmerActivity2.updateSelection();
                return;
            default:
                AudioTrimmerActivity2 audioTrimmerActivity22 = this.activity;
                // controlsShown is set before the binding check, so it becomes true even when the
                // binding is missing and the method throws.
                audioTrimmerActivity22.controlsShown = true;
                ActivityTrimmerBinding binding = audioTrimmerActivity22.binding;
                if (binding != null) {
                    binding.controlsView.setAlpha(1.0f);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
        }

    }

}
