/*
 * Float-valued flag whose parsers return the float stored under its key, or getValue when the key
 * is absent.
 */
package ads.internal;

import android.content.SharedPreferences;
import android.os.Bundle;

import org.json.JSONObject;

public final class FloatFlag extends FlagDefinition {

    public FloatFlag(String key, Float defaultvalue, Float testValue) {
        super(1, key, defaultvalue, testValue);
    }

    @Override
    public final Object parseJson(JSONObject json) {
        // optDouble returns the fallback when the key is missing or not numeric; the double is
        // then narrowed to float, so 0.1 becomes 0.1f.
        float def = (float) (Float) getValue();
        return (float) json.optDouble(this.key, def);
    }

    @Override
    public final Object parseBundle(Bundle bundle) {
        String key = super.key;
        // Bundle entries use the key with a fixed prefix, while JSON and preferences use the bare
        // key.
        return bundle.containsKey("com.google.android.gms.ads.flag.".concat(key))
            ? Float.valueOf(bundle.getFloat("com.google.android.gms.ads.flag.".concat(key)))
            : (Float) getValue();
    }

    @Override
    public final Object parsePreferences(SharedPreferences sharedPreferences) {
        return sharedPreferences.getFloat(super.key, (float) (Float) getValue());
    }
}
