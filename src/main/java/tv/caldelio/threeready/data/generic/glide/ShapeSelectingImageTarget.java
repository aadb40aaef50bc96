package tv.caldelio.threeready.data.generic.glide;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * Image target that automatically decides which of the two ImageViews to show based on the size of the draw-able.
 */
public class ShapeSelectingImageTarget extends DualImageTarget
{
    private static final int MIN_WIDTH = 720;
    private static final int MIN_HEIGHT = 404;

    public ShapeSelectingImageTarget(ImageView portraitView, ImageView landscapeView) {
        super(portraitView, landscapeView);
    }

    public ShapeSelectingImageTarget(ImageView portraitView, ImageView landscapeView, boolean tempFix) {
        super(portraitView, landscapeView, tempFix);
    }

    @Override
    public ImageSlot selectShape(Drawable res) {
        int width = res.getIntrinsicWidth();
        int height = res.getIntrinsicHeight();
        // Primary only for a drawable wider than tall and at least 720x404, e.g. 1280x720;
        // 720x720, 700x400 or a drawable without intrinsic size (-1 x -1) gets Secondary.
        return ((width > height) && (width >= MIN_WIDTH) && (height >= MIN_HEIGHT))
                ? ImageSlot.Primary
                : ImageSlot.Secondary;
    }
}
