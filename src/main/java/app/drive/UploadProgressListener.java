/*
 * Called with each progress value during an upload. The progress callback may be null, but the
 * cancel check may not, because it is invoked on every call.
 */
package app.drive;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Forwards upload progress to the optional callback and aborts the upload
 * by throwing once cancellation has been requested.
 */
public final class UploadProgressListener extends Lambda<Unit> implements Function1<Float, Unit> {
    public final Function1<Float, Unit> onProgress;
    public final Function0<Boolean> isCancelled;

    public UploadProgressListener(Function1<Float, Unit> progressCallback, Function0<Boolean> cancelCheck) {
        super(1);
        this.onProgress = progressCallback;
        this.isCancelled = cancelCheck;
    }

    @Override
    public final Unit invoke(Float progress) {
        float value = progress.floatValue();
        if (this.onProgress != null) {
            this.onProgress.invoke(value);
        }

        // The cancel check runs after reporting, so the value that triggers cancellation is still
        // delivered. The thrown IllegalStateException then propagates to whoever calls this
        // listener.
        if (this.isCancelled.invoke().booleanValue()) {
            throw new IllegalStateException("Upload cancelled".toString());
        } else {
            return Unit.INSTANCE;
        }
    }

}
