package tv.caldelio.threeready.app;

import android.util.Log;

import session.SessionManager;
import tv.caldelio.threeready.api.generic.helper.LogTag;

/**
 * The app's SessionManager: the account repository tells it after every successful login or
 * session refresh. The account proxy keeps the tokens and the keep-alive itself, so nothing else
 * is held here.
 */
public class AppSessionManager implements SessionManager {

    private static final String TAG = LogTag.tagFor(AppSessionManager.class);

    @Override
    public void onAuthSuccess() {
        Log.d(TAG, "Session authenticated");
    }
}
