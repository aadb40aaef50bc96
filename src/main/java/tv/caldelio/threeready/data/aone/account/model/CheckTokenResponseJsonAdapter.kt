/*
 * Reads and writes CheckTokenResponse as a JSON object with keys "status" and "error_code".
 * fromJson walks the object once, storing values and clearing a mask bit for the defaulted
 * property. It then calls the plain constructor or a cached reflective constructor that fills in
 * defaults. toJson writes both keys in a fixed order.
 */
package tv.caldelio.threeready.data.aone.account.model

import app.devices.AuthError
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class CheckTokenResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CheckTokenResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("status", "error_code")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "status")

    private val errorAdapter: JsonAdapter<AuthError.ErrorType?> =
            moshi.adapter(AuthError.ErrorType::class.java, emptySet(), "error")

    @Volatile
    private var constructorRef: Constructor<CheckTokenResponse>? = null

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("CheckTokenResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): CheckTokenResponse {
        var status: String? = null
        var error: AuthError.ErrorType? = null
        // Bit 0 stands for status. It is cleared once the key appears; a bit still set tells the
        // defaults constructor to use "" instead.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for status throws rather than falling back to the
                    // default. A repeated key simply overwrites the earlier value.
                    status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
                        "status", reader)
                    mask = mask and 0x00000001.inv()
                }
                1 -> error = errorAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffe means status arrived, so no default is needed. For {"error_code":null} the
        // mask stays -1, and the else branch builds the object with status "".
        return if (mask == 0xfffffffe.toInt()) {
            CheckTokenResponse(
                status = status as String,
                error = error
            )
        } else {
            val localConstructor = this.constructorRef ?:
            CheckTokenResponse::class.java.getDeclaredConstructor(String::class.java, AuthError.ErrorType::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it }
            localConstructor.newInstance(status, error, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: CheckTokenResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("error_code")
        errorAdapter.toJson(writer, value_.error)
        writer.endObject()
    }
}
