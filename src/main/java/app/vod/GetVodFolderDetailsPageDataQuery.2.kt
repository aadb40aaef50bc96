package app.vod

import app.graphql.types.ImageFlavour
import java.util.Date

/**
 * Arguments in the wrapper type back the nullable variables ($cursor, $first, $firstItems,
 * $cursor2, $filter). The plain ones back the non-null variables ($width, $height, $sortOrder,
 * $includeDetails), so a value must always be given for them.
 */
class GetVodFolderDetailsPageDataQuery(
  val profileId: String,
  val cursor: com.apollographql.apollo3.api.n1_2<String>,
  val first: com.apollographql.apollo3.api.n1_2<Int>,
  val firstItems: com.apollographql.apollo3.api.n1_2<Int>,
  val cursor2: com.apollographql.apollo3.api.n1_2<String>,
  val width: Int,
  val height: Int,
  val sortOrder: Int,
  val filter: com.apollographql.apollo3.api.n1_2<ImageFlavour>,
  val includeDetails: Boolean
) : com.apollographql.apollo3.api.s1_2<GetVodFolderDetailsPageDataQuery.Data> {
  companion object {
    /**
     * In Kotlin a bare $ starts a string template, so each GraphQL variable is written as
     * ${'$'}name to produce a literal $name. Folder, series, event and vodItem all read the same
     * $id and $profileId, so one request asks every root about that id. Sub-folders page by
     * $first/$cursor and items page by $firstItems/$cursor2, so each list keeps its own cursor.
     * Every thumbnail shares $width, $height and $filter, including the one in the vodItemPreview
     * fragment.
     */
    val OPERATION_DOCUMENT: String = "query getVODFolderDetailsPageData(${'$'}id: String!, ${'$'}profileId: String!, ${'$'}cursor: String, ${'$'}first: Int, ${'$'}firstItems: Int, ${'$'}cursor2: String, ${'$'}width: Int!, ${'$'}height: Int!, ${'$'}sortOrder: Int!, ${'$'}filter: ImageFlavour, ${'$'}includeDetails: Boolean!) {\n  folder(id: ${'$'}id, profileId: ${'$'}profileId) {\n    __typename\n    id\n    name @include(if: ${'$'}includeDetails)\n    folders(first: ${'$'}first, after: ${'$'}cursor, sort: SORT_BY_NAME, filter: {  }) {\n      __typename\n      pageInfo {\n        __typename\n        hasNextPage\n        endCursor\n      }\n      edges {\n        __typename\n        node {\n          __typename\n          id\n          name\n          childCount\n        }\n      }\n      totalCount\n    }\n    items(first: ${'$'}firstItems, after: ${'$'}cursor2, sort: SORT_BY_TITLE, filter: {  }) {\n      __typename\n      totalCount\n      pageInfo {\n        __typename\n        hasNextPage\n        endCursor\n      }\n      edges {\n        __typename\n        node {\n          __typename\n          id\n          title\n          subTitle\n          description\n          price\n          releaseYear\n          duration\n          viewed\n          favorite\n          thumbnail(width: ${'$'}width, height: ${'$'}height, flavour: ${'$'}filter) {\n            __typename\n            id\n            url\n          }\n          parentalRating {\n            __typename\n            id\n            name @include(if: ${'$'}includeDetails)\n          }\n          playbackAvailableUntil\n          playbackAvailableForSeconds\n          playback\n          formatCodes\n        }\n      }\n    }\n  }\n  series(id: ${'$'}id, profileId: ${'$'}profileId, sort: NUM_SEASONS_ASC, filter: {  }) {\n    __typename\n    pageInfo {\n      __typename\n      hasNextPage\n      endCursor\n    }\n    edges {\n      __typename\n      node {\n        __typename\n        id\n        name\n        description\n        price\n        releaseYear\n        year\n        numberOfSeasons\n        numberOfSeconds\n        version\n        formatCodes\n        viewed\n        favorite\n        uniqueEpisodeVersionCount\n        thumbnail(width: ${'$'}width, height: ${'$'}height, flavour: ${'$'}filter) {\n          __typename\n          id\n          url\n        }\n        parentalRating {\n          __typename\n          id\n          name @include(if: ${'$'}includeDetails)\n        }\n        genres {\n          __typename\n          title\n        }\n        categories {\n          __typename\n          title\n        }\n        playbackAvailableUntil\n        playbackAvailableForSeconds\n        playback\n        availableGeoblocking\n        extended @include(if: ${'$'}includeDetails) {\n          __typename\n          metadataId\n          directors\n          origins\n          audioLanguages\n          subtitleLanguages\n        }\n        metadataId\n      }\n    }\n    totalCount\n  }\n  event(id: ${'$'}id, profileId: ${'$'}profileId) {\n    __typename\n    id\n    title\n    start\n    end\n    startOverTVBeforeTime\n    startOverTVAfterTime\n    thumbnail(width: ${'$'}width, height: ${'$'}height, flavour: ${'$'}filter) {\n      __typename\n      id\n      url\n    }\n    parentalRating {\n      __typename\n      id\n      name @include(if: ${'$'}includeDetails)\n    }\n  }\n  vodItem(id: ${'$'}id, profileId: ${'$'}profileId) {\n    __typename\n    id\n    title\n    fullTitle\n    subTitle\n    releaseYear\n    description\n    year\n    duration\n    price\n    viewed\n    favorite\n    onlyInMobile\n    formatCodes\n    thumbnail(width: ${'$'}width, height: ${'$'}height, flavour: ${'$'}filter) {\n      __typename\n      id\n      url\n    }\n    previews {\n      __typename\n      ...vodItemPreview\n    }\n    extended @include(if: ${'$'}includeDetails) {\n      __typename\n      metadataId\n      directors\n      origins\n      audioLanguages\n      subtitleLanguages\n    }\n    playbackAvailableUntil\n    playbackAvailableForSeconds\n    availableGeoblocking\n    playback\n    metadataId\n    genres {\n      __typename\n      title\n    }\n    responsibles {\n      __typename\n      role\n      name\n    }\n    categories {\n      __typename\n      title\n    }\n    parentalRating {\n      __typename\n      id\n      name @include(if: ${'$'}includeDetails)\n    }\n    bookmark {\n      __typename\n      position\n    }\n  }\n}\nfragment vodItemPreview on VODItemPreview {\n  __typename\n  position\n  thumbnail(width: ${'$'}width, height: ${'$'}height, flavour: ${'$'}filter) {\n    __typename\n    id\n    url\n  }\n  playbackAvailableUntil\n  playbackAvailableForSeconds\n  availableGeoblocking\n  playback\n}"
    /**
     * Must match the name after "query" in OPERATION_DOCUMENT.
     */
    const val OPERATION_NAME: String = "getVODFolderDetailsPageData"

    /**
     * Identifies the exact text of OPERATION_DOCUMENT, so it has to be replaced whenever that
     * document is edited.
     */
    const val OPERATION_ID: String = "0b974240406a07a096dd0132b36ab262ee988cd3ffa349f81f75f9ee46481e96"
  }

  /**
   * Every root is nullable, so callers must handle any of them being absent from the response.
   */
  data class Data(
    val folder: Folder?,
    val bookmarksFolder: Folder?,
    val series: Series?,
    val event: Event1?,
    val vodItem: VodItem?
  ) : app.vod.Data

  /**
   * name is requested only when includeDetails is true, which is why it is nullable.
   */
  data class Folder(
    val __typename: String,
    val id: String,
    val name: String?,
    val folders: Folders,
    val items: Item
  )

  /**
   * pageInfo.endCursor is passed back as cursor to fetch the next page of sub-folders. totalCount
   * may be null.
   */
  data class Folders(
    val pageInfo: PageInfo,
    val edges: List<Edge>,
    val totalCount: Int?
  )

  data class Node(
    val __typename: String,
    val id: String,
    val name: String?,
    val childCount: Int?
  )

  data class Thumbnail(
    val __typename: String,
    val asset: String,
    val url: String?
  )

  /**
   * name is requested only when includeDetails is true, so it can be null even when a rating
   * exists.
   */
  data class ParentalRating(
    val __typename: String,
    val id: String?,
    val name: String?
  )

  data class Bookmark(
    val __typename: String,
    val position: Int
  )

  data class Genre2(
    val __typename: String,
    val title: String
  )

  data class Responsible(
    val __typename: String,
    val role: String,
    val name: String
  )

  data class Category2(
    val __typename: String,
    val title: String
  )

  data class Series(
    val __typename: String,
    val pageInfo: PageInfo1,
    val edges: List<Edge1>,
    val totalCount: Int?
  )

  /**
   * extended is requested only when includeDetails is true, so it stays null otherwise.
   */
  data class Node1(
    val __typename: String,
    val id: String,
    val name: String,
    val description: String?,
    val price: String?,
    val releaseYear: Int,
    val year: Int,
    val numberOfSeasons: Int,
    val numberOfSeconds: Int,
    val version: Int?,
    val formatCodes: String?,
    val viewed: Boolean?,
    val favorite: Boolean?,
    val uniqueEpisodeVersionCount: Int?,
    val thumbnail: Thumbnail4,
    val parentalRating: ParentalRating2,
    val genres: List<Genre>,
    val categories: List<Category>,
    val playbackAvailableUntil: Date?,
    val playbackAvailableForSeconds: Int,
    val playback: Boolean,
    val availableGeoblocking: Boolean,
    val extended: Extended?,
    val metadataId: String?
  )

  data class Event1(
    val id: String,
    val title: String,
    val start: Date,
    val end: Date,
    val startOverTVBeforeTime: Int?,
    val startOverTVAfterTime: Int?,
    val thumbnail: Thumbnail?,
    val parentalRating: ParentalRating
  )

  data class FirstItems(
    val totalCount: Int?,
    val pageInfo: PageInfo3,
    val edges: List<Edge3>
  )

  data class FirstItems1(
    val totalCount: Int?,
    val pageInfo: PageInfo1,
    val edges: List<Edge1>
  )

  data class Folders1(
    val pageInfo: PageInfo2,
    val edges: List<Edge2>
  )

  data class Genre(
    val title: String
  )

  data class Genre1(
    val title: String
  )

  data class Item(
    val playbackAvailableUntil: Date?,
    val playback: Boolean
  )

  data class Item1(
    val playbackAvailableUntil: Date?,
    val playback: Boolean
  )
}
