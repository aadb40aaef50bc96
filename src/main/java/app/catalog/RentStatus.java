/*
 * Maps integer rental status codes to named outcomes, and falls back to Unknown for any code that
 * is not listed.
 */
package app.catalog;

public enum RentStatus {
    Rented(-1),
    Unknown(0),
    RentLimitExceeded(17),
    Error(18),
    InvalidPin(19);
    private final int mStatusCode;

    RentStatus(int statusCode) {
        this.mStatusCode = statusCode;
    }

    /**
     * Linear scan over all values, so 17 yields RentLimitExceeded, while an unlisted code such as
     * 5 yields Unknown.
     */
    public static RentStatus fromStatusCode(int statusCode) {
        for(RentStatus rentStatus : RentStatus.values()) {
            if(statusCode == rentStatus.mStatusCode) return rentStatus;
        }

        return RentStatus.Unknown;
    }
}
