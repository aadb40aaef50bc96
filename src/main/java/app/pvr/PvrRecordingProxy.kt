/*
 * Implements PvrProxy by sending network-recording queries and mutations through the GraphQL
 * client, and mirrors the results in two places: the in-memory recordingOutcomes map and the
 * broadcast rows of the TV content provider. The map is keyed by event ID, and each entry holds a
 * recording ID and a BehaviorSubject of TaskState. Create, series-create, delete and cancel calls
 * run their mutation first. On failure they throw BackendException, or
 * RecordingInsufficientStorageException for the storage-full code, so local state changes only
 * after a successful response. refreshRecordings reconciles the map with the backend's full list.
 * observeRecordingState hands out the per-event subject and creates it on first request, so
 * callers can subscribe before any recording exists. Detail, list and storage queries map
 * responses into UI models and leave the map untouched.
 */
package app.pvr

import android.app.Application
import android.content.ContentValues
import app.graphql.types.CancelNetworkSeriesRecordingInput
import app.graphql.types.CreateNetworkRecordingInput
import app.graphql.types.CreateNetworkSeriesRecordingInput
import app.graphql.types.DeleteEpisodesOfNetworkSeriesRecordingInput
import app.graphql.types.DeleteRecordingInput
import app.graphql.types.FullPaginationParams
import app.graphql.types.ImageFlavour
import playback.PlaybackRequest
import app.recording.StatusMapper
import text.ImageSizes
import app.theme.ThemePrefs
import app.vod.CancelNetworkSeriesRecordingMutation
import app.vod.CreateNetworkSeriesRecordingMutation
import app.vod.CreateNpvrMutation
import app.vod.DeleteEpisodesOfNetworkSeriesRecordingMutation
import app.vod.DeleteRecordingMutation
import app.vod.GetRecordingDetailQuery
import app.vod.GetRecordingStorageQuery
import app.vod.GetRecordingsQuery
import aone.factory.DetailMapper
import com.apollographql.apollo3.api.Optional
import config.ModuleState
import io.reactivex.rxjava3.subjects.BehaviorSubject
import recording.TaskState
import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.api.config.model.ModuleData
import tv.caldelio.threeready.api.config.model.module.ModuleType
import tv.caldelio.threeready.api.config.model.module.ModuleVariant
import tv.caldelio.threeready.api.config.model.module.ModuleVariety
import tv.caldelio.threeready.api.generic.exception.BackendException
import tv.caldelio.threeready.api.generic.exception.RecordingInsufficientStorageException
import tv.caldelio.threeready.api.generic.helper.LogTag
import tv.caldelio.threeready.api.generic.model.DataSource
import tv.caldelio.threeready.api.generic.model.RecordingStorage
import tv.caldelio.threeready.api.home.model.NetworkRecordingLandscape
import tv.caldelio.threeready.api.pvr.PvrProxy
import tv.caldelio.threeready.api.pvr.model.DetailRecording
import tv.caldelio.threeready.api.pvr.model.Recording
import tv.caldelio.threeready.api.tv.TvContract
import tv.caldelio.threeready.api.vod.model.VodItem
import tv.caldelio.threeready.data.aone.generic.network.AOneGraphQlClientWrapper
import tv.caldelio.threeready.data.config.module.model.CcModuleConfig
import tv.caldelio.threeready.reporting.log.Logger
import tv.caldelio.threeready.api.generic.SessionKey

/**
 * PVR proxy that manages network recordings through the GraphQL backend.
 */
class PvrRecordingProxy(private val application: Application) : PvrProxy {

    // Map of recordings managed by this proxy.
    // The structure contains the event ID as keys and the attached data is
    // represented by the value which includes:
    // the broadcast to recording relation and
    // the recording status which can be observed.
    private val recordingOutcomes = LinkedHashMap<String, RecordingOutcome>()

    // Get the shared preferences object.
    private val sharedPref: ThemePrefs
        get() = Components.get(ThemePrefs::class.java)

    // Retrieve GraphQl client for making network calls to the backend.
    private val graphQlClient: AOneGraphQlClientWrapper
        get() = Components.get(AOneGraphQlClientWrapper::class.java)

