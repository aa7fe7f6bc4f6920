/*
 * Client-side proxy for a native ad view delegate: each method writes its arguments into a parcel
 * and sends it under a fixed transaction code. Only getAssetView waits for a reply and reads a
 * result from it.
 */
package ads.internal;

import android.os.IBinder;
import android.os.Parcel;

import remote.RemoteObject;
import remote.RemoteObjectWrapper;

public final class NativeAdViewProxy extends RemoteProxy implements NativeAdViewDelegate {

    public NativeAdViewProxy(IBinder impl) {
        super(impl, "com.google.android.gms.ads.internal.formats.client.INativeAdViewDelegate", 0);
    }

    @Override
    public final void setAdChoicesView(RemoteObjectWrapper view) {
        Parcel data = obtainData();
        ParcelUtil.writeInterface(data, view);
        // The codes must match the remote stub: setAssetView 1, getAssetView 2, setNativeAd 3,
        // setTypedView 5, setMediaView 6, setClickConfirmingView 7, resetView 8, setAdChoicesView
        // 9.
        transactNoReply(data, 9);
    }

    @Override
    public final void resetView() {
        Parcel data = obtainData();
        // resetView sends a null interface and otherwise uses the same parcel layout as the setter
        // calls.
        ParcelUtil.writeInterface(data, null);
        transactNoReply(data, 8);
    }

    @Override
    public final RemoteObject getAssetView(String str) {
        Parcel data = obtainData();
        data.writeString(str);
        Parcel reply = transactWithReply(data, 2);
        // The reply parcel is recycled only after the binder has been read from it.
        RemoteObject result = RemoteObject.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    @Override
    public final void setMediaView(RemoteObjectWrapper view) {
        Parcel data = obtainData();
        ParcelUtil.writeInterface(data, view);
        transactNoReply(data, 6);
    }

    @Override
    public final void setClickConfirmingView(RemoteObjectWrapper view) {
        Parcel data = obtainData();
        ParcelUtil.writeInterface(data, view);
        transactNoReply(data, 7);
    }

    @Override
    public final void setNativeAd(RemoteObject ad) {
        Parcel data = obtainData();
        ParcelUtil.writeInterface(data, ad);
        transactNoReply(data, 3);
    }

    @Override
    public final void setAssetView(RemoteObjectWrapper view, String str) {
        Parcel data = obtainData();
        // The string is written before the view, and the remote side must read the fields in this
        // order.
        data.writeString(str);
        ParcelUtil.writeInterface(data, view);
        transactNoReply(data, 1);
    }

    @Override
    public final void setTypedView(RemoteObjectWrapper view, int i) {
        Parcel data = obtainData();
        ParcelUtil.writeInterface(data, view);
        data.writeInt(i);
        transactNoReply(data, 5);
    }
}
