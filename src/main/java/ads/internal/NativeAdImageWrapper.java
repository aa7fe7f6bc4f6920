/*
 * Reads each property of a remote native image once at construction and serves the cached values
 * through ImageAsset getters. Each property is fetched in its own try block. A RemoteException on
 * one property therefore leaves the others readable, and only that value falls back.
 */
package ads.internal;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.RemoteException;

import formats.ImageAsset;
import logging.AdLog;
import remote.RemoteObject;
import remote.RemoteObjectWrapper;

public final class NativeAdImageWrapper extends ImageAsset {
    public final NativeAdImage nativeImage;
    public final Drawable drawable;
    public final double scale;
    public final Uri uri;
    public final int width;
    public final int height;

    public NativeAdImageWrapper(NativeAdImage nativeImage) {
        this.nativeImage = nativeImage;
        Drawable d = null;
        try {
            RemoteObject wrapper = nativeImage.getDrawableWrapper();
            // A null drawable wrapper leaves the drawable null and is not unwrapped.
            if (wrapper != null) d = (Drawable) RemoteObjectWrapper.unwrap(wrapper);
        } catch (RemoteException e) {
            AdLog.error("", e);
        }
        this.drawable = d;
        Uri uri = null;
        try {
            uri = this.nativeImage.getUri();
        } catch (RemoteException e) {
            AdLog.error("", e);
        }
        this.uri = uri;
        // Fallbacks on failure are scale 1.0, width and height -1, and a null drawable and URI, so
        // a size of -1 marks an unknown dimension.
        double scale = 1.0;
        try {
            scale = this.nativeImage.getScale();
        } catch (RemoteException e) {
            AdLog.error("", e);
        }
        this.scale = scale;
        int height = -1;
        try {
            height = this.nativeImage.getHeight();
        } catch (RemoteException e) {
            AdLog.error("", e);
        }
        this.height = height;
        int width = -1;
        try {
            width = this.nativeImage.getWidth();
        } catch (RemoteException e) {
            AdLog.error("", e);
        }
        this.width = width;
    }

    /**
     * The getters never call across the binder, so they cannot fail after construction.
     */
    @Override
    public final Drawable getDrawable() {
        return this.drawable;
    }

    @Override
    public final double getScale() {
        return this.scale;
    }

    @Override
    public final Uri getUri() {
        return this.uri;
    }

    @Override
    public final int getWidth() {
        return this.width;
    }

    @Override
    public final int getHeight() {
        return this.height;
    }
}
