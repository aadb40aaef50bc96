package com.branovex.sdk.debug;

import android.os.Handler;

import com.google.android.exoplayer2.util.Clock;
import com.branovex.utils.FormatUtils;
import com.branovex.utils.Logger;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * A controller that implements the network bandwidth restriction by considering a previous
 * recording.
 */
public class RateLimitTrace {
    private static final String TAG = "RateLimitTracer";

    /**
     * Delay between two rate limit updates while the trace is running.
     */
    private static final int UPDATE_INTERVAL_MS = 100;
    /**
     * Samples are kept sorted by end so that currentRateLimit can binary search them on endMs.
     */
    private static final Comparator<TraceSample> END_ORDER = new Comparator<TraceSample>() {
        @Override
        public int compare(TraceSample o1, TraceSample o2) {
            return Long.compare(o1.endMs, o2.endMs);
        }
    };
    private final RateLimitController rateLimiter;
    private final List<TraceSample> samples;

    private Clock clock;
    private final Handler handler;
    private long startTime;
    private Runnable updateTask = new Runnable() {
        @Override
        public void run() {
            long rateLimit = currentRateLimit();
            Logger.debug(TAG, "Setting tracer rate limit " + FormatUtils.formatBitrate(rateLimit));
            rateLimiter.setRateLimit(rateLimit);
            // stop sets startTime to -1, which ends the cycle after this run.
            if (startTime >= 0) {
                // Update again in 100ms.
                handler.postDelayed(this, UPDATE_INTERVAL_MS);
            }
        }
    };
    private long baseTime;

    public RateLimitTrace(RateLimitController rateLimiter, List<TraceSample> samples) {
        this(rateLimiter, samples, Clock.DEFAULT);
    }

    public RateLimitTrace(RateLimitController rateLimiter, List<TraceSample> samples, Clock clock) {
        this.rateLimiter = rateLimiter;
        this.samples = samples;
        this.clock = clock;
        // A plain Handler binds to the looper of the constructing thread, so this must be built on
        // a thread that has one.
        this.handler = new Handler();
        // samples must be non-empty. Offsets are measured from the start of the first sample in
        // end order.
        this.baseTime = samples.get(0).startMs;
    }

    /**
     * Loads a previously captured trace file and uses it to control the rate limit
     */
    public static RateLimitTrace load(RateLimitController rateLimiter, InputStream is) throws IOException {
        final List<TraceSample> traceSamples = parseSamples(is);
        return new RateLimitTrace(rateLimiter, traceSamples);
    }

    private static List<TraceSample> parseSamples(InputStream is) throws IOException {
        BufferedReader in = new BufferedReader(new InputStreamReader(is));
        final ArrayList<TraceSample> samples = new ArrayList<>();
        while (true) {
            String line = in.readLine();
            if (line == null) {
                break;
            }
            // Each line holds start, duration and rate separated by whitespace
            final String[] elements = line.split("\\s+");
            final long start = Long.parseLong(elements[0]);
            final long duration = Long.parseLong(elements[1]);
            final long rate = Long.parseLong(elements[2]);
            TraceSample sample = new TraceSample(start, start + duration, rate);
            samples.add(sample);
        }
        Collections.sort(samples, END_ORDER);
        return samples;
    }

    /**
     * @return The average rate across the full trace
     */
    public long averageRate() {
        if (samples == null || samples.size() == 0) {
            return 0;
        }

        long sum = 0;
        for (TraceSample sample : samples) {
            sum += sample.value;
        }

        // Integer division truncates, so rates 3 and 4 average to 3.
        return sum / samples.size();

    }

    /**
     * @return The maximum rate
     */
    public long maxRate() {
        if (samples == null || samples.size() == 0) {
            return 0;
        }

        // Starts at the smallest long, so the first sample always replaces it. The name sum is
        // kept, but this holds the maximum.
        long sum = Long.MIN_VALUE;
        for (TraceSample sample : samples) {
            sum = Math.max(sum, sample.value);
        }

        return sum;
    }

    /**
     * @return The minimum rate
     */
    public long minRate() {
        if (samples == null || samples.size() == 0) {
            return 0;
        }

        long sum = Long.MAX_VALUE;
        for (TraceSample sample : samples) {
            sum = Math.min(sum, sample.value);
        }

        return sum;
    }

    /**
     * @return The rate limit at the current position of the trace, which repeats once its end is reached
     */
    public long currentRateLimit() {
        // Offset from startTime, read through clock.elapsedRealtime().
        long offset = clock.elapsedRealtime() - startTime;
        long duration = endOffset(samples.get(samples.size() - 1));
        // The trace loops. With a last end offset of 3000, an offset of 3500 wraps to 500. An
        // offset of exactly 3000 is not wrapped and falls into the default case below.
        while (offset > duration) {
            // Wrap around if we seek more than the list
            offset -= duration;
        }
        TraceSample refSample = new TraceSample(baseTime + offset, baseTime + offset, -1);

        // An end-sorted list with ends 1000, 2000 and 3000 (base 0): offset 1500 gives -2, which
        // becomes index 1, the sample ending at 2000. Offset 2000 matches exactly and moves on to
        // index 2.
        int index = Collections.binarySearch(samples, refSample, END_ORDER);
        if (index < 0) {
            index = Math.abs(index) - 1;
        } else {
            index += 1;
        }

        // Offsets past the last end fall back to the first sample.
        if (index >= samples.size() || index < 0) {
            // Default value
            index = 0;
        }

        long rateLimit = samples.get(index).value;

        return rateLimit;
    }

    /**
     * @return The current phase offset (Offset is 0 after a full sample has been played.)
     */
    public long phaseOffset() {
        // Divides by the base-relative end offset of the last sample from totalDuration.
        long offset = clock.elapsedRealtime() - startTime;
        double duration = totalDuration();
        double count = offset / duration;

        return (long) (duration * (count - (long) count));

    }

    public long totalDuration() {
        if (samples == null || samples.size() == 0) {
            return 0;
        }

        // The list is sorted so the latest block has the greatest offset.
        return endOffset(samples.get(samples.size() - 1));

    }

    public long endOffset(TraceSample sample) {
        // Normalize it
        return sample.endMs - baseTime;
    }

    public long startOffset(TraceSample sample) {
        // Normalize it
        return sample.startMs - baseTime;
    }

    public List<TraceSample> getSamples() {
        return Collections.unmodifiableList(samples);
    }

    public void start() {
        // Calling stop first removes any queued update, so repeated start calls never run two
        // update loops.
        stop();

        startTime = clock.elapsedRealtime();
        // The first update comes one interval after start, not at once.
        handler.postDelayed(updateTask, UPDATE_INTERVAL_MS);
    }

    public void stop() {
        startTime = -1;
        handler.removeCallbacks(updateTask);
    }

    /**
     * The specific time slot
     */
    public static class TraceSample {
        /**
         * Start of the sample
         */
        public final long startMs;
        /**
         * End of the sample
         */
        public final long endMs;

        /**
         * The actual rate limit at this time
         */
        public final long value;

        TraceSample(long startMs, long endMs, long value) {
            this.startMs = startMs;
            this.endMs = endMs;
            this.value = value;
        }

    }
}
