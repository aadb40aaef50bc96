/*
 * Turns a failed GraphQlResponse into an IOException chosen by the response's session state: an
 * expired user session token gives UserSessionTokenExpiredException, while OK or a refresh state
 * gives BackendException. Both carry the error code and message from response.getError(). The
 * public entry only delegates to the private factory.
 */
package app.network.errors;

import java.io.IOException;

import kotlin.NoWhenBranchMatchedException;

import tv.caldelio.threeready.api.generic.exception.BackendException;
import tv.caldelio.threeready.api.generic.exception.UserSessionTokenExpiredException;
import tv.caldelio.threeready.data.aone.generic.network.AOneGraphQlClientWrapperKt;
import tv.caldelio.threeready.data.aone.generic.network.GraphQlResponse;
import tv.caldelio.threeready.data.aone.generic.network.SessionTokenStatus;

public final class NetworkErrors {
    public static final IOException toIOException(GraphQlResponse response) {
        return createException(response);
    }

    // Picks the exception type from the session state of the failed response.
    private static final IOException createException(GraphQlResponse<?> response) {
        IOException throwable;
        switch (AOneGraphQlClientWrapperKt.toSessionState(response)) {
            case USER_SESSION_TOKEN_EXPIRED:
                throwable = new UserSessionTokenExpiredException(response.getError().getErrorCode(), response.getError().getErrorMessage());
                break;
            case OK:
            case REFRESH_USER_SESSION_TOKEN:
                throwable = new BackendException(response.getError().getErrorCode(), response.getError().getErrorMessage());
                break;
            default:
                // Any other state throws this unchecked Kotlin exception instead of returning, so
                // the caller gets no IOException at all.
                throw new NoWhenBranchMatchedException();
        }

        return throwable;

    }
}
