package tv.caldelio.threeready.ui.gridepg.grid.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.UUID;
import java.util.concurrent.TimeUnit;

import epg.EpgDataSource;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import app.resources6.R;
import tv.caldelio.lib.di.Components;
import tv.caldelio.threeready.api.config.model.local.LocalConfig;
import tv.caldelio.threeready.api.tv.model.Broadcast;
import tv.caldelio.threeready.api.tv.model.TvChannel;
import tv.caldelio.threeready.data.generic.helper.RxSchedulers;
import tv.caldelio.threeready.data.tv.model.DummyBroadcast;
import tv.caldelio.threeready.ui.generic.utils.Translator;

/**
 * Single epg view
 *
 */
public class EpgView extends ViewGroup implements GridEpgListener, GridTimeListener {
    private static final String TAG = "tv.caldelio.threeready.ui.gridepg.grid.view.EpgView";

    /**
     * Length of the time window that the EPG view can display (100 minutes).
     */
    private static final int TIME_WINDOW_MS = 100 * 60 * 1000;

    private static final int DEFAULT_OFFSET = 0;

    /**
     * Threshold for determine Broadcast width (5 minutes).
     */
    private static final int SHORT_TITLE_THRESHOLD_MS = 5*60*1000;

    /**
     * Threshold for determine Broadcast width (15 minutes).
     */
    private static final int LONG_TITLE_THRESHOLD_MS = 15*60*1000;

    private static final long KEY_REPEAT_INTERVAL_MS = 100;

    private static final long DEBOUNCE_DELAY_MS = 700;

    /**
     * The number of channel elements that can be visible at a time.
     */
    private int maxRows;

    /**
     * The maximum number of channels to render.
     */
    private int maxChannels;

    /**
     * Start offset determined by the channel logo view width.
     */
    private int startOffset;

    /**
     * Offset added to the start offset of the broadcasts and to the top of the channel cells.
     */
    private int endOffset;

    /**
     * The height offset between the adjacent grid elements.
     */
    private int verticalSpacing;

    private int trailingSpacing;

    /**
     * The height of a row of grid elements.
     */
    private int rowHeight;

    /**
     * The minimum duration for a dummy broadcast to be added.
     */
    private int minGapDuration;

    /**
     * The start position of the visible channels.
     */
    private int channelStartPosition;

    /**
     * Determines the progress of the EPG data.
     */
    private volatile EpgDataSource.LoadStatus status = EpgDataSource.LoadStatus.Loading;

    /**
     * Last bounds passed to onLayout.
     */
    private final Rect layoutBounds = new Rect();

    /**
     * Pool of broadcast views.
     */
    private final BroadcastViewPool viewPool = new BroadcastViewPool();

    /**
     * EPG view adapter to fill channel cells.
     */
    private EpgChannelAdapter channelAdapter;

    /**
     * Currently selected row of the visible channels.
     */
    protected int selectedRow;

    /**
     * EPG view adapter to fill in the broadcast views.
     */
    private GridEpgView broadcastAdapter;

    /**
     * Notified when the channel start position shifts.
     */
    private GridScrollPosition boundsManager;

    /**
     * View for the "now line".
     */
    private View nowLineView;

    /**
     * True when the now line view is already measured and only has to be moved.
     */
    private boolean nowLineMeasured;

    private int channelCellWidth;
    private int minBroadcastWidth;

    private int defaultVerticalSpacing;
    private int defaultItemSpacing;

    /**
     * Screen width.
     */
    private int screenWidth;

    /**
     * Manages time positioning of the grid elements.
     */
    private TimeManager timeManager;

    private View selectedView;

    /**
     * The currently selected broadcast.
     */
    @NonNull
    private Broadcast selectedBroadcast = new DummyBroadcast();

    /**
     * True when the next layout has to rebuild the children.
     */
    private boolean layoutPending;

    /**
     * In layout phase
     */
    private boolean inLayout;

    /**
     * The previous start position of the visible channels.
     */
    private int lastChannelStartPosition;

    /**
     * Timestamp when a key is pressed.
     */
    private long lastKeyTime;

    private EpgBroadcastListener epgListener = new EpgBroadcastListener.EmptyEpgBroadcastListener();

    private final Translator translator = Components.get(Translator.class);

    /**
     * Created on the first arrow key up and dropped again by cancelDebounce.
     */
    private io.reactivex.rxjava3.subjects.Subject<Boolean> refreshSubject = null;
    private Disposable refreshDisposable = null;

    public EpgView(Context context) {
        this(context, null);
    }

    public EpgView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EpgView(final Context context, AttributeSet set, int defStyleAttr) {
        super(context, set, defStyleAttr);
        readDisplayMetrics();

        // The styled defaults read the fields that readDisplayMetrics sets, so that call has to
        // stay before this one. Otherwise every missing attribute falls back to 0.
        TypedArray ta = context.obtainStyledAttributes(set, R.styleable.EpgView);

        LocalConfig config = Components.get(LocalConfig.class);
        maxRows = config.getAppSettings().getEpgVisibleRowCount();
        maxChannels = config.getAppSettings().getEpgSelectableRowCount();

        startOffset = ta.getDimensionPixelOffset(R.styleable.EpgView_startOffset, channelCellWidth);
        endOffset = ta.getDimensionPixelOffset(R.styleable.EpgView_endOffset, minBroadcastWidth);
        verticalSpacing = ta.getDimensionPixelOffset(R.styleable.EpgView_verticalSpacing, defaultVerticalSpacing);
        trailingSpacing = ta.getDimensionPixelOffset(R.styleable.EpgView_trailingSpacing, defaultVerticalSpacing);
        rowHeight = ta.getDimensionPixelOffset(R.styleable.EpgView_rowHeight, defaultItemSpacing);
        // With the default of 0, any gap longer than 0 ms gets a dummy cell.
        minGapDuration = ta.getInt(R.styleable.EpgView_minGapDuration, DEFAULT_OFFSET);

        ta.recycle();

        channelStartPosition = DEFAULT_OFFSET;

        setFocusable(true);
        // Children never take focus. This view keeps focus and marks cells through selected state,
        // and it draws nothing itself, only its children.
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setWillNotDraw(true);
    }

