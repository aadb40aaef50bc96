/*
 * Component contract for looking up cached TV channels: one channel by search term, a page of term
 * matches, or a page of a data source's channels.
 */
package tv.caldelio.threeready.api.search;

import java.io.IOException;
import java.util.List;

import tv.caldelio.lib.di.Component;
import tv.caldelio.threeready.api.config.model.module.datasource.ModuleDataSource;
import tv.caldelio.threeready.api.search.model.SearchTerm;
import tv.caldelio.threeready.api.tv.model.TvChannel;

public interface SearchCacheProxy extends Component {
    TvChannel findChannel(SearchTerm term) throws IOException;

    List<TvChannel> searchChannels(SearchTerm term, int offset, int limit) throws IOException;

    List<TvChannel> getChannels(ModuleDataSource dataSource, int offset, int limit) throws IOException;
}
