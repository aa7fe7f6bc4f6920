// Stand-in for Google Mobile Ads com.google.android.gms.ads.AdRequest (the ad SDK is not served here).
package com.google.android.gms.ads;

public class AdRequest {
    public static final String DEVICE_ID_EMULATOR = "B3EEABB8EE11C2BE770B684D95219ECB";

    protected AdRequest(Builder builder) {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
