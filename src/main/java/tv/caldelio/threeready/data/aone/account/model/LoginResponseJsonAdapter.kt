/*
 * Converts LoginResponse to and from a JSON object keyed device_id, user_id, exp_period, token and
 * error_code. fromJson reads keys in any order and tracks in a bit mask which of the four
 * defaulted properties arrived. When all four are present it calls the constructor directly;
 * otherwise it uses a cached reflective constructor that fills in defaults. toJson writes all five
 * keys in a fixed order.
 */
package tv.caldelio.threeready.data.aone.account.model

import app.devices.AuthError
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class LoginResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LoginResponse>() {
    /**
     * The index of each name here is the case number selectName returns in fromJson, so reordering
     * this list requires reordering the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("device_id", "user_id",
            "exp_period", "token", "error_code")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "deviceId")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
            emptySet(), "expirationPeriod")

    private val errorAdapter: JsonAdapter<AuthError.ErrorType?> =
            moshi.adapter(AuthError.ErrorType::class.java, emptySet(), "error")

    @Volatile
    private var constructorRef: Constructor<LoginResponse>? = null

    /**
     * 35 is a capacity hint matching the exact length of "GeneratedJsonAdapter(LoginResponse)".
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("LoginResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): LoginResponse {
        var deviceId: String? = null
        var userId: String? = null
        // Starts at 0L, not null, because the reflective constructor takes a primitive long.
        // Passing null there would fail, even though a set mask bit means the value is replaced by
        // the default.
        var expirationPeriod: Long? = 0L
        var token: String? = null
        var error: AuthError.ErrorType? = null
        // Bits 0 to 3 stand for deviceId, userId, expirationPeriod and token. error has no default
        // and no bit.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    deviceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceId",
                        "device_id", reader)
                    mask = mask and 0x00000001.inv()
                }
                1 -> {
                    userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId",
                        "user_id", reader)
                    mask = mask and 0x00000002.inv()
                }
                2 -> {
                    expirationPeriod = longAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("expirationPeriod", "exp_period", reader)
                    mask = mask and 0x00000004.inv()
                }
                3 -> {
                    token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token",
                        "token", reader)
                    mask = mask and 0x00000008.inv()
                }
                4 -> error = errorAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff0 means all four bits were cleared. Example: a reply missing only exp_period
        // leaves bit 2 set, giving 0xfffffff4, so the else branch runs and expirationPeriod
        // becomes 0.
        return if (mask == 0xfffffff0.toInt()) {
            LoginResponse(
                deviceId = deviceId as String,
                userId = userId as String,
                expirationPeriod = expirationPeriod as Long,
                token = token as String,
                error = error
            )
        } else {
            val localConstructor = this.constructorRef ?:
            LoginResponse::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                Long::class.javaPrimitiveType, String::class.java, AuthError.ErrorType::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it }
            localConstructor.newInstance(deviceId, userId, expirationPeriod, token, error, mask,
                null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: LoginResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("device_id")
        stringAdapter.toJson(writer, value_.deviceId)
        writer.name("user_id")
        stringAdapter.toJson(writer, value_.userId)
        writer.name("exp_period")
        longAdapter.toJson(writer, value_.expirationPeriod)
        writer.name("token")
        stringAdapter.toJson(writer, value_.token)
        writer.name("error_code")
        errorAdapter.toJson(writer, value_.error)
        writer.endObject()
    }
}
