package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.vod.TvSeriesDetailsPageDataQuery

// Response adapters for the types of TvSeriesDetailsPageDataQuery.
internal class ResponseAdapters3 {
  /**
   * Reads and writes TvSeriesDetailsPageDataQuery.EventMetadata. Only id is required.
   */
  object AssetAdapter : Adapter<TvSeriesDetailsPageDataQuery.EventMetadata> {
    /**
     * Index order here drives the branches in fromJson and should match the order in toJson.
     */
    private val RESPONSE_NAMES = listOf<String>("id","fullDescription","genre","episodeInfo","seriesInfo")
  
  
    val responseNames: List<String>
      get() = RESPONSE_NAMES
  
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TvSeriesDetailsPageDataQuery.EventMetadata {
      var id: String? = null
      var fullDescription: String? = null
      var genre: TvSeriesDetailsPageDataQuery.Genre1? = null
      var episodeInfo: TvSeriesDetailsPageDataQuery.EpisodeInfo2? = null
      var seriesInfo: TvSeriesDetailsPageDataQuery.SeriesInfo? = null
      while(true) {
        // selectName returns the index into RESPONSE_NAMES, so the when branches must keep the
        // list's order. Any other result ends the object.
        when (reader.selectName(RESPONSE_NAMES)) {
          // id is the only non-nullable field. If the response repeats a key, the later value
          // overwrites the earlier one.
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> fullDescription = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> genre = TitleHolderAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          3 -> episodeInfo = EpisodeDetailsAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          4 -> seriesInfo = TitleDataAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // id!! throws NullPointerException when the response has no "id" key. The other fields
      // simply stay null when absent.
      return TvSeriesDetailsPageDataQuery.EventMetadata(
        id = id!!,
        fullDescription = fullDescription,
        genre = genre,
        episodeInfo = episodeInfo,
        seriesInfo = seriesInfo
      )
    }
  
    /**
     * Every field is always written, and nullable ones are written as JSON null. Field order
     * matches RESPONSE_NAMES.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TvSeriesDetailsPageDataQuery.EventMetadata) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.idValue)
      writer.name("fullDescription")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.fullDescriptionValue)
      writer.name("genre")
      TitleHolderAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.genreValue)
      writer.name("episodeInfo")
      EpisodeDetailsAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.episodeInfoValue)
      writer.name("seriesInfo")
      TitleDataAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.seriesInfoValue)
    }
  }

  /**
   * Polymorphic node. It holds the concrete __typename plus one optional field per fragment the
   * query spreads on it.
   */
  object ContentItemAdapter : Adapter<TvSeriesDetailsPageDataQuery.Node> {
    /**
     * Only __typename is selected by name. Fragment fields are read by the fragment adapters from
     * the same object.
     */
    private val RESPONSE_NAMES = listOf<String>("__typename")
  
  
    val responseNames: List<String>
      get() = RESPONSE_NAMES
  
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TvSeriesDetailsPageDataQuery.Node {
      var __typename: String? = null
      // __typename is consumed only while it is the next name the reader selects. The first other
      // result ends the loop, so __typename has to come first in the object or it is not seen.
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        __typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }
      // Without __typename no fragment can be chosen, so a missing one fails here with
      // IllegalStateException.
      check(__typename != null) {
        "__typename was not found"
      }
      // Each fragment whose possible types match the typename is read from the same object.
      var onVodFolder: TvSeriesDetailsPageDataQuery.OnVodFolder? = null
      // Each possibleTypes check is evaluated on its own, so more than one fragment can be filled
      // from the same object. Fragments that do not match stay null.
      if (possibleTypes("VODFolder").evaluate(customScalarAdapters.f().d(), __typename, customScalarAdapters.f(), null)) {
        // skipName is called before every matching fragment adapter, so each fragment reads on
        // from the same reader position handling.
        reader.rewind()
        onVodFolder = CardAdapter.fromJson(reader, customScalarAdapters)
      }
      var onVodAsset: TvSeriesDetailsPageDataQuery.OnVodAsset? = null
      if (possibleTypes("VODAsset").evaluate(customScalarAdapters.f().d(), __typename, customScalarAdapters.f(), null)) {
        reader.rewind()
        onVodAsset = VodItemAdapter.fromJson(reader, customScalarAdapters)
      }
      var onVODProduct: TvSeriesDetailsPageDataQuery.OnVODProduct? = null
      if (possibleTypes("VODProduct").evaluate(customScalarAdapters.f().d(), __typename, customScalarAdapters.f(), null)) {
        reader.rewind()
        onVODProduct = ProductCardAdapter.fromJson(reader, customScalarAdapters)
      }
      var onVODSeries: TvSeriesDetailsPageDataQuery.OnVODSeries? = null
      if (possibleTypes("VODSeries").evaluate(customScalarAdapters.f().d(), __typename, customScalarAdapters.f(), null)) {
        reader.rewind()
        onVODSeries = SeriesAdapter3.fromJson(reader, customScalarAdapters)
      }
      var onSeries: TvSeriesDetailsPageDataQuery.OnSeries? = null
      if (possibleTypes("Series").evaluate(customScalarAdapters.f().d(), __typename, customScalarAdapters.f(), null)) {
        reader.rewind()
        onSeries = SeriesAdapter.fromJson(reader, customScalarAdapters)
      }
      var onNetworkRecording: TvSeriesDetailsPageDataQuery.OnNetworkRecording? = null
      if (possibleTypes("NetworkRecording").evaluate(customScalarAdapters.f().d(), __typename, customScalarAdapters.f(), null)) {
        reader.rewind()
        onNetworkRecording = RecordingAdapter.fromJson(reader, customScalarAdapters)
      }
      var onEvent: TvSeriesDetailsPageDataQuery.OnEvent? = null
      if (possibleTypes("Event").evaluate(customScalarAdapters.f().d(), __typename, customScalarAdapters.f(), null)) {
        reader.rewind()
        onEvent = ProgramAdapter2.fromJson(reader, customScalarAdapters)
      }
      // At most the fragments whose type test passed are non-null here. __typename is always set.
      return TvSeriesDetailsPageDataQuery.Node(
        __typename = __typename,
        onVodFolder = onVodFolder,
        onVodAsset = onVodAsset,
        onVODProduct = onVODProduct,
        onVODSeries = onVODSeries,
        onSeries = onSeries,
        onNetworkRecording = onNetworkRecording,
        onEvent = onEvent
      )
    }
  
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TvSeriesDetailsPageDataQuery.Node) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.typenameValue)
      // Fragment fields are written with no name of their own, so they merge into the object that
      // already holds __typename. Null fragments write nothing.
      if(value.vodFolderValue != null) {
        CardAdapter.toJson(writer, customScalarAdapters, value.vodFolderValue)
      }
      if(value.vodAssetValue != null) {
        VodItemAdapter.toJson(writer, customScalarAdapters, value.vodAssetValue)
      }
      if(value.vodProductValue != null) {
        ProductCardAdapter.toJson(writer, customScalarAdapters, value.vodProductValue)
      }
      if(value.vodSeriesValue != null) {
        SeriesAdapter3.toJson(writer, customScalarAdapters, value.vodSeriesValue)
      }
      if(value.seriesValue != null) {
        SeriesAdapter.toJson(writer, customScalarAdapters, value.seriesValue)
      }
      if(value.networkRecordingValue != null) {
        RecordingAdapter.toJson(writer, customScalarAdapters, value.networkRecordingValue)
      }
      if(value.eventValue != null) {
        ProgramAdapter2.toJson(writer, customScalarAdapters, value.eventValue)
      }
    }
  }

  /**
   * Reads and writes Metadata3. It is shaped like EventMetadata but adds a nullable year and uses
   * its own nested types.
   */
  object EpisodeAdapter : Adapter<TvSeriesDetailsPageDataQuery.Metadata3> {
    private val RESPONSE_NAMES = listOf<String>("id","year","fullDescription","seriesInfo","episodeInfo","genre")
  
  
    val responseNames: List<String>
      get() = RESPONSE_NAMES
  
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TvSeriesDetailsPageDataQuery.Metadata3 {
      var id: String? = null
      var year: Int? = null
      var fullDescription: String? = null
      var seriesInfo: TvSeriesDetailsPageDataQuery.SeriesInfo3? = null
      var episodeInfo: TvSeriesDetailsPageDataQuery.EpisodeInfo? = null
      var genre: TvSeriesDetailsPageDataQuery.Genre? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // As in AssetAdapter, id is required and checked with !! when the object is built.
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // year is nullable, so an absent or null value stays null rather than defaulting to 0.
          1 -> year = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> fullDescription = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> seriesInfo = TitleResultAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          4 -> episodeInfo = EpisodeSummaryAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          5 -> genre = TitleOnlyAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Throws NullPointerException if "id" never appeared in the object.
      return TvSeriesDetailsPageDataQuery.Metadata3(
        id = id!!,
        year = year,
        fullDescription = fullDescription,
        seriesInfo = seriesInfo,
        episodeInfo = episodeInfo,
        genre = genre
      )
    }
  
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TvSeriesDetailsPageDataQuery.Metadata3) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.idValue)
      writer.name("year")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.yearValue)
      writer.name("fullDescription")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.fullDescriptionValue)
      writer.name("seriesInfo")
      TitleResultAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.seriesInfoValue)
      writer.name("episodeInfo")
      EpisodeSummaryAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.episodeInfoValue)
      writer.name("genre")
      TitleOnlyAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.genreValue)
    }
  }

  /**
   * Metadata2 has no id, so every field is optional. An empty object yields an instance with all
   * four fields null.
   */
  object SeriesInfoAdapter : Adapter<TvSeriesDetailsPageDataQuery.Metadata2> {
    private val RESPONSE_NAMES = listOf<String>("fullDescription","genre","episodeInfo","seriesInfo")
  
  
    val responseNames: List<String>
      get() = RESPONSE_NAMES
  
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TvSeriesDetailsPageDataQuery.Metadata2 {
      var fullDescription: String? = null
      var genre: TvSeriesDetailsPageDataQuery.Genre2? = null
      var episodeInfo: TvSeriesDetailsPageDataQuery.EpisodeInfo1? = null
      var seriesInfo: TvSeriesDetailsPageDataQuery.SeriesInfo2? = null
      while(true) {
        // Indexes 0..3 follow RESPONSE_NAMES. fullDescription is first here, unlike the other
        // adapters.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> fullDescription = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> genre = TitleWrapperAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          2 -> episodeInfo = EpisodeInfoAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          3 -> seriesInfo = TitleInfoAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return TvSeriesDetailsPageDataQuery.Metadata2(
        fullDescription = fullDescription,
        genre = genre,
        episodeInfo = episodeInfo,
        seriesInfo = seriesInfo
      )
    }
  
    /**
     * Writes all four names even when values are null, so the output always has the same keys.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TvSeriesDetailsPageDataQuery.Metadata2) {
      writer.name("fullDescription")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.fullDescriptionValue)
      writer.name("genre")
      TitleWrapperAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.genreValue)
      writer.name("episodeInfo")
      EpisodeInfoAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.episodeInfoValue)
      writer.name("seriesInfo")
      TitleInfoAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.seriesInfoValue)
    }
  }
}
