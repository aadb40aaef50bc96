package tv.caldelio.threeready.ui.generic.activity;

import android.content.Intent;

/**
 * Interface to receive the onActivityResult and onActivityReenter
 * event callbacks easier.
 */
public interface ActivityResultListener {

    /**
     * Called when the activity returns to the foreground.
     *
     * @param resultCode The result code returned from the popup.
     * @param data       The result data to propagate back to the originating
     */
    default void onReenter(int resultCode, Intent data) {

    }

    /**
     * Called when an activity you launched exits, giving you the requestCode
     * you started it with, the resultCode it returned, and any additional
     * data from it.
     *
     * @param requestCode The request code value
     * @param resultCode  The code result of the action caused by activity
     * @param data        The results data
     */
    default void onResult(int requestCode, int resultCode, Intent data) {

    }

}
