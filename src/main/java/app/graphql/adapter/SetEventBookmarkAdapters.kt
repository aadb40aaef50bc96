/*
 * Parses and writes the response tree of the set-event-bookmark mutation, whose levels are Data,
 * SetEventBookmark, Event and PersonalInfo. Each level reads its own keys with selectName. The
 * Event and PersonalInfo levels then rewind the reader and pass the same JSON object to a fragment
 * adapter, which reads it again for its own fields. Rewinding requires a buffered reader, which
 * the obj(true) calls on the parent side provide. Writers emit the named keys first and then let
 * the fragment adapter add its fields to the same object.
 */
package app.graphql.adapter

import app.bookmark.CacheInfoFragmentAdapters
import app.bookmark.RecordingAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.vod.SetEventBookmarkMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

@Suppress("ClassName", "unused")
object SetEventBookmarkAdapters {
    object SetEventBookmarkDataAdapter : Adapter<SetEventBookmarkMutation.Data> {
        val responseNames = listOf("setEventBookmark")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SetEventBookmarkMutation.Data {
            var setEventBookmark: SetEventBookmarkMutation.SetEventBookmark? = null
            while (true) {
                when (reader.selectName(responseNames)) {
                    // An unbuffered obj() is enough here because the nested adapter does not
                    // rewind at this level. It wraps its own child in obj(true) instead.
                    0 -> setEventBookmark = EventDataAdapter.obj()
                        .fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // The setEventBookmark object is required, and its absence throws a
            // NullPointerException here.
            return SetEventBookmarkMutation.Data(setEventBookmark!!)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SetEventBookmarkMutation.Data) {
            writer.name("setEventBookmark")
            EventDataAdapter.obj().toJson(writer, customScalarAdapters, value.setEventBookmark)
        }
    }

    /**
     * Fills one Event from a single JSON object in two passes: first its own
     * fields, then the cache-info fragment over the same fields.
     */
    object PersonalInfoDataAdapter : Adapter<SetEventBookmarkMutation.Event> {
        val responseNames = listOf("__typename", "personalInfo")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SetEventBookmarkMutation.Event {
            var typename: String? = null
            var personalInfo: SetEventBookmarkMutation.PersonalInfo? = null
            while (true) {
                when (reader.selectName(responseNames)) {
                    0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    // nullable() turns a JSON null into a null personalInfo instead of failing.
                    // obj(true) buffers the nested object so that EventTypeDataAdapter can rewind
                    // it.
                    1 -> personalInfo = EventTypeDataAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Rewind so the fragment adapter reads the same object from the start
            reader.rewind()
            // The fragment adapter reads the rewound object from its start, so its fields may
            // appear anywhere in the object. The rewind works only because the caller buffered
            // this object with obj(true).
            val cacheInfoFragment = CacheInfoFragmentAdapters.CacheInfoFragmentAdapter.fromJson(reader, customScalarAdapters)
            // __typename is required and fails with !!, personalInfo may be null, and the fragment
            // is always present once its adapter returns.
            return SetEventBookmarkMutation.Event(
                typename!!,
                personalInfo,
                cacheInfoFragment,
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SetEventBookmarkMutation.Event) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name("personalInfo")
            EventTypeDataAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.personalInfo)
            // The fragment adds its fields to the current object without a key of its own. The
            // output is therefore flat, matching how fromJson read the fragment from the same
            // object.
            CacheInfoFragmentAdapters.CacheInfoFragmentAdapter.toJson(writer, customScalarAdapters, value.cacheInfoFragment)
        }
    }

    object EventTypeDataAdapter : Adapter<SetEventBookmarkMutation.PersonalInfo> {
        val responseNames = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SetEventBookmarkMutation.PersonalInfo {
            var typename: String? = null
            while (true) {
                when (reader.selectName(responseNames)) {
                    0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Rewind so the fragment adapter reads the same object from the start
            reader.rewind()
            val personalEventInfoFragment = RecordingAdapters.RecordingsDataAdapter.fromJson(reader, customScalarAdapters)
            return SetEventBookmarkMutation.PersonalInfo(typename!!, personalEventInfoFragment)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SetEventBookmarkMutation.PersonalInfo) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // The fragment's fields are written beside __typename in the same object, mirroring
            // the rewound read.
            RecordingAdapters.RecordingsDataAdapter.toJson(writer, customScalarAdapters, value.personalEventInfoFragment)
        }
    }

    object EventDataAdapter : Adapter<SetEventBookmarkMutation.SetEventBookmark> {
        val responseNames = listOf("event", "__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SetEventBookmarkMutation.SetEventBookmark {
            var event: SetEventBookmarkMutation.Event? = null
            var typename: String? = null
            while (true) {
                when (reader.selectName(responseNames)) {
                    // obj(true) buffers the event object, because PersonalInfoDataAdapter rewinds
                    // it after reading its own keys.
                    0 -> event = PersonalInfoDataAdapter.obj(true).fromJson(reader, customScalarAdapters)
                    1 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Both the event and __typename are required, and either one missing throws a
            // NullPointerException.
            return SetEventBookmarkMutation.SetEventBookmark(event!!, typename!!)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SetEventBookmarkMutation.SetEventBookmark) {
            writer.name("event")
            // The writer keeps obj(true) to stay symmetrical with the reader above.
            PersonalInfoDataAdapter.obj(true).toJson(writer, customScalarAdapters, value.event)
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        }
    }
}
