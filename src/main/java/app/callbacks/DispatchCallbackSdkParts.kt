// Decompiled SDK internals moved out of DispatchCallback; no app code calls them; kept out of the build.
    override fun apply(
        value: Any?
    ): Any? {
        // Groups rows by the id in column 0: each id maps to a set of v_2.b_2 built from columns 1
        // and 2, so the query must select id, type and start time in that order.
        val ids =
            target as MutableMap<Long, MutableSet<v_2.b_2>>
        val cursor =
            value as Cursor
        val idIndex = 0
        val typeIndex = 1
        val startTimeIndex = 2
        while (cursor.moveToNext()) {
            val id =
                cursor.getLong(idIndex)
            var idSet: MutableSet<v_2.b_2>? =
                ids[id]
            // A set is created the first time an id is seen and reused after that; rows (7,a,x)
            // and (7,b,y) give one key 7 with two entries.
            if (idSet == null) {
                idSet = HashSet()
                ids[id] = idSet
            }
            idSet.add(
                v_2.b_2(
                    cursor.getString(
                        typeIndex
                    ),
                    cursor.getString(
                        startTimeIndex
                    )
                )
            )
        }
        // The result lives in the target map, so the function itself returns null.
        return null
    }

    override fun c(): Any? {
        val widgetId =
            target as s_2
        val appWidgetManager =
            widgetId.b
        // Calls c.b with 1 for each id from b.A(); an empty array does nothing.
        for (appWidgetId in appWidgetManager.A()) {
            widgetId.c.b(
                appWidgetId,
                1
            )
        }
        return null
    }


    override fun e(
        task: z5.i_2<Any?>
    ): Any? {
        val succeeded: Boolean
        // kind 3 copies the task's outcome into the target j_2: the result through b on success,
        // otherwise the exception through a; a failed task with no exception makes requireNonNull
        // throw. That branch returns null.
        when (kind) {
            3 -> {
                target as z5.j_2<Any?>

                if (task.l()) {
                    target.b(task.i())
                } else {
                    target.a(
                        Objects.requireNonNull(
                            task.h()
                        )
                    )
                }
            }

            else -> {
                target as r9.e_2
                run {
                    if (task.l()) {
                        val outputHandler =
                            target.c
                        // Each reset holds the lock of the object it changes: c's stored task
                        // becomes z5.l_2.e(null), and b's file is deleted.
                        synchronized(outputHandler) {
                            outputHandler.c =
                                z5.l_2.e(
                                    null
                                )
                        }
                        val inMemoryETag =
                            outputHandler.b
                        synchronized(inMemoryETag) { inMemoryETag.a.deleteFile(inMemoryETag.b) }
                        // A null container only logs an error; succeeded is still set to true.
                        val configContainer =
                            task.i() as s9.e_2?
                        if (configContainer != null) {
                            val experimentDescriptions =
                                configContainer.d
                            val abtIntegrationHelper =
                                target.a
                            if (abtIntegrationHelper != null) {
                                // Parse and update failures are logged rather than thrown, so they
                                // leave the returned true unchanged.
                                try {
                                    abtIntegrationHelper.c(
                                        r9.e_2.d(
                                            experimentDescriptions
                                        )
                                    )
                                } catch (e: JSONException) {
                                    Log.e(
                                        "FirebaseRemoteConfig",
                                        "Could not parse ABT experiments from the JSON response.",
                                        e
                                    )
                                } catch (e2: h8.a_2) {
                                    Log.w(
                                        "FirebaseRemoteConfig",
                                        "Could not update ABT experiments.",
                                        e2
                                    )
                                }
                            }
                        } else {
                            Log.e(
                                "FirebaseRemoteConfig",
                                "Activated configs written to disk are null."
                            )
                        }
                        succeeded =
                            true
                    } else {
                        // When task.l() is false nothing is reset and false is returned.
                        succeeded =
                            false
                    }
                }
                return succeeded
            }
        }
        return null
    }
