/*
 * Works out whether data collection is on by default for one app key, and keeps the supplied
 * settings provider alongside the result. The value is fixed in the constructor and never read
 * again.
 */
package firebase.datacollection;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;

import config.SettingsProvider;
import content.ColorResolver;

/** Configuration for data collection. */
public final class DataCollectionConfig {
    public final boolean dataCollectionEnabled;
    public final SettingsProvider settings;

    public DataCollectionConfig(Context context, String appKey, SettingsProvider settingsProvider) {
        Context storageContext = ColorResolver.ContextHelper.storageContext(context);
        String valueOf = String.valueOf(appKey);
        // The preferences file name is the prefix joined to the app key; a null key is turned into
        // the text null by String.valueOf.
        SharedPreferences sharedPreferences = storageContext.getSharedPreferences(valueOf.length() != 0 ? "com.google.firebase.common.prefs:".concat(valueOf) : new String("com.google.firebase.common.prefs:"), 0);
        this.settings = settingsProvider;
        boolean enabled = true;
        // A stored preference wins; otherwise manifest meta-data is consulted, and true is the
        // default when neither has the key.
        if (sharedPreferences.contains("firebase_data_collection_default_enabled")) {
            enabled = sharedPreferences.getBoolean("firebase_data_collection_default_enabled", true);
        } else {
            try {
                PackageManager packageManager = storageContext.getPackageManager();
                if (!(packageManager == null)) {
                    // Flag 128 is GET_META_DATA, which is needed for metaData to be filled in.
                    ApplicationInfo applicationInfo = packageManager.getApplicationInfo(storageContext.getPackageName(), 128);
                    if (!(applicationInfo == null)) {
                        BaseBundle bundle = applicationInfo.metaData;
                        if (!(bundle == null) && bundle.containsKey("firebase_data_collection_default_enabled")) {
                            enabled = applicationInfo.metaData.getBoolean("firebase_data_collection_default_enabled");
                        }
                    }
                }
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }
        // If the package lookup fails, enabled stays true.
        this.dataCollectionEnabled = enabled;
    }

}
