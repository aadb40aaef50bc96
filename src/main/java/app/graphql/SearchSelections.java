/*
 * Builds, once when the class loads, the tree of field selections that the Apollo runtime walks
 * when it reads a search response. The root search field takes context, filter and keyword and
 * returns a list of folders paged by cursor, and each folder carries its own page of content
 * items. The static block assembles the tree bottom-up, leaf lists first, so every nested
 * selections call receives a list that already exists. Each content item node is matched by its
 * __typename against seven fragments. The only way in is getSearchFields on INSTANCE, and every
 * list is fixed after initialisation and shared by all callers.
 */
package app.graphql;

import androidx.annotation.NonNull;
import app.graphql.types.BookmarkType;
import app.graphql.types.BooleanType;
import app.graphql.types.ChannelType;
import app.graphql.types.ContentFolderContentItemsConnectionType;
import app.graphql.types.ContentFolderKind;
import app.graphql.types.ContentFolderListContentFoldersEdgeType;
import app.graphql.types.ContentFolderListConnection;
import app.graphql.types.ContentFolderListType;
import app.graphql.types.ContentFolderType;
import app.graphql.types.ContentItemType;
import app.graphql.types.DateType;
import app.graphql.types.EdgeType;
import app.graphql.types.EpisodeInfoType;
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
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledVariable;

import java.util.List;

import kotlin.collections.CollectionsKt;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledListType;

/**
 * Compiled selection sets of the search query, from the innermost fields up to the root "search" field.
 */
public final class SearchSelections {

	/**
	 * Single shared instance; the lists it exposes are static, so every caller reads the same
	 * tree.
	 */
	@NonNull
	public static final SearchSelections INSTANCE = new SearchSelections();

	/**
	 * Paging info for the folder list, nested by pageConnectionFields.
	 */
	@NonNull
	private static final List<CompiledSelection> pageInfo;

	/**
	 * Paging info for one folder's item page, nested by connectionFields.
	 */
	@NonNull
	private static final List<CompiledSelection> pageInfoAlt;

	/**
	 * Thumbnail url of the VODFolder fragment.
	 */
	@NonNull
	private static final List<CompiledSelection> thumbnailUrl;

	/**
	 * Rating fields of the VODFolder fragment.
	 */
	@NonNull
	private static final List<CompiledSelection> rankAdultIdFields;

	/**
	 * Fields read when a content item's __typename is VODFolder.
	 */
	@NonNull
	private static final List<CompiledSelection> vodFolderFields;

	/**
	 * Thumbnail url of the VODAsset fragment.
	 */
	@NonNull
	private static final List<CompiledSelection> imageUrlFields;

	/**
	 * Rating fields of the VODAsset fragment.
	 */
	@NonNull
	private static final List<CompiledSelection> rankAdultIdAlt;

	/**
	 * Per-entitlement fields inside a VODAsset's entitlement list.
	 */
	@NonNull
	private static final List<CompiledSelection> playbackFields;

	/**
	 * Entitlement list wrapper read under the vodAssetEntitlements alias.
	 */
	@NonNull
	private static final List<CompiledSelection> itemsFields;

	/**
	 * Personal favourite flag of a VODAsset for the requested profile.
	 */
	@NonNull
	private static final List<CompiledSelection> favouritedFields;

	/**
	 * Series reference inside VODAsset metadata.
	 */
	@NonNull
	private static final List<CompiledSelection> idTitleFields;

	/**
	 * Episode details inside VODAsset metadata.
	 */
	@NonNull
	private static final List<CompiledSelection> numberTitleSeasonFields;

	/**
	 * Genre title inside VODAsset metadata.
	 */
	@NonNull
	private static final List<CompiledSelection> titleFields;

	/**
	 * Metadata block of the VODAsset fragment.
	 */
	@NonNull
	private static final List<CompiledSelection> seriesFields;

	/**
	 * Fields read when a content item's __typename is VODAsset.
	 */
	@NonNull
	private static final List<CompiledSelection> vodAssetFields;

	/**
	 * Thumbnail url of the VODProduct fragment.
	 */
	@NonNull
	private static final List<CompiledSelection> assetUrlFields;

	/**
	 * Rating fields read under VODProduct's productParentalRating alias.
	 */
	@NonNull
	private static final List<CompiledSelection> rankAdultIdRecording;

	/**
	 * Personal favourite flag of a VODProduct.
	 */
	@NonNull
	private static final List<CompiledSelection> favouritedProfile;

	/**
	 * Fields read when a content item's __typename is VODProduct.
	 */
	@NonNull
	private static final List<CompiledSelection> vodProductFields;

