/*
 * Binder interface that receives initialization status as a list of ParcelableAdInfo.
 */
package ads.internal;

import android.os.IInterface;

import java.util.List;

public interface InitializationCallback extends IInterface {
    void onInitialized(List<ParcelableAdInfo> status);
}
