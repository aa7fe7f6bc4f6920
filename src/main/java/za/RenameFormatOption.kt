package za

/** The second value the file-operation result callbacks pass; the app only ever passes NONE. */
enum class RenameFormatOption {
    NONE
}
