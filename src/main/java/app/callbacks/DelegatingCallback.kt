package app.callbacks

import android.content.Intent
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.ads.ConsentLoader
import app.ads.FailedResult
import app.helpers.ActivityHelper
import app.player.TestPlayerFragment
import com.elreza.timer.App
import com.elreza.timer.ShowInterAdActivity
import com.elreza.timer.activities.MainActivity
import com.elreza.timer.activities.SettingsActivity
import com.elreza.timer.activities.overloads.PlayRecordingActivity
import extra.blue.line.adsmanager.InterDelayTimer
import java.net.HttpURLConnection
import java.util.concurrent.TimeUnit
import t8.y

/**
 * One object serves several callback interfaces. The value of kind picks the branch, and target is
 * cast to the type that branch expects, so a kind paired with the wrong target throws
 * ClassCastException when the callback runs.
 */
class DelegatingCallback(
    val kind: Int,
    val target: Any
) : d4.b_2.a_2, k9.a_2.a_3, z5.a_2<Any?, Any?>, z5.h_2<Any?, Any?>, m7.g_2,
    ActivityResultCallback<ActivityResult> {


    override fun g(
        value: Any?
    ): z5.i_2<Any?> {
        // Kind 3 expects an r9.e_2 target. Every other kind expects an HttpURLConnection target
        // and an l9.i_2 value.
        when (kind) {
            3 -> {
                val configFetchHandler =
                    target as r9.e_2
                // Both b() calls are started before they are combined, and the continuation
                // receives both tasks, not only the combined one.
                val firstFetch = configFetchHandler.c.b()
                val secondFetch = configFetchHandler.d.b()
                val configsFetchedTask =
                    z5.l_2.g(firstFetch, secondFetch)
                return configsFetchedTask.g(
                    configFetchHandler.b,
                    x1.d_2(
                        configFetchHandler,
                        firstFetch,
                        secondFetch
                    )
                ) as z5.i_2<Any?>
            }

            else -> {
                val connection =
                    target as HttpURLConnection
                val installationTokenResult =
                    value as l9.i_2
                // The header has to be set before the connection connects, because
                // HttpURLConnection rejects request properties after that. The returned task
                // carries null, so only this side effect matters.
                connection.setRequestProperty(
                    "X-Goog-Firebase-Installations-Auth",
                    installationTokenResult.a()
                )
                return z5.l_2.e(null)
            }
        }
    }

    override fun onActivityResult(
        result: ActivityResult
    ) {
        // Kind 6 expects MainActivity, kind 7 SettingsActivity, and any other kind
        // PlayRecordingActivity.
        when (kind) {
            6 -> {
                target as MainActivity

                val sharedPreferences =
                    ActivityHelper.getInstance(target).preferences

                val hasRate =
                    sharedPreferences.getBoolean("has_rate", false)
                // When "has_rate" is false or missing, this result does nothing: no ad and no
                // saved recording.
                if (hasRate) {
                    Log.e(
                        "TAG",
                        "onFinish------>3: isDelaySpent before " + (target.application as App).interAdPairSecondary
                    )

                    // Both conditions must hold to show the ad. Otherwise the saved recording is
                    // shown directly.
                    if (InterDelayTimer.isDelaySpent(false) &&
                        (target.application as App).
                        interAdPairSecondary != null) {
                        Log.e("TAG", "onFinish------>3: isDelaySpent after")

                        val intent = Intent(
                            target,
                            ShowInterAdActivity::class.java
                        ).apply {
                            putExtra(
                                "InterAdKey",
                                1
                            )
                        }
                        target.startActivity(intent)


                    } else {
                        target.showSavedRecording()
                    }
                }
            }

            7 -> {
                target as SettingsActivity

                val childFragments =
                    target.supportFragmentManager.fragments
                // Refresh the topmost player fragment, if any
                val testPlayerFragment = childFragments
                    .lastOrNull { it is TestPlayerFragment } as TestPlayerFragment?
                testPlayerFragment?.scheduleRefresh()
            }

            else -> {
                target as PlayRecordingActivity

                val resultCode =
                    result.resultCode
                // -1 is RESULT_OK. Cancelled or other results leave the view visible.
                if (resultCode == -1) {
                    // Hide the pro view after an OK result
                    target.binding.idPro.visibility = View.GONE

                }
            }
        }
    }

    override fun f(
        formError: m7.f
    ) {
        val consentLoader =
            target as ConsentLoader
        // The fallback runs before the state changes, so anything watching consentState sees
        // FailedResult only after the fallback. A null fallback is skipped.
        consentLoader.fallbackCallback?.invoke()
        val failedState =
            FailedResult(
                formError
            )
        consentLoader.consentState.value = failedState
        Log.e("mytage ", "$formError : ")
    }

    override fun c(
    ): Any? {
        return (target as c4.c_2).a()
    }

    override fun e(
        task: z5.i_2<Any?>
    ): Any? {
        val successful: Boolean
        if (task.l()) {
            val result =
                task.i() as y
            val logger =
                k5.a_2.A
            logger.p(
                "Crashlytics report successfully enqueued to DataTransport: " +
                        result.c()
            )
            val reportFile =
                result.b()
            // A failed delete is only logged. The method still returns true.
            if (reportFile.delete()) {
                logger.p(
                    "Deleted report file: " +
                            reportFile.path
                )
            } else {
                logger.E(
                    "Crashlytics could not delete report file: " +
                            reportFile.path,
                    null
                )
            }
            successful = true
        } else {
            Log.w(
                "FirebaseCrashlytics",
                "Crashlytics report could not be enqueued to DataTransport",
                task.h()
            )
            successful = false
        }
        return successful
    }

    override fun d(
        provider: k9.b_2
    ) {
        val analyticsDeferredProxy =
            target as p8.a_2
        val logger =
            k5.a_2.A
        logger.p(
            "AnalyticsConnector now available."
        )
        val analyticsConnector =
            provider.get() as k8.a_2
        val firebaseAnalyticsDeferredProxy =
            c4.g_2(
                analyticsConnector
            )
        val listener =
            p8.b_2()
        // Registration is tried under the "clx" origin first and falls back to "crash". A null
        // result means that origin did not take the listener.
        var newListener =
            analyticsConnector.d(
                "clx",
                listener
            )
        if (newListener == null) {
            if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                Log.d(
                    "FirebaseCrashlytics",
                    "Could not register AnalyticsConnectorListener with Crashlytics origin.",
                    null
                )
            }
            newListener =
                analyticsConnector.d(
                    "crash",
                    listener
                )
            if (newListener != null) {
                Log.w(
                    "FirebaseCrashlytics",
                    "A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.",
                    null
                )
            }
        }
        if (newListener != null) {
            logger.p(
                "Registered Firebase Analytics listener."
            )
            val realBreadcrumbHandler =
                u4.c_2()
            val crashlyticsOriginConnector =
                r8.c_2(
                    firebaseAnalyticsDeferredProxy,
                    TimeUnit.MILLISECONDS
                )
            // Replaying the entries already held in c and switching a and b happen in one block
            // locked on the proxy. Code that also locks the proxy sees either the old fields or
            // the new ones with the replay done.
            synchronized(analyticsDeferredProxy) {
                val previouslyRegisteredLogger =
                    (analyticsDeferredProxy.c as ArrayList<s8.a_2>)
                        .iterator()
                while (previouslyRegisteredLogger.hasNext()) {
                    realBreadcrumbHandler.b(
                        previouslyRegisteredLogger.next()
                    )
                }
                listener.b =
                    realBreadcrumbHandler
                listener.a =
                    crashlyticsOriginConnector
                analyticsDeferredProxy.b =
                    realBreadcrumbHandler
                analyticsDeferredProxy.a =
                    crashlyticsOriginConnector
            }
        } else {
            logger.E(
                "Could not register Firebase Analytics listener; a listener is already registered.",
                null
            )
        }
    }
}
