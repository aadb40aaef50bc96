package tv.caldelio.threeready.player.plugin;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.List;

import app.tv.model.TunerType;
import tv.caldelio.threeready.api.config.SettingKey;
import tv.caldelio.threeready.api.generic.helper.LogTag;
import tv.caldelio.threeready.api.tv.model.TvChannel;
import tv.caldelio.threeready.player.PlaybackEventListener;
import tv.caldelio.threeready.player.PlaybackManager2;
import tv.caldelio.threeready.player.commands.ChannelStartCommand;
import tv.caldelio.threeready.player.commands.base.ActionCommand;
import tv.caldelio.threeready.player.contract.PlaybackDomain;
import tv.caldelio.threeready.player.contract.PlaybackEvent;
import tv.caldelio.threeready.player.model.PlaybackDetails;
import tv.caldelio.threeready.reporting.analytics.model.PlaybackEventAction;

/**
 * Plugin to handle playback failure.
 * It listen for playback events:
 *  - PlaybackUnavailable
 *  - PlaybackDisconnected
 * and initiates fallback.
 * Once playback is initiated or started the scheduled fallback is canceled.
 */
public class PlaybackFallbackPlugin implements PlaybackEventListener {
    static final String TAG = LogTag.tagFor(PlaybackFallbackPlugin.class);

    protected final PlaybackManager2 controller;

    private final Handler handler;
    private final Context context;

    /**
     * The last scheduled fallback or failure task. It is replaced on each unavailable or
     * disconnected event and removed when playback starts.
     */
    private Runnable pendingTask;

    public PlaybackFallbackPlugin(PlaybackManager2 controller, Context context) {
        this.controller = controller;
        // Delayed tasks always run on the main thread, whatever thread reports the event.
        handler = new Handler(Looper.getMainLooper());
        this.context = context;
    }

    @Override
    public void onPlaybackEvent2(PlaybackEvent event, PlaybackDetails details, Throwable reason) {
        switch (event) {
            case PlaybackStarted:
            case StartInitiated:
                // Remove the fail/fallback task on playback started.
                Log.v(TAG, "Playback fallback or fail canceled");
                handler.removeCallbacks(pendingTask);
                break;
            case PlaybackUnavailable:
            case PlaybackDisconnected:
                Log.v(TAG, "Handling event[" + event + "])");
                // This only tells the playback was stopped.
                // There may be another command to start media in the queue.
                // We postpone the event execution to check that.
                handler.removeCallbacks(pendingTask);

                // The next start playback command, if exist
                final ChannelStartCommand channelStart = getTuneCommand();
                // Is channel fallback allowed
                final long timeout = SettingKey.playbackFallbackTimeout.getLongValue(context, 0L);
                // A negative timeout turns fallback off, and its absolute value becomes the
                // failure delay. A missing setting reads as 0, which still posts the task rather
                // than running it inline.
                boolean isFallback = timeout >= 0 && channelStart != null && channelStart.isSilent();

                if (isFallback) {
                    Log.v(TAG, "Playback fallback postponed in: " + timeout);
                    // Playback failed, start a fallback after a delay to check if next playback command is in the way.
                    pendingTask = new FallbackTask(channelStart);
                    handler.postDelayed(pendingTask, timeout);
                } else {
                    // For example, a timeout of -2000 fails after 2000 ms, and a timeout of 1500
                    // with no fallback-capable command fails after 1500 ms.
                    final long delay = timeout < 0 ? -timeout : timeout;
                    Log.v(TAG, "Playback failure postponed in: " + delay);
                    // Playback failed, dispatch an error event after a delay to check if next playback command is in the way.
                    pendingTask = new FailureTask(details.getDomain(), reason);
                    handler.postDelayed(pendingTask, delay);
                }
                break;
        }
    }

    /**
     * @return The next command to start playback.
     */
    protected ChannelStartCommand getTuneCommand() {
        final ActionCommand nextCommand = controller.takeNextCommand();
        // Only a ChannelStartCommand counts. Any other next command, or none, gives null and so
        // leads to the failure path.
        return nextCommand instanceof ChannelStartCommand ? (ChannelStartCommand) nextCommand : null;
    }

    /**
     * Task used in order to start the player fallback.
     */
    private class FallbackTask implements Runnable {

        private final TvChannel channel;
        private final PlaybackEventAction action;
        private final List<TunerType> items;

        /**
         * Channel, remaining tuners and action are captured when the failure is handled, not when
         * the task runs.
         */
        FallbackTask(ChannelStartCommand channelStart) {
            channel = channelStart.getChannel();
            items = channelStart.getRemainingChannels();
            action = channelStart.getAction();
        }

        @Override
        public void run() {
            // Errors are logged and dropped so they do not escape into the main looper.
            try {
                controller.startFallback2(channel, action, items);
            } catch (Exception error) {
                Log.e(TAG, "Failed to execute task.", error);
            }
        }
    }

    /**
     * Task to dispatch the PlaybackFailed event.
     */
    private class FailureTask implements Runnable {
        private final Throwable error;
        private final PlaybackDomain domain;

        public FailureTask(PlaybackDomain domain, Throwable error) {
            this.error = error;
            this.domain = domain;
        }

        @Override
        public void run() {
            // Errors are logged and dropped so they do not escape into the main looper.
            try {
                controller.onPlaybackFailed(PlaybackEvent.PlaybackFailed, domain, error);
            } catch (Exception error) {
                Log.e(TAG, "Failed to execute task.", error);
            }
        }
    }

}
