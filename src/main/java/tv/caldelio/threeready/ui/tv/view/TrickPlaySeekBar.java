/*
 * Lets the inherited rewind and fastForward steps run only within the platform pressed-state
 * duration after pressStartTime, when pressStartTime is zero, or once a D-pad left or right key
 * has unlocked the bar. finishSeeking2 clears the flag, so each seek starts locked again.
 */
package tv.caldelio.threeready.ui.tv.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import tv.caldelio.threeready.api.generic.helper.LogTag;
import tv.caldelio.threeready.player.contract.SeekDirection;

/**
 * Seek bar that only changes the progress shortly after a press started,
 * or once it was unlocked by a D-pad left/right key.
 */
public class TrickPlaySeekBar extends SeekProgressBar {
    static final String TAG = LogTag.tagFor(TrickPlaySeekBar.class);

    /**
     * Set by unlockBar, which D-pad left/right key-downs call; cleared in finishSeeking2.
     */
    private boolean unlocked = false;

    public TrickPlaySeekBar(Context context) {
        super(context, null);
    }

    public TrickPlaySeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TrickPlaySeekBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void unlockBar() {
        unlocked = true;
    }

    @Override
    protected void rewind() {
        Log.d(TAG, "decreasePrimaryProgress() called; bar unlocked: " + unlocked);

        // Any one of the three conditions lets the step through; otherwise it is dropped silently.
        if ((System.currentTimeMillis() <= pressStartTime + ViewConfiguration.getPressedStateDuration()
                || unlocked || pressStartTime == 0)){
            super.rewind();
        }
    }

    @Override
    protected void finishSeeking2(SeekDirection seekDirection) {
        Log.d(TAG, "finishSeeking() called");

        // Reset before delegating, so the next seek needs a fresh unlock.
        unlocked = false;
        super.finishSeeking2(seekDirection);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        int eventKeyCode = event.getKeyCode();
        // Set before delegating, so the flag is already true while the superclass handles this
        // same event.
        if (eventKeyCode == KeyEvent.KEYCODE_DPAD_LEFT || eventKeyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
            unlockBar();
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void fastForward() {
        Log.d(TAG, "increasePrimaryProgress() called; bar unlocked: " + unlocked);

        if ((System.currentTimeMillis() <= pressStartTime + ViewConfiguration.getPressedStateDuration()
                || unlocked || pressStartTime == 0)){
            super.fastForward();
        }
    }
}
