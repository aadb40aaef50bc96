/*
 * Chooses a leanback Presenter for an item by its runtime class, where each registered class maps
 * either to a Presenter or to a nested PresenterSelector that decides further. addPresenter and
 * addPresenterSelector fill the class map and a deduplicated presenter list, which getPresenters
 * returns as an array. getPresenter reads the map and writes back any match it finds through a
 * supertype, so later lookups for that concrete class hit directly.
 */
package tv.caldelio.threeready.ui.generic.presenter;

import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.PresenterSelector;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import tv.caldelio.threeready.api.generic.helper.LogTag;

public class ClassPresenterSelector extends PresenterSelector {
    private static final String TAG = LogTag.tagFor(ClassPresenterSelector.class);

    private final List<Presenter> presenters = new ArrayList<>();
    private final HashMap<Class<?>, Object> presenterMap = new HashMap<>();

    @Override
    public Presenter getPresenter(Object item) {
        if (item == null) {
            return null;
        }

        Class<?> cls = item.getClass();

        // Search for an exact type match.
        Object presenter = presenterMap.get(cls);
        // If a nested selector registered here returns null, the search below still runs, and it
        // starts again with this same class.
        if (presenter != null) {
            if (presenter instanceof PresenterSelector) {
                Presenter nestedPresenter = ((PresenterSelector) presenter).getPresenter(item);
                if (nestedPresenter != null) {
                    return nestedPresenter;
                }
            } else {
                // Normal presenter with a valid exact type binding.
                return (Presenter) presenter;
            }
        }

        // There is no exact match found, search for the best match
        List<Class<?>> classesAndInterfaces = new ArrayList<>();
        Class<?> currentClass = cls;

        // Collect all super types.
        do {
            classesAndInterfaces.add(currentClass);
            currentClass = currentClass.getSuperclass();
        } while (currentClass != null);

        // Collect all interfaces.
        for (int i = 0; classesAndInterfaces.size() > i; i++) {
            if (classesAndInterfaces.get(i) == null) continue;
            classesAndInterfaces.addAll(Arrays.asList(classesAndInterfaces.get(i).getInterfaces()));
        }

        // Check the classes and interfaces in the order they were collected.
        for (Class<?> clazz : classesAndInterfaces) {
            presenter = presenterMap.get(clazz);

            if (presenter != null) {
                // Check if valid nested presenter.
                if (presenter instanceof PresenterSelector) {
                    Presenter nestedPresenter = ((PresenterSelector) presenter).getPresenter(item);

                    if (nestedPresenter != null) {
                        // Pre-bind resolved presenter for next iteration
                        presenterMap.put(cls, presenter);
                        return nestedPresenter;
                    }

                } else {
                    // Normal presenter
                    presenterMap.put(cls, presenter);
                    return (Presenter) presenter;
                }
            }
        }

        return null;
    }

    @Override
    public Presenter[] getPresenters() {
        return presenters.toArray(new Presenter[presenters.size()]);
    }

    public ClassPresenterSelector addPresenter(Class<?> cls, Presenter presenter) {
        // A second registration for the same class replaces the mapping, but the earlier presenter
        // stays in the list.
        presenterMap.put(cls, presenter);

        if (!presenters.contains(presenter)) {
            presenters.add(presenter);
        }

        return this;
    }

    public ClassPresenterSelector addPresenterSelector(Class<?> cls, PresenterSelector nestedSelector) {
        presenterMap.put(cls, nestedSelector);

        for (Presenter presenter : nestedSelector.getPresenters()) {
            if (!presenters.contains(presenter)) {
                presenters.add(presenter);
            }
        }

        return this;
    }
}
