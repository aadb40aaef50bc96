/*
 * Hosts video rendering for a PlayerController: an inner videoView frame holds either a
 * SurfaceView or a TextureView, chosen from the surfaceType attribute or setter, created by
 * attachView and removed by detachView. Surface callbacks keep the surface field in step with the
 * render view and pass it to the current controller. setPlayerController moves the aspect
 * listener, view container, plugin views and surface from an old controller to a new one. Video
 * size events set an aspect ratio that computeAspectSize applies during the inner frame's measure
 * pass to fit, crop or stretch the video, and the frame is hidden from surface creation until a
 * nonzero ratio is known.
 */
package com.branovex.android.player;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.branovex.android.PlayerSDK;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * A {@link FrameLayout} subclass which hosts a {@link SurfaceView} or {@link TextureView} for
 * displaying the video of a {@link PlayerController}.
 */
public class PlayerView extends FrameLayout implements PlayerView2 {
    private static final String TAG = "PlayerView";

    /**
     * Interface definition of a scaling strategy.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({SCALING_MODE_FIT, SCALING_MODE_CROP, SCALING_MODE_NONE})
    public @interface ScalingMode {
    }

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({SURFACE_TYPE_SURFACE_VIEW, SURFACE_TYPE_TEXTURE_VIEW})
    public @interface SurfaceType {
    }

    /**
     * Scale according to the aspect ratio, this is the default behaviour.
     */
    public static final int SCALING_MODE_FIT = 0;
    /**
     * Makes the video and surface fill the parent entirely but maintains the aspect ratio.
     */
    public static final int SCALING_MODE_CROP = 1;
    /**
     * Scale without maintaining aspect ratio. The surface will expand as necessary to fill the
     * entire parent.
     */
    public static final int SCALING_MODE_NONE = 2;

    /**
     * Surface is managed by a {@link android.view.SurfaceView}.
     */
    public static final int SURFACE_TYPE_SURFACE_VIEW = 0;

    /**
     * Surface is managed by a {@link android.view.TextureView}
     */
    public static final int SURFACE_TYPE_TEXTURE_VIEW = 1;
    /**
     * Aspect ratio tolerance.
     */
    private static final float ASPECT_TOLERANCE = 0.01f;
    /**
     * Active surface used for video playback.
     */
    protected Surface surface;
    /**
     * Direct parent of the render view.
     */
    @NonNull
    protected FrameLayout videoView;
    /**
     * The active player controller.
     */
    @Nullable
    protected PlayerController playerController;
    /**
     * The player's view. E.g. a {@link SurfaceView}.
     */
    protected View renderView;

    /**
     * Current scaling mode.
     */
    private int scalingMode = SCALING_MODE_FIT;
    /**
     * Read from XML in the constructor; createRenderView reads it only when no render view exists,
     * so a change must come before attachView to take effect.
     */
    private int surfaceType = SURFACE_TYPE_SURFACE_VIEW;
    /**
     * Created lazily by ensurePluginRegistry; it stays null in edit mode, where getPlugin then
     * returns null.
     */
    @Nullable
    private PlayerViewRegistry pluginRegistry;
    /**
     * Created on first call to getLifecycleDelegate; onDetachedFromWindow clears it only if it
     * exists.
     */
    private PlayerLifecycle lifecycleDelegate;
    /**
     * Video width divided by height, including pixel aspect; 0 means no size is known yet, and
     * then measuring keeps the full size and the frame stays hidden.
     */
    private float aspectRatio;
    /**
     * Whether the surface is hidden.
     */
    private boolean surfaceHidden;
    /**
     * Stays false unless the four-argument constructor sets it; its value goes unchanged to
     * setAnalyticsDisabled on each controller attached.
     */
    private boolean controllerEnabled;

    /**
     * Views collected from plugin components in ascending component order and added to each
     * controller attached; null in edit mode.
     */
    private List<View> pluginViews;

