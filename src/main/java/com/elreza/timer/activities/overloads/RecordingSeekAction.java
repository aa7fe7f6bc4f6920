package com.elreza.timer.activities.overloads;

import mc.k_2;

import app.recording.SettingsStore;

import app.tags.TagEntity;
import app.tags.TagModel;
import app.tags.TagViewModel;

public final class RecordingSeekAction extends k_2 implements lc.a_2 {
    public final PlayRecordingActivity activity;

    public RecordingSeekAction(final PlayRecordingActivity playRecordingActivity) {
        super(0);
        this.activity = playRecordingActivity;
    }

    /**
     * Inserts a tag at the activity's current position, labelled with the current tag from
     * SettingsStore.
     */
    @Override public final Object b() {
        PlayRecordingActivity playRecordingActivity = this.activity;
        Number number = playRecordingActivity.currentPosition;
        // With no current position nothing is inserted, and the same value is still returned.
        if (number != null) {
            long longValue = number.longValue();
            ((TagViewModel) playRecordingActivity.tagViewModel.getValue()).insert(new TagEntity(longValue, new TagModel(SettingsStore.currentTag)));
        }
        return zb.k_2.a;
    }
}
