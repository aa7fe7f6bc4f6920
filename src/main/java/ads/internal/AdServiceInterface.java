/*
 * Marker interface for an ad service reached through Android's binder IInterface contract.
 */
package ads.internal;

import android.os.IInterface;

public interface AdServiceInterface extends IInterface {}
