/*
 * Loads and displays AdMob native ads. loadNativeAd first checks the paid status and a
 * remote-config flag; when ads are off, it hides the container and calls back after a delay.
 * Otherwise it builds an AdLoader from the placement's unit ID and options and requests one ad,
 * and NativeAdLoaderCallback and NativeAdListener receive the outcome. inflateAdView wraps a
 * layout resource in a NativeAdView, and populateAdView binds an ad's headline, body, call to
 * action, media, icon and advertiser into such a view.
 */
package app.ads4;

import ac.voicenote.voicerecorder.audio.R;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;

import extra.blue.line.adsmanager.ADUnitPlacements;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.text.StringsKt;

import logging.DebugLogger;

public final class NativeAdsKt {

    /**
     * Returns null when layoutRes is -1, when the context is not an Activity, or when the inflater
     * or the inflated view is null. Otherwise the inflated layout becomes the single child of a
     * new NativeAdView, so its asset views can be found by ID from that wrapper.
     */
    public static final NativeAdView inflateAdView(Context context, int layoutRes) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        NativeAdView layout = null;
        if (layoutRes == -1) {
            return null;
        }
        Activity activity = null;
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
        if (activity == null) {
            return null;
        }
        LayoutInflater layoutInflater = activity.getLayoutInflater();
        if (layoutInflater == null) {
            return null;
        }
        View ad_view = layoutInflater.inflate(layoutRes, null);
        if (ad_view == null) {
            return null;
        } else {
            layout = new NativeAdView(context);
        }
        layout.addView(ad_view);
        return layout;
    }

    /**
     * The key argument names the remote-config boolean that must be true for ads to load, and str
     * is the ad name used in logs and listeners. The layout argument and function1 are handed to
     * NativeAdLoaderCallback, and resultSupplier is run on failure or on a skip.
     */
    public static void loadNativeAd(Context context, FrameLayout container, ADUnitPlacements aDUnit, int layout, String key, String str, Function1<? super NativeAd, Unit> function1, Function0<Unit> resultSupplier) {
        Context loadNativeAM = context;
        Intrinsics.checkNotNullParameter(loadNativeAM, "<this>");
        Intrinsics.checkNotNullParameter(aDUnit, "ADUnit");
        // Ads are skipped for a paid user or when the remote flag for key is false. For example,
        // when isSubscribed returns true the condition short-circuits, and the remote config is
        // never read.
        if (AdHelpersKt.isSubscribed(loadNativeAM) || !AdHelpersKt.refreshRemoteConfig(key)) {
            if (container != null) {
                container.setVisibility(8);
            }
            // With no container, the skip path returns without ever calling resultSupplier.
            if (container == null) {
                return;
            }
            // resultSupplier is posted 300 ms later on the container.
            container.postDelayed(() -> {
                if (resultSupplier != null) resultSupplier.invoke();
            }, 300);
            return;
        }
        // Only the ADMOB_FACEBOOK and ADMOB priorities load anything, and both go through AdMob.
        // Every other priority returns at once without running any callback, and the ADMOB case
        // also ends at that same return.
        switch (aDUnit.getPriority()) {
            case ADMOB_FACEBOOK:
            case ADMOB: {
                // The holder is created empty and given to the load callback before the loader
                // exists. It is filled just before loadAds, so the callback can reach the loader
                // once results arrive.
                ObjectRef<AdLoader> adLoaderRef = new ObjectRef<>();
                Number adUnitIDMedium = aDUnit.getAdUnitIDAM();
                AdLoader.Builder builder = null;
                // getAdUnitIDAM gives a string resource ID. When it is null, no builder is made,
                // no loader is built, and no callback from this call ever runs.
                if (adUnitIDMedium != null) {
                    int it = adUnitIDMedium.intValue();
                    String adUnitId = loadNativeAM.getString(it);
                    if (adUnitId != null) {
                        AdLoader.Builder newBuilder = new AdLoader.Builder(loadNativeAM, adUnitId);
                        int mediaAspectRatio = aDUnit.getMediaAspectRatio();
                        int adChoicesPlacement = aDUnit.getAdChoicesPlacement();
                        newBuilder.withNativeAdOptions(new NativeAdOptions.Builder()
                                .setMediaAspectRatio(mediaAspectRatio)
                                .setAdChoicesPlacement(adChoicesPlacement)
                                .build());
                        builder = newBuilder;
                    }
                }
                AdLoader adLoader = null;
                if (builder != null) {
                    NativeAdLoaderCallback loadedListener = new NativeAdLoaderCallback(context, layout, adLoaderRef, function1, str, container);
                    builder.forNativeAd(loadedListener);
                    NativeAdListener adListener = new NativeAdListener(resultSupplier, container, str);
                    builder.withAdListener(adListener);
                    adLoader = builder.build();
                }
                adLoaderRef.element = adLoader;
                // loadAds asks for at most one ad with a default request. Any throwable thrown
                // here is caught and wrapped, so it never reaches the caller, and no failure
                // callback runs for it.
                try {
                    Log.e("add", str + " : called");
                    AdLoader loader = adLoaderRef.element;
                    if (loader != null) {
                        loader.loadAds(new AdRequest.Builder().build(), 1);
                    }
                } catch (Throwable e) {
                    ResultKt.createFailure(e);
                }
            }
            default:
                return;
        }
    }

    /**
     * @param nativeAd - is the one we get from loadAd
     * @param adView   - is the one from the actual layout added to the frame for loading the add
     */
    public static final void populateAdView(NativeAd nativeAd, NativeAdView adView) {
        Intrinsics.checkNotNullParameter(adView, "adView");
        // Each asset view is looked up by ID and is null when the layout lacks it. The null checks
        // below then skip that asset.
        MediaView ad_media = adView.findViewById(R.id.ad_media);
        TextView headline = adView.findViewById(R.id.ad_headline);
        TextView body = adView.findViewById(R.id.ad_body);
        Button cta = adView.findViewById(R.id.ad_call_to_action);
        ImageView icon = adView.findViewById(R.id.ad_icon);
        if (ad_media != null) {
            ad_media.setImageScaleType(ImageView.ScaleType.CENTER_CROP);
        }

        if (ad_media != null) {
            // Images that the media view adds later are forced to center-crop, with adjusted
            // bounds and outline clipping. The class of each added child is logged, and removals
            // are ignored.
            ad_media.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
                @Override
                public void onChildViewAdded(View parent, View child) {
                    if (child instanceof ImageView) {
                        ImageView imageView = (ImageView) child;
                        imageView.setAdjustViewBounds(true);
                        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        imageView.setClipToOutline(true);
                    }
                    StringBuilder sb = new StringBuilder("parent ");
                    sb.append(parent == null ? null : parent.getClass());
                    sb.append(" child ");
                    sb.append(child == null ? null : child.getClass());
                    DebugLogger.e(sb.toString());
                }

                @Override
                public void onChildViewRemoved(View parent, View child) {

                }
            });
        }

        // The adView receives each looked-up view as the asset of that kind, even when the view is
        // null.
        adView.setMediaView(ad_media);
        if (ad_media != null) {
            ad_media.setVisibility(0);
        }
        adView.setHeadlineView(headline);
        adView.setBodyView(body);
        adView.setCallToActionView(cta);
        if (icon != null) {
            icon.setClipToOutline(true);
        }
        adView.setIconView(icon);

        View headlineView = adView.getHeadlineView();
        TextView headlineTv = null;
        if (headlineView instanceof TextView) headlineTv = (TextView) headlineView;
        if (headlineTv != null) {
            headlineTv.setText(nativeAd.getHeadline());
        }

        View bodyView = adView.getBodyView();
        TextView bodyTv = null;
        if (bodyView instanceof TextView) bodyTv = (TextView) bodyView;
        if (bodyTv != null) {
            bodyTv.setText(nativeAd.getBody());
        }

        View callToActionView = adView.getCallToActionView();
        TextView ctaTv = null;
        if (callToActionView instanceof TextView)
            ctaTv = (TextView) callToActionView;
        if (ctaTv != null) {
            ctaTv.setText(nativeAd.getCallToAction());
        }

        // With no icon image, the icon view is hidden. Otherwise its drawable is set and it is
        // made visible, which undoes any earlier hide on the same view.
        if (nativeAd.getIcon() == null) {
            View iconView = adView.getIconView();
            if (iconView != null) {
                iconView.setVisibility(View.GONE);
            }
        } else {
            View iconView = adView.getIconView();
            ImageView iconIv = null;
            if (iconView instanceof ImageView)
                iconIv = (ImageView) iconView;
            if (iconIv != null) {
                NativeAd.Image icon2 = nativeAd.getIcon();
                Intrinsics.checkNotNull(icon2);
                iconIv.setImageDrawable(icon2.getDrawable());
            }
            View iconView2 = adView.getIconView();
            if (iconView2 != null) {
                iconView2.setVisibility(View.VISIBLE);
            }
        }

        View bodyView2 = adView.getBodyView();
        if (bodyView2 != null) {
            String bodyText = nativeAd.getBody();
            // The body is hidden when its text is null or blank.
            bodyView2.setVisibility(bodyText != null && !StringsKt.isBlank(bodyText) ? View.VISIBLE : View.GONE);
        }
        View bodyView3 = adView.getBodyView();
        TextView bodyTv2 = null;
        if (bodyView3 instanceof TextView)
            bodyTv2 = (TextView) bodyView3;
        if (bodyTv2 != null) {
            bodyTv2.setText(nativeAd.getBody());
        }

        // This method never registers an advertiser view, so this branch acts only on an
        // advertiser view the adView already holds. A null advertiser hides that view.
        if (nativeAd.getAdvertiser() == null) {
            View advertiserView = adView.getAdvertiserView();
            if (advertiserView != null) {
                advertiserView.setVisibility(View.GONE);
            }
        } else {
            View advertiserView2 = adView.getAdvertiserView();
            TextView textView = null;
            if (advertiserView2 instanceof TextView) textView = (TextView) advertiserView2;
            if (textView != null) {
                textView.setText(nativeAd.getAdvertiser());
            }
            View advertiserView3 = adView.getAdvertiserView();
            if (advertiserView3 != null) {
                advertiserView3.setVisibility(View.VISIBLE);
            }
        }

        // The ad is attached last, after every asset view has been registered and filled.
        adView.setNativeAd(nativeAd);
    }
}
