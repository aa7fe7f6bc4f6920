// Decompiled SDK internals moved out of TaskRunnable; no app code calls them; kept out of the build.
            0 -> {
                val callable = target as Callable<*>
                val callback = data as LoadFuture.LoadCallback

                // Any exception from call() goes to fail(e), so the result is never stored for a
                // failed call.
                try {
                    val result = callable.call()
                    val future = (callback as LoadFuture.ResultHandler).outer

                    // A null result from the callable is replaced by r.a_2.x rather than stored as
                    // null.
                    var newObj: Any? = result ?: r.a_2.x

                    if (r.a_2.w.b(future, null, newObj)) {
                        r.a_2.g(future)
                    }
                } catch (e: Exception) {
                    (callback as LoadFuture.ResultHandler).fail(e)
                }
            }
