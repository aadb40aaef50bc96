package tv.caldelio.lib.di;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Class used to register and retrieve application Components.
 *
 * A single instance of a given type for this component can be registered
 * calling {@code Components.registerInstance(TComponent)}, or a provider with
 * {@code Components.registerProvider(Class, ComponentProvider)}
 *
 * Two types of Component instances can be obtained:
 * - either a required instance:
 *     {@code TComponent instance = Components.get(Class)}
 *   throws if none was registered
 * - or a optional instance:
 *     {@code TComponent instance = Components.getOrNull(Class)}
 *   results in null if none was registered
 *
 *
 */
public class Components {
    private static final String TAG = "tv.caldelio.lib.di.Components";

    /**
     * Values are either component instances or ComponentProvider objects; ConcurrentHashMap
     * rejects null keys and values.
     */
    private static final Map<Class<? extends Component>, Object> providers
            = new ConcurrentHashMap<>();

    /**
     * Retrieve an instance for the corresponding Component.
     *
     * @param componentClass Class of the component.
     * @throws NoSuchComponentException if none was found.
     */
    public static <TComponent extends Component> TComponent get(Class<TComponent> componentClass) throws NoSuchComponentException {
        return find(componentClass, false);
    }

    /**
     * A ComponentProvider value is invoked on each lookup. A provider returning null counts as
     * unregistered, so get throws.
     */
    private static <TComponent extends Component> TComponent find(Class<TComponent> componentClass, boolean nullable) {
        Object component = providers.get(componentClass);

        if (component instanceof ComponentProvider<?>) {
            component = ((ComponentProvider<?>) component).get();
        }

        if (component == null && !nullable){
            throw new NoSuchComponentException("No component registered for  : "+ componentClass);
        }

        return (TComponent) component;
    }

    /**
     * Retrieve an instance for the corresponding Component.
     *
     * @param componentClass Class of the component.
     * @return Component instance or null if none was registered.
     */
    public static <TComponent extends Component> TComponent getOrNull(
            Class<TComponent> componentClass) {
        return find(componentClass, true);
    }

    @SuppressWarnings("unchecked")
    private static void register(Class<? extends Component> componentClass, Object instance) {
        Class<?> clazz = componentClass;

        // Walks superclasses and recurses into Component sub-interfaces, so one instance is stored
        // under every such key in its hierarchy.
        while (clazz != null && clazz != Object.class) {
            for (Class<?> iInterface : clazz.getInterfaces()) {
                if (iInterface == Component.class) {
                    // A later registration for the same key replaces the earlier one.
                    providers.put((Class<? extends Component>) clazz, instance);
                    continue;
                } else if (Component.class.isAssignableFrom(iInterface)) {
                    register((Class<? extends Component>) iInterface, instance);
                }
            }

            clazz = clazz.getSuperclass();
        }
    }

    /**
     * Register an instance for the corresponding Component.
     *
     * @param component Instance to register.
     */
    public static void registerInstance(Component component) {
        // Keyed by the runtime class hierarchy, not by a declared type; a null component throws
        // NullPointerException here.
        register(component.getClass(), component);
    }

    /**
     * Register a provider for the corresponding Component.
     *
     * @param componentClass Class to register provider for.
     * @param provider       Provider used for creating the corresponding component instances.
     */
    public static <TComponent extends Component> void registerProvider(
            Class<TComponent> componentClass,
            ComponentProvider<TComponent> provider) {
        // The provider is stored under the Component-declaring types of componentClass, which is
        // componentClass itself only when it directly implements Component.
        register(componentClass, provider);
    }

    /**
     * Register a singleton provider for the corresponding component.
     * The provider is called only on the first component retrieval attempt.
     *
     * @param componentClass Class to register provider for.
     * @param provider       Provider used for creating the corresponding component instances.
     */
    public static <TComponent extends Component> void registerSingleton(
            Class<TComponent> componentClass, ComponentProvider<TComponent> provider) {
        // Each call wraps the provider in a new holder, so registering again discards any instance
        // already created.
        registerProvider(componentClass, new SingletonComponentProvider<>(provider));
    }
}
