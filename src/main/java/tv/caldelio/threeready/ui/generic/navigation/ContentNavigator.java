package tv.caldelio.threeready.ui.generic.navigation;

import android.animation.Animator;
import android.animation.LayoutTransition;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.media.tv.TvTrackInfo;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import kotlin.Unit;

import startup.StepCallback;
import app.events.ChannelItemListener;
import app.devices.Community;
import devices.DeviceRepository;
import callback.CompletionCallback;
import kotlin.jvm.functions.Function0;
import parental.ParentalControl;
import playback.PlaybackRequest;
import app.resources6.R;
import components.DialogNavigationComponent;
import app.sort.PvrState;

import tv.caldelio.lib.di.Component;
import tv.caldelio.lib.di.Components;
import tv.caldelio.threeready.api.config.SettingKey;
import tv.caldelio.threeready.api.config.model.generic.FeatureControl;
import tv.caldelio.threeready.api.config.model.generic.FtiCustomScreenContent;
import tv.caldelio.threeready.api.config.model.menu.MenuItem;
import tv.caldelio.threeready.api.config.model.page.PageConfig;
import tv.caldelio.threeready.api.generic.IsoLanguage;
import tv.caldelio.threeready.api.generic.exception.RecordingInsufficientStorageException;
import tv.caldelio.threeready.api.generic.helper.LogTag;
import tv.caldelio.threeready.api.pvr.PvrHandler;
import tv.caldelio.threeready.api.pvr.model.Recording;
import tv.caldelio.threeready.api.tv.TvHandler;
import tv.caldelio.threeready.api.tv.model.Broadcast;
import tv.caldelio.threeready.api.tv.model.TvChannelList;
import tv.caldelio.threeready.api.vod.model.TutorialPlayerData;
import tv.caldelio.threeready.api.vod.model.VodItem;
import tv.caldelio.threeready.data.generic.helper.RxSchedulers;
import tv.caldelio.threeready.data.tv.model.DummyBroadcast;
import tv.caldelio.threeready.player.PlayerController2;
import tv.caldelio.threeready.player.commands.ChannelStartCommand;
import tv.caldelio.threeready.player.contract.PlaybackState;
import tv.caldelio.threeready.player.model.PlaybackDetails;
import tv.caldelio.threeready.reporting.analytics.model.PlaybackEventAction;
import tv.caldelio.threeready.ui.details.fragment.BroadcastDetailsFragment;
import tv.caldelio.threeready.ui.details.fragment.BuyVodDialogFragment;
import tv.caldelio.threeready.ui.details.fragment.MovieDetailsFragment;
import tv.caldelio.threeready.ui.details.fragment.NetworkRecordingDetailsFragment;
import tv.caldelio.threeready.ui.details.fragment.RentVodDialogFragment;
import tv.caldelio.threeready.ui.details.fragment.SeriesDetailsFragment2;
import tv.caldelio.threeready.ui.details.fragment.SeriesDetailsFragment3;
import tv.caldelio.threeready.ui.details.fragment.SubscribeDialogFragment;
import tv.caldelio.threeready.ui.epg.fragment.MiniEpgFragment;
import tv.caldelio.threeready.ui.generic.activity.MainActivity;
import tv.caldelio.threeready.ui.generic.branding.PlayerBrandingController;
import tv.caldelio.threeready.ui.generic.dialog.ActionBarDialog;
import tv.caldelio.threeready.ui.generic.dialog.AlertDialogModel;
import tv.caldelio.threeready.ui.generic.dialog.BaseDialog;
import tv.caldelio.threeready.ui.generic.dialog.BaseDialogFragment;
import tv.caldelio.threeready.ui.generic.dialog.ChangePinDialog;
import tv.caldelio.threeready.ui.generic.dialog.PinDialog;
import tv.caldelio.threeready.ui.generic.fragment.BaseFragment;
import tv.caldelio.threeready.ui.generic.fragment.BaseModularPageFragment;
import tv.caldelio.threeready.ui.generic.fragment.BaseModularPageMenuFragment;
import tv.caldelio.threeready.ui.generic.fragment.FragmentStartEntryPoint;
import tv.caldelio.threeready.ui.generic.fragment.PlayerControlsFragment;
import tv.caldelio.threeready.ui.generic.notification.Notification;
import tv.caldelio.threeready.ui.generic.notification.NotificationModel;
import tv.caldelio.threeready.ui.generic.player.fragment.PlayerFragment;
import tv.caldelio.threeready.ui.generic.utils.AnimationUtils2;
import tv.caldelio.threeready.ui.generic.utils.CancellableAnimatorListener;
import tv.caldelio.threeready.ui.generic.utils.Translator;
import tv.caldelio.threeready.ui.home.fragment.HomeFragment;
import tv.caldelio.threeready.ui.home.fragment.HomeWebFragment;
import tv.caldelio.threeready.ui.pvr.dialog.DeleteRecordingsConfirmationDialog;
import tv.caldelio.threeready.ui.pvr.dialog.DeleteRecordingsConfirmationModel;
import tv.caldelio.threeready.ui.pvr.fragment.ManageRecordingsFragment;
import tv.caldelio.threeready.ui.pvr.fragment.ManageRecordingsOptionsFragment;
import tv.caldelio.threeready.ui.pvr.fragment.RecordingPlayerFragment;
import tv.caldelio.threeready.ui.search.fragment.SearchFragment;
import tv.caldelio.threeready.ui.settings.fragment.AudioLanguageSettingsFragment;
import tv.caldelio.threeready.ui.settings.fragment.LanguageSettingsFragment;
import tv.caldelio.threeready.ui.settings.fragment.MainSettingsFragment;
import tv.caldelio.threeready.ui.settings.fragment.ParentalControlFragment;
import tv.caldelio.threeready.ui.settings.fragment.PinSettingsFragment;
import tv.caldelio.threeready.ui.settings.fragment.PlayerSettingsDialogFragment;
import tv.caldelio.threeready.ui.settings.fragment.PrivacyPolicyFragment;
import tv.caldelio.threeready.ui.settings.fragment.PrivacyPolicySettingsFragment;
import tv.caldelio.threeready.ui.settings.fragment.PromotionsFragment;
import tv.caldelio.threeready.ui.settings.fragment.RecordingsStorageFragment;
import tv.caldelio.threeready.ui.settings.fragment.SubtitlesLanguageFragment;
import tv.caldelio.threeready.ui.settings.fragment.SystemInformationFragment;
import tv.caldelio.threeready.ui.settings.fragment.channellist.ChannelListsPaneSettingsFragment;
import tv.caldelio.threeready.ui.settings.fragment.channellist.ChannelListsSettingsFragment;
import tv.caldelio.threeready.ui.settings.fragment.channellist.CreateChannelListNameSettingsFragment;
import tv.caldelio.threeready.ui.settings.fragment.channellist.EditChannelListFragment;
import tv.caldelio.threeready.ui.settings.fragment.channellist.ManageAllChannelListsSettingsFragment;
import tv.caldelio.threeready.ui.settings.fragment.channellist.ManageChannelListFragment;
import tv.caldelio.threeready.ui.settings.fragment.channellist.RenameChannelLineupFragment;
import tv.caldelio.threeready.ui.settings.model.MainSettingsItem;
import tv.caldelio.threeready.ui.startup.NetworkStartupController;
import tv.caldelio.threeready.ui.startup.fragment.ActionStartupFragment;
import tv.caldelio.threeready.ui.startup.fragment.StartupBaseFragment;
import tv.caldelio.threeready.ui.startup.fragment.TutorialFragment;
import tv.caldelio.threeready.ui.tv.fragment.DynamicPageFragment;
import tv.caldelio.threeready.ui.tv.fragment.LivePlayerFragment;
import tv.caldelio.threeready.ui.tv.fragment.NowOnTvDynamicPageFragment;
import tv.caldelio.threeready.ui.tv.fragment.RadioPlayerFragment;
import tv.caldelio.threeready.ui.tv.fragment.ReplayPlayerFragment;
import tv.caldelio.threeready.ui.vod.fragment.TrailerVodFragment;
import tv.caldelio.threeready.ui.vod.fragment.VodFolderDetailsFragment;
import tv.caldelio.threeready.ui.vod.fragment.VodPlayerFragment;

public abstract class ContentNavigator implements Component {
    static final String LOG_TAG = LogTag.tagFor(BaseNavigationFragment.class);

    private static final String SEARCH_TYPE_EXTRA = "search_type";
    private static final int SEARCH_TYPE_GLOBAL = 2;
    private static final int DIALOG_REQUEST_CODE = 300;

    private static final String GOOGLE_SEARCH_PACKAGE = "com.google.android.katniss";

    protected final PlayerController2 playbackManager = Components.get(PlayerController2.class);
    private final ParentalControl recordingHelper = Components.get(ParentalControl.class);
    protected final Translator uiUtils = Components.get(Translator.class);
    private final TvHandler tvHandler = Components.get(TvHandler.class);
    private final PvrHandler pvrHandler = Components.get(PvrHandler.class);
    protected final DialogNavigationComponent fragmentFactory = Components.get(DialogNavigationComponent.class);

    protected final DeviceRepository deviceRepository = Components.get(DeviceRepository.class);

    protected MainActivity activity;

    protected Disposable playbackDisposable;
    protected Disposable tuneDisposable;
    private Disposable recordingDisposable;
    private Disposable recordingActionDisposable;
    private Disposable seriesDisposable;
    private Disposable packageNameDisposable;

    /**
     * Listeners are called in the order they were added. The same listener added twice is called
     * twice, and one remove() drops only one occurrence.
     */
    private final List<ContentListener> contentListeners = new ArrayList<>();

    private final BackStackListener backStackListener = new BackStackListener();

    private PlayerBrandingController brandingHelper;
    /**
     * Tells if navigation is blocked or not.
     */
    private final AtomicBoolean navigationBlocked = new AtomicBoolean(false);

    /**
     * Set to true when the player must not be opened by type.
     */
    private final AtomicBoolean playerBlocked = new AtomicBoolean(false);
    /**
     * Contains the suffix of the top stacked dialog fragment tag.
     */
    protected int dialogDepth = 0;
    private LayoutTransition contentLayoutTransition;

    private Animator showOverlayAnimator;
    private Animator hideOverlayAnimator;
    protected static final String DIALOG_FRAGMENTS_TAG = "dialog_fragments";
    private static final String FULL_SCREEN_FRAGMENT_TAG = "full_screen_fragment";
    NetworkStartupController startupListener;

    public MainActivity getActivity() {
        return activity;
    }

    public void setStartupListener(NetworkStartupController startupListener) {
        this.startupListener = startupListener;
    }

    /**
     * Binds the navigator to the given activity.
     */
    public void attach(MainActivity mainActivity) {
        activity = mainActivity;
        // The parent's LayoutTransition is kept so resumeLayoutTransition() can restore it after
        // suspendLayoutTransition() sets null. attach() must run before the other methods, because
        // most of them use activity and brandingHelper without a null check.
        contentLayoutTransition = ((ViewGroup) mainActivity.binding.contentContainer.getParent()).getLayoutTransition();
        backStackListener.register(mainActivity.getSupportFragmentManager());
        brandingHelper = new PlayerBrandingController(mainActivity);
    }

    /**
     * @param channelId the id of the channel
     * @param startTime the start time, in millis since Jan. 1, 1970 UTC.
     * @param full if information shown full or short
     * @throws Throwable when a problem appears
     */
    private void showEpgForBroadcast(String channelId, long startTime, boolean full, Broadcast broadcast) throws Throwable {
        BaseFragment epgFragment = MiniEpgFragment.Companion.newInstance(channelId, startTime, full);

        // There are three outcomes. An adult-blocked broadcast never opens the guide; it only asks
        // the player fragment, if there is one, to go to the broadcast's channel. A blocked
        // broadcast asks for the PIN and opens the guide from tuneOrShowLive() once a PIN is
        // entered. Any other broadcast opens the guide directly.
        if (recordingHelper.isAdultBlocked(broadcast)) {
            if (getPlayerFragment() != null) {
                getPlayerFragment().goToChannel(PlaybackEventAction.CH_NUMBER, broadcast.getChannelId());
            }
        } else if (recordingHelper.isBlocked(broadcast)) {
            showPinChangeScreen(pin -> tuneOrShowLive(epgFragment, pin));
        } else {
            // When playback is stopped, a tune to the last channel is requested before the guide
            // is shown, so the guide does not open over stopped playback without a tune request.
            if (playbackManager.isInStates(PlaybackState.Stopped)) {
                if (playbackManager.takeNextCommand() instanceof ChannelStartCommand) {
                    if (playbackManager.cloneLastStartedCommand() == null) {
                        Log.d(LOG_TAG, "No last live tuned command, tune to last channel.");
                        playbackManager.tuneToLastChannelInternal(PlaybackEventAction.BTN_GUIDE, false, false, false, true);
                    }
                } else {
                    Log.d(LOG_TAG, "Tune to last channel.");
                    playbackManager.tuneToLastChannelInternal(PlaybackEventAction.BTN_GUIDE, false, false, false, true);
                }
            }

            showFragment(epgFragment);
        }
    }

    /**
     * If the playback is stopped, tune to the last channel
     * and display the MiniEpg overlay afterwards.
     */
    private void tuneOrShowLive(final BaseFragment epgFragment, String pin) {
        // With a ChannelStartCommand active, a stopped player is retuned only when there is no
        // last live tune command. With any other command a stopped player is always retuned. The
        // guide fragment is shown in every case. The PIN itself is not used here.
        if (playbackManager.isInStates(PlaybackState.Stopped)) {
            if (playbackManager.takeNextCommand() instanceof ChannelStartCommand) {
                if (playbackManager.cloneLastStartedCommand() == null) {
                    Log.d(LOG_TAG, "No last live tuned command, tune to last channel.");
                    playbackManager.tuneToLastChannelInternal(PlaybackEventAction.BTN_GUIDE, false, false, false, true);
                }
            } else {
                Log.d(LOG_TAG, "Tune to last channel.");
                playbackManager.tuneToLastChannelInternal(PlaybackEventAction.BTN_GUIDE, false, false, false, true);

            }
        }

        showFragment(epgFragment);
    }

