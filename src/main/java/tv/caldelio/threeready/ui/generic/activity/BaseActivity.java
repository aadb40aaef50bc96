/*
 * Base activity that pins the font scale to 1, passes activity result and reenter callbacks to the
 * registered listeners, and tracks started and state-saved flags. Subclasses add RxJava
 * Disposables to disposables, and onStop disposes and drops all of them.
 */
package tv.caldelio.threeready.ui.generic.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.CallSuper;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.disposables.Disposable;
import tv.caldelio.threeready.api.generic.helper.LogTag;
import tv.caldelio.threeready.ui.utils.WindowScrollKtKt;

/**
 * A base class that adds functionality to all activities in the app.
 */

public class BaseActivity extends FragmentActivity {
    static final String TAG = LogTag.tagFor(BaseActivity.class);

    /**
     * True between onStart and onStop.
     */
    private boolean started;
    /**
     * True from onSaveInstanceState until the next onStart, onResume or onNewIntent resets it.
     */
    private boolean stateSaved;

    /**
     * Disposed and cleared on every onStop; entries added later live until the next stop.
     */
    protected List<Disposable> disposables = new ArrayList<>();
    /**
     * Listeners are called in insertion order, and this class never clears the list.
     */
    protected List<ActivityResultListener> activityResultListeners = new ArrayList<>();

    @Override
    public void onActivityReenter(int resultCode, Intent data) {
        super.onActivityReenter(resultCode, data);

        for (ActivityResultListener listener : activityResultListeners) {
            listener.onReenter(resultCode, data);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        for (ActivityResultListener listener : activityResultListeners) {
            listener.onResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Ignore system font scale changes.
        newConfig.fontScale = 1;
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Disable system font scale
        Configuration globalConfiguration = getResources().getConfiguration();
        // Forces scale 1 into the resources at creation, since onConfigurationChanged only covers
        // later changes.
        globalConfiguration.fontScale = 1;
        getResources().updateConfiguration(globalConfiguration, getResources().getDisplayMetrics());
    }

    @Override
    protected void onDestroy() {
        Log.d(TAG, "onDestroy");
        super.onDestroy();
    }

    @CallSuper
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.d(TAG, "onNewIntent. Intent : " + intent);
        stateSaved = false;
    }

    @Override
    protected void onPause() {
        Log.d(TAG, "onPause");
        super.onPause();
    }

    @Override
    protected void onResume() {
        Log.d(TAG, "onResume");
        super.onResume();
        stateSaved = false;
    }

    @CallSuper
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        Log.d(TAG, "onSaveInstanceState");
        super.onSaveInstanceState(outState);
        // Set after super so the flag reflects a completed save.
        stateSaved = true;
    }

    @CallSuper
    @Override
    protected void onStart() {
        Log.d(TAG, "onStart");
        super.onStart();
        started = true;
        stateSaved = false;
        WindowScrollKtKt.bindScrollContainer(getWindow(), false);
    }

    @CallSuper
    @Override
    protected void onStop() {
        Log.d(TAG, "onStop");
        super.onStop();
        started = false;

        // Cancel background activities on activity stop.
        for (Disposable disposable : disposables) {
            // Disposing each one, then clearing the list, keeps it from growing and stops anything
            // from being disposed twice.
            disposable.dispose();
        }
        disposables.clear();
    }

    public boolean isStarted() {
        return started;
    }

    public boolean isStateSaved() {
        return stateSaved;
    }
}