	/**
	 * Per-season counts inside a VODSeries.
	 */
	@NonNull
	private static final List<CompiledSelection> episodeCountNumberFields;

	/**
	 * Thumbnail url of the VODSeries fragment.
	 */
	@NonNull
	private static final List<CompiledSelection> seriesUrlFieldsAlt;

	/**
	 * Rating fields of the VODSeries fragment.
	 */
	@NonNull
	private static final List<CompiledSelection> rankAdultIdSeries;

	/**
	 * Fields read when a content item's __typename is VODSeries.
	 */
	@NonNull
	private static final List<CompiledSelection> vodSeriesFields;

	/**
	 * Thumbnail url of the Series fragment.
	 */
	@NonNull
	private static final List<CompiledSelection> seriesUrlFields;

	/**
	 * Rating fields of the Series fragment.
	 */
	@NonNull
	private static final List<CompiledSelection> rankAdultIdBundle;

	/**
	 * Channel logo url of the Series fragment.
	 */
	@NonNull
	private static final List<CompiledSelection> logoUrlFields;

	/**
	 * Channel of the Series fragment, holding only its logo.
	 */
	@NonNull
	private static final List<CompiledSelection> channelLogoFields;

	/**
	 * Content folder kind of the Series fragment.
	 */
	@NonNull
	private static final List<CompiledSelection> contentKindFields;

	/**
	 * Fields read when a content item's __typename is Series.
	 */
	@NonNull
	private static final List<CompiledSelection> seriesCardFields;

	/**
	 * Bookmark position under a network recording's personal info.
	 */
	@NonNull
	private static final List<CompiledSelection> positionFields;

	/**
	 * Personal info of a NetworkRecording, read under the personalNetworkRecordingInfo alias.
	 */
	@NonNull
	private static final List<CompiledSelection> bookmarkFields;

	/**
	 * Channel logo url of a NetworkRecording.
	 */
	@NonNull
	private static final List<CompiledSelection> channelUrlFields;

	/**
	 * Channel of a NetworkRecording.
	 */
	@NonNull
	private static final List<CompiledSelection> channelFields;

	/**
	 * Thumbnail url of the event nested in a NetworkRecording.
	 */
	@NonNull
	private static final List<CompiledSelection> eventUrlFields;

	/**
	 * Rating fields of the event nested in a NetworkRecording.
	 */
	@NonNull
	private static final List<CompiledSelection> rankAdultIdEvent;

	/**
	 * Event nested inside a NetworkRecording item.
	 */
	@NonNull
	private static final List<CompiledSelection> eventFields;

	/**
	 * Fields read when a content item's __typename is NetworkRecording.
	 */
	@NonNull
	private static final List<CompiledSelection> networkRecordingFields;

	/**
	 * Thumbnail url of the Event fragment.
	 */
	@NonNull
	private static final List<CompiledSelection> networkUrlFields;

	/**
	 * Bookmark position under an Event's personal info.
	 */
	@NonNull
	private static final List<CompiledSelection> positionOnlyFields;

	/**
	 * Recording fields under an Event's personal recordings list.
	 */
	@NonNull
	private static final List<CompiledSelection> networkRecordingEntryFields;

	/**
	 * Selection for each entry of an Event's recordings list.
	 */
	@NonNull
	private static final List<CompiledSelection> networkRecordingUnionFields;

	/**
	 * Personal info of an Event, read under the personalEventInfo alias.
	 */
	@NonNull
	private static final List<CompiledSelection> recordingsListFields;

	/**
	 * Rating fields of the Event fragment.
	 */
	@NonNull
	private static final List<CompiledSelection> rankAdultIdUnion;

	/**
	 * Channel logo url of the Event fragment.
	 */
	@NonNull
	private static final List<CompiledSelection> recordingsUrlFields;

	/**
	 * Channel of the Event fragment.
	 */
	@NonNull
	private static final List<CompiledSelection> channelLogoEntryFields;

	/**
	 * Fields read when a content item's __typename is Event.
	 */
	@NonNull
	private static final List<CompiledSelection> eventUnionFields;

	/**
	 * Selection on each content item node, with one fragment per concrete type.
	 */
	@NonNull
	private static final List<CompiledSelection> searchUnionFields;

	/**
	 * One edge of a folder's item page.
	 */
	@NonNull
	private static final List<CompiledSelection> cursorNodeFields;

	/**
	 * One folder's page of content items.
	 */
	@NonNull
	private static final List<CompiledSelection> connectionFields;

	/**
	 * Fields of one folder node.
	 */
	@NonNull
	private static final List<CompiledSelection> itemsNodeFields;

	/**
	 * One edge of the folder list.
	 */
	@NonNull
	private static final List<CompiledSelection> cursorItemsFields;

