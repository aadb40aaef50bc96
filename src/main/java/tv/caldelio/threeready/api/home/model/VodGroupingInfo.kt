package tv.caldelio.threeready.api.home.model

import android.os.Parcelable

interface VodGroupingInfo : Parcelable {

    /**
     * rawValue is the string form that fromRawValue maps back; UNKNOWN keeps its trailing
     * underscores.
     */
    enum class SelectionType(val rawValue: String) {
        SELECT_START("SELECT_START"),
        SELECT_END("SELECT_END"),
        SELECT_NOW("SELECT_NOW"),
        /** Fallback for new or unknown values. */
        UNKNOWN("UNKNOWN__");

        companion object {

            /**
             * Any unrecognized string, including a case variant like "select_now", maps to
             * UNKNOWN, so unlike valueOf this never throws on new server values.
             */
            fun fromRawValue(value: String): SelectionType {
                return when (value) {
                    "SELECT_START" -> SELECT_START
                    "SELECT_END" -> SELECT_END
                    "SELECT_NOW" -> SELECT_NOW
                    "UNKNOWN__" -> UNKNOWN
                    else -> UNKNOWN
                }
            }
        }
    }

    /**
     * Title for the folder info.
     */
    val title: String

    /**
     * Description for the folder.
     */
    val description: String

    /**
     * The number of items that are contained in the folder.
     */
    val itemCount: Int

    /**
     * Key used for grouping items.
     */
    val groupingKey: String

    /**
     * Selection type of the grouping.
     */
    val selectionType: SelectionType
}
