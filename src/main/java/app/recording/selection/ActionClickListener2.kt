/*
 * A single click listener that acts according to kind. Kind 0 forwards the payload to a selection
 * item holder. Kind 1 reports a tag click. Kind 2 selects or clears every recording to match the
 * all-checkbox. Kind 3 shares one recording and closes the dialog. Any other kind stores a
 * ringtone path and opens the system write-settings screen. Owner and payload are cast without
 * checks to the types each kind expects, so a mismatched pair throws ClassCastException on click.
 */
package app.recording.selection

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.view.View
import app.listeners.BaseActivity
import app.model.Recording
import com.elreza.timer.fragments.TestPlayerFragment
import app.recording.NetworkUtils
import com.elreza.timer.App

class ActionClickListener2(
    val owner:Any
    ,val kind: Int,
    val payload: Any
) : View.OnClickListener {

    override fun onClick(v: View) {

        when(kind){
            0 ->{
                val holder = owner as SelectionAdapter.ItemViewHolder

                holder.onItemClicked(payload)

            }
            1->{
                val adapter = owner as TagListAdapter

                // The pair carries a numeric id in first and the tag string in second, and the
                // listener receives them as (string, Long).
                val item = payload as Pair<*, *>
                adapter.listener.onTagClicked(
                    item.second as String,
                    (item.first as Number).toLong()
                )
            }
            2->{
                val fragment = owner as TestPlayerFragment
            val adapter = payload as RecordingListAdapter


                // When checked, every position is marked selected with notify false, and the count
                // UI is refreshed once at the end. When unchecked, the selection is cleared.
                if (fragment.getBinding().allCheckbox.isChecked) { // select all items
                    val movienumstart = 0
                    var z = adapter.itemCount - movienumstart
                    var i1 = movienumstart
                    while (i1 < z) {
                        adapter.setItemSelected(i1,true,false )
                        i1++
                    }

                    adapter.lastSelectedPosition = -1
                    adapter.updateSelectionUi()

                }
                else{
                    adapter.clearSelection()

                }
            }
            3 ->{
                val fragment = owner as TestPlayerFragment
                val item: Recording = payload as Recording

                NetworkUtils.shareFiles(
                    fragment.activity as BaseActivity,
                    arrayListOf(item)
                )
                (fragment.dialog ?: return).dismiss()
            }
            else ->{

                val fragment = owner as TestPlayerFragment
                val realpath:String = payload as String
                androidx.activity.a0_2.q = true
                fragment.dialog?.dismiss()
                val intent = Intent("android.settings.action.MANAGE_WRITE_SETTINGS")
                intent.data = Uri.parse("package:" + fragment.activity?.packageName)
                fragment.ringtonePath = realpath

                val baseActivity: Activity? = fragment.activity
                val application: Application? = baseActivity?.application
                (application as? App)?.appOpenManager?.enabled = false
                androidx.activity.a0_2.q = true
                // The result comes back under requestCodeWriteSettings, after ringtonePath has
                // been set above.
                fragment.startActivityForResult(intent, fragment.requestCodeWriteSettings)

            }

        }


    }
}
