package app.ui2;

import android.app.Application;

import app.remote.RemoteConfigData;
import com.elreza.timer.App;
import com.elreza.timer.activities.RecodingActivity;

/** Stores the received config on the App and clears the container background. */
public final class RecordingBackgroundClear extends mc.k_2 implements lc.l_2 {
    public final RecodingActivity activity;

    public RecordingBackgroundClear(RecodingActivity recodingActivity) {
        super(1);
        this.activity = recodingActivity;
    }

    /**
     * The config is stored only when the Application is an App; otherwise it is dropped. The
     * background is cleared in both cases.
     */
    @Override
    public final Object j(Object obj) {
        RemoteConfigData config = (RemoteConfigData) obj;
        mc.j_2.e(config, "it");
        RecodingActivity recodingActivity = this.activity;
        Application application = recodingActivity.getApplication();
        App application2 = application instanceof App ? (App)application : null;
        if (application2 != null) {
            application2.remoteConfigHolder = config;
        }
        recodingActivity.getBinding().backgroundContainer.setBackground(null);
        return zb.k_2.a;
    }
}
