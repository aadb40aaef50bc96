/*
 * Converts the JSON of a setRecordingBookmark mutation response to and from typed models by
 * walking a fixed chain of single-field objects: setRecordingBookmark, then recording, then
 * personalInfo, then bookmark, and last the bookmark's own fields. Each adapter reads its one
 * field through the next adapter wrapped in obj(), so the nesting of adapters follows the nesting
 * of the JSON objects. Of the nested objects, only the bookmark may be null.
 * PlaybackBookmarkAdapter converts the expiry through DateAdapter into java.util.Date. Readers
 * gather fields first, so the fields may arrive in any order.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.vod.SetRecordingBookmarkMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.adapter.DateAdapter
import java.util.Date

object RecordingBookmarkAdapters {

    object SetRecordingBookmarkAdapter : Adapter<SetRecordingBookmarkMutation.Data> {
        private val FIELD_NAMES = listOf("setRecordingBookmark")
        val fieldNames: List<String> get() = FIELD_NAMES

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SetRecordingBookmarkMutation.Data {
            var setRecordingBookmark: SetRecordingBookmarkMutation.SetRecordingBookmark? = null
            while (true) {
                // The loop ends at the first name that is not in fieldNames, and that includes the
                // object's end. "setRecordingBookmark" must have been read by then, or the !!
                // below throws NullPointerException.
                when (reader.selectName(fieldNames)) {
                    0 -> setRecordingBookmark = RecordingAdapter.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return SetRecordingBookmarkMutation.Data(setRecordingBookmark!!)
        }

        /**
         * As with every writer in this file, only the field name and its value are written. The
         * surrounding braces come from obj() at the caller.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SetRecordingBookmarkMutation.Data) {
            writer.name("setRecordingBookmark")
            RecordingAdapter.obj().toJson(writer, customScalarAdapters, value.setRecordingBookmark)
        }
    }

    object RecordingAdapter : Adapter<SetRecordingBookmarkMutation.SetRecordingBookmark> {
        private val FIELD_NAMES = listOf("recording")
        val fieldNames: List<String> get() = FIELD_NAMES

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SetRecordingBookmarkMutation.SetRecordingBookmark {
            var recording: SetRecordingBookmarkMutation.Recording? = null
            while (true) {
                when (reader.selectName(fieldNames)) {
                    0 -> recording = PersonalInfoAdapter.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // recording is required, so a response without the "recording" key fails here with
            // NullPointerException.
            return SetRecordingBookmarkMutation.SetRecordingBookmark(recording!!)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SetRecordingBookmarkMutation.SetRecordingBookmark) {
            writer.name("recording")
            PersonalInfoAdapter.obj().toJson(writer, customScalarAdapters, value.recording)
        }
    }

    object PersonalInfoAdapter : Adapter<SetRecordingBookmarkMutation.Recording> {
        private val FIELD_NAMES = listOf("personalInfo")
        val fieldNames: List<String> get() = FIELD_NAMES

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SetRecordingBookmarkMutation.Recording {
            var personalInfo: SetRecordingBookmarkMutation.PersonalInfo? = null
            while (true) {
                when (reader.selectName(fieldNames)) {
                    0 -> personalInfo = BookmarkFieldAdapter.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return SetRecordingBookmarkMutation.Recording(personalInfo!!)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SetRecordingBookmarkMutation.Recording) {
            writer.name("personalInfo")
            BookmarkFieldAdapter.obj().toJson(writer, customScalarAdapters, value.personalInfo)
        }
    }

    object BookmarkFieldAdapter : Adapter<SetRecordingBookmarkMutation.PersonalInfo> {
        private val FIELD_NAMES = listOf("bookmark")
        val fieldNames: List<String> get() = FIELD_NAMES

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SetRecordingBookmarkMutation.PersonalInfo {
            var bookmark: SetRecordingBookmarkMutation.Bookmark? = null
            while (true) {
                when (reader.selectName(fieldNames)) {
                    // The bookmark is the one nullable link in the chain. A JSON null gives a
                    // PersonalInfo with no bookmark instead of an error, and an absent key gives
                    // the same result because the local starts as null.
                    0 -> bookmark = PlaybackBookmarkAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return SetRecordingBookmarkMutation.PersonalInfo(bookmark)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SetRecordingBookmarkMutation.PersonalInfo) {
            writer.name("bookmark")
            // A null bookmark is written as JSON null through nullable().
            PlaybackBookmarkAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.bookmark)
        }
    }

    object PlaybackBookmarkAdapter : Adapter<SetRecordingBookmarkMutation.Bookmark> {
        private val FIELD_NAMES = listOf("audio", "expiry", "id", "position", "subtitle")
        val fieldNames: List<String> get() = FIELD_NAMES

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SetRecordingBookmarkMutation.Bookmark {
            // audio and subtitle may stay null, while expiry, id and position are required before
            // the model can be built.
            var audio: String? = null
            var expiry: Date? = null
            var id: String? = null
            var position: Int? = null
            var subtitle: String? = null

            while (true) {
                when (reader.selectName(fieldNames)) {
                    // NullableStringAdapter accepts JSON null for audio and subtitle. The other
                    // three fields use adapters without a nullable wrapper.
                    0 -> audio = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> expiry = DateAdapter.fromJson(reader, customScalarAdapters)
                    2 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> position = IntAdapter.fromJson(reader, customScalarAdapters)
                    4 -> subtitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> {
                        // The model is built once selectName reports no further listed name.
                        // Worked example: {"id":"b1","position":120,"expiry":<value>} gives the
                        // indexes 2, 3 and 1 before the end, which yields Bookmark(null, expiry,
                        // "b1", 120, null). Leaving out expiry, id or position throws
                        // NullPointerException at the matching !!.
                        return SetRecordingBookmarkMutation.Bookmark(
                            audio,
                            expiry!!,
                            id!!,
                            position!!,
                            subtitle
                        )
                    }
                }
            }
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SetRecordingBookmarkMutation.Bookmark) {
            writer.name("audio")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.audio)
            writer.name("expiry")
            // DateAdapter turns the Date back into its JSON form. The fields are written in the
            // same order as fieldNames.
            DateAdapter.toJson(writer, customScalarAdapters, value.expiry)
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("position")
            IntAdapter.toJson(writer, customScalarAdapters, value.position)
            writer.name("subtitle")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.subtitle)
        }
    }
}
