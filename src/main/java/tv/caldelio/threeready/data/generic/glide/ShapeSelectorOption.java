package tv.caldelio.threeready.data.generic.glide;

import com.bumptech.glide.load.Option;

import app.picture.CardPictureType;

/**
 * Glide option to be able to decide whether to set the image into a square or rectangle ImageView.
 */
public class ShapeSelectorOption
{
    /**
     * To be able to decide whether to set the image into a square or rectangle ImageView, it is necessary
     * to know the picture type for which the image is loaded.
     */
    public static final Option<CardPictureType> SHAPE_SELECTOR_OPTION
            = Option.memory("tv.3ss.GlideOption.ShapeSelector");
}
