/*
 * Three notifications, each receiving a non-null collection of one model type: SubtitleTrack,
 * AudioTrack and AdaptiveTrackInfo. AbstractFilterCollectionListener supplies no-op defaults.
 */
package player.filter;

import androidx.annotation.NonNull;

import com.branovex.android.player.models.AdaptiveTrackInfo;
import com.branovex.android.player.models.AudioTrack;
import com.branovex.android.player.models.SubtitleTrack;

import java.util.Collection;

public interface FilterCollectionCallback {
    void onVideoFilters(@NonNull final Collection<SubtitleTrack> collection);

    void onTrackFilters(@NonNull final Collection<AudioTrack> collection);

    void onFilterSets(@NonNull final Collection<AdaptiveTrackInfo> collection);
}
