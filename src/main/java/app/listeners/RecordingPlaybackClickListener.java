package app.listeners;

import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import ac.ArrayCollection;
import app.audio2.TimeFormatter;
import checks.NullChecks;
import com.elreza.timer.activities.overloads.PlayRecordingActivity;
import executor.BackgroundExecutor;
import items.SoundItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Action 0 bookmarks the current playback position; any other value acts as a back press.
 */
public final class RecordingPlaybackClickListener implements View.OnClickListener {
    public final int action;
    public final PlayRecordingActivity activity;

    public RecordingPlaybackClickListener(PlayRecordingActivity playRecordingActivity, int i) {
        this.action = i;
        this.activity = playRecordingActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        PlayRecordingActivity activity = this.activity;
        switch (i) {
            case 0:
                int i2 = PlayRecordingActivity.INITIAL_STATE;
                NullChecks.checkParameterNotNull(activity, "this$0");
                // Ignore clicks that come within 700 ms of the previous one.
                if (SystemClock.elapsedRealtime() - activity.lastClickTime >= 700) {
                    // The click time is recorded before any work, so a click that later fails
                    // still opens a new 700 ms window.
                    activity.lastClickTime = SystemClock.elapsedRealtime();
                    List<SoundItem<Long, String>> list = activity.bookmarks;
                    boolean z = false;
                    if (list != null) {
                        Iterator<SoundItem<Long, String>> it = list.iterator();
                        while (true) {
                            if (!it.hasNext()) {
                                break;
                            }
                            // A bookmark counts as already present when formatShortDuration gives
                            // the same text for it and for the current progress, even if the raw
                            // values differ.
                            long l2 = ((Number) it.next().first).longValue();
                            long progress = activity.getBinding().playerProgressbar.getProgress();
                            // If formatting one bookmark throws, that bookmark is skipped and the
                            // scan continues.
                            try {
                                if (NullChecks.areEqual(TimeFormatter.formatShortDuration(progress), TimeFormatter.formatShortDuration(l2))) {
                                    z = true;
                                    break;
                                }
                            } catch (Exception unused) {
                            }
                        }
                    }
                    if (!z) {
                        try {
                            List<SoundItem<Long, String>> list2 = activity.bookmarks;
                            if (list2 != null) {
                                ProgressBar progressBar = activity.getBinding().playerProgressbar;
                                if (progressBar != null) {
                                    list2.add(new SoundItem<>(Long.valueOf(progressBar.getProgress()), ""));
                                } else {
                                    Log.e("PlayRecordingActivity", "playerProgressbar is null");
                                }
                            } else {
                                // With no list yet, a new mutable ArrayList is created holding
                                // only this bookmark.
                                SoundItem[] soundItemArr = new SoundItem[1];
                                soundItemArr[0] = new SoundItem<>(Long.valueOf(activity.getBinding().playerProgressbar.getProgress()), "");
                                activity.bookmarks = new ArrayList<>(new ArrayCollection(soundItemArr, true));
                            }
                            // Saving is queued only after a bookmark was actually added. Any
                            // exception in this block ends the click without saving.
                            BackgroundExecutor.execute(new PlayRecordingActivity.NoteSaveAction(activity));
                            return;
                        } catch (Exception unused2) {
                            return;
                        }
                    }
                    return;
                }
                return;
            default:
                int i3 = PlayRecordingActivity.INITIAL_STATE;
                NullChecks.checkParameterNotNull(activity, "this$0");
                activity.onBackPressed();
                return;
        }
    }
}
