package app.graphql.adapter

import app.vod.GetRecordingDetailQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

// Response adapters that read and write background images, bookmark positions and channels
// with their logos as JSON.
object ResponseAdapters12 {
    /**
     * Reads the object one field at a time. If "url" is missing or null, readUrl stays null, so a
     * background image with no URL is still built.
     */
    object BackgroundImageAdapter : Adapter<GetRecordingDetailQuery.BackgroundImage> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRecordingDetailQuery.BackgroundImage {
            var readUrl: String? = null
            while (true) {
                // selectName gives the field's index in RESPONSE_NAMES. Any other result takes the
                // else branch, which ends the loop and builds the result. If "url" appears twice,
                // the later value wins.
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> readUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> {
                        return GetRecordingDetailQuery.BackgroundImage(readUrl)
                    }
                }
            }
        }

        /**
         * Writes only the field name and value. The enclosing object is opened and closed by the
         * caller, for example through obj().
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRecordingDetailQuery.BackgroundImage) {
            writer.name("url")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
        }

        /**
         * The index of each name here must match its branch in fromJson. Reordering this list
         * without updating the branches would store values in the wrong field.
         */
        val RESPONSE_NAMES = listOf("url")
    }

    /**
     * The five position adapters differ only in the Bookmark type they build. Each type needs its
     * own adapter because an Adapter is typed to one class.
     */
    object PositionAdapter : Adapter<GetRecordingDetailQuery.Bookmark> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRecordingDetailQuery.Bookmark {
            var readPosition: Int? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // IntAdapter is not nullable, so a JSON null for "position" fails here instead
                    // of leaving the value unset.
                    0 -> readPosition = IntAdapter.fromJson(reader, customScalarAdapters)
                    else -> {
                        // The !! throws a NullPointerException when "position" never appeared. A
                        // bookmark cannot be built without a position.
                        return GetRecordingDetailQuery.Bookmark(readPosition!!)
                    }
                }
            }
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRecordingDetailQuery.Bookmark) {
            writer.name("position")
            IntAdapter.toJson(writer, customScalarAdapters, value.position)
        }

        val RESPONSE_NAMES = listOf("position")
    }

    object PositionTwoAdapter : Adapter<GetRecordingDetailQuery.Bookmark1> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRecordingDetailQuery.Bookmark1 {
            var readPosition: Int? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> readPosition = IntAdapter.fromJson(reader, customScalarAdapters)
                    else -> {
                        return GetRecordingDetailQuery.Bookmark1(readPosition!!)
                    }
                }
            }
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRecordingDetailQuery.Bookmark1) {
            writer.name("position")
            IntAdapter.toJson(writer, customScalarAdapters, value.position)
        }

        val RESPONSE_NAMES = listOf("position")
    }

    object PositionThreeAdapter : Adapter<GetRecordingDetailQuery.Bookmark2> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRecordingDetailQuery.Bookmark2 {
            var readPosition: Int? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> readPosition = IntAdapter.fromJson(reader, customScalarAdapters)
                    else -> {
                        return GetRecordingDetailQuery.Bookmark2(readPosition!!)
                    }
                }
            }
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRecordingDetailQuery.Bookmark2) {
            writer.name("position")
            IntAdapter.toJson(writer, customScalarAdapters, value.position)
        }

        val RESPONSE_NAMES = listOf("position")
    }

    object PositionFourAdapter : Adapter<GetRecordingDetailQuery.Bookmark3> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRecordingDetailQuery.Bookmark3 {
            var readPosition: Int? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> readPosition = IntAdapter.fromJson(reader, customScalarAdapters)
                    else -> {
                        return GetRecordingDetailQuery.Bookmark3(readPosition!!)
                    }
                }
            }
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRecordingDetailQuery.Bookmark3) {
            writer.name("position")
            IntAdapter.toJson(writer, customScalarAdapters, value.position)
        }

        val RESPONSE_NAMES = listOf("position")
    }

    object PositionFiveAdapter : Adapter<GetRecordingDetailQuery.Bookmark4> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRecordingDetailQuery.Bookmark4 {
            var readPosition: Int? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> readPosition = IntAdapter.fromJson(reader, customScalarAdapters)
                    else -> {
                        return GetRecordingDetailQuery.Bookmark4(readPosition!!)
                    }
                }
            }
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRecordingDetailQuery.Bookmark4) {
            writer.name("position")
            IntAdapter.toJson(writer, customScalarAdapters, value.position)
        }

        val RESPONSE_NAMES = listOf("position")
    }

    /**
     * The five id/logo adapters share one shape. They differ only in the channel type they build
     * and the nested adapter used for "logo".
     */
    object IdLogoAdapter : Adapter<GetRecordingDetailQuery.Channel> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRecordingDetailQuery.Channel {
            var readId: String? = null
            var readLogo: GetRecordingDetailQuery.ChannelLogo? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // StringAdapter is not nullable, so "id" must hold a string. A JSON null here
                    // fails instead of being stored.
                    0 -> readId = StringAdapter.fromJson(reader, customScalarAdapters)
                    // obj() reads "logo" as its own nested JSON object through ImageUrlAdapter.
                    // nullable() maps a JSON null to null instead of passing it to that adapter.
                    1 -> readLogo = ImageUrlAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> {
                        // The id is required, so !! throws if "id" was absent. The logo may stay
                        // null, either because it was missing or because it was null in the JSON.
                        return GetRecordingDetailQuery.Channel(readId!!, readLogo)
                    }
                }
            }
        }

        /**
         * Field order is fixed as "id" then "logo". A null logo is written as a JSON null rather
         * than left out.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRecordingDetailQuery.Channel) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("logo")
            ImageUrlAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.logo)
        }

        val RESPONSE_NAMES = listOf(
            "id",
            "logo"
        )
    }

    object ChannelAdapter : Adapter<GetRecordingDetailQuery.Channel> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRecordingDetailQuery.Channel {
            var readId: String? = null
            var readLogo: GetRecordingDetailQuery.ChannelLogo1? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> readId = StringAdapter.fromJson(reader, customScalarAdapters)
                    // Same pattern as the other channels, but the logo is decoded through
                    // BannerUrlAdapter into ChannelLogo1.
                    1 -> readLogo = BannerUrlAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> {
                        return GetRecordingDetailQuery.Channel(readId!!, readLogo)
                    }
                }
            }
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRecordingDetailQuery.Channel) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("logo")
            BannerUrlAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.logo)
        }

        val RESPONSE_NAMES = listOf(
            "id",
            "logo"
        )
    }

    object IdLogoThreeAdapter : Adapter<GetRecordingDetailQuery.Channel2> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRecordingDetailQuery.Channel2 {
            var readId: String? = null
            var readLogo: GetRecordingDetailQuery.ChannelLogo2? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> readId = StringAdapter.fromJson(reader, customScalarAdapters)
                    // The logo is decoded through ThumbUrlAdapter into ChannelLogo2.
                    1 -> readLogo = ThumbUrlAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> {
                        return GetRecordingDetailQuery.Channel2(readId!!, readLogo)
                    }
                }
            }
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRecordingDetailQuery.Channel2) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("logo")
            ThumbUrlAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.logo)
        }

        val RESPONSE_NAMES = listOf(
            "id",
            "logo"
        )
    }

    object IdLogoFourAdapter : Adapter<GetRecordingDetailQuery.RecordingChannel> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRecordingDetailQuery.RecordingChannel {
            var readId: String? = null
            var readLogo: GetRecordingDetailQuery.Logo3? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> readId = StringAdapter.fromJson(reader, customScalarAdapters)
                    // The logo is decoded through TrailerUrlAdapter into Logo3.
                    1 -> readLogo = TrailerUrlAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> {
                        return GetRecordingDetailQuery.RecordingChannel(readId!!, readLogo)
                    }
                }
            }
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRecordingDetailQuery.RecordingChannel) {
            writer.name("id")
            // RecordingChannel exposes its fields as getIdValue and getLogoValue rather than
            // readId and readLogo. Write them back under the same names that fromJson reads, so a
            // round trip keeps both fields.
            StringAdapter.toJson(writer, customScalarAdapters, value.getId)
            writer.name("logo")
            TrailerUrlAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.getLogo)
        }

        val RESPONSE_NAMES = listOf(
            "id",
            "logo"
        )
    }

    object IdLogoFiveAdapter : Adapter<GetRecordingDetailQuery.ChannelSummary> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRecordingDetailQuery.ChannelSummary {
            var readId: String? = null
            var readLogo: GetRecordingDetailQuery.Logo4? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> readId = StringAdapter.fromJson(reader, customScalarAdapters)
                    // The logo is decoded through StreamUrlAdapter into Logo4.
                    1 -> readLogo = StreamUrlAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> {
                        return GetRecordingDetailQuery.ChannelSummary(readId!!, readLogo)
                    }
                }
            }
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRecordingDetailQuery.ChannelSummary) {
            writer.name("id")
            // As with RecordingChannel, ChannelSummary exposes getIdValue and getLogoValue,
            // written back under "id" and "logo".
            StringAdapter.toJson(writer, customScalarAdapters, value.getId)
            writer.name("logo")
            StreamUrlAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.getLogo)
        }

        val RESPONSE_NAMES = listOf(
            "id",
            "logo"
        )
    }
}
