package tv.caldelio.threeready.data.tv.resolver;

import config.ModuleState;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import tv.caldelio.lib.di.Component;
import tv.caldelio.lib.di.Components;
import tv.caldelio.threeready.api.tv.TvHandler;

import androidx.annotation.NonNull;

/**
 * The handler is looked up on every call instead of being kept in a field.
 */
public final class TvHandlerComponent implements Component {

    /**
     *  Observes the module states provided by the tv handler.
     */
    @NonNull
    public final Observable<List<ModuleState>> observeServices() {
        // The returned stream is the one the current TvHandler instance supplies.
        return getTvHandler().getItems();
    }

    /**
     * Get the tv handler instance.
     */
    private final TvHandler getTvHandler() {
        return Components.get(TvHandler.class);
    }
}
