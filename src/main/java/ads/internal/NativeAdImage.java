/*
 * Binder interface exposing a native image's drawable, URI, scale and pixel size.
 */
package ads.internal;

import android.net.Uri;
import android.os.IInterface;

import remote.RemoteObject;

public interface NativeAdImage extends IInterface {
    double getScale();
    int getHeight();
    int getWidth();
    RemoteObject getDrawableWrapper();
    Uri getUri();
}
