/*
 * Abstract focusable TV view that draws a playback bar and turns D-pad and media keys into seeks;
 * it draws a track, an optional secondary range, ad event segments, the primary progress and a
 * thumb. Positions use the same millisecond scale as duration, and most changes go through
 * setProgressInternal, which clamps them, moves the thumb, passes the position to the
 * PlayerControls listener and requests a redraw. While no key seek runs, a self-reposting runnable
 * pulls the player position every period through syncWithPlayer. A key-down call to rewind or
 * fastForward opens a seek, and the matching key-up call to finishSeeking2 closes it and clears
 * pressStartTime. Colours come from LayoutConfig with resource fallbacks, and setDuration hides ad
 * events, so setShowAdEventBar must be called after it.
 */
package tv.caldelio.threeready.ui.tv.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.core.content.res.ResourcesCompat;

import java.util.List;
import java.util.concurrent.TimeUnit;

import app.player2.PlayerControls;

import tv.caldelio.lib.di.Components;
import tv.caldelio.threeready.api.config.model.layout.LayoutConfig;
import tv.caldelio.threeready.api.config.model.local.AppSettings;
import tv.caldelio.threeready.api.generic.helper.LogTag;
import tv.caldelio.threeready.player.commands.base.ActionCommand;
import tv.caldelio.threeready.player.contract.PlaybackState;
import tv.caldelio.threeready.player.contract.SeekDirection;
import tv.caldelio.threeready.player.model.EventMessage;
import tv.caldelio.threeready.player.AdEventTracker;
import tv.caldelio.threeready.player.PlayerController2;
import tv.caldelio.threeready.ui.generic.navigation.BaseNavigationFragment;
import tv.caldelio.threeready.ui.generic.utils.Translator;

import app.resources6.R;

public abstract class SeekProgressBar extends View {
    static final String TAG = LogTag.tagFor(SeekProgressBar.class);

    /**
     * Initial duration; autoUpdateRunnable skips syncing while duration still equals this value of
     * 100.
     */
    public static final int MAX_PROGRESS = 100;
    public static final long ONE_SECOND_MILLIS = TimeUnit.SECONDS.toMillis(1);

    private static final int DEFAULT_MIN = 0;
    /**
     * Number of key repeats per second, for example 20 when the repeat delay is 50 ms; rewind and
     * fastForward divide stepSize by it, so a held key moves roughly stepSize seconds per second.
     */
    protected static final int KEY_REPEAT_FACTOR = (int) (TimeUnit.SECONDS.toMillis(1) / ViewConfiguration.getKeyRepeatDelay());

    protected final AppSettings appSettings = Components.get(AppSettings.class);
    protected final BaseNavigationFragment navigationController = Components.get(BaseNavigationFragment.class);
    protected final Translator programHelper = Components.get(Translator.class);
    protected final PlayerController2 playerController = Components.get(PlayerController2.class);
    protected final AdEventTracker playbackController = Components.get(AdEventTracker.class);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Optional receiver of seek calls; every use below checks it for null, so the bar works
     * without one.
     */
    protected PlayerControls seekListener;
    /**
     * All four seek amounts are derived in setDuration; stepSize is seconds per second of a held
     * key, and rewindSeconds and fastForwardSeconds are the single-press jumps.
     */
    protected int seekSteps;
    protected int stepSize;
    protected int rewindSeconds;
    protected int fastForwardSeconds;
    /**
     * Whether a seek by key press is in progress.
     */
    protected boolean seeking;
    /**
     * Time of the first key-down of the current press, or 0 when no press is open; finishSeeking2
     * resets it to 0 on every key up.
     */
    protected long pressStartTime;
    /**
     * When true, the forward keys show the trickplay-blocked message instead of seeking;
     * setProgressInternal and finishSeeking2 recompute it.
     */
    private boolean seekable = true;
    /**
     * Set after a key seek when the ad tracker reports an active ad (for forward seeks, only when
     * the target was cut at an event end); it also blocks the forward keys until finishSeeking2
     * moves it into seekable.
     */
    private boolean skipping = false;

