/*
 * Takes the value delivered to it as an AdView, stores it in the App's remoteConfigHolder field,
 * and then clears the recording container's background.
 */
package app.ui2;

import android.app.Application;

import com.google.android.gms.ads.AdView;
import com.elreza.timer.App;
import com.elreza.timer.activities.RecodingActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/** Stores the received config on the App and clears the container background. */
public final class RecordingBackgroundClear extends Lambda<Unit> implements Function1<Object, Unit> {
    public final RecodingActivity activity;

    public RecordingBackgroundClear(RecodingActivity recodingActivity) {
        super(1);
        this.activity = recodingActivity;
    }

    @Override
    public final Unit invoke(Object obj) {
        // The cast throws ClassCastException for any other type, and the null check after it
        // rejects null before anything is stored.
        AdView config = (AdView) obj;
        Intrinsics.checkNotNullParameter(config, "it");
        RecodingActivity recodingActivity = this.activity;
        Application application = recodingActivity.getApplication();
        // If the application is not an App instance, the value is not stored, but the background
        // is still cleared below.
        App application2 = application instanceof App ? (App)application : null;
        if (application2 != null) {
            application2.remoteConfigHolder = config;
        }
        recodingActivity.getBinding().backgroundContainer.setBackground(null);
        return Unit.INSTANCE;
    }
}
