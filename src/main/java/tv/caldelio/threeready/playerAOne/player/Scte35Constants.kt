/*
 * SCTE-35 tag strings; the templates expand to <scte35:Binary> and </scte35:Binary>.
 */
package tv.caldelio.threeready.playerAOne.player

sealed class Scte35Constants {
    companion object {

        const val SCTE35_NAME = "scte35"
        const val SCTE35_OPEN_TAG = "<$SCTE35_NAME:Binary>"
        const val SCTE35_CLOSE_TAG = "</$SCTE35_NAME:Binary>"
    }
}
