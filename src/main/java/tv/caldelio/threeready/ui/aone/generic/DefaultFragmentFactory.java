/*
 * Implements the dialog navigation component so that each interface factory method returns one
 * concrete startup, settings or EPG fragment, built through that fragment's own static or
 * companion factory. Callbacks and lists from the caller pass through unchanged, and this class
 * never calls a callback itself. A translator is the only state, and only the account screen reads
 * it, to fill the texts of the PIN fragment. The returned class, not the interface method's name,
 * tells which screen appears.
 */
package tv.caldelio.threeready.ui.aone.generic;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import callback.CompletionCallback;

import components.DialogNavigationComponent;

import java.util.List;

import app.devices.Community;

import tv.caldelio.lib.di.Components;
import tv.caldelio.threeready.api.config.SettingKey;
import tv.caldelio.threeready.api.config.model.generic.FtiCustomScreenContent;
import tv.caldelio.threeready.api.generic.IsoLanguage;
import tv.caldelio.threeready.ui.aone.secret.DeveloperSettingsFragment;
import tv.caldelio.threeready.ui.aone.startup.fragment.AgeRatingSelectionFragment;
import tv.caldelio.threeready.ui.aone.startup.fragment.ChangeLanguageFragment;
import tv.caldelio.threeready.ui.aone.startup.fragment.ChangeRegionFragment;
import tv.caldelio.threeready.ui.aone.startup.fragment.CustomFtiFragment;
import tv.caldelio.threeready.ui.aone.startup.fragment.DeviceManagementFragment;
import tv.caldelio.threeready.ui.aone.startup.fragment.LanguageSelectionFragment;
import tv.caldelio.threeready.ui.aone.startup.fragment.PinDialogFragment;
import tv.caldelio.threeready.ui.aone.startup.fragment.PrivacyPolicyDialog;
import tv.caldelio.threeready.ui.aone.startup.fragment.PrivacyPolicyFragment;
import tv.caldelio.threeready.ui.aone.startup.fragment.RegionSelectionFragment;
import tv.caldelio.threeready.ui.aone.startup.fragment.SimpleWelcomeFragment;
import tv.caldelio.threeready.ui.aone.startup.fragment.StartupBehaviorFragment;
import tv.caldelio.threeready.ui.aone.startup.fragment.ThemeSelectionFragment;
import tv.caldelio.threeready.ui.aone.startup.fragment.ViewControlFragment;
import tv.caldelio.threeready.ui.aone.startup.fragment.ViewControlSelectionFragment;
import tv.caldelio.threeready.ui.aone.startup.fragment.WelcomeFragment;
import tv.caldelio.threeready.ui.generic.dialog.BaseDialogFragment;
import tv.caldelio.threeready.ui.generic.navigation.ContentNavigator;
import tv.caldelio.threeready.ui.generic.utils.Translator;
import tv.caldelio.threeready.ui.gridepg.datepicker.EpgDatePickerDialogFragment;
import tv.caldelio.threeready.ui.secret.SecretBaseFragment;
import tv.caldelio.threeready.ui.settings.fragment.MainSettingsFragment;
import tv.caldelio.threeready.ui.startup.fragment.ActionStartupFragment;
import tv.caldelio.threeready.ui.startup.fragment.BaseStartupFragment;
import tv.caldelio.threeready.ui.startup.fragment.StartupBaseFragment;

public class DefaultFragmentFactory implements DialogNavigationComponent {
    /**
     * Resolved from the Components registry once, when the factory is constructed. Each
     * translation key is looked up again on every createAccountScreen call and is not cached here.
     */
    private final Translator translations = Components.get(Translator.class);

    @Override
    public DialogFragment createAboutScreen() {
        return PrivacyPolicyFragment.create();
    }

    @Override
    public BaseDialogFragment createTargetDialog(long selectedDate) {
        // selectedDate goes unchanged to the date picker's companion factory, with no range or
        // unit check here.
        return EpgDatePickerDialogFragment.Companion.newInstance(selectedDate);
    }

    @Override
    public DialogFragment createSystemDialog() {
        // Same fragment type as createListDialog, but built without a community list or a
        // selection callback.
        return ChangeRegionFragment.Companion.newInstance();
    }

    @Override
    public DialogFragment createOnboardingScreen(CompletionCallback onCompletedCallback) {
        // The completion callback reaches LanguageSelectionFragment as given, and the factory
        // never invokes it.
        return LanguageSelectionFragment.create(onCompletedCallback);
    }

    @Override
    public SecretBaseFragment createDevMenuFragment() {
        // Uses a constructor directly, so every call yields a new DeveloperSettingsFragment
        // instance.
        return new DeveloperSettingsFragment();
    }

