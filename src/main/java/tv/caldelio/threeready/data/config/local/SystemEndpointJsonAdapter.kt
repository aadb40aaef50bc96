/*
 * Reads and writes SystemEndpoint as a JSON object with eight string keys, and all eight go
 * through one shared Moshi String adapter. fromJson stores each recognised value, including an
 * explicit null, and clears that key's bit in a mask; it skips keys it does not know. If all eight
 * keys arrived, it calls the constructor directly. Otherwise it calls Kotlin's default-argument
 * constructor through reflection, so missing keys take their defaults, and it caches that
 * constructor for later calls. toJson writes every key in a fixed order.
 */
package tv.caldelio.threeready.data.config.local

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SystemEndpointJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SystemEndpoint>() {
    /**
     * Each key's position in this list is the index that selectName returns, and it must match the
     * when branches below: name is 0, type is 7, and any other key gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "name",
        "url",
        "login_url",
        "serial",
        "config_path",
        "facebook_app_id",
        "facebook_client_token",
        "type"
    )

    /**
     * One adapter, typed String?, serves all eight properties, so a JSON null is accepted for any
     * key.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "name")

    @Volatile
    private var constructorRef: Constructor<SystemEndpoint>? = null

    override fun fromJson(reader: JsonReader): SystemEndpoint {
        var name: String? = null
        var url: String? = null
        var loginUrl: String? = null
        var serial: String? = null
        var configPath: String? = null
        var facebookAppId: String? = null
        var clientToken: String? = null
        var type: String? = null
        // Bit i stands for the key at index i in options. All bits start set, and a bit still set
        // after the loop marks a key that never appeared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    name = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    url = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    loginUrl = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }

                3 -> {
                    serial = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }

                4 -> {
                    configPath = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }

                5 -> {
                    facebookAppId = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }

                6 -> {
                    clientToken = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }

                7 -> {
                    type = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }

                -1 -> {
                    // Unknown name, skip.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Clearing bits 0 through 7 leaves 0xFFFFFF00, which is -256. With only name and url
        // present, the mask is -4, bits 2 to 7 stay set, and the reflective path runs.
        if (mask0 == -256) {
            return SystemEndpoint(
                name,
                url,
                loginUrl,
                serial,
                configPath,
                facebookAppId,
                clientToken,
                type
            )
        } else {
            // This parameter list must mirror the primary constructor's eight Strings, followed by
            // the int mask and the marker type, or the lookup throws NoSuchMethodException.
            @Suppress("UNCHECKED_CAST") val localConstructor: Constructor<SystemEndpoint> =
                this.constructorRef ?: SystemEndpoint::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            return localConstructor.newInstance(
                name,
                url,
                loginUrl,
                serial,
                configPath,
                facebookAppId,
                clientToken,
                type,
                mask0,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: SystemEndpoint?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.name("login_url")
        stringAdapter.toJson(writer, value.loginUrl)
        writer.name("serial")
        stringAdapter.toJson(writer, value.serial)
        writer.name("config_path")
        stringAdapter.toJson(writer, value.configPath)
        writer.name("facebook_app_id")
        stringAdapter.toJson(writer, value.facebookAppId)
        writer.name("facebook_client_token")
        stringAdapter.toJson(writer, value.clientToken)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.endObject()
    }

    /**
     * 36 is the length of the result: 21 characters of prefix, 14 of class name and the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("SystemEndpoint").append(')')
    }
}
