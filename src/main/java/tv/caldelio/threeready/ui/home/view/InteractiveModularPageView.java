/*
 * Hosts a page whose background colour comes from the layout configuration. For compact branded
 * layouts it also fades a header image out once focus in the child vertical grid moves past the
 * first item, and back in when focus returns. addView captures the grid. setBrandedLayoutConfig
 * applies colours, image, border and overlay, and in compact mode installs a scroll listener and a
 * top spacing decoration on that grid, so the grid must be added before the config is set.
 * detachListeners removes those two again, and resetViews drops the branded config and returns to
 * the base background colour.
 */
package tv.caldelio.threeready.ui.home.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.leanback.widget.VerticalGridView;
import androidx.recyclerview.widget.RecyclerView;

import app.resources6.R;
import app.text.StringUtils;
import app.theme.ThemePrefs;
import tv.caldelio.lib.di.Components;
import tv.caldelio.threeready.api.config.model.layout.LayoutConfig;
import tv.caldelio.threeready.api.config.model.layout.UnsafeLayoutConfig;
import tv.caldelio.threeready.ui.generic.view.ImageCardLayout;

/**
 * Special layout container for interactive modular pages, in order to customize the background drawing and animation.
 */
public class InteractiveModularPageView extends ImageCardLayout {

    /**
     * Keyframes for the alpha animator: five evenly spaced values played across the fade duration,
     * so a hide runs from 1 to 0 and a show from 0 to 1 whatever the image's current alpha is.
     */
    private static final float[] HIDE_ALPHAS = {1.0f, 0.75f, 0.5f, 0.25f, 0.0f};
    private static final float[] SHOW_ALPHAS = {0.0f, 0.25f, 0.5f, 0.75f, 1.0f};

    @Nullable
    private VerticalGridView gridView;
    private final TopSpacingDecoration spacingDecoration = new TopSpacingDecoration();
    private FocusScrollListener scrollListener;
    @Nullable
    private ObjectAnimator imageAnimator;

    /**
     * Read once when the instance is built; every colour choice below uses isLightTheme, so a
     * later theme switch is not seen by this view.
     */
    private ThemePrefs themePrefs = Components.get(ThemePrefs.class);
    private boolean isLightTheme = themePrefs.isLightTheme();
    private LayoutConfig layoutConfig;

    public InteractiveModularPageView(@NonNull Context context) {
        super(context);
    }

    public InteractiveModularPageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public InteractiveModularPageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public InteractiveModularPageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Removes the decoration at index 0 only when it is a module spacing decoration. It then
     * removes and re-adds the top spacing decoration, so repeated calls never leave it attached
     * twice, and requests a layout so the new offsets apply.
     */
    private void attachSpacingDecoration(VerticalGridView view) {
        // Remove module spacing decoration.
        if (view.getItemDecorationCount() > 0
                && view.getItemDecorationAt(0) instanceof ModularPageView.ModuleSpacingDecoration) {
            view.removeItemDecorationAt(0);
        }

        // Add top spacing above the first item.
        view.removeItemDecoration(spacingDecoration);
        view.addItemDecoration(spacingDecoration);

        view.requestLayout();
    }

    private void updateImageLayout(boolean enabled) {
        // Compact layouts keep the image at its natural height, anchored top-left; otherwise it
        // fills the view and is centre-cropped.
        binding.image.getLayoutParams().height = enabled ?
                ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT;
        binding.image.setScaleType(enabled ?
                ImageView.ScaleType.FIT_START : ImageView.ScaleType.CENTER_CROP);
    }