    /**
     * Dismiss the stacked dialogs. When not forced, only the dismissible ones are removed.
     */
    private void dismissDialogs(boolean dismiss) {
        // Every tag suffix is walked from dialogDepth down to 0, top first, and missing tags are
        // skipped. With dismiss set, dialogs that report themselves as not dismissible are removed
        // too.
        for (int i = dialogDepth; i >= 0; i--) {
            BaseDialogFragment fragment = (BaseDialogFragment) activity.getSupportFragmentManager().findFragmentByTag(DIALOG_FRAGMENTS_TAG + i);
            if (fragment != null && (fragment.isDismissible() || dismiss)) {
                fragment.dismiss();
            }
        }
    }

    private static void logError(Throwable throwable) {
        Log.e(LOG_TAG, throwable.getMessage());
    }

    /**
     * Brings the recent task of the search application to the front,
     * or shows the content overlay when there is none.
     */
    @SuppressLint("MissingPermission")
    @TargetApi(23)
    public void openSearchFromHistory() {
        try {
            ActivityManager manager = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
            int taskId = -1;

            // RECENT_WITH_EXCLUDED also lists tasks hidden from recents. Only the first task whose
            // top activity belongs to the search package is moved to the front.
            for (ActivityManager.RecentTaskInfo task : manager.getRecentTasks(Integer.MAX_VALUE, ActivityManager.RECENT_WITH_EXCLUDED)) {
                if (task != null && task.topActivity != null
                        && GOOGLE_SEARCH_PACKAGE.equals(task.topActivity.getPackageName())) {
                    manager.moveTaskToFront(task.id, ActivityManager.MOVE_TASK_NO_USER_ACTION);
                    taskId = task.id;
                    break;
                }
            }

            // The overlay is shown only when no such task was found. After an exception, neither
            // the move nor the overlay happens.
            if (taskId == -1) {
                showContentOverlay();
            }
        } catch(Exception ex) {
            Log.e(LOG_TAG, "Could not open the search from history.", ex);
        }
    }

    /**
     * Remove all the fragments from the backstack.
     */
    public void clearBackStack() {
        // Any exception here is logged and swallowed, so callers cannot tell whether the stack was
        // cleared.
        try {
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            fragmentManager.executePendingTransactions();

            // Pop all elements from backstack
            // including the first one (index 0)
            if (fragmentManager.getBackStackEntryCount() > 0) {
                fragmentManager.popBackStack(fragmentManager.getBackStackEntryAt(0).getId(), 1);
            }
        } catch(Exception ex) {
            Log.e(LOG_TAG, "Could not clear the back stack.", ex);
        }
    }

    /**
     * Pop the current backstack entry if the activity state is not saved.
     */
    public void popBackStackIfActive() {
        if (activity != null && !activity.isStateSaved()) {
            activity.getSupportFragmentManager().popBackStack();
        }
    }

    /**
     * If the UI contains a single content fragment, removes it from the back stack.
     */
    public void popIfSingleContent() {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        // The stack is cleared only when getBackStackEntryCount() is exactly 1 and a player controls fragment is on
        // screen. Deeper stacks are left to resetBackStack().
        if (fragmentManager.getBackStackEntryCount() == 1 && getCurrentFragment() instanceof PlayerControlsFragment) {
            clearBackStack();
        }
    }

    /**
     * The animators are cancelled first. Only the four listed subscriptions are disposed;
     * seriesDisposable and packageNameDisposable are not touched here.
     */
    public void disposeAll() {
        AnimationUtils2.cancel(showOverlayAnimator, hideOverlayAnimator);
        brandingHelper.cancelAnimations();
        RxSchedulers.disposeAll(playbackDisposable,
                tuneDisposable,
                recordingDisposable,
                recordingActionDisposable);
    }

    /**
     * Dismiss the current displayed dialog and show a new one
     *
     * @param dialog to show
     */
    protected void showDialogFragment(DialogFragment dialog) {
        // After a state save nothing is shown. Otherwise every stacked dialog is removed first,
        // including non-dismissible ones. The new dialog then always takes suffix 0, whatever
        // dialogDepth holds.
        if (activity.isStateSaved()) {
            return;
        }

        // Remove previously displayed dialogs.
        dismissDialogs(true);

        // Display the new dialog.
        dialog.show(activity.getSupportFragmentManager(), DIALOG_FRAGMENTS_TAG + "0");
    }

    /**
     * Show a dialog fragment keeping the existing dialogs and not modifying the backstack
     *
     * @param dialog the dialog to show
     */
    public void showDialogInStack(DialogFragment dialog) {
        // After the activity state is saved, the dialog is dropped and dialogDepth stays
        // unchanged.
        if (activity.isStateSaved()) {
            return;
        }

        // The depth is raised before tagging, so the first dialog stacked over one shown by
        // showDialogFragment() gets suffix 1. Example: starting from depth 0, showDialogFragment()
        // followed by two showDialogInStack() calls gives dialog_fragments0, dialog_fragments1 and
        // dialog_fragments2. getTopDialog(), dismissDialogs() and showDialogFor() scan every
        // suffix up to this value.
        dialogDepth++;
        dialog.show(activity.getSupportFragmentManager(), DIALOG_FRAGMENTS_TAG + dialogDepth);
    }

    /**
     * Show a full screen fragment (the login) beneath the dialogs: the dialogs shown over it
     * (loading, messages) do not remove it. A new one replaces the previous one.
     *
     * @param fragment the fragment to show
     */
    protected void showFullScreenFragment(DialogFragment fragment) {
        if (activity.isStateSaved()) {
            return;
        }

        DialogFragment previous = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(FULL_SCREEN_FRAGMENT_TAG);
        if (previous != null) {
            previous.dismiss();
        }
        fragment.show(activity.getSupportFragmentManager(), FULL_SCREEN_FRAGMENT_TAG);
    }

    /**
     * Display a new dialog instead of the current one,
     * if there is no current dialog or the new one has at least its priority.
     *
     * @param dialog dialog to display.
     */
    public void showDialogWithPriority(BaseDialogFragment dialog) {
        BaseDialogFragment currentDialog = getTopDialog();
        // A new dialog with equal priority replaces the current one. The replacement goes through
        // showDialogFragment(), so every stacked dialog is removed, not only the top one.
        if (currentDialog == null || dialog.getPriority() >= currentDialog.getPriority()) {
            showDialogFragment(dialog);
        }
    }

    /**
     * Dismiss the dialog with the specified tag.
     * @param tag Tag of the dialog to dismiss
     */
    public void dismissDialogByTag(String tag) {
        BaseDialogFragment dialog = (BaseDialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        // A non-dismissible dialog stays even when it is asked for by its tag.
        if (dialog != null && dialog.isDismissible()) {
            dialog.dismiss();
        }
    }

    /**
     * Returns true if the top dialog exists and is not dismissible.
     */
    public boolean isDialogVisible() {
        BaseDialogFragment dialog = getTopDialog();
        // A visible but dismissible top dialog counts as not visible here. Only a top dialog that
        // cannot be dismissed returns true.
        return dialog != null && !dialog.isDismissible();
    }

    @Nullable
    public BaseDialogFragment getTopDialog() {
        // Returns the dialog with the highest suffix that is added and is not closing. A
        // closing dialog is skipped, so the one beneath it is reported instead. Returns null when
        // no suffix matches.
        for (int i = dialogDepth; i >= 0; i--) {
            BaseDialogFragment dialog = (BaseDialogFragment) activity.getSupportFragmentManager().findFragmentByTag(DIALOG_FRAGMENTS_TAG + i);
            if (dialog != null && dialog.isAdded() && !dialog.isClosing()) {
                return dialog;
            }
        }

        return null;
    }

    /**
     * Show the content overlay.
     * Apply the current branding for the overlay background.
     */
    public void showContentOverlay() {
        // Stop hide animation before any action
        AnimationUtils2.cancel(hideOverlayAnimator);

        // isShown() is also false when an ancestor is hidden, so this block can run while the
        // container itself is already VISIBLE.
        if (!activity.binding.contentContainer.isShown()) {
            BaseFragment currentFragment = getCurrentFragment();
            Log.d(LOG_TAG, "showContentOverlay for " + currentFragment);

            // Make the fragment container visible.
            activity.binding.contentContainer.setVisibility(View.VISIBLE);
            // Alpha is reset here because a fade-out leaves the container at a lower alpha, or at
            // 0 when it finishes.
            activity.binding.contentContainer.setAlpha(1f);

            // Update player background
            if (currentFragment != null) {
                brandingHelper.updatePlayerBackground(currentFragment);
            }

            if (hasNoLayoutTransition() || !activity.isStarted()) {
                activity.binding.contentContainer.setVisibility(View.VISIBLE);
            }

            AnimationUtils2.cancel(showOverlayAnimator);

            // Focus the overlay.
            if (!activity.binding.contentContainer.hasFocus()) {
                activity.binding.contentContainer.requestFocus();
            }

            // Notify listeners about the new shown fragment
            if (currentFragment != null) {
                notifyContentShown(currentFragment);

                // onFragmentShown() is only called on a fragment that isAdded(). Listeners are notified
                // either way.
                if (currentFragment.isAdded()) {
                    currentFragment.onFragmentShown();
                }
            }
        }
    }

    /**
     * Hide the content overlay and notify the listener.
     */
    public void hideContentOverlay() {
        // This runs only while the container is VISIBLE, so a second call does nothing and
        // listeners hear onContentHidden once per hide. The player is maximized before the
        // container becomes GONE.
        if (activity.binding.contentContainer.getVisibility() == View.VISIBLE) {
            Log.d(LOG_TAG, "hideContentOverlay");
            brandingHelper.maximizePlayer(true);
            activity.binding.contentContainer.setVisibility(View.GONE);
            AnimationUtils2.cancel(showOverlayAnimator, hideOverlayAnimator);

            // Deselect views.
            if (activity.binding.contentContainer.hasFocus()) {
                activity.binding.contentContainer.clearFocus();
            }

            // Notify listeners about old shown fragment
            BaseFragment currentFragment = getCurrentFragment();
            if (currentFragment != null) {
                notifyContentDeselected(currentFragment);
            }
        }
    }

    /**
     * Block the navigation from the UI until enabled by calling unblockNavigation().
     */
    public void blockNavigation() {
        navigationBlocked.set(true);
    }

    /**
     * Allows navigating between the different fragments inside the content area
     */
    public void unblockNavigation() {
        navigationBlocked.set(false);
    }

    /**
     * @return true if the navigation is blocked
     */
    public boolean isNavigationBlocked() {
        return navigationBlocked.get();
    }

    /**
     * Block opening the player by type.
     * Use {@link ContentNavigator#enablePlayerInteraction()} to re-enable.
     */
    public void disablePlayerInteraction() {
        playerBlocked.set(true);
    }

    /**
     * Allow opening the player by type again.
     * {@link ContentNavigator#disablePlayerInteraction()}
     */
    public void enablePlayerInteraction() {
        playerBlocked.set(false);
    }

    /**
     * Remove the given listener from the navigator's listeners.
     *
     * @param listener Listener to remove.
     * */
    public void removeContentListener(ContentListener listener) {
        contentListeners.remove(listener);
    }

    /**
     * Add the given listener to the navigator's listeners.
     *
     * @param listener Listener to add.
     */
    public void addContentListener(ContentListener listener) {
        contentListeners.add(listener);
    }

    protected abstract BaseDialogFragment createDialog(String message, String customTag);

    /**
     * Create a dialog with the given text and tag to display.
     *
     * @param message the text message of dialog
     */
    public void showDialogFor(String message, boolean allowStacking) {
        // find the first available dialog in the stack
        String customTag = null;
        if (allowStacking) {
            // With stacking allowed, customTag is the tag of the topmost live dialog, found with
            // the same test as getTopDialog(). Without stacking, or with no live dialog,
            // createDialog() receives null. Either way the created dialog is shown under a new,
            // deeper tag.
            for (int i = dialogDepth; i >= 0; i--) {
                BaseDialogFragment fragment = (BaseDialogFragment) activity.getSupportFragmentManager().findFragmentByTag(DIALOG_FRAGMENTS_TAG + i);
                if (fragment != null && fragment.isAdded() && !fragment.isClosing()) {
                    customTag = DIALOG_FRAGMENTS_TAG + i;
                    break;
                }
            }
        }
        BaseDialogFragment baseDialog = createDialog(message, customTag);
        showDialogInStack(baseDialog);
    }

    protected void showFragment(BaseFragment epgFragment) {
        displayFragment(epgFragment, false);
    }

    private void displayFragment(BaseFragment fragment, boolean minimize) {
        // New fragment
        Log.d(LOG_TAG, "Showing content fragment: " + fragment.getFragmentClassName());

        // Each fragment's getFragmentClassName() is given to both replace() and addToBackStack(). resetBackStack() and
        // showEpg() read that name back from the entries, so the two must stay equal.
        // onFragmentChanged() runs before commit() is called, so getCurrentFragment() there still
        // returns the outgoing fragment.
        FragmentTransaction newFragmentTransaction = activity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.content_container, fragment, fragment.getFragmentClassName())
                .addToBackStack(fragment.getFragmentClassName());

        // Update current branding.
        brandingHelper.updatePlayerBackground(fragment);

        // Notify about fragment changes.
        onFragmentChanged(getCurrentFragment(), fragment);

        // Commit transaction
        newFragmentTransaction.commit();
        if (minimize) {
            hideContentOverlay();
        } else {
            showContentOverlay();
        }
    }

