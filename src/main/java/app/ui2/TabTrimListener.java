/*
 * Tab listener for the trimmer screen that switches between two trim modes: position 0 turns side
 * trimming on, and position 1 resets playback to the start and turns it off. Both paths set
 * activity.trimSides, the seek bar's trimsides flag and the two marker images together, then call
 * activity.updateTrimUi(). Reselecting a tab does nothing, and any position other than 0 or 1 is
 * only logged.
 */
package app.ui2;

import ac.voicenote.voicerecorder.audio.R;

import android.util.Log;

import com.google.android.material.tabs.TabLayout;
import com.elreza.timer.activities.AudioTrimmerActivity2;

import app.audio.SamplePlayer;
import app.databinding.ActivityTrimmerBinding;
import kotlin.jvm.internal.Intrinsics;

public final class TabTrimListener implements TabLayout.OnTabSelectedListener {
    public final AudioTrimmerActivity2 activity;

    public TabTrimListener(AudioTrimmerActivity2 audioTrimmerActivity2) {
        this.activity = audioTrimmerActivity2;
    }

    /**
     * Only checks the tab argument. The selection handling is done in onTabSelected.
     */
    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
        Intrinsics.checkNotNullParameter(tab, "tab");
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        Intrinsics.checkNotNullParameter(tab, "tab");
        int position = tab.getPosition();
        StringBuilder sb = new StringBuilder();
        sb.append("onTabSelected: ");
        sb.append(position);
        String str = "alfatage";
        // Every selection is logged at error level under the tag alfatage, before any position
        // check.
        Log.e(str, sb.toString());
        // Tab 0 turns side trimming on; tab 1 rewinds playback and turns it off
        if (position != 0) {
            // Any position other than 0 or 1 returns here, skipping both the mode change and
            // updateTrimUi.
            if (position != 1) {
                return;
            }
            // While playing, the player is rewound with seek(0) and play() is called again, so
            // playback restarts from the start. seekPosition is zeroed to match.
            if (this.activity.isPlaying) {
                AudioTrimmerActivity2 activity = this.activity;
                activity.seekPosition = 0;

                SamplePlayer samplePlayer2 = activity.player;
                if (samplePlayer2 != null) {
                    samplePlayer2.seek(0);
                }

                SamplePlayer samplePlayer3 = activity.player;
                if (samplePlayer3 != null) {
                    samplePlayer3.play();
                }
            } else {
                // When not playing, the timer is cancelled and the player is rewound. Any
                // exception is swallowed, and a throw from timer.cancel() skips the seek(0) that
                // follows it.
                try {
                    AudioTrimmerActivity2 activity = this.activity;
                    activity.seekPosition = 0;

                    activity.timer.cancel();
                    SamplePlayer samplePlayer4 = activity.player;
                    if (samplePlayer4 != null) {
                        samplePlayer4.seek(0);
                    }
                } catch (Exception unused) {
                }
            }


            // The mode fields below are updated whether or not the playback reset threw.
            this.activity.trimSides = false;

            ActivityTrimmerBinding trimmerBinding = this.activity.binding;
            if (trimmerBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            trimmerBinding.trimSeekBar.setTrimsides(false);

            ActivityTrimmerBinding trimmerBinding2 = this.activity.binding;
            if (trimmerBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // In normal mode, each marker shows the image for its own side.
            trimmerBinding2.rightMarker.setImageResource(R.drawable.marker_right);

            ActivityTrimmerBinding trimmerBinding3 = this.activity.binding;
            if (trimmerBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            trimmerBinding3.leftMarker.setImageResource(R.drawable.marker_left);
        } else {
            this.activity.trimSides = true;

            ActivityTrimmerBinding trimmerBinding4 = this.activity.binding;
            if (trimmerBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            trimmerBinding4.trimSeekBar.setTrimsides(true);

            ActivityTrimmerBinding trimmerBinding5 = this.activity.binding;
            if (trimmerBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Side mode swaps the images: the right marker shows marker_left and the left marker
            // shows marker_right.
            trimmerBinding5.rightMarker.setImageResource(R.drawable.marker_left);

            ActivityTrimmerBinding trimmerBinding6 = this.activity.binding;
            if (trimmerBinding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            trimmerBinding6.leftMarker.setImageResource(R.drawable.marker_right);

        }

        // Reached only from positions 0 and 1, after trimSides, the seek bar and the markers are
        // in their final state.
        this.activity.updateTrimUi();
    }
}