    /**
     * The now line is added as last child.
     * So it is placed over the broadcast views.
     */
    private void layoutNowLine(int top, int bottom) {
        if (nowLineView == null) {
            return;
        }

        // Now is outside of the time window.
        if (timeManager.getStartTime() > timeManager.getNowTime()
                || timeManager.getNowTime() >= timeManager.getWindowEnd()) {
            return;
        }

        // The window is half-open: a now equal to the window end is not drawn. The line is
        // centered on the now position. With offsets of 320 in total and a 4 px line 480 px into
        // the grid, it spans 798 to 802.
        int left = startOffset + endOffset + timeToPixels(timeManager.getNowTime());

        int width;
        int height;
        if (nowLineMeasured) {
            cleanupLayoutState(nowLineView);

            width = nowLineView.getWidth();
            height = nowLineView.getHeight();
        } else {
            // Never taller than the laid-out height or the visible rows. For example, 5 rows of 80
            // px with 10 px spacing allow at most 450 px.
            int timeLineHeight = Math.min(bottom - top, getRowCount() * (rowHeight + verticalSpacing));
            // The width comes from the line's layout params, so the view needs LayoutParams before
            // its first layout.
            int timeLineWidthSpec = MeasureSpec.makeMeasureSpec(nowLineView.getLayoutParams().width, MeasureSpec.EXACTLY);
            int timeLineHeightSpec = MeasureSpec.makeMeasureSpec(timeLineHeight, MeasureSpec.AT_MOST);
            nowLineView.measure(timeLineWidthSpec, timeLineHeightSpec);

            width = nowLineView.getMeasuredWidth();
            height = nowLineView.getMeasuredHeight();
        }

        nowLineView.layout(
                left - (width / 2),
                0,
                left + (width / 2),
                0 + height);

        // Added only when absent. After a rebuild removed all views, it is added again as the last
        // child.
        if (indexOfChild(nowLineView) == -1) {
            addView(nowLineView);
        }

        if (nowLineMeasured) {
            nowLineView.offsetLeftAndRight(left - (width / 2) - nowLineView.getLeft());
            nowLineView.offsetTopAndBottom(0 - nowLineView.getTop());
        }
    }

    /**
     * Calculates how wide a broadcast with the specified duration would be.
     * @return EPG broadcast width.
     */
    private int durationToPixels(long duration) {
        int epgWidth = screenWidth - startOffset - endOffset;
        // The 100 minute window spans the width to the right of both offsets. For example, a 1920
        // px screen with offsets 300 and 20 leaves 1600 px, so 30 minutes (1,800,000 ms) is 0.3 of
        // the window, or 480 px. The double division keeps short durations from truncating to 0
        // before scaling.
        return (int) (duration / (double) TIME_WINDOW_MS * epgWidth);
    }

    /**
     * Move to the next channel in the EPG list.
     */
    private void moveDown() {
        int channelCount = getChannelCount();

        // If there are more channels than rows on the screen scroll down.
        if (channelCount > maxRows) {
            // Scroll to the next channel sequence.
            if (selectedRow == Math.min(maxRows, maxChannels) - 1) {
                setChannelStartPosition(channelStartPosition + 1);
            } else {
                selectedRow++;
            }

        } else {
            if (selectedRow < channelCount - 1) {
                // If there are less or equal than the maximum number of channels scroll as normally.
                if (selectedRow < maxChannels - 1) {
                    selectedRow++;
                } else {
                    setChannelStartPosition(channelStartPosition + 1);
                }
            } else {
                //reset to first line if all has been shown
                selectedRow = channelStartPosition;
            }
        }

        // Check if now time line can be shown with the currently selected broadcast.
        Broadcast broadcast = getSelectedBroadcast();
        // The now line is used only when the selected broadcast is on air and now is inside the
        // window; otherwise the virtual time line is used.
        TimeManager.TimeLineType timeType = TimeManager.TimeLineType.VIRTUAL_TIME_LINE;

        // Switch to now time if possible.
        if (broadcast.isOnAir() && timeManager.isNowInWindow()) {
            timeType =  TimeManager.TimeLineType.NOW_TIME_LINE;
        }

        timeManager.setTimeLineType(timeType);

        // Must be set before relayout, because onLayout rebuilds only while this flag is true.
        layoutPending = true;

        relayout();
    }

