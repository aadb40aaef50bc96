package projection

import android.database.Cursor
import app.tv.model.TunerType

/**
 * Definition of the columns needed to read the tuner types of the playback option table, like
 * ChannelCursorMapper does for channels. playback_type holds the TunerType ordinal.
 */
enum class PlaybackOptionProjection(val column: String) {

    PLAYBACK_TYPE("playback_type");

    companion object {
        @JvmField
        val PROJECTION = values().map { it.column }.toTypedArray()

        /**
         * The tuner types of all rows, in cursor order; a null cursor gives an empty list.
         */
        @JvmStatic
        fun fromCursor(cursor: Cursor?): List<TunerType> {
            val types = ArrayList<TunerType>()
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    TunerType.values().getOrNull(cursor.getInt(PLAYBACK_TYPE.ordinal))?.let { types.add(it) }
                } while (cursor.moveToNext())
            }
            return types
        }
    }
}
