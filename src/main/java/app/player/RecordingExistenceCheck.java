/*
 * Checks, inside a coroutine, whether a recording file exists in the Recordings folder under the
 * public Music directory, using the lowercased name held in the shared fileName ref, and stores
 * the answer in the shared existsFlag. invoke goes through create, which makes a new instance
 * holding the same refs, then runs invokeSuspend once without suspending. The result reaches the
 * caller only through existsFlag, since invokeSuspend returns Unit.
 */
package app.player;

import android.os.Environment;
import android.util.Log;

import coroutine.CoroutineSingletons;
import fc.DebugMetadata;
import fc.SuspendLambda;
import app.functional.Function2;
import mc.BooleanRef;
import mc.Intrinsics;
import mc.ObjectRef;
import uc.CoroutineScope;

import java.io.File;

@DebugMetadata(c = "com.example.timer.fragments.TestPlayerFragment$performAudiosourceAction$19$1$1$1$2$job$1$1$job$1", f = "TestPlayerFragment.kt", l = {}, m = "invokeSuspend")
public final class RecordingExistenceCheck extends SuspendLambda implements Function2 {
    // Shared with the caller; after a run it is true when the file is absent and false when it is
    // present.
    public final BooleanRef existsFlag;
    public final ObjectRef<String> fileName;
    public final TestPlayerFragment fragment;

    public RecordingExistenceCheck(BooleanRef existsFlag, TestPlayerFragment fragment, ObjectRef<String> fileName, dc.Continuation<? super RecordingExistenceCheck> continuation) {
        super(2, (dc.Continuation) continuation);
        this.existsFlag = existsFlag;
        this.fragment = fragment;
        this.fileName = fileName;
    }

    @Override
    public final dc.Continuation<zb.Unit> create(Object value, dc.Continuation<?> completion) {
        TestPlayerFragment fragment = this.fragment;
        ObjectRef<String> fileName = this.fileName;
        // The new instance keeps the same ref objects, so its write to existsFlag is seen by
        // whoever holds the original ref.
        return (dc.Continuation<zb.Unit>) (dc.Continuation) new RecordingExistenceCheck(existsFlag, fragment, fileName, (dc.Continuation) completion);
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        return ((RecordingExistenceCheck) (Object) create((CoroutineScope) o1, (dc.Continuation) o2)).invokeSuspend(zb.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        g8.b_2.x($result);
        // A name such as Take1.mp3 is looked up as take1.mp3.
        String lowerCaseString = fileName.element.toLowerCase();
        Intrinsics.checkNotNullExpressionValue(lowerCaseString, "this as java.lang.String).toLowerCase()");
        int initialState = TestPlayerFragment.INITIAL_STATE;
        fragment.getClass();
        File fileObject = new File(androidx.activity.l_2.d(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC).toString(), File.separator, "Recordings/", lowerCaseString));
        // The flag is set when the recording file does not exist yet
        boolean z;
        if (fileObject.exists()) {
            z = false;
        } else {
            Log.e("addFileInNewMediaStore else", "addFileInNewMediaStore: " + fileObject.exists() + " ");
            z = true;
        }
        // Written on both branches, so any earlier value in the ref is replaced.
        existsFlag.element = z;
        return zb.Unit.INSTANCE;
    }
}