    /**
     * Called when the content fragment of the activity has changed.
     *
     * @param from
     * @param to
     */
    private void onFragmentChanged(@Nullable BaseFragment from, @Nullable BaseFragment to) {
        // No fragments to compare.
        if (from == null || to == null) {
            // This happens for the first fragment, while the content container is still empty, and
            // then nothing is compared.
            return;
        }

        // from is the outgoing fragment and to is the incoming one. Leaving a player or the mini
        // EPG for a modular page informs the playback manager. Going from one of them to another
        // player may clear a lone player entry through popIfSingleContent(), before the new
        // transaction is committed.
        if ((from instanceof PlayerControlsFragment || from instanceof MiniEpgFragment)
                && to instanceof BaseModularPageFragment) {
            playbackManager.startPauseTimer();
        } else if ((from instanceof PlayerControlsFragment || from instanceof MiniEpgFragment)
                && to instanceof PlayerControlsFragment) {
            popIfSingleContent();
        }
    }

    /**
     * Stop the layout transitions for the content container.
     */
    private void suspendLayoutTransition() {
        ViewGroup contentContainer = (ViewGroup) activity.binding.contentContainer.getParent();
        contentContainer.setLayoutTransition(null);
    }

    /**
     * Resume the layout transitions for the content container.
     */
    private void resumeLayoutTransition() {
        ViewGroup contentContainer = (ViewGroup) activity.binding.contentContainer.getParent();
        contentContainer.setLayoutTransition(contentLayoutTransition);
    }

    /**
     * @return True if the layout transition is stopped for the content container.
     */
    private boolean hasNoLayoutTransition() {
        ViewGroup contentContainer = (ViewGroup) activity.binding.contentContainer.getParent();
        return contentContainer.getLayoutTransition() == null;
    }

    public abstract void onContentClosed();

    public abstract void onPlayerStateChanged();

    public abstract void onPlayerRequested(StepCallback callback);

    public abstract void onContentReady();

    public abstract void onNavigationEnd();

    public abstract void restoreStartup();

    /**
     * Navigate back
     */
    public void goBack() {
        if (activity != null && !activity.isStateSaved()) {
            activity.onBackPressed();
        }
    }

    /**
     * Unblock the navigation and show the content overlay with a fade in.
     */
    public void hideOverlayAndClear() {
        unblockNavigation();
        showContentOverlayWithFade();
    }

    /**
     * Returns the fragment currently in the content container.
     *
     * @return Fragment currently displayed in the content container.
     */
    @Nullable
    public BaseFragment getCurrentFragment() {
        return (BaseFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content_container);
    }

    /**
     * Returns the fragment currently added in the player container
     * declared in the Activity, used for playing all the media content.
     *
     * @return PlayerFragment instance
     */
    @Nullable
    public PlayerFragment getPlayerFragment() {
        return (PlayerFragment) activity.getSupportFragmentManager().findFragmentById(R.id.player_container);
    }

    /**
     * Get the top fragment entry from the backstack.
     *
     * @return Backstack entry or null.
     */
    private FragmentManager.BackStackEntry getTopBackStackEntry() {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        if (fragmentManager.getBackStackEntryCount() > 0) {
            return fragmentManager.getBackStackEntryAt(fragmentManager.getBackStackEntryCount() - 1);
        }
        return null;
    }

    /**
     * Get the second top fragment entry from the backstack.
     *
     * @return Backstack entry or null.
     */
    public FragmentManager.BackStackEntry getPreviousBackStackEntry() {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        // Returns null when getBackStackEntryCount() is 1 or less.
        if (fragmentManager.getBackStackEntryCount() > 1) {
            return fragmentManager.getBackStackEntryAt(fragmentManager.getBackStackEntryCount() - 2);
        }
        return null;
    }

    /**
     * @return True if the current content fragment is a player controls fragment.
     */
    public boolean isHomeShown() {
        return getCurrentFragment() instanceof PlayerControlsFragment;
    }

    /**
     * @return True if isHomeShown() returns true or if
     * content overlay is hidden.
     */
    public boolean isHomeOrOverlayHidden() {
        return isHomeShown() || !isContentOverlayVisible();
    }

    /**
     * Var indicating if the content overlay is visible or hidden.
     *
     * @return True if the contend overlay fragment container is visible.
     */
    public boolean isContentOverlayVisible() {
        return activity.binding.contentContainer.isShown();
    }

    /**
     * @return Current notification fragment or null
     */
    public Notification getNotificationFragment() {
        return (Notification) activity.getSupportFragmentManager().findFragmentById(R.id.notification_container);
    }

