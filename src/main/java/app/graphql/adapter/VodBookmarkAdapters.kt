/*
 * Parses and writes the response of SetVODBookmarkMutation through a chain of nested adapters.
 * SetVodBookmarkAdapter reads "setVODBookmark" through VodAssetAdapter, which reads the asset
 * through VodAssetDetailsAdapter. The asset's optional personalInfo goes through
 * BookmarkResultAdapter, and the optional bookmark inside it through BookmarkAdapter. Each
 * fromJson matches fields against RESPONSE_NAMES, keeps them in nullable locals and asserts the
 * required ones with !!. Each toJson writes every field, and nullable ones come out as JSON null.
 */
package app.graphql.adapter

import app.vod.SetVODBookmarkMutation
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import java.io.IOException
import java.util.Date
import com.apollographql.apollo3.adapter.DateAdapter

object VodBookmarkAdapters {

    object SetVodBookmarkAdapter : com.apollographql.apollo3.api.Adapter<SetVODBookmarkMutation.Data> {
        /**
         * The single name has index 0, which is the only branch the loop below handles.
         */
        val RESPONSE_NAMES = listOf("setVODBookmark")

        @Throws(IOException::class)
        override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader, customScalarAdapters: CustomScalarAdapters): SetVODBookmarkMutation.Data {
            var setVODBookmark: SetVODBookmarkMutation.SetVODBookmark? = null

            // Fields may arrive in any order. When selectName returns something other than a
            // handled index, the loop ends.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> setVODBookmark = VodAssetAdapter.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // A response lacking setVODBookmark throws NullPointerException here rather than
            // producing partial data.
            return SetVODBookmarkMutation.Data(
                setVODBookmark = setVODBookmark!!
            )
        }

