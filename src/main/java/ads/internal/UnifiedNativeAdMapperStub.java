/*
 * Binder stub that answers unified native ad mapper calls by casting itself to
 * UnifiedNativeAdMapperBridge, then reading its mapper fields or calling its methods. Each
 * transaction code maps to one asset or action. Getters write the no-exception marker and then the
 * value. Action calls read their binder arguments, check that the parcel is consumed, then call
 * the bridge. Unknown codes return false. Every handled code casts this to
 * UnifiedNativeAdMapperBridge, so a subclass that is not one throws ClassCastException on any
 * handled call.
 */
package ads.internal;

import android.os.Bundle;
import android.os.IInterface;
import android.os.Parcel;

import java.util.List;

import remote.RemoteObject;

public abstract class UnifiedNativeAdMapperStub extends BinderStub {
    public UnifiedNativeAdMapperStub() {
        super("com.google.android.gms.ads.internal.mediation.client.IUnifiedNativeAdMapper");
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply) {
        IInterface result;
        // This stays null unless case 15 sets it, so codes 12, 13 and 14 reply with a null
        // interface whatever the bridge returns.
        IInterface contentResult = null;
        switch (code) {
            // Text codes 2, 4, 6, 7, 9 and 10 reply with the headline, body, call to action,
            // advertiser, store and price in turn; a null field is written as a null string.
            case 2: {
                reply.writeNoException();
                reply.writeString(((UnifiedNativeAdMapperBridge) this).mapper.headline);
                break;
            }
            case 3: {
                // The images are written with writeList, so each element must be a type that
                // Parcel can marshal.
                List images = ((UnifiedNativeAdMapperBridge) this).getImages();
                reply.writeNoException();
                reply.writeList(images);
                return true;
            }
            case 4: {
                reply.writeNoException();
                reply.writeString(((UnifiedNativeAdMapperBridge) this).mapper.body);
                break;
            }
            case 5: {
                result = ((UnifiedNativeAdMapperBridge) this).getIcon();
                reply.writeNoException();
                ParcelUtil.writeInterface(reply, result);
                break;
            }
            case 6: {
                reply.writeNoException();
                reply.writeString(((UnifiedNativeAdMapperBridge) this).mapper.callToAction);
                break;
            }
            case 7: {
                reply.writeNoException();
                reply.writeString(((UnifiedNativeAdMapperBridge) this).mapper.advertiser);
                break;
            }
            case 8: {
                // The star rating is sent as a raw double with no range check.
                double starRating = ((UnifiedNativeAdMapperBridge) this).getStarRating();
                reply.writeNoException();
                reply.writeDouble(starRating);
                return true;
            }
            case 9: {
                reply.writeNoException();
                reply.writeString(((UnifiedNativeAdMapperBridge) this).mapper.store);
                break;
            }
            case 10: {
                reply.writeNoException();
                reply.writeString(((UnifiedNativeAdMapperBridge) this).mapper.price);
                break;
            }
            case 11: {
                result = ((UnifiedNativeAdMapperBridge) this).getVideoController();
                reply.writeNoException();
                ParcelUtil.writeInterface(reply, result);
                break;
            }
            case 12: {
                reply.writeNoException();
                ParcelUtil.writeInterface(reply, contentResult);
                break;
            }
            case 13: {
                ((UnifiedNativeAdMapperBridge) this).getAdChoicesContent();
                reply.writeNoException();
                ParcelUtil.writeInterface(reply, contentResult);
                break;
            }
            case 14: {
                ((UnifiedNativeAdMapperBridge) this).getAdChoicesInfo();
                reply.writeNoException();
                ParcelUtil.writeInterface(reply, contentResult);
                break;
            }
            case 15: {
                contentResult = ((UnifiedNativeAdMapperBridge) this).getMediaView();
                reply.writeNoException();
                ParcelUtil.writeInterface(reply, contentResult);
                break;
            }
            case 16: {
                // Code 16 returns the mapper's extras Bundle through the parcelable writer.
                Bundle bundle = ((UnifiedNativeAdMapperBridge) this).mapper.extras;
                reply.writeNoException();
                ParcelUtil.writeParcelable(reply, bundle);
                break;
            }
            case 17: {
                boolean overridesImpressions = ((UnifiedNativeAdMapperBridge) this).mapper.overrideImpressionRecording;
                reply.writeNoException();
                ClassLoader classLoader = ParcelUtil.classLoader;
                // The boolean travels as an int: true is written as 1 and false as 0.
                reply.writeInt(overridesImpressions ? 1 : 0);
                break;
            }
            case 18: {
                boolean overridesClicks = ((UnifiedNativeAdMapperBridge) this).mapper.overrideClickHandling;
                reply.writeNoException();
                ClassLoader classLoader2 = ParcelUtil.classLoader;
                reply.writeInt(overridesClicks ? 1 : 0);
                break;
            }
            case 19: {
                ((UnifiedNativeAdMapperBridge) this).recordImpression();
                reply.writeNoException();
                break;
            }
            case 20: {
                // The view arrives as a binder and is wrapped as a RemoteObject; checkDataConsumed
                // runs after every argument is read and before the bridge acts.
                RemoteObject view = RemoteObject.Stub.asInterface(data.readStrongBinder());
                ParcelUtil.checkDataConsumed(data);
                ((UnifiedNativeAdMapperBridge) this).handleClick(view);
                reply.writeNoException();
                return true;
            }
            case 21: {
                RemoteObject view = RemoteObject.Stub.asInterface(data.readStrongBinder());
                // The binders are read in the order view, clickable views, then non-clickable
                // views, and the caller must write them in that order.
                RemoteObject clickableViews = RemoteObject.Stub.asInterface(data.readStrongBinder());
                RemoteObject nonClickableViews = RemoteObject.Stub.asInterface(data.readStrongBinder());
                ParcelUtil.checkDataConsumed(data);
                ((UnifiedNativeAdMapperBridge) this).trackViews(view, clickableViews, nonClickableViews);
                reply.writeNoException();
                return true;
            }
            case 22: {
                RemoteObject view = RemoteObject.Stub.asInterface(data.readStrongBinder());
                ParcelUtil.checkDataConsumed(data);
                ((UnifiedNativeAdMapperBridge) this).untrackView(view);
                reply.writeNoException();
                return true;
            }
            // Codes 23 to 25 call the bridge but reply with a fixed 0.0f, so the caller reads
            // aspect ratio, duration and current time as zero.
            case 23: {
                ((UnifiedNativeAdMapperBridge) this).getMediaContentAspectRatio();
                reply.writeNoException();
                reply.writeFloat(0.0f);
                return true;
            }
            case 24: {
                ((UnifiedNativeAdMapperBridge) this).getDuration();
                reply.writeNoException();
                reply.writeFloat(0.0f);
                return true;
            }
            case 25: {
                ((UnifiedNativeAdMapperBridge) this).getCurrentTime();
                reply.writeNoException();
                reply.writeFloat(0.0f);
                return true;
            }
            // Returning false reports the code as unhandled by this stub.
            default:
                return false;
        }
        // Cases that break end here and those that return early also return true, so every known
        // code counts as handled.
        return true;
    }
}
