/*
 * Click listener for AudioTrimmerActivity2. Mode 0 steps the selection back by decrementing
 * offset, unless the range already starts at 0, and then refreshes it through updateSelection. Any
 * other mode passes the click to onBackPressed.
 */
package app.ui2;

import android.view.View;

import com.elreza.timer.activities.AudioTrimmerActivity2;

import app.databinding.ActivityTrimmerBinding;
import kotlin.jvm.internal.Intrinsics;

public final class TrimmerStepClickListener implements View.OnClickListener {
    public final int mode;
    public final AudioTrimmerActivity2 activity;

    public TrimmerStepClickListener(AudioTrimmerActivity2 audioTrimmerActivity2, int i) {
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
                // Ignored until the audio is loaded.
                if (audioTrimmerActivity2.isLoaded) {
                    ActivityTrimmerBinding binding = audioTrimmerActivity2.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // A start of 5 lets offset drop by one, but a start of 0 leaves it as it is;
                    // updateSelection runs in both cases.
                    if (binding.rangeView.getStart() != 0) {
                        audioTrimmerActivity2.offset--;
                    }
                    audioTrimmerActivity2.updateSelection();
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(audioTrimmerActivity2, "this$0");
                // Acts like the system back key, so whatever back handling the activity defines
                // applies here.
                audioTrimmerActivity2.onBackPressed();
                return;
        }

    }

}
