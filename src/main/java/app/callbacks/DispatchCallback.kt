package app.callbacks

import android.database.Cursor
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.ads.ReviewHelper
import app.dialog.RateUsDialogFragment
import app.player.HomeFragment
import app.player.TestPlayerFragment
import app.recording.SettingsStore
import app.callbacks.s_2
import app.dispatch.v_2
import com.elreza.timer.activities.MainActivity
import com.elreza.timer.activities.SettingsActivity
import com.elreza.timer.services.RecorderService
import org.json.JSONException
import java.util.Objects

/**
 * As in DelegatingCallback, kind selects the branch and target is cast to the type that branch
 * needs.
 */
class DispatchCallback(
    val kind: Int,
    val target: Any
) : d4.b_2.a_2, v_2.a_2, o0.b_2, z5.a_2<Any?, Any?>,
    ActivityResultCallback<ActivityResult> {


    override fun apply(
        value: Any?
    ): Any? {
        // Rows are grouped by their column 0 id, and the target map is changed in place. An empty
        // cursor leaves the map unchanged. The cursor is not closed here.
        val ids =
            target as MutableMap<Long, MutableSet<v_2.b_2>>
        val cursor =
            value as Cursor
        // The query must select id, type and start time in exactly this column order.
        val idIndex = 0
        val typeIndex = 1
        val startTimeIndex = 2
        while (cursor.moveToNext()) {
            val id =
                cursor.getLong(idIndex)
            var idSet: MutableSet<v_2.b_2>? =
                ids[id]
            // The first row for an id creates its set. Later rows with the same id add to it.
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
        return null
    }

    override fun c(): Any? {
        val widgetId =
            target as s_2
        val appWidgetManager =
            widgetId.b
        // Every id returned by A() is passed to c.b with the same argument, 1.
        for (appWidgetId in appWidgetManager.A()) {
            widgetId.c.b(
                appWidgetId,
                1
            )
        }
        return null
    }

    override fun onActivityResult(
        result: ActivityResult
    ) {
        when (kind) {
            5 -> {
                target as SettingsActivity

                if (result.resultCode == -1) {
                    target.binding.idPro.visibility = View.GONE
                }
            }

            6 -> {
                target as HomeFragment

                Log.e(
                    "alfatage",
                    " -------------------01 " + target.isNewDay() + " " + RecorderService.unusedFlag + ": "
                )

                // Both branches show the rate-us sheet under the same conditions. Only a stopped
                // recorder also shows the saved recording, whether or not the sheet was shown.
                if (RecorderService.isStopped) {
                    Log.e(
                        "alfatage",
                        " -------------------02 " + target.isNewDay() + " " + RecorderService.unusedFlag + ": "
                    )
                    if (!RecorderService.unusedFlag) {
                        // Show the rate-us sheet only once
                        if (!ReviewHelper.isRateUsShown) {
                            val context = target.context
                            if (context != null &&
                                !SettingsStore.getInstance(context).isRated()
                            ) {
                                target.activity
                                    ?.supportFragmentManager?.let {
                                        RateUsDialogFragment(null, 2)
                                            .show(
                                                it,
                                                "RateUsBottomSheet"
                                            )
                                    }
                                // The flag is set even when activity or its fragment manager is
                                // null and no sheet appeared, so later results skip the sheet
                                // anyway.
                                ReviewHelper.isRateUsShown =
                                    true
                            }
                        }
                    }

                    (target.activity as MainActivity).showSavedRecording()
                }
                else {
                    if (!RecorderService.unusedFlag) {
                        if (!ReviewHelper.isRateUsShown) {
                            val context = target.context
                            if (context != null &&
                                !SettingsStore.getInstance(context).isRated()
                            ) {
                                target.activity
                                    ?.supportFragmentManager?.let {
                                        RateUsDialogFragment(null, 2)
                                            .show(
                                                it,
                                                "RateUsBottomSheet"
                                            )
                                    }
                                ReviewHelper.isRateUsShown =
                                    true
                            }
                        }
                    }
                }
            }

            else -> {
                target as TestPlayerFragment

                // A refresh already in progress is not scheduled again.
                if (!target.isRefreshing) {
                    target.scheduleRefresh()
                }
                if (!ReviewHelper.isRateUsShown) {
                    val context = target.context
                    if (context != null &&
                        !SettingsStore.getInstance(context).isRated()
                    ) {
                        target.activity
                            ?.supportFragmentManager?.let {
                                RateUsDialogFragment(null, 2)
                                    .show(
                                        it,
                                        "RateUsBottomSheet"
                                    )
                            }
                        ReviewHelper.isRateUsShown =
                            true
                    }
                }
            }
        }
    }

    override fun e(
        task: z5.i_2<Any?>
    ): Any? {
        val succeeded: Boolean
        // Kind 3 only forwards the outcome and returns null. The other kinds return a Boolean.
        when (kind) {
            3 -> {
                target as z5.j_2<Any?>

                if (task.l()) {
                    target.b(task.i())
                } else {
                    // If a failed task has no exception, requireNonNull throws
                    // NullPointerException instead of forwarding.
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
                        synchronized(outputHandler) {
                            outputHandler.c =
                                z5.l_2.e(
                                    null
                                )
                        }
                        val inMemoryETag =
                            outputHandler.b
                        // The file is deleted while holding inMemoryETag's lock, separately from
                        // the lock taken on outputHandler above.
                        synchronized(inMemoryETag) { inMemoryETag.a.deleteFile(inMemoryETag.b) }
                        val configContainer =
                            task.i() as s9.e_2?
                        if (configContainer != null) {
                            val experimentDescriptions =
                                configContainer.d
                            val abtIntegrationHelper =
                                target.a
                            if (abtIntegrationHelper != null) {
                                // Parse and update errors are logged and swallowed, so they never
                                // change the returned result.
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
                        succeeded =
                            false
                    }
                }
                // False only when task.l() is false.
                return succeeded
            }
        }
        return null
    }
}
