/*
 * Builds a privacy-policy settings screen with two entries. The first opens the about screen. The
 * second is a consent radio item whose checked state comes from the stored data-usage setting,
 * which defaults to true. Choosing either entry navigates away through the shared navigator and
 * records in consentGiven which entry was picked. When the window regains focus after the consent
 * entry was chosen, the list is rebuilt and the consent row is selected again.
 */
package tv.caldelio.threeready.ui.settings.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import app.channellist.RadioButtonItem;
import app.channellist.SettingsItem;
import app.channellist.SubtitledRadioButtonItem;
import app.channellist.SwitchItem;
import tv.caldelio.lib.di.Components;
import tv.caldelio.threeready.api.config.SettingKey;
import tv.caldelio.threeready.ui.generic.navigation.BaseNavigationFragment;
import tv.caldelio.threeready.ui.generic.navigation.ContentNavigator;

public class PrivacyPolicyFragment extends BaseSettingsDialogFragment {
    private static final String TAG = "tv.caldelio.threeready.ui.settings.fragment.y";

    /**
     * This is true only when the last chosen entry was consent. Choosing more-info clears it, so
     * coming back from the about screen leaves the list as it was.
     */
    private boolean consentGiven = false;

    public static PrivacyPolicyFragment newInstance() {
        return new PrivacyPolicyFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Called when the window focus has been gained or lost.
     *
     * @param hasFocus True if the window gained focus and false if not.
     */
    private void onWindowFocusGained(boolean hasFocus) {
        if (hasFocus && consentGiven) {
            loadItems();
            // Index 1 is the consent item, the second entry added in loadItems.
            binding.gridView.setSelectedPosition(1);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The listener receives every focus change, both gained and lost. The handler acts only on
        // a gain.
        view.getViewTreeObserver().addOnWindowFocusChangeListener(this::onWindowFocusGained);
    }

    @Override
    public void onEvent(SettingsItem item) {
        final ContentNavigator navigation = Components.get(BaseNavigationFragment.class);

        // The preference group strings must match the ones given in loadItems. A group that
        // matches neither case does nothing.
        switch (item.getPreferenceGroup()) {
            case "SETTINGS_PRIVACY_POLICY_MORE_INFO":
                consentGiven = false;
                navigation.showAbout();
                break;

            case "SETTINGS_PRIVACY_POLICY_CONSENT":
                consentGiven = true;
                navigation.showSettingsWindow();
                break;
        }
    }

    @Override
    protected void loadItems() {
        final List<SettingsItem> items = new ArrayList<>();

        // The second argument is the preference group that onEvent switches on.
        items.add(new SwitchItem(
                translator.translate("SETTINGS_PRIVACY_POLICY_MORE_INFO"),
                "SETTINGS_PRIVACY_POLICY_MORE_INFO",
                true));

        RadioButtonItem privacyPolicyConsent = new SubtitledRadioButtonItem(
                translator.translate("SETTINGS_PRIVACY_POLICY_CONSENT"),
                translator.translate("SETTINGS_PRIVACY_POLICY_HINT"),
                "",
                "SETTINGS_PRIVACY_POLICY_CONSENT");
        // The stored value is read each time the list is rebuilt, and it defaults to true when
        // nothing is stored.
        privacyPolicyConsent.setChecked(SettingKey.privacyPolicyDataUsage.getBooleanValue(getContext(), true));
        items.add(privacyPolicyConsent);

        setItems(items);
    }

    @Override
    protected void setupTitle() {
        binding.titleText.setText(translator.translate("SETTINGS_PRIVACY_POLICY"));
    }
}
