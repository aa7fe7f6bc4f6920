/*
 * Sets up an analytics handler with default sink and handler instances, then registers a callback
 * wrapping itself with the deferred provider so the provider can reach this object later.
 */
package app.analytics;

import app.callbacks.DelegatingCallback;

import com.bumptech.glide.manager.e_2;

import java.util.ArrayList;

import bridge.AnalyticsBridge;
import deferred.DeferredProvider;
import events.AnalyticsHandler;
import registrar.AnalyticsRegistrar;
import sink.AnalyticsSink;
import sink.DefaultAnalyticsSink;

public final class AnalyticsDeferredHandler {
    /**
     * Volatile so a replacement assigned from another thread is seen by later readers without
     * locking.
     */
    public volatile AnalyticsSink eventLogger;
    public final ArrayList pendingListeners;
    public volatile AnalyticsHandler listenerHandler;

    public AnalyticsDeferredHandler(DeferredProvider<AnalyticsBridge> provider) {
        DefaultAnalyticsSink defaultSink = new DefaultAnalyticsSink();
        e_2 defaultHandler = new e_2(6);
        this.eventLogger = defaultSink;
        this.pendingListeners = new ArrayList();
        this.listenerHandler = defaultHandler;
        ((AnalyticsRegistrar) provider).register(new DelegatingCallback(1, this));
    }
}
