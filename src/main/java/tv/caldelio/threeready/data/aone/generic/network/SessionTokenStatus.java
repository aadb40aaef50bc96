package tv.caldelio.threeready.data.aone.generic.network;

/**
 * Status of the user session token.
 */
public enum SessionTokenStatus {
    /**
     * Declaration order fixes ordinal() values, so add new states last.
     */
    OK,
    REFRESH_USER_SESSION_TOKEN,
    USER_SESSION_TOKEN_EXPIRED
}
