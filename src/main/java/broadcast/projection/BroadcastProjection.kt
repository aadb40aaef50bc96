/*
 * Turns broadcast rows from an Android Cursor into Broadcast objects. The enum fixes the column
 * order, and PROJECTION turns that order into the column array for a query. fromCursor reads each
 * value by the enum ordinal, so it relies on the cursor having been queried with exactly
 * PROJECTION. fromCursorList passes every row through fromCursor. Mapping a row is not read-only:
 * each built model is written through BroadcastStore.updateBroadcast and passed to
 * PvrHandler.updateRecording.
 */
package broadcast.projection

import android.database.Cursor
import broadcast.BroadcastIds
import app.theme.splitOrEmpty
import broadcast.store.BroadcastStore
import recording.TaskState
import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.api.pvr.PvrHandler
import tv.caldelio.threeready.api.tv.ContentType
import tv.caldelio.threeready.api.tv.TvContract
import tv.caldelio.threeready.api.tv.model.Broadcast
import tv.caldelio.threeready.data.tv.model.BroadcastDBModel
import java.util.LinkedList

/**
 * Definition of the columns needed to construct a broadcast object.
 */
enum class BroadcastProjection(val column: String) {

    /**
     * The declaration order is the contract: each constant's ordinal is the cursor index
     * fromCursor reads, so BROADCAST_ID is index 0 and START is index 3. Inserting or reordering a
     * constant shifts every later index in both PROJECTION and fromCursor together.
     */
    BROADCAST_ID("broadcast_id"),
    /**
     * Unlike the other columns, this one and LANGUAGE are qualified by the broadcast table name;
     * the prefix only changes the query text, because fromCursor reads by ordinal, not by name.
     */
    CHANNEL_ID(TvContract.Broadcast.TABLE_NAME + ".channel_id"),
    LANGUAGE(TvContract.Broadcast.TABLE_NAME + ".language"),
    START("start"),
    END("end"),
    LEAD_IN("lead_in"),
    LEAD_OUT("lead_out"),
    CATCHUP_BOOKMARK_POSITION("catchup_bookmark_position"),
    IS_LIVE("is_live"),
    IS_FAVORITE("is_favorite"),
    TITLE("title"),
    DESCRIPTION("description"),
    SHORT_DESCRIPTION("short_description"),
    SEASON_NUMBER("season_number"),
    EPISODE_NUMBER("episode_number"),
    SEASON_ID("season_id"),
    IS_CATCHUP_TV("is_catchup_tv"),
    IS_RESTART_TV("is_restart_tv"),
    IS_CATCHUP_AVAILABLE_UNTIL("is_catchup_available_until"),
    PROGRAM_ID("program_id"),
    SERIES_ID("series_id"),
    GENRES("genres"),
    PARENTAL_RATING("parental_rating"),
    IS_ADULT("is_adult"),
    IS_NO_INFO("is_no_info"),
    COVER_IMAGE_URL("cover_image_url"),
    BACKGROUND_IMAGE_URL("background_image_url"),
    PROVIDER_IMAGE_URL("provider_image_url"),
    DURATION("duration"),
    RELEASE_YEAR("release_year"),
    RECORDING_STATUS("recording_status"),
    RECORDING_ID("recording_id"),
    IS_RECORDING_AVAILABLE("is_recording_available"),
    CONTENT("content"),
    COUNTRY("country"),
    IS_ENTITLED("is_entitled"),
    IS_NPVR_ENABLED("is_npvr_enabled"),
    SERIES_TITLE("series_title"),
    EPISODE_TITLE("episode_title");

