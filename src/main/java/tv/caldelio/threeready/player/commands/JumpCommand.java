/*
 * Seeks by a relative offset from the current position, clamped to the range zero to the control's
 * duration, while the state is active. A pending jump can absorb later jumps through onSuperseded,
 * which adds their offsets into its own. Because equality includes the offset, two jumps with
 * different offsets are not equal.
 */
package tv.caldelio.threeready.player.commands;

import android.util.Log;

import tv.caldelio.threeready.api.generic.helper.LogTag;
import tv.caldelio.threeready.player.commands.base.Command;
import tv.caldelio.threeready.player.commands.base.DecoratableCommand;
import tv.caldelio.threeready.player.contract.PlaybackAction;
import tv.caldelio.threeready.player.contract.PlaybackState;
import tv.caldelio.threeready.player.model.PlaybackStateHolder;

/**
 * Command for jumping an exact distance during playback; <br/>
 * the default range (Y) is [0 - max], while the exact range may be limited by the low level layers.<br />
 * <br/>
 * ------------- <br />
 * ^.....o.....> <br />
 * Y.....X.....dY <br />
 * <br/>
 * Dispatched command will only accumulate with another JumpCommand (becomes dX+dY). <br />
 * <br/>
 */
public class JumpCommand extends DecoratableCommand {

    private static final String TAG = LogTag.tagFor(JumpCommand.class);
    /**
     * Relative offset added to the current position. It is not final because onSuperseded grows
     * it; a negative value jumps backwards.
     */
    private long duration;

    public JumpCommand(long id, long duration) {
        super(id, PlaybackAction.Jump, PlaybackState.Started);
        this.duration = duration;
    }

    @Override
    public boolean equals(Object o) {
        return super.equals(o)
                && o instanceof JumpCommand
                && ((JumpCommand) o).duration == duration;
    }

    @Override
    public boolean isValidFor(PlaybackStateHolder state) {
        return control.getState().active;
    }

    @Override
    public void refresh() {
        // Only delegates; unlike the volume and stop commands, it writes no state to the control.
        super.refresh();
    }

    @Override
    public void onSuperseded(Command command) {
        // Offsets add up: a pending jump of 10000 superseded by one of -3000 becomes 7000. Any
        // other command type leaves the offset unchanged and only logs a warning.
        if (command instanceof JumpCommand) {
            duration += ((JumpCommand) command).duration;
        } else {
            Log.w(TAG, "Trying to accumulate JumpCommand with " + command.getClass().getSimpleName());
        }
    }

    @Override
    protected void doExecute() {
        final long max = control.getDuration();
        final long newPosition = control.getPosition() + duration;
        // Clamps to the range zero to max. With position 5000, offset 8000 and max 10000, the
        // target 13000 becomes 10000. With offset -8000, the target -3000 becomes 0.
        final long clippedPosition = (newPosition > max) ? max
                : (newPosition < 0) ? 0 : newPosition;

        if (newPosition > max) {
            Log.d(TAG, "Clipping requested position [" + newPosition
                    + "] to max[" + max + "]");
        } else if (newPosition < 0) {
            Log.d(TAG, "Clipping requested position [" + newPosition
                    + "] to min[0]");
        }

        control.seek(id, clippedPosition);
    }

    public long getDuration() {
        return duration;
    }

    public String toString() {
        StringBuilder result = new StringBuilder(super.toString());
        // Replaces the last character of the base text with ",duration[" and closes with "]}". A
        // base text ending in "}" thus gets the offset inserted before its closing brace.
        result.replace(result.length() - 1, result.length(), ",duration[");
        result.append(duration).append("]}");
        return result.toString();
    }
}
