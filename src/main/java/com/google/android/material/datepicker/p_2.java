package com.google.android.material.datepicker;

import android.app.Dialog;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.CheckBox;

import ac.voicenote.voicerecorder.audio.R;
import com.elreza.timer.activities.overloads.PlayRecordingActivity;
import com.elreza.timer.services.MusicService;

/**
 * One click handler for two screens; kind picks the case and target must be the type that case casts to.
 * Kind 3: the player's previous button seeks back as far as forward skips ahead. Kind 6: the sort sheet's
 * ascending row checks ascending and clears descending.
 */
public final class p_2 implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public p_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        if (kind == 3) {
            MediaPlayer player = MusicService.mediaPlayer;
            if (player != null) {
                ((PlayRecordingActivity) target).seekTo(Math.max(player.getCurrentPosition() - MusicService.FORWARD_MS, 0));
            }
        } else if (kind == 6) {
            Dialog dialog = (Dialog) target;
            ((CheckBox) dialog.findViewById(R.id.radio_btn_ascending_check)).setChecked(true);
            ((CheckBox) dialog.findViewById(R.id.radio_btn_decanding_check)).setChecked(false);
        }
    }
}
