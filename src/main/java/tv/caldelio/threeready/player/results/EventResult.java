/*
 * Results that report playback events rather than command outcomes. They never match a command,
 * and binding or applying to a command does nothing. Dispatching passes the event, the current
 * details and the stored error, which may be null, to the listener.
 */
package tv.caldelio.threeready.player.results;

import android.util.Log;

import androidx.annotation.Nullable;

import tv.caldelio.threeready.api.generic.helper.LogTag;
import tv.caldelio.threeready.player.commands.base.Command;
import tv.caldelio.threeready.player.contract.PlaybackDomain;
import tv.caldelio.threeready.player.contract.PlaybackEvent;
import tv.caldelio.threeready.player.PlaybackEventListener;

/**
 * Represents a playback event result
 */
public class EventResult extends PlaybackDetailsResult {

    private static final String TAG = LogTag.tagFor(EventResult.class);

    public final PlaybackEvent event;
    public final PlaybackDomain domain;

    /**
     * Stored from the constructor's cause argument and passed on as it is; it is not unwrapped to
     * its root cause.
     */
    private final Throwable error;

    public EventResult(PlaybackEvent event, PlaybackDomain domain, Throwable cause) {
        this.event = event;
        this.domain = domain;
        this.error = cause;
    }

    @Override
    public void applyTo(Command command, @Nullable Long commandId) {
        // this has no effect on the command
    }

    /**
     * Left empty because no command is ever matched, so there is nothing to bind.
     */
    @Override
    public void setCommand(Command command) {
    }

    @Override
    public boolean isSuccess() {
        // Reports success even when an error is stored.
        return true;
    }

    @Override
    public boolean matches(Command command) {
        // not for commands!
        return false;
    }

    @Override
    public void dispatch(PlaybackEventListener listener) {
        // Unlike the command results, no command id is checked, so dispatch never throws for lack
        // of a bound command.
        try {
            listener.onPlaybackEvent2(event, details, error);
        } catch (Exception exception) {
            Log.e(TAG, "Failed to dispatch event [" + event + "]", exception);
        }
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{" +
                "event[" + event + "]," +
                "domain[" + domain + "]"
                + "}";
    }
}
