package com.elreza.timer.activities.overloads;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.recording.SettingsStore;

import app.tags.TagEntity;
import app.tags.TagModel;
import app.tags.TagViewModel;

public final class RecordingSeekAction extends Lambda implements Function0 {
    public final PlayRecordingActivity activity;

    public RecordingSeekAction(final PlayRecordingActivity playRecordingActivity) {
        super(0);
        this.activity = playRecordingActivity;
    }

    /**
     * Inserts a tag entry under the activity's recording timestamp, holding the current tags from
     * SettingsStore.
     */
    @Override public final Object invoke() {
        PlayRecordingActivity playRecordingActivity = this.activity;
        Number number = playRecordingActivity.getTimestamp();
        // With no timestamp nothing is inserted, and the same value is still returned.
        if (number != null) {
            long longValue = number.longValue();
            playRecordingActivity.getTagViewModel().insert(new TagEntity(longValue, new TagModel(SettingsStore.currentTag)));
        }
        return Unit.INSTANCE;
    }
}
