package player.filter;

import androidx.annotation.NonNull;

import com.branovex.android.player.models.a_2;
import com.branovex.android.player.models.c_2;
import com.branovex.android.player.models.e_2;

import java.util.Collection;

/**
 * Every callback has an empty body, so subclasses override only the notifications they need.
 */
public abstract class AbstractFilterCollectionListener implements FilterCollectionCallback {
    @Override
    public void onVideoFilters(@NonNull Collection<e_2> collection) {

    }

    @Override
    public void onTrackFilters(@NonNull Collection<a_2> collection) {

    }

    @Override
    public void onFilterSets(@NonNull Collection<c_2> collection) {

    }
}
