/*
 * Builds, once at class initialization, Apollo's compiled description of a content-folder GraphQL
 * query. The description covers which fields are requested, each field's scalar or object type and
 * nullability, aliases, arguments bound to operation variables, and type-conditioned fragments for
 * each kind of folder item. The static block assigns the leaf lists first and passes each into the
 * field that nests it, ending at the root contentFolder field. The lists are shared static state
 * that is never reassigned after initialization. The only public way in is
 * getContentFolderSelections on INSTANCE, which hands back the root list.
 */
package app.graphql;

import androidx.annotation.NonNull;
import app.graphql.types.BooleanType;
import app.graphql.types.BookmarkType;
import app.graphql.types.ChannelType;
import app.graphql.types.ContentFolderContentItemsConnectionType;
import app.graphql.types.ContentFolderKind;
import app.graphql.types.ContentFolderType;
import app.graphql.types.ContentItemType;
import app.graphql.types.DateType;
import app.graphql.types.EdgeType;
import app.graphql.types.EpisodeInfoType;
import app.graphql.types.EventEntitlementsType;
import app.graphql.types.EventType;
import app.graphql.types.GenreType;
import app.graphql.types.IdScalarType;
import app.graphql.types.ImageType;
import app.graphql.types.IntType;
import app.graphql.types.MetadataType;
import app.graphql.types.PageInfoType;
import app.graphql.types.ParentalRatingType;
import app.graphql.types.PersonalEventInfoType;
import app.graphql.types.PersonalProductInfoType;
import app.graphql.types.PersonalRecordingInfoType;
import app.graphql.types.PersonalVODInfoType;
import app.graphql.types.RecordingStatus;
import app.graphql.types.RecordingType;
import app.graphql.types.SeasonInfoType;
import app.graphql.types.SeriesInfoType;
import app.graphql.types.StringType;
import app.graphql.types.VodAssetEntitlementCatalogType;
import app.graphql.types.VodAssetEntitlementType;
import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledVariable;
import java.util.List;
import kotlin.collections.CollectionsKt;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledListType;

/**
 * Compiled selection sets of the content folder query, built bottom-up so that
 * every nested selection list exists before the field that uses it.
 */
public final class SelectionSets
{
	/**
	 * Singleton handle for callers. Its initializer runs before the static block because static
	 * initializers run in textual order. That is harmless here because the constructor touches
	 * none of the lists and the getter reads the static field only when it is called.
	 */
	@NonNull public static final SelectionSets INSTANCE = new SelectionSets();

