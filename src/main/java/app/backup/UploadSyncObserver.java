package app.backup;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import drasatro.AmplitudeRecord;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import app.model.Recording;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class UploadSyncObserver implements Observer {
    public final LiveData<List<AmplitudeRecord>> $files;
    public final ArrayList<Recording> $pending;
    public final UploadManager this$0;

    public UploadSyncObserver(LiveData<List<AmplitudeRecord>> liveData, UploadManager uploadManager, ArrayList<Recording> arrayList) {
        this.$files = liveData;
        this.this$0 = uploadManager;
        this.$pending = arrayList;
    }

    @Override
    public final void onChanged(Object value) {
        Recording found;
        List<AmplitudeRecord> records = (List<AmplitudeRecord>) value;
        this.$files.removeObserver(this);
        ArrayList arrayList = new ArrayList();
        // Each record takes the first matching recording only, so two records naming one recording
        // queue it twice.
        for (AmplitudeRecord amplitudeRecord : records) {
            Iterator<Recording> it = this.$pending.iterator();
            // find the pending recording whose name matches this record and that is not yet on the cloud
            while (true) {
                if (it.hasNext()) {
                    found = it.next();
                    Recording recording = found;
                    // The record holds the lowercased file name (with its extension), so only the
                    // recording side is lowercased, with Locale.ROOT so the result does not depend on
                    // the device language. A record already on the cloud never matches.
                    if (Intrinsics.areEqual(recording.name.toLowerCase(Locale.ROOT), amplitudeRecord.path) && !amplitudeRecord.onCloud) {
                        break;
                    }
                } else {
                    found = null;
                    break;
                }
            }
            Recording recording2 = found;
            // The pair holds the record's time and the recording's path, not the record's path.
            Pair uploadItem = recording2 != null ? new Pair(amplitudeRecord.time, recording2.path) : null;
            if (uploadItem != null) {
                arrayList.add(uploadItem);
            }
        }
        System.out.println((Object) ("syncAllFiles, uploadFiles: " + arrayList));
        // Called even when nothing matched, always with syncAll set to true.
        this.this$0.upload(arrayList, true);
    }
}