    /**
     * Move to an earlier time.
     */
    private void moveLeft() {
        Broadcast focus = getSelectedBroadcast();
        long start = focus.getStart();

        long animationTarget;
        boolean isInstantScroll;
        boolean catchUpAvailable;

        // Focused broadcast starts before the start of the time window.
        if (start < timeManager.getStartTime()) {

            // Fixed scroll step to the start of the focused detail.
            animationTarget = timeManager.toWindowOffset(start);
            // The focused broadcast is cut off on the left, so the scroll goes straight to its
            // start in one step.
            catchUpAvailable = focus.isOnAir();
            isInstantScroll = true;

        } else {

            // Get the broadcast start before the currently focused one.
            int prevOffset = broadcastAdapter.getCellOffset(getSelectedChannelIdentifier(), start);
            Broadcast prev = broadcastAdapter.getBroadcast(getSelectedChannelIdentifier(), prevOffset);
            catchUpAvailable = false;
            // The previous broadcast counts only when its getStartTime() equals the focused
            // visible start. Otherwise -1 is passed as the target.
            if (prev != null && prev.getStartTime() == focus.getStart()) {
                animationTarget = prev.getStart();
                isInstantScroll = animationTarget < timeManager.getStartTime()
                        && prev.getStartTime() >= timeManager.getLowerLimit();
                // A previous broadcast at or before the lower limit also yields -1 as the target.
                if (prev.getStartTime() > timeManager.getLowerLimit()) {
                    catchUpAvailable = prev.isOnAir();
                } else {
                    animationTarget = -1;
                }
            } else {
                animationTarget = -1;
                isInstantScroll = true;
            }
        }

        timeManager.scrollBackward(animationTarget, isInstantScroll);

        TimeManager.TimeLineType timeType = TimeManager.TimeLineType.VIRTUAL_TIME_LINE;
        if (catchUpAvailable && timeManager.isNowInWindow()) {
            timeType = TimeManager.TimeLineType.NOW_TIME_LINE;
        }
        timeManager.setTimeLineType(timeType);

        layoutPending = true;

        relayout();
    }

    /**
     * Move to a later time.
     */
    private void moveRight() {
        Broadcast focus = getSelectedBroadcast();

        long visibleStart = focus.getStart();
        long realEnd =  focus.getStartTime();

        long animationTarget;
        boolean isInstantScroll;
        boolean catchUpAvailable;

        // When the focused getStartTime() lies past the window end, the scroll moves to the
        // focused visible start in one step.
        if (realEnd > timeManager.getWindowEnd()) {
            // Fixed scroll step.
            animationTarget = timeManager.toWindowOffset(visibleStart);
            catchUpAvailable = focus.isOnAir();
            isInstantScroll = true;

        } else {

            // Get broadcast after the currently focused one.
            int nextOffset = broadcastAdapter.getProgramPosition(getSelectedChannelIdentifier(), realEnd);
            Broadcast next = broadcastAdapter.getBroadcast(getSelectedChannelIdentifier(), nextOffset);
            catchUpAvailable = false;
            // The next broadcast counts only when its visible start equals the focused
            // getStartTime(). A target past the upper limit becomes -1.
            if (next != null && next.getStart() == focus.getStartTime()) {
                isInstantScroll = next.getStartTime() > timeManager.getWindowEnd();
                animationTarget = timeManager.toWindowOffset(next.getStart());
                if (animationTarget <= timeManager.getUpperLimit()) {
                    catchUpAvailable = next.isOnAir();
                } else {
                    animationTarget = -1;
                }
            } else {
                animationTarget = -1;
                isInstantScroll = true;
            }
        }

        timeManager.scrollForward(animationTarget, isInstantScroll);

        TimeManager.TimeLineType timeType = TimeManager.TimeLineType.VIRTUAL_TIME_LINE;
        if (catchUpAvailable && timeManager.isNowInWindow()) {
            timeType = TimeManager.TimeLineType.NOW_TIME_LINE;
        }
        timeManager.setTimeLineType(timeType);

        layoutPending = true;

        relayout();
    }

    /**
     * Move to the previous channel in the list.
     */
    private void moveUp() {
        int channelCount = getChannelCount();

        // If there are more channels than rows on the screen scroll up.
        if (channelCount > maxRows) {
            if (selectedRow == 0) {
                setChannelStartPosition(channelStartPosition - 1);
            } else {
                selectedRow--;
            }
        } else {
            // With few channels, moving up from the first row scrolls only when there are more
            // channels than maxChannels. Otherwise it wraps to the last row.
            if (selectedRow > 0) {
                selectedRow--;
            } else if (channelCount > maxChannels) {
                setChannelStartPosition(channelStartPosition - 1);
            } else {
                //jump to last line where focus should be if reach end of channel list
                selectedRow = channelCount - 1;

            }
        }

        // Check if now time line can be shown with the currently selected broadcast.
        Broadcast broadcast = getSelectedBroadcast();

        TimeManager.TimeLineType timeType = TimeManager.TimeLineType.VIRTUAL_TIME_LINE;

        // Switch to now time if possible.
        if (broadcast.isOnAir() && timeManager.isNowInWindow()) {
            timeType =  TimeManager.TimeLineType.NOW_TIME_LINE;
        }

        timeManager.setTimeLineType(timeType);

        layoutPending = true;

        relayout();
    }

    private void updateLoadingStatus() {
        // Set to loading when there are more broadcasts to be queried while navigation.
        if ((timeManager.isReloadRequired() &&
                timeManager.getStartTime() > timeManager.getLowerLimit() &&
                timeManager.getWindowEnd() < timeManager.getUpperLimit()) ||
                boundsManager.isAnimating()) {
            // Only switches to Loading; nothing here switches it back.
            setStatus(EpgDataSource.LoadStatus.Loading);
        }
    }

