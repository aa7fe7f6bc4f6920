/*
 * StateStub holding a lock object and a volatile delegate callback whose updates are visible
 * across threads.
 */
package ads.internal;

import app.ads.StateCallback;
import app.ads.StateStub;

public final class SyncedState extends StateStub {
    public final Object lock;
    public volatile StateCallback delegate;

    public SyncedState() {
        lock = new Object();
    }
}
