package app.player;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import drasatro.AmplitudeRecord;
import app.model.Recording;
import kotlin.jvm.functions.Function0;
import mc.Lambda;
import mc.ObjectRef;
import zb.Unit;

/**
 * Confirm handler for a rename dialog. It renames nothing itself; all captured state is handed to
 * RenameAudioContinuation.
 */
public final class ConfirmRenameAction extends Lambda implements Function0 {
    public final RecordingListFragment owner;

    public final ObjectRef<String> nameRef;

    public final EditText nameInput;

    public final Recording recording;

    public final AmplitudeRecord fileStore;

    public final TextView titleView;

    public final Dialog dialog;

    public ConfirmRenameAction(RecordingListFragment listFragment, ObjectRef<String> ref, EditText editText, Recording recording, AmplitudeRecord fileStore, TextView titleView, Dialog dialog) {
        super(0);
        this.owner = listFragment;
        this.nameRef = ref;
        this.nameInput = editText;
        this.recording = recording;
        this.fileStore = fileStore;
        this.titleView = titleView;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke() {
        // The continuation receives the owner, name holder, input, recording, file store, title
        // view and dialog in constructor order, followed by null.
        a0.a_2.F(k5.a_2.s(owner), null, 0, new RenameAudioContinuation(owner, nameRef, nameInput, recording, fileStore, titleView, dialog, null), 3);
        return Unit.INSTANCE;
    }
}
