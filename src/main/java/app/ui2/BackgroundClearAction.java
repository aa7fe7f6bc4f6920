/*
 * Clears the recording screen's container background each time it is invoked as a no-argument
 * Kotlin function, and returns Unit.
 */
package app.ui2;

import com.elreza.timer.activities.RecodingActivity;

/** Clears the background of the recording screen's container. */
public final class BackgroundClearAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final RecodingActivity activity;

    public BackgroundClearAction(RecodingActivity recodingActivity) {
        super(0);
        this.activity = recodingActivity;
    }

    @Override
    public final kotlin.Unit invoke() {
        // Passing null removes the container's background drawable instead of replacing it with
        // another one.
        this.activity.getBinding().backgroundContainer.setBackground(null);
        return kotlin.Unit.INSTANCE;
    }
}
