/*
 * Hidden developer screen built on an inflated settings form. It shows the app version, ties a
 * checkbox to the stored localConfig flag, opens whatever URL is typed into the input through the
 * dialog navigator, and restarts the app on demand. The binding exists only between onCreateView
 * and onDestroyView. setupViews runs in onViewCreated, so every listener is attached after
 * inflation. onCreate sets the host activity's window to pan when the soft keyboard opens, and
 * that setting stays on the activity after this fragment is gone.
 */
package tv.caldelio.threeready.ui.aone.secret;

import app.binding.SettingsFormBinding;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;

import androidx.annotation.Nullable;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import parental.ParentalControl;
import tv.caldelio.lib.di.Components;
import tv.caldelio.threeready.api.config.SettingKey;
import tv.caldelio.threeready.api.generic.helper.DeviceInfoUtils;
import tv.caldelio.threeready.api.generic.helper.LogTag;
import tv.caldelio.threeready.data.generic.helper.RxSchedulers;
import tv.caldelio.threeready.ui.aone.generic.navigator.DialogNavigator;
import tv.caldelio.threeready.ui.secret.SecretBaseFragment;
import tv.caldelio.threeready.ui.utils.AndroidUtils;

/**
 * Fragment used for developer settings.
 *
 */
public class DeveloperSettingsFragment extends SecretBaseFragment {
    static final String TAG = LogTag.tagFor(DeveloperSettingsFragment.class);

    private final ParentalControl configStore = Components.get(ParentalControl.class);
    private final DialogNavigator navigator = Components.get(DialogNavigator.class);
    /**
     * Disposed in onDestroyView, so any subscription added here lives no longer than the view.
     */
    final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Non-null only from onCreateView until onDestroyView. onOpenUrlClicked reads it, so that
     * handler must not run outside that window.
     */
    private SettingsFormBinding binding;

    private void setupViews() {
        binding.optionTitle.setText("App version : " + DeviceInfoUtils.getAppVersionName(getActivity()));
        // Falls back to false when the flag has never been stored, so a fresh install shows the
        // box unchecked.
        binding.optionCheckBox.setChecked(SettingKey.localConfig.getBooleanValue(getActivity(), false));
        binding.optionCheckBox.setOnCheckedChangeListener(this::onLocalDebugToggled);
        binding.negativeButton.setOnClickListener(this::onOpenUrlClicked);
        binding.positiveButton.setOnClickListener(this::onRestartClicked);
    }

    private void onLocalDebugToggled(CompoundButton buttonView, boolean isChecked) {
        // Writes on every change, so the stored flag always matches the box without a separate
        // save step.
        SettingKey.localConfig.setBooleanValue(getActivity(), isChecked);
    }

    private void onOpenUrlClicked(View view) {
        // The typed text is passed on as-is, with no trimming or checking.
        String url = binding.optionInput.getText().toString();
        navigator.showSecretScreen(url);
    }

    private void onRestartClicked(View view) {
        Log.i(TAG, "RESTART button clicked.");
        AndroidUtils.restartApp(getActivity());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Inflated without the parent container and not attached to it; the fragment manager
        // attaches the returned root view.
        binding = SettingsFormBinding.inflate(LayoutInflater.from(requireContext()));
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        RxSchedulers.disposeQuietly(disposables);

        // Clearing the binding lets the destroyed view hierarchy be collected while the fragment
        // instance stays alive on the back stack.
        binding = null;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Needs the binding set in onCreateView, which always runs before this method.
        setupViews();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Pan the window content when the soft keyboard opens.
        Window screen = getActivity().getWindow();
        screen.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }
}
