package tv.caldelio.threeready.ui.generic.activity.helper;

import android.util.SparseArray;
import android.view.KeyEvent;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

/**
 * Class which trigger a callback on key presses according to key sequences.
 */
public class KeySequenceDetector {
    /**
     * Index of the newest key in buffer, or -1 when it is empty. It never passes maxLength - 1,
     * because a full buffer drops its oldest key.
     */
    private int pos = -1;
    /**
     * Sequences are grouped by length, so a key press compares each group whose length fits in the
     * current buffer against the newest keys.
     */
    private final SparseArray<List<KeySequence>> sequences = new SparseArray<>(4);
    private int[] buffer = new int[0];
    private int maxLength = 0;
    private int minLength = Integer.MAX_VALUE;

    /**
     * Callback for notifications for code sequence matches.
     */
    public interface SequenceCallback {
        /**
         * called on sequence match event
         *
         * @param code the code registered for the matching sequence
         */
        void onSequenceMatched(int code);
    }

    private static class KeySequence {
        public final int code;
        final SequenceCallback callback;
        final int[] keys;

        KeySequence(int code, SequenceCallback callback, int[] keys) {
            this.code = code;
            this.callback = callback;
            this.keys = keys;
        }
    }

    private void dispatch(KeySequence seq) {
        seq.callback.onSequenceMatched(seq.code);
    }

    private boolean onKeyCode(int keyCode) {
        // add the key code to the sequence
        if (sequences.size() == 0) return false;
        buffer[++pos] = keyCode;
        int length = pos + 1;

        // check for sequence match
        if (length >= minLength) {
            // Keys are compared against the end of the buffer, so a sequence matches when it equals
            // the newest keys.
            for (int s = 0; s < sequences.size(); s++) {
                int seqLength = sequences.keyAt(s);
                if (seqLength > length) continue;
                List<KeySequence> potentialMatches = sequences.valueAt(s);
                if (potentialMatches != null && !potentialMatches.isEmpty()) {
                    for (KeySequence seq : potentialMatches) {
                        boolean match = true;
                        for (int i = 0; i < seqLength; i++) {
                            if (seq.keys[i] != buffer[length - seqLength + i])  {
                                match = false;
                                break;
                            }
                        }
                        // The first match wins, shorter lengths first, then registration order.
                        // Other sequences are not dispatched for this key.
                        if (match) {
                            dispatch(seq);
                            // reset the sequence
                            Arrays.fill(buffer, 0, pos, 0);
                            pos = -1;
                            return false;
                        }
                    }
                }
            }
            // No match - prepare buffer for the next key
            // cut tail if buffer full
            if (length >= maxLength) {
                // The buffer works as a sliding window. With sequences of length 3, keys A B C D
                // leave B C after A B C fails, and D then tests B C D.
                System.arraycopy(buffer, 1, buffer, 0, length - 1);
                buffer[pos] = 0;
                --pos;
            }
        }

        return false;
    }

    /**
     * Register key event.
     *
     * @param event Event to register
     *
     * @return Always returns false.
     */
    public boolean onKeyEvent(KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            int code = event.getKeyCode();
            // Keys with no key code fall back to the scan code, so sequences may also be
            // registered with scan codes.
            if (code == KeyEvent.KEYCODE_UNKNOWN) {
                code = event.getScanCode();
            }
            onKeyCode(code);
        }
        // The event is never consumed, so normal key handling still runs.
        return false;
    }

    /**
     * Add a new sequence to detect.
     *
     * @param callbackId    Id to assign on sequence detected.
     * @param callback      Callback to call on sequence detected.
     * @param keyCodes      The sequence to detect.
     */
    public void addSequence(int callbackId, SequenceCallback callback, int... keyCodes) {
        if (keyCodes == null || keyCodes.length == 0) {
            throw new IllegalArgumentException("Invalid sequence codes");
        }
        int length = keyCodes.length;
        List<KeySequence> seqsBySize = sequences.get(length);
        if (seqsBySize == null) {
            seqsBySize = new LinkedList<>();
            sequences.put(length, seqsBySize);
        }
        // The key array is stored as given, not copied. Duplicate sequences are both kept, and the
        // one added first fires.
        seqsBySize.add(new KeySequence(callbackId, callback, keyCodes));
        // The buffer grows to the longest sequence. Keys already typed are copied over, so a
        // sequence in progress survives.
        if (length > buffer.length) {
            // increase buffer size
            int[] oldBuffer = buffer;
            buffer = new int[length];
            System.arraycopy(oldBuffer, 0, buffer, 0, oldBuffer.length);
        }
        if (minLength > length) {
            minLength = length;
        }
        if (maxLength < length) {
            maxLength = length;
        }
    }
}
