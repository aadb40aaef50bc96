package tv.caldelio.threeready.api.vod.model;

import android.os.Parcelable;

/**
 * Return the data for video resolution of the VideoFile.
 */
public interface VideoProfile extends Parcelable {

    /**
     * @return the name of the video that is needed for the player
     */
    String getProfileName();
}