    /**
     * Creates a single network recording for the request's event and returns the new recording ID.
     * It returns null when the request has no event ID or the response carries no recording.
     */
    override fun createRecording(pvrParam: PlaybackRequest): String? {
        val eventId = pvrParam.eventId ?: return null
        // A missing profile ID is sent to the backend as an empty string.
        val profileId = SessionKey.profileId.getStringValue(application, null)

        val response = graphQlClient.executeMutation(
            CreateNpvrMutation(
                CreateNetworkRecordingInput(eventId = eventId),
                profileId = profileId ?: ""
            )
        )
        // A failure throws before any map entry or broadcast row is touched. The storage-full code
        // gets its own exception type so callers can tell it apart from other backend errors.
        if (response.isFailure) {
            Logger.debug(TAG, "Error: ${response.error}")
            if (response.error.errorCode == INSUFFICIENT_STORAGE_CODE) {
                throw RecordingInsufficientStorageException(
                    response.error.errorCode,
                    response.error.errorMessage
                )
            } else {
                throw BackendException(
                    response.error.errorCode,
                    response.error.errorMessage
                )
            }
        }

        val event = response.data
        // The recording is read from the first entry of the event's personal recordings, narrowed
        // to the network-recording variant. Any null step along this chain yields a null edge, so
        // both the stored ID and the mapped status are then derived from null.
        val recordingEdge = event?.createNetworkRecording?.recording
            ?.event?.personalEventInfo?.recordings?.firstOrNull()?.onNetworkRecording
        val status = StatusMapper.mapStatus(recordingEdge?.status)

        updateBroadcastStatus(broadcastId = eventId, recordingId = recordingEdge?.id, status = status)
        // ensureOutcome only creates a missing entry. For an existing entry, the assignments below
        // overwrite the ID and push the new status. A freshly created entry has the same status
        // emitted a second time.
        ensureOutcome(eventId, recordingId = recordingEdge?.id, status)

        recordingOutcomes[eventId]?.recordingId = recordingEdge?.id
        recordingOutcomes[eventId]?.subject?.onNext(status)
        return recordingEdge?.id
    }

    /**
     * Merges the recording data carried by a request into the map, without calling the backend or
     * writing broadcast rows.
     */
    override fun updateRecording(pvrParam: PlaybackRequest) {
        val eventId = pvrParam.eventId ?: return
        // An unknown event gets a new entry seeded from the request, where a null status becomes
        // UNKNOWN. Nothing is emitted beyond the subject's initial value.
        if (!recordingOutcomes.containsKey(eventId)) {
            recordingOutcomes[eventId] = RecordingOutcome(
                recordingId = pvrParam.recordingId,
                createStatusSubject(pvrParam.status)
            )
            return
        }

        // Update the recording status of the broadcast if changed.
        if (observeRecordingState(pvrParam).value != pvrParam.status) {
            // A null request status compares unequal to any stored value, so it emits UNKNOWN even
            // when the subject already holds UNKNOWN.
            recordingOutcomes[eventId]?.subject?.onNext(pvrParam.status ?: TaskState.UNKNOWN)
        }

        // Update recording ID value of the broadcast if changed.
        if (recordingOutcomes[eventId]?.recordingId != pvrParam.recordingId) {
            // A null recording ID in the request clears the stored one.
            recordingOutcomes[eventId]?.recordingId = pvrParam.recordingId
        }
    }

