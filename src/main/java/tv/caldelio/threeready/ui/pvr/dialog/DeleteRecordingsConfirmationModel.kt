package tv.caldelio.threeready.ui.pvr.dialog

import tv.caldelio.threeready.api.generic.model.RecordingStorage

/**
 * Data model object for a deletion dialog.
 */
data class DeleteRecordingsConfirmationModel(
    val recordingStorage: RecordingStorage = RecordingStorage(),
    val recordingsSize: Int = 0
)