	/**
	 * Each field below holds one nested selection list. Each list is passed to exactly one parent
	 * field in the static block, so editing one list changes only that parent's part of the query,
	 * even where two lists hold identical fields.
	 */
	@NonNull
	private static final List<CompiledSelection> pageInfoSelections;
	/**
	 * Holds only a nullable url. It is the thumbnail body of the VODFolder fragment; the sibling
	 * url-only lists below serve other thumbnail and logo fields in the same way.
	 */
	@NonNull
	private static final List<CompiledSelection> urlSelections;
	/**
	 * Parental rating body for VODFolder. The same rank, adult and id trio, all non-null, recurs
	 * in the other ranked lists, one per fragment.
	 */
	@NonNull
	private static final List<CompiledSelection> rankedTileSelections;
	@NonNull
	private static final List<CompiledSelection> folderSelections;
	@NonNull
	private static final List<CompiledSelection> thumbnailUrlSelections;
	@NonNull
	private static final List<CompiledSelection> rankedAssetSelections;
	@NonNull
	private static final List<CompiledSelection> playbackSelections;
	/**
	 * Wraps playbackSelections inside the items list of the VOD asset entitlements.
	 */
	@NonNull
	private static final List<CompiledSelection> itemsSelections;
	@NonNull
	private static final List<CompiledSelection> idTitleSelections;
	@NonNull
	private static final List<CompiledSelection> episodeSelections;
	@NonNull
	private static final List<CompiledSelection> titleSelections;
	@NonNull
	private static final List<CompiledSelection> seriesSelections;
	@NonNull
	private static final List<CompiledSelection> positionSelections;
	@NonNull
	private static final List<CompiledSelection> bookmarkSelections;
	@NonNull
	private static final List<CompiledSelection> assetSelections;
	@NonNull
	private static final List<CompiledSelection> channelUrlSelections;
	@NonNull
	private static final List<CompiledSelection> rankedSeriesSelections;
	@NonNull
	private static final List<CompiledSelection> favouritedSelections;
	@NonNull
	private static final List<CompiledSelection> productSelections;
	@NonNull
	private static final List<CompiledSelection> episodeCountSelections;
	@NonNull
	private static final List<CompiledSelection> rankedSeasonSelections;
	@NonNull
	private static final List<CompiledSelection> folderUrlSelections;
	/**
	 * Body of the VODSeries fragment, distinct from seriesContentSelections, which serves the
	 * Series fragment.
	 */
	@NonNull
	private static final List<CompiledSelection> vodSeriesSelections;
	@NonNull
	private static final List<CompiledSelection> contentKindSelections;
	@NonNull
	private static final List<CompiledSelection> seasonThumbnailUrlSelections;
	@NonNull
	private static final List<CompiledSelection> rankedChannelSelections;
	@NonNull
	private static final List<CompiledSelection> logoUrlSelections;
	@NonNull
	private static final List<CompiledSelection> channelLogoSelections;
	@NonNull
	private static final List<CompiledSelection> seriesContentSelections;
	@NonNull
	private static final List<CompiledSelection> bookmarkPositionSelections;
	@NonNull
	private static final List<CompiledSelection> personalRecordingSelections;
	@NonNull
	private static final List<CompiledSelection> liveUrlSelections;
	@NonNull
	private static final List<CompiledSelection> channelLogoListSelections;
	@NonNull
	private static final List<CompiledSelection> eventUrlSelections;
	@NonNull
	private static final List<CompiledSelection> rankedEventSelections;
	@NonNull
	private static final List<CompiledSelection> eventSelections;
	@NonNull
	private static final List<CompiledSelection> eventsListSelections;
	@NonNull
	private static final List<CompiledSelection> recordingUrlSelections;
	@NonNull
	private static final List<CompiledSelection> recordingPositionSelections;
	@NonNull
	private static final List<CompiledSelection> networkRecordingSelections;
	@NonNull
	private static final List<CompiledSelection> recordingTypenameSelections;
	@NonNull
	private static final List<CompiledSelection> recordingsSelections;
	@NonNull
	private static final List<CompiledSelection> rankedRecordingSelections;
	@NonNull
	private static final List<CompiledSelection> catchupUrlSelections;
	@NonNull
	private static final List<CompiledSelection> channelLogoShortSelections;
	@NonNull
	private static final List<CompiledSelection> catchupSelections;
	@NonNull
	private static final List<CompiledSelection> eventListSelections;
	/**
	 * Per-node body: __typename plus one fragment per concrete item type. The edge and connection
	 * lists are built on top of it.
	 */
	@NonNull
	private static final List<CompiledSelection> nodeSelections;
	@NonNull
	private static final List<CompiledSelection> edgeSelections;
	@NonNull
	private static final List<CompiledSelection> connectionSelections;
	@NonNull
	private static final List<CompiledSelection> itemsFolderSelections;
	/**
	 * Root list returned by the getter, holding the single contentFolder field.
	 */
	@NonNull
	private static final List<CompiledSelection> contentFolderSelections;

	/**
	 * Private so that INSTANCE is the only object of this class.
	 */
	private SelectionSets()
	{
	}

	/**
	 * Returns the root selection list built in the static block. Every call gives back the same
	 * list object.
	 */
	@NonNull
	public final List<CompiledSelection> getContentFolderSelections()
	{
		return contentFolderSelections;
	}

