/*
 * Converts between GraphQL response JSON and the PersonalEventInfoFragment model, with one Adapter
 * object for each nested type. RecordingsDataAdapter is the entry point. It reads recordings
 * through RecordingNodeAdapter and the bookmark through BookmarkFieldAdapter, and a recording
 * whose type is NetworkRecording goes on to RecordingAdapter. RecordingAdapter uses
 * ChannelAdapter, RatingFieldAdapter and PersonalRecordingInfoFieldAdapter. Several adapters read
 * their own keys, rewind to the start of the same object and pass it to a fragment adapter, which
 * is why nested objects go through obj(true). Writing follows the same order, with fragment fields
 * written into the enclosing object.
 */
package app.bookmark

import adapters.LanguageEnumAdapter
import adapters.SlugValueAdapter
import app.graphql.types.ChannelKind
import app.graphql.types.RecordingStatus
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.apollographql.apollo3.adapter.DateAdapter
import java.util.Date

object RecordingAdapters {

    /**
     * Reads the top-level event data: __typename, a nullable list of nullable recordings and a
     * nullable bookmark. It then reads the cache info fragment from the same object.
     */
    object RecordingsDataAdapter: Adapter<PersonalEventInfoFragment> {
        /**
         * The index of a name in this list is the value selectName returns, so the when branches
         * below must use the same order. Adding a name means adding a branch with its index.
         */
        private val RESPONSE_NAMES = listOf("__typename", "recordings", "bookmark")
        val responseNames get() = RESPONSE_NAMES
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): PersonalEventInfoFragment {
            var __typename: String? = null
            var recordings: List<PersonalEventInfoFragment.Recording?>? = null
            var bookmark: PersonalEventInfoFragment.Bookmark? = null



            // selectName skips keys that are not in RESPONSE_NAMES and returns -1 once the object
            // has no more keys, which ends the loop. Keys may therefore arrive in any order.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    // The adapters compose from the inside out: each element is a buffered object
                    // that may be null, the elements form a list, and the list itself may be null.
                    // For example, [{...}, null] gives one Recording followed by one null.
                    1 -> recordings = RecordingNodeAdapter.obj(true).nullable().list().nullable()
                        .fromJson(reader, customScalarAdapters)
                    2 -> bookmark = BookmarkFieldAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // go back to the start of the object so the fragment fields can be read from it
            reader.rewind()
            // The cache info fragment reads its keys from the whole object after the rewind, not
            // from a named key of its own.
            val cacheInfo = CacheInfoFragmentAdapters.CacheInfoFragmentAdapter.fromJson(reader, customScalarAdapters)
            // This throws if __typename was absent and smart-casts it to non-null for the
            // constructor. recordings and bookmark simply stay null when their keys are missing.
            __typename!!
            return PersonalEventInfoFragment(
                __typename = __typename,
                recordings = recordings,
                bookmark = bookmark,
                cacheInfoFragment = cacheInfo
            )
        }