    /**
     * Show/hide the background image with fade animation.
     *
     * @param hide True if the image should fade out.
     */
    private void animateImageAlpha(boolean hide) {
        if (imageAnimator != null) {
            // Listeners are stripped before cancelling because cancelling also ends the animator.
            // Otherwise the end callback of an old hide would make the image invisible right after
            // a newer show had started.
            imageAnimator.removeAllListeners();
            imageAnimator.cancel();
        }
        // The new animation starts from its first keyframe, not from the current alpha, so an
        // interrupted fade jumps to 1 or 0 before animating.
        ObjectAnimator animator = ObjectAnimator.ofFloat(binding.image, "alpha", hide ? HIDE_ALPHAS : SHOW_ALPHAS);
        imageAnimator = animator;
        animator.setDuration(getResources().getInteger(R.integer.background_fade_duration));
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // A shown image becomes visible at the start so the fade from 0 can be seen; a
                // hidden one becomes invisible only at the end, after it has faded out.
                if (!hide) {
                    binding.image.setVisibility(VISIBLE);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (hide) {
                    binding.image.setVisibility(INVISIBLE);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        animator.start();
    }

    @Override
    public void resetViews() {
        super.resetViews();

        layoutConfig = null;

        // Falls back to the base configuration's background colour for the current theme; if none
        // is registered, the current background stays.
        UnsafeLayoutConfig baseLayoutConfig = Components.get(LayoutConfig.class);
        if (baseLayoutConfig != null) {
            if (isLightTheme) {
                setBackgroundColor(baseLayoutConfig.getBackgroundColorLight());
            } else {
                setBackgroundColor(baseLayoutConfig.getBackgroundColorDark());
            }
        }
    }

    public void detachListeners() {
        if (gridView != null) {
            gridView.removeItemDecoration(spacingDecoration);

            if (scrollListener != null) {
                gridView.removeOnScrollListener(scrollListener);
            }
        }
    }

    @Override
    public void addView(View child) {
        super.addView(child);

        if (child instanceof VerticalGridView) {
            // The last vertical grid added through this overload becomes the target of the scroll
            // listener and the decorations.
            gridView = (VerticalGridView) child;
        }
    }

    public void setBrandedLayoutConfig(LayoutConfig layoutConfig) {
        this.layoutConfig = layoutConfig;

        // A null config only clears the field and leaves colours, image and grid listeners as they
        // are.
        if (this.layoutConfig == null) {
            return;
        }

        // Get compact layout
        boolean compactChanel = layoutConfig.isCompact();
        int backgroundColor;
        if (isLightTheme) {
            backgroundColor = this.layoutConfig.getSecondaryBackgroundColorLight();
        } else {
            backgroundColor = this.layoutConfig.getSecondaryBackgroundColorDark();
        }

        setBackgroundColor(backgroundColor);

        // The label is used as the image URL. A blank label skips all image setup and creates the
        // scroll listener with animation disabled.
        String imageUrl = this.layoutConfig.getLabel();
        boolean hasImage = !StringUtils.isBlank(imageUrl);
        if (hasImage) {
            updateImageLayout(compactChanel);
            setImageUrl(imageUrl);
            setBorder(compactChanel, backgroundColor);
            setOverlayVisible(!compactChanel);
        }

        // Only a compact layout with a captured grid gets the fade listener and the top spacing.
        // Any previous listener is removed first, so scroll events never drive two of them.
        if (compactChanel && gridView != null) {

            // Replace focus scroll listener.
            if (scrollListener != null) {
                gridView.removeOnScrollListener(scrollListener);
            }

            scrollListener = new FocusScrollListener(hasImage);
            gridView.addOnScrollListener(scrollListener);

            attachSpacingDecoration(gridView);
        }
    }

    private final class TopSpacingDecoration extends RecyclerView.ItemDecoration {

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);

            // Only adapter position 0 gets the extra top offset; other items keep the offsets set
            // by the base class.
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.top = getContext().getResources().getDimensionPixelSize(R.dimen.first_item_top_spacing);
            }
        }
    }

    private final class FocusScrollListener extends RecyclerView.OnScrollListener {

        /**
         * Starts at 0, so the first move of focus to a later position counts as leaving the top.
         */
        private int lastPosition;
        private final boolean animateEnabled;

        private FocusScrollListener(boolean animateEnabled) {
            this.animateEnabled = animateEnabled;
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            // Positions come from the grid's focused child rather than from scroll offsets; with
            // no focused child the event is ignored and lastPosition is kept.
            if (gridView != null && gridView.getLayoutManager() != null && gridView.getLayoutManager().getFocusedChild() != null) {
                int position = gridView.getLayoutManager().getPosition(gridView.getFocusedChild());
                Boolean showBackground = null;
                // The background reappears only when the position returns to 0 from a later one,
                // and hides when the position leaves 0 for any later one.
                if (lastPosition > 0 && position == 0) { // Show background.
                    showBackground = true;
                } else if (lastPosition == 0 && position > 0) { // Hide background.
                    showBackground = false;
                }
                // Trace: focus 0 to 3 hides, 3 to 5 does nothing, 5 to 0 shows again. Without an
                // image, positions are still tracked but nothing animates.
                if (showBackground != null && animateEnabled) {
                    animateImageAlpha(!showBackground);
                }
                lastPosition = position;
            }
        }
    }
}
