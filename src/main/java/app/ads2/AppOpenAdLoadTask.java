/*
 * Holds the inputs for one app-open ad load and, when run, hands them to a new AppOpenAdLoader and
 * starts it. Only the request's requestData is passed on, not the AdLoadRequest wrapper. An
 * IllegalStateException from building or starting the loader is reported under the
 * "AppOpenAd.load" key rather than thrown to the thread running the task.
 */
package app.ads2;

import android.app.Application;
import android.content.Context;

import adsdk.AdLoadRequest;

import ads.internal.AppOpenAdLoader;
import ads.internal.ErrorReporter;

import appads.OpenAdLoadCallback;

public final class AppOpenAdLoadTask implements Runnable {

    public final Context application;

    public final String adUnitId;

    public final AdLoadRequest adRequest;

    public final int orientation;

    public final OpenAd.LoadCallback callback;

    public AppOpenAdLoadTask(Application application, String adUnitId, AdLoadRequest adRequest, int orientation, OpenAdLoadCallback callback) {
        this.application = application;
        this.adUnitId = adUnitId;
        this.adRequest = adRequest;
        this.orientation = orientation;
        this.callback = callback;
    }

    @Override
    public final void run() {
        Context application = this.application;
        int orientation = this.orientation;
        String adUnitId = this.adUnitId;
        AdLoadRequest adRequest = this.adRequest;
        OpenAd.LoadCallback callback = this.callback;
        try {
            // Each run builds a fresh loader from the same stored inputs, so nothing carries over
            // between runs.
            new AppOpenAdLoader(application, adUnitId, adRequest.requestData, orientation, callback).load();
        } catch (IllegalStateException e) {
            ErrorReporter.get(application).report("AppOpenAd.load", e);
        }
    }
}
