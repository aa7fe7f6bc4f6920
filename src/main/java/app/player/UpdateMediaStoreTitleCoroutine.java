/*
 * Suspend body that renames a recording. It builds a new display name from baseName and the
 * recording's current extension. It puts that name, its MIME type and the bookmark into a
 * ContentResolver update of the recording's MediaStore row. If the update throws, it falls back to
 * renaming the file inside the recording folder through the fragment's handleSafPermission.
 * RenameResultCallback then performs the rename and shows the new path.
 */
package app.player;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import app.helpers.FileNameUtils;
import app.helpers.FileNameUtils2;
import app.helpers.FileOpsUtils;
import app.media.MediaUris;
import app.model.Recording;
import app.recording.SettingsStore;

@fc.e_2(c = "com.elreza.timer.fragments.TestPlayerFragment$updateMediaStoreTitle$1", f = "TestPlayerFragment.kt", l = {}, m = "invokeSuspend")
public final class UpdateMediaStoreTitleCoroutine extends fc.i_2 implements lc.p_2 {
    public final RecordingListFragment fragment;
    public final String baseName;
    public final String bookmark;
    public final Recording recording;

    // Runs once handleSafPermission calls back. It renames the old path to the new path through
    // FileOpsUtils.renameFile, and only on a TRUE result shows the new path, with
    // ShowMessageAction as the follow-up.
    public static final class RenameResultCallback extends mc.k_2 implements lc.l_2 {
        public final RecordingListFragment fragment;
        public final String newPath;
        public final String oldPath;

        public RenameResultCallback(RecordingListFragment recordingListFragment, String str, String str2) {
            super(1);
            this.fragment = recordingListFragment;
            this.oldPath = str;
            this.newPath = str2;
        }

        @Override
        public Object j(Object obj) {
            ((Boolean) obj).booleanValue();
            RecordingListFragment fragment = this.fragment;
            FragmentActivity activity = fragment.getActivity();
            String str = this.newPath;
            // A detached fragment gives null here, and null never equals TRUE, so no message
            // appears.
            Boolean boolRenameFile = activity != null ? FileOpsUtils.renameFile(activity, this.oldPath, str) : null;
            if (mc.j_2.a(boolRenameFile, Boolean.TRUE)) {
                FragmentActivity activity2 = fragment.getActivity();
                if (activity2 != null) {
                    FileNameUtils.showMessageThen(activity2, str, new ShowMessageAction(fragment, str));
                }
            }
            return zb.k_2.a;
        }
    }

    public UpdateMediaStoreTitleCoroutine(Recording recording, String str, RecordingListFragment recordingListFragment, String str2, dc.d_2<? super UpdateMediaStoreTitleCoroutine> continuation) {
        super(2, (dc.d_2) continuation);
        this.recording = recording;
        this.baseName = str;
        this.fragment = recordingListFragment;
        this.bookmark = str2;
    }

    @Override
    public final dc.d_2<zb.k_2> a(Object obj, dc.d_2<?> continuation) {
        // Each call makes a new instance carrying the same four values, so a run never shares
        // state with an earlier one.
        return (dc.d_2<zb.k_2>) (dc.d_2) new UpdateMediaStoreTitleCoroutine(this.recording, this.baseName, this.fragment, this.bookmark, (dc.d_2) continuation);
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        // This entry point builds a fresh instance through a() and then runs its body.
        return ((UpdateMediaStoreTitleCoroutine) (Object) a((uc.z_2) obj, (dc.d_2) obj2)).r(zb.k_2.a);
    }

    @Override
    public final Object r(Object obj) {
        RecordingListFragment fragment = this.fragment;
        g8.b_2.x(obj);
        Recording recording = this.recording;
        // The extension comes from the current file name, not from baseName, so the new name keeps
        // the file's type.
        String extension = FileNameUtils2.getExtension(recording.fileName);
        Log.e("oldExtension", "updateMediaStoreTitle02 " + extension + ": ");
        String stringJoin = android.support.v4.media.a_2.k(sc.k_2.v0(".".concat(extension), this.baseName), ".", extension);
        ContentValues contentValues = new ContentValues();
        contentValues.put("_display_name", stringJoin);
        contentValues.put("title", stringJoin);
        // The MIME type is derived from the new name, so it follows whatever extension that name
        // ends with.
        contentValues.put("mime_type", FileNameUtils2.getMimeType(stringJoin));
        // The bookmark string is written in the same update as the name, so both change together.
        contentValues.put("bookmark", this.bookmark);
        try {
            Context context = fragment.getActivity();
            // With no activity, neither the update nor the fallback runs, and the method returns
            // without error.
            if (context != null) {
                ContentResolver contentResolver = context.getContentResolver();
                if (contentResolver != null) {
                    contentResolver.update(MediaUris.toMediaStoreUri(recording.uri), contentValues, null, null);
                }
            }
        } catch (Exception e) {
            // Fall back to renaming the file itself
            try {
                FragmentActivity activity = fragment.getActivity();
                // The fallback rebuilds the file's location from the configured recording folder
                // plus the old file name. The new path keeps that directory and only swaps in the
                // new name.
                String oldPath = (activity != null ? SettingsStore.getConfig(activity).getRecordingFolder() : null) + "/" + recording.fileName;
                String newPath = FileNameUtils2.getDirectory(oldPath) + "/" + stringJoin;
                // The rename itself happens inside the callback that handleSafPermission later
                // invokes.
                fragment.handleSafPermission(oldPath, new RenameResultCallback(fragment, oldPath, newPath));
            } catch (Exception e2) {
                // A failure in the fallback is only logged, and the body still returns normally.
                Log.e("mytage", "updateMediaStoreTitle: " + e2 + " ");
            }
        }
        return zb.k_2.a;
    }
}
