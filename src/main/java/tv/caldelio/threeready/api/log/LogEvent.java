package tv.caldelio.threeready.api.log;

public enum LogEvent {
    /**
     * PLAYER has no code, so getCode returns null for it.
     */
    PLAYER(LogDomain.PLAYER, null),
    /**
     * The lone semicolon ends the constant list, so more events can be appended above it.
     */
    ;

    private final LogDomain domain;

    private final String code;

    LogEvent(LogDomain domain, String code) {
        this.domain = domain;
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public LogDomain getDomain() {
        return domain;
    }

    /**
     * Defines logs domains names corresponding to the module the event applies to.
     *
     */
    public enum LogDomain {
        PLAYER,
        UNKNOWN
    }
}
