/*
 * Provides a playback control bar that inflates a button and seek-bar layout, forwards taps, key
 * presses and swipes to a bound PlayerController, and mirrors the player's state, position, speed
 * and tracks back into its child views. bindPlayer (or one of the attach methods) stores weak
 * references to the controller, an optional player view and an optional seek controller. It also
 * registers listener objects so that player callbacks drive updateForState, updateProgress and
 * updateSpeedLabel. Showing and hiding go through a VisibilityController, and most user actions
 * cancel its auto hide before running and reschedule it afterwards. Ad start and completion
 * callbacks temporarily disable the controls and gestures, and restore them when the ad completes.
 */
package com.branovex.sdk.playerui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.GestureDetectorCompat;
import app.resources6.R;

import com.branovex.android.adverts.AdController;
import com.branovex.android.adverts.AdMetadata;
import com.branovex.android.player.AbstractPlayerListener;
import com.branovex.android.player.PlaybackEventListener;
import com.branovex.android.player.PlaybackEventListener2;
import com.branovex.android.player.PlayerConfigStore2;
import com.branovex.android.player.PlayerController;
import com.branovex.android.player.PlayerView2;
import com.branovex.android.player.exceptions.BranovexPlayerException;
import com.branovex.android.player.models.AdaptiveTrackInfo;
import com.branovex.android.player.models.AudioTrack;
import com.branovex.android.player.models.SubtitleTrack;
import com.branovex.android.player.models.VideoTrackQuality;
import com.branovex.android.subtitles.SubtitlesStyle;
import com.branovex.android.views.PlayerProvider;
import com.branovex.sdk.playerui.dialogs.AudioSelectionDialog;
import com.branovex.sdk.playerui.dialogs.AudioTrackDialog;
import com.branovex.sdk.playerui.dialogs.ScalingModeDialog;
import com.branovex.sdk.playerui.dialogs.VideoQualityDialog;
import com.branovex.utils.Converter;
import com.branovex.utils.FormatUtils;
import com.branovex.utils.LocaleUtil;
import com.branovex.utils.Logger;
import com.branovex.utils.MimeTypes;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

/**
 * Base UI controls for common player controls. This widget expects to be bound to a {@link PlayerController} and
 * provides a basic set of controls.
 * <p>
 * To customize the layout, one can either overwrite the {@link #initViews(Context)} method to inject a custom
 * layout, or pass a layout id via {@link #setControllerLayoutId(int)}.
 * <p>
 * To place and remove this view from the UI, one can use the {@link VisibilityController} using
 * {@link #getVisibilityController()}. Using this, one can either explicitly show/hide the controls via
 * {@link VisibilityController#show(boolean)} and/or {@link VisibilityController#hide(boolean)}, or make use of
 * the auto hide behavior using {@link DefaultVisibilityController#setAutoHide(boolean)}.
 */