    /**
     * Add a recycled broadcast view back to the list of currently shown.
     * @param child The view to put on the screen.
     * @param viewType The view type in which it was added.
     */
    private void addBroadcastView(BroadcastView child, int viewType) {
        // Every laid-out cell is registered with the pool under its type before being added. Type
        // 0 is a real broadcast and type 1 a dummy, so the next rebuild can reuse them.
        viewPool.recycleBroadcastView(child, viewType);
        addView(child);
    }

    private void startDebounce() {
        // An existing subject is reused, so repeated key ups feed one subscription.
        if (refreshSubject != null) return;

        refreshSubject = io.reactivex.rxjava3.subjects.PublishSubject.create();

        // The subscription is kept so cancelDebounce and onDetachedFromWindow can dispose it.
        refreshDisposable = refreshSubject.debounce(DEBOUNCE_DELAY_MS, TimeUnit.MILLISECONDS)
                .observeOn(Schedulers.from(this::post))
                .subscribe(this::onDebouncedRefresh);

    }

    /**
     * Get the count of the channels.
     * @return Number of channels visible in the EPG grid.
     */
    private int getChannelCount() {
        // Without an adapter the count is 0, which makes onLayout skip the rebuild.
        return channelAdapter != null ? channelAdapter.getCount() : 0;
    }

    private int getRowCount() {
        return Math.min(maxRows, getChannelCount());
    }

    private String getSelectedChannelIdentifier() {
        return channelAdapter != null ?
                channelAdapter.getChannelId(getSelectedChannelCarouselPosition()) : null;
    }

    private void notifySelectionChanged() {
        Broadcast selected = getSelectedBroadcast();
        // The title is compared as well. A dummy with the same id whose text changed between the
        // loading and no-info texts still notifies the listener.
        if (selectedBroadcast.equals(selected)
            && TextUtils.equals(selectedBroadcast.getTitle(), selected.getTitle())) {
            return;
        }

        selectedBroadcast = selected;
        epgListener.onBroadcastClick(getSelectedChannel(), selectedBroadcast);
    }

    private void cancelDebounce() {
        // Clearing both fields makes the next key up create a new subject and subscription.
        RxSchedulers.disposeQuietly(refreshDisposable);
        refreshSubject = null;
        refreshDisposable = null;
    }

    private int wrapChannelPosition(int position) {
        // Avoid crash if channelAdapter is null
        if (channelAdapter == null) return -1;

        int channelCount = getChannelCount();

        if (channelCount == 0) {
            return -1;
        }

        // Maps any position, negative or past the end, into 0..count-1. With 10 channels, -3 gives
        // 7, 12 gives 2 and -10 gives 0. Returns -1 when there is no adapter or no channels.
        return (position < 0 ? (position % channelCount) + channelCount : position) % channelCount;
    }

    private Broadcast createDummyBroadcast(int carouselPosition, long start, long end) {
        TvChannel channel = channelAdapter.getChannel(carouselPosition);

        start = Math.max(start, timeManager.getStartTime());
        // Without a channel, a random id is used, so such a dummy never equals an earlier one.
        String channelId = channel != null ? channel.getId() : UUID.randomUUID().toString();
        boolean channelHasEpg = channel != null && channel.isEpgAvailable();
        // After loading finished, or with no information, every dummy shows the no-info text.
        // While loading, only channels with isEpgAvailable() true show the loading text.
        String text = EpgDataSource.LoadStatus.NoInformation == status || EpgDataSource.LoadStatus.Loaded == status ?
                translator.get("EPG_NO_INFO") :
                channelHasEpg ?
                        translator.get("EPG_LOADING")
                        : translator.get("EPG_NO_INFO");

        // Dummy ids join the channel id and the clamped start, for example "ch1.6000". Two gaps on
        // one channel share an id only if they start at the same time. The end is clipped to the
        // window end.
        return DummyBroadcast.createDummy(channelId + "." + start, start, Math.min(timeManager.getWindowEnd(), end), channelId, text);
    }

    /**
     * @param date EPG timestamp.
     * @return Number of pixels from the left side of the EPG.
     */
    private int timeToPixels(long date) {
        return durationToPixels(date - timeManager.getStartTime());
    }

    /**
     * @param timestamp EPG timestamp.
     * @return The clipped timestamp to the end of the current window.
     */
    private long clampToEnd(long timestamp) {
        return Math.min(timestamp, timeManager.getWindowEnd());
    }

    /**
     * Read some metrics of the screen.
     */
    private void readDisplayMetrics() {
        DisplayMetrics metrics = new DisplayMetrics();
        ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay()
                .getMetrics(metrics);
        screenWidth = metrics.widthPixels;

        channelCellWidth = (int) getResources().getDimension(R.dimen.epg_channel_cell_width);
        minBroadcastWidth = (int) getResources().getDimension(R.dimen.epg_min_broadcast_width);
        defaultVerticalSpacing = (int) getResources().getDimension(R.dimen.epg_vertical_spacing);
        defaultItemSpacing = (int) getResources().getDimension(R.dimen.epg_item_spacing);
    }

    /**
     * Set the start position of the visible channels.
     * @param startPosition New channel start position.
     */
    private void setChannelStartPosition(int startPosition) {
        // Record last positions
        lastChannelStartPosition = channelStartPosition;

        // Limit to channel count limit.
        if (getChannelCount() <= maxChannels) {
            // With no more channels than maxChannels the list never scrolls, and the start stays
            // at 0 whatever was asked.
            channelStartPosition = 0;
        } else {
            channelStartPosition = startPosition;
        }

        // The bounds manager gets the difference, which is 0 when pinned, so it must be set before
        // any navigation. The previous start stays in lastChannelStartPosition for onLayout to
        // pick scrap views.
        boundsManager.shift(channelStartPosition - lastChannelStartPosition);
    }

