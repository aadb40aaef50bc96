package tv.caldelio.threeready.ui.settings.fragment;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentTransaction;

import app.resources6.R;
import tv.caldelio.threeready.ui.generic.dialog.BaseDialogFragment;
import tv.caldelio.threeready.ui.generic.notification.Notification;

/**
 * Fullscreen translucent dialog that hosts one notification fragment at a time.
 */
public class SettingsNotificationDialog extends BaseDialogFragment {

    @Override
    @NonNull
    protected Dialog createDialog(Bundle savedInstanceState) {
        // The translucent, title-less fullscreen theme leaves the screen behind visible around the
        // notification.
        return new Dialog(requireContext(), android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
    }

    /**
     * Update the settings notification fragment displayed on the dialog.
     * @param notificationFragment The fragment to replace the current single fragment.
     */
    protected void showNotification(Notification notificationFragment) {
        // Show notification fullscreen.
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        // Animations apply only to operations added after this call, so it has to come before
        // replace.
        transaction.setCustomAnimations(R.anim.notification_enter, R.anim.notification_exit);

        // replace removes any fragment already in the container, so only one notification is ever
        // shown.
        transaction.replace(R.id.notification_container, notificationFragment);
        transaction.commit();
    }

    /**
     * Closes the dialog. Subclasses may defer this, e.g. until an exit animation ends.
     */
    public void onBackPressed() {
        dismiss();
    }
}
