/*
 * Converts between a JSON object with the keys token and error_code and a SessionTokenResponse, in
 * both directions. fromJson reads each known key through its own delegate adapter and skips any
 * other key. It records in mask0 whether token was seen, and that mask decides between calling the
 * constructor directly and calling Kotlin's default-argument constructor. That second constructor
 * is found by reflection once and then cached.
 */
package tv.caldelio.threeready.data.aone.account.model

import app.devices.AuthError
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class SessionTokenResponseJsonAdapter(moshi: Moshi) : com.squareup.moshi.JsonAdapter<SessionTokenResponse>() {
    private val options: com.squareup.moshi.JsonReader.Options = com.squareup.moshi.JsonReader.Options.of("token", "error_code")

    private val stringAdapter: com.squareup.moshi.JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "token")

    private val authErrorAdapter: com.squareup.moshi.JsonAdapter<AuthError.ErrorType> = moshi.adapter(AuthError.ErrorType::class.java, emptySet(), "error")

    @Volatile
    private var cachedConstructor: java.lang.reflect.Constructor<SessionTokenResponse>? = null

    override fun fromJson(reader: com.squareup.moshi.JsonReader): SessionTokenResponse {
        var token: String? = null
        var error: AuthError.ErrorType? = null
        // Each set bit marks a constructor parameter not read from JSON. Only bit 0, for token, is
        // ever cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // token
                    token = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("token", "token", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    // error
                    error = authErrorAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"token":"abc"} turns mask0 from -1 into -1 and 0xfffffffe, which is -2, so the
        // direct constructor runs. A body without token keeps -1 and takes the else branch.
        if (mask0 == 0xfffffffe.toInt()) {
            return SessionTokenResponse(
                token = token as String,
                error = error
            )
        } else {
            // Bit 0 still set tells the synthetic constructor to use token's declared default, and
            // the trailing null fills its marker parameter. @Volatile lets other threads see the
            // stored constructor, and two threads arriving here together only repeat the same
            // lookup.
            val localConstructor: Constructor<SessionTokenResponse> = this.cachedConstructor ?:
                    SessionTokenResponse::class.java.getDeclaredConstructor(String::class.java, AuthError.ErrorType::class.java, Int::class.javaPrimitiveType, com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.cachedConstructor = it }
            return localConstructor.newInstance(
                token,
                error,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: SessionTokenResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("token")
        stringAdapter.toJson(writer, value_.token)
        writer.name("error_code")
        authErrorAdapter.toJson(writer, value_.error)
        writer.endObject()
    }

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("SessionTokenResponse").append(')')
    }

}
