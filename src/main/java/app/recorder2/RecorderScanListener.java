/*
 * Scan callback for the recorder: once the media scanner has indexed a file and returned its
 * content uri, it posts a FileScannedEvent carrying that uri on ConfigFlags.scanCompleted. Any
 * exception while posting is captured into a failure result and never rethrown, so the scanner's
 * callback never receives it.
 */
package app.recorder2;

import android.media.MediaScannerConnection;
import android.net.Uri;

import app.events.FileScannedEvent;
import app.config.ConfigFlags;

import com.elreza.timer.services.RecorderService;


import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;

public final class RecorderScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public final RecorderService recorderService;

    public RecorderScanListener(RecorderService recorderService) {
        this.recorderService = recorderService;
    }

    @Override // android.media.MediaScannerConnection.OnScanCompletedListener
    public final void onScanCompleted(String str, Uri uri) {
        RecorderService recorderService = this.recorderService;
        // The scanner passes a null uri when scanning failed; then no event is posted.
        if (uri == null) {
            return;
        }
        Object result;
        try {
            uri.getPath();
            recorderService.getState();
            // Observers receive only the uri, not the scanned path string.
            ConfigFlags.scanCompleted.postValue(new FileScannedEvent(uri));
            result = Unit.INSTANCE;
        } catch (Throwable th) {
            result = ResultKt.createFailure(th);
        }
        Throwable error = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
    }
}
