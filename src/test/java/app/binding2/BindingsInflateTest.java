package app.binding2;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import app.resources6.R;
import tv.caldelio.lib.di.Components;
import tv.caldelio.threeready.api.config.ConfigHandler;
import tv.caldelio.threeready.ui.aone.generic.navigator.DialogNavigator;

/**
 * Every view binding in the build inflates its layout, with the app's theme, into a parent through its own
 * static inflate method, and finds all the views it looks up. The bindings are the compiled classes of the
 * binding packages and the classes named *Binding that implement ViewBinding. The app (the manifest's App)
 * registers its components, and the config steps of the start-up flow register the config's parts (the
 * shipped config, no back end) and fonts, which the custom views read.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
public class BindingsInflateTest {

    @Test
    public void everyBindingInflatesItsLayoutWithAllItsViews() throws Exception {
        ConfigHandler config = Components.get(ConfigHandler.class);
        config.loadConfig().blockingAwait();
        config.loadFontConfigs().blockingAwait();
        // The navigator the activity registers (the player's seek bars look it up).
        Components.registerInstance(new DialogNavigator());
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        List<Class<?>> bindings = bindingClasses();
        List<String> failures = new ArrayList<>();
        for (Class<?> binding : bindings) {
            Method inflate = inflateMethod(binding);
            if (inflate == null) {
                failures.add(binding.getName() + ": no static inflate(LayoutInflater, ...)");
                continue;
            }
            Object[] args = new Object[inflate.getParameterCount()];
            for (int i = 0; i < args.length; i++) {
                Class<?> type = inflate.getParameterTypes()[i];
                args[i] = type == LayoutInflater.class ? inflater : ViewGroup.class.isAssignableFrom(type)
                        ? new FrameLayout(context) : Boolean.FALSE;
            }
            try {
                inflate.invoke(null, args);
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                while (cause.getCause() != null && cause.getCause() != cause) {
                    cause = cause.getCause();
                }
                failures.add(binding.getName() + ": " + cause + " at " + cause.getStackTrace()[0]);
            }
        }
        assertTrue("found " + bindings.size() + " bindings", bindings.size() > 150);
        if (!failures.isEmpty()) {
            fail(failures.size() + " of " + bindings.size() + " bindings fail:\n" + String.join("\n", failures));
        }
    }

    /** The static inflate method with a parent, if there is one (inflate or inflateInto). */
    private static Method inflateMethod(Class<?> binding) {
        Method best = null;
        for (Method m : binding.getDeclaredMethods()) {
            if (Modifier.isStatic(m.getModifiers()) && m.getName().startsWith("inflate")
                    && m.getParameterCount() > 0 && m.getParameterTypes()[0] == LayoutInflater.class
                    && (best == null || m.getParameterCount() > best.getParameterCount())) {
                best = m;
            }
        }
        if (best != null) {
            best.setAccessible(true);
        }
        return best;
    }

    private List<Class<?>> bindingClasses() throws Exception {
        ClassLoader loader = getClass().getClassLoader();
        URL url = loader.getResource("app/binding2/ListItemBinding.class");
        Path root = Paths.get(url.toURI()).getParent().getParent().getParent();
        List<Class<?>> found = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : (Iterable<Path>) files::iterator) {
                String name = root.relativize(file).toString().replace(File.separatorChar, '/');
                if (!name.endsWith(".class") || name.contains("$")) {
                    continue;
                }
                name = name.substring(0, name.length() - ".class".length());
                if (!name.startsWith("app/binding") && !name.matches(".*Binding\\d*")) {
                    continue;
                }
                Class<?> c = Class.forName(name.replace('/', '.'), false, loader);
                if (ViewBinding.class.isAssignableFrom(c) && !c.isInterface()
                        && !Modifier.isAbstract(c.getModifiers())) {
                    found.add(c);
                }
            }
        }
        found.sort((a, b) -> a.getName().compareTo(b.getName()));
        return found;
    }
}
