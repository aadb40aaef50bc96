/*
 * Shows three bars that pulse in height while playback is PLAYING, and a fourth still image at any
 * other time. The constructors inflate the four image views into this LinearLayout.
 * onFinishInflate builds one AnimatorSet that scales each bar vertically from its bottom edge,
 * through values read from an array resource, and loops each bar forever on its own period.
 * setPlaybackState starts or cancels that set and swaps which images are visible, and detaching
 * from the window cancels it. setPlaybackState uses animatorSet directly, so onFinishInflate must
 * have run before it is called.
 */
package tv.caldelio.threeready.ui.home.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;

import androidx.annotation.ArrayRes;

import app.binding2.ImageQuadBinding;
import app.resources6.R;

public class LoadingBarsView extends LinearLayout {

    public enum PlaybackState {PLAYING, PAUSED};

    /**
     * These are loop periods in milliseconds. Because the three differ (2320, 2080 and 2000), the
     * bars fall out of step with each other after the first cycle.
     */
    private static final long BAR1_DURATION = 2320;
    private static final long BAR2_DURATION = 2080;
    private static final long BAR3_DURATION = 2000;

    private final ImageQuadBinding binding;

    /**
     * This is created in onFinishInflate and stays null until that runs.
     */
    private AnimatorSet animatorSet;

    public LoadingBarsView(Context context) {
        this(context, null);
    }

    public LoadingBarsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingBarsView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * The shorter constructors all end here, passing null attributes and zero style values where
     * the caller gave none.
     */
    public LoadingBarsView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        LayoutInflater inflater = LayoutInflater.from(context);
        // The two-argument binding form adds the inflated children directly to this view instead
        // of returning a separate root.
        binding = ImageQuadBinding.inflate(inflater, this);
    }

    /**
     * Reads an array resource into a float array of the same length, one value per entry. Any
     * entry that is not defined becomes 0. The TypedArray is recycled only after the last read,
     * because it returns to a shared pool.
     */
    private float[] readScaleFactors(@ArrayRes int resourceId) {
        TypedArray typedArray = getContext().getResources().obtainTypedArray(resourceId);
        float[] scaleFactors = new float[typedArray.length()];
        for (int i = 0; i < typedArray.length(); i++) {
            scaleFactors[i] = typedArray.getFloat(i, 0);
        }
        typedArray.recycle();

        return scaleFactors;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // animatorSet is only created in onFinishInflate, so it is null when this view was built
        // in code rather than inflated from a layout.
        if (animatorSet != null) {
            animatorSet.cancel();
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        animatorSet = new AnimatorSet();

        // Setting the pivot at the drawable's intrinsic height pins the bottom edge while the
        // scale changes, so each bar grows upward. This holds only while each image view is
        // exactly as tall as the drawable.
        int imageHeight = getContext().getResources().getDrawable(R.drawable.loading_bar).getIntrinsicHeight();
        binding.image1.setPivotY(imageHeight);
        binding.image2.setPivotY(imageHeight);
        binding.image3.setPivotY(imageHeight);

        // With several values, ofFloat steps through them in order and splits the duration evenly
        // between them. For example, five values over 2320 ms give four segments of 580 ms each.
        ObjectAnimator imageAnimator1 = ObjectAnimator.ofFloat(
                binding.image1,
                View.SCALE_Y,
                readScaleFactors(R.array.loading_bar1_scale));
        imageAnimator1.setRepeatCount(ValueAnimator.INFINITE);
        imageAnimator1.setDuration(BAR1_DURATION);
        // The linear interpolator makes each segment move at a steady speed, so the pulse shape
        // comes entirely from the resource values.
        imageAnimator1.setInterpolator(new LinearInterpolator());

        ObjectAnimator imageAnimator2 = ObjectAnimator.ofFloat(
                binding.image2,
                View.SCALE_Y,
                readScaleFactors(R.array.loading_bar2_scale));
        imageAnimator2.setRepeatCount(ValueAnimator.INFINITE);
        imageAnimator2.setDuration(BAR2_DURATION);
        imageAnimator2.setInterpolator(new LinearInterpolator());

        ObjectAnimator imageAnimator3 = ObjectAnimator.ofFloat(
                binding.image3,
                View.SCALE_Y,
                readScaleFactors(R.array.loading_bar3_scale));
        imageAnimator3.setRepeatCount(ValueAnimator.INFINITE);
        imageAnimator3.setDuration(BAR3_DURATION);
        imageAnimator3.setInterpolator(new LinearInterpolator());

        // playTogether starts all three animators at once. Each one repeats without end, so the
        // set never finishes by itself and only cancel stops it.
        animatorSet.playTogether(imageAnimator1, imageAnimator2, imageAnimator3);
    }

    public void setPlaybackState(PlaybackState playbackState) {
        if (playbackState == PlaybackState.PLAYING) {
            binding.image4.setVisibility(GONE);
            binding.image1.setVisibility(VISIBLE);
            binding.image2.setVisibility(VISIBLE);
            binding.image3.setVisibility(VISIBLE);

            animatorSet.start();
        } else {
            // The set is cancelled before the bars are hidden. The bars are left at whatever scale
            // they had reached, but they are not visible.
            animatorSet.cancel();
            binding.image4.setVisibility(VISIBLE);
            binding.image1.setVisibility(GONE);
            binding.image2.setVisibility(GONE);
            binding.image3.setVisibility(GONE);
        }
    }
}
