/*
 * Fills its parent with a frame that hosts one caption renderer built from the SDK's subtitle
 * manager and forwards style and text updates to it. When no manager is configured, the renderer
 * stays null and both setters do nothing.
 */
package com.branovex.android.subtitles;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.branovex.android.PlayerSDK;

/**
 * A naive implementation for rendering subtitles in line with the application.
 * <p>
 * Use a custom implementation for more sophisticated rendering.
 */
public class SubtitlesView extends FrameLayout {

    private final CaptionRenderer renderer;

    public SubtitlesView(Context context) {
        this(context, null);
    }

    public SubtitlesView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SubtitlesView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        // The manager is read once here, so a manager assigned after construction does not reach
        // this view.
        RendererFactory rendererFactory = PlayerSDK.subtitleManager;
        if (rendererFactory != null) {

            renderer = rendererFactory.build();
            View view = renderer.createView(context);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER);
            // Index 0 places the renderer's view beneath any children added later.
            this.addView(view, 0, layoutParams);
            // Sets the sample text after the view is attached, so every renderer starts with it,
            // not only those that set it themselves.
            renderer.setText("Captions will look like this");
        } else {
            renderer = null;
        }
    }

    public void setSubtitlesStyle(@NonNull SubtitlesStyle style) {
        if (renderer != null) {
            renderer.applyStyle(style);
        }
    }

    public void setText(@NonNull String s) {
        if (renderer != null) {
            renderer.setText(s);
        }
    }
}
