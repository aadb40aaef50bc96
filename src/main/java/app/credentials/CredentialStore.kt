/*
 * Keeps one login and password pair in the private "credentials" SharedPreferences file under the
 * keys lgn and pwd. saveCredentials writes both values, getCredentials returns them only when both
 * exist, and clearCredentials empties the file.
 */
package app.credentials

import android.content.Context

class CredentialStore(private val context: Context) {

    fun getCredentials(): Credentials? {
        val prefs = context.getSharedPreferences("credentials", Context.MODE_PRIVATE)
        // A missing login or password gives null, never a partly filled pair.
        val login = prefs.getString("lgn", null)
            ?: return null
        val password = prefs.getString("pwd", null)
            ?: return null

        return Credentials(login, password)
    }

    fun saveCredentials(lgn: String, pwd: String) {
        context.getSharedPreferences("credentials", Context.MODE_PRIVATE)
            .edit()
            .putString("lgn", lgn)
            .putString("pwd", pwd)
            .apply()
    }

    fun clearCredentials() {
        context.getSharedPreferences("credentials", Context.MODE_PRIVATE)
            .edit()
            .clear()
            .apply()
    }

    data class Credentials(
        val login: String,
        val password: String,
    )
}