	/**
	 * Blank static finals must be definitely assigned before they are read by simple name. Moving
	 * a line so that it uses a list before that list's assignment therefore fails to compile
	 * rather than yielding a null selection.
	 */
	static
	{
		// Paging state of the items connection. Both has-page flags are wrapped in
		// CompiledNotNullType, while startCursor and endCursor are nullable strings, so readers of
		// the cursors must allow null.
		pageInfoSelections = CollectionsKt.listOf(new CompiledField[] {new CompiledField.Builder("hasNextPage", new CompiledNotNullType(BooleanType.Companion.getType())).build(), new CompiledField.Builder("hasPreviousPage", new CompiledNotNullType(BooleanType.Companion.getType())).build(), new CompiledField.Builder("startCursor", StringType.Companion.getType()).build(), new CompiledField.Builder("endCursor", StringType.Companion.getType()).build()});
		urlSelections = CollectionsKt.listOf(new CompiledField.Builder("url", StringType.Companion.getType()).build());
		rankedTileSelections = CollectionsKt.listOf(new CompiledField[] {new CompiledField.Builder("rank", new CompiledNotNullType(IntType.Companion.getType())).build(), new CompiledField.Builder("adult", new CompiledNotNullType(BooleanType.Companion.getType())).build(), new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build()});
		// VODFolder fragment body. The thumbnail is nullable and takes its height argument from
		// the thumbnailHeight variable, the same variable every thumbnail field in this query
		// uses. parentalRating is non-null and selects the ranked trio.
		folderSelections = CollectionsKt.listOf(new CompiledField[] {new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build(), new CompiledField.Builder("title", new CompiledNotNullType(StringType.Companion.getType())).build(), new CompiledField.Builder("thumbnail", ImageType.Companion.getType()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder("height", new CompiledVariable("thumbnailHeight")).build())).selections(urlSelections).build(), new CompiledField.Builder("parentalRating", new CompiledNotNullType(ParentalRatingType.Companion.getType())).selections(rankedTileSelections).build()});
		// Thumbnail body for the VODAsset fragment.
		thumbnailUrlSelections = CollectionsKt.listOf(new CompiledField.Builder("url", StringType.Companion.getType()).build());
		rankedAssetSelections = CollectionsKt.listOf(new CompiledField[] {new CompiledField.Builder("rank", new CompiledNotNullType(IntType.Companion.getType())).build(), new CompiledField.Builder("adult", new CompiledNotNullType(BooleanType.Companion.getType())).build(), new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build()});
		// Entitlement item fields: playbackAvailableUntil is a nullable date, while the playback
		// flag is non-null.
		playbackSelections = CollectionsKt.listOf(new CompiledField[] {new CompiledField.Builder("playbackAvailableUntil", DateType.Companion.getType()).build(), new CompiledField.Builder("playback", new CompiledNotNullType(BooleanType.Companion.getType())).build()});
		// The element type is not wrapped in CompiledNotNullType, so items is a non-null list of
		// nullable entries, the GraphQL shape [T]! rather than [T!]!.
		itemsSelections = CollectionsKt.listOf(new CompiledField.Builder("items", new CompiledNotNullType(new CompiledListType(VodAssetEntitlementType.Companion.getType()))).selections(playbackSelections).build());
		// Selection for seriesInfo, where id is non-null but title may be null.
		idTitleSelections = CollectionsKt.listOf(new CompiledField[] {new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build(), new CompiledField.Builder("title", StringType.Companion.getType()).build()});
		// Episode info: number, season and title are all nullable, so an asset outside a series
		// can carry nulls in each.
		episodeSelections = CollectionsKt.listOf(new CompiledField[] {new CompiledField.Builder("number", IntType.Companion.getType()).build(), new CompiledField.Builder("season", IntType.Companion.getType()).build(), new CompiledField.Builder("title", StringType.Companion.getType()).build()});
		// Genre body. Here title is non-null, unlike the nullable title inside idTitleSelections.
		titleSelections = CollectionsKt.listOf(new CompiledField.Builder("title", new CompiledNotNullType(StringType.Companion.getType())).build());
		// Metadata body of a VOD asset: only id is non-null. seriesInfo, episodeInfo and genre are
		// nullable objects, each with its own sub-selection from the three lists above.
		seriesSelections = CollectionsKt.listOf(new CompiledField[] {new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build(), new CompiledField.Builder("year", IntType.Companion.getType()).build(), new CompiledField.Builder("fullDescription", StringType.Companion.getType()).build(), new CompiledField.Builder("seriesInfo", SeriesInfoType.Companion.getType()).selections(idTitleSelections).build(), new CompiledField.Builder("episodeInfo", EpisodeInfoType.Companion.getType()).selections(episodeSelections).build(), new CompiledField.Builder("genre", GenreType.Companion.getType()).selections(titleSelections).build()});
		positionSelections = CollectionsKt.listOf(new CompiledField.Builder("position", new CompiledNotNullType(IntType.Companion.getType())).build());
		// The bookmark object is nullable but its position is non-null, so a missing bookmark
		// arrives as a null object rather than as a null position. favourited is non-null.
		bookmarkSelections = CollectionsKt.listOf(new CompiledField[] {new CompiledField.Builder("bookmark", BookmarkType.Companion.getType()).selections(positionSelections).build(), new CompiledField.Builder("favourited", new CompiledNotNullType(BooleanType.Companion.getType())).build()});
		// VODAsset fragment body. entitlements is aliased vodAssetEntitlements, so the response
		// carries it under that key and parsing code must read the alias, not the schema name.
		// personalInfo passes the profileId variable, so bookmark and favourite state are fetched
		// for one profile.
		assetSelections = CollectionsKt.listOf(new CompiledField[] {new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build(), new CompiledField.Builder("title", new CompiledNotNullType(StringType.Companion.getType())).build(), new CompiledField.Builder("duration", new CompiledNotNullType(IntType.Companion.getType())).build(), new CompiledField.Builder("thumbnail", ImageType.Companion.getType()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder("height", new CompiledVariable("thumbnailHeight")).build())).selections(thumbnailUrlSelections).build(), new CompiledField.Builder("parentalRating", new CompiledNotNullType(ParentalRatingType.Companion.getType())).selections(rankedAssetSelections).build(), new CompiledField.Builder("entitlements", new CompiledNotNullType(VodAssetEntitlementCatalogType.Companion.getType())).alias("vodAssetEntitlements").selections(itemsSelections).build(), new CompiledField.Builder("metadata", new CompiledNotNullType(MetadataType.Companion.getType())).selections(seriesSelections).build(), new CompiledField.Builder("personalInfo", PersonalVODInfoType.Companion.getType()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder("profileId", new CompiledVariable("profileId")).build())).selections(bookmarkSelections).build()});
		// Thumbnail body used by the VODProduct fragment.
		channelUrlSelections = CollectionsKt.listOf(new CompiledField.Builder("url", StringType.Companion.getType()).build());
		rankedSeriesSelections = CollectionsKt.listOf(new CompiledField[] {new CompiledField.Builder("rank", new CompiledNotNullType(IntType.Companion.getType())).build(), new CompiledField.Builder("adult", new CompiledNotNullType(BooleanType.Companion.getType())).build(), new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build()});
		// Product personal info selects only the favourited flag, with no bookmark.
		favouritedSelections = CollectionsKt.listOf(new CompiledField.Builder("favourited", new CompiledNotNullType(BooleanType.Companion.getType())).build());
		// VODProduct fragment body. Its parentalRating is nullable, unlike the non-null one in the
		// sibling fragments, and it is aliased productParentalRating, so its response key differs
		// from theirs. personalInfo again takes profileId.
		productSelections = CollectionsKt.listOf(new CompiledField[] {new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build(), new CompiledField.Builder("title", new CompiledNotNullType(StringType.Companion.getType())).build(), new CompiledField.Builder("thumbnail", ImageType.Companion.getType()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder("height", new CompiledVariable("thumbnailHeight")).build())).selections(channelUrlSelections).build(), new CompiledField.Builder("parentalRating", ParentalRatingType.Companion.getType()).alias("productParentalRating").selections(rankedSeriesSelections).build(), new CompiledField.Builder("personalInfo", PersonalProductInfoType.Companion.getType()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder("profileId", new CompiledVariable("profileId")).build())).selections(favouritedSelections).build()});
		// Per-season entry of a VOD series: both episodeCount and number are nullable.
		episodeCountSelections = CollectionsKt.listOf(new CompiledField[] {new CompiledField.Builder("episodeCount", IntType.Companion.getType()).build(), new CompiledField.Builder("number", IntType.Companion.getType()).build()});
		rankedSeasonSelections = CollectionsKt.listOf(new CompiledField[] {new CompiledField.Builder("rank", new CompiledNotNullType(IntType.Companion.getType())).build(), new CompiledField.Builder("adult", new CompiledNotNullType(BooleanType.Companion.getType())).build(), new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build()});
		folderUrlSelections = CollectionsKt.listOf(new CompiledField.Builder("url", StringType.Companion.getType()).build());
		// VODSeries fragment body. The top-level episodeCount is non-null, while seasonInfos is a
		// nullable list of nullable entries. For example, a series with no season data may return
		// null there while episodeCount is still an integer.
		vodSeriesSelections = CollectionsKt.listOf(new CompiledField[] {new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build(), new CompiledField.Builder("title", new CompiledNotNullType(StringType.Companion.getType())).build(), new CompiledField.Builder("episodeCount", new CompiledNotNullType(IntType.Companion.getType())).build(), new CompiledField.Builder("seasonInfos", new CompiledListType(SeasonInfoType.Companion.getType())).selections(episodeCountSelections).build(), new CompiledField.Builder("parentalRating", new CompiledNotNullType(ParentalRatingType.Companion.getType())).selections(rankedSeasonSelections).build(), new CompiledField.Builder("thumbnail", ImageType.Companion.getType()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder("height", new CompiledVariable("thumbnailHeight")).build())).selections(folderUrlSelections).build()});
		// Selects the non-null kind enum of the folder a Series item points to.
		contentKindSelections = CollectionsKt.listOf(new CompiledField.Builder("kind", new CompiledNotNullType(ContentFolderKind.Companion.getType())).build());
		seasonThumbnailUrlSelections = CollectionsKt.listOf(new CompiledField.Builder("url", StringType.Companion.getType()).build());
		rankedChannelSelections = CollectionsKt.listOf(new CompiledField[] {new CompiledField.Builder("rank", new CompiledNotNullType(IntType.Companion.getType())).build(), new CompiledField.Builder("adult", new CompiledNotNullType(BooleanType.Companion.getType())).build(), new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build()});
		logoUrlSelections = CollectionsKt.listOf(new CompiledField.Builder("url", StringType.Companion.getType()).build());
		// Channel logo with three arguments, flavour, height and width, each bound to its own
		// operation variable.
		channelLogoSelections = CollectionsKt.listOf(new CompiledField.Builder("logo", ImageType.Companion.getType()).arguments(CollectionsKt.listOf(new CompiledArgument[] {new CompiledArgument.Builder("flavour", new CompiledVariable("channelLogoFlavour")).build(), new CompiledArgument.Builder("height", new CompiledVariable("channelLogoHeight")).build(), new CompiledArgument.Builder("width", new CompiledVariable("channelLogoWidth")).build()})).selections(logoUrlSelections).build());
		// Series fragment body. content is a non-null folder reduced to its kind. channel is
		// nullable and, when present, selects the three-argument logo.
		seriesContentSelections = CollectionsKt.listOf(new CompiledField[] {new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build(), new CompiledField.Builder("title", new CompiledNotNullType(StringType.Companion.getType())).build(), new CompiledField.Builder("subtitle", StringType.Companion.getType()).build(), new CompiledField.Builder("episodeCount", new CompiledNotNullType(IntType.Companion.getType())).build(), new CompiledField.Builder("content", new CompiledNotNullType(ContentFolderType.Companion.getType())).selections(contentKindSelections).build(), new CompiledField.Builder("thumbnail", ImageType.Companion.getType()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder("height", new CompiledVariable("thumbnailHeight")).build())).selections(seasonThumbnailUrlSelections).build(), new CompiledField.Builder("parentalRating", new CompiledNotNullType(ParentalRatingType.Companion.getType())).selections(rankedChannelSelections).build(), new CompiledField.Builder("channel", ChannelType.Companion.getType()).selections(channelLogoSelections).build()});
		bookmarkPositionSelections = CollectionsKt.listOf(new CompiledField.Builder("position", new CompiledNotNullType(IntType.Companion.getType())).build());
		personalRecordingSelections = CollectionsKt.listOf(new CompiledField[] {new CompiledField.Builder("bookmark", BookmarkType.Companion.getType()).selections(bookmarkPositionSelections).build(), new CompiledField.Builder("favourited", new CompiledNotNullType(BooleanType.Companion.getType())).build()});
		// Logo url body for the channel of a NetworkRecording node.
		liveUrlSelections = CollectionsKt.listOf(new CompiledField.Builder("url", StringType.Companion.getType()).build());
      // Channel of a NetworkRecording node. Unlike channelLogoSelections it also selects the
      // channel id, with the same three logo arguments.
      channelLogoListSelections = CollectionsKt.listOf(new CompiledField[] {new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build(), new CompiledField.Builder("logo", ImageType.Companion.getType()).arguments(CollectionsKt.listOf(new CompiledArgument[] {new CompiledArgument.Builder("flavour", new CompiledVariable("channelLogoFlavour")).build(), new CompiledArgument.Builder("height", new CompiledVariable("channelLogoHeight")).build(), new CompiledArgument.Builder("width", new CompiledVariable("channelLogoWidth")).build()})).selections(liveUrlSelections).build()});
		eventUrlSelections = CollectionsKt.listOf(new CompiledField.Builder("url", StringType.Companion.getType()).build());
		rankedEventSelections = CollectionsKt.listOf(new CompiledField[] {new CompiledField.Builder("rank", new CompiledNotNullType(IntType.Companion.getType())).build(), new CompiledField.Builder("adult", new CompiledNotNullType(BooleanType.Companion.getType())).build(), new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build()});
		// Event selected under a NetworkRecording node: start and end are non-null dates, while
		// the two startOverTV times are nullable integers.
		eventSelections = CollectionsKt.listOf(new CompiledField[] {new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build(), new CompiledField.Builder("title", new CompiledNotNullType(StringType.Companion.getType())).build(), new CompiledField.Builder("start", new CompiledNotNullType(DateType.Companion.getType())).build(), new CompiledField.Builder("end", new CompiledNotNullType(DateType.Companion.getType())).build(), new CompiledField.Builder("startOverTVBeforeTime", IntType.Companion.getType()).build(), new CompiledField.Builder("startOverTVAfterTime", IntType.Companion.getType()).build(), new CompiledField.Builder("thumbnail", ImageType.Companion.getType()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder("height", new CompiledVariable("thumbnailHeight")).build())).selections(eventUrlSelections).build(), new CompiledField.Builder("parentalRating", new CompiledNotNullType(ParentalRatingType.Companion.getType())).selections(rankedEventSelections).build()});
      // NetworkRecording fragment body for a folder node. personalInfo is non-null here and
      // aliased personalRecordingInfo, keeping its key apart from the personalInfo and
      // personalEventInfo keys of the other fragments. The event field is non-null and carries the
      // event body above.
      eventsListSelections = CollectionsKt.listOf(new CompiledField[] {new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build(), new CompiledField.Builder("start", new CompiledNotNullType(DateType.Companion.getType())).build(), new CompiledField.Builder("end", new CompiledNotNullType(DateType.Companion.getType())).build(), new CompiledField.Builder("status", new CompiledNotNullType(RecordingStatus.Companion.getType())).build(), new CompiledField.Builder("personalInfo", new CompiledNotNullType(PersonalRecordingInfoType.Companion.getType())).alias("personalRecordingInfo").arguments(CollectionsKt.listOf(new CompiledArgument.Builder("profileId", new CompiledVariable("profileId")).build())).selections(personalRecordingSelections).build(), new CompiledField.Builder("channel", ChannelType.Companion.getType()).selections(channelLogoListSelections).build(), new CompiledField.Builder("event", new CompiledNotNullType(EventType.Companion.getType())).selections(eventSelections).build()});
      // Thumbnail url body used by the Event fragment.
      recordingUrlSelections = CollectionsKt.listOf(new CompiledField.Builder("url", StringType.Companion.getType()).build());
		// Position of the bookmark inside an event's personal info.
		recordingPositionSelections = CollectionsKt.listOf(new CompiledField.Builder("position", new CompiledNotNullType(IntType.Companion.getType())).build());
		// Fields read from each recording of an event: id, status, start and end, all non-null.
		networkRecordingSelections = CollectionsKt.listOf(new CompiledField[] {new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build(), new CompiledField.Builder("status", new CompiledNotNullType(RecordingStatus.Companion.getType())).build(), new CompiledField.Builder("start", new CompiledNotNullType(DateType.Companion.getType())).build(), new CompiledField.Builder("end", new CompiledNotNullType(DateType.Companion.getType())).build()});
		// __typename is listed beside the fragment so the runtime can tell each recording's
		// concrete type. The fragment's fields apply only to elements typed NetworkRecording; any
		// other element carries __typename alone.
		recordingTypenameSelections = CollectionsKt.listOf(new CompiledSelection[] {new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType())).build(), new CompiledFragment.Builder("NetworkRecording", CollectionsKt.listOf("NetworkRecording")).selections(networkRecordingSelections).build()});
		// The recordings argument kindFilter is the literal NETWORK rather than a variable, so
		// this filter is fixed in the query text. Both the list and its elements are nullable.
		recordingsSelections = CollectionsKt.listOf(new CompiledField[] {new CompiledField.Builder("bookmark", BookmarkType.Companion.getType()).selections(recordingPositionSelections).build(), new CompiledField.Builder("favourited", new CompiledNotNullType(BooleanType.Companion.getType())).build(), new CompiledField.Builder("recordings", new CompiledListType(RecordingType.Companion.getType())).arguments(CollectionsKt.listOf(new CompiledArgument.Builder("kindFilter", "NETWORK").build())).selections(recordingTypenameSelections).build()});
		// Parental rating body for the Event fragment.
		rankedRecordingSelections = CollectionsKt.listOf(new CompiledField[] {new CompiledField.Builder("rank", new CompiledNotNullType(IntType.Companion.getType())).build(), new CompiledField.Builder("adult", new CompiledNotNullType(BooleanType.Companion.getType())).build(), new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build()});
		catchupUrlSelections = CollectionsKt.listOf(new CompiledField.Builder("url", StringType.Companion.getType()).build());
		// Channel logo for Event nodes. It passes only height and width and, unlike the other two
		// logo selections, no flavour.
		channelLogoShortSelections = CollectionsKt.listOf(new CompiledField.Builder("logo", ImageType.Companion.getType()).arguments(CollectionsKt.listOf(new CompiledArgument[] {new CompiledArgument.Builder("height", new CompiledVariable("channelLogoHeight")).build(), new CompiledArgument.Builder("width", new CompiledVariable("channelLogoWidth")).build()})).selections(catchupUrlSelections).build());
		// Entitlement flags of an event: catchupTV, catchupTVAvailableUntil and restartTV are all
		// non-null inside a nullable entitlements object.
		catchupSelections = CollectionsKt.listOf(new CompiledField[] {new CompiledField.Builder("catchupTV", new CompiledNotNullType(BooleanType.Companion.getType())).build(), new CompiledField.Builder("catchupTVAvailableUntil", new CompiledNotNullType(DateType.Companion.getType())).build(), new CompiledField.Builder("restartTV", new CompiledNotNullType(BooleanType.Companion.getType())).build()});
		// Event fragment body. personalInfo is aliased personalEventInfo and brings bookmark,
		// favourite and network recordings for the profileId profile. entitlements is nullable
		// here, while the VODAsset one is non-null and aliased. channel uses the logo variant
		// without flavour.
		eventListSelections = CollectionsKt.listOf(new CompiledField[] {new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build(), new CompiledField.Builder("title", new CompiledNotNullType(StringType.Companion.getType())).build(), new CompiledField.Builder("start", new CompiledNotNullType(DateType.Companion.getType())).build(), new CompiledField.Builder("end", new CompiledNotNullType(DateType.Companion.getType())).build(), new CompiledField.Builder("startOverTVBeforeTime", IntType.Companion.getType()).build(), new CompiledField.Builder("startOverTVAfterTime", IntType.Companion.getType()).build(), new CompiledField.Builder("thumbnail", ImageType.Companion.getType()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder("height", new CompiledVariable("thumbnailHeight")).build())).selections(recordingUrlSelections).build(), new CompiledField.Builder("personalInfo", PersonalEventInfoType.Companion.getType()).alias("personalEventInfo").arguments(CollectionsKt.listOf(new CompiledArgument.Builder("profileId", new CompiledVariable("profileId")).build())).selections(recordingsSelections).build(), new CompiledField.Builder("parentalRating", new CompiledNotNullType(ParentalRatingType.Companion.getType())).selections(rankedRecordingSelections).build(), new CompiledField.Builder("channel", ChannelType.Companion.getType()).selections(channelLogoShortSelections).build(), new CompiledField.Builder("entitlements", EventEntitlementsType.Companion.getType()).selections(catchupSelections).build()});
		// Node body: __typename plus seven type-conditioned fragments, one each for VODFolder,
		// VODAsset, VODProduct, VODSeries, Series, NetworkRecording and Event. A node whose type
		// matches none of them comes back with only __typename.
		nodeSelections = CollectionsKt.listOf(new CompiledSelection[] {new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType())).build(), new CompiledFragment.Builder("VODFolder", CollectionsKt.listOf("VODFolder")).selections(folderSelections).build(), new CompiledFragment.Builder("VODAsset", CollectionsKt.listOf("VODAsset")).selections(assetSelections).build(), new CompiledFragment.Builder("VODProduct", CollectionsKt.listOf("VODProduct")).selections(productSelections).build(), new CompiledFragment.Builder("VODSeries", CollectionsKt.listOf("VODSeries")).selections(vodSeriesSelections).build(), new CompiledFragment.Builder("Series", CollectionsKt.listOf("Series")).selections(seriesContentSelections).build(), new CompiledFragment.Builder("NetworkRecording", CollectionsKt.listOf("NetworkRecording")).selections(eventsListSelections).build(), new CompiledFragment.Builder("Event", CollectionsKt.listOf("Event")).selections(eventListSelections).build()});
		// Each edge has a non-null cursor and a non-null node, the node shaped by the fragments
		// above.
		edgeSelections = CollectionsKt.listOf(new CompiledField[] {new CompiledField.Builder("cursor", new CompiledNotNullType(StringType.Companion.getType())).build(), new CompiledField.Builder("node", new CompiledNotNullType(ContentItemType.Companion.getType())).selections(nodeSelections).build()});
		// Connection body: totalCount is nullable, pageInfo is non-null, and edges is a non-null
		// list of nullable edges.
		connectionSelections = CollectionsKt.listOf(new CompiledField[] {new CompiledField.Builder("totalCount", IntType.Companion.getType()).build(), new CompiledField.Builder("pageInfo", new CompiledNotNullType(PageInfoType.Companion.getType())).selections(pageInfoSelections).build(), new CompiledField.Builder("edges", new CompiledNotNullType(new CompiledListType(EdgeType.Companion.getType()))).selections(edgeSelections).build()});
		// The folder's items field is aliased firstItems and paged by two variables: first takes
		// firstItems and after takes itemsAfterCursor. For example, firstItems set to 20 and
		// itemsAfterCursor left null asks for the first 20 items in the usual cursor pattern.
		// Passing the returned pageInfo endCursor as itemsAfterCursor then asks for the next 20.
		// __typename is selected at folder level as well.
		itemsFolderSelections = CollectionsKt.listOf(new CompiledField[] {new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build(), new CompiledField.Builder("title", new CompiledNotNullType(StringType.Companion.getType())).build(), new CompiledField.Builder("items", ContentFolderContentItemsConnectionType.Companion.getType()).alias("firstItems").arguments(CollectionsKt.listOf(new CompiledArgument[] {new CompiledArgument.Builder("after", new CompiledVariable("itemsAfterCursor")).build(), new CompiledArgument.Builder("first", new CompiledVariable("firstItems")).build()})).selections(connectionSelections).build(), new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType())).build()});
		// Root selection: a nullable contentFolder looked up by the id variable. It nests
		// everything above and is the list the getter returns.
		contentFolderSelections = CollectionsKt.listOf(new CompiledField.Builder("contentFolder", ContentFolderType.Companion.getType()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder("id", new CompiledVariable("id")).build())).selections(itemsFolderSelections).build());
	}
}
