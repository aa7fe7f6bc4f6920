/*
 * String-valued flag that reads its key from JSON, a prefixed Bundle key or SharedPreferences, and
 * falls back to getValue.
 */
package ads.internal;

import android.content.SharedPreferences;
import android.os.Bundle;

import org.json.JSONObject;

public final class StringFlag extends FlagDefinition {

    public StringFlag(String key, String defaultValue, String testValue) {
        super(1, key, defaultValue, testValue);
    }

    @Override
    public final Object parseJson(JSONObject json) {
        String defaultValue = (String) getValue();
        return json.optString(this.key, defaultValue);
    }

    @Override
    public final Object parseBundle(Bundle bundle) {
        String key = super.key;
        // If the Bundle key is present, its string is returned even when the stored value is null;
        // getValue is used only when the key is absent.
        return bundle.containsKey("com.google.android.gms.ads.flag.".concat(key))
            ? bundle.getString("com.google.android.gms.ads.flag.".concat(key))
            : (String) getValue();
    }

    @Override
    public final Object parsePreferences(SharedPreferences sharedPreferences) {
        // The default can be null, as for the experiment-id flag, so callers must handle a null
        // result.
        String defaultValue = (String) getValue();
        return sharedPreferences.getString(super.key, defaultValue);
    }
}
