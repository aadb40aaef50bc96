/*
 * Card layout that inflates a binding with a border background, an image and an overlay into
 * itself and starts with all three hidden. Subclasses turn parts on through the protected setters,
 * and resetViews returns the card to that blank state, including cancelling any Glide load into
 * the image view.
 */
package tv.caldelio.threeready.ui.generic.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding2.RelativeImageBinding;

import com.bumptech.glide.Glide;

import tv.caldelio.lib.di.Components;
import tv.caldelio.threeready.ui.generic.utils.Translator;
import tv.caldelio.threeready.ui.utils.ThemeDrawables;

/**
 * Basic layout to represent a card with an overlay, an image and a gradient border.
 */
public class ImageCardLayout extends ConstraintLayout {

    protected RelativeImageBinding binding;

    /**
     * Field initializers run after the ConstraintLayout constructor returns and before initViews,
     * so the translator is set before any image is loaded.
     */
    protected final Translator helper = Components.get(Translator.class);

    public ImageCardLayout(@NonNull Context context) {
        super(context);
        initViews(context);
    }

    public ImageCardLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public ImageCardLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public ImageCardLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }

    protected void setBorder(boolean hasBorder, int gradient) {
        binding.background.setVisibility(hasBorder ? View.VISIBLE : View.GONE);
        // Without a border the drawable is dropped as well as hidden, so no gradient from an
        // earlier state stays attached.
        binding.background.setBackground(hasBorder ? ThemeDrawables.createGradientDrawable(getContext(), gradient) : null);
    }

    protected void setImageUrl(String url) {
        // Loading goes through ThemeDrawables together with the translator from Components.
        ThemeDrawables.loadImageInto(helper, url, binding.image);
    }

    protected void setOverlayVisible(boolean visible) {
        binding.overlay.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void resetViews() {
        // Reset the overlay.
        binding.overlay.setVisibility(GONE);
        // Reset the border.
        binding.background.setVisibility(GONE);
        binding.background.setBackground(null);
        // Reset the image.
        binding.image.setVisibility(GONE);
        // Clearing through Glide cancels any request still loading into this view, so an earlier
        // slow load cannot show its image after the reset.
        Glide.with(binding.image)
                .clear(binding.image);
    }

    public void initViews(Context context) {
        // Inflated with attachToParent true, so the layout's views become children of this card.
        binding = RelativeImageBinding.inflate(LayoutInflater.from(context), this, true);
        resetViews();
    }
}
