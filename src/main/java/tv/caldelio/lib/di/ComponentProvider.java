package tv.caldelio.lib.di;

/**
 * Provides an instance of a component.
 */
public interface ComponentProvider<TComponent extends Component> {

    /**
     * Called on every lookup unless wrapped in SingletonComponentProvider.
     */
    TComponent get();
}
