/*
 * Binder interface of ad lifecycle events, each carrying a wrapped context; onAdFailedToLoad adds
 * an error code, onRewarded adds a reward, and onVideoCompleted takes the ad object instead.
 */
package ads.internal;

import android.os.IInterface;

import remote.RemoteObject;
import remote.RemoteObjectWrapper;

public interface NativeAdCallbacks extends IInterface {
    void onAdClosed(RemoteObjectWrapper context);
    void onAdFailedToLoad(RemoteObjectWrapper context, int errorCode);
    void onAdOpened(RemoteObjectWrapper context);
    void onRewarded(RemoteObjectWrapper context, RewardInfo reward);
    void onVideoStarted(RemoteObjectWrapper context);
    void onAdLoaded(RemoteObjectWrapper context);
    void onAdLeftApplication(RemoteObjectWrapper context);
    void onInitializationSucceeded(RemoteObjectWrapper context);
    void onVideoCompleted(RemoteObject ad);
}