    private boolean isKeyRepeatExpired() {
        // For example, lastKeyTime 1000 and a current time of 1150 give 1050 > 1000, which is
        // true. A lastKeyTime of 0 means no key is held and never counts as expired.
        return lastKeyTime > 0
                && (System.currentTimeMillis() - KEY_REPEAT_INTERVAL_MS) > lastKeyTime;
    }

    private void onDebouncedRefresh(Boolean aBoolean) throws Throwable {
        epgListener.onBroadcastFocused(getSelectedChannelCarouselPosition(),
                getSelectedBroadcast(),
                timeManager.getStartTime());
    }

    public void setEpgListener(EpgBroadcastListener epgListener) {
        this.epgListener = epgListener;
    }

    protected void layoutBroadcast(BroadcastView view, int row, int viewType) {
        int left, top, right, bottom;

        int leftOffset = startOffset + endOffset;

        int maxRight = screenWidth;

        Broadcast viewBroadcast = view.getBroadcast();

        long visibleStart = viewBroadcast.getStart();

        long startTime = viewBroadcast.getStartTime();

        // Broadcasts that start before the window begin at the grid's left edge. The trailing
        // spacing is added after the screen clip, which leaves a gap in front of each cell.
        left = leftOffset + Math.max(0, timeToPixels(visibleStart));

        // Clip to the screen width.
        left = Math.min(left, maxRight) + trailingSpacing;

        // The right edge comes from getStartTime() and is clipped to the screen width.
        right = leftOffset + Math.max(0, timeToPixels(startTime));
        right = Math.min(right, maxRight);

        // Row slots are rowHeight + verticalSpacing high, and the cell sits half a spacing down in
        // its slot. For example, rowHeight 80, spacing 10 and row 2 give top 185 and bottom 265.
        top = (row > 0) ? (rowHeight * row + (verticalSpacing * row)) : 0;
        top = top + (verticalSpacing / 2);
        bottom = top + rowHeight;

        Log.d(TAG, "EpgView: rowHeight=" + rowHeight);

        // Set selection and focus if necessary
        long clippedStart = Math.max(visibleStart, timeManager.getStartTime());
        long clippedEnd = Math.min(startTime, timeManager.getWindowEnd());

        // Only the cell under the selected time on the selected row is selected, and only while
        // this view has focus. selectedView follows the selected cell.
        boolean shouldBeSelected = timeManager.isBroadcastVisible(viewBroadcast) && selectedRow == row && isFocused();

        if (shouldBeSelected) {
            selectedView = view;
        }

        if (view.isSelected() != shouldBeSelected) {
            view.setSelected(shouldBeSelected);
        }

        // Activated marks cells whose visible start lies within the lower and upper limits, both
        // inclusive.
        boolean ts = visibleStart >= timeManager.getLowerLimit() &&
                visibleStart <= timeManager.getUpperLimit();

        if (view.isActivated() != ts) {
            view.setActivated(ts);
        }

        // The width covers only the part inside the window. Measuring and the short title swap
        // happen only when that width changed since the last layout.
        long duration = clippedEnd - clippedStart;
        int measureWidth = durationToPixels(duration);
        if (view.getWidth() != measureWidth) {

            int widthMeasureSpec = getChildMeasureSpec(
                    MeasureSpec.makeMeasureSpec(measureWidth, MeasureSpec.EXACTLY), 0, measureWidth + trailingSpacing);
            int heightMeasureSpec = getChildMeasureSpec(
                    MeasureSpec.makeMeasureSpec(rowHeight, MeasureSpec.EXACTLY), 0, rowHeight + verticalSpacing);

            view.measure(widthMeasureSpec, heightMeasureSpec);

            // Update texts for short width broadcasts.
            if (clampToEnd(startTime) - timeManager.toWindowOffset(visibleStart) <= SHORT_TITLE_THRESHOLD_MS) {
                // Cells spanning at most 5 minutes get the short title text.
                String s = translator.get("EPG_PROGRAM_TITLE_SHORT");
                view.setText(s);
            }
        }

        // Broadcasts shorter than 15 minutes get the compact style.
        if (clampToEnd(startTime) - timeManager.toWindowOffset(visibleStart) < LONG_TITLE_THRESHOLD_MS) {
            // The compact style is applied on every layout to cells under 15 minutes, whether or
            // not the view was measured again.
            view.clearRecordingIcon();
        }

        view.setTag(viewBroadcast.getId());
        view.layout(left, top, right, bottom);

        // Update progress state.
        if (view.getBackground() != null) {
            // mutate() keeps the level change from reaching other views that share the same
            // drawable state.
            Drawable drawable = view.getBackground().mutate();
            // Progress through the visible part, clamped to 0..1 and scaled to the Drawable level
            // range 0..10000. For example, 60 visible minutes with now 15 minutes in gives 0.25,
            // or level 2500. With a zero duration the float division yields infinity or NaN, and
            // the clamp and int cast turn these into 10000 or 0 instead of throwing.
            float level = Math.min(1.0F, Math.max((float) (timeManager.getNowTime() - clippedStart) / duration, 0.0F));
            int progressLevel = (int) (level * 10000.0F);

            Log.v(TAG, "Broadcast[" + viewBroadcast.getId() + "][" + viewBroadcast.getTitle() + "] has ReplayTv at level[" + progressLevel + "]");
            drawable.setLevel(progressLevel);
            view.setBackground(drawable);
        }

        // In every case recycle the view.
        addBroadcastView(view, viewType);
    }