    /**
     * Fetches one recording's detail and converts it, together with its related-content folders,
     * into a DetailRecording. Channel logos use ImageFlavour.NORMAL on the light theme and
     * INVERTED otherwise. The query asks for PAGE_SIZE folders and PAGE_LIMIT items per folder.
     * The result is null when the response holds no network recording.
     */
    @Throws(BackendException::class)
    override fun getRecordingDetails(recordingId: String, profileId: String?): DetailRecording? {
        // A null profile ID is sent as an empty string.
        val response = graphQlClient.executeQuery(
            GetRecordingDetailQuery(
                recordingId = recordingId, profileId = profileId ?: "",
                firstFolders = PAGE_SIZE, firstItems = PAGE_LIMIT,
                thumbnailHeight = ImageSizes.thumbnailHeight, backgroundWidth = ImageSizes.backgroundWidth, backgroundHeight = ImageSizes.backgroundHeight,
                channelLogoWidth = ImageSizes.channelLogoWidth, channelLogoHeight = ImageSizes.channelLogoHeight,
                channelLogoFlavour = if (sharedPref.isLightTheme) ImageFlavour.NORMAL else ImageFlavour.INVERTED,
                mainChannelLogoFlavour = if (sharedPref.isLightTheme) ImageFlavour.NORMAL else ImageFlavour.INVERTED,
            )
        )

        // Throw if the request fails.
        if (response.isFailure) {
            Logger.debug(TAG, "Error: ${response.error}")
            throw BackendException(
                response.error.errorCode, response.error.errorMessage
            )
        }

        // Each related-content folder becomes one STRIPE module, in the order the backend returns
        // them.
        val relatedContentModules = mutableListOf<ModuleData>()

        response.data?.recording?.onNetworkRecording?.relatedContent
            ?.folders?.edges?.forEach { folder ->
                val vods = mutableListOf<VodItem>()
                // A folder without a title gets an empty one. A folder whose items all fail to
                // convert still yields a module with an empty item list, so three folders with one
                // empty give three modules.
                val title = folder?.node?.title.orEmpty()
                folder?.node?.firstItems?.edges?.forEach { contentItemEdge ->
                    val contentItem = contentItemEdge?.node?.let { toContentItem(it) }
                    // Items whose node is null, or whose conversion returns null, are skipped
                    // without error.
                    contentItem?.let { DetailMapper.vodItem(it)}?.let { vod ->
                        vods.add(vod)
                    }
                }

                val moduleData =
                    ModuleData(
                        CcModuleConfig(
                            title = title,
                            variety = ModuleVariety.STRIPE,
                            type = ModuleType.MIXED,
                            variant = ModuleVariant.A1
                        ),
                        DataSource(title, vods)
                    )
                relatedContentModules.add(moduleData)
            }

        // The modules are attached only if the recording itself converts. Otherwise they are
        // discarded and null is returned.
        return response.data?.recording?.onNetworkRecording?.let { toEventItem(it) }
            ?.let {
                DetailMapper.detailNetworkRecording(it, moduleDataList = relatedContentModules)
            }
    }

    /**
     * Deletes the recording tied to an event, looking up its ID in the in-memory map rather than
     * on the backend.
     */
    @Throws(BackendException::class)
    override fun deleteRecording(eventId: String?) {
        val eventId = eventId ?: return
        val existingRecordingId = getRecordingId(eventId)

        // When the map has no recording ID for the event, nothing is sent and the call returns
        // quietly. Deleting before createRecording, updateRecording or refreshRecordings has
        // filled the entry therefore does nothing.
        if (existingRecordingId != null) {
            val response = graphQlClient.executeMutation(
                DeleteRecordingMutation(
                    DeleteRecordingInput(recordingId = existingRecordingId)
                )
            )

            if (response.isFailure) {
                Logger.debug(TAG, "Error: ${response.error}")
                throw BackendException(
                    response.error.errorCode,
                    response.error.errorMessage
                )
            }

            // Local state is reset only after the mutation succeeds. A thrown error leaves the map
            // entry and the broadcast row as they were.
            clearRecording(eventId)
        }
    }

    /**
     * Sends the series-episode delete mutation for the event and resets every event listed in the
     * response, which need not be only the event passed in.
     */
    @Throws(BackendException::class)
    override fun deleteSeriesRecording(eventId: String?) {
        val eventId = eventId ?: return

        val response = graphQlClient.executeMutation(
            DeleteEpisodesOfNetworkSeriesRecordingMutation(
                DeleteEpisodesOfNetworkSeriesRecordingInput(eventId = eventId)
            )
        )

        if (response.isFailure) {
            Logger.debug(TAG, "Error: ${response.error}")
            throw BackendException(
                response.error.errorCode,
                response.error.errorMessage
            )
        }

        // Null events in the response are dropped. Listed events that are not yet in the map get a
        // new entry holding UNKNOWN through clearRecording.
        response.data?.deleteEpisodesOfNetworkSeriesRecording?.events?.filterNotNull()?.forEach {
            clearRecording(it.id)
        }
    }

    /**
     * Follows the same flow as deleteSeriesRecording but with the cancel mutation. Local state
     * changes only for the events listed in the response.
     */
    @Throws(BackendException::class)
    override fun cancelSeriesRecording(eventId: String?) {
        val eventId = eventId ?: return

        val response = graphQlClient.executeMutation(
            CancelNetworkSeriesRecordingMutation(
                CancelNetworkSeriesRecordingInput(eventId = eventId)
            )
        )

        if (response.isFailure) {
            Logger.debug(TAG, "Error: ${response.error}")
            throw BackendException(
                response.error.errorCode,
                response.error.errorMessage
            )
        }

        response.data?.cancelNetworkSeriesRecording?.events?.filterNotNull()?.forEach {
            clearRecording(it.id)
        }
    }

