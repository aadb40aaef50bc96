/*
 * Converts CcModuleItemAction to and from a JSON object with nine known keys, handing each value
 * to an adapter taken from the supplied Moshi instance. Reading walks the keys once, keeps each
 * recognised value in a local and clears that field's bit in an int mask. After the object ends,
 * the mask decides whether the plain constructor or a cached reflective defaults constructor
 * builds the result. Writing emits all nine keys in a fixed order, whether or not their values are
 * null.
 */
package tv.caldelio.threeready.data.config.module.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import tv.caldelio.threeready.api.config.model.module.ModuleItemAction

class CcModuleItemActionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CcModuleItemAction>() {

    /**
     * The index of each name here is the value selectName returns, so this order must match both
     * the when branches in fromJson and the bit each branch clears.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "type", "page_id", "package", "deep_link", "module", "action",
        "uri", "menu_tab_id", "extras"
    )
    private val typeAdapter: JsonAdapter<ModuleItemAction.ActionType> =
        moshi.adapter(ModuleItemAction.ActionType::class.java, emptySet(), "type")
    /**
     * This single String adapter reads and writes all six string fields.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "pageId")
    private val moduleConfigAdapter: JsonAdapter<CcModuleConfig?> =
        moshi.adapter(CcModuleConfig::class.java, emptySet(), "moduleConfig")
    private val extrasAdapter: JsonAdapter<Map<String, String>?> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java),
            emptySet(), "extras")

    @Volatile
    private var constructorRef: Constructor<CcModuleItemAction>? = null

    override fun toJson(writer: JsonWriter, value_: CcModuleItemAction?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        typeAdapter.toJson(writer, value_.type)
        writer.name("page_id")
        stringAdapter.toJson(writer, value_.pageId)
        writer.name("package")
        stringAdapter.toJson(writer, value_.packageName)
        writer.name("deep_link")
        stringAdapter.toJson(writer, value_.deepLink)
        writer.name("module")
        moduleConfigAdapter.toJson(writer, value_.moduleConfig)
        writer.name("action")
        stringAdapter.toJson(writer, value_.action)
        writer.name("uri")
        stringAdapter.toJson(writer, value_.uri)
        writer.name("menu_tab_id")
        stringAdapter.toJson(writer, value_.menuTabId)
        writer.name("extras")
        extrasAdapter.toJson(writer, value_.extras)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): CcModuleItemAction {
        var type: ModuleItemAction.ActionType? = null
        var pageId: String? = null
        var packageName: String? = null
        var deepLink: String? = null
        var moduleConfig: CcModuleConfig? = null
        var action: String? = null
        var uri: String? = null
        var menuTabId: String? = null
        var extras: Map<String, String>? = null
        // Starts with all 32 bits set; reading the key at options index n clears bit n, so any bit
        // still set marks a parameter the constructor must fill with its default.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped together with their whole value, nested objects
                    // included.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    type = typeAdapter.fromJson(reader)
                    // A key present with a JSON null still clears its bit, so null is stored
                    // rather than the default; a repeated key simply overwrites the earlier value.
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    pageId = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    packageName = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    deepLink = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    moduleConfig = moduleConfigAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    action = stringAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    uri = stringAdapter.fromJson(reader)
                    mask = mask and 0xffffffbf.toInt()
                }
                7 -> {
                    menuTabId = stringAdapter.fromJson(reader)
                    mask = mask and 0xffffff7f.toInt()
                }
                8 -> {
                    extras = extrasAdapter.fromJson(reader)
                    mask = mask and 0xfffffeff.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffe00 is -1 with bits 0 to 8 cleared, meaning all nine keys were seen. For example,
        // a body with only type and uri leaves 0xffffffbe, so it takes the reflective path.
        if (mask == 0xfffffe00.toInt()) {
            return CcModuleItemAction(
                type = type,
                pageId = pageId,
                packageName = packageName,
                deepLink = deepLink,
                moduleConfig = moduleConfig,
                action = action,
                uri = uri,
                menuTabId = menuTabId,
                extras = extras
            )
        }
        // Some fields were absent: the defaults constructor fills those whose bit is still set in mask.
        val localConstructor: Constructor<CcModuleItemAction> = this.constructorRef ?:
            CcModuleItemAction::class.java.getDeclaredConstructor(
            ModuleItemAction.ActionType::class.java, String::class.java,
            String::class.java, String::class.java, CcModuleConfig::class.java,
            String::class.java, String::class.java, String::class.java,
            Map::class.java,Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { this.constructorRef = it }
        // The mask tells the synthetic constructor which arguments to replace with their declared
        // defaults, and the trailing null fills the marker parameter.
        return localConstructor.newInstance(type, pageId, packageName, deepLink, moduleConfig,
            action, uri, menuTabId, extras, mask, null)
    }

    override fun toString(): String {
        // A capacity of 40 is exactly the length of GeneratedJsonAdapter(CcModuleItemAction).
        return StringBuilder(40).apply {
            append("GeneratedJsonAdapter(").append("CcModuleItemAction").append(')')
        }.toString()
    }
}
