// Decompiled SDK internals moved out of j_2; no app code calls them; kept out of the build.
            case 0:
                /**
                 * Case 0 runs the runnable held in the executor's field s at most once: s is
                 * cleared after it runs, and nothing happens when it is already null.
                 */
                ComponentActivity.e_2 executor = (ComponentActivity.e_2) target;
                Runnable pending = executor.s;
                if (pending != null) {
                    pending.run();
                    executor.s = null;
                    return;
                }
                return;
            case 1:
                ((o1_2) target).a();
                throw null;
            case 2:
                androidx.room.e_2 roomTracker = (androidx.room.e_2) target;
                Intrinsics.checkNotNullParameter(roomTracker, "this$0");
                /**
                 * Case 2 passes the tracker's observer e to b.d; if e was never set, the Kotlin
                 * late-init check throws instead of passing null on.
                 */
                androidx.room.c_2.c_3 observer = roomTracker.e;
                if (observer != null) {
                    roomTracker.b.d(observer);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("observer");
                    throw null;
                }
            case 3:
                androidx.room.g_2 liveData = (androidx.room.g_2) target;
                int liveDataState = androidx.room.g_2.v;
                Intrinsics.checkNotNullParameter(liveData, "this$0");
                /**
                 * Only the first run registers the live observer p with the tracker, because s
                 * flips from false to true once and then stays set.
                 */
                if (liveData.s.compareAndSet(false, true)) {
                    androidx.room.c_2 tracker = liveData.l.e;
                    androidx.room.f liveObserver = liveData.p;
                    tracker.getClass();
                    Intrinsics.checkNotNullParameter(liveObserver, "observer");
                    tracker.a(new androidx.room.c_2.e_2(tracker, liveObserver));
                }
                boolean computed;
                do {
                    // The r flag lets one thread compute at a time; a thread that loses this race
                    // leaves at once and relies on the winner's outer loop to see its
                    // invalidation.
                    if (liveData.r.compareAndSet(false, true)) {
                        try {
                            Object value = null;
                            computed = false;
                            // Each pass clears q and calls o again, so an invalidation that
                            // arrives mid-call causes another call, and only the last value is
                            // published: two invalidations during one call give two calls and one
                            // h.
                            while (liveData.q.compareAndSet(true, false)) {
                                try {
                                    value = liveData.o.call();
                                    computed = true;
                                } catch (Exception e) {
                                    throw new RuntimeException("Exception while computing database live data.", e);
                                }
                            }
                            if (computed) {
                                liveData.h(value);
                            }
                        } finally {
                            // r is released in finally, so an exception from o does not lock out
                            // later runs.
                            liveData.r.set(false);
                        }
                    } else {
                        computed = false;
                    }
                } while (computed && liveData.q.get());
                return;
            case 5:
                ((g7.g_2) target).t(true);
                return;
            case 6:
                ((com.google.android.material.timepicker.c_2) target).k();
                return;