    /**
     * Builds the recordings screen as one COLLECTION module of all network recordings. A failed
     * query is logged and returns an empty list instead of throwing, so the caller gets no module
     * at all rather than an empty one.
     */
    override fun getRecordings(): List<ModuleState> {
        val response = graphQlClient.executeQuery(
            GetRecordingsQuery(
                pagination = FullPaginationParams(),
                thumbnailHeight = ImageSizes.thumbnailHeight,
                channelLogoWidth = ImageSizes.channelLogoWidth,
                channelLogoHeight = ImageSizes.channelLogoHeight,
                channelLogoFlavour = Optional.present(ImageFlavour.INVERTED)
            )
        )
        if (response.isFailure) {
            Logger.warn(
                TAG, "getRecordings error, " +
                        "code[${response.error.errorCode}], " +
                        "message[${response.error.errorMessage}]"
            )
            return emptyList()
        }

        val items = mutableListOf<VodItem>()
        // Null edges, nodes that are not network recordings, and conversions returning null are
        // all skipped.
        response.data?.recordings?.edges?.filterNotNull()?.forEach {
            val item = it.node.onNetworkRecording?.toNetworkRecordingItem()
            item?.let { recordingItem ->
                items.add(DetailMapper.manageRecording(recordingItem))
            }
        }

        val modules = mutableListOf<ModuleState>()
        // The module is added even when no recordings came back, giving one module with zero
        // items.
        modules.add(
            ModuleState(
                ModuleData(
                    CcModuleConfig(
                        id = "",
                        variety = ModuleVariety.COLLECTION,
                        type = ModuleType.MIXED,
                        variant = ModuleVariant.A1
                    ),
                    DataSource(
                        items = items
                    )
                )
            )
        )
        return modules
    }

    /**
     * Reconciles the map and the broadcast rows with the backend list. Every fetched recording is
     * inserted or updated, and entries missing from the list are reset to UNKNOWN.
     */
    override fun refreshRecordings() {
        // fetchRecordings returns an empty list on failure. In that case the loop below does
        // nothing, and every entry not already UNKNOWN counts as obsolete further down.
        val recordings = fetchRecordings()
        recordings.forEach { model ->
            val eventId = model.eventId
            val recordingId = model.recordingId
            val recordingStatus = model.recordingStatus

            // If there is no outcome map for the event ID, create a new one.
            // Otherwise update the status of that recording if the status has changed.
            with(recordingOutcomes[eventId]) {
                // A new entry starts with the fetched status as the subject's initial value, so
                // nothing extra is emitted.
                if (this == null) {
                    recordingOutcomes[eventId] = RecordingOutcome(
                        recordingId = recordingId,
                        subject = BehaviorSubject.createDefault(recordingStatus)
                    )
                } else {
                    // The recording ID is always overwritten, but the status is pushed only when
                    // it differs, so repeated refreshes don't send identical values to
                    // subscribers.
                    this.recordingId = recordingId
                    if (this.subject.value != recordingStatus) {
                        this.subject.onNext(recordingStatus)
                    }
                }
            }

            // Update the properties of the event.
            updateBroadcastStatus(eventId, recordingId, recordingStatus)
        }

        // Get recording IDs which were not part of the recent fetch.
        val eventIds = recordings.map { it.eventId }
        // Entries already at UNKNOWN are excluded so that a repeat refresh doesn't emit or write
        // them again. Example: with map {A: status S, B: UNKNOWN, C: status S} and a fetch
        // returning only C, A is reset, B is skipped and C is kept.
        val obsoleteEventIds = recordingOutcomes.keys.toList().filter { key ->
            (key !in eventIds) && recordingOutcomes[key]?.subject?.value != TaskState.UNKNOWN
        }

        // Remove the recordings which are not part of the recent recordings.
        obsoleteEventIds.forEach { obsoleteEventId ->
            recordingOutcomes[obsoleteEventId]?.recordingId = null
            recordingOutcomes[obsoleteEventId]?.subject?.onNext(TaskState.UNKNOWN)

            // Remove the recording ID from its associated event/broadcast.
            updateBroadcastStatus(obsoleteEventId, recordingId = null, TaskState.UNKNOWN)
        }
    }

