package chooser

/** The language screen's choice: the code picked (null when unchanged) and its display name. */
interface ChooserListener {
    fun onLanguageSelected(languageCode: String?, selectedLanguageName: String)
}
