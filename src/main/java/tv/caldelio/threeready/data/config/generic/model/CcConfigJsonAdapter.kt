/*
 * Reads and writes CcConfig JSON with Moshi, handing each section to an adapter looked up from the
 * supplied Moshi instance. fromJson walks the object's keys, matches them against options by
 * index, and records in a bit mask which defaulted constructor parameters were seen. If every one
 * of them was seen, it calls the constructor directly. Otherwise it calls CcConfig's
 * default-arguments constructor through reflection and caches that constructor for later reads.
 * toJson writes the keys in the same order as options.
 */
package tv.caldelio.threeready.data.config.generic.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import tv.caldelio.threeready.data.config.layout.model.CcLayoutConfig

class CcConfigJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CcConfig>() {
    /**
     * The order of these names fixes the indexes that selectName returns, and the branches in
     * fromJson depend on those indexes. Reordering one requires reordering the other.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("api_config", "app_config",
        "content_config", "layout_config", "feature_control", "hints", "is_local_environment",
        "internet_check_hints")

    private val apiConfigAdapter: JsonAdapter<CcApiConfig?> = moshi.adapter(CcApiConfig::class.java, emptySet(), "apiConfig")

    private val appConfigAdapter: JsonAdapter<CcAppConfig?> = moshi.adapter(CcAppConfig::class.java, emptySet(), "appConfig")

    private val contentConfigAdapter: JsonAdapter<CcContentConfig?> = moshi.adapter(CcContentConfig::class.java, emptySet(), "contentConfig")

    private val layoutConfigAdapter: JsonAdapter<CcLayoutConfig?> = moshi.adapter(CcLayoutConfig::class.java, emptySet(), "ccLayoutConfig")

    private val featureControlAdapter: JsonAdapter<CcFeatureControl?> = moshi.adapter(CcFeatureControl::class.java, emptySet(), "featureControl")

    /**
     * Shared by hints and internet_check_hints, since both are lists of CcHint.
     */
    private val hintsAdapter: JsonAdapter<List<CcHint>?> = moshi.adapter(Types.newParameterizedType(List::class.java, CcHint::class.java), emptySet(), "hints")

    /**
     * Uses the boxed Boolean class so that a JSON null can decode to null instead of needing a
     * primitive value.
     */
    private val isLocalEnvironmentAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isLocalEnvironment")

    /**
     * Volatile so that a constructor looked up on one thread is visible to other threads. Two
     * threads may still both do the lookup, which only repeats the work.
     */
    @Volatile
    private var cachedConstructor: Constructor<CcConfig>? = null

    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("CcConfig").append(')')
    }

    override fun fromJson(reader: JsonReader): CcConfig {
        var apiConfig: CcApiConfig? = null
        var appConfig: CcAppConfig? = null
        var contentConfig: CcContentConfig? = null
        var ccLayoutConfig: CcLayoutConfig? = null
        var featureControl: CcFeatureControl? = null
        var hints: List<CcHint>? = null
        var isLocalEnvironment: Boolean? = null
        var internetCheckHints: List<CcHint>? = null
        // Starts with all bits set. Bit i (0 to 6) is cleared when the key for the i-th defaulted
        // parameter is read, even if its value is JSON null. internet_check_hints has no default
        // in CcConfig, so it has no bit.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    apiConfig = apiConfigAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    appConfig = appConfigAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    contentConfig = contentConfigAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    ccLayoutConfig = layoutConfigAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    featureControl = featureControlAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    hints = hintsAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    isLocalEnvironment = isLocalEnvironmentAdapter.fromJson(reader)
                    mask = mask and 0xffffffbf.toInt()
                }
                // Has no mask bit. A missing internet_check_hints key leaves the local as null,
                // which is passed to the constructor as it is.
                7 -> internetCheckHints = hintsAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffff80 is -1 with its low seven bits cleared, meaning every defaulted key was
        // present. For example, if hints is missing, bit 5 stays set, the mask is 0xffffffa0, and
        // the reflective path runs so that hints receives its default.
        if (mask == 0xffffff80.toInt()) {
            return CcConfig(
            apiConfig = apiConfig,
            appConfig = appConfig,
            contentConfig = contentConfig,
            ccLayoutConfig = ccLayoutConfig,
            featureControl = featureControl,
            hints = hints,
            isLocalEnvironment = isLocalEnvironment,
            internetCheckHints = internetCheckHints
            )
        } else {
            // This is the constructor Kotlin emits for default arguments: the eight properties
            // followed by an Int mask and a marker. It applies the default for each parameter
            // whose bit is still set.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.cachedConstructor
            val constructor: Constructor<CcConfig>
            if (localConstructor == null) {
                constructor = CcConfig::class.java.getDeclaredConstructor(
                    CcApiConfig::class.java, CcAppConfig::class.java, CcContentConfig::class.java,
                            CcLayoutConfig::class.java, CcFeatureControl::class.java, List::class.java,
                        Boolean::class.javaObjectType, List::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.cachedConstructor = constructor
            } else {
                constructor = localConstructor
            }

            // The trailing null fills the marker parameter, and mask selects which arguments are
            // replaced by their defaults.
            return constructor.newInstance(apiConfig, appConfig, contentConfig, ccLayoutConfig,
                                featureControl, hints, isLocalEnvironment, internetCheckHints, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: CcConfig?) {
        // A null CcConfig cannot be written as an object, so the call fails instead of emitting a
        // JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Each key is written through the same adapter used to read it, so fromJson can read the
        // output back.
        writer.beginObject()
        writer.name("api_config")
        apiConfigAdapter.toJson(writer, value.apiConfig)
        writer.name("app_config")
        appConfigAdapter.toJson(writer, value.appConfig)
        writer.name("content_config")
        contentConfigAdapter.toJson(writer, value.contentConfig)
        writer.name("layout_config")
        layoutConfigAdapter.toJson(writer, value.ccLayoutConfig)
        writer.name("feature_control")
        featureControlAdapter.toJson(writer, value.featureControl)
        writer.name("hints")
        hintsAdapter.toJson(writer, value.hints)
        writer.name("is_local_environment")
        isLocalEnvironmentAdapter.toJson(writer, value.isLocalEnvironment)
        writer.name("internet_check_hints")
        hintsAdapter.toJson(writer, value.internetCheckHints)
        writer.endObject()
    }
}