    /**
     * Fetch all recordings from the backend.
     */
    private fun fetchRecordings(): List<RecordingModel> {
        // Runs the same query as getRecordings but reduces each entry to its event ID, recording
        // ID and mapped status.
        val response = graphQlClient.executeQuery(
            GetRecordingsQuery(
                pagination = FullPaginationParams(),
                thumbnailHeight = ImageSizes.thumbnailHeight,
                channelLogoWidth = ImageSizes.channelLogoWidth,
                channelLogoHeight = ImageSizes.channelLogoHeight,
                channelLogoFlavour = Optional.present(ImageFlavour.INVERTED)
            )
        )
        if (response.isFailure) {
            Logger.warn(
                TAG, "getRecordings error, " +
                        "code[${response.error.errorCode}], " +
                        "message[${response.error.errorMessage}]"
            )
            return emptyList()
        }

        val recordings = mutableListOf<RecordingModel>()
        response.data?.recordings?.edges?.filterNotNull()?.forEach {
            val node = it.node.onNetworkRecording
            val eventId = node?.event?.id
            val recordingId = node?.id
            val status = StatusMapper.mapStatus(node?.status)

            // Entries without an event ID are dropped because the map is keyed by it. A missing
            // recording ID is kept as null.
            if (eventId != null) {
                recordings.add(RecordingModel(eventId, recordingId, status))
            }
        }
        return recordings
    }

    /**
     * Clears memory only; broadcast rows keep their values. Subjects already handed out stop
     * receiving updates, because later calls create new subjects for the same event IDs.
     */
    override fun reset() {
        // Remove all broadcast to recording relations.
        recordingOutcomes.clear()
    }

    /**
     * Returns the live subject for the request's event, creating the entry from the request's
     * recording ID and status when it is missing. An existing entry is returned as it is, without
     * applying the request's values. A null event ID creates no entry, so the non-null assertion
     * in the lookup throws.
     */
    override fun observeRecordingState(pvrParam: PlaybackRequest): BehaviorSubject<TaskState> {
        // Ensure there is entry for the broadcast,
        // and its associated recording ID.
        ensureOutcome(
            eventId = pvrParam.eventId,
            recordingId = pvrParam.recordingId,
            pvrParam.status
        )
        return recordingOutcomes[pvrParam.eventId]!!.subject
    }

    /**
     * Reads the current status without creating an entry. An unknown or null event ID gives
     * UNKNOWN.
     */
    override fun getRecordingByEvent(eventId: String?): TaskState {
        return recordingOutcomes[eventId]?.subject?.value ?: TaskState.UNKNOWN
    }

    /**
     * Sends the series creation mutation for the broadcast and returns the IDs of every recording
     * it created. A null broadcast ID returns an empty list without any call. Failures throw
     * exactly as in createRecording.
     */
    override fun getRecordingIds(broadcastId: String?): MutableList<String> {
        val broadcastId = broadcastId ?: return mutableListOf()

        val response = graphQlClient.executeMutation(
            CreateNetworkSeriesRecordingMutation(
                CreateNetworkSeriesRecordingInput(eventId = broadcastId)
            )
        )

        if (response.isFailure) {
            Logger.debug(TAG, "Error: ${response.error}")
            if (response.error.errorCode == INSUFFICIENT_STORAGE_CODE) {
                throw RecordingInsufficientStorageException(
                    response.error.errorCode,
                    response.error.errorMessage
                )
            } else {
                throw BackendException(
                    response.error.errorCode,
                    response.error.errorMessage
                )
            }
        }

        val newRecordingIds = mutableListOf<String>()
        // Each returned recording updates its own event's broadcast row and map entry, in the same
        // sequence as createRecording; null recordings are skipped. Example: a response listing
        // recordings for events E1 and E2 yields two IDs and two updated entries.
        response.data?.createNetworkSeriesRecording?.recordings?.filterNotNull()?.forEach { recording  ->
            val status = StatusMapper.mapStatus(recording.status)
            val eventId = recording.event.id

            // Update the recording map with new recording IDs.
            updateBroadcastStatus(eventId, recording.id, status)
            ensureOutcome(eventId, recording.id, status)
            recordingOutcomes[eventId]?.recordingId = recording.id
            recordingOutcomes[eventId]?.subject?.onNext(status)
            newRecordingIds.add(recording.id)
        }

        return newRecordingIds
    }

