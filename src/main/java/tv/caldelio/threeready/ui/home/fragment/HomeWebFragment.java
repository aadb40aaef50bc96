package tv.caldelio.threeready.ui.home.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import tv.caldelio.lib.di.Components;
import tv.caldelio.threeready.api.generic.helper.ConnectivityMonitor;
import tv.caldelio.threeready.api.generic.helper.ConnectivityStateChangeReceiver;
import tv.caldelio.threeready.ui.generic.fragment.WebViewFragment;
import tv.caldelio.threeready.ui.generic.navigation.BaseNavigationFragment;

/**
 * Fragment to display web content.
 */
public class HomeWebFragment extends WebViewFragment {

    private static final String URL_EXTRA_KEY = "URL";

    public static final String TAG = "tv.caldelio.threeready.ui.home.fragment.e";

    private final ConnectivityMonitor networkHelper = Components.get(ConnectivityMonitor.class);
    private final BaseNavigationFragment navigator = Components.get(BaseNavigationFragment.class);

    private String url;

    /**
     * Listener for network connectivity changes.
     */
    private final ConnectivityStateChangeReceiver.ConnectivityListener stateListener = available -> {
        Log.d(TAG, "onStateChanged() called with: available = [" + available + "]");
        // Losing connectivity leaves this screen. Regaining it does nothing.
        if (!available) {
            navigator.goBack();
        }
    };

    public static HomeWebFragment newInstance(String url) {
        Bundle args = new Bundle();
        args.putString(URL_EXTRA_KEY, url);

        HomeWebFragment fragment = new HomeWebFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered here and removed in onStop, so the listener only fires between these two
        // callbacks.
        networkHelper.addListener(stateListener);
    }

    @Override
    public void onStop() {
        super.onStop();
        networkHelper.removeListener(stateListener);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Log.d(TAG, "Load URL : " + url);
        // Loads again on every view creation, using the url read in onCreate.
        getWebView().loadUrl(url);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires the arguments set by newInstance. getArguments() is not checked for null.
        url = getArguments().getString(URL_EXTRA_KEY);
    }
}
