package tv.caldelio.threeready.data.generic.glide;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.TransitionDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Display the result of an image loading in one of the two provided ImageViews.
 */
public abstract class DualImageTarget extends CustomTarget<Drawable>
{
    private static final int CROSS_FADE_DURATION_MS = 500;

    protected final ImageView portraitView;
    protected final ImageView landscapeView;

    private boolean tempFix;

    protected DualImageTarget(ImageView portraitView, ImageView landscapeView) {
        this(portraitView, landscapeView, false);
    }

    protected DualImageTarget(ImageView portraitView, ImageView landscapeView, boolean tempFix) {
        // SIZE_ORIGINAL makes Glide deliver the image at its source size, so selectShape sees the
        // real dimensions and not the view's.
        super(SIZE_ORIGINAL, SIZE_ORIGINAL);
        this.portraitView = portraitView;
        this.landscapeView = landscapeView;
        this.tempFix = tempFix;
    }

    public enum ImageSlot {
        Primary,
        Secondary
    }

    /**
     * Decides which of the two ImageViews to show based on the size of the draw-able.
     * @param res The loaded draw-able image resource.
     * @return The {@link ImageSlot} to set the draw-able into.
     */
    public abstract ImageSlot selectShape(Drawable res);

    /**
     * Override point for derived classes for doing something when the image slot is selected.
     * @param imageSlot The image slot that is applied to the image.
     */
    protected void onShapeSelected(ImageSlot imageSlot) {}

    /**
     * The chosen view is shown and the other made INVISIBLE, so both keep their layout space.
     */
    private void showDrawable(Drawable resource) {
        ImageSlot shape = selectShape(resource);
        ImageView selectedImageView;

        switch (selectShape(resource)) {
            case Primary:
                selectedImageView = portraitView;
                portraitView.setVisibility(View.VISIBLE);
                landscapeView.setVisibility(View.INVISIBLE);
                break;
            // Every slot other than Primary goes to the landscape view.
            default:
                selectedImageView = landscapeView;
                landscapeView.setVisibility(View.VISIBLE);
                portraitView.setVisibility(View.INVISIBLE);
                break;
        }

        // Runs after the visibility switch but before the drawable is set.
        onShapeSelected(shape);

        // Cross-fade only with tempFix set and something already shown; otherwise the new image
        // replaces the old at once.
        if (selectedImageView.getDrawable() != null && tempFix) {
            Drawable oldDrawable = selectedImageView.getDrawable();

            // Fade from the last layer of a previous transition only
            if (oldDrawable instanceof TransitionDrawable) {
                // Without this, every reload would nest the previous TransitionDrawable inside the
                // new one.
                LayerDrawable transitionDrawable = ((TransitionDrawable)oldDrawable);
                oldDrawable = transitionDrawable.getDrawable(transitionDrawable.getNumberOfLayers() -1);
            }

            final Drawable[] layers = {oldDrawable.getCurrent(), resource};
            TransitionDrawable transitionDrawable = new TransitionDrawable(layers);
            // Without cross-fade the old layer would stay fully drawn under the incoming one.
            transitionDrawable.setCrossFadeEnabled(true);
            // Sizing layer 0 to the new image keeps the transition's intrinsic size equal to the
            // new image, not the larger of the two.
            transitionDrawable.setLayerWidth(0, resource.getIntrinsicWidth());
            transitionDrawable.setLayerHeight(0, resource.getIntrinsicHeight());
            selectedImageView.setImageDrawable(transitionDrawable);
            transitionDrawable.startTransition(CROSS_FADE_DURATION_MS); // Start the cross-fade with explicit duration time
        } else {
            selectedImageView.setImageDrawable(resource);
        }
    }

    @Override
    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
        showDrawable(resource);
    }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
        super.onLoadFailed(errorDrawable);
        // A failure without an error drawable leaves both views unchanged.
        if (errorDrawable != null) {
            showDrawable(errorDrawable);
        }
    }

    /**
     * Clearing replaces the last shown image in both views with the placeholder.
     */
    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
        portraitView.setImageDrawable(placeholder);
        landscapeView.setImageDrawable(placeholder);
    }
}
