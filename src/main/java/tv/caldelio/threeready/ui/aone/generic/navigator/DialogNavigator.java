/*
 * Overrides the base navigator's hooks to show alerts and fragments: ActionBarDialog or
 * AlertDialogModel alerts with texts looked up through uiUtils, plus full-screen, stacked and
 * content fragments. onReturnToStartup (its first button) and showSessionExpired both end in
 * performLogout. performLogout releases any earlier logout subscription and closes a
 * MainSettingsFragment on top. It then runs the account logout on the main thread and restarts at
 * the Configuration target, whether the logout succeeds or fails. Two fields carry state between
 * calls: the loading dialog that onHomeSelected creates and onApplicationResumed clears, and the
 * current logout subscription. showAbout, restoreStartup and showSecretScreen do nothing while the
 * activity is in the background.
 */
package tv.caldelio.threeready.ui.aone.generic.navigator;

import android.util.Log;

import androidx.fragment.app.DialogFragment;

import androidx.annotation.NonNull;

import app.credentials.AuthRepository;
import app.di.component.AppComponent;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.disposables.Disposable;

import kotlin.Unit;

import startup.StepCallback;

import app.resources6.R;

import startup.NavigationTarget;

import tv.caldelio.lib.di.Component;
import tv.caldelio.lib.di.Components;
import tv.caldelio.threeready.api.generic.helper.LogTag;
import tv.caldelio.threeready.data.generic.helper.RxSchedulers;
import tv.caldelio.threeready.ui.aone.generic.ChannelMessageDialog;
import tv.caldelio.threeready.ui.aone.login.fragment.AOneLoginFragment;
import tv.caldelio.threeready.ui.aone.secret.DebugWebViewFragment;
import tv.caldelio.threeready.ui.generic.dialog.ActionBarDialog;
import tv.caldelio.threeready.ui.generic.dialog.AlertDialogModel;
import tv.caldelio.threeready.ui.generic.dialog.BaseDialog;
import tv.caldelio.threeready.ui.generic.dialog.BaseDialogFragment;
import tv.caldelio.threeready.ui.generic.dialog.LoadingDialog;
import tv.caldelio.threeready.ui.generic.navigation.BaseNavigationFragment;
import tv.caldelio.threeready.ui.gridepg.grid.fragment.EpgGridFragment;
import tv.caldelio.threeready.ui.settings.fragment.MainSettingsFragment;
import tv.caldelio.threeready.ui.settings.fragment.testinghub.testinghub.EnvironmentSettingsFragment;
import tv.caldelio.threeready.ui.settings.fragment.testinghub.testinghub.ProvisioningFragment;
import tv.caldelio.threeready.ui.settings.fragment.testinghub.testinghub.TestingHubFragment;
import tv.caldelio.threeready.ui.settings.model.MainSettingsItem;
import tv.caldelio.threeready.ui.startup.fragment.StartupBaseFragment;

/**
 * Navigator class which overrides dialog related actions.
 */
public class DialogNavigator extends BaseNavigationFragment implements Component {
    private static final String TAG = LogTag.tagFor(DialogNavigator.class);

    /**
     * Created on the first onHomeSelected and reused after that. onApplicationResumed dismisses it
     * and resets it to null, so the next onHomeSelected builds a new one.
     */
    private LoadingDialog infoDialog;
    private final AppComponent accountManager = Components.get(AppComponent.class);
    private AuthRepository logoutManager = Components.get(AuthRepository.class);
    /**
     * Set in onSubscribe of each logout. performLogout hands the previous value to
     * RxSchedulers.disposeQuietly before it subscribes again.
     */
    private Disposable logoutDisposable;

    private void navigateToConfiguration() {
        // Both the success path and the error path of the logout end here.
        startupManager.restartWithType(NavigationTarget.Configuration);
    }

    /**
     * Listener for the exit alert's "no" button. It closes whatever dialog is on top and returns
     * Unit.INSTANCE to satisfy the Kotlin function type of the AlertDialogModel listener.
     */
    private Unit onExitCancelled(BaseDialog dialog) {
        DialogFragment fragment = getTopDialog();
        if (fragment != null) {
            fragment.dismiss();
        }
        return Unit.INSTANCE;
    }

    /**
     * Does nothing when no dialog is open.
     */
    private void dismissCurrentDialog() {
        DialogFragment fragment = getTopDialog();

        if (fragment != null) {
            fragment.dismiss();
        }
    }

    private Unit onExitConfirmed(BaseDialog dialog) {
        // Deferred with post, so the dismissal and the exit run after this button callback has
        // returned rather than while it is still running.
        activity.binding.contentContainer.post(() -> stopPlaybackThen(this::dismissCurrentDialog));

        return Unit.INSTANCE;
    }