    private final SurfaceHolder.Callback surfaceCallback = new SurfaceHolder.Callback() {
        @Override
        public void surfaceCreated(SurfaceHolder surfaceHolder) {
            surface = surfaceHolder.getSurface();
            // Hides the frame while no aspect ratio is known, so video is not shown at a wrong
            // size; the frame's onMeasure shows it again once a ratio exists.
            hideUntilSized();
            if (playerController != null) {
                playerController.setVideoSurface(surfaceHolder.getSurface());
            }
        }

        @Override
        public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
            // Ignored
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
            if (playerController != null) {
                // Detaches the controller first so it stops rendering into a surface that is going
                // away.
                playerController.setVideoSurface(null);
            }
            surface = null;
        }
    };
    /**
     * Ratio is width times pixel aspect over height, e.g. 1280x720 with pixel aspect 1 gives about
     * 1.78; a height of 0 falls back to 1 instead of dividing by zero.
     */
    private final AbstractPlayerListener aspectRatioListener = new AbstractPlayerListener() {
        @Override
        public void onVideoSizeChanged(int width, int height, float pixelAspectRatio) {
            // Width / height == aspect
            setAspectRatio(height == 0 ? 1 : width * pixelAspectRatio / height);
        }
    };
    private TextureView.SurfaceTextureListener textureListener = new TextureView.SurfaceTextureListener() {
        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
            // This Surface wraps the texture and is owned by this view; it is released in
            // onSurfaceTextureDestroyed or detachView.
            surface = new Surface(surfaceTexture);
            hideUntilSized();
            if (playerController != null) {
                playerController.setVideoSurface(surface);
            }
        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
            // Ignored
        }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
            if (playerController != null) {
                playerController.setVideoSurface(null);
            }

            if (surface != null) {
                surface.release();
                surface = null;
            }
            // Returning true lets the TextureView release the SurfaceTexture itself.
            return true;
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
            // Ignored
        }
    };

    public PlayerView(Context context) {
        this(context, null, 0);
    }

    @Override
    @NonNull
    public ViewGroup getRootView() {
        return this;
    }

    public PlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * @param context                 the current context
     * @param attrs                   attached where the view is created from.
     * @param defStyle                XML style if specified.
     * @param disablePlayerController flag passed on, inverted, to the attached player controller.
     */
    public PlayerView(Context context, AttributeSet attrs, int defStyle, boolean disablePlayerController) {
        this(context, attrs, defStyle);
        this.controllerEnabled = !disablePlayerController;
    }

    public PlayerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        readAttributes(context, attrs);
        // Add the view layout which acts as a direct parent for the video surface.
        videoView = new FrameLayout(context, null, 0) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                int measuredWidth = getMeasuredWidth();
                int measuredHeight = getMeasuredHeight();
                Pair<Integer, Integer> dims = computeAspectSize(measuredWidth, measuredHeight);
                if (measuredWidth != dims.first || measuredHeight != dims.second) {
                    super.onMeasure(MeasureSpec.makeMeasureSpec(dims.first, MeasureSpec.EXACTLY),
                            MeasureSpec.makeMeasureSpec(dims.second, MeasureSpec.EXACTLY));
                }
                // Undoes hideUntilSized once a ratio is known, so the frame appears only after
                // being measured against the video shape.
                if (aspectRatio != 0 && videoView.getVisibility() == INVISIBLE) {
                    videoView.setVisibility(VISIBLE);
                }
            }
        };
        // Index 0 keeps the video frame beneath any other children of this layout.
        addView(videoView, 0, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        // Plugins are not loaded in the layout editor, so pluginRegistry and pluginViews stay null
        // there.
        if (!isInEditMode()) {
            initPlugins();
        }
    }

    private void createSurfaceView() {
        SurfaceView surfaceView = new SurfaceView(getContext());
        surfaceView.getHolder().addCallback(surfaceCallback);
        videoView.addView(surfaceView, 0, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        if (!isInEditMode()) {
            // A secure SurfaceView keeps its content out of screenshots and non-secure displays;
            // legacy mode turns this off.
            surfaceView.setSecure(!PlayerSDK.legacyMode);
        }
        renderView = surfaceView;
        // Takes the holder's Surface at once so a controller set before surfaceCreated still gets
        // one; surfaceCreated assigns it again.
        surface = surfaceView.getHolder().getSurface();
    }

    private void createTextureView() {
        TextureView textureView = new TextureView(getContext(), null);
        textureView.setSurfaceTextureListener(textureListener);
        // Made visible at creation; hideUntilSized may hide it again once the texture becomes
        // available.
        videoView.setVisibility(VISIBLE);
        videoView.addView(textureView, 0, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        // No surface is set here; it stays null until onSurfaceTextureAvailable creates one.
        renderView = textureView;
    }

    private void initPlugins() {
        ensurePluginRegistry();
        pluginViews = new LinkedList<>();
        List<PlayerViewPlugin.PlayerViewComponent> components = new ArrayList<>(pluginRegistry.getComponents().values());
        // Ascending by getOrder, e.g. orders 2 and 5 compare as -3, so the component with order 2
        // contributes its views first.
        Collections.sort(components, new Comparator<PlayerViewPlugin.PlayerViewComponent>() {
            @Override
            public int compare(PlayerViewPlugin.PlayerViewComponent o1, PlayerViewPlugin.PlayerViewComponent o2) {
                return o1.getOrder() - o2.getOrder();
            }
        });

        for (PlayerViewPlugin.PlayerViewComponent component : components) {
            pluginViews.addAll(component.getViews(this));
        }
    }

    private void hideUntilSized() {
        if (aspectRatio == 0) {
            videoView.setVisibility(INVISIBLE);
        }
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, app.resources6.R.styleable.PlayerView,
                0, 0);

        try {
            // Falls back to a SurfaceView when the attribute is absent.
            surfaceType = typedArray.getInt(app.resources6.R.styleable.PlayerView_surfaceType, SURFACE_TYPE_SURFACE_VIEW);
        } finally {
            // Recycled in finally so the TypedArray is returned even if reading throws.
            typedArray.recycle();
        }
    }

    /**
     * Called when the video size has been determined which also determines the aspect ratio of
     * the video. Additionally, the video view is invalidated, so the layout is changed when
     * computing the layout next time.
     *
     * @param aspectRatio the new aspect ratio of the video.
     */
    private void setAspectRatio(float aspectRatio) {
        // Skipping equal values avoids a layout pass on every size event with an unchanged ratio.
        if (this.aspectRatio != aspectRatio) {
            this.aspectRatio = aspectRatio;
            // Causes a measure and layout change
            if (renderView != null) {
                // Layout requested on the render view travels up to videoView, whose onMeasure
                // applies the new ratio.
                renderView.requestLayout();
            }
        }
    }

    @Override
    public void attachView() {
        // Does nothing if a render view already exists.
        createRenderView();
    }

    @Override
    public void detachView() {
        if (renderView != null) {
            // The controller loses the surface before it is released, so it never renders into a
            // released surface.
            if (surface != null) {
                if (playerController != null) {
                    playerController.setVideoSurface(null);
                }
                // Only a TextureView's surface was created by this view; a SurfaceView's surface
                // belongs to its holder and is not released here.
                if (renderView instanceof TextureView) {
                    surface.release();
                }
                surface = null;
            }

            // Unregistering callbacks stops later surface events from writing the surface field
            // after the view is removed.
            if (renderView instanceof SurfaceView) {
                ((SurfaceView) renderView).getHolder().removeCallback(surfaceCallback);
            } else if (renderView instanceof TextureView) {
                ((TextureView) renderView).setSurfaceTextureListener(null);
            }
            videoView.removeView(renderView);
            renderView = null;
        }
    }

    @Nullable
    @Override
    public PlayerController releaseController() {
        // Returns the current controller without clearing the field or detaching it.
        return playerController;
    }

    @SuppressWarnings({"ResourceType", "SimplifiableIfStatement"})
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (playerController != null) {
            // Takes focus while ads play and no child holds it; the event is still dispatched
            // normally afterward.
            if (playerController.getAdsManager().isPlaying() && getFocusedChild() == null) {
                requestFocus();
            }
        }
        return super.dispatchKeyEvent(event);
    }

    void ensurePluginRegistry() {
        if (pluginRegistry == null) {
            pluginRegistry = PlayerViewRegistry.createFromPlugins();
        }
    }

    @NonNull
    @Override
    public PlayerLifecycle getLifecycleDelegate() {
        if (lifecycleDelegate == null) {
            lifecycleDelegate = new PlayerLifecycle(this);
        }
        return lifecycleDelegate;
    }

    @NonNull
    @Override
    public PlayerController getPlayerController() {
        // A new controller goes through setPlayerController so it gets the aspect listener, plugin
        // views and any existing surface.
        if (playerController == null) {
            setPlayerController(new PlayerController(getContext()));
        }
        return playerController;
    }

    @ScalingMode
    @Override
    public int getScalingMode() {
        return scalingMode;
    }

    @NonNull
    @Override
    public ViewGroup getVideoView() {
        return videoView;
    }

    protected void createRenderView() {
        if (renderView != null) {
            return;
        }
        if (surfaceType == SURFACE_TYPE_TEXTURE_VIEW) {
            createTextureView();
        } else {
            createSurfaceView();
        }
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public <T> T getPlugin(Class<T> pluginType) {
        if (pluginRegistry == null) {
            return null;
        }
        for (Map.Entry<Class, PlayerViewPlugin.PlayerViewComponent> entry : pluginRegistry.getComponents().entrySet()) {
            // Matches on each component's id() rather than the registry key, and returns the first
            // match.
            Class<?> compType = entry.getValue().id();
            if (compType != null && compType.equals(pluginType)) {
                return (T) entry.getValue();
            }
        }
        return null;
    }

    @Nullable
    public View getPluginView(@androidx.annotation.IdRes int id) {
        // Compares view ids; the first view with the id wins.
        for (View view : pluginViews) {
            if (view.getId() == id) {
                return view;
            }
        }
        return null;
    }

    /**
     * Example with scaling fit: a 1000x1000 view and a ratio of 2 give aspectDiff 1, so the height
     * becomes 500 and the result is 1000x500. With crop, diff is 1000/500 - 1 = 1, so both sides
     * double to 2000x1000, filling the view and overflowing its width. A 1000x500 view with a
     * ratio of 1 gives aspectDiff -0.5, so the width becomes 500; fit returns 500x500 and crop
     * returns 1000x1000.
     */
    public Pair<Integer, Integer> computeAspectSize(int measuredWidth, int measuredHeight) {
        Pair<Integer, Integer> sizes;
        // A hidden surface measures to 0x0, whatever the video size.
        if (surfaceHidden) {
            sizes = new Pair<>(0, 0);
        } else if (aspectRatio == 0 || scalingMode == SCALING_MODE_NONE) {
            sizes = new Pair<>(measuredWidth, measuredHeight);
        } else {
            float viewHeight = measuredHeight;
            float viewWidth = measuredWidth;
            float viewAspect = viewWidth / viewHeight;
            // Difference is < 0 if aspect < viewAspect
            float aspectDiff = aspectRatio / viewAspect - 1;
            // Ratios within 1% of the view's shape keep the full size, e.g. a ratio of 1.005 in a
            // square view.
            if (Math.abs(aspectDiff) <= ASPECT_TOLERANCE) {
                // No need to overcompensate
                sizes = new Pair<>(measuredWidth, measuredHeight);
            } else {
                float diff;
                // Recompute aspect so that the video resembles the original aspect ratio.
                if (aspectDiff > 0) {
                    // The video is wider than the view, assume the same width.
                    measuredHeight = (int) (viewWidth / aspectRatio);
                    diff = viewHeight / measuredHeight - 1;
                } else {
                    measuredWidth = (int) (viewHeight * aspectRatio);
                    diff = viewWidth / measuredWidth - 1;
                }

                if (scalingMode == SCALING_MODE_CROP) {
                    measuredWidth = (int) (measuredWidth + measuredWidth * diff);
                    measuredHeight = (int) (measuredHeight + diff * measuredHeight);
                }

                sizes = new Pair<>(measuredWidth, measuredHeight);
            }
        }
        return sizes;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Only clears resources when a delegate was ever created.
        if (lifecycleDelegate != null) {
            lifecycleDelegate.clearResources();
        }
    }

    @Override
    public void setPlayerController(@Nullable PlayerController controller) {
        // The old controller is torn down only when a different controller, or null, replaces it.
        if (this.playerController != null && controller != this.playerController) {
            this.playerController.removePlayerListener(aspectRatioListener);
            this.playerController.setViewContainer(null);
            this.playerController.setVideoSurface(null);
            this.playerController.clearOverlayViews();
        }
        this.playerController = controller;

        if (controller != null) {
            controller.setViewContainer(this);
            controller.addPlayerListener(aspectRatioListener);
            controller.setAnalyticsDisabled(controllerEnabled);

            // Null in edit mode, where no plugin views are added.
            if (pluginViews != null) {
                for (View view : pluginViews) {
                    controller.addView2(view.getId(), view);
                }
            }
            // A surface that already exists is handed over now, since its creation callback will
            // not fire again for the new controller.
            if (surface != null) {
                controller.setVideoSurface(surface);
            }
        }
    }

    @Override
    public void setScalingMode(@ScalingMode int mode) {
        // Unchanged modes cause no layout pass.
        if (scalingMode != mode) {
            scalingMode = mode;
            // Causes a measure and layout change
            if (renderView != null) {
                renderView.requestLayout();
            }
        }
    }

    /**
     * Specify the type of the surface.
     *
     * @param surfaceType the surface type
     */
    public void setSurfaceType(@SurfaceType int surfaceType) {
        // Only the two known surface types are accepted; any other value throws.
        if (surfaceType == SURFACE_TYPE_SURFACE_VIEW || surfaceType == SURFACE_TYPE_TEXTURE_VIEW) {
            this.surfaceType = surfaceType;
        } else {
            throw new IllegalArgumentException(surfaceType + " is not a valid surface type!");
        }
    }

    public void setSurfaceVisibility(boolean visible) {
        // A hidden surface makes computeAspectSize return 0x0 on the next measure.
        this.surfaceHidden = !visible;
        if (renderView != null) {
            // Causes a measure and layout change
            renderView.requestLayout();
        }
    }

    @Override
    public void setVisible(boolean isVisible) {
        // INVISIBLE rather than GONE keeps the view's space in the layout.
        setVisibility(isVisible ? VISIBLE : INVISIBLE);
    }
}