    /**
     * Returns the allowed and used quota as reported. A successful response without a quota gives
     * null, while a failed request throws.
     */
    @Throws(BackendException::class)
    override fun getRecordingStorage(): RecordingStorage? {
        val response = graphQlClient.executeQuery(GetRecordingStorageQuery())
        if (response.isFailure) {
            Logger.debug(TAG, "Error: ${response.error}")
            throw BackendException(response.error.errorCode, response.error.errorMessage)
        }
        response.data?.recordingQuota?.let {
            return RecordingStorage(
                allowed = it.allowed,
                used = it.used,
            )
        } ?: return null
    }

    /**
     * Delegates to toAOneRecording, with no change to the map or the provider.
     */
    override fun toRecording(item: NetworkRecordingLandscape): Recording {
        return item.toAOneRecording()
    }

    /**
     * Class for holding the outcomes of a broadcast recording creation.
     * It holds the observable recording status subject and the recording ID retrieved
     * after creating a recording.
     */
    data class RecordingOutcome(
        var recordingId: String?,
        var subject: BehaviorSubject<TaskState>
    )

    /**
     * Recording entry as fetched from the backend.
     */
    data class RecordingModel(
        val eventId: String,
        val recordingId: String?,
        val recordingStatus: TaskState
    )

    /**
     * Combine the logic for validating that an outcome exists.
     */
    private fun ensureOutcome(eventId: String?, recordingId: String?, status: TaskState?) {
        /**
         * Only creates entries and never modifies them. Callers that must change an existing entry
         * assign its fields afterwards.
         */
        if (eventId == null) {
            return
        }

        // If there is no outcome map for the event ID, create a new one.
        if (!recordingOutcomes.containsKey(eventId)) {
            recordingOutcomes[eventId] = RecordingOutcome(
                recordingId = recordingId,
                subject = createStatusSubject(status)
            )
        }
    }

    /**
     * Updates the properties of an event (broadcast).
     */
    private fun updateBroadcastStatus(broadcastId: String?, recordingId: String?, status: TaskState?) {
        // A null status skips the write entirely, so it never clears the row's recording ID.
        val status = status ?: return

        val contentResolver = application.contentResolver
        // The status is stored by its enum name. A null recording ID is written as a null value,
        // which clears that column.
        val contentValues = ContentValues().apply {
            put("recording_status", status.name)
            put("recording_id", recordingId)
        }
        try {
            // Updates every broadcast row whose broadcast_id matches. When no row matches, nothing
            // is updated and no error is raised.
            contentResolver.update(
                TvContract.Broadcast.CONTENT_URI,
                contentValues,
                "broadcast_id=?",
                arrayOf(broadcastId)
            )
        } catch (exception: Exception) {
            // Provider errors are logged and swallowed, so they don't interrupt the backend result
            // or the in-memory update that follows.
            Logger.error(TAG, "Could not update recording status property list.", exception)
        }
    }

    /**
     * Creates a behaviour subject object for broadcast recording status.
     */
    private fun createStatusSubject(status: TaskState?): BehaviorSubject<TaskState> {
        // A null status starts at UNKNOWN, so the subject always holds a value for
        // getRecordingByEvent and for the change comparisons.
        return BehaviorSubject.createDefault(status ?: TaskState.UNKNOWN)
    }

    /**
     * Helper function to clear and reset the recording properties of an event (broadcast).
     */
    private fun clearRecording(eventId: String?) {
        // Writes UNKNOWN and a null ID to the broadcast row. It then creates the entry if it is
        // missing, so later subscribers see UNKNOWN. Finally it clears the ID and emits UNKNOWN,
        // even when the subject already held it.
        updateBroadcastStatus(eventId, null, TaskState.UNKNOWN)
        ensureOutcome(eventId, recordingId = null, status = TaskState.UNKNOWN)
        recordingOutcomes[eventId]?.recordingId = null

        recordingOutcomes[eventId]?.subject?.onNext(TaskState.UNKNOWN)
    }

    /**
     * Function for retrieving a recording ID to a broadcast.
     */
    private fun getRecordingId(eventId: String?): String? {
        return recordingOutcomes[eventId]?.recordingId
    }

    companion object {
        private val TAG = LogTag.tagFor(PvrRecordingProxy::class.java)

        /**
         * Error code returned when the recording storage is full.
         */
        private const val INSUFFICIENT_STORAGE_CODE = "0x02000900"

        /**
         * PAGE_SIZE is passed as firstFolders and PAGE_LIMIT as firstItems in getRecordingDetails.
         */
        const val PAGE_SIZE: Int = 20
        const val PAGE_LIMIT: Int = 30
    }
}
