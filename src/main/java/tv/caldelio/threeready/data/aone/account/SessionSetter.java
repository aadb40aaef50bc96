package tv.caldelio.threeready.data.aone.account;

import androidx.annotation.Keep;

import okhttp3.Request;

/**
 * Interface for automatic session setter for API calls.
 * They are used to attach the session token to the proper
 * part of the call automatically.
 *
 * @see QuerySsoSessionSetter
 */
@Keep
public interface SessionSetter {
    /**
     * Add the session token automatically to a request
     * safely without the caller knowing where the token gets
     * attached, or how the request works.
     *
     * @param request The request where the session token should be attached.
     * @param ssoToken The session token which should be attached.
     */
    Request setSessionToken(Request request, String ssoToken);
}
