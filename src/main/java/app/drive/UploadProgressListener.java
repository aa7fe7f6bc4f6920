package app.drive;

import app.functional.l_2;

import mc.k_2;

/**
 * Forwards upload progress to the optional callback and aborts the upload
 * by throwing once cancellation has been requested.
 */
public final class UploadProgressListener extends k_2 implements l_2 {
    public final l_2<Float, zb.k_2> onProgress;
    public final lc.a_2<Boolean> isCancelled;

    public UploadProgressListener(UploadFiles.ProgressCallback progressCallback, UploadFiles.CancelCheck cancelCheck) {
        super(1);
        this.onProgress = progressCallback;
        this.isCancelled = cancelCheck;
    }

    /**
     * Progress is forwarded before the cancel check, so the last value still reaches the callback.
     * Cancelling aborts by throwing out of this call.
     */
    @Override
    public final Object j(Object progress) {
        float value = ((Number) progress).floatValue();
        // The progress callback is optional, but isCancelled must be set.
        if (this.onProgress != null) {
            this.onProgress.j(value);
        }

        if (this.isCancelled.b().booleanValue()) {
            throw new IllegalStateException("Upload cancelled".toString());
        } else {
            return zb.k_2.a;
        }
    }

}