public class PlayerControlsView extends LinearLayout implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    /**
     * Log tag used by the dialog helpers when they cannot find a player view or fragment manager.
     */
    private static final String TAG = "PlayerControlsView";
    /**
     * Assigned in the constructor before initViews runs, so every later method can call it without
     * a null check.
     */
    @NonNull
    private VisibilityController visibilityController;

    /**
     * Read only inside applyIconTint, which initViews calls, so a new value takes effect the next
     * time the layout is inflated.
     */
    @ColorRes
    protected int iconTintRes = R.color.player_controls_tint;

    /**
     * Each child view reference below is filled by findViewById in initViews and stays null when a
     * custom layout lacks that id, so every use is guarded by a null check.
     */
    @Nullable
    protected TextView positionLabel;
    @Nullable
    protected TextView durationLabel;
    @Nullable
    protected SeekBar seekBar;
    @Nullable
    protected View slowDownButton;
    @Nullable
    protected View speedUpButton;
    @Nullable
    protected View skipForwardButton;
    @Nullable
    protected View skipBackwardButton;
    @Nullable
    protected View playPauseButton;
    @Nullable
    protected View stopButton;
    @Nullable
    protected View lockButton;
    @Nullable
    protected TextView speedLabel;

    @Nullable
    protected View qualitiesButton;
    @Nullable
    protected View audioButton;
    @Nullable
    protected View subtitlesButton;
    @Nullable
    protected View scalingButton;

    /**
     * Live seek window bounds in milliseconds; -1 until onSeekRangeChanged reports a range, which
     * keeps the live branch of updateProgress unused until then.
     */
    private long liveWindowStartMs = -1;
    private long liveWindowEndMs = -1;
    /**
     * Adds the "Live " prefix to the duration label; recomputed on every seek range change.
     */
    private boolean isLive;

    /**
     * These are weak references, so the view does not keep the player alive. After
     * releasePlayerReferences they remain non-null but return null, which is why callers check
     * both the reference and get().
     */
    @Nullable
    private WeakReference<PlayerController> playerController;
    @Nullable
    private WeakReference<PlayerConfigStore2> seekController;
    @Nullable
    private WeakReference<PlayerView2> playerViewRef;
    /**
     * True while the user drags the seek bar; it suppresses state and position callbacks so the
     * thumb is not moved under the finger.
     */
    private boolean seeking;
    private boolean showTrackDetails;
    private boolean animateSubtitleMargins;
    /**
     * Last position computed from a user drag, applied by onStopTrackingTouch; it keeps its
     * previous value, initially 0, if a drag produced no progress change.
     */
    private long seekTargetMs;
    /**
     * Starts as Idle so updateProgress shows placeholders until the first state arrives;
     * updateForState also reads the old value to decide enabling while buffering.
     */
    private PlayerController.State playbackState = PlayerController.State.Idle;
    @Nullable
    private WeakReference<SeekListener> seekBarListenerRef;
    /**
     * Skip distances in milliseconds, 10 seconds by default; skipForward and skipBackward multiply
     * them by 1000 before calling seekBy.
     */
    private int skipIncreaseMs = 10 * 1000;
    private int skipDecreaseMs = 10 * 1000;
    /**
     * A copy-on-write list lets listeners add or remove themselves during notifyVisibilityChanged
     * without disturbing the running loop.
     */
    private final List<VisibilityListener> visibilityListeners = new CopyOnWriteArrayList<>();
    /**
     * Cleared while an ad plays; the touch listener installed by bindPlayer then returns false so
     * swipes and taps pass through.
     */
    private boolean gesturesEnabled = true;
    /**
     * When false, a tap or unrecognised fling only ever shows the controls and never hides them.
     */
    private boolean autoHideControls = true;

    public PlayerControlsView(Context context) {
        // Chains to the three-argument constructor with no attributes, so the visibility
        // controller keeps its own defaults and the default layout is used.
        this(context, null);
    }

    public PlayerControlsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Field initializers run after the superclass constructor, so this default is in place before
     * the attribute lookup below may replace it.
     */
    @LayoutRes
    private int layoutId = R.layout.player_controls_default;

    public PlayerControlsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Built before the attribute block so that XML values can configure it; when attrs is null
        // it is installed unchanged.
        DefaultVisibilityController vc = new DefaultVisibilityController(this);
        if (attrs != null) {
            // Attribute values fall back to the defaults given here: default layout, auto hide on,
            // 5000 ms hide delay, 200 ms animation and bottom gravity.
            TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, R.styleable.PlayerControlsView, 0, 0);
            layoutId = ta.getResourceId(R.styleable.PlayerControlsView_controllerLayout, R.layout.player_controls_default);
            autoHideControls = ta.getBoolean(R.styleable.PlayerControlsView_autoHideControls, true);
            final boolean autoHide = ta.getBoolean(R.styleable.PlayerControlsView_autoHide, true);
            vc.setAutoHide(autoHide);
            vc.setHideDelay(ta.getInt(R.styleable.PlayerControlsView_hideDelay, 5000));
            vc.setAnimDuration(ta.getInt(R.styleable.PlayerControlsView_animDuration, 200));
            vc.setAnimateEnabled(ta.getBoolean(R.styleable.PlayerControlsView_animateEnabled, true));
            vc.setGravity(ta.getInt(R.styleable.PlayerControlsView_gravity, Gravity.BOTTOM));
            // The TypedArray must be recycled after the last read; all values are copied into
            // fields or the controller before this.
            ta.recycle();
        }
        // The controller is installed before initViews because the inflated views and setEnabled
        // run while it is already referenced elsewhere.
        setVisibilityController(vc);
        initViews(context);
    }

    public void addVisibilityListener(final VisibilityListener listener) {
        // Null is ignored, and a listener already in the list is not added twice, so each
        // registered listener gets one callback per change.
        if (listener == null) {
            return;
        }
        if (visibilityListeners.contains(listener)) {
            return;
        }
        visibilityListeners.add(listener);
    }

    /**
     * Returns the current visibility controller
     *
     * @return the current visibility controller
     */
    public VisibilityController getVisibilityController() {
        return visibilityController;
    }

    /**
     * Removes a visibility listener.
     *
     * @param listener the listener to remove.
     */
    public void removeVisibilityListener(final VisibilityListener listener) {
        if (listener == null) {
            return;
        }
        // Removing a listener that was never added leaves the list unchanged.
        visibilityListeners.remove(listener);
    }

    /**
     * Does nothing without a controller. The offset passed to seekBy is negative: with the default
     * 10 000 ms it is -10 000 000.
     */
    private void skipBackward(PlayerController playerController) {
        if (playerController != null) {
            // The multiplication uses int arithmetic, so it stays in range only for skip values up
            // to 2 147 483 ms.
            playerController.seekBy(-skipDecreaseMs * 1000);
        }
    }

    private void skipForward(PlayerController playerController) {
        if (playerController != null) {
            // Same scaling as skipBackward but positive: 10 000 ms becomes seekBy(10 000 000).
            playerController.seekBy(skipIncreaseMs * 1000);
        }
    }

    /**
     * Adjusts the playback speed -1.0 to infinity.
     */
    private void speedUp(PlayerController playerController) {
        // The rate steps in whole units and jumps over 0: -1 goes to 1, 1 to 2, and -2 to -1. The
        // label is refreshed from the player's reported rate rather than the requested one.
        if (playerController != null) {
            float current = playerController.getPlaybackRate();
            playerController.setPlaybackSpeed2(current == -1 ? 1 : current + 1);
            updateSpeedLabel(playerController.getPlaybackRate());
        }
    }

    private void updateSpeedLabel(float rate) {
        if (speedLabel != null) {
            // Normal speed hides the label and clears its text; any other rate shows it as a whole
            // number, for example 2.0 becomes "2x" and -1.0 becomes "-1x".
            if (rate != 1) {
                speedLabel.setVisibility(VISIBLE);
                // Locale.ENGLISH keeps the digits and the sign in ASCII whatever the device locale
                // is.
                speedLabel.setText(FormatUtils.formatLocalized(Locale.ENGLISH, "%.0fx", rate));
            } else {
                speedLabel.setText("");
                // INVISIBLE rather than GONE keeps the label's space in the layout, so nearby
                // controls do not shift when the speed changes.
                speedLabel.setVisibility(INVISIBLE);
            }
        }
    }

    /**
     * Adjusts the playback speed -1.0 to infinity.
     */
    private void slowDown(PlayerController playerController) {
        // Mirror of speedUp: 2 goes to 1, 1 jumps to -1 skipping 0, and -1 goes to -2.
        if (playerController != null) {
            float current = playerController.getPlaybackRate();
            playerController.setPlaybackSpeed2(current == 1 ? -1 : current - 1);
            updateSpeedLabel(playerController.getPlaybackRate());
        }
    }

    private void togglePlayPause(PlayerController playerController) {
        // Unlike the other helpers this does not check for null; every caller passes a controller
        // it has already checked.
        if (playerController.isActive()) {
            playerController.pause2();
        } else {
            // When playback has reached the end, it seeks back to 0 before the stopPlayback call.
            if (playerController.getPlaybackState() == PlayerController.State.Finished) {
                playerController.seekTo(0);
            }
            playerController.stopPlayback();
        }
    }

    private void toggleControlsVisibility() {
        // With auto hide of controls turned off, every toggle request only shows the controls.
        if (!autoHideControls) {
            visibilityController.show(true);
        } else {
            if (visibilityController.isVisible()) {
                visibilityController.hide(true);
            } else {
                visibilityController.show(true);
            }
        }
    }

    /**
     * Positions and durations arrive in microseconds. The labels show whole seconds and the seek
     * bar shows a fraction of its maximum.
     */
    @SuppressLint("SetTextI18n")
    private void updateProgress(long positionUs, long durationUs) {
        // Real times are shown only in states where the media has a timeline; Preparing and Idle
        // show a placeholder, and any other state, such as Buffering, leaves the labels as they
        // were.
        if (playbackState == PlayerController.State.Playing
                || playbackState == PlayerController.State.Pausing
                || playbackState == PlayerController.State.Finished) {
            // TimeUnit.convert truncates: 59 999 999 µs becomes 59 s.
            long durationSec = TimeUnit.SECONDS.convert(durationUs, TimeUnit.MICROSECONDS);
            long positionSec = TimeUnit.SECONDS.convert(positionUs, TimeUnit.MICROSECONDS);

            if (positionLabel != null) {
                positionLabel.setText(FormatUtils.formatTime((int) positionSec, true));
            }
            if (durationLabel != null) {
                durationLabel.setText((isLive ? "Live " : "") + FormatUtils.formatTime((int) durationSec, true));
            }
        } else if (playbackState == PlayerController.State.Preparing
                || playbackState == PlayerController.State.Idle) {
            final String defaultText = getResources().getString(R.string.controls_time_placeholder);
            if (durationLabel != null) {
                durationLabel.setText(defaultText);
            }
            if (positionLabel != null) {
                positionLabel.setText(defaultText);
            }
        }
        // The bar is left alone while the user drags it, and also when there is neither a positive
        // duration nor a known live window.
        if (seekBar != null && !seeking && (durationUs > 0 || liveWindowEndMs > 0)) {
            final float done;
            // Example: position 30 000 000 µs, duration 120 000 000 µs and a bar maximum of 100
            // give done = 0.25 and a progress of 25.
            if (durationUs >= 0) {
                done = positionUs / ((float) durationUs);
                if (playerController != null) {
                    long contentPosition = playerController.get().getContentPosition();
                    // The secondary progress marks the content position on the same scale, and is
                    // set only when that position is positive.
                    if (contentPosition > 0) {
                        float contentFrac = contentPosition / ((float) durationUs);
                        int contentPositionSeconds = (int) (seekBar.getMax() * contentFrac);
                        seekBar.setSecondaryProgress(contentPositionSeconds);
                    }
                }
            } else {
                // Live case with a negative duration: window 0–60 000 ms and position 15 000 000
                // µs give (15 000 000 - 0) / 60 000 000 = 0.25.
                done = (positionUs - liveWindowStartMs * 1000) / (float) ((liveWindowEndMs - liveWindowStartMs) * 1000);
            }
            // Math.ceil rounds up, so any fraction above a whole step moves the thumb to the next
            // step; for example 25.1 becomes 26.
            int positionSeconds = (int) Math.ceil(seekBar.getMax() * done);
            seekBar.setProgress(positionSeconds);
        }
    }

    /**
     * Notifies the visibility listeners about the new visibility.
     *
     * @param visibility the new visibility
     */
    protected void notifyVisibilityChanged(int visibility) {
        // Called by setVisibility only when the visibility really changes. Listeners run in the
        // order they were added.
        for (VisibilityListener listener : visibilityListeners) {
            listener.onVisibilityChanged(visibility);
        }
    }

    /**
     * Player callbacks that drive the UI state. It is registered by bindPlayer and reads the weak
     * reference on every event, so callbacks that arrive after the release do nothing.
     */
    private final PlaybackEventListener2 playerListener = new AbstractPlayerListener() {

        @Override
        public void onStateChanged(@NonNull PlayerController.State state) {
            // State changes that arrive while the user is dragging are dropped rather than queued,
            // so the UI shows the next state that arrives after the drag ends.
            if (!seeking) {
                if (playerController == null || playerController.get() == null) {
                    return;
                }
                final PlayerController playerController = PlayerControlsView.this.playerController.get();
                updateForState(state, playerController);
            }
        }

        @Override
        public void onSeekRangeChanged(final long startUs, final long endUs) {
            // Stored in milliseconds by integer division, so sub-millisecond parts are lost, for
            // example 1 500 999 µs becomes 1 500 ms.
            liveWindowStartMs = startUs / 1000;
            liveWindowEndMs = endUs / 1000;
            final PlayerController player = playerController != null ? playerController.get() : null;
            // Treated as not live when no player is bound.
            isLive = player != null && !player.isPlayingNonLive();
        }

        @Override
        public void onPlaybackPositionChanged(long positionUs) {
            // The reported position is not used; the player is polled for both position and
            // duration, so labels and bar stay consistent with the player.
            if (!seeking) {
                if (playerController == null || playerController.get() == null) {
                    return;
                }
                final PlayerController player = PlayerControlsView.this.playerController.get();
                updateProgress(player.getPlaybackPosition(), player.getCurrentPosition());
            }
        }

        @Override
        public void onSpeedChanged(float speed) {
            updateSpeedLabel(speed);
        }

        @Override
        public void onPlayerReady() {
            // Readiness enables all controls, subject to the per-button track checks in
            // setEnabled.
            setEnabled(true);
        }
    };

    /**
     * Updates the quality button when the video track changes.
     */
    private final PlaybackEventListener trackChangeListener = new PlaybackEventListener() {

        @Override
        public void onVideoTrackChanged(@Nullable AdaptiveTrackInfo info) {
            // Updates only the quality button, and skips the update while an ad is playing so the
            // ad callbacks keep control of enabling.
            final PlayerController player = playerController != null ? playerController.get() : null;
            if (player != null) {
                if (!player.getAdsManager().isPlaying()) {
                    // The button is enabled only when a track info is present and the player
                    // reports at least one video quality.
                    boolean available = info != null;
                    if (qualitiesButton != null) {
                        qualitiesButton.setEnabled(available & player.getVideoTrackQualities().size() > 0);
                        qualitiesButton.setFocusable(available & player.getVideoTrackQualities().size() > 0);
                    }
                }
            }
        }


        @Override
        public void onAudioTrackChanged(@Nullable AudioTrack audioTrack) {
        }

        @Override
        public void onSubtitleTrackChanged(@Nullable SubtitleTrack subtitleTrack) {
        }

        @Override
        public void onVideoQualityChanged(@NonNull VideoTrackQuality videoTrack, int width, @Nullable String lang, long startUs, long endUs) {
        }
    };
    /**
     * Suspends the controls for the length of an ad: the buttons are disabled, gestures are off
     * and the bar is hidden without animation.
     */
    private AdController.AdControllerListener adListener = new AdController.AdControllerListener() {
        // Remembers whether the bar was showing when the ad began, so that onAdCompleted restores
        // only a bar that was visible.
        private boolean wasVisible;

        @Override
        public void onAdStarted(@NonNull AdMetadata adMetadata) {
            setEnabled(false);
            wasVisible = visibilityController.isVisible();
            gesturesEnabled = false;
            // Passing false hides the bar at once, without animation.
            visibilityController.hide(false);
        }

        @Override
        public void onAdCompleted() {
            // Only this callback restores the enabled state and gestures; the skip and error
            // callbacks leave them unchanged.
            setEnabled(true);
            gesturesEnabled = true;
            if (wasVisible) {
                // Uses showControls so that focus also returns to the play/pause button for key
                // navigation.
                showControls(false);
            }

        }

        @Override
        public void onAdSkipped() {

        }

        @Override
        public void onAdPlaybackPositionChanged(long adMediaPositionUs) {

        }

        @Override
        public void onAdError(BranovexPlayerException exception) {

        }
    };

    /**
     * Inflates the controller layout and initializes the views.
     */
    protected void initViews(Context context) {
        // Clearing the old children first lets setControllerLayoutId call this again without
        // stacking two layouts.
        removeAllViews();
        inflate(context, layoutId, this);

        // Any of these ids may be missing in a custom layout; the matching field then stays null
        // and every later use skips it.
        positionLabel = (TextView) findViewById(R.id.position_label);
        durationLabel = (TextView) findViewById(R.id.duration_label);
        seekBar = (SeekBar) findViewById(R.id.seek_bar);
        slowDownButton = findViewById(R.id.slow_down_button);
        speedUpButton = findViewById(R.id.speed_up_button);
        skipForwardButton = findViewById(R.id.skip_forward_button);
        skipBackwardButton = findViewById(R.id.skip_backward_button);
        playPauseButton = findViewById(R.id.play_pause_button);
        stopButton = findViewById(R.id.stop_button);
        lockButton = findViewById(R.id.lock_button);
        qualitiesButton = findViewById(R.id.qualities_button);
        audioButton = findViewById(R.id.audio_button);
        subtitlesButton = findViewById(R.id.subtitles_button);
        scalingButton = findViewById(R.id.scaling_button);
        speedLabel = (TextView) findViewById(R.id.speed_label);
        // Stop and lock are tinted here but are not given click listeners below, and setEnabled
        // does not touch them.
        applyIconTint(slowDownButton, speedUpButton, skipForwardButton, skipBackwardButton, playPauseButton,
                stopButton, lockButton, audioButton, qualitiesButton, subtitlesButton, scalingButton);

        // The labels and the seek bar are taken out of the focus order, so D-pad focus moves only
        // between the buttons.
        if (positionLabel != null) {
            positionLabel.setFocusable(false);
            positionLabel.setFocusableInTouchMode(false);
        }

        if (durationLabel != null) {
            durationLabel.setFocusable(false);
            durationLabel.setFocusableInTouchMode(false);
        }

        if (seekBar != null) {
            seekBar.setFocusable(false);
            seekBar.setFocusableInTouchMode(false);
        }

        setClickListeners(
                playPauseButton,
                slowDownButton,
                speedUpButton,
                skipBackwardButton,
                skipForwardButton,
                audioButton,
                qualitiesButton,
                subtitlesButton,
                scalingButton);

        if (seekBar != null) {
            seekBar.setOnSeekBarChangeListener(this);
        }

        // The controls start disabled and are enabled only by a player callback such as
        // onPlayerReady or a Playing state.
        setEnabled(false);

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Don't propagate to parent
            }
        });
    }

    /**
     * Shows the controls if they are hidden.
     */
    public void showControls(boolean animate) {
        // The play/pause button takes focus so that the next D-pad or enter key acts on it.
        visibilityController.show(animate);
        if (playPauseButton != null) {
            playPauseButton.requestFocus();
        }
    }

    /**
     * Show a dialog to configure the track qualities.
     */
    public void showQualityDialog() {
        // Each dialog helper first needs a player view and then a fragment manager; if either is
        // missing it logs a debug message and returns without showing anything.
        final PlayerView2 playerView = getPlayerView();
        if (playerView == null) {
            Logger.debug(TAG, "Unable to resolve the Player View. Default dialogs can not be used!");
            return;
        }
        // Ensure we have a FragmentManager
        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager == null) {
            Logger.debug(TAG, "Unable to get fragment manager! Please provide a FragmentManager explicitly to show dialogs!");
            return;
        }
        // The dialog is shown only when the controller reports a non-null video track list.
        if (playerView.getPlayerController().getVideoTracks() != null) {
            // The true flag and the video converter let the dialog list an option that the
            // converter labels "Auto" for a null quality.
            final DialogFragment dialog = VideoQualityDialog.newInstanceAllowingDisableWithFormatter(playerView, getResources().getString(R.string.controls_quality_title), true, videoTrackConverter);
            dialog.show(fragmentManager, "qualities");
        }
    }

    /**
     * Show a dialog for choosing the scaling mode.
     */
    public void showScalingDialog() {
        final PlayerView2 playerView = getPlayerView();
        if (playerView == null) {
            Logger.debug(TAG, "Unable to resolve the Player View. Default dialogs can not be used!");
            return;
        }
        // Ensure we have a FragmentManager
        final FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager == null) {
            Logger.debug(TAG, "Unable to get fragment manager! Please provide a FragmentManager explicitly to show dialogs!");
            return;
        }
        // The dialog gets the scaling converter, which is ScalingModeFormatter unless
        // setScalingModeConverter replaced it.
        final DialogFragment dialog = ScalingModeDialog.newInstanceWithFormatter(
                playerView, getResources().getString(R.string.controls_scaling_title), scalingModeConverter
        );
        dialog.show(fragmentManager, "select_scale");
    }

    /**
     * Shows a dialog to choose the audio track.
     */
    public void showAudioDialog() {
        final PlayerView2 playerView = getPlayerView();
        if (playerView == null) {
            Logger.debug(TAG, "Unable to resolve the Player View. Default dialogs can not be used!");
            return;
        }
        // Ensure we have a FragmentManager
        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager == null) {
            Logger.debug(TAG, "Unable to get fragment manager! Please provide a FragmentManager explicitly to show dialogs!");
            return;
        }
        // Any exception while building or showing the audio dialog is logged at error level and
        // not passed on to the caller.
        try {
            final String title = getResources().getString(R.string.controls_audio_title);
            // Uses audioTrackConverter, whose null entry is labelled "Disable".
            final DialogFragment dialog = AudioSelectionDialog.newInstanceAllowingDisableWithFormatter(playerView, title, true, true, audioTrackConverter);
            dialog.show(fragmentManager, "select_audio");
        } catch (Exception e) {
            Logger.error(TAG, "Error while preparing audio selection dialog: " + e.getMessage(), e);
        }
    }

    /**
     * Shows the subtitle dialog for selecting subtitles.
     */
    public void showSubtitleDialog() {
        final PlayerView2 playerView = getPlayerView();
        if (playerView == null) {
            Logger.debug(TAG, "Unable to resolve the Player View. Default dialogs can not be used!");
            return;
        }
        // Ensure we have a FragmentManager
        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager == null) {
            Logger.debug(TAG, "Unable to get fragment manager! Please provide a FragmentManager explicitly to show dialogs!");
            return;
        }
        final String title = getResources().getString(R.string.controls_subtitle_title);
        // Uses subtitleTrackConverter for the labels, so the null entry reads "Disable".
        final DialogFragment dialog = AudioTrackDialog.newInstanceWithFormatter(playerView, title, true, subtitleTrackConverter);
        dialog.show(fragmentManager, "select_subtitle");
    }

    /**
     * Sets the skip decrease in milliseconds.
     *
     * @param ms the skip decrease in milliseconds.
     */
    public void setSkipDecreaseMs(int ms) {
        // The value is used as is, with no check for negative values or range.
        skipDecreaseMs = ms;
    }

    /**
     * Sets the skip increase in milliseconds.
     *
     * @param ms the skip increase in milliseconds.
     */
    public void setSkipIncreaseMs(int ms) {
        skipIncreaseMs = ms;
    }

    /**
     * Release the used player references. After calling this, this view will not receive any updates from the
     * previously attached player anymore.
     */
    public void releasePlayerReferences() {
        // Remove previous registered listeners
        if (playerController != null && playerController.get() != null) {
            // Detaches this view's ad listener from the old player before the references are
            // cleared.
            PlayerController player = playerController.get();
            player.addDashListener(playerListener);
            player.addSubtitleListener(trackChangeListener);

            player.getAdsManager().removeListener(adListener);
        }
        if (playerController != null) {
            // Clearing the references keeps the fields non-null but makes get() return null, so
            // every guard in this class that checks get() turns the methods into no-ops.
            playerController.clear();
        }
        if (playerViewRef != null) {
            playerViewRef.clear();
        }
        if (seekController != null) {
            seekController.clear();
        }
        if (seekBarListenerRef != null) {
            seekBarListenerRef.clear();
        }
    }

    /**
     * Returns the associated {@link FragmentManager} for this view.
     *
     * @return the associated {@link FragmentManager} for this view.
     */
    @Nullable
    protected FragmentManager getFragmentManager() {
        try {
            // Any context that is not an Activity throws ClassCastException, which is turned into
            // null so the dialog helpers can log and return.
            Activity activity = (Activity) getContext();
            return activity.getFragmentManager();
        } catch (ClassCastException ex) {
            return null;
        }
    }

    /**
     * Returns the associated {@link PlayerView2}.
     *
     * @return the associated {@link PlayerView2}.
     */
    @Nullable
    protected PlayerView2 getPlayerView() {
        // A context that implements PlayerProvider takes precedence over the player view passed to
        // bindPlayer.
        if (getContext() instanceof PlayerProvider) {
            return ((PlayerProvider) getContext()).getPlayer();
        } else {
            if (playerViewRef != null) {
                return playerViewRef.get();
            } else {
                return null;
            }
        }
    }

    /**
     * Returns the child view with the given id.
     *
     * @param resId the view id
     * @return the view, or null if there is none
     */
    public View findView(int resId) {
        // Public access to findViewById so callers can reach child views of the inflated layout by
        // id.
        return findViewById(resId);
    }

    /**
     * Interprets touches on the player view's root: horizontal flings act as previous/next
     * commands, and taps or weak flings toggle the controls.
     */
    private class ControlsGestureListener extends GestureDetector.SimpleOnGestureListener {

        /**
         * Both thresholds are raw values compared against pixel distances and pixel-per-second
         * velocities as the MotionEvent and the detector report them.
         */
        private static final int MIN_SWIPE_DISTANCE = 100;
        private static final int MIN_SWIPE_VELOCITY = 100;

        @Override
        public boolean onDown(MotionEvent e) {
            // Returning true from onDown is needed for the GestureDetector to go on to report
            // flings and confirmed single taps.
            return true;
        }

        @Override
        public boolean onFling(final MotionEvent e1, final MotionEvent e2, final float velocityX, final float velocityY) {

            boolean haswSwiped = false;
            final PlayerConfigStore2 player = seekController != null ? seekController.get() : null;
            if (player != null) {

                float distanceY = e2.getY() - e1.getY();
                float distanceX = e2.getX() - e1.getX();

                // A swipe must be mostly horizontal and longer and faster than 100. For example dx
                // 150, dy 40 and vx 300 count as a right swipe, while dx 80 falls back to toggling
                // the controls.
                if ((Math.abs(distanceX) > Math.abs(distanceY)) && Math.abs(distanceX) > MIN_SWIPE_DISTANCE && Math.abs(velocityX) > MIN_SWIPE_VELOCITY) {
                    // A right swipe calls getCurrent and a left swipe calls getLast on the seek
                    // controller.
                    if (distanceX > 0) {
                        player.getCurrent();
                    } else {
                        player.getLast();
                    }
                    haswSwiped = true;
                }
            }
            // Any fling that is not a qualifying swipe, including every fling when no seek
            // controller is bound, toggles the controls.
            if (!haswSwiped) {
                toggleControlsVisibility();
            }
            return true;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            toggleControlsVisibility();
            return true;
        }
    }

    /**
     * Handles commands which can come from keyboard events.
     *
     * @param keyEvent the keyboard event.
     */
    public boolean handleKeyEvent(final KeyEvent keyEvent) {
        // Nothing is handled without a bound player; the method then returns false so the event
        // can reach normal view handling.
        if (playerController != null && playerController.get() != null) {
            final int keyCode = keyEvent.getKeyCode();
            final PlayerController player = playerController.get();
            PlayerConfigStore2 seeker = (seekController != null) ? seekController.get() : null;
            // Only key-down events are handled, so the matching key-up is not consumed here.
            if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                switch (keyCode) {
                    case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                        togglePlayPause(player);
                        return true;
                    case KeyEvent.KEYCODE_MEDIA_PLAY:
                        player.stopPlayback();
                        return true;
                    case KeyEvent.KEYCODE_MEDIA_PAUSE:
                        player.pause2();
                        return true;
                    case KeyEvent.KEYCODE_MEDIA_FAST_FORWARD:
                        speedUp(player);
                        return true;
                    case KeyEvent.KEYCODE_MEDIA_REWIND:
                        slowDown(player);
                        return true;
                    // Previous/L1 and next/R1 are consumed even when no seek controller is bound,
                    // in which case they do nothing.
                    case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
                    case KeyEvent.KEYCODE_BUTTON_L1:
                        if (seeker != null) {
                            seeker.getCurrent();
                        }
                        return true;
                    case KeyEvent.KEYCODE_MEDIA_NEXT:
                    case KeyEvent.KEYCODE_BUTTON_R1:
                        if (seeker != null) {
                            seeker.getLast();
                        }
                        return true;
                    case KeyEvent.KEYCODE_DPAD_UP:
                    case KeyEvent.KEYCODE_DPAD_DOWN:
                        // Up or down only reveals hidden controls; when the bar is already visible
                        // the method falls through and returns false so normal focus moves between
                        // buttons.
                        if (!visibilityController.isVisible()) {
                            showControls(true);
                            return true;
                        }
                        break;
                    case KeyEvent.KEYCODE_MEDIA_AUDIO_TRACK:
                        showAudioDialog();
                        return true;
                    case KeyEvent.KEYCODE_CAPTIONS:
                        showSubtitleDialog();
                        return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        visibilityController.cancelAutoHide();
        // Short-circuit evaluation means a key handled here is never dispatched to the child
        // views.
        final boolean handled = handleKeyEvent(event) || super.dispatchKeyEvent(event);
        // A handled key also reveals the bar, and auto hide is always rescheduled whatever the
        // outcome.
        if (handled) {
            visibilityController.show(true);
        }
        visibilityController.scheduleAutoHide();
        return handled;
    }

    public void bindPlayer(
            @NonNull PlayerController player,
            @Nullable PlayerView2 playerView,
            @Nullable PlayerConfigStore2 seekController) {

        // Clears the references of any earlier binding first, so only the new player's references
        // remain held.
        releasePlayerReferences();

        // Stored weakly; the caller must keep its own reference to the player or the controls stop
        // receiving updates once it is collected.
        playerController = new WeakReference<>(player);
        playerController.get().addPlaybackListener(playerListener);
        playerController.get().addSessionListener(trackChangeListener);

        if (playerView != null) {
            playerViewRef = new WeakReference<>(playerView);

            final View view = playerView.getRootView();
            final GestureDetectorCompat gestureDetector = new GestureDetectorCompat(view.getContext(), new ControlsGestureListener());
            // The gesture listener is installed on the player view's root view and replaces any
            // touch listener already set there.
            view.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Returning false while gestures are off leaves the touch unconsumed, so it
                    // reaches other handlers during an ad.
                    return gesturesEnabled && gestureDetector.onTouchEvent(event);
                }
            });
        }

        // A null seek controller is wrapped as well, so swipe and key navigation silently do
        // nothing.
        this.seekController = new WeakReference<>(seekController);
        player.getAdsManager().addListener(adListener);

        // Applies the player's current state at once instead of waiting for the next callback, so
        // a player bound mid-playback shows the correct button state and progress.
        updateForState(player.getPlaybackState(), player);

        // Update speed label
        updateSpeedLabel(player.getPlaybackRate());
    }

    /**
     * Attaches this controls view to the given player view.
     *
     * @param playerProxy the player view.
     */
    public void attachToPlayerView(@NonNull PlayerView2 playerProxy) {
        final PlayerController player = playerProxy.getPlayerController();
        // When the controller also implements PlayerConfigStore2 it serves as its own seek
        // controller; otherwise previous/next commands are ignored.
        bindPlayer(player, playerProxy, (player instanceof PlayerConfigStore2) ? (PlayerConfigStore2) player : null);
    }

    /**
     * Attaches this controls view to the given player view.
     *
     * @param playerProxy the player view.
     */
    public void attachToPlayerView(@NonNull PlayerView2 playerProxy, @NonNull PlayerConfigStore2 seekController) {
        bindPlayer(playerProxy.getPlayerController(), playerProxy, seekController);
    }

    /**
     * Attaches this controls view to the given player controller.
     *
     * @param player the player to attach to.
     */
    public void attachToPlayer(@NonNull PlayerController player) {
        // Binds without a player view, so no gesture listener is installed and getPlayerView
        // relies on a PlayerProvider context.
        bindPlayer(player, null, (player instanceof PlayerConfigStore2) ? (PlayerConfigStore2) player : null);
    }

    /**
     * Sets the {@link SeekListener}.
     *
     * @param seekBarListener the seek listener.
     */
    public void setSeekBarListener(@Nullable SeekListener seekBarListener) {
        // Only one seek listener is kept; a new one replaces the old, and null removes it.
        if (seekBarListenerRef != null) {
            seekBarListenerRef.clear();
        }
        // Held weakly, so the caller must keep the listener referenced for as long as it should
        // get callbacks.
        seekBarListenerRef = new WeakReference<>(seekBarListener);
    }

    /**
     * Sets whether the margins of the subtitles should be updated.
     */
    public void setAnimateSubtitleMargins(boolean animateSubtitleMargins) {
        // While true, every setTranslationY call rebuilds the bound player's subtitle style.
        this.animateSubtitleMargins = animateSubtitleMargins;
    }

    @Override
    public void setTranslationY(float translationY) {
        // Example: height 200 and translation 0 give yspan 300 and di 300, so the margin is -150;
        // a translation of 300 gives di 0 and a margin of 0.
        if (animateSubtitleMargins) {
            if (playerController != null) {
                final PlayerController playerController = this.playerController.get();
                if (playerController != null) {
                    final SubtitlesStyle style = playerController.getSubtitlesStyle();
                    if (style != null) {
                        int oldHeight = 100;
                        int yspan = oldHeight + getHeight();
                        final int translation = (int) translationY;
                        int di = yspan - translation;
                        // Integer division truncates toward zero, so di 301 gives -150.
                        int bottomMargin = -di / 2;
                        // The computed value is passed to setLeftMargin on a copy of the current
                        // style, and the other style properties are kept.
                        playerController.setSubtitlesStyle(SubtitlesStyle.Builder.fromStyle(style).setLeftMargin(bottomMargin).build());
                    }
                }
            }
        }
        // The view is always moved, whether or not the subtitle style was updated.
        super.setTranslationY(translationY);
    }

    /**
     * Stores the new state first, then adjusts the play/pause selection, progress and enabled
     * state. Finished does not refresh the progress, and Pausing leaves the enabled state
     * unchanged.
     */
    private void updateForState(@NonNull PlayerController.State newState, PlayerController player) {
        PlayerController.State oldState = playbackState;
        playbackState = newState;

        switch (playbackState) {
            case Playing:
                if (playPauseButton != null) {
                    // The play/pause button is unselected while playing and selected when pausing
                    // or finished, so the layout can pick its icon from the selected state.
                    playPauseButton.setSelected(false);
                }
                updateProgress(player.getPlaybackPosition(), player.getCurrentPosition());
                setEnabled(true);
                break;
            case Pausing:
                if (playPauseButton != null) {
                    playPauseButton.setSelected(true);
                }
                updateProgress(player.getPlaybackPosition(), player.getCurrentPosition());
                break;
            case Buffering:
                updateProgress(player.getPlaybackPosition(), player.getCurrentPosition());
                // Buffering keeps the controls enabled only after a state such as Playing or
                // Pausing; buffering that follows Idle, Preparing or another Buffering leaves them
                // disabled.
                setEnabled((oldState != null
                        && oldState != PlayerController.State.Buffering
                        && oldState != PlayerController.State.Idle
                        && oldState != PlayerController.State.Preparing));
                break;
            case Finished:
                if (playPauseButton != null) {
                    playPauseButton.setSelected(true);
                }
                break;
            case Preparing:
                setEnabled(false);
                break;
            case Idle:
                setEnabled(false);
                break;
        }
    }

    /**
     * Applies the icon tint
     *
     * @param views the views to tint
     */
    protected void applyIconTint(View... views) {
        // The tint is resolved once and applied to every ImageView given; null entries and views
        // of other types are skipped.
        final ColorStateList colorStateList = getResources().getColorStateList(iconTintRes);
        for (final View view : views) {
            if (view == null) {
                continue;
            }
            if (view instanceof ImageView) {
                final ImageView imageView = (ImageView) view;
                // Wrapping through DrawableCompat lets the tint list be applied in the same way on
                // all API levels, and the wrapped drawable must be set back on the view.
                final Drawable wrapDrawable = DrawableCompat.wrap(imageView.getDrawable());
                DrawableCompat.setTintList(wrapDrawable, colorStateList);
                imageView.setImageDrawable(wrapDrawable);
            }
        }
    }

    /**
     * Sets the click listeners.
     *
     * @param views the view which should get click events
     */
    protected void setClickListeners(View... views) {
        // Null entries, meaning buttons missing from the layout, are skipped, so every view given
        // may be absent.
        for (View view : views) {
            if (view != null) {
                view.setOnClickListener(this);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks do nothing until a player is bound, dialog buttons included.
        if (playerController == null || playerController.get() == null) {
            return;
        }
        // Auto hide is paused while the action runs and restarted afterwards, so opening a dialog
        // or tapping a button keeps the bar visible for a full delay.
        visibilityController.cancelAutoHide();

        final PlayerController player = playerController.get();

        // Ids are compared with if/else rather than switch, so this code also compiles where
        // resource ids are not constants; ids not listed only reset the auto hide.
        int id = v.getId();
        if (id == R.id.play_pause_button) {
            togglePlayPause(player);
        } else if (id == R.id.skip_backward_button) {
            skipBackward(player);
        } else if (id == R.id.skip_forward_button) {
            skipForward(player);
        } else if (id == R.id.speed_up_button) {
            speedUp(player);
        } else if (id == R.id.slow_down_button) {
            slowDown(player);
        } else if (id == R.id.qualities_button) {
            showQualityDialog();
        } else if (id == R.id.audio_button) {
            showAudioDialog();
        } else if (id == R.id.subtitles_button) {
            showSubtitleDialog();
        } else if (id == R.id.scaling_button) {
            showScalingDialog();
        }
        visibilityController.scheduleAutoHide();
    }

    @Override
    public void setVisibility(int visibility) {
        // The previous value is read before the superclass call, so listeners fire only on a real
        // change, for example from VISIBLE to GONE, and not on repeated calls with the same value.
        final int previous = getVisibility();
        super.setVisibility(visibility);
        if (previous != visibility) {
            notifyVisibilityChanged(visibility);
        }
    }

    /**
     * Sets the visibility controller for the controls.
     *
     * @param visibilityController the visibility controller.
     */
    public void setVisibilityController(@NonNull VisibilityController visibilityController) {
        // Replacing the controller does not carry over any auto hide settings from the old one.
        this.visibilityController = visibilityController;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // With no bound player the track buttons follow the enabled flag alone; with a player they
        // also need at least one matching track.
        final PlayerController player = playerController != null ? playerController.get() : null;
        if (playPauseButton != null) {
            playPauseButton.setEnabled(enabled);
            playPauseButton.setFocusable(enabled);
        }
        if (slowDownButton != null) {
            slowDownButton.setEnabled(enabled);
            slowDownButton.setFocusable(enabled);
        }
        if (speedUpButton != null) {
            speedUpButton.setEnabled(enabled);
            speedUpButton.setFocusable(enabled);
        }
        if (skipBackwardButton != null) {
            skipBackwardButton.setEnabled(enabled);
            skipBackwardButton.setFocusable(enabled);
        }
        if (skipForwardButton != null) {
            skipForwardButton.setEnabled(enabled);
            skipForwardButton.setFocusable(enabled);
        }
        if (audioButton != null) {
            // The audio button needs at least one entry in getAvailableTracks2; enabled false
            // always disables it.
            audioButton.setEnabled(enabled & (player == null || (player.getAvailableTracks2().size() > 0)));
            audioButton.setFocusable(enabled & (player == null || (player.getAvailableTracks2().size() > 0)));
        }
        if (qualitiesButton != null) {
            qualitiesButton.setEnabled(enabled & (player == null || (player.getVideoTrackQualities().size() > 0)));
            qualitiesButton.setFocusable(enabled & (player == null || (player.getVideoTrackQualities().size() > 0)));
        }
        if (subtitlesButton != null) {
            // The subtitle button depends on getTracks being non-empty.
            subtitlesButton.setEnabled(enabled & (player == null || (player.getTracks().size() > 0)));
            subtitlesButton.setFocusable(enabled & (player == null || (player.getTracks().size() > 0)));
        }
        if (scalingButton != null) {
            scalingButton.setEnabled(enabled);
            scalingButton.setFocusable(enabled);
        }
        if (seekBar != null) {
            // Only the seek bar's enabled state changes; it stays out of the focus order set up in
            // initViews.
            seekBar.setEnabled(enabled);
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (playerController == null || playerController.get() == null) {
            return;
        }
        // Progress set by updateProgress arrives with fromUser false and is ignored, so only drags
        // compute a seek target.
        if (fromUser) {
            final long durationMs = playerController.get().getCurrentPosition();
            if (durationMs > 0 || liveWindowEndMs > 0) {

                // Example: progress 50 of 100 with a duration of 120 000 gives percent 0.5 and a
                // target of 60 000.
                final double percent = (double) progress / seekBar.getMax();
                if (durationMs >= 0) {
                    seekTargetMs = (long) (percent * durationMs);
                } else {
                    // Live case: window 0–60 000 ms and percent 0.5 give (0 + 30 000) × 1000 = 30
                    // 000 000.
                    seekTargetMs = (liveWindowStartMs + (long) ((liveWindowEndMs - liveWindowStartMs) * percent)) * 1000;
                }
                // Because seeking is true during a drag, this refreshes only the time labels and
                // leaves the thumb where the finger put it.
                updateProgress(seekTargetMs, durationMs);
                if (seekBarListenerRef != null && seekBarListenerRef.get() != null) {
                    seekBarListenerRef.get().onSeekChanged(seekTargetMs, percent);
                }
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // From here until the touch ends, state and position callbacks are ignored and auto hide
        // is paused.
        seeking = true;
        visibilityController.cancelAutoHide();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Cleared before the seek so the player's next callbacks update the UI again.
        seeking = false;
        if (playerController != null && playerController.get() != null) {
            // The last computed target is applied only when the finger lifts, so one drag causes
            // one seek.
            playerController.get().seekTo(this.seekTargetMs);
        }
        visibilityController.scheduleAutoHide();
        if (seekBarListenerRef != null && seekBarListenerRef.get() != null) {
            seekBarListenerRef.get().onSeekFinished();
        }
    }

    /**
     * Specifies to use the given layout for this controls view. Before this was set the default
     * layout is used, which can be customized using the attributes.
     *
     * @param layoutId the layout which should be used.
     */
    public void setControllerLayoutId(@LayoutRes int layoutId) {
        // Re-inflating replaces every child view and leaves the controls disabled until the next
        // player callback enables them again.
        this.layoutId = layoutId;
        initViews(getContext());
        requestLayout();
    }

    /**
     * Sets the following formatter for converting {@link SubtitleTrack}s into displaynames.
     *
     * @param converter the converter for generating user readable names for {@link SubtitleTrack}s.
     */
    public void setSubtitleTrackConverter(@NonNull Converter<SubtitleTrack, String> converter) {
        // The converter is read each time a subtitle dialog opens, so a change applies to the next
        // dialog.
        this.subtitleTrackConverter = converter;
    }

    /**
     * Sets the following formatter for converting {@link com.branovex.android.player.models.VideoTrackQuality}s into displaynames.
     *
     * @param converter the converter for generating user readable names for {@link VideoTrackQuality}s.
     */
    public void setVideoTrackConverter(@NonNull Converter<VideoTrackQuality, String> converter) {
        this.videoTrackConverter = converter;
    }

    /**
     * Sets the following formatter for converting {@link AudioTrack}s into displaynames.
     *
     * @param converter the converter for generating user readable names for {@link AudioTrack}s.
     */
    public void setAudioTrackConverter(Converter<AudioTrack, String> converter) {
        this.audioTrackConverter = converter;
    }

    /**
     * Whether to show details such as codecs and bitrates behind the track names.
     *
     * @param showTrackDetails true to show the details
     */
    public void setShowTrackDetails(boolean showTrackDetails) {
        // Read by all three track converters at the moment they convert, so it affects dialogs
        // opened after the call.
        this.showTrackDetails = showTrackDetails;
    }

    /**
     * Sets the converter for converting scaling modes into labels.
     *
     * @param converter the converter.
     */
    public void setScalingModeConverter(Converter<Integer, String> converter) {
        this.scalingModeConverter = converter;
    }

    /**
     * Labels subtitle entries; null stands for the option that turns subtitles off.
     */
    private Converter<SubtitleTrack, String> subtitleTrackConverter = new Converter<SubtitleTrack, String>() {
        @Nullable
        @Override
        public String convert(@Nullable SubtitleTrack value) {
            if (value == null) {
                return "Disable";
            }
            // With details on, the MIME type follows the display name after a comma.
            return showTrackDetails ? value.getDisplayName() + ", " + value.getMimeType() : value.getDisplayName();
        }
    };

    /**
     * Converter which is used to convert the {@link VideoTrackQuality} to user readable text.
     */
    private Converter<VideoTrackQuality, String> videoTrackConverter = new Converter<VideoTrackQuality, String>() {

        @Nullable
        @Override
        public String convert(@Nullable VideoTrackQuality value) {
            if (value == null) {
                return "Auto";
            }
            // Details appear only when the bitrate is positive. For example 2 500 000 bps becomes
            // "2500kbps" by integer division, and a key status, when present, is appended after "
            // : Key is ".
            if (value.getBitrate() > 0 && showTrackDetails) {
                return value.getDisplayName() + " @ " + value.getBitrate() / 1000 + "kbps" + (value.getKeyStatus() != null ? " : Key is " + value.getKeyStatus() : "");
            } else {
                return value.getDisplayName();
            }
        }
    };

    /**
     * Converter which is used to convert the {@link AudioTrack} to user readable text.
     */
    private Converter<AudioTrack, String> audioTrackConverter = new Converter<AudioTrack, String>() {

        @Nullable
        @Override
        public String convert(@Nullable AudioTrack value) {
            if (value == null) {
                return "Disable";
            }
            if (showTrackDetails) {
                // With details on, the label is built from the alternate name, the language, the
                // codecs or else a non-empty MIME type, and a positive index, joined with ", " in
                // that order.
                String label = null;
                if (value.getAlternateName() != null) {
                    label = value.getAlternateName();
                }
                if (value.getLanguage() != null) {
                    // The language's display name comes from the Locale that LocaleUtil builds,
                    // and is given in the default locale.
                    Locale locale = LocaleUtil.fromLanguage(value.getLanguage());
                    if (label != null) {
                        label += ", " + locale.getDisplayLanguage();
                    } else {
                        label = locale.getDisplayLanguage();
                    }
                }
                // A codec description takes priority, and the MIME type is used only when no
                // codecs are given.
                if (value.getCodecs() != null) {
                    if (label != null) {
                        label += ", " + MimeTypes.describeCodecs(value.getCodecs());
                    } else {
                        label = MimeTypes.describeCodecs(value.getCodecs());
                    }
                } else {
                    String mimeType = value.getMimeType();
                    if (mimeType != null && !mimeType.isEmpty()) {
                        if (label != null) {
                            label += ", " + mimeType;
                        } else {
                            label = mimeType;
                        }
                    }
                }
                // A positive index is appended with " bps", for example an index of 2 adds "2
                // bps".
                if (value.getIndex() > 0) {
                    if (label != null) {
                        label += ", " + value.getIndex() + " bps";
                    } else {
                        label = value.getIndex() + " bps";
                    }
                }
                // Returns null when details are on and none of the fields is present.
                return label;
            } else {
                // Without details, only the track's display name is shown.
                return value.getDisplayName();
            }
        }
    };

    /**
     * Converter which is used to convert the scaling mode to user readable text.
     */
    private Converter<Integer, String> scalingModeConverter = new ScalingModeDialog.ScalingModeFormatter();

    /**
     * Listener for synchronising the seeking between the controls components and the underlying player view.
     */
    public interface SeekListener {

        /**
         * Indicates that the user is seeking within the seekbar.
         *
         * @param seekTargetUs the targeted seek position in micro seconds.
         * @param progress     the seekbar progress in 0..1f.
         */
        void onSeekChanged(long seekTargetUs, double progress);

        /**
         * Called when the seek process is finished.
         */
        void onSeekFinished();
    }

    /**
     * Changes in the visibility of the controls.
     */
    public interface VisibilityListener {

        /**
         * Callback when the visibility has changed.
         *
         * @param visibility the new visibility.
         */
        void onVisibilityChanged(int visibility);
    }
}