    protected void layoutChannel(View view, int row, boolean reused) {
        int left, top, right, bottom;

        left = 0;
        right = startOffset;

        top = (row > 0) ? (rowHeight * row + (verticalSpacing * row)) : 0;
        // Channel cells are shifted down by endOffset, while broadcast cells are shifted by half
        // the vertical spacing.
        top += endOffset;
        bottom = top + rowHeight;

        // A reused view keeps its earlier measure; only new views are measured to the channel cell
        // size.
        if (!reused) {
            int widthMeasureSpec = getChildMeasureSpec(
                    MeasureSpec.makeMeasureSpec(channelCellWidth, MeasureSpec.EXACTLY), 0, channelCellWidth);
            int heightMeasureSpec = getChildMeasureSpec(
                    MeasureSpec.makeMeasureSpec(rowHeight, MeasureSpec.EXACTLY), 0, rowHeight);

            view.measure(widthMeasureSpec, heightMeasureSpec);
        }

        view.layout(left, top, right, bottom);

        // Set selected state properly.

        boolean ts = selectedRow == row && isFocused();

        if (view.isSelected() != ts) {
            view.setSelected(ts);
        }

        addChildView(view);
    }

    /**
     * Update the data displayed by the view.
     * */
    public void updateData() {
        notifySelectionChanged();
        layoutPending = true;
        requestLayout();
    }

    @Override
    public void onUpdate() {
        Log.d(TAG, "Broadcasts changed, new channels count: " + getChannelCount() + " broadcasts: "
                + (getSelectedChannelIdentifier() != null ? broadcastAdapter.getChannelRow(getSelectedChannelIdentifier()) : 0));
        updateData();
    }

    @Override
    public void onTimeChanged(long current) {
        layoutNowLine(layoutBounds.top, layoutBounds.bottom);
    }

    protected void addChildView(View view) {
        viewPool.recycleView(view);
        addView(view);
    }

    public EpgChannelAdapter getChannelAdapter() {
        return channelAdapter;
    }

    @NonNull
    public Broadcast getSelectedBroadcast() {
        String channelId = getSelectedChannelIdentifier();
        long timestamp = timeManager.getSelectedTimeOnGrid();
        int offset = broadcastAdapter.getBroadcastStart(channelId, timestamp);
        Broadcast broadcast = broadcastAdapter.getBroadcast(channelId, offset);
        long start = timeManager.getStartTime();

        // Once the window reaches the upper limit, the fallback dummy starts at the last broadcast
        // found at that limit instead of at the window start.
        if (timeManager.getWindowEnd() >= timeManager.getUpperLimit()) {
            offset = broadcastAdapter.getCellOffset(getSelectedChannelIdentifier(), timeManager.getUpperLimit());
            Broadcast last = broadcastAdapter.getBroadcast(channelId, offset);
            if (last != null) {
                start = last.getStartTime();
            }
        }

        Broadcast dummy = createDummyBroadcast(getSelectedChannelCarouselPosition(), start, timeManager.getWindowEnd());
        // Never null: when there is no broadcast at the selected time, the dummy is returned.
        return broadcast == null ? dummy : broadcast;
    }

    @Nullable
    public TvChannel getSelectedChannel(){
        return channelAdapter.getChannel(getSelectedChannelCarouselPosition());
    }

    protected int getSelectedChannelCarouselPosition() {
        return wrapChannelPosition(channelStartPosition + selectedRow);
    }

    /**
     *
     * @return index of the first shown channel on carousel
     */
    public int getStartChannelCarouselPosition() {
        return wrapChannelPosition(channelStartPosition);
    }

    public void unselectCurrent() {
        if (selectedView != null) {
            selectedView.setSelected(false);
        }
    }

