/*
 * Keeps the selected color theme as a string in the private COLOR_THEME_PREFS SharedPreferences
 * file, with the enum supplying the file name, key and values. isLightTheme reads selectedTheme,
 * so any value other than "dark", including the empty default, counts as light.
 */
package app.theme

import android.content.Context
import android.content.SharedPreferences
import tv.caldelio.lib.di.Component

class ThemePrefs(private var context: Context) : Component {
    enum class ThemeSetting(private val value: String) {
        SHARED_PREF_NAME("COLOR_THEME_PREFS"),
        DARK_THEME_KEY("SELECTED_THEME"),
        DARK_THEME("dark"),
        DARK_THEME_TITLE("Dark Theme"),
        LIGHT_THEME("light"),
        LIGHT_THEME_TITLE("Light Theme");

        fun getValue() = value
    }

    private var prefs: SharedPreferences = context.getSharedPreferences(ThemeSetting.SHARED_PREF_NAME.getValue(), Context.MODE_PRIVATE)
    /**
     * A single editor is reused by every selectedTheme write, and apply() saves asynchronously.
     */
    private var editor: SharedPreferences.Editor = prefs.edit()

    val isLightTheme: Boolean
        get() = selectedTheme != ThemeSetting.DARK_THEME.getValue()

    var selectedTheme: String
        get() = prefs.getString(ThemeSetting.DARK_THEME_KEY.getValue(), "") ?: ""
        set(selectedColor) {
            editor.putString(ThemeSetting.DARK_THEME_KEY.getValue(), selectedColor)
            editor.apply()
        }
}
