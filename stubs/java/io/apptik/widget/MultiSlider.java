// Stand-in for io.apptik.widget.MultiSlider (multi-thumb slider; not served by the registry), with the
// members the SDK's ABR settings screen calls. Thumb values are kept within min..max and reported to
// the listener; nothing is drawn.
package io.apptik.widget;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A thumb clamps each value to the current min and max, then reports it; with max 100,
 * setValue(150) stores and reports 100.
 */
public class MultiSlider extends View {

    public interface OnThumbValueChangeListener {
        void onValueChanged(MultiSlider multiSlider, Thumb thumb, int thumbIndex, int value);
    }

    public class Thumb {
        private int value;

        public int getValue() {
            return value;
        }

        public Thumb setValue(int value) {
            this.value = Math.max(min, Math.min(max, value));
            if (listener != null) {
                listener.onValueChanged(MultiSlider.this, this, thumbs.indexOf(this), this.value);
            }
            return this;
        }
    }

    private final List<Thumb> thumbs = new ArrayList<>();
    private OnThumbValueChangeListener listener;
    private int min;
    private int max = 100;
    private int step = 1;

    public MultiSlider(Context context) {
        super(context);
        setNumberOfThumbs(2);
    }

    public void setNumberOfThumbs(int count) {
        // Thumbs held from before then report index -1.
        thumbs.clear();
        for (int i = 0; i < count; i++) {
            thumbs.add(new Thumb());
        }
    }

    public Thumb getThumb(int index) {
        return thumbs.get(index);
    }

    public void setMin(int min) {
        this.min = min;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public void setOnThumbValueChangeListener(OnThumbValueChangeListener listener) {
        this.listener = listener;
    }
}