    public void selectCurrent() {
        if (selectedView != null) {
            selectedView.setSelected(true);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Flushes pooled views and disposes the pending refresh before detaching.
        viewPool.flushPendingViews();
        cancelDebounce();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        inLayout = true;
        layoutBounds.left = l;
        layoutBounds.top = t;
        layoutBounds.right = r;
        layoutBounds.bottom = b;

        int channelCount = getChannelCount();

        // Rebuild the children only if the channel adapter is set, there are channels to show
        // and a rebuild was requested.
        if (channelAdapter != null && channelCount > 0 && layoutPending) {
            // This runs inside onLayout, so children are removed without asking for another layout
            // pass.
            removeAllViewsInLayout();
            viewPool.flushPendingViews();

            // Get the starting channel position.
            int carouselPosition = channelStartPosition;

            // Shift of the start position since the last layout, used to pick the scrap views.
            int channelDiff = channelStartPosition - lastChannelStartPosition;

            Log.d(TAG, "channelStartPosition: " + channelStartPosition);

            // Rows stop at maxRows or at the channel count. Each row's position is wrapped, so
            // rows past the last channel continue from the first.
            for (int childRow = 0; childRow < maxRows && childRow < channelCount; childRow++) {

                // Get the resolved channel position for the row.
                int channelPosition = wrapChannelPosition(carouselPosition);

                // A forward shift of the start position picks the scrap view by that shift; a
                // backward shift (negative diff) uses index 0.
                View scrapView = viewPool.getScrapView(Math.max(channelDiff, 0));
                View channelView = channelAdapter.getView(channelPosition, scrapView, this);

                // When the adapter hands back the scrap view itself, the view keeps its earlier
                // measure and only gets a new position.
                layoutChannel(channelView, childRow, scrapView == channelView);

                TvChannel channel = channelAdapter.getChannel(channelPosition);

                // Only channels whose isEpgAvailable() is true get real broadcast cells. A missing
                // channel, or any other channel, gets one dummy over the whole window.
                if (channel == null || !channel.isEpgAvailable()) {
                    addDummyBroadcast(timeManager.getStartTime(), timeManager.getWindowEnd(), childRow, channelPosition);
                } else {
                    String channelId = channelAdapter.getChannelId(channelPosition);
                    int offset = broadcastAdapter.getBroadcastWidth(channelId, timeManager.getStartTime(), timeManager.getWindowEnd());
                    int count = broadcastAdapter.getChannelRow(channelId);

                    if (offset < 0 || count == 0) {
                        addDummyBroadcast(timeManager.getStartTime(), timeManager.getWindowEnd(), childRow, channelPosition);
                    } else {
                        long startTime = timeManager.getStartTime();

                        // Walks the channel's broadcasts from the first one in the window until
                        // the window end or the last broadcast. startTime then moves to the value
                        // layoutBroadcast uses as the right edge, and the next gap is measured
                        // from there.
                        while (startTime < timeManager.getWindowEnd()
                                && offset < count) {

                            BroadcastView broadcastView = viewPool.getRecycledSingleView();
                            BroadcastView view = (BroadcastView) broadcastAdapter.createChannelView(channelId, offset, broadcastView, this);

                            layoutBroadcast(view, childRow, 0);

                            // The dummy runs from startTime + 1 to one millisecond before the
                            // broadcast. For example, startTime 1000 and a visible start of 5001
                            // give a dummy over 1001..5000, added only if 4000 > minGapDuration.
                            long lastEnd = view.getBroadcast().getStart() - 1;

                            // Fill the gap before the broadcast with a dummy one.
                            if (lastEnd - startTime > minGapDuration) {
                                addDummyBroadcast(startTime + 1, lastEnd, childRow, channelPosition);
                            }

                            offset++;
                            startTime = view.getBroadcast().getStartTime();
                        }

                        // Fills what is left between the last broadcast and the window end, under
                        // the same minimum gap rule.
                        if (timeManager.getWindowEnd() - startTime > minGapDuration) {
                            addDummyBroadcast(startTime, timeManager.getWindowEnd(), childRow, channelPosition);
                        }
                    }
                }

                // Increment the carousel position.
                carouselPosition = channelStartPosition + childRow + 1;
            }
            // Added after all broadcast cells, so it is the last child and is drawn above them.
            layoutNowLine(t, b);

            // Updated last positions
            lastChannelStartPosition = channelStartPosition;
        }
        // Cleared even when nothing was rebuilt. A request made before the adapter and channels
        // exist is dropped until something sets the flag again.
        layoutPending = false;
        inLayout = false;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        if (!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }

        SavedState ss = (SavedState)state;

        super.onRestoreInstanceState(ss.getSuperState());

        // savedChannelOffset restores selectedRow and selectedStartPosition restores
        // channelStartPosition, the same pairing as in onSaveInstanceState.
        selectedRow = ss.savedChannelOffset;
        channelStartPosition = ss.selectedStartPosition;
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        SavedState ss = new SavedState(super.onSaveInstanceState());

        ss.savedChannelOffset = selectedRow;
        ss.selectedStartPosition = channelStartPosition;

        return ss;
    }

    /**
     * Handle key action down events. Counterpart of {@link EpgView#handleKeyUp}.
     *
     * @return True if the event was processed.
     */
    public boolean handleKeyDown(KeyEvent event) {

        // Block operations, let onLayout finish
        if (inLayout) {
            // Arrow and channel keys are consumed and ignored while a layout runs; other keys go
            // on.
            switch (event.getKeyCode()) {
                case KeyEvent.KEYCODE_CHANNEL_UP:
                case KeyEvent.KEYCODE_CHANNEL_DOWN:
                case KeyEvent.KEYCODE_DPAD_DOWN:
                case KeyEvent.KEYCODE_DPAD_UP:
                case KeyEvent.KEYCODE_DPAD_LEFT:
                case KeyEvent.KEYCODE_DPAD_RIGHT:
                    return true;

                default:
                    return false;
            }
        }

        if (event.getAction() == KeyEvent.ACTION_DOWN) {

            // Set only on the first ACTION_DOWN of a hold, so repeats are measured from when the
            // key went down.
            if (lastKeyTime == 0) {
                lastKeyTime = System.currentTimeMillis();
            }

            // A key held longer than 100 ms drops the pending refresh.
            if (isKeyRepeatExpired()) {
                cancelDebounce();
            }

            switch (event.getKeyCode()) {
                case KeyEvent.KEYCODE_DPAD_UP:
                    moveUp();
                    notifySelectionChanged();
                    updateLoadingStatus();
                    break;

                case KeyEvent.KEYCODE_DPAD_DOWN:
                    moveDown();
                    notifySelectionChanged();
                    updateLoadingStatus();
                    break;

                case KeyEvent.KEYCODE_DPAD_LEFT:
                    moveLeft();
                    notifySelectionChanged();
                    updateLoadingStatus();
                    break;

                case KeyEvent.KEYCODE_DPAD_RIGHT:
                    moveRight();
                    notifySelectionChanged();
                    updateLoadingStatus();
                    break;
                default:
                    break;
            }
        }

        // Down events always return false, even when they were handled.
        return false;
    }

    /**
     * Handle key up events from the user.
     * @param event {@link KeyEvent} that has been dispatched to the view tree.
     * @return True if the operation was processed.
     */
    public boolean handleKeyUp(KeyEvent event) {
        // Any key up ends the hold.
        lastKeyTime = 0;

        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_DPAD_UP:
            case KeyEvent.KEYCODE_DPAD_DOWN:
            case KeyEvent.KEYCODE_DPAD_LEFT:
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                // startDebounce has to run first, since the subject is null after cancelDebounce.
                startDebounce();
                refreshSubject.onNext(true);
                return true;
        }

        return false;
    }

