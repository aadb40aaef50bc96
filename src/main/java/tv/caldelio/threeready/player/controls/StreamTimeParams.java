package tv.caldelio.threeready.player.controls;

import androidx.annotation.NonNull;

/**
 * Pattern and query parameter names of the time range in stream urls.
 */
public final class StreamTimeParams {
    /**
     * Matches from "&startTime=" to the end of the url, since .* is greedy; for
     * "...?a=1&startTime=10&stopTime=20" the group "name" is "&startTime=10&stopTime=20".
     */
    @NonNull
    private static final String timeRangePattern = "(?<name>(&startTime=.*&stopTime=.*))";

    /**
     * Query parameter names inside that range; keep them in step with the pattern above.
     */
    @NonNull
    private static final String startTimeParam = "startTime";
    @NonNull
    private static final String stopTimeParam = "stopTime";
}