    @Override
    public DialogFragment createListDialog(List<Community> countries, ContentNavigator.SelectionCallback countrySelectionCallback) {
        // Returns the same fragment type as createSystemDialog, but with the community list and
        // the selection callback. Both are passed on without copying or null checks here.
        return ChangeRegionFragment.Companion.newInstance(countries, countrySelectionCallback);
    }

    @Override
    public DialogFragment createAccountScreen(CompletionCallback onConfirmCallback) {
        // The builder holds three text pairs: title and body for the first entry, reenter ones for
        // the confirmation step, and blocked ones for the locked-out state. attemptsSetting and
        // blockedUntilSetting name the stored parental PIN settings for the failed-attempt count
        // and the block timestamp. onConfirmCallback becomes the fragment's callback.
        return new PinDialogFragment.Factory()
                // Enter system pin screen.
                .title(translations.get("FTI_SET_SYSTEM_PIN_TITLE"))
                .reenterTitle(translations.get("FTI_SET_SYSTEM_PIN_CONFIRM_TITLE"))
                .blockedTitle(translations.get("FTI_SET_SYSTEM_PIN_REENTER_TITLE"))
                .body(translations.get("FTI_SET_SYSTEM_PIN_DESCRIPTION"))
                .reenterBody(translations.get("FTI_SET_SYSTEM_PIN_CONFIRM_DESCRIPTION"))
                .blockedBody(translations.get("FTI_SET_SYSTEM_PIN_REENTER_DESCRIPTION"))

                .attemptsSetting(SettingKey.parentalPinAttemptsNumber)
                .blockedUntilSetting(SettingKey.parentalPinFailedTimestamp)

                .callback(onConfirmCallback)

                .build();
    }

    @Override
    public BaseStartupFragment createProfileScreen() {
        // The declared return type is BaseStartupFragment rather than DialogFragment, so
        // SimpleWelcomeFragment.newInstance() must yield a BaseStartupFragment.
        return SimpleWelcomeFragment.newInstance();
    }

    @Override
    public DialogFragment createSignInScreen(CompletionCallback onConfirmCallback) {
        return RegionSelectionFragment.Companion.newInstance(onConfirmCallback);
    }

    @Override
    public DialogFragment createCustomScreen(List<FtiCustomScreenContent> contentList, CompletionCallback onCompletedCallback) {
        // contentList is forwarded as given, and CustomFtiFragment decides how an empty list is
        // shown.
        return CustomFtiFragment.Companion.newInstance(contentList, onCompletedCallback);
    }

    @Override
    public MainSettingsFragment createLoginDialog() {
        // Returns the MainSettingsFragment type that DialogNavigator also shows for settings items
        // and closes at the start of a logout.
        return MainSettingsFragment.newInstance();
    }

    @Override
    public DialogFragment createFavoritesScreen(CompletionCallback onConfirmCallback) {
            return StartupBehaviorFragment.newInstance(onConfirmCallback);
    }

    @Override
    public DialogFragment createDeviceScreen(CompletionCallback onCompletedCallback) {
        return ViewControlFragment.Companion.create(onCompletedCallback);
    }

    @Override
    public DialogFragment createFeatureDialog(ContentNavigator.ConfirmCallback onConfirmAction) {
        // Takes a ContentNavigator.ConfirmCallback rather than the CompletionCallback that the
        // neighbouring screens use.
        return ViewControlSelectionFragment.Companion.create(onConfirmAction);
    }

    @Override
    public DialogFragment createLanguageDialog(List<IsoLanguage> languages, ContentNavigator.LanguageCallback languageSelectionCallback) {
        // The language list and the selection callback are forwarded together, unchanged, to
        // ChangeLanguageFragment.
        return ChangeLanguageFragment.Companion.newInstance(languages, languageSelectionCallback);
    }

    @Override
    public ActionStartupFragment createStartupFragment(@Nullable StartupBaseFragment.OnTickListener clickAction) {
        // clickAction may be null, and null is forwarded as is with no default listener
        // substituted.
        return WelcomeFragment.create(clickAction);
    }

    @Override
    public DialogFragment createOnboardingStep(CompletionCallback onAcceptAction) {
        return PrivacyPolicyDialog.create(onAcceptAction);
    }

    @Override
    public DialogFragment createDiscoverScreen(CompletionCallback onConfirmAction) {
        return AgeRatingSelectionFragment.newInstance(onConfirmAction);
    }

    @Override
    public DialogFragment createWelcomeScreen(CompletionCallback onCompletedCallback) {
        return ThemeSelectionFragment.newInstance(onCompletedCallback);
    }

    @Override
    public DialogFragment createAdultScreen() {
        // Takes no callback, so no completion from DeviceManagementFragment is reported back
        // through this factory.
        return DeviceManagementFragment.create();
    }
}
