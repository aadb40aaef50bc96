package player.filter;

import androidx.annotation.NonNull;

import com.branovex.android.player.models.a_2;
import com.branovex.android.player.models.c_2;
import com.branovex.android.player.models.e_2;

import java.util.Collection;

/**
 * Implementations can extend AbstractFilterCollectionListener to skip the methods they don't need.
 */
public interface FilterCollectionCallback {
    void onVideoFilters(@NonNull final Collection<e_2> collection);

    void onTrackFilters(@NonNull final Collection<a_2> collection);

    void onFilterSets(@NonNull final Collection<c_2> collection);
}
