/*
 * Fragment whose whole view is a WebView built in code, with JavaScript enabled and pages fitted
 * to the screen width. The WebView follows the fragment's lifecycle: it is paused and resumed with
 * the fragment and destroyed with its view. The Back key moves through the WebView's own history
 * before the key is left to others.
 */
package tv.caldelio.threeready.ui.generic.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

public abstract class WebViewFragment extends BaseFragment {
    public static final String WEBVIEW_CLASS_NAME = "tv.caldelio.threeready.ui.generic.fragment.l";
    public static final String CONSOLE_LOG_TAG = "WebViewConsole";

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private WebView webView = null;

    // Webview methods
    private void initChromeClient() {
        webView.setWebChromeClient(new WebChromeClient());
    }

    private void initWebViewClient() {
        webView.setWebViewClient(new WebViewClient());
    }

    // Fragment methods
    @SuppressLint("NewApi")
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {

        // create webview
        webView = new WebView(requireContext());
        WebSettings webSettings = webView.getSettings();
        // Together with the wide viewport, this zooms a page out so that its full width fits the
        // view.
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setJavaScriptEnabled(true);
        initWebViewClient();
        initChromeClient();
        // Logs each JavaScript console message with its source file and line. Returning true marks
        // the message as handled.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onConsoleMessage(ConsoleMessage cm) {
                Log.d(CONSOLE_LOG_TAG, cm.message() + " -- From line "
                        + cm.lineNumber() + " of "
                        + cm.sourceId() );
                return true;
            }
        });
        return webView;
    }

    @Override
    public void onDestroyView() {
        if (webView != null) {
            // The WebView is destroyed before the base teardown runs. It is then nulled, so
            // getWebView returns null afterwards.
            webView.destroy();
            webView = null;
        }

        super.onDestroyView();
    }

    @Override
    public boolean handleKeyDown(KeyEvent event) {
        // Check if back button was pressed during key down event.
        if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            // Back is consumed only when the page has history. Otherwise the base method returns
            // false, so the event goes unhandled here.
            if (webView.canGoBack()) {
                webView.goBack();
                return true;
            }
        }

        return super.handleKeyDown(event);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the WebView after the fragment pauses. On resume, the order is reversed.
        webView.onPause();
    }

    public WebView getWebView() {
        return webView;
    }

    @Override
    public void onResume() {
        webView.onResume();
        super.onResume();
    }
}
