package sa

import android.content.Context
import app.helpers.ActivityHelper
import app.helpers.FileNameUtils

fun showToast(context: Context, resId: Int) {
    ActivityHelper.showToast(context, resId)
}

/** The file name with its extension replaced by [extension] (".aac"). */
fun replaceExtension(fileName: String, extension: String): String = FileNameUtils.appendExtension(fileName, extension)
