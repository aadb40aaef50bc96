/*
 * Checks the Components registry. An instance given to registerInstance comes back from get for
 * its Component interface Named. For an interface with nothing registered, getOrNull returns null
 * and get throws NoSuchComponentException. A provider given to registerSingleton is called only
 * once across two gets.
 */
package tv.caldelio.lib.di;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class ComponentsTest {

    interface Named extends Component {
    }

    interface Unregistered extends Component {
    }

    static class Impl implements Named {
    }

    static class Counter implements Named {
        static int made;

        Counter() {
            made++;
        }
    }

    @Test
    public void instanceIsFoundUnderItsComponentInterfaceAndMissingOnesThrow() {
        Impl impl = new Impl();
        Components.registerInstance(impl);
        assertSame(impl, Components.get(Named.class));
        assertNull(Components.getOrNull(Unregistered.class));
        assertThrows(NoSuchComponentException.class, () -> Components.get(Unregistered.class));
    }

    @Test
    public void singletonProviderRunsOnce() {
        // The count is static and outlives a single test, so it is reset before registering.
        Counter.made = 0;
        Components.registerSingleton(Named.class, Counter::new);
        Named first = Components.get(Named.class);
        assertSame(first, Components.get(Named.class));
        // Both ints are boxed, and small Integer values come from a shared cache, so assertSame
        // holds for 1.
        assertSame(1, Counter.made);
    }
}