    public void clearBroadcasts() {
        // Both pool lists are emptied, so the next rebuild starts without pooled views.
        viewPool.getDetachedViews().clear();
        viewPool.getScrapViews().clear();

        layoutPending = true;
        requestLayout();
    }

    public void setBoundsManager(GridScrollPosition boundsManager) {
        this.boundsManager = boundsManager;
    }

    public void setBroadcastAdapter(GridEpgView broadcastAdapter) {
        this.broadcastAdapter = broadcastAdapter;

        // This view becomes the adapter's listener, so onUpdate triggers a rebuild.
        if (broadcastAdapter != null) {
            layoutPending = true;
            broadcastAdapter.setListener(this);
        }

        requestLayout();
    }

    public void setChannelAdapter(EpgChannelAdapter channelAdapter) {
        this.channelAdapter = channelAdapter;

        if (channelAdapter != null) {
            layoutPending = true;
        }

        requestLayout();
    }

    public void setNowLineView(View nowLineView) {
        this.nowLineView = nowLineView;
        // A new line view is measured again on its next layout.
        this.nowLineMeasured = false;
    }

    public void setStatus(EpgDataSource.LoadStatus status) {
        this.status = status;
    }

    public void setTimeManager(TimeManager timeManager) {
        this.timeManager = timeManager;
        // broadcastAdapter has to be set before this, since it is used without a null check.
        broadcastAdapter.setTimeSelectionListener(timeManager);
        timeManager.setTimeListener(this);
    }

    public void refreshSelection(boolean instant) {
        layoutPending = true;
        relayout();
        // Runs after the current message. A non-instant refresh forgets selectedView, so
        // selectCurrent and unselectCurrent do nothing until a layout sets it again.
        post(() -> clearSelection(instant));
    }

    private void clearSelection(boolean instant) {
        if (!instant) {
            selectedView = null;
        }
    }

    @SuppressLint("WrongCall")
    private void relayout() {
        // Calls onLayout directly with the bounds of the last real layout pass, so navigation
        // rebuilds the children at once instead of waiting for the next pass. Before the first
        // layout pass these bounds are all 0.
        onLayout(layoutPending, layoutBounds.left, layoutBounds.top, layoutBounds.right, layoutBounds.bottom);
    }

    private void addDummyBroadcast(long startTime, long endTime, int childRow, int channelPosition) {
        BroadcastView recycleView = viewPool.getRecycledMultiView();
        BroadcastView child = (BroadcastView) broadcastAdapter.createHeaderView(recycleView, this);
        Broadcast dummyBroadcast = createDummyBroadcast(channelPosition, startTime, endTime);
        child.setBroadcast(dummyBroadcast);
        layoutBroadcast(child, childRow, 1);
    }

    /**
     * Moves the selection to the given channel position.
     *
     */
    public void setChannelPosition(int position) {

        setChannelStartPosition(position);

        // Update highlighted channel position.
        if (channelAdapter.getCount() < maxRows) {
            // With fewer channels than rows, the position is the row itself. Otherwise the row is
            // 0 and the start position carries the position.
            selectedRow = position; //no need to scroll so direct index to position at list
        } else {
            selectedRow = 0; //position 0 should be always in scroll having more channels as row count
        }

        TimeManager.TimeLineType timeType = TimeManager.TimeLineType.VIRTUAL_TIME_LINE;

        // Switch to now time if possible.
        if (getSelectedBroadcast().isOnAir()
            && timeManager.isNowInWindow()) {
            timeType =  TimeManager.TimeLineType.NOW_TIME_LINE;
        }

        timeManager.setTimeLineType(timeType);

        layoutPending = true;

        relayout();

        // Unlike arrow navigation, the listener is told at once rather than after the key-up
        // delay.
        notifySelectionChanged();

        // Notify listener
        epgListener.onBroadcastFocused(getSelectedChannelCarouselPosition(),
                getSelectedBroadcast(),
                timeManager.getStartTime());
    }

    public static class SavedState extends BaseSavedState {
        int selectedStartPosition;
        int savedChannelOffset;

        SavedState(Parcelable superState) {
            super(superState);
        }

        private SavedState(Parcel in) {
            super(in);
            // Must read in the same order writeToParcel writes.
            selectedStartPosition = in.readInt();
            savedChannelOffset = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(selectedStartPosition);
            out.writeInt(savedChannelOffset);
        }

        public static final Creator<SavedState> CREATOR
                = new Creator<SavedState>() {
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
    }
}
