package app.vod

import app.graphql.SelectionSets2
import app.graphql.adapter.ResponseAdapters9
import app.graphql.adapter.UpdateProfileVariablesAdapter
import app.graphql.types.ImageFlavour
import app.graphql.types.Nexx4QueriesType
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.obj

/**
 * Optional.Absent leaves a variable out of the request, so the server applies its own default;
 * Optional.Present(null) sends an explicit null instead. The plain Int and Boolean parameters are
 * always sent.
 */
data class GetMyLibraryStripesQuery(
    val profileId: String,
    val firstFolders: Optional<Int?> = Optional.Absent,
    val foldersAfterCursor: Optional<String?> = Optional.Absent,
    val firstItems: Optional<Int?> = Optional.Absent,
    val itemsAfterCursor: Optional<String?> = Optional.Absent,
    val onlyDisplayAdultContent: Boolean,
    val thumbnailHeight: Int,
    val channelLogoWidth: Int,
    val channelLogoHeight: Int,
    val channelLogoFlavour: Optional<out ImageFlavour> = Optional.Absent
) : Query<GetMyLibraryStripesQuery.Data> {

    data class Data(
        val profile: Profile
    ) : Query.Data {
        data class Profile(
            val thumbnail: String?,
            val isPrimary: Boolean?,
            val name: String,
            val isKidProfile: Boolean,
            val folders: Folders?
        ) {
            /**
             * The folders page and the items page inside each folder are paged separately, with
             * firstFolders/foldersAfterCursor and firstItems/itemsAfterCursor, so paging one
             * leaves the other at its first page.
             */
            data class Folders(
                val pageInfo: PageInfo,
                val edges: List<Edge>
            ) {
                /**
                 * Cursor-connection shape: when hasNextPage is true, endCursor is the value to
                 * pass as foldersAfterCursor for the next page. endCursor may be null, for example
                 * on an empty page.
                 */
                data class PageInfo(
                    val endCursor: String?,
                    val hasNextPage: Boolean
                )

                data class Edge(
                    val cursor: String,
                    val node: Node
                ) {
                    data class Node(
                        val items: Items?,
                        val name: String?,
                        val id: String
                    ) {
                        /**
                         * Unlike Folders.edges, edges here is nullable, so callers must treat null
                         * and an empty list as two cases.
                         */
                        data class Items(
                            val pageInfo: PageInfo1,
                            val edges: List<Edge1>?
                        ) {
                            /**
                             * Same paging contract as PageInfo, but it feeds itemsAfterCursor.
                             */
                            data class PageInfo1(
                                val endCursor: String?,
                                val hasNextPage: Boolean
                            )

                            /**
                             * broadcastDate is untyped (Any?), so its runtime form depends on the
                             * custom scalar adapters in use. Cast it only after checking its type.
                             */
                            data class Edge1(
                                val legacyId: String,
                                val thumbnail: Thumbnail?,
                                val subtitle: String?,
                                val targetType: String,
                                val releaseYear: Int?,
                                val isExternal: Boolean?,
                                val id: String,
                                val isExternalPremium: Boolean?,
                                val channelName: String?,
                                val durationInSeconds: Int,
                                val isSigninRequired: Boolean?,
                                val isExplicitContent: Boolean,
                                val liveAware: Boolean,
                                val name: String,
                                val folderType3: String?,
                                val channel: Channel?,
                                val broadcastDate: Any?,
                                val currentUserBookmark: CurrentUserBookmark?,
                                val type: String?
                            ) {
                                data class Thumbnail(
                                    val path: String,
                                    val meta: Meta?
                                ) {
                                    data class Meta(
                                        val originalHeight: Int,
                                        val originalWidth: Int
                                    )

                                    override fun toString(): String {
                                        return "Thumbnail(path=$path, meta=$meta)"
                                    }
                                }

                                /**
                                 * timePosition is a plain Int with no unit in its name. It sits
                                 * beside durationInSeconds, which names seconds explicitly.
                                 */
                                data class CurrentUserBookmark(
                                    val folderId: String,
                                    val timePosition: Int
                                )

                                override fun toString(): String {
                                    return "Edge1(legacyId=$legacyId, thumbnail=$thumbnail, subtitle=$subtitle, targetType=$targetType, releaseYear=$releaseYear, isExternal=$isExternal, id=$id, isExternalPremium=$isExternalPremium, channelName=$channelName, durationInSeconds=$durationInSeconds, isSigninRequired=$isSigninRequired, isExplicitContent=$isExplicitContent, liveAware=$liveAware, name=$name, folderType3=$folderType3, channel=$channel, broadcastDate=$broadcastDate, currentUserBookmark=$currentUserBookmark, type=$type)"
                                }
                            }

                            override fun toString(): String {
                                return "Items(pageInfo=$pageInfo, edges=$edges)"
                            }
                        }

                        override fun toString(): String {
                            return "Node(items=$items, name=$name, id=$id)"
                        }
                    }

                    override fun toString(): String {
                        return "Edge(cursor=$cursor, node=$node)"
                    }
                }

                override fun toString(): String {
                    return "Folders(pageInfo=$pageInfo, edges=$edges)"
                }
            }

            override fun toString(): String {
                return "Profile(thumbnail=$thumbnail, isPrimary=$isPrimary, name=$name, isKidProfile=$isKidProfile, folders=$folders)"
            }
        }

        override fun toString(): String {
            return "Data(profile=$profile)"
        }
    }

    data class Bookmark(
        val position: Int
    )

    data class Bookmark1(
        val position: Int
    )

    data class Bookmark2(
        val position: Int
    )

    data class Bookmark3(
        val position: Int
    )

    data class Channel(
        val logo: Logo?
    )

    data class Logo(
        val path: String
    )

    data class Channel1(
        val id: String,
        val logo: Logo1?
    )

    data class Channel2(
        val id: String,
        val logo: Logo2?
    )

    /**
     * Decodes the response JSON into Data. It must match the selections in rootField, or parsing
     * fails on missing non-null fields.
     */
    override fun adapter(): Adapter<Data> {
        return ResponseAdapters9.LibraryQuotaAdapter.obj()
    }

    /**
     * Writes this query's variables into the request body. Absent optionals are skipped here.
     */
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters
    ) {
        UpdateProfileVariablesAdapter.serializeVariables(writer, customScalarAdapters, this)
    }

    /**
     * Describes the selection tree under the query root type, which response and cache reading
     * walk alongside the adapter.
     */
    override fun rootField(): CompiledField {
        return CompiledField.Builder("data", Nexx4QueriesType.type).selections(
            SelectionSets2.selections
        ).build()
    }

    override fun toString(): String {
        return "GetMyLibraryStripesQuery(profileId=$profileId, firstFolders=$firstFolders, foldersAfterCursor=$foldersAfterCursor, firstItems=$firstItems, itemsAfterCursor=$itemsAfterCursor, onlyDisplayAdultContent=$onlyDisplayAdultContent, thumbnailHeight=$thumbnailHeight, channelLogoWidth=$channelLogoWidth, channelLogoHeight=$channelLogoHeight, channelLogoFlavour=$channelLogoFlavour)"
    }

    /**
     * Operation identifier sent with the request. It must change whenever the query text changes,
     * or the server may run a different document.
     */
    override fun id(): String {
        return OPERATION_ID2
    }

    override fun document(): String {
        return Companion.document()
    }

    override fun name(): String {
        return OPERATION_NAME2
    }

    companion object Companion {
        const val OPERATION_ID2 =
            "b3932c2a5f239d0f370b840abe7df6c0fcc19b2118d62c876d91da28bb519ce5"

        const val OPERATION_NAME2 = "getMyLibraryStripes"
    }
}
