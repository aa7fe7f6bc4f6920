package model

/**
 * Drive storage quota in bytes: [used] of [total]. Both zero means not known yet.
 */
data class StorageInfo(val total: Long, val used: Long) {
    companion object {
        @JvmField
        val DEFAULT = StorageInfo(0L, 0L)
    }

    /** Byte counts as shown on the Drive screen, e.g. "1.5 GB". */
    object Formatter {
        @JvmStatic
        fun format(bytes: Long): String {
            if (bytes < 1024) return "$bytes B"
            val units = arrayOf("KB", "MB", "GB", "TB")
            var value = bytes / 1024.0
            var unit = 0
            while (value >= 1024 && unit < units.size - 1) {
                value /= 1024
                unit++
            }
            return String.format(java.util.Locale.ENGLISH, "%.1f %s", value, units[unit])
        }
    }
}
