/*
 * Declares the navigation hooks that concrete fragments must implement for errors, messages,
 * startup, resume and navigation reset. It also opens two settings screens as stacked dialogs and
 * offers stopPlaybackThen for exiting the app. That method runs a playback transaction whose
 * commit and rollback paths both end by running the caller's callback and then exiting the app.
 * Subclasses share a startup controller obtained from the component registry.
 */
package tv.caldelio.threeready.ui.generic.navigation;

import android.util.Log;

import tv.caldelio.lib.di.Component;
import tv.caldelio.lib.di.Components;
import tv.caldelio.threeready.api.log.Error;
import tv.caldelio.threeready.player.PlayerController2;
import tv.caldelio.threeready.player.contract.FailureReason;
import tv.caldelio.threeready.player.model.PlaybackDetails;
import tv.caldelio.threeready.player.model.PlaybackTransaction;
import tv.caldelio.threeready.ui.generic.activity.MainActivity;
import tv.caldelio.threeready.ui.settings.fragment.AppearanceSettingsFragment;
import tv.caldelio.threeready.ui.settings.fragment.UiLanguagesPreferenceSettingsFragment;
import tv.caldelio.threeready.ui.startup.NetworkStartupController;
import tv.caldelio.threeready.ui.utils.AndroidUtils;

public abstract class BaseNavigationFragment extends ContentNavigator implements Component {

    /**
     * Looked up once when the fragment is constructed and shared with subclasses.
     */
    protected final NetworkStartupController startupManager = Components.get(NetworkStartupController.class);

    public abstract void showGraphQlError();

    public abstract void showSessionExpired();

    public abstract void onHomeSelected();

    public abstract void showMessage(String title, String message);

    public abstract void showDetailedMessage(String message, String messageDetails,
                                             String negativeButtonText, String positiveButtonText);

    public abstract void onReturnToStartup();

    public void openDetailSettings() {
        // Opens the language-preference settings screen in the dialog stack.
        showDialogInStack(new UiLanguagesPreferenceSettingsFragment());
    }

    public void openMainSettings() {
        // Opens the appearance settings screen in the dialog stack.
        showDialogInStack(new AppearanceSettingsFragment());
    }

    public abstract void onNavigationReset();

    /**
     * Stop playback, then run the callback and exit the application.
     */
    public void stopPlaybackThen(Runnable callback) {
        // Each call builds a new task, so callbacks from separate calls are never shared.
        new StopPlaybackTask(callback).run();
    }

    public abstract void onApplicationResumed();

    public abstract void onStartupFinished();

    @Override
    public void attach(MainActivity activity) {
        super.attach(activity);
    }

    public abstract void showError(Error error);

    private final class StopPlaybackTask extends PlaybackTransaction {

        /**
         * May be null; onCommit skips it in that case and still exits.
         */
        private Runnable callback;

        public StopPlaybackTask(Runnable callback){
            this.callback = callback;
        }

        @Override
        protected long computeTransactionId() {
            // The controller is fetched on every run. When no controller or no known player type
            // exists, a warning is logged and 0L is returned.
            PlayerController2 controller2 = Components.get(PlayerController2.class);
            if (controller2 == null) {
                Log.w(LOG_TAG, "Cannot stop playback prior to exiting application without PlaybackManager");
                return 0L;
            }
            if (controller2.getPlayerType() == PlayerController2.PlayerType.UNKNOWN_PLAYER) {
                Log.w(LOG_TAG, "Cannot stop playback cause PlaybackManager is not active");
                return 0L;
            }

            Log.d(LOG_TAG, "Stopping playback prior to exiting application");
            // Cancels the tune timer with false, then uses the id returned by resumePlayback as
            // this transaction's id.
            controller2.cancelTuneTimer(false);
            return controller2.resumePlayback();
        }

        @Override
        protected void onCommit(PlaybackDetails details) {
            MainActivity mActivity = BaseNavigationFragment.this.getActivity();
            // With no attached activity, neither the callback nor the exit runs.
            if (mActivity != null) {
                if (callback != null) {
                    // The callback runs before exitApp, while the activity is still available.
                    callback.run();
                }
                AndroidUtils.exitApp(mActivity);
            }
        }

        @Override
        protected void onRollback(FailureReason failureReason, PlaybackDetails details) {
            Log.e(LOG_TAG, "Failed to stop playback prior to exiting application: reason[" + failureReason + "]");
            // A failure takes the same path as success, so the callback and the exit still happen.
            onCommit(details);
        }

    }
}
