// Stand-in for Google Mobile Ads com.google.android.gms.ads.nativead.NativeAd. The stand-in AdLoader hands out a
// plain placeholder ad (headline, body, call to action, advertiser, a grey icon).
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;

public abstract class NativeAd {

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }

    public abstract static class Image {
        public abstract Drawable getDrawable();

        public abstract Uri getUri();

        public abstract double getScale();
    }

    public abstract String getHeadline();

    public abstract String getBody();

    public abstract String getCallToAction();

    public abstract Image getIcon();

    public abstract String getAdvertiser();

    /** The plain placeholder ad the stand-in loader delivers. */
    public static NativeAd placeholder(Context context) {
        // Each call builds a new ad with fixed texts and an icon that is never null. A real ad's
        // assets come from the server, and its icon may be null.
        return new NativeAd() {
            private final Image icon = new Image() {
                private final Drawable drawable = new ColorDrawable(Color.LTGRAY);

                @Override
                public Drawable getDrawable() {
                    return drawable;
                }

                @Override
                public Uri getUri() {
                    return Uri.EMPTY;
                }

                @Override
                public double getScale() {
                    return 1.0;
                }
            };

            @Override
            public String getHeadline() {
                return "Test ad";
            }

            @Override
            public String getBody() {
                return "Placeholder native ad";
            }

            @Override
            public String getCallToAction() {
                return "Open";
            }

            @Override
            public Image getIcon() {
                return icon;
            }

            @Override
            public String getAdvertiser() {
                return "Advertiser";
            }
        };
    }
}
