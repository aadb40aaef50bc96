/*
 * Shows a settings screen with a single on/off item for promotions. The item reads the stored
 * promotionsEnabled flag, which defaults to true when unset, and writes that flag back whenever
 * the item is chosen.
 */
package tv.caldelio.threeready.ui.settings.fragment;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import app.channellist.RadioButtonItem;
import app.channellist.SettingsItem;
import app.channellist.SubtitledRadioButtonItem;
import tv.caldelio.threeready.api.config.SettingKey;

public class PromotionsFragment extends BaseSettingsDialogFragment {

    @Override
    public void onEvent(@NonNull SettingsItem item) {
        super.onEvent(item);

        // The cast requires every event item to be a SubtitledRadioButtonItem, and loadItems adds
        // only one such item. The checked state that is saved is read after super.onEvent has run.
        SettingKey.promotionsEnabled.setBooleanValue(getContext(), ((SubtitledRadioButtonItem) item).getChecked());
    }

    @Override
    protected void loadItems() {
        List<SettingsItem> items = new ArrayList<>();

        RadioButtonItem radioButtonItem = new SubtitledRadioButtonItem(
                translator.translate("SCREEN_SETTINGS_PROMOTIONS_SWITCHER"),
                "",
                "",
                "");
        // The setting defaults to true when no value has been stored yet.
        radioButtonItem.setChecked(SettingKey.promotionsEnabled.getBooleanValue(getContext(), true));
        items.add(radioButtonItem);

        setItems(items);
    }

    @Override
    protected void setupTitle() {
        binding.titleText.setText(translator.translate("SCREEN_SETTINGS_PROMOTIONS"));
    }
}
