/*
 * Zero-argument Kotlin function object that, when invoked, starts a coroutine in the owning
 * fragment's lifecycle scope and runs renameAudio there with all seven captured values. invoke
 * returns Unit at once, so the rename finishes later. If the fragment's lifecycle is destroyed
 * first, the lifecycle scope cancels the coroutine.
 */
package app.player;
import com.elreza.timer.fragments.TestPlayerFragment;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import drasatro.AmplitudeRecord;
import app.model.Recording;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.Unit;

public final class ConfirmRenameAction extends Lambda implements Function0 {
    public final TestPlayerFragment owner;

    /**
     * ObjectRef is a shared mutable box, so renameAudio reads the name it holds when the coroutine
     * runs, not when this action was built.
     */
    public final ObjectRef<String> nameRef;

    public final EditText nameInput;

    public final Recording recording;

    public final AmplitudeRecord fileStore;

    public final TextView titleView;

    public final Dialog dialog;

    public ConfirmRenameAction(TestPlayerFragment listFragment, ObjectRef<String> ref, EditText editText, Recording recording, AmplitudeRecord fileStore, TextView titleView, Dialog dialog) {
        // Arity 0 matches Function0, so callers invoke it with no arguments.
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
        // Launching in the default context with DEFAULT start schedules the coroutine immediately
        // and does not block the caller.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(owner), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> RenameAudioContinuationKt.renameAudio(owner, nameRef, nameInput, recording, fileStore, titleView, dialog, continuation));
        return Unit.INSTANCE;
    }
}