	/**
	 * Paged folder list of the search result.
	 */
	@NonNull
	private static final List<CompiledSelection> pageConnectionFields;

	/**
	 * Fields of the search result object.
	 */
	@NonNull
	private static final List<CompiledSelection> foldersFields;

	/**
	 * Root list holding the single search field; the only list exposed outside the class.
	 */
	@NonNull
	private static final List<CompiledSelection> searchFields;

	static {
		// The two booleans are non-null, while either cursor may come back null, so readers must
		// handle a page without a start or end cursor.
		pageInfo = CollectionsKt.listOf(
			new CompiledField.Builder("hasNextPage", new CompiledNotNullType(BooleanType.Companion.getType())).build(),
			new CompiledField.Builder("hasPreviousPage", new CompiledNotNullType(BooleanType.Companion.getType())).build(),
			new CompiledField.Builder("startCursor", StringType.Companion.getType()).build(),
			new CompiledField.Builder("endCursor", StringType.Companion.getType()).build()
		);
		// Same four fields as pageInfo but a separate list instance, so each connection owns its
		// own selection.
		pageInfoAlt = CollectionsKt.listOf(
			new CompiledField.Builder("hasNextPage", new CompiledNotNullType(BooleanType.Companion.getType())).build(),
			new CompiledField.Builder("hasPreviousPage", new CompiledNotNullType(BooleanType.Companion.getType())).build(),
			new CompiledField.Builder("startCursor", StringType.Companion.getType()).build(),
			new CompiledField.Builder("endCursor", StringType.Companion.getType()).build()
		);
		// Leaf lists like this one must be assigned before any list that nests them; Java rejects
		// reading a blank final static field by simple name before it is assigned, so moving a
		// parent list above its child will not compile.
		thumbnailUrl = CollectionsKt.listOf(new CompiledField.Builder("url", StringType.Companion.getType()).build());
		// All three fields are non-null, so any rating that is present always carries rank, adult
		// and id.
		rankAdultIdFields = CollectionsKt.listOf(
			new CompiledField.Builder("rank", new CompiledNotNullType(IntType.Companion.getType())).build(),
			new CompiledField.Builder("adult", new CompiledNotNullType(BooleanType.Companion.getType())).build(),
			new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build()
		);

		// thumbnail takes its height from the thumbnailHeight variable, as every thumbnail in this
		// tree does, so one value sizes them all; the thumbnail may be null, while parentalRating
		// is required.
		vodFolderFields = CollectionsKt.listOf(
			new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build(),
			new CompiledField.Builder("title", new CompiledNotNullType(StringType.Companion.getType())).build(),
			new CompiledField.Builder("thumbnail", ImageType.Companion.getType())
				.arguments(CollectionsKt.listOf(
					new CompiledArgument.Builder("height", new CompiledVariable("thumbnailHeight")).build()
				))
				.selections(thumbnailUrl)
				.build(),
			new CompiledField.Builder("parentalRating", new CompiledNotNullType(ParentalRatingType.Companion.getType()))
				.selections(rankAdultIdFields)
				.build()
		);
		imageUrlFields = CollectionsKt.listOf(new CompiledField.Builder("url", StringType.Companion.getType()).build());
		rankAdultIdAlt = CollectionsKt.listOf(
			new CompiledField.Builder("rank", new CompiledNotNullType(IntType.Companion.getType())).build(),
			new CompiledField.Builder("adult", new CompiledNotNullType(BooleanType.Companion.getType())).build(),
			new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build()
		);
		// playback is required for each entitlement, while playbackAvailableUntil may be null.
		playbackFields = CollectionsKt.listOf(
			new CompiledField.Builder("playbackAvailableUntil", DateType.Companion.getType()).build(),
			new CompiledField.Builder("playback", new CompiledNotNullType(BooleanType.Companion.getType())).build()
		);
		// The list is non-null but its element type is not wrapped in CompiledNotNullType, so
		// single entries may be null and an empty list is also a valid answer.
		itemsFields = CollectionsKt.listOf(
			new CompiledField.Builder("items", new CompiledNotNullType(new CompiledListType(VodAssetEntitlementType.Companion.getType())))
				.selections(playbackFields)
				.build()
		);
		// Reached only through the nullable personalInfo field, so readers can find no flag at all
		// rather than false.
		favouritedFields = CollectionsKt.listOf(new CompiledField.Builder("favourited", new CompiledNotNullType(BooleanType.Companion.getType())).build());
		// Only id is required; a series reference without a title is valid.
		idTitleFields = CollectionsKt.listOf(
			new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build(),
			new CompiledField.Builder("title", StringType.Companion.getType()).build()
		);
		// All three are nullable, so a reader must not assume an episode number or season is
		// present.
		numberTitleSeasonFields = CollectionsKt.listOf(
			new CompiledField.Builder("number", IntType.Companion.getType()).build(),
			new CompiledField.Builder("title", StringType.Companion.getType()).build(),
			new CompiledField.Builder("season", IntType.Companion.getType()).build()
		);
		// The title is required, but the genre object that holds it is nullable in seriesFields.
		titleFields = CollectionsKt.listOf(new CompiledField.Builder("title", new CompiledNotNullType(StringType.Companion.getType())).build());
		// metadata itself is required, yet each of its three nested objects and the year and
		// description may be null.
		seriesFields = CollectionsKt.listOf(
			new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build(),
			new CompiledField.Builder("year", IntType.Companion.getType()).build(),
			new CompiledField.Builder("fullDescription", StringType.Companion.getType()).build(),
			new CompiledField.Builder("seriesInfo", SeriesInfoType.Companion.getType()).selections(idTitleFields).build(),
			new CompiledField.Builder("episodeInfo", EpisodeInfoType.Companion.getType()).selections(numberTitleSeasonFields).build(),
			new CompiledField.Builder("genre", GenreType.Companion.getType()).selections(titleFields).build()
		);
		// entitlements is aliased, so its data arrives under the response key
		// vodAssetEntitlements, not entitlements; personalInfo is bound to the profileId variable,
		// so favourited reflects that one profile.
		vodAssetFields = CollectionsKt.listOf(
			new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build(),
			new CompiledField.Builder("title", new CompiledNotNullType(StringType.Companion.getType())).build(),
			new CompiledField.Builder("duration", new CompiledNotNullType(IntType.Companion.getType())).build(),
			new CompiledField.Builder("thumbnail", ImageType.Companion.getType())
				.arguments(CollectionsKt.listOf(
					new CompiledArgument.Builder("height", new CompiledVariable("thumbnailHeight")).build()
				))
				.selections(imageUrlFields)
				.build(),
			new CompiledField.Builder("parentalRating", new CompiledNotNullType(ParentalRatingType.Companion.getType()))
				.selections(rankAdultIdAlt)
				.build(),
			new CompiledField.Builder("entitlements", new CompiledNotNullType(VodAssetEntitlementCatalogType.Companion.getType()))
				.alias("vodAssetEntitlements")
				.selections(itemsFields)
				.build(),
			new CompiledField.Builder("personalInfo", PersonalVODInfoType.Companion.getType())
				.arguments(CollectionsKt.listOf(
					new CompiledArgument.Builder("profileId", new CompiledVariable("profileId")).build()
				))
				.selections(favouritedFields)
				.build(),
			new CompiledField.Builder("metadata", new CompiledNotNullType(MetadataType.Companion.getType()))
				.selections(seriesFields)
				.build()
		);
		assetUrlFields = CollectionsKt.listOf(new CompiledField.Builder("url", StringType.Companion.getType()).build());
		// Nested under the VODProduct fragment's aliased parentalRating field.
		rankAdultIdRecording = CollectionsKt.listOf(
			new CompiledField.Builder("rank", new CompiledNotNullType(IntType.Companion.getType())).build(),
			new CompiledField.Builder("adult", new CompiledNotNullType(BooleanType.Companion.getType())).build(),
			new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build()
		);
		favouritedProfile = CollectionsKt.listOf(new CompiledField.Builder("favourited", new CompiledNotNullType(BooleanType.Companion.getType())).build());
		// Unlike the other fragments, parentalRating here is nullable and read under the key
		// productParentalRating; personalInfo again uses profileId, and duration is not requested.
		vodProductFields = CollectionsKt.listOf(
			new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build(),
			new CompiledField.Builder("title", new CompiledNotNullType(StringType.Companion.getType())).build(),
			new CompiledField.Builder("thumbnail", ImageType.Companion.getType())
				.arguments(CollectionsKt.listOf(
					new CompiledArgument.Builder("height", new CompiledVariable("thumbnailHeight")).build()
				))
				.selections(assetUrlFields)
				.build(),
			new CompiledField.Builder("parentalRating", ParentalRatingType.Companion.getType())
				.alias("productParentalRating")
				.selections(rankAdultIdRecording)
				.build(),
			new CompiledField.Builder("personalInfo", PersonalProductInfoType.Companion.getType())
				.arguments(CollectionsKt.listOf(
					new CompiledArgument.Builder("profileId", new CompiledVariable("profileId")).build()
				))
				.selections(favouritedProfile)
				.build()
		);
		// Both values are nullable, so a season may arrive without a count or number.
		episodeCountNumberFields = CollectionsKt.listOf(
			new CompiledField.Builder("episodeCount", IntType.Companion.getType()).build(),
			new CompiledField.Builder("number", IntType.Companion.getType()).build()
		);
		seriesUrlFieldsAlt = CollectionsKt.listOf(new CompiledField.Builder("url", StringType.Companion.getType()).build());
		rankAdultIdSeries = CollectionsKt.listOf(
			new CompiledField.Builder("rank", new CompiledNotNullType(IntType.Companion.getType())).build(),
			new CompiledField.Builder("adult", new CompiledNotNullType(BooleanType.Companion.getType())).build(),
			new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build()
		);
		// seasonInfos is a nullable list whose entries are also nullable, so both a missing list
		// and null seasons must be handled; episodeCount and expiry are required.
		vodSeriesFields = CollectionsKt.listOf(
			new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build(),
			new CompiledField.Builder("title", new CompiledNotNullType(StringType.Companion.getType())).build(),
			new CompiledField.Builder("episodeCount", new CompiledNotNullType(IntType.Companion.getType())).build(),
			new CompiledField.Builder("seasonInfos", new CompiledListType(SeasonInfoType.Companion.getType()))
				.selections(episodeCountNumberFields)
				.build(),
			new CompiledField.Builder("expiry", new CompiledNotNullType(DateType.Companion.getType())).build(),
			new CompiledField.Builder("thumbnail", ImageType.Companion.getType())
				.arguments(CollectionsKt.listOf(
					new CompiledArgument.Builder("height", new CompiledVariable("thumbnailHeight")).build()
				))
				.selections(seriesUrlFieldsAlt)
				.build(),
			new CompiledField.Builder("parentalRating", new CompiledNotNullType(ParentalRatingType.Companion.getType()))
				.selections(rankAdultIdSeries)
				.build()
		);
		seriesUrlFields = CollectionsKt.listOf(new CompiledField.Builder("url", StringType.Companion.getType()).build());
		rankAdultIdBundle = CollectionsKt.listOf(
			new CompiledField.Builder("rank", new CompiledNotNullType(IntType.Companion.getType())).build(),
			new CompiledField.Builder("adult", new CompiledNotNullType(BooleanType.Companion.getType())).build(),
			new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build()
		);
		logoUrlFields = CollectionsKt.listOf(new CompiledField.Builder("url", StringType.Companion.getType()).build());
		// Logo variant and size come from channelLogoFlavour, channelLogoHeight and
		// channelLogoWidth, the same three variables every channel logo in the tree uses.
		channelLogoFields = CollectionsKt.listOf(
			new CompiledField.Builder("logo", ImageType.Companion.getType())
				.arguments(CollectionsKt.listOf(
					new CompiledArgument.Builder("flavour", new CompiledVariable("channelLogoFlavour")).build(),
					new CompiledArgument.Builder("height", new CompiledVariable("channelLogoHeight")).build(),
					new CompiledArgument.Builder("width", new CompiledVariable("channelLogoWidth")).build()
				))
				.selections(logoUrlFields)
				.build()
		);
		// kind is a required value of the ContentFolderKind type.
		contentKindFields = CollectionsKt.listOf(new CompiledField.Builder("kind", new CompiledNotNullType(ContentFolderKind.Companion.getType())).build());
		// channel may be null, while content is required and contributes only its kind; subtitle
		// is the one optional text field.
		seriesCardFields = CollectionsKt.listOf(
			new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build(),
			new CompiledField.Builder("title", new CompiledNotNullType(StringType.Companion.getType())).build(),
			new CompiledField.Builder("subtitle", StringType.Companion.getType()).build(),
			new CompiledField.Builder("episodeCount", new CompiledNotNullType(IntType.Companion.getType())).build(),
			new CompiledField.Builder("thumbnail", ImageType.Companion.getType())
				.arguments(CollectionsKt.listOf(
					new CompiledArgument.Builder("height", new CompiledVariable("thumbnailHeight")).build()
				))
				.selections(seriesUrlFields)
				.build(),
			new CompiledField.Builder("parentalRating", new CompiledNotNullType(ParentalRatingType.Companion.getType()))
				.selections(rankAdultIdBundle)
				.build(),
			new CompiledField.Builder("channel", ChannelType.Companion.getType())
				.selections(channelLogoFields)
				.build(),
			new CompiledField.Builder("content", new CompiledNotNullType(ContentFolderType.Companion.getType()))
				.selections(contentKindFields)
				.build()
		);
		positionFields = CollectionsKt.listOf(new CompiledField.Builder("position", new CompiledNotNullType(IntType.Companion.getType())).build());
		// bookmark may be null, but a present bookmark always has a position; favourited is
		// required whenever personal info is returned.
		bookmarkFields = CollectionsKt.listOf(
			new CompiledField.Builder("bookmark", BookmarkType.Companion.getType())
				.selections(positionFields)
				.build(),
			new CompiledField.Builder("favourited", new CompiledNotNullType(BooleanType.Companion.getType())).build()
		);
		channelUrlFields = CollectionsKt.listOf(new CompiledField.Builder("url", StringType.Companion.getType()).build());
		// Same logo arguments as channelLogoFields, plus the channel id.
		channelFields = CollectionsKt.listOf(
			new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build(),
			new CompiledField.Builder("logo", ImageType.Companion.getType())
				.arguments(CollectionsKt.listOf(
					new CompiledArgument.Builder("flavour", new CompiledVariable("channelLogoFlavour")).build(),
					new CompiledArgument.Builder("height", new CompiledVariable("channelLogoHeight")).build(),
					new CompiledArgument.Builder("width", new CompiledVariable("channelLogoWidth")).build()
				))
				.selections(channelUrlFields)
				.build()
		);
		eventUrlFields = CollectionsKt.listOf(new CompiledField.Builder("url", StringType.Companion.getType()).build());
		rankAdultIdEvent = CollectionsKt.listOf(
			new CompiledField.Builder("rank", new CompiledNotNullType(IntType.Companion.getType())).build(),
			new CompiledField.Builder("adult", new CompiledNotNullType(BooleanType.Companion.getType())).build(),
			new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build()
		);
		// start and end are required, while the two start-over times are nullable integers.
		eventFields = CollectionsKt.listOf(
			new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build(),
			new CompiledField.Builder("title", new CompiledNotNullType(StringType.Companion.getType())).build(),
			new CompiledField.Builder("start", new CompiledNotNullType(DateType.Companion.getType())).build(),
			new CompiledField.Builder("end", new CompiledNotNullType(DateType.Companion.getType())).build(),
			new CompiledField.Builder("startOverTVBeforeTime", IntType.Companion.getType()).build(),
			new CompiledField.Builder("startOverTVAfterTime", IntType.Companion.getType()).build(),
			new CompiledField.Builder("thumbnail", ImageType.Companion.getType())
				.arguments(CollectionsKt.listOf(
					new CompiledArgument.Builder("height", new CompiledVariable("thumbnailHeight")).build()
				))
				.selections(eventUrlFields)
				.build(),
			new CompiledField.Builder("parentalRating", new CompiledNotNullType(ParentalRatingType.Companion.getType()))
				.selections(rankAdultIdEvent)
				.build()
		);
		// personalInfo is non-null here and aliased to personalNetworkRecordingInfo, bound to
		// profileId; channel may be null, but event is required.
		networkRecordingFields = CollectionsKt.listOf(
			new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build(),
			new CompiledField.Builder("start", new CompiledNotNullType(DateType.Companion.getType())).build(),
			new CompiledField.Builder("end", new CompiledNotNullType(DateType.Companion.getType())).build(),
			new CompiledField.Builder("status", new CompiledNotNullType(RecordingStatus.Companion.getType())).build(),
			new CompiledField.Builder("personalInfo", new CompiledNotNullType(PersonalRecordingInfoType.Companion.getType()))
				.alias("personalNetworkRecordingInfo")
				.arguments(CollectionsKt.listOf(
					new CompiledArgument.Builder("profileId", new CompiledVariable("profileId")).build()
				))
				.selections(bookmarkFields)
				.build(),
			new CompiledField.Builder("channel", ChannelType.Companion.getType())
				.selections(channelFields)
				.build(),
			new CompiledField.Builder("event", new CompiledNotNullType(EventType.Companion.getType()))
				.selections(eventFields)
				.build()
		);
		networkUrlFields = CollectionsKt.listOf(new CompiledField.Builder("url", StringType.Companion.getType()).build());
		positionOnlyFields = CollectionsKt.listOf(new CompiledField.Builder("position", new CompiledNotNullType(IntType.Companion.getType())).build());
		// Minimal recording data under an event: id, status and a required start and end.
		networkRecordingEntryFields = CollectionsKt.listOf(
			new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build(),
			new CompiledField.Builder("status", new CompiledNotNullType(RecordingStatus.Companion.getType())).build(),
			new CompiledField.Builder("start", new CompiledNotNullType(DateType.Companion.getType())).build(),
			new CompiledField.Builder("end", new CompiledNotNullType(DateType.Companion.getType())).build()
		);
		// Entries are matched by __typename; only a NetworkRecording entry gets the fragment's
		// fields, and an entry of any other type yields just its __typename.
		networkRecordingUnionFields = CollectionsKt.listOf(
			new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType())).build(),
			new CompiledFragment.Builder("NetworkRecording", CollectionsKt.listOf("NetworkRecording"))
				.selections(networkRecordingEntryFields)
				.build()
		);
		// kindFilter is a literal rather than a variable, so this query always asks for NETWORK
		// recordings and callers cannot change that at run time; the recordings list itself may be
		// null.
		recordingsListFields = CollectionsKt.listOf(
			new CompiledField.Builder("bookmark", BookmarkType.Companion.getType())
				.selections(positionOnlyFields)
				.build(),
			new CompiledField.Builder("favourited", new CompiledNotNullType(BooleanType.Companion.getType())).build(),
			new CompiledField.Builder("recordings", new CompiledListType(RecordingType.Companion.getType()))
				.arguments(CollectionsKt.listOf(
					new CompiledArgument.Builder("kindFilter", "NETWORK").build()
				))
				.selections(networkRecordingUnionFields)
				.build()
		);
		rankAdultIdUnion = CollectionsKt.listOf(
			new CompiledField.Builder("rank", new CompiledNotNullType(IntType.Companion.getType())).build(),
			new CompiledField.Builder("adult", new CompiledNotNullType(BooleanType.Companion.getType())).build(),
			new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build()
		);
		recordingsUrlFields = CollectionsKt.listOf(new CompiledField.Builder("url", StringType.Companion.getType()).build());
		// Same shape as channelFields, with its own url list.
		channelLogoEntryFields = CollectionsKt.listOf(
			new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build(),
			new CompiledField.Builder("logo", ImageType.Companion.getType())
				.arguments(CollectionsKt.listOf(
					new CompiledArgument.Builder("flavour", new CompiledVariable("channelLogoFlavour")).build(),
					new CompiledArgument.Builder("height", new CompiledVariable("channelLogoHeight")).build(),
					new CompiledArgument.Builder("width", new CompiledVariable("channelLogoWidth")).build()
				))
				.selections(recordingsUrlFields)
				.build()
		);
		// Adds personalInfo under the key personalEventInfo, bound to profileId, which brings the
		// bookmark, the favourite flag and the network recordings; channel may be null, the rating
		// may not.
		eventUnionFields = CollectionsKt.listOf(
			new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build(),
			new CompiledField.Builder("title", new CompiledNotNullType(StringType.Companion.getType())).build(),
			new CompiledField.Builder("start", new CompiledNotNullType(DateType.Companion.getType())).build(),
			new CompiledField.Builder("end", new CompiledNotNullType(DateType.Companion.getType())).build(),
			new CompiledField.Builder("startOverTVBeforeTime", IntType.Companion.getType()).build(),
			new CompiledField.Builder("startOverTVAfterTime", IntType.Companion.getType()).build(),
			new CompiledField.Builder("thumbnail", ImageType.Companion.getType())
				.arguments(CollectionsKt.listOf(
					new CompiledArgument.Builder("height", new CompiledVariable("thumbnailHeight")).build()
				))
				.selections(networkUrlFields)
				.build(),
			new CompiledField.Builder("personalInfo", PersonalEventInfoType.Companion.getType())
				.alias("personalEventInfo")
				.arguments(CollectionsKt.listOf(
					new CompiledArgument.Builder("profileId", new CompiledVariable("profileId")).build()
				))
				.selections(recordingsListFields)
				.build(),
			new CompiledField.Builder("parentalRating", new CompiledNotNullType(ParentalRatingType.Companion.getType()))
				.selections(rankAdultIdUnion)
				.build(),
			new CompiledField.Builder("channel", ChannelType.Companion.getType())
				.selections(channelLogoEntryFields)
				.build()
		);
		// __typename is selected first so the reader can pick which of the seven fragments
		// applies; each fragment lists exactly one possible type, so a node of any other type
		// comes back with __typename only.
		searchUnionFields = CollectionsKt.listOf(
			new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType())).build(),
			new CompiledFragment.Builder("VODFolder", CollectionsKt.listOf("VODFolder"))
				.selections(vodFolderFields)
				.build(),
			new CompiledFragment.Builder("VODAsset", CollectionsKt.listOf("VODAsset"))
				.selections(vodAssetFields)
				.build(),
			new CompiledFragment.Builder("VODProduct", CollectionsKt.listOf("VODProduct"))
				.selections(vodProductFields)
				.build(),
			new CompiledFragment.Builder("VODSeries", CollectionsKt.listOf("VODSeries"))
				.selections(vodSeriesFields)
				.build(),
			new CompiledFragment.Builder("Series", CollectionsKt.listOf("Series"))
				.selections(seriesCardFields)
				.build(),
			new CompiledFragment.Builder("NetworkRecording", CollectionsKt.listOf("NetworkRecording"))
				.selections(networkRecordingFields)
				.build(),
			new CompiledFragment.Builder("Event", CollectionsKt.listOf("Event"))
				.selections(eventUnionFields)
				.build()
		);
		// Every item edge carries a required cursor and a required node.
		cursorNodeFields = CollectionsKt.listOf(
			new CompiledField.Builder("cursor", new CompiledNotNullType(StringType.Companion.getType())).build(),
			new CompiledField.Builder("node", new CompiledNotNullType(ContentItemType.Companion.getType()))
				.selections(searchUnionFields)
				.build()
		);
		// totalCount may be null; edges is a required list whose entries are not marked non-null.
		connectionFields = CollectionsKt.listOf(
			new CompiledField.Builder("totalCount", IntType.Companion.getType()).build(),
			new CompiledField.Builder("pageInfo", new CompiledNotNullType(PageInfoType.Companion.getType()))
				.selections(pageInfoAlt)
				.build(),
			new CompiledField.Builder("edges", new CompiledNotNullType(new CompiledListType(EdgeType.Companion.getType())))
				.selections(cursorNodeFields)
				.build()
		);
		// items is aliased firstItems and paged by itemsAfterCursor and firstItems, so every
		// folder's item page starts after the same cursor and has the same size limit; with
		// firstFolders 5 and firstItems 10 the query asks for up to 5 × 10 = 50 item nodes.
		itemsNodeFields = CollectionsKt.listOf(
			new CompiledField.Builder("title", new CompiledNotNullType(StringType.Companion.getType())).build(),
			new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build(),
			new CompiledField.Builder("items", ContentFolderContentItemsConnectionType.Companion.getType())
				.alias("firstItems")
				.arguments(CollectionsKt.listOf(
					new CompiledArgument.Builder("after", new CompiledVariable("itemsAfterCursor")).build(),
					new CompiledArgument.Builder("first", new CompiledVariable("firstItems")).build()
				))
				.selections(connectionFields)
				.build()
		);
		// Folder edges hold ContentFolderType nodes and use a different edge type from the item
		// edges.
		cursorItemsFields = CollectionsKt.listOf(
			new CompiledField.Builder("cursor", new CompiledNotNullType(StringType.Companion.getType())).build(),
			new CompiledField.Builder("node", new CompiledNotNullType(ContentFolderType.Companion.getType()))
				.selections(itemsNodeFields)
				.build()
		);
		// Nests pageInfo, not pageInfoAlt, for the folder list's own paging.
		pageConnectionFields = CollectionsKt.listOf(
			new CompiledField.Builder("pageInfo", new CompiledNotNullType(PageInfoType.Companion.getType()))
				.selections(pageInfo)
				.build(),
			new CompiledField.Builder("edges", new CompiledNotNullType(new CompiledListType(ContentFolderListContentFoldersEdgeType.Companion.getType())))
				.selections(cursorItemsFields)
				.build()
		);
		// folders is required and paged by foldersAfterCursor and firstFolders; __typename is read
		// on the search result itself, after its other fields.
		foldersFields = CollectionsKt.listOf(
			new CompiledField.Builder("id", new CompiledNotNullType(IdScalarType.Companion.getType())).build(),
			new CompiledField.Builder("expiry", new CompiledNotNullType(DateType.Companion.getType())).build(),
			new CompiledField.Builder("folders", new CompiledNotNullType(ContentFolderListConnection.Companion.getType()))
				.arguments(CollectionsKt.listOf(
					new CompiledArgument.Builder("after", new CompiledVariable("foldersAfterCursor")).build(),
					new CompiledArgument.Builder("first", new CompiledVariable("firstFolders")).build()
				))
				.selections(pageConnectionFields)
				.build(),
			new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType())).build()
		);
		// Built last because it nests every other list; its three arguments come from the context,
		// filter and keyword variables, and the search result itself may be null.
		searchFields = CollectionsKt.listOf(
			new CompiledField.Builder("search", ContentFolderListType.Companion.getType())
				.arguments(CollectionsKt.listOf(
					new CompiledArgument.Builder("context", new CompiledVariable("context")).build(),
					new CompiledArgument.Builder("filter", new CompiledVariable("filter")).build(),
					new CompiledArgument.Builder("keyword", new CompiledVariable("keyword")).build()
				))
				.selections(foldersFields)
				.build()
		);
	}

	/**
	 * Private, so INSTANCE stays the only instance.
	 */
	private SearchSelections() {}

	/**
	 * Returns the root list built in the static block; every call hands back the same shared list,
	 * so callers must not modify it.
	 */
	@NonNull
	public final List<CompiledSelection> getSearchFields() {
		return searchFields;
	}
}
