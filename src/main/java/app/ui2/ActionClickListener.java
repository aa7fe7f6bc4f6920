/*
 * Routes a click to one of four unrelated actions chosen by kind, casting owner and item to the
 * types that kind expects. Kind 0 selects or clears every row of the trash list to match its all
 * checkbox. Kind 1 leaves the player for the trimmer. Kind 2 reports a finished tag edit, and any
 * other kind closes a dialog in the test player fragment. The fields are final and set only in the
 * constructor, so one instance always performs the same action.
 */
package app.ui2;

import ac.voicenote.voicerecorder.audio.R;

import android.app.Dialog;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import app.common.ActionModeCallback;
import com.elreza.timer.fragments.TestPlayerFragment;
import app.model.Recording;
import app.recording.selection.RecordingListAdapter;
import app.recording.selection.TagListAdapter;
import app.config.ConfigFlags;

import com.elreza.timer.activities.AudioTrimmerActivity2;
import com.elreza.timer.activities.TrashActivity;
import com.elreza.timer.activities.overloads.PlayRecordingActivity;
import com.elreza.timer.services.MusicService;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/* One click listener shared by several screens; kind selects the action. */
public final class ActionClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick: 0, 1 and 2 have their own cases, and every other value falls to
     * the default dialog branch.
     */
    public final int kind;
    public final Object owner;
    public final Object item;

    /**
     * Owner and item must match kind. Kind 0 takes a TrashActivity and a RecordingListAdapter, 1
     * takes a PlayRecordingActivity and a Recording, and 2 takes a TagListAdapter and a Pair of a
     * Number and a String. Any other kind takes a TestPlayerFragment and a Dialog. A mismatch
     * throws ClassCastException at click time, not here.
     */
    public ActionClickListener(Object owner, int kind, Object item) {
        this.kind = kind;
        this.owner = owner;
        this.item = item;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        Object item = this.item;
        Object owner = this.owner;
        switch (kind) {
            case 0:
                TrashActivity trashActivity = (TrashActivity) owner;
                RecordingListAdapter recordingsAdapter = (RecordingListAdapter) item;
                int defaultPosition = TrashActivity.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(trashActivity, "this$0");
                Intrinsics.checkNotNullParameter(recordingsAdapter, "$this_apply");
                // When the checkbox is checked, action mode is started first if it is not already
                // active, and only then are all rows marked.
                if (trashActivity.getBinding().allCheckbox.isChecked()) {
                    ActionModeCallback actionModeCallback = recordingsAdapter.selectionState;
                    if (!actionModeCallback.active) {
                        recordingsAdapter.activity.startActionMode(actionModeCallback);
                    }
                    int itemCount = recordingsAdapter.getItemCount() - 0;
                    for (int i = 0; i < itemCount; i++) {
                        recordingsAdapter.setItemSelected(i, true, false);
                    }
                    // Resetting to -1 leaves no anchor row after the bulk change, and
                    // updateSelectionUi runs once after the loop.
                    recordingsAdapter.lastSelectedPosition = -1;
                    recordingsAdapter.updateSelectionUi();
                    return;
                }
                // When unchecked, every row is deselected the same way, and action mode is not
                // ended here.
                int itemCount2 = recordingsAdapter.getItemCount() - 0;
                for (int i = 0; i < itemCount2; i++) {
                    recordingsAdapter.setItemSelected(i, false, false);
                }
                recordingsAdapter.lastSelectedPosition = -1;
                recordingsAdapter.updateSelectionUi();
                return;
            case 1:
                PlayRecordingActivity playRecordingActivity = (PlayRecordingActivity) owner;
                Recording recording = (Recording) item;
                int initialState = PlayRecordingActivity.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(playRecordingActivity, "this$0");
                Intrinsics.checkNotNullParameter(recording, "$recoding");
                // Without a loaded recording, only a short toast (duration 0) is shown and nothing
                // else happens.
                if (!playRecordingActivity.getHasRecording()) {
                    Toast.makeText(playRecordingActivity, playRecordingActivity.getString(R.string.cannot), 0).show();
                    return;
                }
                String path = recording.path;
                Intrinsics.checkNotNullParameter(path, "<this>");
                // A path ending in .oga, in any letter case, returns silently with no service call
                // and no trimmer.
                if (StringsKt.endsWith(path, ".oga", true)) {
                    return;
                }
                // Both version branches run the same steps: send the delete action to
                // MusicService, open AudioTrimmerActivity2 with the recording as the "recording"
                // extra, then finish this screen.
                if (ConfigFlags.isAndroid10Plus()) {
                    try {
                        Intent serviceIntent = new Intent(playRecordingActivity, MusicService.class);
                        serviceIntent.setAction("com.elreza.timer.action.delete");
                        Object result;
                        try {
                            // A throw from startService is wrapped as a Result failure and
                            // rethrown by throwOnFailure. The outer catch absorbs Exception
                            // subclasses, so the trimmer still opens when the service cannot be
                            // started.
                            result = playRecordingActivity.startService(serviceIntent);
                        } catch (Throwable e) {
                            result = ResultKt.createFailure(e);
                        }
                        ResultKt.throwOnFailure(result);
                    } catch (Exception unused) {
                    }
                    Intent trimmerIntent = new Intent(playRecordingActivity, AudioTrimmerActivity2.class);
                    trimmerIntent.putExtra("recording", recording);
                    playRecordingActivity.startActivity(trimmerIntent);
                    // Finishing after startActivity takes the player off the back stack, so going
                    // back from the trimmer skips it.
                    playRecordingActivity.finish();
                    return;
                }
                try {
                    Intent serviceIntent = new Intent(playRecordingActivity, MusicService.class);
                    serviceIntent.setAction("com.elreza.timer.action.delete");
                    Object result;
                    try {
                        result = playRecordingActivity.startService(serviceIntent);
                    } catch (Throwable e) {
                        result = ResultKt.createFailure(e);
                    }
                    ResultKt.throwOnFailure(result);
                } catch (Exception unused) {
                }
                Intent trimmerIntent = new Intent(playRecordingActivity, AudioTrimmerActivity2.class);
                trimmerIntent.putExtra("recording", recording);
                playRecordingActivity.startActivity(trimmerIntent);
                playRecordingActivity.finish();
                return;
            case 2:
                TagListAdapter tagListAdapter = (TagListAdapter) owner;
                Pair soundItem = (Pair) item;
                Intrinsics.checkNotNullParameter(tagListAdapter, "this$0");
                Intrinsics.checkNotNullParameter(soundItem, "$soundItem");
                // The flag is cleared before the callback, so a later click outside editing only
                // logs. The listener gets the tag text and the pair's first value as a long.
                if (tagListAdapter.editing) {
                    tagListAdapter.editing = false;
                    long longValue = ((Number) soundItem.getFirst()).longValue();
                    String tag = (String) soundItem.getSecond();
                    tagListAdapter.listener.onTagEdited(tag, longValue);
                    return;
                }
                Log.e("onBindViewHolderfalse", "onBindViewHolder: not in delete all mode");
                return;
            default:
                TestPlayerFragment testPlayerFragment = (TestPlayerFragment) owner;
                Dialog dialog = (Dialog) item;
                int fragmentState = TestPlayerFragment.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(testPlayerFragment, "this$0");
                // The pending name is cleared before the dialog is dismissed.
                testPlayerFragment.clearPendingName();
                dialog.dismiss();
                return;
        }
    }
}
