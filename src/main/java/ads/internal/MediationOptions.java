/*
 * Holder of ad request settings, set once at construction: keywords, test mode, requested flags
 * and native preference, each exposed through an AdRequestInfo getter.
 */
package ads.internal;

import java.util.HashSet;
import java.util.Set;

import mediation.AdRequestInfo;

public final class MediationOptions implements AdRequestInfo {
    /**
     * The caller's set is stored and returned as is, so later changes made by either side show
     * through getKeywords.
     */
    public final Set keywords;
    public final boolean testMode;
    public final int requestedFlags;
    public final boolean preferNative;

    public MediationOptions(HashSet keywords, boolean testMode, int requestedFlags, boolean preferNative) {
        this.keywords = keywords;
        this.testMode = testMode;
        this.requestedFlags = requestedFlags;
        this.preferNative = preferNative;
    }

    @Override
    @Deprecated
    public final boolean isNativePreferred() {
        return this.preferNative;
    }

    @Override
    public final boolean isTestMode() {
        return this.testMode;
    }

    @Override
    public final Set<String> getKeywords() {
        return this.keywords;
    }

    @Override
    public final int getRequestedFlags() {
        return this.requestedFlags;
    }
}
