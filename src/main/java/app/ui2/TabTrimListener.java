package app.ui2;

import ac.voicenote.voicerecorder.audio.R;

import android.util.Log;

import com.google.android.material.tabs.TabLayout;
import com.elreza.timer.activities.AudioTrimmerActivity2;

import app.audio.SamplePlayer;
import internal.Intrinsics;
import databinding.TrimmerBinding;

public final class TabTrimListener implements TabLayout.d_2 {
    public final AudioTrimmerActivity2 activity;

    public TabTrimListener(AudioTrimmerActivity2 audioTrimmerActivity2) {
        this.activity = audioTrimmerActivity2;
    }

    /**
     * Only checks the tab argument. The selection handling is done in c.
     */
    @Override
    public final void a(TabLayout.f tab) {
        Intrinsics.e(tab, "tab");
    }

    @Override
    public final void b(TabLayout.f tab) {
    }

    /**
     * Positions other than 0 and 1 return early, skipping updateTrimUi, so the trim state stays
     * unchanged.
     */
    @Override
    public final void c(TabLayout.f tab) {
        Intrinsics.e(tab, "tab");
        int position = tab.d;
        StringBuilder sb = new StringBuilder();
        sb.append("onTabSelected: ");
        sb.append(position);
        String str = "alfatage";
        Log.e(str, sb.toString());
        // Tab 0 turns side trimming on; tab 1 rewinds playback and turns it off
        if (position != 0) {
            if (position != 1) {
                return;
            }
            // While playing, the player is sent back to 0 and play is called again, so playback
            // restarts from the beginning.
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
                // When not playing, any exception from cancelling the timer or seeking is dropped.
                // The trim mode below still switches.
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


            this.activity.trimSides = false;

            TrimmerBinding trimmerBinding = this.activity.binding;
            if (trimmerBinding == null) {
                Intrinsics.g("binding");
                throw null;
            }
            trimmerBinding.trimSeekBar.setTrimsides(false);

            TrimmerBinding trimmerBinding2 = this.activity.binding;
            if (trimmerBinding2 == null) {
                Intrinsics.g("binding");
                throw null;
            }
            // Tab 1 restores each marker to its own image.
            trimmerBinding2.rightMarker.setImageResource(R.drawable.marker_right);

            TrimmerBinding trimmerBinding3 = this.activity.binding;
            if (trimmerBinding3 == null) {
                Intrinsics.g("binding");
                throw null;
            }
            trimmerBinding3.leftMarker.setImageResource(R.drawable.marker_left);
        } else {
            this.activity.trimSides = true;

            TrimmerBinding trimmerBinding4 = this.activity.binding;
            if (trimmerBinding4 == null) {
                Intrinsics.g("binding");
                throw null;
            }
            trimmerBinding4.trimSeekBar.setTrimsides(true);

            TrimmerBinding trimmerBinding5 = this.activity.binding;
            if (trimmerBinding5 == null) {
                Intrinsics.g("binding");
                throw null;
            }
            // Tab 0 swaps the marker images, so the right marker shows marker_left and the left
            // marker shows marker_right.
            trimmerBinding5.rightMarker.setImageResource(R.drawable.marker_left);

            TrimmerBinding trimmerBinding6 = this.activity.binding;
            if (trimmerBinding6 == null) {
                Intrinsics.g("binding");
                throw null;
            }
            trimmerBinding6.leftMarker.setImageResource(R.drawable.marker_right);

        }

        // Runs last, after trimSides and the seek bar mode are set, so it sees the new trim mode.
        this.activity.updateTrimUi();
    }
}
