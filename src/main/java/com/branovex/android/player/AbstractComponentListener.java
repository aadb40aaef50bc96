package com.branovex.android.player;

import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;
import java.util.Collection;

/**
 * Minimal {@link ComponentFactory.ComponentListener} that forwards subtitle view lookups to a
 * {@link com.branovex.android.player.ComponentFactory.ViewComponent}.
 */
public abstract class AbstractComponentListener implements ComponentFactory.ComponentListener {

    /**
     * Held weakly so this listener does not keep the view component or the group alive. Every
     * get() may return null.
     */
    @Nullable
    private WeakReference<ComponentFactory.ViewComponent> viewComponent;

    @Nullable
    private WeakReference<ViewGroup> pendingGroup;

    private PlayerController playerController;

    @Override
    public void rebindController(@NonNull PlayerController controller) {
        if (viewComponent == null || viewComponent.get() == null) {
            return;
        }
        viewComponent.get().rebindController(controller);
    }

    @Override
    public void onPlayerAttached(@NonNull PlayerController playerController) {
        // Attaching a player drops a group still waiting for a view component and keeps the
        // attached controller.
        this.pendingGroup = null;
        this.playerController = playerController;
    }

    @Override
    public void onRestore(@NonNull PlayerController playerController, @NonNull Bundle bundle) {
        // The controller is set here and on attach. setViewComponent adds the late-found subtitle
        // views to it.
        this.playerController = playerController;
    }

    @Override
    public void onConfigure(PlayerController controller, PlayerConfig config) {

    }

    @Override
    public Collection<Pair<Integer, View>> findSubtitleViews(@NonNull ViewGroup viewGroup) {
        if (viewComponent == null || viewComponent.get() == null) {
            // remember the group until a view component is set
            pendingGroup = new WeakReference<>(viewGroup);
            // Returns null while no view component exists. The views are found and added once one
            // is set.
            return null;
        }
        return viewComponent.get().findSubtitleViews(viewGroup);
    }

    /**
     * Passing null drops the component but keeps any pending group for the next component.
     */
    public void setViewComponent(ComponentFactory.ViewComponent viewComponent) {
        if (viewComponent != null) {
            this.viewComponent = new WeakReference<>(viewComponent);
            if (pendingGroup != null && pendingGroup.get() != null && playerController != null) {
                Collection<Pair<Integer, View>> subtitleViews = viewComponent.findSubtitleViews(pendingGroup.get());
                if (subtitleViews != null) {
                    for (Pair<Integer, View> pair : subtitleViews) {
                        playerController.addView2(pair.first, pair.second);
                    }
                }
                // A pending group is handled at most once.
                pendingGroup = null;
            }
        } else {
            this.viewComponent = null;
        }
    }
}
