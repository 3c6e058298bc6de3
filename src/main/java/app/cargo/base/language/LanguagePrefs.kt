/*
 * Holds the language preferences and applies a locale to a context's resources; getSp opens the
 * prefs file once and then reuses that instance, whichever context is passed later.
 */
package app.cargo.base.language

import android.content.Context
import android.content.SharedPreferences
import java.util.Locale

/**
 * The chosen app language, kept under "current_language" in the "app_language" prefs.
 */
object LanguagePrefs {
    var preferences: SharedPreferences? = null

    fun getSp(context: Context): SharedPreferences = preferences
        ?: context.getSharedPreferences("app_language", Context.MODE_PRIVATE).also { preferences = it }

    fun updateLocale(context: Context, locale: Locale) {
        val resources = context.resources
        val configuration = resources.configuration
        // Changes this resources object's configuration in place; nothing is written to the prefs
        // here.
        configuration.setLocale(locale)
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }
}
