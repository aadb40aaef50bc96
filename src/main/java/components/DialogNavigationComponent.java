package components;

import androidx.annotation.q0_2;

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

import callbacks.CompletionCallback;

/**
 * Most factories default to null, so an implementation overrides only the screens it provides.
 * Callers must handle a null result from any default method.
 */
public interface DialogNavigationComponent extends Component {

    default androidx.fragment.app.c_2 createFragment1() {
        return null;
    }

    default BaseDialogFragment createDialog(long i_channelId) {
        return null;
    }
    default androidx.fragment.app.c_2 createFragment2() {
        return null;
    }

    default androidx.fragment.app.c_2 createFragment3(CompletionCallback callback) {
        return null;
    }

    /**
     * One of the three abstract factories. Every implementation must supply it.
     */
    SecretBaseFragment createSecretFragment();

    default androidx.fragment.app.c_2 createFragment4(List<Community> list, ContentNavigator.SelectionCallback callback) {
        return null;
    }

    default androidx.fragment.app.c_2 createFragment5(CompletionCallback callback) {
        return null;
    }

    /**
     * Abstract: every implementation must supply the startup fragment.
     */
    BaseStartupFragment createStartupFragment();

    default androidx.fragment.app.c_2 createFragment6(CompletionCallback callback) {
        return null;
    }

    default androidx.fragment.app.c_2 createFragment7(List<FtiCustomScreenContent> list, CompletionCallback callback) {
        return null;
    }

    /**
     * Also defaults to null, unlike the secret and startup factories.
     */
    default MainSettingsFragment createMainSettingsFragment() {
        return null;
    }

    default androidx.fragment.app.c_2 createFragment8(CompletionCallback callback) {
        return null;
    }

    default androidx.fragment.app.c_2 createFragment9(CompletionCallback callback) {
        return null;
    }

    default androidx.fragment.app.c_2 createFragment10(ContentNavigator.NavigationListener navigationListener) {
        return null;
    }

    default androidx.fragment.app.c_2 createFragment11(List<IsoLanguage> list, ContentNavigator.LanguageCallback languageCallback) {
        return null;
    }

    /**
     * Abstract: every implementation must supply it, along with the secret and startup fragments.
     */
    ActionStartupFragment createActionStartupFragment(@q0_2 StartupBaseFragment.OnTickListener listener);

    default androidx.fragment.app.c_2 createFragment12(CompletionCallback callback) {
        return null;
    }

    default androidx.fragment.app.c_2 createFragment13(CompletionCallback callback) {
        return null;
    }

    default androidx.fragment.app.c_2 createFragment14(CompletionCallback callback) {
        return null;
    }

    default androidx.fragment.app.c_2 createFragment15() {
        return null;
    }
}
