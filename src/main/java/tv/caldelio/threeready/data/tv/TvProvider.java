package tv.caldelio.threeready.data.tv;

/**
 * Content provider service implementation for tv specific content.
 */
public class TvProvider extends TvContentProvider {

    @Override
    public boolean onCreate() {
        // The base onCreate is what opens the tv database.
        return super.onCreate();
    }

    @Override
    public void shutdown() {
        super.shutdown();
    }
}
