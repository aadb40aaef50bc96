/*
 * Glide transition factory that gives every loaded drawable a 300 ms cross-fade, whatever its data
 * source.
 */
package tv.caldelio.threeready.ui.utils;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.transition.DrawableCrossFadeTransition;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.transition.TransitionFactory;

public class CrossFadeTransitionFactory implements TransitionFactory<Drawable> {
    private static final int FADE_DURATION_MS = 300;

    @Override
    public Transition<Drawable> build(DataSource dataSource, boolean isFirstResource) {
        // True turns on cross-fading, so the previous drawable fades out while the new one fades
        // in.
        return new DrawableCrossFadeTransition(FADE_DURATION_MS, true);
    }
}
