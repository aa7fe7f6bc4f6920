/*
 * Declares the binder interface for creating ad objects. Every method takes the caller's context
 * wrapped in an ObjectWrapper. Banner, interstitial and rewarded managers share one signature:
 * context, size, ad unit id and a settings parcel.
 */
package app.ads3;

import android.os.IInterface;

public interface AdManagerFactory extends IInterface {

  AdManager createBannerAdManager(app.dynamic.ObjectWrapper context, AdSizeParcel adSize, String adUnitId, ads.internal.AdapterCreator mobileAdsSettingsParcel);
  ads.internal.AdLoaderBuilder createAdLoaderBuilder(app.dynamic.ObjectWrapper context, ads.internal.AdapterCreator mobileAdsSettingsParcel);
  MobileAdsSettingsManager getMobileAdsSettingsManager(app.dynamic.ObjectWrapper context);
  AdManager createInterstitialAdManager(app.dynamic.ObjectWrapper context, AdSizeParcel adSize, String adUnitId, ads.internal.AdapterCreator mobileAdsSettingsParcel);
  ads.internal.NativeAdBuilder createNativeAdBuilder(app.dynamic.ObjectWrapper context, String adUnitId, ads.internal.AdapterCreator mobileAdsSettingsParcel);
  /**
   * The second wrapper carries a view rather than a context.
   */
  ads.internal.AdOverlay createAdOverlay(app.dynamic.ObjectWrapper context, app.dynamic.ObjectWrapper view);
  /**
   * Unlike the other AdManager factories, the search variant takes no settings parcel.
   */
  AdManager createSearchAdManager(app.dynamic.ObjectWrapper context, AdSizeParcel adSize, String adUnitId);
  ads.internal.SdkVersionInfo getVersionInfo(app.dynamic.ObjectWrapper context);
  AdUnitBuilder createAdUnitBuilder(app.dynamic.ObjectWrapper context, String adUnitId, ads.internal.AdapterCreator mobileAdsSettingsParcel);
  AdManager createRewardedAdManager(app.dynamic.ObjectWrapper context, AdSizeParcel adSize, String adUnitId, ads.internal.AdapterCreator mobileAdsSettingsParcel);
  NativeAdLoaderBuilder createNativeAdLoaderBuilder(app.dynamic.ObjectWrapper context, ads.internal.AdapterCreator mobileAdsSettingsParcel);
}