    companion object {
        @JvmField
        val PROJECTION = values().map { it.column }.toTypedArray()

        /**
         * Create broadcast list from the given cursor data.
         *
         * @param cursor The cursor returned from a content resolver query. All rows are read,
         * starting from the first one.
         * @return Broadcast list from the given cursor data.
         */
        @JvmStatic
        fun fromCursorList(cursor: Cursor): List<Broadcast> {
            // An empty cursor makes moveToFirst return false, so the result is an empty list. The
            // LinkedList is copied into an array-backed list before returning.
            val broadcasts = LinkedList<Broadcast>()
            // The cursor is neither closed nor repositioned afterwards; it is left after its last
            // row, and the caller keeps ownership of it.
            if (cursor.moveToFirst()) {
                do {
                    broadcasts.add(fromCursor(cursor))
                } while (cursor.moveToNext())
            }
            return broadcasts.toTypedArray().toList()
        }

        /**
         * Create broadcast from the given cursor data.
         *
         * @param cursor The cursor returned from a content resolver query. Region of cursor
         * is used starting from current position.
         * @return Broadcast from the given cursor data.
         */
        @JvmStatic
        fun fromCursor(cursor: Cursor): Broadcast {
            // Reads the row at the cursor's current position without moving it, so the caller must
            // have positioned the cursor on a valid row.
            val id = cursor.getString(BROADCAST_ID.ordinal)
            val channelId = cursor.getString(CHANNEL_ID.ordinal)
            val language = cursor.getString(LANGUAGE.ordinal)
            val start = cursor.getLong(START.ordinal)
            val end = cursor.getLong(END.ordinal)
            val leadIn = cursor.getLong(LEAD_IN.ordinal)
            val leadOut = cursor.getLong(LEAD_OUT.ordinal)
            val catchupBookmarkPosition = cursor.getLong(CATCHUP_BOOKMARK_POSITION.ordinal)
            // Flags are stored as integers; any nonzero value maps to true, so 1 or 2 both become
            // true and 0 becomes false.
            val isLive = cursor.getInt(IS_LIVE.ordinal) != 0
            val isFavorite = cursor.getInt(IS_FAVORITE.ordinal) != 0
            val title = cursor.getString(TITLE.ordinal)
            val description = cursor.getString(DESCRIPTION.ordinal)
            val shortDescription = cursor.getString(SHORT_DESCRIPTION.ordinal)
            val seasonNumber = cursor.getInt(SEASON_NUMBER.ordinal)
            val episodeNumber = cursor.getInt(EPISODE_NUMBER.ordinal)
            val seasonId = cursor.getString(SEASON_ID.ordinal)
            val programId = cursor.getString(PROGRAM_ID.ordinal)
            val seriesId = cursor.getString(SERIES_ID.ordinal)
            // A null genres column yields an empty list instead of reaching splitOrEmpty.
            val genres = cursor.getString(GENRES.ordinal)?.splitOrEmpty() ?: emptyList()
            val parentalRating = cursor.getInt(PARENTAL_RATING.ordinal)
            val isAdult = cursor.getInt(IS_ADULT.ordinal) != 0
            val isNoInfo = cursor.getInt(IS_NO_INFO.ordinal) != 0
            // Read with getInt, so the stored value must fit in an Int before it is widened to
            // Long.
            val duration = cursor.getInt(DURATION.ordinal).toLong()
            val releaseYear = cursor.getString(RELEASE_YEAR.ordinal)
            // The column is read twice. Null maps to TaskState.UNKNOWN, but non-null text must
            // exactly match a TaskState constant name, otherwise valueOf throws
            // IllegalArgumentException and the whole mapping fails.
            val recordingStatus = if (cursor.getString(RECORDING_STATUS.ordinal) != null) {
                TaskState.valueOf(cursor.getString(RECORDING_STATUS.ordinal))
            } else {
                TaskState.UNKNOWN
            }
            val recordingId = cursor.getString(RECORDING_ID.ordinal)
            val isRecordingAvailable = cursor.getInt(IS_RECORDING_AVAILABLE.ordinal) != 0
            // A null content column falls back to the name of ContentType.Default.
            val content = cursor.getString(CONTENT.ordinal) ?: ContentType.Default.name
            val country = cursor.getString(COUNTRY.ordinal)
            val coverImageUrl = cursor.getString(COVER_IMAGE_URL.ordinal)
            val backgroundImageUrl = cursor.getString(BACKGROUND_IMAGE_URL.ordinal)
            val providerImageUrl = cursor.getString(PROVIDER_IMAGE_URL.ordinal)
            val isEntitled = cursor.getInt(IS_ENTITLED.ordinal) != 0
            val isNPvrEnabled = cursor.getInt(IS_NPVR_ENABLED.ordinal) != 0
            val isCatchUpTv = cursor.getInt(IS_CATCHUP_TV.ordinal) != 0
            val isRestartTv = cursor.getInt(IS_RESTART_TV.ordinal) != 0
            val isCatchupAvailableUntil = cursor.getLong(IS_CATCHUP_AVAILABLE_UNTIL.ordinal)
            val seriesTitle = cursor.getString(SERIES_TITLE.ordinal)
            val episodeTitle = cursor.getString(EPISODE_TITLE.ordinal)

            // The constructor is positional, so argument order must track its parameter list
            // exactly. The false after isNPvrEnabled and the 0L and false after
            // isRecordingAvailable are fixed values, not read from the cursor.
            val broadcast = BroadcastDBModel(
                    id, channelId, language,
                    start, end, catchupBookmarkPosition,
                    title, description, shortDescription,
                    genres, country, seasonNumber,
                    episodeNumber, seasonId, episodeTitle,
                    programId, seriesId, releaseYear,
                    duration, isNPvrEnabled, false,
                    isCatchUpTv, isRestartTv, isCatchupAvailableUntil,
                    isEntitled,
                    isLive, leadIn, leadOut, coverImageUrl,
                    backgroundImageUrl, providerImageUrl,
                    isFavorite, seriesTitle, recordingStatus,
                    recordingId, isRecordingAvailable, 0L, false,
                    isNoInfo, content,
                    parentalRating, isAdult)

            // Runs once per mapped row, so mapping a cursor of N rows causes N store updates and N
            // recording updates.
            Components.get(BroadcastStore::class.java).updateBroadcast(broadcast)

            // PvrHandlerImpl.updateRecording calls the proxy directly with no scheduler, so this
            // work runs synchronously on the thread that reads the cursor.
            Components.get(PvrHandler::class.java).updateRecording(BroadcastIds.toPlaybackRequest(broadcast))

            return broadcast
        }
    }
}
