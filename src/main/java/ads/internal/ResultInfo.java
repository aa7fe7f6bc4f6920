/*
 * Binder interface that reports a result as an integer code and a message.
 */
package ads.internal;

import android.os.IInterface;

public interface ResultInfo extends IInterface {
    int getCode();

    String getMessage();
}
