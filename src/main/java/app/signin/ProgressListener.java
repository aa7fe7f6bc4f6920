/*
 * Turns upload progress events into a percentage clamped to 0..100 and hands it to an optional
 * callback, using the durationMs given at construction as the divisor.
 */
package app.signin;

import com.google.api.client.googleapis.media.MediaHttpUploader;
import com.google.api.client.googleapis.media.MediaHttpUploaderProgressListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;

public final class ProgressListener implements MediaHttpUploaderProgressListener {
    public final long durationMs;
    /**
     * Optional; when null, progress is computed but not delivered to anyone.
     */
    public Function1<? super Float, Unit> listener;

    public ProgressListener(long durationMs) {
        this.durationMs = durationMs;
    }

    /**
     * A null progressInfo is ignored. Only MEDIA_IN_PROGRESS reports progress.
     */
    @Override
    public final void progressChanged(MediaHttpUploader progressInfo) {
        MediaHttpUploader.UploadState state;
        if (progressInfo != null) {
            state = progressInfo.getUploadState();
        } else {
            state = null;
        }

        if (state != null) {
            switch(state) {
                case MEDIA_IN_PROGRESS:
                    long durationMs = this.durationMs;
                    // Divides bytes uploaded by durationMs and scales to percent: 500 bytes over
                    // 2000 gives 25.0; a durationMs of 0 or less gives 0, and anything past 100 is
                    // clamped to 100 on the next line.
                    float progressPercent = durationMs > 0 ? ((float) progressInfo.getNumBytesUploaded() / durationMs) * 100.0F : 0.0F;
                    progressPercent = RangesKt.coerceIn(progressPercent, 0.0F, 100.0F);
                    if (listener != null) {
                        listener.invoke(progressPercent);
                    }
                    break;
            }
        }

    }

}
