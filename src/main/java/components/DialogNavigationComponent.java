/*
 * Factory contract for building the app's dialogs, screens and startup fragments. Of its twenty
 * factories, seventeen have default bodies returning null, so an implementation overrides only the
 * screens it offers and a caller can get null back; the remaining three have no default and must
 * be implemented. The data lists and callbacks passed to a factory are ignored by the defaults.
 */
package components;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import java.util.List;

import app.devices.Community;

import tv.caldelio.lib.di.Component;
import tv.caldelio.threeready.api.config.model.generic.FtiCustomScreenContent;
import tv.caldelio.threeready.api.generic.IsoLanguage;
import tv.caldelio.threeready.ui.generic.dialog.BaseDialogFragment;
import tv.caldelio.threeready.ui.generic.navigation.ContentNavigator;
import tv.caldelio.threeready.ui.secret.SecretBaseFragment;
import tv.caldelio.threeready.ui.settings.fragment.MainSettingsFragment;
import tv.caldelio.threeready.ui.startup.fragment.ActionStartupFragment;
import tv.caldelio.threeready.ui.startup.fragment.BaseStartupFragment;
import tv.caldelio.threeready.ui.startup.fragment.StartupBaseFragment;

import callback.CompletionCallback;

public interface DialogNavigationComponent extends Component {

    default DialogFragment createAboutScreen() {
        return null;
    }

    /**
     * Returns the narrower BaseDialogFragment rather than a DialogFragment and takes a channel id;
     * the default still returns null.
     */
    default BaseDialogFragment createTargetDialog(long i_channelId) {
        return null;
    }
    default DialogFragment createSystemDialog() {
        return null;
    }

    default DialogFragment createOnboardingScreen(CompletionCallback callback) {
        return null;
    }

    SecretBaseFragment createDevMenuFragment();

    default DialogFragment createListDialog(List<Community> list, ContentNavigator.SelectionCallback callback) {
        return null;
    }

    default DialogFragment createAccountScreen(CompletionCallback callback) {
        return null;
    }

    BaseStartupFragment createProfileScreen();

    default DialogFragment createSignInScreen(CompletionCallback callback) {
        return null;
    }

    default DialogFragment createCustomScreen(List<FtiCustomScreenContent> list, CompletionCallback callback) {
        return null;
    }

    /**
     * Typed as MainSettingsFragment, so an override must return that class or a subclass, not just
     * any DialogFragment.
     */
    default MainSettingsFragment createLoginDialog() {
        return null;
    }

    default DialogFragment createFavoritesScreen(CompletionCallback callback) {
        return null;
    }

    default DialogFragment createDeviceScreen(CompletionCallback callback) {
        return null;
    }

    default DialogFragment createFeatureDialog(ContentNavigator.ConfirmCallback onConfirm) {
        return null;
    }

    default DialogFragment createLanguageDialog(List<IsoLanguage> list, ContentNavigator.LanguageCallback languageCallback) {
        return null;
    }

    /**
     * Has no default; listener is annotated Nullable, so an implementation must cope with a
     * missing tick listener.
     */
    ActionStartupFragment createStartupFragment(@Nullable StartupBaseFragment.OnTickListener listener);

    default DialogFragment createOnboardingStep(CompletionCallback callback) {
        return null;
    }

    default DialogFragment createDiscoverScreen(CompletionCallback callback) {
        return null;
    }

    default DialogFragment createWelcomeScreen(CompletionCallback callback) {
        return null;
    }

    default DialogFragment createAdultScreen() {
        return null;
    }
}
