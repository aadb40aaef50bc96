package tv.caldelio.threeready.data.aone.account;

import androidx.annotation.Keep;

import okhttp3.HttpUrl;
import okhttp3.Request;

/**
 * Automatic session set which adds the SSO token to the query parameters of the API call.
 */
@Keep
public class QuerySsoSessionSetter implements SessionSetter {
    private static final String SESSION_TOKEN = "sessionid";

    @Override
    public Request setSessionToken(Request request, String ssoToken) {
        // A null request yields null rather than throwing. Otherwise a new request is built, and
        // the one passed in is left unchanged.
        if (request != null) {
            HttpUrl.Builder urlBuilder = request.url().newBuilder();
            urlBuilder.setQueryParameter(SESSION_TOKEN, ssoToken);
            return request.newBuilder().url(urlBuilder.build()).build();
        }

        return null;
    }
}
