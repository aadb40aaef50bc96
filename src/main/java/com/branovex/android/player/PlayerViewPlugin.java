package com.branovex.android.player;

import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.branovex.utils.Logger;

import java.lang.reflect.TypeVariable;
import java.util.Collection;
import java.util.Collections;

/**
 * A plugin interface which allows to plug UI component into the {@link PlayerView}
 */
public interface PlayerViewPlugin {
    /**
     * Factory method for the {@link PlayerViewComponent} which should be registered for this plugin
     *
     * @return a new {@link PlayerViewComponent} of this {@link PlayerViewPlugin}, or null
     * if the plugin has no UI component
     */
    @Nullable PlayerViewComponent createViewComponent();

    /**
     * The main component type of this plugin for the {@link PlayerView}
     */
    interface PlayerViewComponent {
        /**
         * Default order. All components with {@link #ORDER_DEFAULT} will be displayed in order
         * of registration
         */
        int ORDER_DEFAULT = 100;

        /**
         * Lowest order: Overlays with this order will be drawn first
         */
        int ORDER_FIRST = 0;

        /**
         * Highest order: Overlays with this order will be drawn last
         */
        int ORDER_LAST = 1000;

        /**
         * Returns the views of this component.
         *
         * If no view is available, an empty collection is returned and nothing
         * will be added to the {@link PlayerView}
         *
         * @param playerView the {@link PlayerView} which hosts this view
         * @return the views of this component
         */
        @NonNull
        Collection<? extends View> getViews(@NonNull PlayerView playerView);

        /**
         * The order of the PlayerViewComponent in the PlayerView. Be aware that
         * this controls only the drawing order but it does not affect the order
         * drawn Views within a single component!
         *
         * By default implement this method to return {@link #ORDER_DEFAULT}
         *
         * @return the order of this component
         */
        int getOrder();

        /**
         * A class which loosely identifies the PlayerViewComponent. It is used
         * to determine if PlayerViewPlugins are duplicated.
         * <p>If the same component is registered twice only the first one will be kept.</p>
         *
         * @return the class to identify the component by
         */
        @Nullable Class id();
    }

    /**
     * An abstract implementation of the {@link PlayerViewPlugin.PlayerViewComponent}
     * base conveniently providing required class for it and extracting the view creation
     * logic into {@link #createView(PlayerView)}
     *
     * @param <ViewType> the type of the {@link View} this component will manage
     */
    abstract class AbstractViewComponent<ViewType extends View> implements PlayerViewComponent {
        /**
         * Cached after the first non-null createView result and reused on later getViews calls.
         */
        @Nullable
        protected ViewType view;

        /**
         * Used only for the warning when creation fails.
         */
        private String getViewTypeName() {
            final TypeVariable<?>[] typeParameters = getClass().getTypeParameters();
            // A concrete subclass usually declares no type variables of its own, so its simple
            // name is used instead.
            if (typeParameters.length == 0) {
                return getClass().getSimpleName();
            }
            // This is the name of the declared type variable, such as "ViewType", not the class of
            // the created view.
            return typeParameters[0].getName();
        }

        /**
         * Creates the main {@link View} instance which will represent this component
         *
         * The factory method is called until it returns a view, which is then
         * cached internally.
         *
         * @param playerView the {@link PlayerView} which hosts this View
         * @return a new instance of the main {@link View}
         */
        @Nullable
        protected abstract ViewType createView(@NonNull PlayerView playerView);

        /**
         * Configures the given view.
         *
         * @param playerView the {@link PlayerView} which hosts this View
         * @param view the {@link View} which represents this component
         */
        protected abstract void configureView(@NonNull PlayerView playerView, @NonNull ViewType view);

        /**
         * Never returns null; the result holds at most one view.
         */
        @Override
        @NonNull
        public Collection<? extends View> getViews(@NonNull PlayerView playerView) {
            // createView is retried on every call until it returns a view.
            if (view == null) {
                view = createView(playerView);
            }
            if (view == null) {
                Logger.warn(getClass().getSimpleName(), "Could not create " + getViewTypeName());
                // An empty list makes the PlayerView add nothing for this component.
                return Collections.emptyList();
            }

            // The id and configuration are applied on every call, to the cached view as well, so
            // configureView must tolerate repeated calls.
            view.setId(getViewId());
            configureView(playerView, view);
            return Collections.singletonList(view);
        }

        /**
         * Returns the {@link IdRes} which will be assigned to the view returned by {@link #createView(PlayerView)}
         * @return IdRes of the Component View
         */
        @IdRes
        protected abstract int getViewId();

        /**
         * Null until getViews has created a view.
         */
        @Nullable
        public ViewType getView() {
            return view;
        }

        @Nullable
        @Override
        public Class id() {
            // We use the class of the component as component discovery identifier
            // the assumption here is that all components extend this base class
            // though direct implementations will lead to similar results as long as
            // they do not reuse a class.
            // This is also a reason why this method is not finalized!
            return getClass();
        }
    }
}
