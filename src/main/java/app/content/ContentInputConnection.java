/*
 * Wraps an InputConnection so that content committed by an IME goes to the owner view as a
 * ClipData payload. If the view consumes all of it, the call reports success; otherwise it is
 * passed to the wrapped connection.
 */
package app.content;

import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

import app.ui.compat.i0_2;

public final class ContentInputConnection
extends InputConnectionWrapper {
    /**
     * Typed as ActionTarget but cast to ActionDispatcher in commitContent, whose owner must be a
     * View.
     */
    public final ActionTarget dispatcher;

    public ContentInputConnection(InputConnection inputConnection, ActionDispatcher actionDispatcher) {
        // Passing false makes the wrapper immutable, so its target connection stays the one given
        // here.
        super(inputConnection, false);
        this.dispatcher = actionDispatcher;
    }

    @Override
    public final boolean commitContent(InputContentInfo inputContentInfo, int flags, Bundle opts) {
        InputContentHolder holder;
        if (inputContentInfo == null) {
            holder = null;
        } else {
            holder = new InputContentHolder(new InputContentHolder.InputContentInfoImpl(inputContentInfo));
        }
        View view = (View)((ActionDispatcher)this.dispatcher).owner;
        boolean handled = false;
        handle: {
            Bundle extras;
            // Bit 1 is the IME's read-URI grant flag. The permission is requested first, and the
            // wrapped info goes into a copy of opts so the caller's Bundle is not modified.
            if ((flags & 1) != 0) {
                try {
                    ((InputContentHolder.InputContentInfoImpl)holder.wrapper).requestPermission();
                } catch (Exception exception) {
                    Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", exception);
                    // If requestPermission fails, the content is not sent to the view, and the
                    // call is passed on to the wrapped connection.
                    break handle;
                }
                Parcelable parcelable = (Parcelable)((InputContentHolder.InputContentInfoImpl)holder.wrapper).getInputContentInfo();
                extras = opts == null ? new Bundle() : new Bundle(opts);
                extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable);
            } else {
                extras = opts;
            }
            InputContentHolder.InputContentInfoImpl impl = (InputContentHolder.InputContentInfoImpl)holder.wrapper;
            // The clip carries the content description and one item for the content URI; the link
            // URI is added separately through the builder.
            ClipData data = new ClipData(impl.inputContentInfo.getDescription(),
                    new ClipData.Item(impl.inputContentInfo.getContentUri()));
            n0.d_2.b_2 builder;
            // The builder class depends on the platform: API 31 and later use one implementation,
            // older releases the other, both with the same arguments.
            if (Build.VERSION.SDK_INT >= 31) {
                builder = new n0.d_2.a_2(data, 2);
            } else {
                builder = new n0.d_2.c_2(data, 2);
            }
            builder.a(impl.inputContentInfo.getLinkUri());
            builder.setExtras(extras);
            // The content counts as consumed when the view leaves nothing over.
            if (i0_2.j(view, builder.build()) == null) {
                handled = true;
            }
        }
        if (handled) {
            return true;
        }
        return super.commitContent(inputContentInfo, flags, opts);
    }
}