    private void performLogout() {
        RxSchedulers.disposeQuietly(logoutDisposable);

        DialogFragment fragment = getTopDialog();
        // Only a MainSettingsFragment on top is closed here, and any other top dialog stays open.
        if (fragment instanceof MainSettingsFragment) {
            fragment.dismiss();
        }

        // observeOn puts both callbacks on the main thread, because each of them ends in
        // navigation.
        accountManager.logout()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        logoutDisposable = d;
                    }

                    @Override
                    public void onComplete() {
                        // The session is cleared only on success. On error the app still goes to
                        // Configuration, but clearSession is not called.
                        logoutManager.clearSession();
                        navigateToConfiguration();
                    }

                    @Override
                    public void onError(@NonNull Throwable error) {
                        Log.w(TAG, "Logout failed with error.", error);
                        navigateToConfiguration();
                    }
                });
    }

    @Override
    public void showGraphQlError() {
        // Built non-cancelable with keys blocked. Its one button dismisses on click, and no button
        // listener is set.
        ActionBarDialog dialog = new ActionBarDialog.Builder()
                .setTitle(uiUtils.get("SCREEN_ALERT_GRAPHQL_ERROR_DESCRIPTION"))
                .setDismissOnBtnClick(true)
                .setBlockKeys(true)
                .setCancelable(false)
                .addButton(0, uiUtils.get("TRY_AGAIN_BUTTON"))
                .build();

        showDialogFragment(dialog);
    }

    @Override
    protected BaseDialogFragment createDialog(String title, String description) {
        return ChannelMessageDialog.newInstance(title, description);
    }

    @Override
    public void onHomeSelected() {
        if (infoDialog == null) {
            infoDialog = LoadingDialog.newInstance();
        }

        showDialogInStack(infoDialog);
    }

    @Override
    public void showMessage(String title, String description) {
        // Same builder settings as showGraphQlError, but cancelable and with the caller's title
        // and description.
        ActionBarDialog dialog = new ActionBarDialog.Builder()
                .setTitle(title)
                .setDescription(description)
                .setDismissOnBtnClick(true)
                .setBlockKeys(true)
                .setCancelable(true)
                .addButton(0, uiUtils.get("TRY_AGAIN_BUTTON"))
                .build();

        showDialogFragment(dialog);
    }

    @Override
    public void showDetailedMessage(String title, String description, String firstButtonText, String secondButtonText) {
        // Index 0 takes firstButtonText and index 1 takes secondButtonText. With no listener
        // attached, either click only dismisses the dialog.
        ActionBarDialog dialog = new ActionBarDialog.Builder()
                .setTitle(title)
                .setDescription(description)
                .setDismissOnBtnClick(true)
                .setBlockKeys(true)
                .setCancelable(true)
                .addButton(0, firstButtonText)
                .addButton(1, secondButtonText)
                .build();
        showDialogFragment(dialog);
    }

    @Override
    public void onReturnToStartup() {
        BaseDialog dialog = new ActionBarDialog.Builder()
                .setTitle(uiUtils.get("SCREEN_ALERT_LOGOUT_HEADER"))
                .setDescription(uiUtils.get("SCREEN_ALERT_LOGOUT_SUBHEADER"))
                .setDismissOnBtnClick(true)
                .setBlockKeys(true)
                .setCancelable(true)
                .addButton(0, uiUtils.get("SCREEN_ALERT_LOGOUT_BUTTON"))
                .addButton(1, uiUtils.get("CANCEL_BUTTON"))
                .build();
        // Only index 0 (the logout button) acts. Index 1 (cancel) has no branch and just dismisses
        // on click. Playback stops before performLogout starts.
        dialog.setButtonListener(new BaseDialog.ButtonListener() {
            @Override
            public void onButtonClicked(int buttonIndex, BaseDialog dialog) {
                if (buttonIndex == 0) {
                    playbackManager.stopPlayback();

                    performLogout();
                }
            }
        });

        showDialogFragment(dialog);
    }

    @Override
    public void showEpgPlaceholder() {
        // Checks what the content container holds now, so a second EpgGridFragment is not shown
        // while one is already there.
        if (!(activity.getSupportFragmentManager().findFragmentById(R.id.content_container) instanceof EpgGridFragment)) {
            showFragment(new EpgGridFragment());
        }
    }

    @Override
    public void showSessionExpired() {
        // Playback stops as soon as the session is reported expired, before the alert appears.
        playbackManager.stopPlayback();

        // dismissOnBtnClick is false, so OK does not close this alert itself. The press leads
        // straight to performLogout, which closes only a top MainSettingsFragment.
        BaseDialog dialog = new ActionBarDialog.Builder()
                .setTitle(uiUtils.get("SCREEN_ALERT_SESSION_EXPIRED_TITLE"))
                .setDescription(uiUtils.get("SCREEN_ALERT_SESSION_EXPIRED_DESCRIPTION"))
                .setDismissOnBtnClick(false)
                .setBlockKeys(true)
                .setCancelable(false)
                .addButton(0, uiUtils.get("OK_BUTTON"))
                .build();

        dialog.setButtonListener(new BaseDialog.ButtonListener() {
            @Override
            public void onButtonClicked(int buttonIndex, BaseDialog dialog) {
                if (buttonIndex == 0) {
                    performLogout();
                }
            }
        });

        showDialogFragment(dialog);
    }

    @Override
    public void onNavigationReset() {
        // Button 0 ("no") runs onExitCancelled and button 1 ("yes") runs onExitConfirmed. Both
        // listeners are set through the builder rather than through setButtonListener.
        BaseDialog dialogModel = new AlertDialogModel.Builder()
                .setTitle(uiUtils.get("SCREEN_ALERT_APP_EXIT_HEADER"))
                .setDescription(uiUtils.get("SCREEN_ALERT_APP_EXIT_SUBHEADER"))
                .addButtonWithListener(0, uiUtils.get("BUTTON_NO"),
                        baseDialog -> onExitCancelled(baseDialog)
                )
                .addButtonWithListener(1, uiUtils.get("BUTTON_YES"),
                        baseDialog -> onExitConfirmed(baseDialog)
                )
                .setCancelable(true)
                .createDialog();

        showDialogFragment(dialogModel);
    }

    @Override
    public void showAbout() {
        // While the activity is in the background the request is dropped, not queued.
        if (activity.isInBackground()) {
            return;
        }

        showDialogFragment(fragmentFactory.createAboutScreen());
    }

    @Override
    public void onContentClosed() {
        showDialogFragment(EnvironmentSettingsFragment.getInstance());
    }

    @Override
    public void onPlayerStateChanged() {
        // clearBackStack runs first, so the login fragment is shown on an emptied stack.
        // onPlayerRequested shows the same fragment type without clearing and passes its step
        // callback.
        clearBackStack();

        showFullScreenFragment(new AOneLoginFragment());
    }

    @Override
    public void onPlayerRequested(StepCallback callback) {
        showFullScreenFragment(AOneLoginFragment.newInstance(callback));
    }

    @Override
    public void onContentReady() {
        showDialogFragment(ProvisioningFragment.getInstance());
    }

    @Override
    public void restoreStartup() {
        if (activity.isInBackground()) {
            return;
        }

        // Pops only when a StartupBaseFragment is current, and otherwise changes nothing.
        if (getCurrentFragment() instanceof StartupBaseFragment) {
            activity.getSupportFragmentManager().popBackStack();
        }
    }

    @Override
    public void onApplicationResumed() {
        // The null check makes repeated resumes harmless once the dialog is cleared.
        if (infoDialog != null) {
            infoDialog.dismiss();
            infoDialog = null;
        }
    }

    public void showSecretScreen(String screenUrl) {
        // Same background guard as showAbout, and the URL goes to DebugWebViewFragment unchecked.
        if (activity.isInBackground()) {
            return;
        }

        showFragment(DebugWebViewFragment.newInstance(screenUrl));
    }

    @Override
    public void showMainSettingsItem(MainSettingsItem.MainItemType settingsItem) {
        showDialogInStack(MainSettingsFragment.newInstance(settingsItem));
    }

    @Override
    public void onStartupFinished() {
        // Non-cancelable, with one retry-labelled button and no listener, like showGraphQlError.
        ActionBarDialog dialog = new ActionBarDialog.Builder()
                .setTitle(uiUtils.get("SCREEN_ALERT_NO_BE_DATA_TITLE"))
                .setDescription(uiUtils.get("SCREEN_ALERT_NO_BE_DATA_DESCRIPTION"))
                .setDismissOnBtnClick(true)
                .setBlockKeys(true)
                .setCancelable(false)
                .addButton(0, uiUtils.get("BUTTON_RETRY"))
                .build();

        showDialogFragment(dialog);
    }

    @Override
    public void onNavigationEnd() {
        showDialogFragment(TestingHubFragment.getInstance());
    }

    @Override
    public void showError(@NonNull tv.caldelio.threeready.api.log.Error error) {
        // A null custom code or message becomes an empty string. For example, an error with code
        // "E1" and a null message gets title "E1" and an empty description.
        ActionBarDialog dialog = new ActionBarDialog.Builder()
                .setTitle(error.getCustomCode() == null ? "" : error.getCustomCode())
                .setDescription(error.getCustomMessage() != null ? error.getCustomMessage() : "")
                .setDismissOnBtnClick(true)
                .setBlockKeys(true)
                .addButton(0, uiUtils.get("OK_BUTTON"))
                .build();

        // Open dialogs are dismissed without waiting, and the new error dialog is shown right
        // after.
        dismissDialogsNonBlocking();

        showDialogFragment(dialog);
    }
}
