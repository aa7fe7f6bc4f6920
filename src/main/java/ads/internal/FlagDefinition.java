/*
 * Base for typed flags that read a value by key from JSON, a Bundle or SharedPreferences and fall
 * back to a default. Each flag adds itself to the settings service's flag list in the
 * AdServiceRegistry singleton when it is built, so the registry must exist first. getValue picks
 * the test value or the default according to the store service's test mode.
 */
package ads.internal;

import android.content.SharedPreferences;
import android.os.Bundle;

import app.ads3.AdServiceRegistry;
import org.json.JSONObject;

public abstract class FlagDefinition {
    public final String key;
    public final int flagType;
    public final Object defaultValue;
    public final Object testValue;

    /**
     * Registration happens in the constructor, so creating a flag adds it to the list even when no
     * reference is kept; createLongFlag relies on this.
     */
    public FlagDefinition(int flagType, String key, Object defaultValue, Object testValue) {
        this.flagType = flagType;
        this.key = key;
        this.defaultValue = defaultValue;
        this.testValue = testValue;
        AdServiceRegistry adService = AdServiceRegistry.INSTANCE;
        adService.settingsService.flags.add(this);
    }

    public abstract Object parseJson(JSONObject json);

    public abstract Object parseBundle(Bundle bundle);

    public abstract Object parsePreferences(SharedPreferences preferences);

    public static final IntFlag createIntFlag(int defaultValue, int testValue, String key) {
        return new IntFlag(key, defaultValue, testValue);
    }

    public static final void createLongFlag(String key, long defaultValue, long testValue) {
        new LongFlag(key, defaultValue, testValue);
    }

    /**
     * Through the constructor the experiment-id flag joins the regular flag list, and it is then
     * also added to the constant list.
     */
    public static void registerConstants() {
        StringFlag flag = new StringFlag("gads:sdk_core_constants:experiment_id", null, null);
        AdServiceRegistry adService = AdServiceRegistry.INSTANCE;
        adService.settingsService.constantFlags.add(flag);
    }

    // The test value applies while the registry's store is in test mode.
    public final Object getValue() {
        AdServiceRegistry adService = AdServiceRegistry.INSTANCE;
        return adService.storeService.testMode ? this.testValue : this.defaultValue;
    }
}
