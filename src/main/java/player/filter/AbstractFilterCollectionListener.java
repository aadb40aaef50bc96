/*
 * Gives empty bodies for all three FilterCollectionCallback methods, so a subclass overrides only
 * the notifications it needs and the rest are ignored.
 */
package player.filter;

import androidx.annotation.NonNull;

import com.branovex.android.player.models.AdaptiveTrackInfo;
import com.branovex.android.player.models.AudioTrack;
import com.branovex.android.player.models.SubtitleTrack;

import java.util.Collection;

public abstract class AbstractFilterCollectionListener implements FilterCollectionCallback {
    @Override
    public void onVideoFilters(@NonNull Collection<SubtitleTrack> collection) {

    }

    @Override
    public void onTrackFilters(@NonNull Collection<AudioTrack> collection) {

    }

    @Override
    public void onFilterSets(@NonNull Collection<AdaptiveTrackInfo> collection) {

    }
}