        @Throws(IOException::class)
        override fun toJson(writer: com.apollographql.apollo3.api.json.JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SetVODBookmarkMutation.Data) {
            // No beginObject is written here, so the surrounding object must be opened by the
            // caller or by an obj() wrapper.
            writer.name("setVODBookmark")
            VodAssetAdapter.obj().toJson(writer, customScalarAdapters, value.setVODBookmark)
        }
    }

    object VodAssetAdapter : com.apollographql.apollo3.api.Adapter<SetVODBookmarkMutation.SetVODBookmark> {
        /**
         * Index 0 maps to "__typename" and index 1 to "vodAsset". The when branches below rely on
         * these positions.
         */
        val RESPONSE_NAMES = listOf("__typename", "vodAsset")

        @Throws(IOException::class)
        override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader, customScalarAdapters: CustomScalarAdapters): SetVODBookmarkMutation.SetVODBookmark {
            var __typename: String? = null
            var vodAsset: SetVODBookmarkMutation.VodAsset? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    // The nested asset is read with obj(), so VodAssetDetailsAdapter consumes the
                    // asset's braces as well as its fields.
                    1 -> vodAsset = VodAssetDetailsAdapter.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Both __typename and vodAsset are required. If either is absent, this throws before
            // any object is built.
            return SetVODBookmarkMutation.SetVODBookmark(
                __typename = __typename!!,
                vodAsset = vodAsset!!
            )
        }

        @Throws(IOException::class)
        override fun toJson(writer: com.apollographql.apollo3.api.json.JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SetVODBookmarkMutation.SetVODBookmark) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

            writer.name("vodAsset")
            // Field order matches RESPONSE_NAMES, and the nested asset is written inside its own
            // braces by obj().
            VodAssetDetailsAdapter.obj().toJson(writer, customScalarAdapters, value.vodAsset)
        }
    }

    object VodAssetDetailsAdapter : com.apollographql.apollo3.api.Adapter<SetVODBookmarkMutation.VodAsset> {
        /**
         * Branch numbers below follow these positions. For example, "expiry" sits at index 2, so
         * branch 2 reads it with DateAdapter.
         */
        val RESPONSE_NAMES = listOf("__typename", "duration", "expiry", "id", "personalInfo", "title")

        @Throws(IOException::class)
        override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader, customScalarAdapters: CustomScalarAdapters): SetVODBookmarkMutation.VodAsset {
            var __typename: String? = null
            var duration: Int? = null
            var expiry: Date? = null
            var id: String? = null
            var personalInfo: SetVODBookmarkMutation.PersonalInfo? = null
            var title: String? = null

            // Example: for {"id":"a1","duration":5400,...}, selectName returns 3 and stores id
            // "a1", then returns 1 and stores duration 5400. A repeated field keeps only its last
            // value.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> duration = IntAdapter.fromJson(reader, customScalarAdapters)
                    // DateAdapter turns the JSON value into a java.util.Date. A non-null Date is
                    // required later, at construction.
                    2 -> expiry = DateAdapter.fromJson(reader, customScalarAdapters)
                    3 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    // Only personalInfo goes through nullable(), so a JSON null here becomes
                    // Kotlin null instead of failing inside BookmarkResultAdapter.
                    4 -> personalInfo = BookmarkResultAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    5 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Every field except personalInfo is asserted. If expiry never arrives, for example,
            // expiry!! throws NullPointerException even when all other fields are present.
            return SetVODBookmarkMutation.VodAsset(
                __typename = __typename!!,
                duration = duration!!,
                expiry = expiry!!,
                id = id!!,
                personalInfo = personalInfo,
                title = title!!
            )
        }

        @Throws(IOException::class)
        override fun toJson(writer: com.apollographql.apollo3.api.json.JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SetVODBookmarkMutation.VodAsset) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

            writer.name("duration")
            IntAdapter.toJson(writer, customScalarAdapters, value.duration)

            writer.name("expiry")
            DateAdapter.toJson(writer, customScalarAdapters, value.expiry)

            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)

            writer.name("personalInfo")
            // A null personalInfo is written as JSON null through nullable(); otherwise it is
            // written as an object produced by BookmarkResultAdapter.
            BookmarkResultAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.personalInfo)

            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.title)
        }
    }

    object BookmarkResultAdapter : com.apollographql.apollo3.api.Adapter<SetVODBookmarkMutation.PersonalInfo> {
        /**
         * Index 0 is "bookmark" and index 1 is "id". Of the two, only id is required when the
         * result is built.
         */
        val RESPONSE_NAMES = listOf("bookmark", "id")

        @Throws(IOException::class)
        override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader, customScalarAdapters: CustomScalarAdapters): SetVODBookmarkMutation.PersonalInfo {
            var bookmark: SetVODBookmarkMutation.Bookmark? = null
            var id: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // With nullable(), a JSON null bookmark is stored as null. A non-null bookmark
                    // is read as an object by BookmarkAdapter.
                    0 -> bookmark = BookmarkAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // The bookmark stays null when the field was null or absent. A missing id throws here.
            return SetVODBookmarkMutation.PersonalInfo(
                bookmark = bookmark,
                id = id!!
            )
        }

        @Throws(IOException::class)
        override fun toJson(writer: com.apollographql.apollo3.api.json.JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SetVODBookmarkMutation.PersonalInfo) {
            writer.name("bookmark")
            // Writing mirrors reading: a null bookmark goes out as JSON null, and a present one as
            // a nested object.
            BookmarkAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.bookmark)

            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
        }
    }

    object BookmarkAdapter : com.apollographql.apollo3.api.Adapter<SetVODBookmarkMutation.Bookmark> {
        /**
         * Branch indices follow this list: 0 audio, 1 expiry, 2 id, 3 position, 4 subtitle.
         */
        val RESPONSE_NAMES = listOf("audio", "expiry", "id", "position", "subtitle")

        @Throws(IOException::class)
        override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader, customScalarAdapters: CustomScalarAdapters): SetVODBookmarkMutation.Bookmark {
            var audio: String? = null
            var expiry: Date? = null
            var id: String? = null
            var position: Int? = null
            var subtitle: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // audio and subtitle use NullableStringAdapter, so a JSON null is accepted and
                    // stored as null.
                    0 -> audio = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> expiry = DateAdapter.fromJson(reader, customScalarAdapters)
                    2 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    // IntAdapter reads a non-null integer. If the field never arrives, position
                    // stays null and fails at construction.
                    3 -> position = IntAdapter.fromJson(reader, customScalarAdapters)
                    4 -> subtitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Example: {"id":"b1","position":120,"expiry":...,"audio":null} builds with null audio
            // and subtitle. Dropping "position" would make position!! throw.
            return SetVODBookmarkMutation.Bookmark(
                audio = audio,
                expiry = expiry!!,
                id = id!!,
                position = position!!,
                subtitle = subtitle
            )
        }

        @Throws(IOException::class)
        override fun toJson(writer: com.apollographql.apollo3.api.json.JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SetVODBookmarkMutation.Bookmark) {
            // Every field is written, and null audio or subtitle values go out as JSON null rather
            // than being omitted.
            writer.name("audio")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.audio)

            writer.name("expiry")
            DateAdapter.toJson(writer, customScalarAdapters, value.expiry)

            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)

            writer.name("position")
            // position is a non-null Int, so it is always written as a JSON number.
            IntAdapter.toJson(writer, customScalarAdapters, value.position)

            writer.name("subtitle")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.subtitle)
        }
    }
}
