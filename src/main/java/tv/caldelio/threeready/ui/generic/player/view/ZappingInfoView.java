/*
 * Shows the channel and current broadcast being zapped to as an animated tile, and tunes the
 * player to it. The channel list comes from TvHandler, loaded on attach or by queueZap; key
 * presses, zapToChannelId and queued zaps all pick a position in that list and go through
 * zapToPosition, which binds the tile, runs the press animation and tunes through finishZapping at
 * animation start or from an end callback. zapToPosition does not tune parental-locked,
 * paywall-blocked or unentitled channels: the tile stays up with a message and OK opens the pin
 * screen. Own visibility changes are forwarded to ZappingVisibilityListener instances.
 */
package tv.caldelio.threeready.ui.generic.player.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.transition.Transition;

import app.binding2.ProgramTileBinding;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import parental.ParentalControl;
import app.resources6.R;
import app.theme.ThemePrefs;
import tv.caldelio.lib.di.Components;
import tv.caldelio.threeready.api.config.model.layout.LayoutConfig;
import tv.caldelio.threeready.api.config.model.markers.ContentMarkers;
import tv.caldelio.threeready.api.generic.helper.LogTag;
import tv.caldelio.threeready.api.tv.ChannelType;
import tv.caldelio.threeready.api.tv.TvHandler;
import tv.caldelio.threeready.api.tv.model.LiveBookmark;
import tv.caldelio.threeready.api.tv.model.TvChannel;
import tv.caldelio.threeready.data.generic.helper.RxSchedulers;
import tv.caldelio.threeready.player.ChannelChangeMode;
import tv.caldelio.threeready.player.PlayerController2;
import tv.caldelio.threeready.reporting.analytics.model.PlaybackEventAction;
import tv.caldelio.threeready.ui.generic.navigation.BaseNavigationFragment;
import tv.caldelio.threeready.ui.generic.utils.AnimationUtils2;
import tv.caldelio.threeready.ui.generic.utils.CancellableAnimatorListener;
import tv.caldelio.threeready.ui.generic.utils.TimeFormatter;
import tv.caldelio.threeready.ui.generic.utils.Translator;
import app.tv.model.ZappingInfo;

/**
 * Live zapping overlay that shows the program details of the channel being switched to.
 * It reacts to DPAD up/down and channel up/down keys to change the channel.
 */
public class ZappingInfoView extends ConstraintLayout {
    private static final String TAG = LogTag.tagFor(ZappingInfoView.class);

    private final ProgramTileBinding binding;

    private final PlayerController2 playerController = Components.get(PlayerController2.class);
    private final ParentalControl parentalControlEngine = Components.get(ParentalControl.class);
    private final BaseNavigationFragment navigationHelper = Components.get(BaseNavigationFragment.class);
    private final Translator translator = Components.get(Translator.class);

    /**
     * Notified from onVisibilityChanged each time this view itself becomes visible or hidden.
     */
    private final List<ZappingVisibilityListener> listeners = new ArrayList<>();
    /**
     * Channel entries in zapping order, replaced whenever the TvHandler stream emits;
     * currentPosition indexes into it.
     */
    private List<? extends ZappingInfo> zappingInfos = new ArrayList<>();
    private Disposable programsDisposable;
    private AnimatorSet pressAnimator;
    /**
     * Action and channel id stored by queueZap; used once the reloaded list arrives and cleared
     * when the zap animation ends.
     */
    private Pair<PlaybackEventAction, String> pendingZap = null;
    /**
     * Index of the entry being shown; it can be -1 after a next/previous lookup finds nothing, and
     * getCurrentZappingInfo then returns null.
     */
    private int currentPosition;

    /**
     * Time the last zapping key was acted on, used to drop repeats closer than keyRepeatDelay;
     * reset to 0 on key up.
     */
    private long lastKeyHandledTime;
    /**
     * Time the current key press started, or 0 when no key is held; drives isLongPress.
     */
    private long keyDownTime;

    private final LayoutConfig layoutConfig = Components.get(LayoutConfig.class);
    private final ThemePrefs themePrefs = Components.get(ThemePrefs.class);


