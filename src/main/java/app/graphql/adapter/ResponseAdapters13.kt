/*
 * Converts the JSON response of PlayChannelMutation to and from its Kotlin model classes, with one
 * adapter object per selection. Reading starts at PlayChannelResultAdapter, which descends through
 * PlaybackInfoWrapperAdapter to PlaybackInfoAdapter, and that adapter fans out to the channel,
 * restriction and heartbeat adapters. Each fromJson gathers fields into local nulls while the
 * reader yields listed names, then builds the model. Each toJson writes the same names back in a
 * fixed order, inside an object opened by the obj() wrapper. The two polymorphic adapters read
 * __typename first and then rewind to parse the matching fragment, so their callers wrap them with
 * obj(true).
 */
package app.graphql.adapter

import app.graphql.types.AdPlaybackRestriction
import adapters.LanguageEnumAdapter
import adapters.StringScalarAdapterThree
import app.graphql.types.ChannelKind
import app.vod.PlayChannelMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes

object ResponseAdapters13 {

  object ChannelAdapter : Adapter<PlayChannelMutation.Channel> {
    /**
     * Positions matter because selectName returns the index of the matched name, so "title" yields
     * 2 and lands in the third branch. Reordering this list without reordering the branches would
     * send values to the wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "kind", "title", "personalInfo", "__typename")
    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): PlayChannelMutation.Channel {
      var id: String? = null
      var kind: ChannelKind? = null
      var title: String? = null
      var personalInfo: PlayChannelMutation.PersonalInfo? = null
      var typename: String? = null
      // Fields may arrive in any order. The loop ends on any index outside the listed ones, which
      // is how the reader reports that no more listed names remain.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> kind = LanguageEnumAdapter.instance.fromJson(reader, customScalarAdapters)
          2 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          // nullable() turns a JSON null into a null personalInfo, and obj() reads the braces
          // around the nested object before PersonalInfoAdapter reads its fields.
          3 -> personalInfo = PersonalInfoAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          4 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A required field that never appeared is still null here, so the !! throws a
      // NullPointerException instead of building a partial Channel. Only personalInfo may be
      // absent.
      return PlayChannelMutation.Channel(id!!, kind!!, title!!, personalInfo, typename!!)
    }

    /**
     * Writes only the field names and values. The surrounding beginObject and endObject come from
     * the obj() wrapper that PlaybackInfoAdapter puts around this adapter.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PlayChannelMutation.Channel
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("kind")
      LanguageEnumAdapter.instance.toJson(writer, customScalarAdapters, value.kind)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("personalInfo")
      PersonalInfoAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.personalInfo)
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
  }

  /**
   * Root adapter for the mutation's data object. Its single field playChannel is required, so a
   * response without it fails at the !! below.
   */
  object PlayChannelResultAdapter : Adapter<PlayChannelMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("playChannel")
    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): PlayChannelMutation.Data {
      var playChannel: PlayChannelMutation.PlayChannel? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> playChannel = PlaybackInfoWrapperAdapter.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return PlayChannelMutation.Data(playChannel!!)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PlayChannelMutation.Data
    ) {
      writer.name("playChannel")
      PlaybackInfoWrapperAdapter.obj().toJson(writer, customScalarAdapters, value.playChannel)
    }
  }

  /**
   * Reads a heartbeat whose concrete kind is given by __typename. Only the HttpHeartbeat kind gets
   * its extra fields; any other typename leaves onHttpHeartbeat null.
   */
  object HeartbeatAdapter : Adapter<PlayChannelMutation.Heartbeat> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")
    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): PlayChannelMutation.Heartbeat {
      // Stays null unless the typename check below selects the HttpHeartbeat fragment.
      var onHttpHeartbeat: PlayChannelMutation.OnHttpHeartbeat? = null
      var typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Only __typename is listed, so the first pass picks up just the typename. The
          // heartbeat's own fields are read on the second pass after rewind.
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Throws IllegalStateException when the object has no __typename, since the fragment choice
      // below depends on it.
      check(typename != null) { "__typename was not found" }
      // For example, the typename "HttpHeartbeat" makes evaluate return true and the fragment is
      // parsed. The typename "Other" returns false, and the result carries only the typename.
      val condition = possibleTypes("HttpHeartbeat")
      if (condition.evaluate(
          customScalarAdapters.adapterContext.variables(),
          typename,
          customScalarAdapters.adapterContext,
          null
        )
      ) {
        // Read the same object again as the HttpHeartbeat fragment.
        reader.rewind()
        // rewind needs a reader that can replay the object, which is why PlaybackInfoAdapter wraps
        // this adapter with obj(true) rather than obj().
        onHttpHeartbeat = HttpHeartbeatAdapter.fromJson(reader, customScalarAdapters)
      }

      return PlayChannelMutation.Heartbeat(
        __typename = typename,
        onHttpHeartbeat = onHttpHeartbeat
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PlayChannelMutation.Heartbeat
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields are written into the same object after __typename, and only when the
      // fragment is present.
      value.onHttpHeartbeat?.apply { HttpHeartbeatAdapter.toJson(writer, customScalarAdapters, this) }
    }
  }

  /**
   * Reads the fragment fields of an EventConcurrencyPlaybackRestriction.
   * PlaybackRestrictionAdapter calls it on the rewound reader, so it sees the whole restriction
   * object again from its start.
   */
  object EventConcurrencyRestrictionAdapter :
    Adapter<PlayChannelMutation.OnEventConcurrencyPlaybackRestriction> {
    val RESPONSE_NAMES: List<String> = listOf("message", "__typename")
    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): PlayChannelMutation.OnEventConcurrencyPlaybackRestriction {
      var message: String? = null
      var typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> message = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both fields are required, so a restriction typed EventConcurrencyPlaybackRestriction
      // without a message throws here.
      return PlayChannelMutation.OnEventConcurrencyPlaybackRestriction(message!!, typename!!)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PlayChannelMutation.OnEventConcurrencyPlaybackRestriction
    ) {
      writer.name("message")
      StringAdapter.toJson(writer, customScalarAdapters, value.message)
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
  }

  /**
   * Fragment adapter for HttpHeartbeat, run by HeartbeatAdapter on the rewound reader. All four of
   * its fields are required.
   */
  object HttpHeartbeatAdapter : Adapter<PlayChannelMutation.OnHttpHeartbeat> {
    val RESPONSE_NAMES: List<String> = listOf("url", "interval", "includeAuthHeaders", "__typename")
    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): PlayChannelMutation.OnHttpHeartbeat {
      var url: String? = null
      var interval: Int? = null
      var includeAuthHeaders: Boolean? = null
      var typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> interval = IntAdapter.fromJson(reader, customScalarAdapters)
          2 -> includeAuthHeaders = BooleanAdapter.fromJson(reader, customScalarAdapters)
          3 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Any missing field makes the !! throw, including the __typename read again on this pass. A
      // heartbeat typed HttpHeartbeat must therefore carry url, interval and includeAuthHeaders.
      return PlayChannelMutation.OnHttpHeartbeat(
        url = url!!,
        interval = interval!!,
        includeAuthHeaders = includeAuthHeaders!!,
        __typename = typename!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PlayChannelMutation.OnHttpHeartbeat
    ) {
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
      writer.name("interval")
      IntAdapter.toJson(writer, customScalarAdapters, value.interval)
      writer.name("includeAuthHeaders")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.includeAuthHeaders)
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
  }

  /**
   * Reads the personal settings attached to a channel. The two language fields go through
   * NullableStringAdapter, so they may be null or absent, while id and __typename are required.
   */
  object PersonalInfoAdapter : Adapter<PlayChannelMutation.PersonalInfo> {
    val RESPONSE_NAMES: List<String> = listOf("id", "audioLanguage", "subtitleLanguage", "__typename")
    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): PlayChannelMutation.PersonalInfo {
      var id: String? = null
      var audioLanguage: String? = null
      var subtitleLanguage: String? = null
      var typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> audioLanguage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> subtitleLanguage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return PlayChannelMutation.PersonalInfo(id!!, audioLanguage, subtitleLanguage, typename!!)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PlayChannelMutation.PersonalInfo
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("audioLanguage")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.audioLanguage)
      writer.name("subtitleLanguage")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.subtitleLanguage)
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
  }

  /**
   * Middle layer between the root data and PlaybackInfo, holding only the playback info object and
   * its own typename.
   */
  object PlaybackInfoWrapperAdapter : Adapter<PlayChannelMutation.PlayChannel> {
    val RESPONSE_NAMES: List<String> = listOf("playbackInfo", "__typename")
    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): PlayChannelMutation.PlayChannel {
      var playbackInfo: PlayChannelMutation.PlaybackInfo? = null
      var typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> playbackInfo = PlaybackInfoAdapter.obj().fromJson(reader, customScalarAdapters)
          1 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing playbackInfo or __typename throws here rather than yielding a partial result.
      return PlayChannelMutation.PlayChannel(playbackInfo = playbackInfo!!, __typename = typename!!)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PlayChannelMutation.PlayChannel
    ) {
      writer.name("playbackInfo")
      PlaybackInfoAdapter.obj().toJson(writer, customScalarAdapters, value.playbackInfo)
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
  }

  object PlaybackInfoAdapter : Adapter<PlayChannelMutation.PlaybackInfo> {
    /**
     * There are seven names, and the branch indices 0 to 6 in fromJson follow this order.
     */
    val RESPONSE_NAMES: List<String> =
      listOf(
        "sessionId",
        "url",
        "playbackRestrictions",
        "adPlaybackRestrictions",
        "channel",
        "heartbeat",
        "__typename"
      )
    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): PlayChannelMutation.PlaybackInfo {
      var sessionId: String? = null
      var url: String? = null
      var playbackRestrictions: List<PlayChannelMutation.PlaybackRestriction?>? = null
      var adPlaybackRestrictions: List<AdPlaybackRestriction?>? = null
      var channel: PlayChannelMutation.Channel? = null
      var heartbeat: PlayChannelMutation.Heartbeat? = null
      var typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // sessionId is the only scalar here read as nullable, so it stays null when the field is
          // null or missing.
          0 -> sessionId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
          // Read the chain from the inside out: obj(true) buffers each restriction so its adapter
          // can rewind, nullable() allows null entries, list() reads the array, and the outer
          // nullable() allows the whole array to be null. For example, [null, {...}] yields a
          // two-element list whose first element is null.
          2 -> playbackRestrictions = PlaybackRestrictionAdapter.obj(true).nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          // Same list shape as above, but the elements are scalars converted by
          // StringScalarAdapterThree, so no object wrapper is needed.
          3 -> adPlaybackRestrictions = StringScalarAdapterThree.nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          4 -> channel = ChannelAdapter.obj().fromJson(reader, customScalarAdapters)
          // obj(true) is needed because HeartbeatAdapter rewinds the reader after reading
          // __typename. The outer nullable() lets heartbeat be null.
          5 -> heartbeat = HeartbeatAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          6 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // url, channel and __typename are mandatory. The other fields are passed through as null
      // when they are missing.
      return PlayChannelMutation.PlaybackInfo(
        sessionId = sessionId,
        url = url!!,
        playbackRestrictions = playbackRestrictions,
        adPlaybackRestrictions = adPlaybackRestrictions,
        channel = channel!!,
        heartbeat = heartbeat,
        __typename = typename!!
      )
    }

    /**
     * Mirrors fromJson field for field, using the same wrapper chains so that each value's
     * nullability and nesting are handled the same way in both directions.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PlayChannelMutation.PlaybackInfo
    ) {
      writer.name("sessionId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.sessionId)
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
      writer.name("playbackRestrictions")
      // A null list or null entries are written as JSON null by the two nullable() layers.
      PlaybackRestrictionAdapter.obj(
          true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.playbackRestrictions)
      writer.name("adPlaybackRestrictions")
      StringScalarAdapterThree.nullable().list().nullable().toJson(writer, customScalarAdapters,
          value.adPlaybackRestrictions)
      writer.name("channel")
      ChannelAdapter.obj().toJson(writer, customScalarAdapters, value.channel)
      writer.name("heartbeat")
      HeartbeatAdapter.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.heartbeat)
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
  }

  /**
   * Reads one element of playbackRestrictions. Only the EventConcurrencyPlaybackRestriction kind
   * has fragment fields here; other kinds keep just their typename.
   */
  object PlaybackRestrictionAdapter : Adapter<PlayChannelMutation.PlaybackRestriction> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")
    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): PlayChannelMutation.PlaybackRestriction {
      var onEventConcurrencyPlaybackRestriction:
          PlayChannelMutation.OnEventConcurrencyPlaybackRestriction? = null
      var typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Throws IllegalStateException when the element carries no __typename.
      check(typename != null) { "__typename was not found" }
      // For example, the typename "EventConcurrencyPlaybackRestriction" passes, and the message is
      // read on the second pass. Any other typename leaves the fragment null.
      val condition = possibleTypes("EventConcurrencyPlaybackRestriction")
      if (condition.evaluate(
          customScalarAdapters.adapterContext.variables(),
          typename,
          customScalarAdapters.adapterContext,
          null
        )
      ) {
        // Read the same object again as the EventConcurrencyPlaybackRestriction fragment.
        reader.rewind()
        // Relies on the obj(true) wrapping in PlaybackInfoAdapter so that rewind can replay the
        // buffered element.
        onEventConcurrencyPlaybackRestriction =
            EventConcurrencyRestrictionAdapter.fromJson(reader, customScalarAdapters)
      }

      return PlayChannelMutation.PlaybackRestriction(
        __typename = typename,
        onEventConcurrencyPlaybackRestriction = onEventConcurrencyPlaybackRestriction
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PlayChannelMutation.PlaybackRestriction
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Appends the fragment's message and __typename into the same object, and only when the
      // fragment is present.
      value.onEventConcurrencyPlaybackRestriction?.apply { EventConcurrencyRestrictionAdapter.toJson(writer, customScalarAdapters, this) }
    }
  }
}
