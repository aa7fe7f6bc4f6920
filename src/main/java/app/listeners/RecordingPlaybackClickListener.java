/*
 * Click handler for two controls on the playback screen; the action value picks between them.
 * Action 0 adds a tag at the player's current position, ignores clicks within 700 ms of the last
 * accepted one, and skips positions that already have a tag. It then saves on a background thread.
 * Any other action acts as back navigation.
 */
package app.listeners;

import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import app.audio2.TimeFormatter;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import com.elreza.timer.activities.overloads.PlayRecordingActivity;
import com.elreza.timer.activities.overloads.NoteSaveAction;
import helpers.HelperExtensionsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class RecordingPlaybackClickListener implements View.OnClickListener {
    /**
     * 0 adds a tag; every other value goes back.
     */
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
                int i2 = PlayRecordingActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Ignore clicks that come within 700 ms of the previous one.
                if (SystemClock.elapsedRealtime() - activity.lastClickTime >= 700) {
                    // Only accepted clicks move the timestamp, so rejected taps do not extend the
                    // 700 ms window.
                    activity.lastClickTime = SystemClock.elapsedRealtime();
                    List<Pair<Long, String>> list = activity.getTagsList();
                    boolean z = false;
                    if (list != null) {
                        Iterator<Pair<Long, String>> it = list.iterator();
                        while (true) {
                            if (!it.hasNext()) {
                                break;
                            }
                            // Tags are compared by formatted duration, not raw value. Two
                            // positions that format to the same text count as a duplicate. A tag
                            // whose formatting throws is skipped and the scan continues.
                            long l2 = ((Number) it.next().getFirst()).longValue();
                            long progress = activity.getBinding().playerProgressbar.getProgress();
                            try {
                                if (Intrinsics.areEqual(TimeFormatter.formatShortDuration(progress), TimeFormatter.formatShortDuration(l2))) {
                                    z = true;
                                    break;
                                }
                            } catch (Exception unused) {
                            }
                        }
                    }
                    if (!z) {
                        try {
                            List<Pair<Long, String>> list2 = activity.getTagsList();
                            if (list2 != null) {
                                ProgressBar progressBar = activity.getBinding().playerProgressbar;
                                if (progressBar != null) {
                                    // The new tag stores the current progress with an empty label.
                                    list2.add(new Pair<>(Long.valueOf(progressBar.getProgress()), ""));
                                } else {
                                    Log.e("PlayRecordingActivity", "playerProgressbar is null");
                                }
                            } else {
                                // With no list yet, a one-tag list is created. Wrapping
                                // Arrays.asList in an ArrayList gives a list that later clicks can
                                // add to.
                                Pair[] soundItemArr = new Pair[1];
                                soundItemArr[0] = new Pair<>(Long.valueOf(activity.getBinding().playerProgressbar.getProgress()), "");
                                activity.setTagsList(new ArrayList<Pair<Long, String>>(java.util.Arrays.<Pair<Long, String>>asList(soundItemArr)));
                            }
                            // The save runs on a background thread. Any exception while adding or
                            // scheduling is swallowed, so the click never crashes the screen.
                            HelperExtensionsKt.ensureBackgroundThread(new NoteSaveAction(activity));
                            return;
                        } catch (Exception unused2) {
                            return;
                        }
                    }
                    return;
                }
                return;
            default:
                int i3 = PlayRecordingActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Any action other than 0 behaves like the system back button.
                activity.onBackPressed();
                return;
        }
    }
}
