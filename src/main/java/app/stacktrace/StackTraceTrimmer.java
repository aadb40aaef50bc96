/*
 * Trims stack traces for the Crashlytics trimming hook by collapsing back-to-back repetitions of
 * the same run of frames. collapseRepeats walks the frames once, recording each frame's latest
 * index; when a seen frame starts a block identical to the one since its last occurrence,
 * isRepeatingSequence confirms it and the block is kept or skipped by the repeat count.
 */
package app.stacktrace;

import java.util.HashMap;
import java.util.Map;

import com.google.firebase.crashlytics.internal.stacktrace.StackTraceTrimmingStrategy;

public class StackTraceTrimmer implements StackTraceTrimmingStrategy {
    /**
     * How many copies of a repeated run survive; the default of 1 keeps only the first.
     */
    private final int maxRepeats;

    public StackTraceTrimmer() {
        this(1);
    }

    public StackTraceTrimmer(int repetitions) {
        this.maxRepeats = repetitions;
    }

    /**
     * True when src[start..end) equals the same-length block starting at end; false when that
     * block would run past the array.
     */
    private static boolean isRepeatingSequence(StackTraceElement[] src, int start, int end) {
        int length = end - start;
        if (end + length > src.length) {
            return false;
        }
        for (int offset = 0; offset < length; offset++) {
            if (!src[start + offset].equals(src[end + offset])) {
                return false;
            }
        }
        return true;
    }

    // Copies the trace, keeping at most repeatLimit copies of each directly repeated run of frames.
    private static StackTraceElement[] collapseRepeats(StackTraceElement[] in, int repeatLimit) {
        Map<StackTraceElement, Integer> firstOccurrenceMap = new HashMap();
        StackTraceElement[] filteredTrace = new StackTraceElement[in.length];
        int out = 0;
        int repeats = 1;
        int i = 0;
        while (i < in.length) {
            int current = i;
            StackTraceElement element = in[i];
            Integer firstOcurrenceIndex = firstOccurrenceMap.get(element);
            // With limit 1, A,B,A,B,A,B,C keeps A,B, skips both later A,B blocks and keeps C,
            // giving A,B,C; with limit 2 the result is A,B,A,B,C.
            if (firstOcurrenceIndex == null || !isRepeatingSequence(in, firstOcurrenceIndex.intValue(), i)) {
                filteredTrace[out] = in[i];
                out++;
                repeats = 1;
            } else {
                int length = i - firstOcurrenceIndex.intValue();
                if (repeats < repeatLimit) {
                    System.arraycopy(in, i, filteredTrace, out, length);
                    out += length;
                    repeats++;
                }
                // Jumps to the end of the block; the loop's i++ finishes the step.
                i += length - 1;
            }
            firstOccurrenceMap.put(element, Integer.valueOf(current));
            i++;
        }
        StackTraceElement[] result = new StackTraceElement[out];
        System.arraycopy(filteredTrace, 0, result, 0, out);
        return result;
    }

    @Override
    public StackTraceElement[] getTrimmedStackTrace(StackTraceElement[] trace) {
        StackTraceElement[] result = collapseRepeats(trace, this.maxRepeats);
        // Returns the original array when nothing was removed.
        return result.length < trace.length ? result : trace;
    }
}