        /**
         * Writes only keys and values; the enclosing obj wrapper opens and closes the JSON object.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: PersonalEventInfoFragment
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name("recordings")
            RecordingNodeAdapter.obj(true).nullable().list().nullable()
                .toJson(writer, customScalarAdapters, value.recordings)
            writer.name("bookmark")
            BookmarkFieldAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.bookmark)
            // The cache info fragment writes its fields last, into this same object, with no key
            // of its own, which mirrors the rewind in fromJson.
            CacheInfoFragmentAdapters.CacheInfoFragmentAdapter.toJson(writer, customScalarAdapters, value.cacheInfoFragment)
        }
    }

    /**
     * Reads one element of the recordings list, which can be of any GraphQL type. Only __typename
     * is read directly, and the NetworkRecording part is parsed only when the type matches.
     */
    object RecordingNodeAdapter: Adapter<PersonalEventInfoFragment.Recording> {
        private val RESPONSE_NAMES = listOf("__typename")
        val responseNames get() = RESPONSE_NAMES
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): PersonalEventInfoFragment.Recording {
            var __typename: String? = null
            var onNetworkRecording: PersonalEventInfoFragment.OnNetworkRecording? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // A missing __typename fails here with an IllegalStateException carrying this message,
            // because the type check below needs the name.
            check(__typename != null) { "__typename was not found" }
            // only NetworkRecording objects carry the recording fields
            if (possibleTypes("NetworkRecording").evaluate(
                    customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
                // Rewinds so that RecordingAdapter sees the whole object, including keys the loop
                // above skipped. For any other typename, onNetworkRecording stays null.
                reader.rewind()
                onNetworkRecording = RecordingAdapter.fromJson(reader, customScalarAdapters)
            }
            return PersonalEventInfoFragment.Recording(
                __typename = __typename,
                onNetworkRecording = onNetworkRecording,
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: PersonalEventInfoFragment.Recording
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // A Recording without a NetworkRecording part writes only its __typename.
            if (value.onNetworkRecording != null) {
                RecordingAdapter.toJson(writer, customScalarAdapters, value.onNetworkRecording);
            }

        }
    }

    /**
     * Reads the NetworkRecording fields. id, start, end, status, personalRecordingInfo and
     * __typename are required; availableUntil and channel may be null or absent.
     */
    object RecordingAdapter : Adapter<PersonalEventInfoFragment.OnNetworkRecording> {
        private val RESPONSE_NAMES = listOf("id", "start", "end", "status", "availableUntil", "channel", "personalRecordingInfo", "__typename")
        val responseNames get() = RESPONSE_NAMES

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): PersonalEventInfoFragment.OnNetworkRecording {
            var id: String? = null
            var start: Date? = null
            var end: Date? = null
            var status: RecordingStatus? = null
            var availableUntil: Date? = null
            var channel: PersonalEventInfoFragment.Channel? = null
            var personalRecordingInfo: PersonalEventInfoFragment.PersonalRecordingInfo? = null
            var __typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> start = DateAdapter.fromJson(reader, customScalarAdapters)
                    2 -> end = DateAdapter.fromJson(reader, customScalarAdapters)
                    3 -> status = SlugValueAdapter.fromJson(reader, customScalarAdapters)
                    // Of the three dates, only availableUntil is wrapped in nullable(), so a JSON
                    // null is accepted for it alone.
                    4 -> availableUntil = DateAdapter.nullable().fromJson(reader, customScalarAdapters)
                    // The channel is buffered so that ChannelAdapter can rewind within it, and it
                    // is nullable so that a JSON null gives a null channel.
                    5 -> channel =  ChannelAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    // This value is buffered for the rewind in PersonalRecordingInfoFieldAdapter
                    // but is not wrapped in nullable(), unlike channel.
                    6 -> personalRecordingInfo =  PersonalRecordingInfoFieldAdapter.obj(true).fromJson(reader, customScalarAdapters)
                    7 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Each bare !! throws a NullPointerException when its key was missing, before any
            // object is built, and smart-casts the variable for the constructor call below.
            id!!
            start!!
            end!!
            status!!
            personalRecordingInfo!!
            __typename!!
            return PersonalEventInfoFragment.OnNetworkRecording(
                id = id,
                start = start,
                end = end,
                status = status,
                availableUntil = availableUntil,
                channel = channel,
                personalRecordingInfo = personalRecordingInfo,
                __typename = __typename
            )
        }

        /**
         * Writes every key in the order of RESPONSE_NAMES. availableUntil and channel go through
         * nullable(), so a null value is written as JSON null under its key.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: PersonalEventInfoFragment.OnNetworkRecording
        ) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("start")
            DateAdapter.toJson(writer, customScalarAdapters, value.start)
            writer.name("end")
            DateAdapter.toJson(writer, customScalarAdapters, value.end)
            writer.name("status")
            SlugValueAdapter.toJson(writer, customScalarAdapters, value.status)
            writer.name("availableUntil")
            DateAdapter.nullable().toJson(writer, customScalarAdapters, value.availableUntil)
            writer.name("channel")
            ChannelAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.channel)
            writer.name("personalRecordingInfo")
            PersonalRecordingInfoFieldAdapter.obj(true)
                .toJson(writer, customScalarAdapters, value.personalRecordingInfo)
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        }
    }

    /**
     * Reads a channel's __typename, title, kind and parental rating, all four required, then reads
     * the cache info fragment from the same channel object.
     */
    object ChannelAdapter : Adapter<PersonalEventInfoFragment.Channel> {
        private val RESPONSE_NAMES = listOf("__typename", "title", "kind", "parentalRating")
        val responseNames get() = RESPONSE_NAMES

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): PersonalEventInfoFragment.Channel {
            var __typename: String? = null
            var title: String? = null
            var kind: ChannelKind? = null
            var parentalRating: PersonalEventInfoFragment.ParentalRating? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> kind = LanguageEnumAdapter.instance.fromJson(reader, customScalarAdapters)
                    // Buffered so that RatingFieldAdapter can rewind inside the rating object.
                    3 -> parentalRating = RatingFieldAdapter.obj(true).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Returns to the start of the channel object, so the cache info adapter can read keys
            // that the loop above already passed.
            reader.rewind()

            val cacheInfo = CacheInfoFragmentAdapters.CacheInfoFragmentAdapter.fromJson(reader, customScalarAdapters)
            __typename!!
            title!!
            kind!!
            parentalRating!!
            return PersonalEventInfoFragment.Channel(
                __typename = __typename,
                title = title,
                kind = kind,
                parentalRating = parentalRating,
                cacheInfoFragment = cacheInfo,
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: PersonalEventInfoFragment.Channel
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.title)
            writer.name("kind")
            LanguageEnumAdapter.instance.toJson(writer, customScalarAdapters, value.kind)
            writer.name("parentalRating")
            RatingFieldAdapter.obj(
                true
            ).toJson(writer, customScalarAdapters, value.parentalRating)
            // Cache info fields are written after parentalRating, directly into the channel
            // object.
            CacheInfoFragmentAdapters.CacheInfoFragmentAdapter.toJson(writer, customScalarAdapters, value.cacheInfoFragment)
        }
    }
    /**
     * Reads only __typename itself. Every other key of the rating object is left to
     * ParentalRatingFragmentAdapter.Codec, which reads after the rewind.
     */
    object RatingFieldAdapter : Adapter<PersonalEventInfoFragment.ParentalRating> {
        private val RESPONSE_NAMES = listOf("__typename")
        val responseNames get() = RESPONSE_NAMES
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): PersonalEventInfoFragment.ParentalRating {
            var __typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            reader.rewind()
            val parentalRatingFragment = ParentalRatingFragmentAdapter.Codec.fromJson(reader, customScalarAdapters)
            __typename!!
            return PersonalEventInfoFragment.ParentalRating(

                __typename = __typename,
                parentalRatingFragment = parentalRatingFragment
            )
        }
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: PersonalEventInfoFragment.ParentalRating
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // The fragment's fields follow __typename in the same rating object.
            ParentalRatingFragmentAdapter.Codec.toJson(writer, customScalarAdapters, value.parentalRatingFragment )
        }
    }

    /**
     * Uses the same two-pass read as RatingFieldAdapter: __typename first, then the whole object
     * again through PersonalRecordingInfoAdapters.Adapter.
     */
    object PersonalRecordingInfoFieldAdapter : Adapter<PersonalEventInfoFragment.PersonalRecordingInfo> {
        private val RESPONSE_NAMES = listOf("__typename")
        val responseNames get() = RESPONSE_NAMES

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): PersonalEventInfoFragment.PersonalRecordingInfo {
            // The local variable has a single underscore; its value is stored in the __typename
            // property.
            var _typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            reader.rewind()
            val personalRecordingInfoFragment = PersonalRecordingInfoAdapters.Adapter.fromJson(reader, customScalarAdapters)
            _typename!!
            return PersonalEventInfoFragment.PersonalRecordingInfo(
                __typename = _typename,
                personalRecordingInfoFragment = personalRecordingInfoFragment
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: PersonalEventInfoFragment.PersonalRecordingInfo
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            PersonalRecordingInfoAdapters.Adapter.toJson(writer, customScalarAdapters, value.personalRecordingInfoFragment)
        }
    }

    /**
     * Reads a bookmark object by taking __typename, rewinding, and handing the object to
     * BookmarkFragmentAdapters.BookmarkFragmentAdapter. The result nests that fragment and does
     * not copy its fields.
     */
    object BookmarkFieldAdapter : Adapter<PersonalEventInfoFragment.Bookmark> {
        private val RESPONSE_NAMES = listOf("__typename")
        val responseNames get() = RESPONSE_NAMES
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): PersonalEventInfoFragment.Bookmark{
            var __typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            reader.rewind()
            val bookmarkFragment = BookmarkFragmentAdapters.BookmarkFragmentAdapter.fromJson(reader, customScalarAdapters)
            __typename!!
            return PersonalEventInfoFragment.Bookmark(__typename = __typename, bookmarkFragment = bookmarkFragment)
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: PersonalEventInfoFragment.Bookmark
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // The fragment's fields follow __typename in the same object, matching how fromJson
            // read both from a single object.
            BookmarkFragmentAdapters.BookmarkFragmentAdapter.toJson(writer, customScalarAdapters, value.bookmarkFragment)
        }
    }
}
