/*
 * Handler bound to the looper given at construction; dispatchMessage only delegates to the
 * standard Handler dispatch.
 */
package ads.internal;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public final class MainLooperHandler extends Handler {

    public MainLooperHandler(Looper looper) {
        super(looper);
        Looper.getMainLooper();
    }

    @Override
    public final void dispatchMessage(Message message) {
        super.dispatchMessage(message);
    }
}
