package com.branovex.android.player;

import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collection;

/**
 * Factory to create components compatible to {@link PlayerConfig} and {@link PlayerController}.
 */
public interface ComponentFactory {

    /**
     * Creates the component instance being managed by this factory.
     *
     * @param playerController The PlayerController for which the component is supposed to be attached.
     * @return A component instance or null.
     */
    @Nullable
    ComponentLifecycle createComponent(PlayerController playerController);

    /**
     * A component bound to a {@link PlayerController} and configured with a {@link PlayerConfig}.
     */
    interface ComponentLifecycle {

        /**
         * Restores the state held by the component instance.
         */
        void onRestore(@NonNull PlayerController playerController, @NonNull Bundle state);

        /**
         * Applies a new playback configuration to the component.
         *
         * @param playerController The player controller of the component
         * @param config           The new configuration to be applied.
         * @see PlayerConfig
         */
        void onConfigure(PlayerController playerController, PlayerConfig config);

        /**
         * Called when the {@link PlayerController} is attached to the component.
         *
         * @param playerController The player controller the component is attaching its state to.
         */
        void onPlayerAttached(@NonNull PlayerController playerController);

        /**
         * Called when the {@link PlayerController} is destroyed. Components holding nothing that
         * outlives the controller need not override it.
         *
         * @param playerController The player controller being destroyed.
         */
        default void onDestroy(@NonNull PlayerController playerController) {
        }

        /**
         * Must not be null. ExoSubtitleComponent returns its own class, the key createDrmRenderer
         * passes to getComponent.
         */
        @NonNull
        Class id();

    }


    /**
     * Provides additional methods for components with views
     */
    interface ViewComponent {
        /**
         * Re-binds the component's view to the new {@link PlayerController}.
         *
         * @param newController The newly assigned <code>PlayerController</code>
         */
        void rebindController(@NonNull PlayerController newController);

        /**
         * Provides a collection of the component's views found in the given root.
         */
        @Nullable
        Collection<Pair<Integer, View>> findSubtitleViews(@NonNull ViewGroup root);
    }

    /**
     * Combines the lifecycle and view methods of a component.
     */
    interface ComponentListener extends ComponentLifecycle, ViewComponent {
    }
}