    protected final Runnable autoUpdateRunnable = new Runnable() {
        @Override
        public void run() {
            // Reposts itself before any check, so the chain keeps running on ticks that skip
            // syncing; stopAutoUpdate ends it.
            postDelayed(this, getAutoUpdatePeriod());
            // Skips syncing while duration is still 100, during a key seek so the player position
            // cannot overwrite the chosen target, and while an ActionCommand is queued.
            if (duration == 100 || seeking || playerController.isCommandQueued(ActionCommand.class)) {
                return;
            }
            syncWithPlayer();
        }
    };

    /**
     * Fraction of duration at which the thumb is drawn; it is set only from progress in
     * setProgressInternal.
     */
    private float progressFraction = 0f;
    private final Bitmap thumbBitmap;
    /**
     * Set by the first setSecondaryProgressRange call and never cleared, so from then on onDraw
     * draws the secondary range.
     */
    private boolean secondaryRangeSet = false;
    private boolean thumbVisible = false;

    /**
     * Primary progress is drawn when this is set or while seeking; setDuration sets it.
     */
    protected boolean progressVisible = false;
    protected boolean showAdEvents = false;
    /**
     * When false, updateDuration ignores its arguments.
     */
    protected boolean focusSeekable = true;

    /**
     * Lower bound for the primary progress end, and the minimum a new primaryStart must reach to
     * be accepted in setProgressInternal.
     */
    private float minSelectPos = DEFAULT_MIN;

    private long duration = MAX_PROGRESS;
    protected long primaryStart = 0;
    protected long progress = 0;
    protected long secondaryStart = 0;
    protected long secondaryProgress = 0;

    private final float thumbRadiusX;
    private final float thumbRadiusY;

    /**
     * Bar thickness in pixels; half of it is used as the corner radius, so the bars have round
     * ends.
     */
    private final float barHeight;
    /**
     * Half the thumb width, so the thumb drawn at either end of the track stays inside the view.
     */
    private final float barInset;

    /**
     * onDraw resets these three rects to the full bar each time, because the draw methods
     * overwrite their edges.
     */
    private final RectF trackRect;
    private final RectF progressRect;
    private final RectF eventRect;
    private final Shader progressShader;
    private final Shader eventShader;

    public SeekProgressBar(Context context) {
        this(context, null);
    }

    public SeekProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @SuppressLint("NewApi")
    public SeekProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setFocusable(true);
        setFocusableInTouchMode(true);

        thumbBitmap = createThumbBitmap();
        thumbRadiusX = thumbBitmap.getWidth() * .5f;
        thumbRadiusY = thumbBitmap.getHeight() * .5f;
        barHeight = 8f;
        barInset = thumbRadiusX;

        // A view has no size yet in its constructor, so these rects are placeholders that onDraw
        // recomputes.
        trackRect = new RectF(barInset, (getHeight() - barHeight) * .5f, getWidth() - barInset, (getHeight() + barHeight) * .5f);
        progressRect = new RectF(barInset, (getHeight() - barHeight) * .5f, getWidth() - barInset, (getHeight() + barHeight) * .5f);
        eventRect = new RectF(barInset, (getHeight() - barHeight) * .5f, getWidth() - barInset, (getHeight() + barHeight) * .5f);

        setOnFocusChangeListener(this::onFocusChangedInternal);
        LayoutConfig layoutConfig = Components.get(LayoutConfig.class);

