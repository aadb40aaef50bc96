/*
 * Component that fetches the app settings, TV handler and search handler from the component
 * registry at construction. Its observeServices returns an observable that completes immediately
 * without emitting any module-state list.
 */
package tv.caldelio.threeready.data.tv.resolver;

import config.ModuleState;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import tv.caldelio.threeready.api.config.model.local.AppSettings;

import tv.caldelio.lib.di.Component;
import tv.caldelio.lib.di.Components;
import tv.caldelio.threeready.api.generic.helper.LogTag;
import tv.caldelio.threeready.api.search.SearchHandler;
import tv.caldelio.threeready.api.tv.TvHandler;

public class DefaultResolver implements Component{

    static final String TAG = LogTag.tagFor(DefaultResolver.class);
    private final AppSettings config;
    private final TvHandler tvHandler;
    private final SearchHandler searchHandler;

    public DefaultResolver() {
        config = Components.get(AppSettings.class);
        tvHandler = Components.get(TvHandler.class);
        searchHandler = Components.get(SearchHandler.class);
    }

    /**
     * Subscribers get only onComplete, never a list, not even an empty one.
     */
    public Observable<List<ModuleState>> observeServices() {
        return Observable.empty();
    }
}