    /**
     * Read from integer resources at construction; this one delay serves both as the repeat filter
     * and as the long-press threshold.
     */
    private final long keyRepeatDelay = getResources().getInteger(R.integer.keyRepeatDelay);
    private final long animationDuration = getResources().getInteger(R.integer.animationDuration);
    private final long animationStartDelay = getResources().getInteger(R.integer.animationStartDelay);

    public ZappingInfoView(Context context) {
        this(context, null);
    }

    public ZappingInfoView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZappingInfoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public ZappingInfoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        binding = ProgramTileBinding.inflateInto(LayoutInflater.from(context), this);
    }

    /**
     * Fills the tile for one entry. The lock checks read the entry at currentPosition, which
     * zapToPosition has set to this same entry before the animation starts. Three states follow:
     * not entitled, locked (parental or paywall), or open; not entitled wins over locked for the
     * message text.
     */
    private void bindZappingInfo(ZappingInfo zappingInfo) {
        boolean parentalLocked = isParentalLocked();
        boolean paywallPinLocked = isPaywallBlocked();
        boolean isUnsubscribed = !zappingInfo.getChannel().isEntitledChannel();

        binding.posterView.setVisibility(View.VISIBLE);
        // Clearing cancels any poster request still running for the previous channel, so its late
        // result does not land on this tile.
        Glide.with(this).clear(binding.posterView);

        // Example: sort order 7 and name Sport give "7 - Sport".
        String titleText = zappingInfo.getChannel().getSortOrder() + " - " + zappingInfo.getChannel().getName();
        binding.titleView.setText(titleText);

        // The image source is the EPG id when present, otherwise the stream URL.
        String epgIcon = (zappingInfo.getChannel().getEpgId() != null) ?
                zappingInfo.getChannel().getEpgId() : zappingInfo.getChannel().getStreamUrl();

        Glide.with(this)
                .load(epgIcon)
                .dontAnimate()
                .fitCenter()
                .override((int) getContext().getResources().getDimension(R.dimen.posterWidth),
                        (int) getContext().getResources().getDimension(R.dimen.posterHeight))
                .into(new DrawableImageViewTarget(binding.posterView) {
                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        binding.posterView.setVisibility(View.GONE);
                    }

                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        super.onResourceReady(resource, transition);
                        binding.posterView.setVisibility(View.VISIBLE);
                    }
                });

        // A parental lock replaces the broadcast title with a translated masked title.
        String programTitle = parentalLocked ? translator.translate("PARENTAL_CONTROL_MASKED_TITLE")
                : zappingInfo.getBroadcast().getTitle();
        binding.timeView.setText(programTitle);
        binding.timeView.setTypeface(binding.timeView.getTypeface(), Typeface.BOLD);

        binding.ratingView.setText(TimeFormatter.formatBroadcastHours(
                zappingInfo.getBroadcast()
        ));
        binding.ratingView.setTypeface(binding.ratingView.getTypeface(), Typeface.BOLD);

        binding.markersView.loadMarkers(
                zappingInfo.getBroadcast(),
                ContentMarkers.Filter.ChannelSwitch
        );

        LiveBookmark program = new LiveBookmark(
                zappingInfo.getBroadcast().getStartTime(),
                zappingInfo.getBroadcast().getEndTime()
        );

        binding.progressView.setProgressData(program);

        // Stays empty for an open channel, where the duration view is hidden anyway a few lines
        // below.
        String duration = "";
        if (isUnsubscribed) {
            // not subscribed
            duration = translator.translate("CHANNEL_SWITCH_UNSUBSCRIBED");
            // Player interaction is switched off for a channel that cannot play and back on for an
            // open one, on every bind.
            navigationHelper.disablePlayerInteraction();
        } else if (parentalLocked || paywallPinLocked) {
            // parental locked or paywall blocked
            duration = translator.translate("PARENTAL_CONTROL_ZAPPING_PRESS_OK");
            navigationHelper.disablePlayerInteraction();
        } else {
            // otherwise allow player interaction again
            navigationHelper.enablePlayerInteraction();
        }

        binding.durationView.setText(duration);
        binding.durationView.setTextColor(layoutConfig.getSecondaryTextColorDark());
        binding.durationView.setTypeface(binding.timeView.getTypeface(), Typeface.BOLD);
        binding.durationView.setVisibility(parentalLocked || isUnsubscribed || paywallPinLocked ? View.VISIBLE : View.GONE);
        // The lock image shows only for a locked channel the user is entitled to; an unentitled
        // channel shows the badge instead.
        binding.imageView.setVisibility(parentalLocked || paywallPinLocked ? !isUnsubscribed ? View.VISIBLE : View.GONE : View.GONE);
        binding.badgeView.setVisibility(isUnsubscribed ? View.VISIBLE : View.GONE);
        // Open channels get the zapping background drawable; any blocked state uses the plain dark
        // background colour.
        if (!parentalLocked && !isUnsubscribed && !paywallPinLocked) {
            binding.overlayView.setBackgroundResource(R.drawable.zappingBackground);
        } else {
            binding.overlayView.setBackgroundColor(layoutConfig.getBackgroundColorDark());
        }
    }

    /**
     * Builds one alpha animator per tile view, fading in from 0 to 1 or out from 1 to 0. Fading in
     * first makes the views visible so the animation can be seen; fading out leaves their
     * visibility alone. The overlay animator is added last with its own values.
     */
    private List<ObjectAnimator> createFadeAnimators(boolean show) {
        List<ObjectAnimator> animators = new ArrayList<>();

        float start = show ? 0.f : 1.f;
        float end = show ? 1.f : 0.f;

        if (show) {
            binding.overlayView.setVisibility(VISIBLE);
            binding.posterView.setVisibility(VISIBLE);
            binding.timeView.setVisibility(VISIBLE);
            binding.titleView.setVisibility(VISIBLE);
            binding.ratingView.setVisibility(VISIBLE);
            binding.markersView.setVisibility(VISIBLE);
            binding.progressView.setVisibility(VISIBLE);
        }

        animators.add(ObjectAnimator.ofFloat(binding.posterView, ALPHA, start, end));
        animators.add(ObjectAnimator.ofFloat(binding.timeView, ALPHA, start, end));
        animators.add(ObjectAnimator.ofFloat(binding.titleView, ALPHA, start, end));
        animators.add(ObjectAnimator.ofFloat(binding.ratingView, ALPHA, start, end));
        animators.add(ObjectAnimator.ofFloat(binding.markersView, ALPHA, start, end));
        animators.add(ObjectAnimator.ofFloat(binding.progressView, ALPHA, start, end));
        animators.add(ObjectAnimator.ofFloat(binding.imageView, ALPHA, start, end));
        animators.add(ObjectAnimator.ofFloat(binding.badgeView, ALPHA, start, end));
        animators.add(ObjectAnimator.ofFloat(binding.durationView, ALPHA, start, end));

        boolean parentalLocked = isParentalLocked();
        boolean paywallPinLocked = isPaywallBlocked();
        // getCurrentZappingInfo can be null, so an empty list or invalid position counts as
        // subscribed.
        boolean isUnsubscribed = getCurrentZappingInfo() != null && !getCurrentZappingInfo().getChannel().isEntitledChannel();

        // The overlay stays fully visible while the channel is locked or not subscribed.
        end = parentalLocked || isUnsubscribed || paywallPinLocked ? 1.f : end;
        start = parentalLocked || isUnsubscribed || paywallPinLocked ? 1.f : start;

        animators.add(ObjectAnimator.ofFloat(binding.overlayView, ALPHA, start, end));

        return animators;
    }

    /**
     * Drops any earlier subscription so only one load updates the list, then fetches entries on
     * the IO scheduler and handles them on the main thread, where the views can be touched.
     */
    private void loadChannelList() {
        RxSchedulers.disposeQuietly(programsDisposable);

        TvHandler tvHandlerHelper = Components.get(TvHandler.class);
        tvHandlerHelper.getEntries()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<? extends ZappingInfo>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        programsDisposable = d;
                    }

                    // Each emission replaces the whole list. A queued zap runs at once against the
                    // new list, its channel id resolved by indexOfChannel, so an unknown id lands
                    // on position 0.
                    @Override
                    public void onNext(List<? extends ZappingInfo> infos) {
                        zappingInfos.clear();
                        zappingInfos = infos;

                        if (pendingZap != null) {
                            zapToPosition(pendingZap.first, indexOfChannel(pendingZap.second));
                        }

                        // When the overlay is hidden, sync the position with the channel currently playing.
                        if (getVisibility() == GONE) {
                            String currentChannel = playerController.getCurrentChannelId();
                            currentPosition = indexOfChannel(currentChannel);
                        }
                    }

                    @Override
                    public void onError(Throwable ex) {
                        // Load errors are only logged; the previous list stays in use.
                        Log.d(TAG, "Could not load programs.", ex);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Case-insensitive match on channel id, skipping entries whose id is null. An empty list and
     * an id that is not found both yield 0, the first channel. Example: ids a, B, c with "b" gives
     * 1.
     */
    private int indexOfChannel(String channelId) {
        if (zappingInfos.size() < 1) {
            return 0;
        }
        int startPosition = 0;
        for (int i = 0; i < zappingInfos.size(); i++) {
            if (zappingInfos.get(i).getChannel().getId() != null &&
                    zappingInfos.get(i).getChannel().getId().equalsIgnoreCase(channelId)) {
                startPosition = i;
                break;
            }
        }

        return startPosition;
    }

    /**
     * A press counts as long once it has lasted longer than keyRepeatDelay. Example with a 300 ms
     * delay: a key first pressed at 1000 is long at 1301, since 1301 - 300 = 1001 > 1000.
     */
    private boolean isLongPress() {
        return keyDownTime > 0 &&
                ((System.currentTimeMillis() - keyRepeatDelay) > keyDownTime);
    }

    /**
     * Null for an empty list or an out-of-range position such as -1, so callers check before
     * reading the channel.
     */
    @Nullable
    private ZappingInfo getCurrentZappingInfo() {
        if (zappingInfos == null || zappingInfos.isEmpty()
                || currentPosition < 0 || currentPosition >= zappingInfos.size()) {
            return null;
        }

        return zappingInfos.get(currentPosition);
    }

    /**
     * Walks forward with wraparound, skipping null entries, and never returns the current position
     * itself. Example: size 5 and position 4 gives (4 + 1) % 5 = 0. A one-entry list, or one whose
     * other entries are all null, gives -1.
     */
    private int getNextChannelPosition() {
        for (int pos = 1; pos < zappingInfos.size(); pos++) {
            int nextChannelPosition = (currentPosition + pos) % zappingInfos.size();
            ZappingInfo next = zappingInfos.get(nextChannelPosition);
            if (next != null) {
                return nextChannelPosition;
            }
        }

        return -1;
    }

    /**
     * For an open channel the fade-in and a delayed fade-out play in one set with a shared
     * duration and decelerating interpolator, and the end listener hides the view and restores its
     * alpha. For a locked or unentitled channel only the fade-in is set up, with no hide listener,
     * so the overlay stays up until something else hides it.
     */
    private AnimatorSet getPressAnimation() {

        boolean parentalLocked = isParentalLocked();
        boolean paywallPinLocked = isPaywallBlocked();
        boolean isUnsubscribed = getCurrentZappingInfo() != null && !getCurrentZappingInfo().getChannel().isEntitledChannel();

        // Copying into a List of Animator widens the element type that playTogether expects.
        List<Animator> animators = new ArrayList<>(createFadeAnimators(true));

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animators);

        if (!parentalLocked && !isUnsubscribed && !paywallPinLocked) {

            List<ObjectAnimator> fadeAnimators = createFadeAnimators(false);
            for (ObjectAnimator animator : fadeAnimators) {
                // The fade-out waits animationStartDelay, so the tile stays fully shown for that
                // long before fading.
                animator.setStartDelay(animationStartDelay);
                animatorSet.play(animator);
            }

            animatorSet.setInterpolator(new DecelerateInterpolator());
            animatorSet.setDuration(animationDuration);
            animatorSet.addListener(new CancellableAnimatorListener() {
                @Override
                public void onAnimationEnd(Animator animation, boolean cancelled) {
                    setAlpha(1f);
                    setVisibility(View.GONE);
                }
            });
        }
        // Making the view visible here notifies the listeners through onVisibilityChanged.
        setVisibility(View.VISIBLE);

        return animatorSet;
    }

    /**
     * Same walk as getNextChannelPosition but backward; a negative index wraps by adding the size.
     * Example: size 5 and position 0 gives -1 + 5 = 4.
     */
    private int getPreviousChannelPosition() {
        for (int pos = 1; pos < zappingInfos.size(); pos++) {
            int previousChannelPosition = currentPosition - pos;
            previousChannelPosition = previousChannelPosition < 0 ?
                    previousChannelPosition + zappingInfos.size() : previousChannelPosition;
            ZappingInfo previous = zappingInfos.get(previousChannelPosition);
            if (previous != null) {
                return previousChannelPosition;
            }
        }

        return -1;
    }

    /**
     * Callback from the pin screen: tunes the channel at the current position as an explicit
     * CH_NUMBER zap and hides the overlay.
     */
    private void onChannelNumberEntered(String number) {
        finishZapping(PlaybackEventAction.CH_NUMBER, getCurrentZappingInfo().getChannel(), true);
        setVisibility(View.GONE);
    }

    private void notifyListenersHidden() {
        for (ZappingVisibilityListener listener : listeners) {
            listener.onZappingHidden();
        }
    }

    private void notifyListenersShown() {
        for (ZappingVisibilityListener listener : listeners) {
            listener.onZappingShown();
        }
    }

    /**
     * Opens the pin screen with onChannelNumberEntered as its result callback.
     */
    private void listenForChannelNumber() {
        navigationHelper.showPinChangeScreen(this::onChannelNumberEntered);
    }

    /**
     * Tunes as a live channel; the content overlay is touched only for explicit zaps while it is
     * visible, and is then either hidden or switched to the live player for this channel.
     */
    private void tuneToChannel(PlaybackEventAction action, TvChannel channel, boolean explicitZap, boolean hideContent) {
        Log.d(TAG, "Tuning to channel: " + channel.getName());
        playerController.tuneChannel(action, channel, ChannelChangeMode.LiveChannel);

        if (navigationHelper.isContentOverlayVisible() && explicitZap) {
            if (hideContent) {
                navigationHelper.hideContentOverlay();
            } else {
                navigationHelper.showLivePlayer(channel.getId());
            }
        }
    }

    /**
     * Chooses the tuning path by channel type: app channels tune and hide the content overlay,
     * radio channels use the radio tuning call and open the radio player whenever the content
     * overlay is visible, and every other type tunes and shows the live player. The radio path
     * does not use the action or explicitZap.
     */
    private void finishZapping(PlaybackEventAction action, TvChannel channel, boolean explicitZap) {
        Log.d(TAG, "Finish up zapping with tuning to channel.");
        if (ChannelType.APP.equals(channel.getChannelType())) {
            tuneToChannel(action, channel, explicitZap, true);
        } else if (ChannelType.RADIO.equals(channel.getChannelType())) {
            Log.d(TAG, "Tuning to radio channel: " + channel.getName());
            playerController.tuneToRadioChannel(channel, ChannelChangeMode.LiveChannel);
            if (navigationHelper.isContentOverlayVisible()) {
                navigationHelper.showRadioPlayer(channel.getId());
            }
        } else {
            tuneToChannel(action, channel, explicitZap, false);
        }
    }

    /**
     * The position is stored first so the lock checks and the bound tile all refer to the target
     * entry; an invalid position returns without animating or tuning.
     */
    private void zapToPosition(PlaybackEventAction action, int channelPosition) {
        currentPosition = channelPosition;
        ZappingInfo zappingInfo = getCurrentZappingInfo();
        if (zappingInfo == null) {
            return;
        }
        boolean paywallPinLocked = isPaywallBlocked();
        boolean parentalLocked = isParentalLocked();
        boolean isSubscribed = zappingInfo.getChannel().isEntitledChannel();
        boolean hideContentOverlay = !isSubscribed || parentalLocked || paywallPinLocked;
        // A locked or unentitled target cannot play, so a visible content overlay is dismissed.
        if (hideContentOverlay && navigationHelper.isContentOverlayVisible()) {
            navigationHelper.hideContentOverlay();
        }

        // Whether an earlier animation was still running is read before cancelling it; a zap that
        // interrupts one is treated like a long press below.
        boolean animationWasRunning = AnimationUtils2.isRunning(pressAnimator);
        AnimationUtils2.cancel(pressAnimator);
        pressAnimator = getPressAnimation();

        pressAnimator.addListener(new CancellableAnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation, boolean isReverse) {
                // Binding happens as the animation starts, so the tile content changes together
                // with the fade-in.
                bindZappingInfo(zappingInfo);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // A queued zap opens the pin screen when this animation ends, then clears itself
                // so later zaps skip this step.
                if (pendingZap != null) {
                    listenForChannelNumber();
                    pendingZap = null;
                }
            }
        });

        Log.d(TAG, "Start zap animation for channel " + zappingInfo.getChannel().getId() + ". Delayed tune : " + (isLongPress() || animationWasRunning));
        // For a long press or a zap that interrupted a running animation, tuning is attached to
        // the onEnded callback instead of the animation start; a single short press tunes as the
        // animation starts. In both branches a blocked channel is not tuned: the pending tune
        // timer is cancelled and player interaction disabled.
        if (isLongPress() || animationWasRunning) {
             if (paywallPinLocked || parentalLocked || !isSubscribed) {
                 playerController.cancelTuneTimer(false);
                 navigationHelper.disablePlayerInteraction();
             } else {
                 pressAnimator.addListener(new CancellableAnimatorListener() {
                     @Override
                     public void onEnded(Animator animation) {
                         finishZapping(action, zappingInfo.getChannel(), true);
                     }
                 });
                 navigationHelper.enablePlayerInteraction();
             }
        } else {
             if (paywallPinLocked || parentalLocked || !isSubscribed) {
                 playerController.cancelTuneTimer(false);
                 navigationHelper.disablePlayerInteraction();
             } else {
                 pressAnimator.addListener(new CancellableAnimatorListener() {
                     @Override
                     public void onAnimationStart(Animator animation) {
                         finishZapping(action, zappingInfo.getChannel(), true);
                     }
                 });
                 navigationHelper.enablePlayerInteraction();
             }
        }

        pressAnimator.start();
    }

    public void addZappingListener(ZappingVisibilityListener listener) {
        listeners.add(listener);
    }

    /**
     * The zap itself happens later in loadChannelList's onNext, once the fresh list arrives.
     */
    public void queueZap(PlaybackEventAction action, String channelId) {
        pendingZap = Pair.create(action, channelId);
        loadChannelList();
    }

    /**
     * Both lock checks ask the parental control engine about the broadcast of the entry at
     * currentPosition, and are false when there is no entry.
     */
    public boolean isParentalLocked() {
        ZappingInfo zappingInfo = getCurrentZappingInfo();
        if (zappingInfo == null) {
            return false;
        }
        return parentalControlEngine.isAdultBlocked(zappingInfo.getBroadcast());
    }

    public boolean isPaywallBlocked() {
        ZappingInfo zappingInfo = getCurrentZappingInfo();
        if (zappingInfo == null) {
            return false;
        }
        return parentalControlEngine.isBlocked(zappingInfo.getBroadcast());
    }

    /**
     * True when the current entry is adult blocked, blocked, or not entitled, the same states in
     * which the press animation keeps the overlay up.
     */
    public boolean needsKeyHandling() {
        return isParentalLocked() || isPaywallBlocked()
                || (getCurrentZappingInfo() != null && !getCurrentZappingInfo().getChannel().isEntitledChannel());
    }

    public boolean isAnimationRunning() {
        return pressAnimator != null && pressAnimator.isRunning();
    }

    public void removeZappingListener(ZappingVisibilityListener listener) {
        listeners.remove(listener);
    }

    /**
     * Cancels the animation and hides every child view, then tunes the current entry as a
     * non-explicit zap, so for app and TV channels the content overlay is left as it is. With no
     * current entry nothing is tuned. The view's own visibility is not changed here.
     */
    public void stopZapping(PlaybackEventAction action) {
        AnimationUtils2.cancel(pressAnimator);

        binding.posterView.setVisibility(GONE);
        binding.timeView.setVisibility(GONE);
        binding.titleView.setVisibility(GONE);
        binding.ratingView.setVisibility(GONE);
        binding.markersView.setVisibility(GONE);
        binding.progressView.setVisibility(GONE);
        binding.overlayView.setVisibility(GONE);
        binding.durationView.setVisibility(GONE);
        binding.imageView.setVisibility(GONE);
        binding.badgeView.setVisibility(GONE);

        ZappingInfo zappingInfo = getCurrentZappingInfo();

        if(zappingInfo == null) {
            return;
        }

        finishZapping(action, zappingInfo.getChannel(), false);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // The list is loaded on each attach, and its subscription is disposed on detach.
        loadChannelList();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Cancels the animation, the poster request and the list subscription so they stop once
        // the view leaves the window.
        AnimationUtils2.cancel(pressAnimator);
        Glide.with(this).clear(binding.posterView);
        RxSchedulers.disposeQuietly(programsDisposable);
    }

    /**
     * Repeats of the four zapping keys closer together than keyRepeatDelay are dropped. Example
     * with 300 ms: a press handled at t, repeats at t+100 and t+200 ignored, t+350 handled. After
     * key up lastKeyHandledTime is 0, so a new press is handled at once. The return value is
     * always whatever the superclass decides.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Without channels there is nowhere to zap to, so keys take the default path.
        if (zappingInfos == null || zappingInfos.isEmpty()) {
            return super.onKeyDown(keyCode, event);
        }

        // Only the zapping keys are handled here.
        if (keyCode != KeyEvent.KEYCODE_CHANNEL_UP && keyCode != KeyEvent.KEYCODE_CHANNEL_DOWN
                && keyCode != KeyEvent.KEYCODE_DPAD_DOWN && keyCode != KeyEvent.KEYCODE_DPAD_UP) {
            return super.onKeyDown(keyCode, event);
        }

        if (keyDownTime == 0) {
            // save the initial key press time
            keyDownTime = System.currentTimeMillis();
        }

        // For fast press filter and handle the zapping only when permitted.
        if (System.currentTimeMillis() - lastKeyHandledTime > keyRepeatDelay) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_DPAD_UP:
                    zapNextChannel();
                    break;

                case KeyEvent.KEYCODE_DPAD_DOWN:
                    zapPreviousChannel();
                    break;

                case KeyEvent.KEYCODE_CHANNEL_UP:
                    zapNextChannel();
                    break;

                case KeyEvent.KEYCODE_CHANNEL_DOWN:
                    zapPreviousChannel();
                    break;
            }
            // store the last handle key time
            lastKeyHandledTime = System.currentTimeMillis();
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (zappingInfos == null || zappingInfos.isEmpty()) {
            return super.onKeyUp(keyCode, event);
        }

        // OK opens the pin screen only for an entitled channel that is parental or paywall locked;
        // unentitled channels ignore it.
        if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER) {
            if (getCurrentZappingInfo() != null
                    && getCurrentZappingInfo().getChannel().isEntitledChannel()
                    && (isParentalLocked() || isPaywallBlocked())) {
                listenForChannelNumber();
            }
        }

        // reset the initial key press time
        keyDownTime = 0;
        lastKeyHandledTime = 0;
        return super.onKeyUp(keyCode, event);
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);

        // onVisibilityChanged also fires for ancestor changes; only this view's own changes notify
        // listeners, and any value other than VISIBLE counts as hidden.
        if (changedView != this) {
            return;
        }

        if (visibility == View.VISIBLE) {
            notifyListenersShown();
        } else {
            notifyListenersHidden();
        }
    }

    /**
     * An id that is not in the list resolves to position 0.
     */
    public void zapToChannelId(PlaybackEventAction action, String channelId) {
        zapToPosition(action, indexOfChannel(channelId));
    }

    /**
     * Channel up and DPAD up both map here; the -1 from a list with no other entry makes
     * zapToPosition return early.
     */
    public void zapNextChannel() {
        zapToPosition(PlaybackEventAction.CH_UP, getNextChannelPosition());
    }

    public void zapPreviousChannel() {
        zapToPosition(PlaybackEventAction.CH_DOWN, getPreviousChannelPosition());
    }
}
