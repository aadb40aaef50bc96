/*
 * Loads one URL into the web view it inherits. newInstance stores the URL in the fragment
 * arguments, onCreate reads it back into the url field, and onViewCreated loads it once the web
 * view exists.
 */
package tv.caldelio.threeready.ui.aone.secret;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import tv.caldelio.threeready.ui.generic.fragment.WebViewFragment;

/**
 * Web view fragment for debugging
 *
 */
public class DebugWebViewFragment extends WebViewFragment {

    private static final String ARG_URL = "URL";

    private String url;

    public static DebugWebViewFragment newInstance(String url) {
        Bundle args = new Bundle();
        args.putString(ARG_URL, url);
        DebugWebViewFragment fragment = new DebugWebViewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getWebView().loadUrl(url);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reading from the arguments, not from saved state, works after recreation too, because
        // Android keeps a fragment's arguments. A fragment built without newInstance has no
        // arguments, and this call then fails.
        url = getArguments().getString(ARG_URL);
    }
}
