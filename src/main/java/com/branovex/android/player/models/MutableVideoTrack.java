/*
 * Lets a video track gain and lose qualities at runtime while keeping the inherited qualities list
 * sorted and each quality's rotation equal to its position.
 */
package com.branovex.android.player.models;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * This extension of the {@link AdaptiveTrackInfo} allows the developer to add/remove track
 * dynamically.
 */
public class MutableVideoTrack extends AdaptiveTrackInfo {

    public MutableVideoTrack(long id) {
        super(id);
    }


    public MutableVideoTrack() {
        super();
    }


    @Override
    public List<VideoTrackQuality> getQualities() {
        // Returns a copied snapshot, so later changes do not show up in it.
        return Collections.unmodifiableList(new ArrayList<>(qualities));
    }


    public void addQuality(@NonNull VideoTrackQuality quality) {
        qualities.add(quality);
        Collections.sort(qualities);
        for (int i = 0; i < qualities.size(); i++) {
            qualities.get(i).setRotation(i);
        }
    }


    public void removeQuality(int index) {
        qualities.remove(index);
        int count = 0;
        for (VideoTrackQuality quality : qualities) {
            quality.setRotation(count++);
        }
    }

    public void removeQuality(@NonNull VideoTrackQuality quality) {
        // A quality not in the list gives indexOf -1, which is passed on unchanged.
        removeQuality(qualities.indexOf(quality));
    }
}
