/*
 * Converts CcModuleItem to and from a JSON object with the keys action, title, subtitle, position
 * and style. The nested action goes through the CcModuleItemAction adapter obtained from Moshi.
 * Reading records which keys were seen in a bit mask and then picks either the direct constructor
 * or a cached reflective defaults constructor. Writing emits all five keys in the same order every
 * time.
 */
package tv.caldelio.threeready.data.config.module.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CcModuleItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CcModuleItem>() {

    /**
     * selectName returns indexes 0 to 4 in this order, and the branches below rely on it; the JSON
     * key subtitle feeds the description property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("action", "title", "subtitle", "position", "style")
    private val actionAdapter: JsonAdapter<CcModuleItemAction?> =
        moshi.adapter(CcModuleItemAction::class.java, emptySet(), "action")
    private val titleAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "title")
    /**
     * javaObjectType requests the boxed Integer adapter, so a JSON null position can be read as
     * null.
     */
    private val positionAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "position")
    private val styleAdapter: JsonAdapter<CcModuleItemStyle?> =
        moshi.adapter(CcModuleItemStyle::class.java, emptySet(),"style")

    @Volatile
    private var constructorRef: Constructor<CcModuleItem>? = null

    override fun toJson(writer: JsonWriter, value_: CcModuleItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("action")
        actionAdapter.toJson(writer, value_.action)
        writer.name("title")
        titleAdapter.toJson(writer, value_.title)
        writer.name("subtitle")
        titleAdapter.toJson(writer, value_.description)
        writer.name("position")
        positionAdapter.toJson(writer, value_.position)
        writer.name("style")
        styleAdapter.toJson(writer, value_.style)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): CcModuleItem {
        var action: CcModuleItemAction? = null
        var title: String? = null
        var description: String? = null
        var position: Int? = null
        var style: CcModuleItemStyle? = null
        // Bits are offset by one from the options index, so the key at index n clears bit n+1. Bit
        // 0 belongs to the leading String parameter of the defaults constructor, which no JSON key
        // supplies.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    action = actionAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                1 -> {
                    title = titleAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                2 -> {
                    description = titleAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                3 -> {
                    position = positionAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
                4 -> {
                    style = styleAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }
            }
        }
        reader.endObject()
        // 0xffffffc1 is -1 with bits 1 to 5 cleared, meaning all five keys appeared; bit 0 stays
        // set on every path. For example, a body with only title gives 0xfffffffb and goes through
        // the defaults constructor.
        if (mask == 0xffffffc1.toInt()) {
            return CcModuleItem(
                action = action,
                title = title,
                description = description,
                position = position,
                style = style
            )
        } else {
            // Some fields were absent: the defaults constructor fills those whose bit is still set in mask.
            val localConstructor: Constructor<CcModuleItem> = constructorRef ?:
            CcModuleItem::class.java.getDeclaredConstructor(String::class.java,
                CcModuleItemAction::class.java, String::class.java, String::class.java,
                Int::class.javaObjectType, CcModuleItemStyle::class.java, Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            // The first argument is null because bit 0 is still set, so the constructor
            // substitutes that parameter's default. The direct-constructor branch omits that
            // parameter and gets the same default.
            return localConstructor.newInstance(null, action, title, description,
                position, style, mask, null)
        }
    }

    override fun toString(): String {
        // A capacity of 34 matches the length of GeneratedJsonAdapter(CcModuleItem).
        return StringBuilder(34).apply {
            append("GeneratedJsonAdapter(").append("CcModuleItem").append(')')
        }.toString()
    }
}
