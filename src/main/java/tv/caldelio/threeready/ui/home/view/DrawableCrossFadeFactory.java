/*
 * Supplies Glide with a drawable cross fade transition. One transition is built in the constructor
 * with a 1000 duration and cross fading enabled, and build returns that same object for every
 * request.
 */
package tv.caldelio.threeready.ui.home.view;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.transition.TransitionFactory;

/**
 * Transition factory that returns the same cross fade transition for every load.
 */
public final class DrawableCrossFadeFactory implements TransitionFactory<Drawable> {
    @NonNull
    private final com.bumptech.glide.request.transition.DrawableCrossFadeTransition crossFadeTransition;

    public DrawableCrossFadeFactory() {
        this.crossFadeTransition = new com.bumptech.glide.request.transition.DrawableCrossFadeTransition(1000,
                true);
    }

    @NonNull
    @Override
    public Transition<Drawable> build(@Nullable com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
        // Both arguments are ignored, so loads served from the memory cache fade in just like
        // network loads.
        return crossFadeTransition;
    }
}
