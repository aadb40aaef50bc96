package tv.caldelio.lib.di;

/**
 * Class used to return a Singleton instance of a Component.
 * The provider is called only on the first instance retrieval attempt.
 *
 */
public class SingletonComponentProvider<TComponent extends Component> implements ComponentProvider<TComponent> {

    private final ComponentProvider<TComponent> provider;

    /**
     * Stays null until the first successful get. If the provider returns null, it is called again
     * on the next get.
     */
    private volatile TComponent instance;

    /**
     * Create a new instance of a component.
     *
     * @param provider Provider used for creating the singleton instance of the component.
     */
    public SingletonComponentProvider(ComponentProvider<TComponent> provider) {
        this.provider = provider;
    }

    @Override
    public TComponent get() {
        if (instance == null) {
            synchronized (this) {
                // Checked again under the lock because another thread may have created the
                // instance while this one waited.
                if (instance == null) {
                    instance = provider.get();
                }
            }
        }
        return instance;
    }
}
