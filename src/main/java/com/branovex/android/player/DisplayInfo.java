/*
 * Immutable value holding whether the display is remote and secure, plus the total and
 * presentation display counts. equals and hashCode both cover all four fields, so it works as a
 * value key.
 */
package com.branovex.android.player;

public class DisplayInfo {
    public final boolean remote;
    public final boolean secure;

    public final int numberOfTotalDisplays;
    public final int numberOfPresentationDisplays;

    DisplayInfo(
            final boolean remote,
            final boolean secure,
            final int numberOfTotalDisplays,
            final int numberOfPresentationDisplays) {
        this.remote = remote;
        this.secure = secure;
        this.numberOfTotalDisplays = numberOfTotalDisplays;
        this.numberOfPresentationDisplays = numberOfPresentationDisplays;
    }


    @Override
    public boolean equals(final Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        DisplayInfo that = (DisplayInfo) o;
        if (remote != that.remote)
            return false;
        if (secure != that.secure)
            return false;
        // Equal only when both counts match as well; the negated OR is true exactly when neither
        // count differs.
        return !(numberOfTotalDisplays != that.numberOfTotalDisplays ||
                numberOfPresentationDisplays != that.numberOfPresentationDisplays);
    }

    @Override
    public int hashCode() {
        // Uses a 31-multiplier hash over the same fields equals() compares, so equal instances
        // hash alike. For example, remote=true, secure=false, 2 total and 1 presentation gives
        // ((1*31+0)*31+2)*31+1 = 29854.
        int result = (remote ? 1 : 0);
        result = 31*result + (secure ? 1 : 0);
        result = 31*result + numberOfTotalDisplays;
        result = 31*result + numberOfPresentationDisplays;
        return result;
    }

    @Override
    public String toString() {
        return "DisplayInfo{" +
               "remote=" + remote +
               ", secure=" + secure +
               ", numberOfTotalDisplays=" + numberOfTotalDisplays +
               ", numberOfPresentationDisplays=" + numberOfPresentationDisplays +
               '}';
    }
}
