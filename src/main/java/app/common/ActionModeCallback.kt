package app.common

import android.view.ActionMode

/** An ActionMode callback that remembers whether its action mode is showing ([active]). */
abstract class ActionModeCallback : ActionMode.Callback {
    @JvmField
    var active = false
}
