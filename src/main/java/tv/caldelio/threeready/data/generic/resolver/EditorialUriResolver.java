/*
 * Builds a URI from a module config, using its data source service's string form as the authority
 * and its params path as the path, and runs it through a UriMatcher whose single route is
 * registered in the constructor.
 */
package tv.caldelio.threeready.data.generic.resolver;

import android.content.UriMatcher;
import android.net.Uri;

import editorial.EditorialHandler;

import io.reactivex.rxjava3.core.Observable;

import tv.caldelio.lib.di.Component;
import tv.caldelio.lib.di.Components;
import tv.caldelio.threeready.api.config.model.module.ModuleConfig;
import tv.caldelio.threeready.api.config.model.module.datasource.ModuleDataSourceService;

/**
 * Resolver class to match module data source uris.
 */
public class EditorialUriResolver implements Component {

    private final EditorialHandler mComponent = Components.get(EditorialHandler.class);

    private UriMatcher mUriMatcher = new UriMatcher(UriMatcher.NO_MATCH);

    interface UriMatchCodes {
        int EDITORIAL_ITEMS_CODE = 100;
    }


    public EditorialUriResolver() {
        // Registers one route: authority EDITORIAL.toString() with path editorial_items gives code
        // 100, and any other URI gives UriMatcher.NO_MATCH (-1).
        mUriMatcher.addURI(ModuleDataSourceService.EDITORIAL.toString(), "editorial_items", UriMatchCodes.EDITORIAL_ITEMS_CODE);
    }

    public Observable resolveUri(ModuleConfig app, int position, int calledRowSize) {
        Uri uri = new Uri.Builder()
                .authority(app.getDataSource().getService().toString())
                .path(app.getDataSource().getParams().getPath())
                .build();

        mUriMatcher.match(uri);


        return null;
    }
}
