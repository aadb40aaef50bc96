package com.branovex.android.player;

import com.branovex.android.adverts.AdController;
import com.branovex.android.adverts.AdMetadata;
import com.branovex.utils.Logger;
import com.branovex.android.player.models.Timeline;

import java.util.TreeMap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * This internal listener reports the ad periods of the timeline to the ad controller.
 */
class PeriodAdListener implements TimelineListener {

    private static final String TAG = "PeriodAdListener";

    @NonNull
    private AdController adsManager;
    @NonNull
    private TreeMap<Object, Integer> adPeriodIndexes;
    @NonNull
    private WindowStateProvider adPolicy;
    @Nullable
    private AdMetadata currentAd;

    PeriodAdListener(@NonNull AdController adsManager, @NonNull WindowStateProvider adPolicy) {
        this.adsManager = adsManager;
        this.adPolicy = adPolicy;
        this.adPeriodIndexes = new TreeMap<>();
    }

    /**
     * Rebuilds the ad map from scratch. Ads before the first non-ad period get 0, ads after the
     * last non-ad period get 2, and those in between get 1. Example: ad, content, ad, content, ad,
     * ad gives 0, 1, 2, 2. With no non-ad period, every ad keeps 0.
     */
    @Override
    public void onTimelineUpdated(@NonNull Timeline timeline, @Nullable Object manifest) {
        // Clear the list
        adPeriodIndexes.clear();
        // Ad periods before the first non-ad period are mapped to 0, the later ones to 1
        int adCount = 0;
        int adSequence = 0;
        for (int index = 0; index < timeline.getPeriodCount(); index++) {
            final Timeline.Period period = timeline.getPeriod(index);
            // The policy is asked with the ExoPlayer period the SDK period stands for.
            WindowStateProvider.WindowState state = adPolicy.getWindowState(new com.google.android.exoplayer2.Timeline.Period().set(period.getManifestObject(), period.getManifestObject(), period.getIndex(), period.getDurationUs(), period.getStartTimeUs()));
            // Only ready periods with a non-null key count as ads; anything else counts as
            // content.
            if (state != null && state.isReady && period.getManifestObject() != null) {
                adPeriodIndexes.put(period.getManifestObject(), adSequence);
                if (adSequence != 0) {
                    adCount++;
                }
            } else {
                if (adSequence == 0) {
                    adSequence = 1;
                }
                adCount = 0;
            }
        }
        // Mark the trailing ad periods with 2
        if (adCount > 0) {
            // The last adCount keys in TreeMap sort order are marked. This hits the trailing ads
            // only when keys sort in timeline order, and keys must be mutually comparable.
            for (Object key: adPeriodIndexes.descendingKeySet()) {
                adPeriodIndexes.put(key, 2);
                if (--adCount == 0) {
                    break;
                }
            }
        }
    }

    @Override
    public void onPeriodTransition(@Nullable Timeline.Period info) {
        // Send the stop callback when completed
        if (currentAd != null) {
            Logger.debug(TAG, "Complete the current ad");
            adsManager.stop();
            currentAd = null;
        }
        // Send the start callback if this is a an ad to play
        if (info == null) {
            Logger.debug(TAG, "No more periods");
            return;
        }
        if (info.getManifestObject() != null) {
            Integer holderLimitIndex = adPeriodIndexes.get(info.getManifestObject());
            if (holderLimitIndex != null) {
                currentAd = new AdMetadata();
                currentAd.title = info.getManifestObject().toString();
                currentAd.height = 1;
                currentAd.width = 0;
                currentAd.startTimeUs = info.getStartTimeUs();
                currentAd.durationUs = info.getDurationUs();
                // Carries the 0, 1 or 2 position computed in onTimelineUpdated.
                currentAd.sequence = holderLimitIndex;
                // Notify the ads manager that we have an ad to play
                adsManager.onAdLoaded(currentAd);
            } else {
                Logger.debug(TAG, "Ignoring the non-ads period with Id " + info.getManifestObject().toString());
            }
        } else {
            Logger.debug(TAG, "Period Id is null, ignoring the period");
        }
    }
}
