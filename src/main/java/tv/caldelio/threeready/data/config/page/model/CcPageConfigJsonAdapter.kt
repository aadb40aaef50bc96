/*
 * Reads and writes CcPageConfig as a JSON object with the keys id, title, type, parent, modules,
 * subpages, hint and layout_config, and hands each value to a Moshi adapter obtained once in the
 * constructor. fromJson gathers the values into locals while a bitmask records which keys
 * appeared. It then builds the page through the ordinary constructor if all eight keys were
 * present. Otherwise it uses a defaults constructor, found by reflection and cached. toJson writes
 * all eight keys in a fixed order.
 */
package tv.caldelio.threeready.data.config.page.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import tv.caldelio.threeready.api.config.model.page.PageType
import tv.caldelio.threeready.data.config.layout.model.CcLayoutConfig
import tv.caldelio.threeready.data.config.module.model.CcModuleConfig

public class CcPageConfigJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CcPageConfig>() {
  /**
   * selectName returns the position of a name in this list, and the when branches in fromJson
   * match on that position; reordering the list means changing those branches and their mask bits
   * together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id",
      "title", "type", "parent", "modules", "subpages", "hint", "layout_config")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  private val nullablePageTypeAdapter: JsonAdapter<PageType?> =
      moshi.adapter(PageType::class.java, emptySet(), "type")

  private val nullableListOfCcModuleConfigAdapter: JsonAdapter<List<CcModuleConfig>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CcModuleConfig::class.java),
      emptySet(), "modules")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "subpages")

  private val nullableCcLayoutConfigAdapter: JsonAdapter<CcLayoutConfig?> =
      moshi.adapter(CcLayoutConfig::class.java, emptySet(), "ccLayoutConfig")

  /**
   * Marked volatile so that a constructor looked up on one thread is seen by other threads; two
   * threads may both do the lookup, and either result works.
   */
  @Volatile
  private var constructorRef: Constructor<CcPageConfig>? = null

  public override fun fromJson(reader: JsonReader): CcPageConfig {
    var pageId: String? = null
    var pageTitle: String? = null
    var pageType: PageType? = null
    var parentPage: String? = null
    var moduleConfigs: List<CcModuleConfig>? = null
    var subpageIds: List<String>? = null
    var hintText: String? = null
    var ccLayoutConfig: CcLayoutConfig? = null
    // Starts with all bits set, and each key that is read clears its own bit, from bit 0 for id to
    // bit 7 for layout_config. A key given an explicit null still clears its bit, and a repeated
    // key overwrites the earlier value.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          pageId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          pageTitle = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          pageType = nullablePageTypeAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          parentPage = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          moduleConfigs = nullableListOfCcModuleConfigAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          subpageIds = nullableListOfStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          hintText = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          ccLayoutConfig = nullableCcLayoutConfigAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The low byte is zero, giving 0xffffff00, only when all eight keys were read. For example,
    // JSON with only id and title clears bits 0 and 1 and leaves 0xfffffffc, so the defaults path
    // runs.
    return if (mask0 == 0xffffff00.toInt()) {
      // All parameters, call regular constructor.
      CcPageConfig(
          id = pageId,
          title = pageTitle,
          type = pageType,
          parent = parentPage,
          modules = moduleConfigs,
          subpages = subpageIds,
          hint = hintText,
          ccLayoutConfig = ccLayoutConfig
      )
    } else {
      // Reflective access with cached constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<CcPageConfig> = this.constructorRef ?:
          CcPageConfig::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          PageType::class.java, String::class.java, List::class.java, List::class.java,
          String::class.java, CcLayoutConfig::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }

      // The arguments are the eight values, then the mask, whose still-set bits make the
      // constructor use the declared defaults for those parameters, then a null marker that only
      // tells this constructor apart from the ordinary one.
      localConstructor.newInstance(
          pageId,
          pageTitle,
          pageType,
          parentPage,
          moduleConfigs,
          subpageIds,
          hintText,
          ccLayoutConfig,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: CcPageConfig?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All eight keys are written in the same order as options, including keys whose value is null;
    // each null is passed to the matching nullable adapter.
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("type")
    nullablePageTypeAdapter.toJson(writer, value_.type)
    writer.name("parent")
    nullableStringAdapter.toJson(writer, value_.parent)
    writer.name("modules")
    nullableListOfCcModuleConfigAdapter.toJson(writer, value_.modules)
    writer.name("subpages")
    nullableListOfStringAdapter.toJson(writer, value_.subpages)
    writer.name("hint")
    nullableStringAdapter.toJson(writer, value_.hint)
    writer.name("layout_config")
    nullableCcLayoutConfigAdapter.toJson(writer, value_.ccLayoutConfig)
    writer.endObject()
  }

  /**
   * A capacity of 34 is the exact length of GeneratedJsonAdapter(CcPageConfig): 21 + 12 + 1
   * characters.
   */
  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("CcPageConfig").append(')') }
}
