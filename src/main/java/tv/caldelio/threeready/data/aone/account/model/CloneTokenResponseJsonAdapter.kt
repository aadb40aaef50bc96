/*
 * Converts CloneTokenResponse to and from a JSON object with "token" and "error_code". fromJson
 * reads the keys in any order and records in mask whether token was seen. It builds the result
 * directly when token is present, or through a reflective constructor that supplies its default
 * otherwise. toJson writes both keys in a fixed order.
 */
package tv.caldelio.threeready.data.aone.account.model

import app.devices.AuthError
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class CloneTokenResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CloneTokenResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("token", "error_code")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "token")

    private val errorAdapter: JsonAdapter<AuthError.ErrorType?> =
            moshi.adapter(AuthError.ErrorType::class.java, emptySet(), "error")

    @Volatile
    private var constructorRef: Constructor<CloneTokenResponse>? = null

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("CloneTokenResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): CloneTokenResponse {
        var token: String? = null
        var error: AuthError.ErrorType? = null
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token",
                        "token", reader)
                    mask = mask and 0x00000001.inv()
                }
                1 -> error = errorAdapter.fromJson(reader)
                -1 -> {
                    // selectName returns -1 for an unlisted key without consuming it, so the name
                    // is skipped before its value. Unknown keys are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only a present token key clears bit 0 to give 0xfffffffe. Otherwise the reflective path
        // passes mask -1 with a null token, and the constructor substitutes "".
        return if (mask == 0xfffffffe.toInt()) {
            CloneTokenResponse(
                token = token as String,
                error = error
            )
        } else {
            val localConstructor = this.constructorRef ?:
            CloneTokenResponse::class.java.getDeclaredConstructor(String::class.java, AuthError.ErrorType::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it }
            localConstructor.newInstance(token, error, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: CloneTokenResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("token")
        stringAdapter.toJson(writer, value_.token)
        writer.name("error_code")
        errorAdapter.toJson(writer, value_.error)
        writer.endObject()
    }
}