        // Both gradient ends use the same colour, so each shader paints a single solid colour.
        progressShader = new LinearGradient(0, 0, getWidth(), getHeight(), getProgressStartColor(layoutConfig), getProgressStartColor(layoutConfig), Shader.TileMode.MIRROR);
        eventShader = new LinearGradient(0, 0, getWidth(), getHeight(), getProgressColor(layoutConfig), getProgressColor(layoutConfig), Shader.TileMode.MIRROR);
    }

    private Bitmap createThumbBitmap() {
        // Renders the thumb drawable once into a square bitmap thumbSize pixels wide; if the
        // drawable is missing, the bitmap stays transparent.
        int size = getResources().getDimensionPixelSize(R.dimen.thumbSize);
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmap);
        GradientDrawable drawable = (GradientDrawable) ResourcesCompat.getDrawable(getResources(), R.drawable.thumb_drawable, null);
        if (drawable != null) {
            drawable.setBounds(0, 0, size, size);
            drawable.draw(canvas);
        }

        return bitmap;
    }

    private void drawEvents(Canvas canvas, RectF rect) {
        LayoutConfig layoutConfig = Components.get(LayoutConfig.class);
        paint.reset();

        List<EventMessage> events = this.playbackController.getAdEvents();
        if (events.isEmpty()) {
            return;
        }

        paint.setColor(getProgressColor(layoutConfig));
        paint.setShader(eventShader);

        // When time shifted, event times are moved earlier by getPauseLiveOffset(), which is 0
        // here unless a subclass overrides it.
        long pauseLiveOffset = playerController.isTimeShifted() ?
                getPauseLiveOffset() : 0;
        events.forEach(eventMessage -> drawEvent(pauseLiveOffset, rect, canvas, eventMessage));
    }

    private void drawTrack(Canvas canvas, RectF rect) {
        LayoutConfig layoutConfig = Components.get(LayoutConfig.class);
        paint.reset();
        paint.setColor(resolveTrackColor(layoutConfig));
        canvas.drawRoundRect(rect, barHeight / 2, barHeight / 2, paint);
    }

    private void drawProgress(Canvas canvas, RectF rect) {
        LayoutConfig layoutConfig = Components.get(LayoutConfig.class);
        paint.reset();

        // Draws nothing when the progress or the range start lies before the secondary range
        // start.
        if (this.progress < this.secondaryStart || this.primaryStart < this.secondaryStart) {
            return;
        }

        rect.left = positionToX(toProgressFraction(this.primaryStart));
        rect.right = positionToX(toProgressFraction(this.progress));
        paint.setColor(getProgressStartColor(layoutConfig));
        paint.setShader(progressShader);

        // A bar shorter than barHeight loses a quarter of the shortfall on each side: with
        // barHeight 8 and length 4, top and bottom each move in by 1, leaving a height of 6.
        if (rect.right - rect.left < barHeight) {
            float length = rect.right - rect.left;
            float reduceHeight = barHeight - length;
            rect.top += reduceHeight / 4;
            rect.bottom -= reduceHeight / 4;
            rect.right = rect.left + length;
        }
        // Draw progress.
        canvas.drawRoundRect(rect, barHeight / 2, barHeight / 2, paint);
    }

    private void drawSecondaryProgress(Canvas canvas, RectF rect) {
        LayoutConfig layoutConfig = Components.get(LayoutConfig.class);
        paint.reset();
        // Overwrites the left and right edges of the rect it is given; onDraw passes trackRect
        // after the track is drawn, so the track itself is unaffected.
        rect.left = positionToX(toProgressFraction(this.secondaryStart));
        rect.right = positionToX(toProgressFraction(this.secondaryProgress));
        paint.setColor(getEventColor(layoutConfig));
        canvas.drawRoundRect(rect, barHeight / 2, barHeight / 2, paint);
    }

    private void drawThumb(float x, Canvas canvas) {
        // Centres the bitmap on x horizontally and on the view's vertical middle.
        canvas.drawBitmap(thumbBitmap, x - thumbRadiusX, getHeight() * .5f - thumbRadiusY, paint);
    }

    private int resolveTrackColor(LayoutConfig layoutConfig) {
        Integer color = layoutConfig.getTrackColor();
        if (color == null) {
            color = getResources().getColor(R.color.trackColor, null);
        }
        return color;
    }

    private void updateTrackRect() {
        trackRect.left = barInset;
        trackRect.top = (getHeight() - barHeight) * .5f;
        trackRect.right = getWidth() - barInset;
        trackRect.bottom = (getHeight() + barHeight) * .5f;
    }

    private void updateEventRect() {
        eventRect.left = barInset;
        eventRect.top = (getHeight() - barHeight) * .5f;
        eventRect.right = getWidth() - barInset;
        eventRect.bottom = (getHeight() + barHeight) * .5f;
    }

    private void updateProgressRect() {
        progressRect.left = barInset;
        progressRect.top = (getHeight() - barHeight) * .5f;
        progressRect.right = getWidth() - barInset;
        progressRect.bottom = (getHeight() + barHeight) * .5f;
    }

    private void drawEvent(long pauseLiveOffset, RectF rect, Canvas canvas, EventMessage eventMessage) {
        // Event times are shifted into bar positions, and an event lying wholly outside
        // 0..duration is skipped. One crossing an end is clipped, with its start also raised to
        // primaryStart: with duration 60000 and an event from 55000 to 70000, the segment spans
        // 55000 to 60000.
        long start = eventMessage.getStartTimeInProgramMs() - pauseLiveOffset;
        long end = eventMessage.getEndTimeInProgramMs() - pauseLiveOffset;

        if (start >= duration || end <= 0) {
            return;
        }

        rect.left = positionToX(toProgressFraction(Math.max(start, primaryStart)));
        rect.right = positionToX(toProgressFraction(Math.min(end, duration)));
        canvas.drawRoundRect(rect, barHeight / 2, barHeight / 2, paint);
    }

    private void onFocusChangedInternal(View v, boolean hasFocus) {
        // The thumb shows only while focused; a redraw is requested only on gaining focus, so
        // after focus is lost the thumb disappears at the next redraw.
        thumbVisible = hasFocus;

        if (hasFocus) {
            invalidate();
        }
    }

    private float positionToX(double pos) {
        // Maps a fraction in 0..1 onto the track between the insets: width 500 and inset 10 turn
        // 0.5 into 10 + 0.5 * 480 = 250.
        return (float) (barInset + (pos * (getWidth() - 2 * barInset)));
    }

    /**
     * Sets the secondary progress range, keeping its end between 0 and the duration.
     */
    public void setSecondaryProgressRange(long progressStart, long progressEnd) {
        // Only the end is clamped; the start is stored as given.
        if (progressEnd > duration) {
            Log.w(TAG, "Secondary progress value should be smaller than max[" + duration + "]");
            progressEnd = duration;
        } else if (progressEnd < DEFAULT_MIN) {
            Log.w(TAG, "Secondary progress value should be bigger than min[" + DEFAULT_MIN + "]");
            progressEnd = DEFAULT_MIN;
        }

        secondaryProgress = progressEnd;
        secondaryRangeSet = true;
        secondaryStart = progressStart;
        invalidate();
    }

    /**
     * Hides event ticks on progress bar.
     */
    public void hideAdEvents() {
        this.showAdEvents = false;
    }

    /**
     * Displays progress bar.
     */
    public void showProgressBar() {
        this.progressVisible = true;
    }

    /**
     * Starts auto update to progress bar.
     */
    public void startAutoUpdate() {
        // Does nothing while the player fragment exists but is not resumed; removing any pending
        // run first keeps a second update chain from starting.
        if (navigationController.getPlayerFragment() != null && !navigationController.getPlayerFragment().isResumed()) {
            return;
        }
        stopAutoUpdate();
        post(autoUpdateRunnable);
    }

    /**
     * Stops auto update to the progress bar.
     */
    public void stopAutoUpdate() {
        removeCallbacks(autoUpdateRunnable);
    }

    /**
     * Sets whether {@link #updateDuration(long, boolean)} applies new values.
     */
    public void setSeekable(boolean focusable) {
        this.focusSeekable = focusable;
    }

    /**
     * Updates duration and focusable state of progress bar, if allowed.
     *
     * @param focusable The focus state of progress bar.
     */
    public void updateDuration(long duration, boolean focusable) {
        if (focusSeekable) {
            setDuration(duration);
            setFocusable(focusable);
        }
    }

    /**
     * Converts a position to a fraction of the duration.
     */
    protected float toProgressFraction(double pos) {
        // A zero duration puts every position at the bar start; otherwise, for example, 30000 of
        // 60000 gives 0.5, and values outside 0..duration are not clamped here.
        if (duration == 0) {
            return 0;
        }
        return (float) pos / duration;
    }

    protected void rewind() {
        Log.d(TAG, "decreasePrimaryProgress() called");
        // The first key-down of a press opens the seek, stops auto update and tells the listener
        // the direction; later repeats call release on the listener instead.
        if (!seeking) {
            seeking = true;
            stopAutoUpdate();
            if (seekListener != null) {
                seekListener.setListener(SeekDirection.REWIND);
            }
        } else {
            if (seekListener != null) {
                seekListener.release();
            }
        }

        // Repeats within the long-press timeout only record the press. After it, each repeat moves
        // back ceil(stepSize / KEY_REPEAT_FACTOR) seconds; stepSize 30 with factor 20 gives
        // ceil(1.5) = 2 s per repeat.
        if (pressStartTime == 0) {
            pressStartTime = System.currentTimeMillis();
        } else if (System.currentTimeMillis() > pressStartTime + ViewConfiguration.getLongPressTimeout()) {
            long progress = this.progress - TimeUnit.SECONDS.toMillis(
                    (long) Math.ceil((float) stepSize / KEY_REPEAT_FACTOR));
            // The ad tracker learns the target before the bar moves, and skipping then records
            // whether an ad is active; setProgressInternal raises a negative target to
            // minSelectPos.
            playbackController.onPlaybackSeek(progress);
            skipping = playbackController.isAdActive();
            setProgressInternal(primaryStart, progress);
        }
    }

    /**
     * @return The update period for thumb automatic update.
     */
    protected long getAutoUpdatePeriod() {
        return ONE_SECOND_MILLIS;
    }

    /**
     * @return the duration of the progress bar.
     */
    public long getDuration() {
        return duration;
    }

    /**
     * Returns the lead-in offset.
     */
    protected long getLeadInOffset() {
        return 0;
    }

    /**
     * Returns the lead-out offset.
     */
    protected long getLeadOutOffset() {
        return 0;
    }

    /**
     * Returns the pause live offset applied to the events.
     */
    protected long getPauseLiveOffset() {
        return 0;
    }

    /**
     * @return The progress position.
     */
    public long getProgress() {
        return progress;
    }

    protected void finishSeeking2(final SeekDirection direction) {
        // Only a key-up that ends an open seek does work; pressStartTime is cleared either way.
        if (seeking) {
            int offset = 0;

            // A press released within the long-press timeout is one jump: rewindSeconds back with
            // a floor of 0 (10 s from 5000 gives 0), or fastForwardSeconds forward, capped at
            // duration and, with ad events shown, at the end returned by clampEndToEvent.
            if (System.currentTimeMillis() <= pressStartTime + ViewConfiguration.getLongPressTimeout()) {
                if (SeekDirection.REWIND.equals(direction)) {
                    offset = (int) -TimeUnit.SECONDS.toMillis(rewindSeconds);
                    progress = Math.max(progress + offset, 0);

                    playbackController.onPlaybackSeek(progress);
                    skipping = playbackController.isAdActive();
                } else {
                    offset = (int) TimeUnit.SECONDS.toMillis(fastForwardSeconds);
                    long target = Math.min(progress + offset, duration);

                    if (showAdEvents) {
                        long end = playbackController.clampEndToEvent(this.progress, target);
                        // skipping is set only when the tracker shortened the jump while an ad is
                        // active.
                        skipping = end != target && playbackController.isAdActive();
                        progress = end;
                    } else {
                        progress = target;
                    }
                }

                Log.d(TAG, "finishSeeking() called with: direction = [" + direction + "] offset = [" + offset + "]");
                setProgressInternal(primaryStart, progress);
            } else {
                // Calculate an offset for a long press.
                if (!playerController.isInStates(PlaybackState.Paused)) {
                    Log.d(TAG, "finishSeeking: playback is not paused, need to calculate offset for a long press");
                    offset = SeekDirection.REWIND.equals(direction) ? -(int) (System.currentTimeMillis() - pressStartTime) :
                            (int) (System.currentTimeMillis() - pressStartTime);
                }

                Log.d(TAG, "finishSeeking() called with: direction = [" + direction + "] no offset calculated, too long press " + pressStartTime);
            }

            stopAutoUpdate();
            seeking = false;

            // offset is 0 unless one of the branches above set it.
            if (seekListener != null) {
                seekListener.setVolume(offset);
            }
            // Auto update resumes one period later rather than at once, after the stop above
            // removed any pending run.
            postDelayed(autoUpdateRunnable, getAutoUpdatePeriod());
            // seekable takes skipping's value, and skipping is cleared when it was set, so a
            // pending block moves from skipping to seekable.
            seekable = skipping;
            if (seekable) {
                skipping = false;
            }
        }

        pressStartTime = 0;
    }

    /**
     * Event bar progress colors
     *
     * @return Progress color.
     */
    protected int getProgressColor(LayoutConfig layoutConfig) {
        // Uses layoutConfig.getPaddingEnd() when it is not null, otherwise the progressColor
        // resource; the ad event segments are drawn in this colour.
        return layoutConfig.getPaddingEnd() != null ? layoutConfig.getPaddingEnd() :
                getContext().getColor(R.color.progressColor);
    }

    /**
     * @return Progress color integer.
     */
    protected int getProgressStartColor(LayoutConfig layoutConfig) {
        // Returned without a resource fallback, unlike the other colour getters.
        return layoutConfig.getAlpha();
    }

    /**
     * @return Event color.
     */
    protected int getEventColor(LayoutConfig layoutConfig) {
        Integer color = layoutConfig.getButtonBackgroundColorLight();
        if (color == null) {
            color = getResources().getColor(R.color.eventColor, null);
        }
        return color;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAutoUpdate();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAutoUpdate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The rects are reset before drawing because each draw method overwrites their edges, and
        // the drawing order sets the stacking from track up to thumb.
        updateTrackRect();
        updateProgressRect();
        updateEventRect();

        drawTrack(canvas, trackRect);

        if (secondaryRangeSet) {
            // trackRect can be reused here because the track has already been drawn.
            drawSecondaryProgress(canvas, trackRect);
        }

        if (showAdEvents) {
            drawEvents(canvas, eventRect);
        }

        if (progressVisible || seeking) {
            drawProgress(canvas, progressRect);
        }

        if (thumbVisible) {
            drawThumb(positionToX(progressFraction), canvas);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_DPAD_LEFT:
                rewind();
                break;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
            case KeyEvent.KEYCODE_MEDIA_FAST_FORWARD:
                // Forward keys are consumed and show the blocked message while isSeekable() or
                // skipping is true; otherwise they seek only when no secondary end is set or
                // progress is still before it, and are consumed either way.
                if (isSeekable() || skipping) {
                    navigationController.showTrickplayBlocked();
                    return true;
                } else if (secondaryProgress <= 0 || progress < secondaryProgress) {
                    fastForward();
                }
                break;
            case KeyEvent.KEYCODE_MEDIA_REWIND:
                rewind();
                break;
            default:
                return super.onKeyDown(keyCode, event);
        }
        return true;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // A disabled bar lets all key-ups through to the default handling without finishing a
        // seek.
        if (!isEnabled()) {
            return super.onKeyUp(keyCode, event);
        }

        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_DPAD_LEFT:
                Log.d(TAG, "Rewind event key up, finish seeking.");
                finishSeeking2(SeekDirection.REWIND);
                break;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
            case KeyEvent.KEYCODE_MEDIA_FAST_FORWARD:
                // When the bar is blocked, a running seek is still finished before the blocked
                // message is shown.
                if (isSeekable()) {
                    finishSeeking2(SeekDirection.FORWARD);
                    navigationController.showTrickplayBlocked();
                    return true;
                } else {
                    Log.d(TAG, "Fast forward event key up, finish seeking.");
                    finishSeeking2(SeekDirection.FORWARD);
                }
                break;
            case KeyEvent.KEYCODE_MEDIA_REWIND:
                Log.d(TAG, "Rewind event key up, finish seeking.");
                finishSeeking2(SeekDirection.REWIND);
                break;
            default:
                return super.onKeyUp(keyCode, event);
        }

        // Handled keys still return whatever the default View handling returns.
        return super.onKeyUp(keyCode, event);
    }

    protected void fastForward() {
        Log.d(TAG, "increasePrimaryProgress() called");
        if (!seeking) {
            seeking = true;
            stopAutoUpdate();
            if (seekListener != null) {
                seekListener.setListener(SeekDirection.FORWARD);
            }
        } else {
            if (seekListener != null) {
                seekListener.release();
            }
        }

        if (pressStartTime == 0) {
            pressStartTime = System.currentTimeMillis();
        } else if (System.currentTimeMillis() > pressStartTime + ViewConfiguration.getLongPressTimeout()) {
            // Same step size as rewind; with ad events shown, clampEndToEvent cuts the target and
            // skipping is set when the cut happens while an ad is active. setProgressInternal caps
            // the result at duration.
            int offset = (int) TimeUnit.SECONDS.toMillis(
                    (long) Math.ceil((float) stepSize / KEY_REPEAT_FACTOR));
            long progress = this.progress + offset;
            if (showAdEvents) {
                long end = playbackController.clampEndToEvent(this.progress, progress);
                skipping = end != progress && playbackController.isAdActive();
                setProgressInternal(primaryStart, end);
            } else {
                setProgressInternal(primaryStart, progress);
            }
        }
    }

    /**
     * Sets duration to a new value.
     */
    public void setDuration(long duration) {
        Log.d(TAG, "setDuration(duration[" + duration + "])");
        this.duration = duration;

        // calculate the step size
        this.seekSteps = Math.round((duration / 1000f) * (appSettings.getMaxItems() / 100f));
        this.stepSize = seekSteps * appSettings.getPrefetchCount();
        this.rewindSeconds = appSettings.getScrollStep();
        this.fastForwardSeconds = appSettings.getMinBufferSize();

        // Also shows the progress, hides ad events and restarts auto update, so setShowAdEventBar
        // must be called after this.
        showProgressBar();
        hideAdEvents();
        startAutoUpdate();
    }

    protected void setMinSelectPos(float minSelectPos) {
        this.minSelectPos = minSelectPos;
    }

    /**
     * Sets primary progress to a new value.
     */
    public void setPrimaryProgress(long primaryProgress) {
        // release is called after every move, including each auto-update sync.
        setProgressInternal(primaryStart, primaryProgress);
        if (seekListener != null) {
            seekListener.release();
        }
    }

    /**
     * Sets PlayerControls.
     */
    public void setProgressBarListener(PlayerControls listener) {
        this.seekListener = listener;
    }

    /**
     * Sets secondary progress to a new value.
     */
    public void setSecondaryProgress(long secondaryProgress) {
        setSecondaryProgressRange(0, secondaryProgress);
    }

    /**
     * Sets the ad bar visibility.
     */
    public void setShowAdEventBar(boolean show) {
        this.showAdEvents = show;
    }

    /**
     * Returns the seekable state of progress bar.
     */
    public boolean isSeekable() {
        return seekable;
    }

    /**
     * Syncs the view with the player state, using the playback position plus its offset.
     */
    public void syncWithPlayer() {
        // Called by the update chain every period unless the chain skips syncing.
        setPrimaryProgress(playerController.getPlaybackDetails().getPosition() +
                playerController.getPlaybackDetails().getOffset());
    }

    /**
     * Resets progress bar to the initial state.
     */
    public void resetProgress() {
        // minSelectPos is lowered first so that position 0 is accepted; the secondary range
        // becomes 0..0 but stays marked as set.
        setMinSelectPos(DEFAULT_MIN);
        setPrimaryProgress(0);
        setSecondaryProgressRange(0, 0);
        playbackController.reset();
        paint.reset();
        invalidate();
    }

    /**
     * Sets the primary progress range, keeping the end above the minimum select position and within the duration.
     */
    public void setProgressInternal(long progressStart, long progressEnd) {
        // The end is raised to minSelectPos first, and a start past the end leaves everything
        // unchanged: with minSelectPos 0, (5000, -200) becomes (5000, 0) and is ignored.
        if (progressEnd < minSelectPos) {
            progressEnd = ((long) minSelectPos);
        }

        if (progressStart > progressEnd) {
            return;
        }

        // seekable is recomputed from shouldShowAd for the new position and is forced false while
        // skipping is set.
        this.progress = Math.min(progressEnd, duration);
        seekable = playbackController.shouldShowAd(progress) && !skipping;

        // primaryStart changes only when the new start is at least minSelectPos; otherwise the old
        // start is kept while progress still moves.
        if (progressStart >= minSelectPos) {
            primaryStart = progressStart;
        }

        progressFraction = toProgressFraction(progress);
        if (seekListener != null) {
            seekListener.seekTo(progress);
            // Reaching or passing the end also calls start on the listener.
            if (progress >= duration) {
                seekListener.start();
            }
        }
        invalidate();
    }
}