    /**
     * Show an overlay animated fading in from 0.0 to 1.0
     */
    public void showContentOverlayWithFade() {
        // A running fade-in is left alone, so repeated calls do not restart it from alpha 0.
        if (AnimationUtils2.isRunning(showOverlayAnimator)) {
            return;
        }

        AnimationUtils2.cancel(showOverlayAnimator);
        // showContentOverlay() sets alpha to 1 only when the container was not shown. The animator
        // below then runs from 0 in every case, so an overlay that is already visible still fades
        // in again.
        showContentOverlay();

        showOverlayAnimator = ObjectAnimator.ofFloat(activity.binding.contentContainer, View.ALPHA, new float[]{0f, 1f});
        showOverlayAnimator.setDuration(activity.getResources().getInteger(R.integer.content_fade_duration));
        // Layout transitions are off while alpha animates and are restored when the animation
        // ends. A cancelled fade-in makes the container GONE.
        showOverlayAnimator.addListener(new CancellableAnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                resumeLayoutTransition();
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                suspendLayoutTransition();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                activity.binding.contentContainer.setVisibility(View.GONE);
            }
        });
        showOverlayAnimator.start();
    }

    /**
     * Hide the content overlay with a fade out animation.
     */
    public void hideContentOverlayWithFadeOut() {
        // Nothing happens while a fade-out is running or when the overlay is not shown.
        if (AnimationUtils2.isRunning(hideOverlayAnimator) || !isContentOverlayVisible()) {
            return;
        }
        Log.d(LOG_TAG, "hideContentOverlayWithFadeOut");

        AnimationUtils2.cancel(showOverlayAnimator, hideOverlayAnimator);

        hideOverlayAnimator = ObjectAnimator.ofFloat(activity.binding.contentContainer, View.ALPHA, new float[]{1f, 0f});
        hideOverlayAnimator.setDuration(activity.getResources().getInteger(R.integer.content_fade_duration));
        // At the end, hideContentOverlay() does the actual hide, the player maximize and the
        // listener notification, then transitions are restored. A cancelled fade-out sets the
        // container VISIBLE again.
        hideOverlayAnimator.addListener(new CancellableAnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                hideContentOverlay();
                resumeLayoutTransition();
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                suspendLayoutTransition();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                activity.binding.contentContainer.setVisibility(View.VISIBLE);
            }
        });
        hideOverlayAnimator.start();
    }

    /**
     * Returns whether overlay's fade out animation is in progress
     */
    public boolean isFadeOutRunning() {
        return AnimationUtils2.isRunning(hideOverlayAnimator);
    }


    /**
     * Pop the back stack to the home fragment and show the content overlay.
     */
    public void showHomeScreen() {
        // The call below targets the entry named by HomeFragment's canonical class name. After it,
        // the overlay is shown only if it is hidden.
        if (activity == null || activity.isStateSaved()) {
            return;
        }
        // Show home back stack entry.
        activity.getSupportFragmentManager().popBackStack(HomeFragment.class.getCanonicalName(), 0);

        if (!isContentOverlayVisible()) {
            showContentOverlay();
        }
    }

    /**
     * Display the player fragment.
     *
     * @param onReady Called right away when the player fragment is already displayed.
     */
    public void showPlayer(StepCallback onReady) {
        // onReady is not called when the state is already saved, so a caller waiting on it gets no
        // signal in that case.
        if (activity.isStateSaved()) {
            return;
        }

        PlayerFragment currentFragment = getPlayerFragment();
        // An existing player fragment is reused and onReady runs synchronously. Otherwise onReady
        // is handed to the new fragment.
        if (currentFragment != null) {
            if (onReady != null) {
                onReady.onFinished();
            }
            return;
        }

        PlayerFragment playerFragment = PlayerFragment.newInstance(onReady);
        activity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.player_container, playerFragment, BaseFragment.getCanonicalClassName(PlayerFragment.class))
                .commit();
    }

    /**
     * Display a modular page based on a given configuration
     *
     * @param config page configuration for the modular page.
     */
    public void showPage(PageConfig config) {
        if (activity.isStateSaved()) {
            return;
        }

        showFragment(DynamicPageFragment.newInstance(config));
    }

    /**
     * Display the live player for a channel.
     *
     * @param channelId ID of the channel to show
     */
    public void showTvChannelWithAction(PlaybackEventAction action, String channelId) {
        // An empty channel id or an app channel opens nothing here.
        if (activity.isStateSaved() || TextUtils.isEmpty(channelId)) {
            return;
        }

        if (playbackManager.isAppChannelWithId(channelId)) {
            return;
        }

        // LivePlayers for this broadcast is in the front.
        BaseFragment currentFragment = getCurrentFragment();
        // If the same channel is already on screen, the overlay only fades in. No new fragment is
        // built, no action is recorded and the back stack stays unchanged.
        if (currentFragment instanceof LivePlayerFragment
                && channelId.equals(((LivePlayerFragment) currentFragment).getChannelId())) {
            showContentOverlayWithFade();
            return;
        }

        resetBackStack();

        showFragmentWithAction(action, LivePlayerFragment.newInstance(channelId));
    }

    /**
     * Display the live player for a channel with the given broadcast.
     *
     * @param channelId ID of the channel to show
     */
    public void showTvChannelWithBroadcast(PlaybackEventAction action, String channelId, Broadcast broadcast) {
        if (activity.isStateSaved() || TextUtils.isEmpty(channelId)) {
            return;
        }

        // Unlike showTvChannelWithAction(), app channels are handled here. If the same app channel
        // is already shown, the overlay is hidden. A new one is added with minimize set, so the
        // overlay is hidden after the fragment is shown.
        boolean appChannel = playbackManager.isAppChannelWithId(channelId);
        BaseFragment currentFragment = getCurrentFragment();
        if (currentFragment instanceof LivePlayerFragment
                && channelId.equals(((LivePlayerFragment) currentFragment).getChannelId())) {
            if (appChannel) {
                hideContentOverlay();
            } else {
                showContentOverlayWithFade();
            }
            return;
        }

        resetBackStack();

        showFragmentWithPlaybackAction(action, LivePlayerFragment.newInstance(channelId, broadcast), appChannel);
    }

    /**
     * Display the radio player for a channel.
     *
     * @param channelId ID of the channel to show
     */
    public void showRadioWithAction(PlaybackEventAction action, String channelId) {
        if (activity.isStateSaved() || TextUtils.isEmpty(channelId)) {
            return;
        }

        // RadioPlayers for this broadcast is in the front.
        BaseFragment currentFragment = getCurrentFragment();
        if (currentFragment instanceof RadioPlayerFragment
                && channelId.equals(((RadioPlayerFragment) currentFragment).getChannelId())) {
            showContentOverlayWithFade();
            return;
        }

        resetBackStack();

        showFragmentWithAction(action, RadioPlayerFragment.newInstance(channelId));
    }

    /**
     * Open the live player for the given channel.
     *
     * @param channelId Channel id to show.
     */
    public void showLivePlayer(String channelId) {
        showTvChannelWithAction(PlaybackEventAction.UNDEFINED, channelId);
    }

    /**
     * Open the radio player for the given channel.
     *
     * @param channelId Channel id to show.
     */
    public void showRadioPlayer(String channelId) {
        showRadioWithAction(PlaybackEventAction.UNDEFINED, channelId);
    }

    /**
     * Open the replay broadcast fragment.
     */
    private void showReplayBroadcast(Broadcast broadcast) {
        showBroadcastWithAction(PlaybackEventAction.UNDEFINED, broadcast);
    }

    /**
     * Open the replay broadcast fragment.
     */
    public void showBroadcastWithAction(PlaybackEventAction action, Broadcast broadcast) {
        showBroadcastDetail(action, broadcast, false);
    }

    /**
     * Open the replay broadcast fragment.
     */
    public void showBroadcastDetail(PlaybackEventAction action, Broadcast broadcast, boolean full) {
        if (activity.isStateSaved() || broadcast == null) {
            return;
        }

        BaseFragment currentFragment = getCurrentFragment();
        if (currentFragment instanceof ReplayPlayerFragment) {
            ReplayPlayerFragment replayPlayer = (ReplayPlayerFragment) currentFragment;
            String broadcastId = broadcast.getId();
            // A broadcast or playable item without an id never matches, so a new replay fragment
            // is built for it.
            if (replayPlayer != null
                    && replayPlayer.getContentItem() != null
                    && broadcastId != null
                    && broadcastId.equals(replayPlayer.getContentItem().getId())) {
                // Switch only to overlay.
                showContentOverlayWithFade();
                return;
            }
        }

        resetBackStack();

        showFragmentWithAction(action, ReplayPlayerFragment.newInstance(broadcast, full));
    }

    /**
     * Open a recording for playback.
     */
    private void showRecordingDetail(Recording recording) {
        showRecordingWithAction(PlaybackEventAction.UNDEFINED, recording);
    }

    /**
     * Open a recording for playback.
     */
    public void showRecordingWithAction(PlaybackEventAction action, Recording recording) {
        showRecordingDetailWithAction(action, recording, false);
    }

    /**
     * Open a recording for playback.
     */
    public void showRecordingDetailWithAction(PlaybackEventAction action, Recording recording, boolean full) {
        if (activity.isStateSaved() || recording == null) {
            return;
        }

        BaseFragment currentFragment = getCurrentFragment();
        if (currentFragment instanceof RecordingPlayerFragment) {
            RecordingPlayerFragment recordingPlayer = (RecordingPlayerFragment) currentFragment;
            // A recording without an id always gets a new player fragment.
            if (recording.getId() != null && recording.getId().equals(recordingPlayer.getContentItem().getId())) {
                // Switch only to overlay.
                showContentOverlayWithFade();
                return;
            }
        }

        resetBackStack();

        showFragmentWithAction(action, RecordingPlayerFragment.newInstance(recording, full));
    }

    /**
     * Open the given tutorial player data.
     */
    public void showTutorialWithCallback(TutorialPlayerData data, StepCallback onTutorialComplete) {
        if (activity.isStateSaved() || data == null) {
            return;
        }

        BaseFragment currentFragment = getCurrentFragment();
        // Any tutorial on screen counts as a match, whatever data is passed. In that case
        // onTutorialComplete is not attached.
        if (currentFragment instanceof TutorialFragment) {
            // Switch only to overlay.
            showContentOverlayWithFade();
            return;

        }

        resetBackStack();

        TutorialFragment tutorialFragment = TutorialFragment.newInstance(data);
        showFragmentWithAction(PlaybackEventAction.UNDEFINED, tutorialFragment);

        // The callback is set on the instance after showFragmentWithAction() has already been
        // called with it.
        if (onTutorialComplete != null) {
            tutorialFragment.setCallback(onTutorialComplete);
        }
    }

    /**
     * Open the tutorial player without a callback.
     */
    private void showTutorial(TutorialPlayerData data) {
        showTutorialWithCallback(data, null);
    }
    /**
     * Open the player depending on its type.
     */
    public void openPlayerByType() {
        // Don't open the player when it's blocked
        if (playerBlocked.get()) {
            return;
        }

        if (activity.isStateSaved()) {
            return;
        }

        // The getters can return null. Each show method returns early on null or empty input, so
        // then nothing opens. Player types without a case open nothing.
        PlayerController2.PlayerType playerType = playbackManager.getPlayerType();
        switch (playerType) {
            case RECORDING_PLAYER:
                showRecordingDetail(playbackManager.getCurrentRecording());
                break;
            case REPLAY_PLAYER:
                showReplayBroadcast(playbackManager.getReplayBroadcast());
                break;
            case VOD_PLAYER:
                showVodPlayer(playbackManager.getCurrentVodItem());
                break;
            case LIVE_PLAYER:
            case LIVE_REPLAY_PLAYER:
                showLivePlayer(playbackManager.getCurrentChannelId());
                break;
            case RADIO_PLAYER:
                showRadioPlayer(playbackManager.getCurrentChannelId());
                break;
            case TRAILER_PLAYER:
                showTrailerDetail(playbackManager.getTrailerItem());
                break;
            case TUTORIAL_PLAYER:
                showTutorial(playbackManager.getTutorialPlayerData());
                break;
            default:
                break;
        }
    }

    /**
     * Start the playback of a vod item in a player fragment.
     *
     * @param vodItem to play.
     */
    public void showVodPlayer(VodItem vodItem) {
        showVodWithAction(PlaybackEventAction.UNDEFINED, vodItem);
    }

    /**
     * Start the playback of a vod item in a player fragment.
     *
     * @param vodItem to play.
     */
    public void showVodWithAction(PlaybackEventAction action, VodItem vodItem) {
        showVodPage(action, vodItem, false);
    }

    /**
     * Start the VOD playback after SVOD subscription.
     *
     * @param item which was bought.
     */
    public void showVodAfterSubscribe(VodItem item) {
        showVodPage(PlaybackEventAction.PLAY_VOD_AFTER_SUBSCRIBE, item, false);
    }

    /**
     * Start the VOD playback after the purchase is completed.
     *
     * @param item which was bought.
     */
    public void showVodAfterPurchase(VodItem item) {
        showVodPage(PlaybackEventAction.PLAY_VOD_AFTER_PURCHASE, item, false);
    }

    /**
     * Start the VOD playback after renting the asset.
     *
     * @param item which was rented.
     */
    public void showVodAfterRent(VodItem item) {
        showVodPage(PlaybackEventAction.PLAY_VOD_AFTER_RENT, item, false);
    }

    /**
     * Start the playback of a vod item in a player fragment.
     *
     * @param vodItem to play.
     */
    public void showVodPage(PlaybackEventAction action, VodItem vodItem, boolean skipIntro) {
        if (activity.isStateSaved() || vodItem == null) {
            return;
        }

        BaseFragment currentFragment = getCurrentFragment();
        if (currentFragment instanceof VodPlayerFragment) {
            VodPlayerFragment vodPlayerFragment = (VodPlayerFragment) currentFragment;
            // Objects.equals treats two null ids as the same item. On a match, the existing
            // fragment keeps playing and only receives the new VodItem object.
            if (vodPlayerFragment.getContentItem() != null && Objects.equals(vodItem.getId(), vodPlayerFragment.getContentItem().getId())) {
                vodPlayerFragment.loadVod(vodItem);
                // Switch only to overlay.
                showContentOverlayWithFade();
                return;
            }
        }

        resetBackStack();

        // Start video playback
        VodPlayerFragment fragment = VodPlayerFragment.Companion.newInstance(vodItem, skipIntro);

        showFragmentWithAction(action, fragment);
    }

    /**
     * Show the trailer video for the given VoD item.
     *
     * @param vodItem to show.
     */
    public void showTrailerDetail(VodItem vodItem) {
        if (activity.isStateSaved() || vodItem == null) {
            return;
        }

        BaseFragment currentFragment = getCurrentFragment();
        if (currentFragment instanceof TrailerVodFragment) {
            TrailerVodFragment vodPlayerFragment = (TrailerVodFragment) currentFragment;
            if (vodPlayerFragment.getContentItem() != null && Objects.equals(vodItem.getId(), vodPlayerFragment.getContentItem().getId())) {
                // Switch only to overlay.
                showContentOverlayWithFade();
                return;
            }
        }

        resetBackStack();

        TrailerVodFragment fragment = TrailerVodFragment.Companion.newInstance(vodItem);

        showFragmentWithAction(PlaybackEventAction.UNDEFINED, fragment);
    }
    /** Reset the backstack when the mini EPG or player controls are displayed.
     *
     */
    private void resetBackStack() {
        // This only acts while a player controls fragment or the mini EPG fills the content
        // container. From any other fragment the back stack is left as it is, so detail and menu
        // pages keep their history. Layout transitions are suspended around the hide and the pops
        // so the container change is not animated. resumeLayoutTransition() then puts back the
        // transition saved in attach().
        BaseFragment currentFragment = getCurrentFragment();
        if (currentFragment instanceof MiniEpgFragment || currentFragment instanceof PlayerControlsFragment) {
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            suspendLayoutTransition();
            hideContentOverlay();
            // Return to the first fragment which is not a player or mini EPG
            for (int i = fragmentManager.getBackStackEntryCount() - 2; i >= 0; i--) {
                BaseFragment baseFragmentInBack = (BaseFragment) fragmentManager.findFragmentByTag(fragmentManager.getBackStackEntryAt(i).getName());
                boolean isInBack = baseFragmentInBack instanceof PlayerControlsFragment
                        || baseFragmentInBack instanceof MiniEpgFragment;
                if (!isInBack) {
                    fragmentManager.popBackStackImmediate(fragmentManager.getBackStackEntryAt(i).getId(), 0);
                    break;
                } else if (i == 0) {
                    fragmentManager.popBackStackImmediate(fragmentManager.getBackStackEntryAt(0).getId(), 1);
                }
            }
            resumeLayoutTransition();
        }
    }

    /**
     * This always shows the fragment with the overlay visible.
     */
    private void showFragmentWithAction(PlaybackEventAction action, PlayerControlsFragment fragment) {
        showFragmentWithPlaybackAction(action, fragment, false);
    }

    /**
     * Display a given player fragment with the playback event action in its arguments.
     *
     * @param fragment to show
     */
    private void showFragmentWithPlaybackAction(PlaybackEventAction action, PlayerControlsFragment fragment, boolean minimize) {
        // A null action leaves the arguments untouched. Otherwise any existing arguments are kept,
        // and the action is added under the extra key before the fragment is displayed.
        if (action != null) {
            Bundle args = fragment.getArguments();
            if (args == null) {
                args = new Bundle();
            }
            args.putParcelable("tv.3ss.extra.PLAYBACK_EVENT_ACTION", action);
            fragment.setArguments(args);
        }

        displayFragment(fragment, minimize);
    }

    /**
     * Start default Android TV setting activity.
     *
     * @param bringToFront Start with the brought-to-front flag, otherwise with the clear-top flag.
     */
    public void openAndroidSettings(boolean bringToFront) {
        try {
            Intent intent = new Intent(Settings.ACTION_SETTINGS);
            // setFlags replaces all flags, so exactly one of the two is set on the intent.
            intent.setFlags(bringToFront ? Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT : Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(intent);
        } catch(Exception ex) {
            Log.e(LOG_TAG, "Could not open the android settings.", ex);
        }
    }

    /**
     * Start global search activity.
     */
    private void openGlobalSearch() {
        try {
            // If nothing handles the assist intent, the failure is logged rather than thrown.
            Intent intent = new Intent(Intent.ACTION_ASSIST)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            intent.putExtra(SEARCH_TYPE_EXTRA, SEARCH_TYPE_GLOBAL);
            activity.startActivity(intent);
        } catch(Exception ex) {
            Log.e(LOG_TAG, "Could not open the global search.", ex);
        }
    }

    /**
     * Start the search fragment with a query
     *
     * @param query to search
     */
    private void openSearchFragment(String query) {
        if (activity.isStateSaved()) {
            return;
        }
        showFragment(SearchFragment.Companion.newInstance(query));
    }

    /**
     * Open the search, unless the search fragment is already displayed.
     *
     * @param query to search
     */
    public void openSearch(String query) {
        // Nothing happens while a search fragment already fills the content container. The feature
        // flag is read on every call.
        if (!(activity.getSupportFragmentManager().findFragmentById(R.id.content_container) instanceof SearchFragment)) {
            if (Components.get(FeatureControl.class).isSearchEnabled()) {
                openSearchFragment(query);
            } else {
                openGlobalSearch();
            }
        }
    }

    /**
     * Show a dialog for the given purchase option.
     *
     * @param vodItem to use for title and description.
     */
    public void showSeriesDialog(VodItem vodItem, @Nullable String assetId) {
        showDialogFragment(BuyVodDialogFragment.newInstance(vodItem, assetId));
    }

    /**
     * Show a dialog for the given purchase option.
     *
     * @param vodItem to use for title and description.
     */
    public void showSeriesPage(VodItem vodItem, @Nullable String purchaseOptionId) {
        showDialogFragment(RentVodDialogFragment.create(vodItem, purchaseOptionId));
    }

    /**
     * Show a dialog for the given SVOD item.
     *
     * @param vodItem to use for title and description.
     */
    public void showRentDialog(VodItem vodItem, @Nullable String purchaseOptionId) {
        showDialogFragment(SubscribeDialogFragment.newInstance(vodItem, purchaseOptionId));
    }

    /**
     * Open the epg page for the default playback channel
     *
     * @param full if the information should be displayed as full or not
     */
    public void showEpgForPlayback(@Nullable String channelId, boolean full) {
        // The guide is never opened before the playback manager is initialized. The error is
        // logged instead.
        if (!playbackManager.isInitialized()) {
            Log.e(LOG_TAG, "Could not show the EPG. Playback manager is not initialized yet.");
            return;
        }

        // Live, radio, VOD, recording and trailer playback open the guide at start time 0, on the
        // given channel or else the current one. Replay opens it at the broadcast's visible start
        // time on the broadcast's own channel, or at 0 on the current channel when there is no
        // broadcast. Any other type opens nothing.
        PlayerController2.PlayerType playerType = playbackManager.getPlayerType();
        switch (playerType) {
            case LIVE_PLAYER:
            case LIVE_REPLAY_PLAYER:
            case RADIO_PLAYER:
            case VOD_PLAYER:
            case RECORDING_PLAYER:
            case TRAILER_PLAYER:
                Log.d(LOG_TAG, "Show EPG for live playback.");

                // Show the given channel or the current one.
                showEpg(channelId == null ? playbackManager.getCurrentChannelId(): channelId, 0, full);
                break;
            case REPLAY_PLAYER:
                Log.d(LOG_TAG, "Show EPG for replay playback.");

                Broadcast broadcast = playbackManager.getReplayBroadcast();
                if (broadcast != null) {
                    showEpg(broadcast.getChannelId(), broadcast.getStart(), full);
                } else {
                    showEpg(playbackManager.getCurrentChannelId(), 0, full);
                }
                break;
            default:
                break;
        }
    }
    /**
     * Open the epg page for the default playback channel
     *
     * @param full if the information should be displayed as full or not
     */
    public void showEpgWithOverlay(boolean full) {
        showEpgForPlayback(null, full);
    }

    /**
     * Open the epg (mini epg) for a specific channel.
     *
     * @param channelId The channel to show the epg for
     */
    private void showEpgForChannel(String channelId) {
        showEpg(channelId, 0, false);
    }

    /**
     * Open the Mini EPG overlay.
     *
     * @param channelId     ID of the channel to display.
     * @param startTime     Time of the broadcast to display.
     * @param shouldShowFullScreen Show the expanded program guide.
     */
    private void showEpg(String channelId, long startTime, boolean shouldShowFullScreen) {
        // Don't execute after the activity state was saved.
        if (activity.isStateSaved()) {
            return;
        }

        // In kids mode the guide never opens; the home menu is selected instead.
        if (Components.get(FeatureControl.class).isKidsMode()) {
            showHome();
            return;
        }

        FragmentManager.BackStackEntry topBackStackEntry = getTopBackStackEntry();
        if (topBackStackEntry != null
                && BaseFragment.getCanonicalClassName(MiniEpgFragment.class).equals(topBackStackEntry.getName())) {
            Log.d(LOG_TAG, "Epg is already on the top of the backstack. Showing content overlay.");
            ((MiniEpgFragment) getCurrentFragment()).setExpandProgramGuide(shouldShowFullScreen);
            showContentOverlayWithFade();
            return;
        }

        // Pop player controls fragment from the back stack.
        resetBackStack();

        // Only one broadcast lookup is kept. A new showEpg() call disposes the pending one, so a
        // quick run of requests opens the guide for the last channel asked for. A failed lookup is
        // only logged and no guide opens.
        RxSchedulers.disposeQuietly(tuneDisposable);
        tuneDisposable = tvHandler.getCurrentBroadcast(channelId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterNext(broadcast -> disposeTuneSubscription(broadcast))
                .subscribe(broadcast -> showEpgForBroadcast(channelId, startTime, shouldShowFullScreen, broadcast), ContentNavigator::logLivePlayerError);
    }

    /**
     * This receives each broadcast from the lookup once it was handled, ignores the value and releases tuneDisposable.
     */
    private void disposeTuneSubscription(Broadcast broadcast) throws Throwable {
        RxSchedulers.disposeQuietly(tuneDisposable);
    }

    private static void logLivePlayerError(Throwable throwable) {
        Log.e(LOG_TAG, "Failed to retrieve Live player data", throwable);
    }

    /**
     * Open the epg for the last played channel from the settings.
     */
    public void restoreLastChannel() {
        if (!playbackManager.isInitialized()) {
            return;
        }
        // Null is the default when nothing was stored, and it is passed on unchanged as the
        // channel id.
        String channelId = SettingKey.lastPlayedTvChannel.getStringValue(activity.getApplicationContext(), null);
        showEpgForChannel(channelId);
    }

    public void showAccountScreen(CompletionCallback callback) {
        if (activity.isStateSaved()) {
            return;
        }

        showDialogInStack(fragmentFactory.createAccountScreen(callback));
    }

    public void showDiscoverScreen(CompletionCallback callback) {
        if (activity.isStateSaved()) {
            return;
        }

        showDialogInStack(fragmentFactory.createDiscoverScreen(callback));
    }

    public void showFavoritesScreen(CompletionCallback callback) {
        if (activity.isStateSaved()) {
            return;
        }

        showDialogInStack(fragmentFactory.createFavoritesScreen(callback));
    }

    public void showAlertScreen() {
        showDialogInStack(RecordingsStorageFragment.newInstance());
    }

    public void showSettingsScreen() {
        showDialogInStack(PinSettingsFragment.newInstance());
    }

    public void showAbout() {
        if (activity.isStateSaved()) {
            return;
        }

        showDialogInStack(fragmentFactory.createAboutScreen());
    }

    public void showSystemDialog() {
        if (activity.isStateSaved()) {
            return;
        }

        showDialogInStack(fragmentFactory.createSystemDialog());
    }

    public void showProfileScreen() {
        if (activity.isStateSaved()) {
            return;
        }

        // The overlay is shown before the startup check, so it becomes visible even when a startup
        // fragment stops the profile screen from opening.
        if (!isContentOverlayVisible()) {
            showContentOverlay();
        }

        BaseFragment baseFragment = getCurrentFragment();
        if (baseFragment instanceof StartupBaseFragment) {
            return;
        }

        showFragment(fragmentFactory.createProfileScreen());
    }

    public void showDevMenu() {
        if (activity.isStateSaved()) {
            return;
        }

        // Show the developer menu only when the dev mode setting is enabled.
        if (!SettingKey.devMode.getBooleanValue(activity, false)) {
            return;
        }

        showFragment(fragmentFactory.createDevMenuFragment());
    }

    public void showSettingsMain() {
        showDialogInStack(SystemInformationFragment.newInstance());
    }

    public void showCustomScreen(List<FtiCustomScreenContent> contentCustomScreen, CompletionCallback callback) {
        if (activity.isStateSaved()) {
            return;
        }

        showDialogInStack(fragmentFactory.createCustomScreen(contentCustomScreen, callback));
    }

    public void showWelcomeScreen(CompletionCallback callback) {
        if (activity.isStateSaved()) {
            return;
        }

        showDialogInStack(fragmentFactory.createWelcomeScreen(callback));
    }

    public void showLanguageDialog(List<IsoLanguage> languages, LanguageCallback callback) {
        if (activity.isStateSaved()) {
            return;
        }

        showDialogInStack(fragmentFactory.createLanguageDialog(languages, callback));
    }

    public void showChangePinScreen() {
        showDialogInStack((new ChangePinDialog.Creator()).
                title(uiUtils.translate("CHANGE_SYSTEM_PIN_SCREEN_TITLE")).
                reenterTitle(uiUtils.translate("CHANGE_SYSTEM_PIN_SCREEN_CONFIRM_TITLE")).
                blockedTitle(uiUtils.translate("CHANGE_SYSTEM_PIN_SCREEN_RE_ENTER_TITLE")).
                body(uiUtils.translate("CHANGE_SYSTEM_PIN_SCREEN_BODY")).
                reenterBody(uiUtils.translate("CHANGE_SYSTEM_PIN_SCREEN_CONFIRM_BODY")).
                blockedBody(uiUtils.translate("CHANGE_SYSTEM_PIN_SCREEN_RE_ENTER_BODY")).
                reenterHint(uiUtils.translate("CHANGE_SYSTEM_PIN_SCREEN_HINT")).
                attemptsSetting(SettingKey.parentalPinAttemptsNumber).
                blockedUntilSetting(SettingKey.parentalPinFailedTimestamp).
                build());
    }

    public void showPvrScreen() {
        if (activity.isStateSaved()) {
            return;
        }
        showFragment(ManageRecordingsFragment.Companion.newInstance());
    }

    public void showPvrSelection(String title, List<PvrState> values, ItemCallback callback) {
        if (activity.isStateSaved()) {
            return;
        }
        showDialogInStack(ManageRecordingsOptionsFragment.Companion.newInstance(title, values, callback));
    }

    public void showNewSettings() {
        showDialogInStack(new PromotionsFragment());
    }

    public void showSettingsWindow() {
        showDialogInStack(PrivacyPolicySettingsFragment.newInstance());
    }

    public void showPinScreen(PinDialog.PinCallback callback) {
        // The entered PIN is forwarded unchanged, with no parental control change.
        showPinEntry(pin -> notifyPinEntered(callback, pin));
    }

    public void pauseNavigation() {
        // Navigation is blocked and the overlay fades out. hideOverlayAndClear() unblocks
        // navigation and fades the overlay back in.
        blockNavigation();
        hideContentOverlayWithFadeOut();
    }

    /**
     * Open a modular page in the content container.
     */
    public void selectMenu(BaseModularPageMenuFragment.SelectedMenu menu) {
        if (activity.isStateSaved() || !playbackManager.isInitialized()) {
            return;
        }

        // Pop the single content fragment, if any.
        popIfSingleContent();

        // Add the home fragment to the backstack
        showFragment(HomeFragment.newInstanceWithMenu(menu));


        dismissDialogsNonBlocking();
    }

    /**
     * Dismiss only the dismissible dialogs.
     */
    public void dismissDialogsNonBlocking() {
        dismissDialogs(false);
    }

    /**
     * Does nothing by default.
     */
    public void showEpgPlaceholder() {}

    /**
     * Called by a player fragment once its content is bound. Does nothing by default.
     */
    public void onPlayerContentBound() {}

    /**
     * Called by a player fragment when it stops. Does nothing by default.
     */
    public void onPlayerStopped() {}

    /**
     * Display the audio language settings fragment.
     */
    public void showChannelSettings() {
        showDialogInStack(new AudioLanguageSettingsFragment());
    }

    public void showChannelListWithSelect(List<TvChannelList> channelLists, String selectedListId, @Nullable ManageAllChannelListsSettingsFragment.ChannelListCallback listener) {
        showDialogInStack(ManageAllChannelListsSettingsFragment.create(channelLists, selectedListId, listener));
    }

    public void showChannelList() {
        showDialogInStack(ChannelListsSettingsFragment.newInstance());
    }

    public void showDeviceSettings() {
        showDialogInStack(LanguageSettingsFragment.newInstance());
    }

    public void showSettingsTab() {
        showDialogInStack(PrivacyPolicyFragment.newInstance());
    }

    public void showAudioDialog() {
        // Nothing opens while a non-player fragment is visible in the overlay, or when there are
        // neither audio nor subtitle tracks. With no subtitle track selected the dialog starts on
        // SCREEN_SUBTITLE_OFF; with no audio track selected it receives null. Because
        // showDialogFragment() is used, all stacked dialogs are removed first.
        if (!(getCurrentFragment() instanceof PlayerControlsFragment) && isContentOverlayVisible()) {
            return;
        }
        ArrayList<TvTrackInfo> audioTracks = playbackManager.getAudioTracks(1);
        ArrayList<TvTrackInfo> subtitleTracks = playbackManager.getSubtitleTracks(1);
        if (subtitleTracks.isEmpty() && audioTracks.isEmpty()) {
            return;
        }
        PlaybackDetails playbackDetail = playbackManager.getPlaybackDetails();
        TvTrackInfo selectedSubtitleTrack = playbackDetail.getSubtitleTrack();
        TvTrackInfo selectedAudioTrack = playbackDetail.getAudioTrack();
        PlayerSettingsDialogFragment fragment = PlayerSettingsDialogFragment.newInstance(null, subtitleTracks, audioTracks,
                selectedSubtitleTrack != null ? selectedSubtitleTrack.getId() : "SCREEN_SUBTITLE_OFF",
                selectedAudioTrack != null ? selectedAudioTrack.getId() : null);
        showDialogFragment(fragment);
    }

    public void showAudioDialog(String itemId) {
        // The same checks and defaults apply here, with itemId passed through to the dialog.
        if (!(getCurrentFragment() instanceof PlayerControlsFragment) && isContentOverlayVisible()) {
            return;
        }
        ArrayList<TvTrackInfo> audioTracks = playbackManager.getAudioTracks(1);
        ArrayList<TvTrackInfo> subtitleTracks = playbackManager.getSubtitleTracks(1);
        if (subtitleTracks.isEmpty() && audioTracks.isEmpty()) {
            return;
        }
        PlaybackDetails playbackDetail = playbackManager.getPlaybackDetails();
        TvTrackInfo selectedSubtitleTrack = playbackDetail.getSubtitleTrack();
        TvTrackInfo selectedAudioTrack = playbackDetail.getAudioTrack();
        PlayerSettingsDialogFragment fragment = PlayerSettingsDialogFragment.newInstance(itemId, subtitleTracks, audioTracks,
                selectedSubtitleTrack != null ? selectedSubtitleTrack.getId() : "SCREEN_SUBTITLE_OFF",
                selectedAudioTrack != null ? selectedAudioTrack.getId() : null);
        showDialogFragment(fragment);
    }

    /**
     * Display the subtitles language fragment
     */
    public void showLanguageSettings() {
        showDialogInStack(new SubtitlesLanguageFragment());
    }

    public void showFeature(ConfirmCallback onConfirm) {
        if (activity.isStateSaved()) {
            return;
        }

        showDialogInStack(fragmentFactory.createFeatureDialog(onConfirm));
    }

    public void showHome() {
        selectMenu(BaseModularPageMenuFragment.SelectedMenu.HOME);
    }

    public void showVideoStore() {
        selectMenu(BaseModularPageMenuFragment.SelectedMenu.VIDEOSTORE);
    }

    /**
     * Opens a given VOD Folder Detail Page.
     *
     * @param folderId Id of the folder io open.
     */
    public void showVodCategory(String folderId) {
        if (activity.isStateSaved()) {
            return;
        }
        showFragment(VodFolderDetailsFragment.Companion.newInstance(folderId));
    }

    public void showVodDetailPage(FragmentStartEntryPoint fragmentStartEntryPoint, @Nullable VodItem vodItem) {
        if (activity.isStateSaved()) {
            return;
        }

        if (vodItem == null) {
            Log.w(LOG_TAG, "Cannot open detail page without valid movie.");
            return;
        }

        MovieDetailsFragment movieDetailsFragment = MovieDetailsFragment.Companion.newInstance(fragmentStartEntryPoint, vodItem);
        showFragment(movieDetailsFragment);
    }

    /**
     * Opens a given Series Page with an attached Episode.
     *
     * @param seriesId Id of the series/vod.
     * @param episode  VodItem of the episode.
     */
    public void showVodDetail(String seriesId, VodItem episode) {
        if (activity.isStateSaved()) {
            return;
        }

        if (TextUtils.isEmpty(seriesId)) {
            Log.w(LOG_TAG, "Cannot open detail page without valid seriesId: " + seriesId);
            return;
        }

        showFragment(SeriesDetailsFragment2.newInstanceWithEpisode(seriesId, episode));
    }

    /**
     * Opens a given Series Detail Page.
     */
    public void showSeriesDetail(String seriesId) {
        if (activity.isStateSaved()) {
            return;
        }

        if (TextUtils.isEmpty(seriesId)) {
            Log.w(LOG_TAG, "Cannot open detail page without valid seriesId: " + seriesId);
            return;
        }

        showFragment(SeriesDetailsFragment2.newInstance(seriesId));
    }

    public void showPinEntryWithCallback(boolean showBackgroundImage, final PinDialog.PinCallback pinCallback,
                                         Function0<Unit> onCloseAction) {

        // All PIN dialogs share parentalPinAttemptsNumber and parentalPinFailedTimestamp, so
        // failed attempts and a block carry over from one PIN dialog to the next.
        DialogFragment dialog = new PinDialog.Builder<>()
                .showBackground(showBackgroundImage)
                .title(uiUtils.translate("SYSTEM_PIN_ENTRY_SCREEN_TITLE"))
                .reenterTitle(uiUtils.translate("SYSTEM_PIN_ENTRY_SCREEN_RE_ENTER_TITLE"))
                .blockedTitle(uiUtils.translate("SYSTEM_PIN_ENTRY_SCREEN_BLOCKED_TITLE"))
                .body(uiUtils.translate("SYSTEM_PIN_ENTRY_SCREEN_BODY"))
                .reenterBody(uiUtils.translate("SYSTEM_PIN_ENTRY_SCREEN_RE_ENTER_BODY"))
                .blockedBody(uiUtils.translate("SYSTEM_PIN_ENTRY_SCREEN_BLOCKED_BODY"))
                .reenterHint(uiUtils.translate("SYSTEM_PIN_ENTRY_SCREEN_RE_ENTER_HINT"))
                .blockedHint(uiUtils.translate("SYSTEM_PIN_ENTRY_SCREEN_BLOCKED_HINT"))
                .attemptsSetting(SettingKey.parentalPinAttemptsNumber)
                .blockedUntilSetting(SettingKey.parentalPinFailedTimestamp)
                .onPinSuccess(pinCallback)
                .onCloseAction(onCloseAction)
                .retryAfterBlock(true)
                .build();

        showDialogInStack(dialog);
    }

    public void showPinDialog(final PinDialog.PinCallback callback) {
        DialogFragment pinDialog = new PinDialog.Builder<>()
                .title(uiUtils.translate("SYSTEM_PIN_ENTRY_SCREEN_TITLE"))
                .reenterTitle(uiUtils.translate("SYSTEM_PIN_ENTRY_SCREEN_RE_ENTER_TITLE"))
                .blockedTitle(uiUtils.translate("SYSTEM_PIN_ENTRY_SCREEN_BLOCKED_TITLE"))
                .body(uiUtils.translate("SYSTEM_PIN_ENTRY_SCREEN_BODY"))
                .reenterBody(uiUtils.translate("SYSTEM_PIN_ENTRY_SCREEN_RE_ENTER_BODY"))
                .blockedBody(uiUtils.translate("SYSTEM_PIN_ENTRY_SCREEN_BLOCKED_BODY"))
                .reenterHint(uiUtils.translate("SYSTEM_PIN_ENTRY_SCREEN_RE_ENTER_HINT"))
                .blockedHint(uiUtils.translate("SYSTEM_PIN_ENTRY_SCREEN_BLOCKED_HINT"))
                .attemptsSetting(SettingKey.parentalPinAttemptsNumber)
                .blockedUntilSetting(SettingKey.parentalPinFailedTimestamp)
                .onPinSuccess(callback)
                .retryAfterBlock(true)
                .build();

        showDialogInStack(pinDialog);
    }

    public void showTargetDialog(final BaseFragment target, final long targetId) {
        final BaseDialogFragment dialog = fragmentFactory.createTargetDialog(targetId);
        dialog.setTargetFragment(target, DIALOG_REQUEST_CODE);
        showDialogInStack(dialog);
    }

    /**
     * Display a list dialog with the provided items.
     *
     * @param items - list of values to be shown on dialog
     * @param dialogSelectionCallback  -  item listener callback
     */
    public void showListDialog(List<Community> items, SelectionCallback dialogSelectionCallback) {
        if (activity.isStateSaved()) {
            return;
        }

        showDialogInStack(fragmentFactory.createListDialog(items, dialogSelectionCallback));
    }

    /**
     *
     * @param channelListId - id used to identify channel list
     * @param listener  - listener for user select on the dialog
     * @param listenerOnClose - callback called on closing the dialog event
     */
    public void showChannelSetting(String channelListId, ChannelListsPaneSettingsFragment.ChannelListsListener listener, Function0<Unit> listenerOnClose) {
        showDialogInStack(ManageChannelListFragment.newInstance(channelListId, listener, listenerOnClose));
    }

    /**
     * @param channelListId - id used to identify channel list
     * @param channelListName - name of channel list
     * @param listener  - listener for user select on the dialog
     */
    public void showChannelSettingFor(String channelListId, String channelListName, ChannelListsPaneSettingsFragment.ChannelListsListener listener) {
        showDialogInStack(EditChannelListFragment.create(channelListId, channelListName, listener));
    }


    public void showChannelSettingsItem(ChannelListsPaneSettingsFragment.ChannelListsListener listener) {
        showDialogInStack(CreateChannelListNameSettingsFragment.newInstance(listener));
    }

    /**
     * @param channelListId - id used to identify channel list
     * @param listener - listener for user select on the dialog
     */
    public void showChannelDialog(String channelListId, ChannelItemListener listener) {
        showDialogInStack(RenameChannelLineupFragment.newInstance(channelListId, listener));
    }

    public void showAdultScreen() {
        if (activity.isStateSaved()) {
            return;
        }

        showDialogInStack(fragmentFactory.createAdultScreen());
    }

    /**
     * Display the main settings screen (the factory names it the login dialog).
     */
    public void showLoginDialog() {
        showDialogFragment(fragmentFactory.createLoginDialog());
    }

    public void showOnboardingScreen(CompletionCallback callback) {
        if (activity.isStateSaved()) {
            return;
        }

        showDialogInStack(fragmentFactory.createOnboardingScreen(callback));
    }

    /**
     * Show the sign in screen of on-boarding process.
     */
    public void showSignInScreen(CompletionCallback callback) {
        if (activity.isStateSaved()) {
            return;
        }

        showDialogInStack(fragmentFactory.createSignInScreen(callback));
    }

    /**
     * Display a recording in the detail screen.
     *
     * @param recordingId ID of the recording to open inside the detail page.
     */
    public void showRecordingDetailPage(@Nullable String recordingId, FragmentStartEntryPoint fragmentStartEntryPoint) {
        if (activity.isStateSaved()) {
            return;
        }

        if (TextUtils.isEmpty(recordingId)) {
            Log.w(LOG_TAG, "Cannot open detail page without valid recording.");
            return;
        }

        NetworkRecordingDetailsFragment detailsFragment = NetworkRecordingDetailsFragment.Factory.createWithId(recordingId, fragmentStartEntryPoint);
        showFragment(detailsFragment);
    }

    /**
     * Display a recording in the detail screen.
     *
     * @param recording Recording to open inside the detail page.
     * @param fragmentStartEntryPoint  start point value to open the fragment
     */
    public void showRecordingDetailWithEntry(@Nullable Recording recording, FragmentStartEntryPoint fragmentStartEntryPoint) {
        if (activity.isStateSaved()) {
            return;
        }
        if (recording == null) {
            Log.w(LOG_TAG, "Cannot open detail page without valid recording.");
            return;
        }
        // A recording without a broadcast id does not open a detail page.
        if (TextUtils.isEmpty(recording.getEventId())) {
            Log.w(LOG_TAG, "Cannot open detail page without valid recording.");
            return;
        }

        NetworkRecordingDetailsFragment detailsFragment = NetworkRecordingDetailsFragment.Factory.createWithRecording(recording, fragmentStartEntryPoint);
        showFragment(detailsFragment);
    }

    /**
     * Open a new detail page with an broadcast inside.
     *
     * @param source      Source of the broadcast request.
     * @param broadcastId ID of the broadcast to open inside the detail page.
     */
    public void showDetailForBroadcastId(FragmentStartEntryPoint source, String broadcastId) {
        if (activity.isStateSaved()) {
            return;
        }

        if (TextUtils.isEmpty(broadcastId)) {
            Log.w(LOG_TAG, "Cannot open detail page without valid broadcast.");
            return;
        }

        BroadcastDetailsFragment detailsFragment = BroadcastDetailsFragment.Companion.newInstanceFromId(source, broadcastId);
        showFragment(detailsFragment);
    }

    /**
     * Open a new detail page with an broadcast inside.
     *
     * @param source    Source of the broadcast request.
     * @param broadcast Broadcast to open inside the detail page.
     */
    public void showDetailForBroadcast(@Nullable FragmentStartEntryPoint source, @Nullable Broadcast broadcast) {
        // Null is checked before the state, so a null broadcast is logged even after a state save.
        // Dummy broadcasts never open a detail page.
        if (broadcast == null) {
            Log.w(LOG_TAG, "Cannot open detail page without valid broadcast.");
            return;
        }
        if (activity.isStateSaved()) {
            return;
        }

        if (broadcast instanceof DummyBroadcast) {
            Log.w(LOG_TAG, "Cannot open details for a missing or dummy broadcast");
            return;
        }

        BroadcastDetailsFragment detailsFragment = BroadcastDetailsFragment.Companion.newInstanceFromBroadcast(source, broadcast);

        showFragment(detailsFragment);
    }

    public void fetchPackageName(String channelId) {
        RxSchedulers.disposeQuietly(packageNameDisposable);

        // A newer lookup replaces a pending one. The resolved package is opened only if the
        // playback manager is initialized when the result arrives.
        packageNameDisposable = tvHandler.getChannelTitle(channelId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(packageName -> onPackageResolved(channelId, packageName), ContentNavigator::logError);
    }
    /**
     * Display a series in the detail screen.
     *
     * @param seriesId Series id to open inside the detail page.
     */
    public void showSeriesDetailPage(FragmentStartEntryPoint source, String seriesId) {
        if (activity.isStateSaved()) {
            return;
        }

        if (TextUtils.isEmpty(seriesId)) {
            Log.w(LOG_TAG, "Cannot open detail page without valid seriesId: " + seriesId);
            return;
        }

        SeriesDetailsFragment3 detailsFragment = SeriesDetailsFragment3.newInstance(source, seriesId);
        showFragment(detailsFragment);
    }
    /**
     * Display a series in the detail screen.
     *
     * @param seriesId Series id to open inside the detail page.
     * @param episode the episode
     */
    public void showSeriesDetailWithItem(FragmentStartEntryPoint source, String seriesId, VodItem episode) {
        if (activity.isStateSaved()) {
            return;
        }

        if (TextUtils.isEmpty(seriesId)) {
            Log.w(LOG_TAG, "Cannot open detail page without valid seriesId: " + seriesId);
            return;
        }

        SeriesDetailsFragment3 detailsFragment = SeriesDetailsFragment3.newInstanceForEpisode(source, seriesId, episode);
        showFragment(detailsFragment);
    }

    /**
     * Opens the dynamic page of the now on tv dynamic section.
     */
    public void showNowOnTv() {
        if (activity.isStateSaved()) {
            return;
        }
        showFragment(NowOnTvDynamicPageFragment.Companion.create());
    }

    public void showHomeSection(String url) {
        if (activity.isStateSaved()) {
            return;
        }
        showFragment(HomeWebFragment.newInstance(url));
    }

    // Notification methods

    /**
     * Method to display Notification which contains only a title
     *
     * @param notificationTitle Translation key of the notification title
     */
    public void showNotification(String notificationTitle) {
        Notification fragment = new NotificationModel.Builder()
                .setTitle(uiUtils.translate(notificationTitle))
                .show();
        showNotificationModel(fragment);
    }

    /**
     * Show trick-play blocked notification.
     */
    public void showTrickplayBlocked() {
        Notification fragment = new NotificationModel.Builder()
                .setTitle(uiUtils.translate("NOTIFICATION_TRICKPLAY_BLOCKED")).show();

        Notification currentFragment = getNotificationFragment();
        // A new notification replaces the current one only if its model duration is at least as
        // long. A shorter one is dropped, not queued.
        if (currentFragment == null || fragment.getModelDuration() >= currentFragment.getModelDuration()) {
            FragmentTransaction newNotification = activity.getSupportFragmentManager().beginTransaction();
            newNotification.setCustomAnimations(R.anim.notification_enter, R.anim.notification_exit);
            newNotification.replace(R.id.notification_container, fragment);
            newNotification.commitAllowingStateLoss();
        }
    }

    /**
     * Show the parental control settings page.
     */
    public void showSettingsPage() {
        showDialogInStack(ParentalControlFragment.newInstance());
    }

    public void showPinChangeScreen(PinDialog.PinCallback callback) {
        // Unlike showPinScreen(), a correct PIN here first calls disable() on the parental control
        // helper.
        showPinEntry((pin) -> onPinReentered(callback, pin));
    }

    public void showPinChangeScreen(boolean showBackgroundImage, PinDialog.PinCallback callback, Function0<Unit> onCloseAction) {
        showPinEntryWithCallback(showBackgroundImage, (pin) -> onPinCreated(callback, pin), onCloseAction);
    }

    public void showMainSettingsItem(MainSettingsItem.MainItemType type) {
        showDialogFragment(MainSettingsFragment.newInstance(type));
    }

    /**
     * Button 0 deletes the series recordings and button 1 cancels them. Both go through
     * recordingActionDisposable.
     */
    public void confirmSeriesRecording(String seriesId) {
        DialogFragment confirmDialog = new AlertDialogModel.Builder()
                .setTitle(uiUtils.translate("MANAGE_SERIES_RECORDING_CONFIRMATION_ALERT_TITLE"))
                .setDescription(uiUtils.translate("MANAGE_SERIES_RECORDING_CONFIRMATION_ALERT_BODY"))
                .addButtonWithListener(0, uiUtils.translate("DELETE_ALL_SERIES_RECORDING"),
                        dialog -> deleteSeriesRecording(seriesId, dialog))
                .addButtonWithListener(1, uiUtils.translate("CANCEL_ALL_SERIES_RECORDING"),
                        dialog -> cancelSeriesRecording(seriesId, dialog))
                .setCancelable(true)
                .createDialog();

        showDialogInStack(confirmDialog);
    }

    private Unit cancelSeriesRecording(String seriesId, BaseDialog alertDialog) {
        // recordingActionDisposable is shared by the series cancel and delete, single cancel, stop
        // and single delete actions. While any of them is pending, a press on any of these buttons
        // does nothing.
        if (isRecordingDisposed()) {
            recordingActionDisposable = pvrHandler.cancelSeriesRecording(seriesId)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(() -> onSeriesRecordingCanceled(), error -> onSeriesCancelError(error));
        }
        return Unit.INSTANCE;
    }

    private Unit deleteSeriesRecording(String seriesId, BaseDialog alertDialog) {
        if (isRecordingDisposed()) {
            recordingActionDisposable = pvrHandler.deleteSeriesRecording(seriesId)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(() -> onSeriesRecordingDeleted(), error -> onSeriesDeleteError(error));
        }
        return Unit.INSTANCE;
    }

    private void onSeriesRecordingDeleted() throws Throwable {
        showNotification("NOTIFICATION_SERIES_RECORDING_DELETED");
        // The top dialog is looked up when the result arrives, so the dialog dismissed is
        // whichever one is topmost at that moment.
        DialogFragment confirmDialog = getTopDialog();
        if (confirmDialog != null) {
            confirmDialog.dismiss();
        }

        // Pop fragment if needed
        popBackStackIfActive();
    }

    private void onSeriesRecordingCanceled() throws Throwable {
        showNotification("NOTIFICATION_SERIES_RECORDING_CANCELED");
        DialogFragment confirmDialog = getTopDialog();
        if (confirmDialog != null) {
            confirmDialog.dismiss();
        }

        // Pop fragment if needed
        popBackStackIfActive();
    }

    private void onSeriesDeleteError(Throwable throwable) throws Throwable {
        DialogFragment confirmDialog = getTopDialog();
        if (confirmDialog != null) {
            confirmDialog.dismiss();
        }
        Log.e(LOG_TAG, "Recording series couldn't be deleted: " + throwable.getLocalizedMessage());
    }

    private void onSeriesCancelError(Throwable throwable) throws Throwable {
        DialogFragment confirmDialog = getTopDialog();
        if (confirmDialog != null) {
            confirmDialog.dismiss();
        }
        Log.e(LOG_TAG, "Recording series couldn't be canceled: " + throwable.getLocalizedMessage());
    }

    private boolean isSeriesDisposed() {
        return seriesDisposable == null || seriesDisposable.isDisposed();
    }

    private boolean isRecordingDisposed() {
        return recordingActionDisposable == null || recordingActionDisposable.isDisposed();
    }

    public void showRemoveDeviceDialog(String deviceId, String title, ActionCallback callback) {
        DialogFragment confirmDialog = new AlertDialogModel.Builder()
                .setTitle(title)
                .setDescription(uiUtils.translate("SCREEN_ALERT_REMOVE_DEVICE_CONFIRMATION_DESCRIPTION"))
                .addButtonWithListener(0, uiUtils.translate("REMOVE_BUTTON"),
                        dialog -> removeDevice(deviceId, callback, dialog))
                .addButtonWithListener(1, uiUtils.translate("CANCEL_BUTTON"),
                        dialog -> dismissDialogOnRemoveCancel(dialog))
                .setCancelable(true)
                .createDialog();

        showDialogInStack(confirmDialog);
    }

    private Unit removeDevice(String deviceId, ActionCallback callback, BaseDialog alertDialog) {
        // A removal that is still pending is disposed and replaced. The confirmation is dismissed
        // right away, before any result. Success calls the callback, and failure is only logged.
        RxSchedulers.disposeQuietly(recordingDisposable);
        recordingDisposable = deviceRepository.removeDevice(deviceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onAction, error -> logError(error));
        DialogFragment confirmDialog = getTopDialog();
        if (confirmDialog != null) {
            confirmDialog.dismiss();
        }
        return Unit.INSTANCE;
    }

    private Unit dismissDialogOnRemoveCancel(BaseDialog dialog) {
        DialogFragment confirmDialog = getTopDialog();
        if (confirmDialog != null) {
            confirmDialog.dismiss();
        }
        return Unit.INSTANCE;
    }

    public void showCannotRemoveDeviceDialog(String message) {
        DialogFragment alertDialog = new AlertDialogModel.Builder()
                .setTitle(uiUtils.translate("SCREEN_ALERT_CANNOT_REMOVE_DEVICE_TITLE"))
                .setDescription(message)
                .addButtonWithListener(0, uiUtils.translate("OK_BUTTON"),
                        dialog -> dismissDialogOnClick(dialog))
                .setCancelable(true)
                .createDialog();

        showDialogInStack(alertDialog);
    }

    private Unit dismissDialogOnClick(BaseDialog dialog) {
        DialogFragment confirmDialog = getTopDialog();
        if (confirmDialog != null) {
            confirmDialog.dismiss();
        }
        return Unit.INSTANCE;
    }


    /**
     * Button 0 records only the requested item. Button 1 records the whole series by the request's
     * series id.
     */
    public void confirmRecording(PlaybackRequest request, @Nullable RecordingCallback callback) {
        showDialogInStack(new AlertDialogModel.Builder()
                .setTitle(uiUtils.translate("CREATE_RECORDING_CONFIRMATION_ALERT_TITLE"))
                .setDescription(uiUtils.translate("CREATE_RECORDING_CONFIRMATION_ALERT_BODY"))
                .addButtonWithListener(0, uiUtils.translate("CREATE_ONLY_CURRENT_RECORDING"),
                        alertDialog -> createRecording(request, alertDialog))
                .addButtonWithListener(1, uiUtils.translate("CREATE_ALL_SERIES_RECORDING"),
                        alertDialog -> createSeriesRecording(callback , request, alertDialog))
                .setCancelable(true)
                .createDialog());
    }

    /**
     * As above, telling the callback which of the two the user chose before the recording is created.
     */
    public void confirmRecording(PlaybackRequest request, RecordingTypeCallback callback) {
        showDialogInStack(new AlertDialogModel.Builder()
                .setTitle(uiUtils.translate("CREATE_RECORDING_CONFIRMATION_ALERT_TITLE"))
                .setDescription(uiUtils.translate("CREATE_RECORDING_CONFIRMATION_ALERT_BODY"))
                .addButtonWithListener(0, uiUtils.translate("CREATE_ONLY_CURRENT_RECORDING"), alertDialog -> {
                    callback.onSingleRecordingSelected();
                    return createRecording(request, alertDialog);
                })
                .addButtonWithListener(1, uiUtils.translate("CREATE_ALL_SERIES_RECORDING"), alertDialog -> {
                    callback.onSeriesRecordingSelected();
                    return createSeriesRecording(null, request, alertDialog);
                })
                .setCancelable(true)
                .createDialog());
    }

    private Unit createRecording(PlaybackRequest request, BaseDialog alertDialog) {
        // createRecording() and createSeriesRecording() share seriesDisposable, so only one create
        // request runs at a time. A press while one is pending is ignored.
        if (isSeriesDisposed()) {
            seriesDisposable = pvrHandler.createRecording(request)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe((recordingId) -> onRecordingStarted(recordingId), (error) -> onRecordingStorageError(error));
        }
        return Unit.INSTANCE;
    }

    private Unit createSeriesRecording(RecordingCallback callback, PlaybackRequest request, BaseDialog alertDialog) {
        // onStart() is called before the pending check, so it also fires when the press is
        // ignored.
        if (callback != null) {
            callback.onStart();
        }
        if (isSeriesDisposed()) {
            seriesDisposable = pvrHandler.getRecordingIds(request.getEventId())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe((list) -> onRecordingsStarted(list), (error) -> onSeriesCreateError(callback, error));
        }
        return Unit.INSTANCE;
    }

    /**
     * Started recording callback
     */
    private void onRecordingStarted(String recordingId) throws Throwable {
        showNotification("NOTIFICATION_RECORDING_STARTED");
        DialogFragment confirmDialog = getTopDialog();
        if (confirmDialog != null) {
            confirmDialog.dismiss();
        }
    }

    /**
     * Started recordings callback
     */
    private void onRecordingsStarted(List list) throws Throwable {
        showNotification("NOTIFICATION_RECORDING_STARTED");
        DialogFragment confirmDialog = getTopDialog();
        if (confirmDialog != null) {
            confirmDialog.dismiss();
        }
    }

    /**
     * Series recording start error.
     */
    private void onSeriesCreateError(RecordingCallback callback, Throwable throwable) throws Throwable {
        DialogFragment confirmDialog = getTopDialog();
        if (confirmDialog != null) {
            confirmDialog.dismiss();
        }

        if (callback != null) {
            callback.onSuccess();
        }

        // Check insufficient storage error
        if (throwable instanceof RecordingInsufficientStorageException) {
            showStorageError();
        }

        Log.e(LOG_TAG, "Recording series couldn't be canceled: " + throwable.getLocalizedMessage());
    }

    /**
     * Recording start error.
     */
    private void onRecordingStorageError(Throwable throwable) throws Throwable {
        // Any failure dismisses the top dialog. Only RecordingInsufficientStorageException also
        // stacks the storage dialog; other failures are only logged.
        DialogFragment confirmDialog = getTopDialog();
        if (confirmDialog != null) {
            confirmDialog.dismiss();
        }

        // Check insufficient storage error
        if (throwable instanceof RecordingInsufficientStorageException) {
            showStorageError();
        }

        Log.e(LOG_TAG, "Recording series couldn't be deleted: " + throwable.getLocalizedMessage());
    }

    /**
     * Show storage error dialog.
     */
    public void showStorageError() {
        DialogFragment dialog = new ActionBarDialog.Builder()
                .setTitle(uiUtils.translate("ERR_RECORDING_OUT_OF_STORAGE_TITLE"))
                .setDescription(uiUtils.translate("ERR_RECORDING_OUT_OF_STORAGE_DESCRIPTION"))
                .setDismissOnBtnClick(true)
                .setBlockKeys(true)
                .setCancelable(true)
                .addButton(0, uiUtils.translate("OK_BUTTON"))
                .build();

        showDialogInStack(dialog);
    }

    /**
     * Display a given notification, if there is no current notification
     * or the new one lasts at least as long as the current one.
     *
     * @param fragment the notification fragment
     */
    public void showNotificationModel(Notification fragment) {
        Notification currentFragment = getNotificationFragment();
        // Same rule: equal or longer duration replaces the current notification, and a shorter one
        // is dropped.
        if (currentFragment == null || fragment.getModelDuration() >= currentFragment.getModelDuration()) {
            FragmentTransaction newNotification = activity.getSupportFragmentManager().beginTransaction();
            newNotification.setCustomAnimations(R.anim.notification_enter, R.anim.notification_exit);
            newNotification.replace(R.id.notification_container, fragment);
            newNotification.commitAllowingStateLoss();
        }
    }

    public void showPinEntry(PinDialog.PinCallback onSuccess) {
        DialogFragment dialog = new PinDialog.Builder<>()
                .title(uiUtils.translate("SYSTEM_PIN_ENTRY_SCREEN_TITLE"))
                .reenterTitle(uiUtils.translate("SYSTEM_PIN_ENTRY_SCREEN_RE_ENTER_TITLE"))
                .blockedTitle(uiUtils.translate("SYSTEM_PIN_ENTRY_SCREEN_BLOCKED_TITLE"))
                .body(uiUtils.translate("SYSTEM_PIN_ENTRY_SCREEN_BODY"))
                .reenterBody(uiUtils.translate("SYSTEM_PIN_ENTRY_SCREEN_RE_ENTER_BODY"))
                .blockedBody(uiUtils.translate("SYSTEM_PIN_ENTRY_SCREEN_BLOCKED_BODY"))
                .reenterHint(uiUtils.translate("SYSTEM_PIN_ENTRY_SCREEN_RE_ENTER_HINT"))
                .blockedHint(uiUtils.translate("SYSTEM_PIN_ENTRY_SCREEN_BLOCKED_HINT"))
                .attemptsSetting(SettingKey.parentalPinAttemptsNumber)
                .blockedUntilSetting(SettingKey.parentalPinFailedTimestamp)
                .onPinSuccess(onSuccess)
                .retryAfterBlock(true)
                .build();

        showDialogInStack(dialog);
    }

    private static void notifyPinEntered(PinDialog.PinCallback pinCallback, String pin) {
        pinCallback.onPinEntered(pin);
    }

    public void cancelSingleFutureRecording(String recordingId, @Nullable final Completion completion) {
        DialogFragment confirmDialog = new AlertDialogModel.Builder()
                .setTitle(uiUtils.translate("SCREEN_ALERT_CANCEL_SINGLE_FUTURE_RECORDING_TITLE"))
                .setDescription(uiUtils.translate("SCREEN_ALERT_CANCEL_SINGLE_FUTURE_RECORDING_DESCRIPTION"))
                .addButtonWithListener(0, uiUtils.translate("BUTTON_YES"),
                        dialog -> cancelSingleFutureRecording(recordingId, completion, dialog))
                .addButtonWithListener(1, uiUtils.translate("BUTTON_NO"),
                        dialog -> dismissDialogOnNo(dialog))
                .setCancelable(true)
                .createDialog();

        showDialogInStack(confirmDialog);
    }

    private Unit cancelSingleFutureRecording(String recordingId, Completion completion, BaseDialog alertDialog) {
        // Completion is reported after both success and failure. A press ignored because another
        // action is pending reports nothing.
        if (isRecordingDisposed()) {
            recordingActionDisposable = pvrHandler.deleteRecording(recordingId)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(() -> onRecordingCancelled(completion), (error) -> onRecordingCancelError(completion, error));
        }
        return Unit.INSTANCE;
    }

    private void onRecordingCancelled(Completion completion) throws Throwable {
        showNotification("NOTIFICATION_RECORDING_CANCELLED");
        DialogFragment confirmDialog = getTopDialog();
        if (confirmDialog != null) {
            confirmDialog.dismiss();
        }

        if (completion != null) {
            completion.onComplete();
        }
    }

    private void onRecordingCancelError(Completion completion, Throwable throwable) throws Throwable {
        DialogFragment confirmDialog = getTopDialog();
        if (confirmDialog != null) {
            confirmDialog.dismiss();
        }

        if (completion != null) {
            completion.onComplete();
        }

        Log.e(LOG_TAG, "Recording couldn't be canceled: " + throwable.getLocalizedMessage());
    }

    private Unit dismissDialogOnNo(BaseDialog dialog) {
        DialogFragment confirmDialog = getTopDialog();
        if (confirmDialog != null) {
            confirmDialog.dismiss();
        }
        return Unit.INSTANCE;
    }

    public void showStopRecordingDialog(String recordingId, @Nullable final Completion completion) {
        DialogFragment confirmDialog = new AlertDialogModel.Builder()
                .setTitle(uiUtils.translate("SCREEN_ALERT_STOP_SINGLE_ONGOING_RECORDING_TITLE"))
                .setDescription(uiUtils.translate("SCREEN_ALERT_STOP_SINGLE_ONGOING_RECORDING_DESCRIPTION"))
                .addButtonWithListener(0, uiUtils.translate("BUTTON_YES"),
                        dialog -> stopSingleRecording(recordingId, completion, dialog))
                .addButtonWithListener(1, uiUtils.translate("BUTTON_NO"),
                        dialog -> dismissStopDialog(completion, dialog))
                .setCancelable(true)
                .createDialog();

        showDialogInStack(confirmDialog);
    }

    private Unit stopSingleRecording(String recordingId, Completion completion, BaseDialog alertDialog) {
        if (isRecordingDisposed()) {
            recordingActionDisposable = pvrHandler.deleteRecording(recordingId)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(() -> onRecordingStopped(completion), (error) -> onRecordingStopError(completion, error));
        }
        return Unit.INSTANCE;
    }

    private Unit dismissStopDialog(Completion completion, BaseDialog dialog) {
        DialogFragment confirmDialog = getTopDialog();
        if (confirmDialog != null) {
            confirmDialog.dismiss();
        }

        // Declining a stop also reports completion to the caller.
        if (completion != null) {
            completion.onComplete();
        }
        return Unit.INSTANCE;
    }

    private void onRecordingStopped(Completion completion) throws Throwable {
        showNotification("NOTIFICATION_RECORDING_STOPPED");
        DialogFragment confirmDialog = getTopDialog();
        if (confirmDialog != null) {
            confirmDialog.dismiss();
        }

        if (completion != null) {
            completion.onComplete();
        }
    }

    private void onRecordingStopError(Completion completion, Throwable throwable) throws Throwable {
        DialogFragment confirmDialog = getTopDialog();
        if (confirmDialog != null) {
            confirmDialog.dismiss();
        }

        if (completion != null) {
            completion.onComplete();
        }

        Log.e(LOG_TAG, "Recording couldn't be stopped: " + throwable.getLocalizedMessage());
    }

    public void showDeviceScreen(CompletionCallback callback) {
        if (activity.isStateSaved()) {
            return;
        }

        showDialogInStack(fragmentFactory.createDeviceScreen(callback));
    }

    public void confirmDeleteRecording(String recordingId, @Nullable final Completion completion) {
        DialogFragment confirmDialog = new AlertDialogModel.Builder()
                .setTitle(uiUtils.translate("SCREEN_ALERT_DELETE_SINGLE_RECORDING_TITLE"))
                .setDescription(uiUtils.translate("SCREEN_ALERT_DELETE_SINGLE_RECORDING_DESCRIPTION"))
                .addButtonWithListener(0, uiUtils.translate("BUTTON_YES"),
                        dialog -> deleteSingleRecording(recordingId, completion, dialog))
                .addButtonWithListener(1, uiUtils.translate("BUTTON_NO"),
                        dialog -> dismissDialogOnDeleteCancel(dialog))
                .setCancelable(true)
                .createDialog();

        showDialogInStack(confirmDialog);
    }

    private Unit dismissDialogOnDeleteCancel(BaseDialog dialog) {
        DialogFragment confirmDialog = getTopDialog();
        if (confirmDialog != null) {
            confirmDialog.dismiss();
        }
        return Unit.INSTANCE;
    }

    private Unit deleteSingleRecording(String recordingId, Completion completion, BaseDialog alertDialog) {
        if (isRecordingDisposed()) {
            recordingActionDisposable = pvrHandler.deleteRecording(recordingId)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(() -> onSingleRecordingDeleted(completion), (error) -> onSingleDeleteError(completion, error));
        }
        return Unit.INSTANCE;
    }

    private void onSingleRecordingDeleted(Completion completion) throws Throwable {
        showNotification("NOTIFICATION_SINGLE_RECORDING_DELETED");
        DialogFragment confirmDialog = getTopDialog();
        if (confirmDialog != null) {
            confirmDialog.dismiss();
        }

        if (completion != null) {
            completion.onComplete();
        }
    }

    private void onSingleDeleteError(Completion completion, Throwable throwable) throws Throwable {
        DialogFragment confirmDialog = getTopDialog();
        if (confirmDialog != null) {
            confirmDialog.dismiss();
        }

        if (completion != null) {
            completion.onComplete();
        }

        Log.e(LOG_TAG, "Recording couldn't be deleted: " + throwable.getLocalizedMessage());
    }

    public void showOnboardingStep(CompletionCallback callback) {
        if (activity.isStateSaved()) {
            return;
        }

        showDialogInStack(fragmentFactory.createOnboardingStep(callback));
    }

    public void showPvrDialog(DeleteRecordingsConfirmationModel model, Function0<Unit> callback) {
        if (activity.isStateSaved()) {
            return;
        }

        showDialogInStack(DeleteRecordingsConfirmationDialog.Companion.newInstance(model, callback));
    }

    public void unregisterBackStackListener() {
        backStackListener.unregister(activity.getSupportFragmentManager());
    }

    public void showNewDetailPageByPlayer() {
        if (!playbackManager.isInitialized()) {
            return;
        }

        Log.d(LOG_TAG, "showNewDetailPageByPlayer: Popping backstack");
        // popBackStackImmediate() runs for every player type once the manager is initialized, including the types
        // that then only log.
        getActivity().getSupportFragmentManager().popBackStackImmediate();

        PlayerController2.PlayerType playerType = playbackManager.getPlayerType();
        switch (playerType) {
            case RECORDING_PLAYER:
                showRecordingDetailWithEntry(playbackManager.getCurrentRecording(),
                        FragmentStartEntryPoint.RECORDING_PLAYER_FRAGMENT);
                break;
            case REPLAY_PLAYER:
                showDetailForBroadcast(FragmentStartEntryPoint.REPLAY_PLAYER_FRAGMENT,
                        playbackManager.getReplayBroadcast());
                break;
            default:
                Log.w(LOG_TAG, "showNewDetailPageByPlayer: PlayerType["+playerType+"] not handled");
        }
    }

    /**
     * Hide the progress of the player fragment, if it's displayed.
     */
    public void resetPlayerView() {
        PlayerFragment playerControlsFragment = getPlayerFragment();
        if (playerControlsFragment != null) {
            playerControlsFragment.scheduleHideProgress();
        }
    }

    public boolean isStartupActive() {
        return startupListener != null && !startupListener.isFinished();
    }

    public void showStartupScreen(@Nullable StartupBaseFragment.OnTickListener onTickListener) {
        if (activity.isStateSaved()) {
            return;
        }

        // Skip when the action startup fragment is currently visible.
        if (getCurrentFragment() instanceof ActionStartupFragment) {
            return;
        }

        showFragment(fragmentFactory.createStartupFragment(onTickListener));
    }

    /**
     * Opens the static page matching the given menu item.
     */
    public void onMenuItemClicked(MenuItem menuItem) {
        if (activity.isStateSaved()) {
            return;
        }

        // Menu ids are compared without regard to case. Unknown ids only log.
        if (BaseModularPageMenuFragment.SelectedMenu.EPG.menuId.equalsIgnoreCase(menuItem.getId())) {
            showEpgPlaceholder();
        } else if (BaseModularPageMenuFragment.SelectedMenu.NOW_ON_TV.menuId.equalsIgnoreCase(menuItem.getId())) {
            showNowOnTv();
        } else {
            Log.w(LOG_TAG, "Unhandled static page with ID[" + menuItem.getId() + "]");
        }
    }

    /**
     * Called when the package resolution is finished.
     * @param channelId ID of the app channel.
     * @param packageName Resolved package's name.
     */
    private void onPackageResolved(String channelId, String packageName) throws Throwable {
        Log.d(LOG_TAG, "Resolved packageName[" + packageName + "] for App channelId[" + channelId + "]");
        if (playbackManager.isInitialized()) {
            playbackManager.launchApplication(packageName);
        }
    }

    /**
     * Listener interface for content inside the content container.
     */
    public interface ContentListener {

        /**
         * Called when the content fragment was shown.
         *
         * @param fragment Fragment shown inside the content container.
         */
        default void onContentShown(BaseFragment fragment) {
            // Do nothing
        }

        /**
         * Called when the content fragment was no longer displayed.
         *
         * @param fragment Fragment hidden inside the content container.
         */
        default void onContentHidden(BaseFragment fragment) {
            // Do nothing
        }

        /**
         * Called when the selected fragment was changed.
         *
         * @param fragment Fragment currently inside the content container.
         */
        default void onContentSelected(BaseFragment fragment) {
            // Do nothing
        }
    }

    /**
     * Generic interface for completion.
     */
    public interface Completion {

        /**
         * Called when the action is completed.
         */
        void onComplete();
    }

    public interface ConfirmCallback {
        void onConfirm();
    }

    public interface ActionCallback {
        void onAction();
    }

    public interface ItemCallback {
        void onItemSelected(PvrState value);
    }

    public interface LanguageCallback {
        void onLanguageSelected(IsoLanguage language);

        void onDismiss();
    }

    public interface SelectionCallback {
        void onSelect(Community item);

        void onCancel();
    }

    public interface RecordingCallback {
        void onSuccess();

        void onStart();
    }

    public interface RecordingTypeCallback {
        void onSingleRecordingSelected();

        void onSeriesRecordingSelected();
    }

    private final class BackStackListener implements FragmentManager.OnBackStackChangedListener {
        private boolean registered;

        public BackStackListener() {}

        public void register(FragmentManager manager) {
            // The flag makes registration happen once. A second register() does not add the
            // listener again, and unregister() removes it only while it is registered.
            if (!registered) {
                manager.addOnBackStackChangedListener(this);
                registered = true;
            }
        }

        public void unregister(FragmentManager manager) {
            if (registered) {
                manager.removeOnBackStackChangedListener(this);
                registered = false;
            }
        }

        /**
         * The current fragment can be null once the container is empty. It is passed as it is to
         * the branding controller and to the listeners.
         */
        @Override
        public void onBackStackChanged() {
            // Current displayed fragment changed.
            BaseFragment currentFragment = getCurrentFragment();

            // Update current branding.
            brandingHelper.updatePlayerBackground(currentFragment);

            // Notify listeners about the new selected fragment
            notifyContentSelected(currentFragment);

            // Log current entry.
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            FragmentManager.BackStackEntry currentEntry = getTopBackStackEntry();
            Log.d(LOG_TAG, "onBackStackChanged: entryCount[" + fragmentManager.getBackStackEntryCount()
                    + "], currentEntry[" + (currentEntry != null ? currentEntry.getName() : null) + "]");
        }
    }

    /**
     * Notify listeners about shown content fragment.
     *
     * @param fragment which was shown.
     */
    private void notifyContentShown(BaseFragment fragment) {
        for (ContentListener contentListener : contentListeners) {
            contentListener.onContentShown(fragment);
        }
    }

    /**
     * Notify listeners about hidden content.
     *
     * @param fragment which was hidden .
     */
    private void notifyContentDeselected(BaseFragment fragment) {
        for (ContentListener contentListener : contentListeners) {
            contentListener.onContentHidden(fragment);
        }
    }

    /**
     * Notify listeners about selected fragment in the back stack.
     *
     * @param fragment which was selected.
     */
    private void notifyContentSelected(BaseFragment fragment) {
        for (ContentListener contentListener : contentListeners) {
            contentListener.onContentSelected(fragment);
        }
    }

    private void onPinReentered(PinDialog.PinCallback callback, String enteredPin) {
        // recordingHelper.disable() runs before the caller receives the PIN.
        recordingHelper.disable();
        callback.onPinEntered(enteredPin);
    }

    private void onPinCreated(PinDialog.PinCallback callback, String enteredPin) {
        recordingHelper.disable();
        callback.onPinEntered(enteredPin);
    }
}
