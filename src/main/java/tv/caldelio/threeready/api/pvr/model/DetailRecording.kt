/*
 * Extends NetworkRecordingLandscape with the ModuleData list returned by getRecordingDetails.
 */
package tv.caldelio.threeready.api.pvr.model

import tv.caldelio.threeready.api.config.model.ModuleData
import tv.caldelio.threeready.api.home.model.NetworkRecordingLandscape

interface DetailRecording : NetworkRecordingLandscape {
    val moduleData: List<ModuleData>
}
