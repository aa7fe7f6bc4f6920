// Decompiled SDK internals moved out of DelegatingCallback; no app code calls them; kept out of the build.
    override fun g(
        value: Any?
    ): z5.i_2<Any?> {
        // kind selects the branch: 3 treats target as the fetch handler, and any other value
        // treats target as an HTTP connection and value as the token result; a value of another
        // type throws ClassCastException.
        when (kind) {
            3 -> {
                val configFetchHandler =
                    target as r9.e_2
                // Both tasks are taken from c and d before combining, so x1.d_2, passed to the
                // combined task's g together with executor b, receives the same two task
                // instances.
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
                // The token string from a() is set as the auth header on the connection before it
                // is used; the returned task is built from null and carries no result.
                connection.setRequestProperty(
                    "X-Goog-Firebase-Installations-Auth",
                    installationTokenResult.a()
                )
                return z5.l_2.e(null)
            }
        }
    }


    override fun c(
    ): Any? {
        return (target as c4.c_2).a()
    }

    /**
     * Returns true only on the branch where task.l() holds; a report file that cannot be deleted
     * is logged but still counts as success, while the other branch logs the task's exception h()
     * and returns false.
     */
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

    /**
     * Tries the "clx" origin first and falls back to "crash"; the warning is logged only when the
     * fallback succeeds, and if both calls return null an error is logged and nothing is
     * installed.
     */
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
            // Holds the proxy's lock, the same one ActionDispatcherSdkParts.b takes, so a handler
            // queued in list c while b is an s8.c_2 is either replayed here or sent to the new
            // handler after the swap.
            synchronized(analyticsDeferredProxy) {
                val previouslyRegisteredLogger =
                    (analyticsDeferredProxy.c as ArrayList<s8.a_2>)
                        .iterator()
                // Every handler already in c is handed to the new breadcrumb handler before it
                // replaces b, so none registered earlier is lost.
                while (previouslyRegisteredLogger.hasNext()) {
                    realBreadcrumbHandler.b(
                        previouslyRegisteredLogger.next()
                    )
                }
                // The listener and the proxy are given the same handler and connector instances,
                // so both report through one pair.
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
