/*
 * Declares the factory for playback commands: plain controls such as pause, mute, stop, tune or
 * seek return one Command, while channel, broadcast, VOD, recording and seek requests return a
 * Command array. Most methods take a delay, and the array-producing ones also take the
 * PlaybackEventAction that started the request.
 */
package tv.caldelio.threeready.player;

import android.content.Intent;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.List;

import app.tv.model.TunerType;
import tv.caldelio.threeready.api.pvr.model.Recording;
import tv.caldelio.threeready.api.tv.model.Broadcast;
import tv.caldelio.threeready.api.tv.model.TvChannel;
import tv.caldelio.threeready.api.vod.model.VodItem;
import tv.caldelio.threeready.player.commands.base.Command;
import tv.caldelio.threeready.reporting.analytics.model.PlaybackEventAction;

/**
 * Centralised location to create all playback related commands, via the
 * factory methods here.
 *
 */

public interface CommandFactory {
    Command createResumeCommand(long delay);

    Command[] createChannelSwitchCommands(TvChannel tvChannel, PlaybackEventAction playbackEventAction);

    Command[] createChannelTuneCommands(TvChannel tvChannel, PlaybackEventAction playbackEventAction);

    Command createTuneCommand(long delay, String reason);

    Command createSeekCommand(long delay, long position);

    /**
     * Besides the channel, this takes the list of TunerType values the channel's commands are
     * built for.
     */
    Command[] createChannelCommands(long delay, PlaybackEventAction playbackEventAction, TvChannel tvChannel,
                                    List<TunerType> tunerTypes);

    Command[] createBroadcastTimeshiftCommands(long delay, PlaybackEventAction playbackEventAction,
                                               Broadcast broadcast, long startPosition, boolean isVodOrTimeshift);

    Command[] createBroadcastCommands(long delay, PlaybackEventAction action, Broadcast broadcast,
                                      long startPosition, boolean isCurrentBroadcast);

    /**
     * Builds a single command from an external package name and its primary Intent, with a
     * separate Bundle of extras passed alongside.
     */
    Command createIntentCommand(long delay, PlaybackEventAction action, String packageName, Intent primaryIntent, Bundle merchandiseExtras);

    Command[] createVodItemCommands(long delay, PlaybackEventAction action, VodItem vodItem, boolean isActive);

    Command[] createVodPlaybackCommands(long delay, PlaybackEventAction action, VodItem vodItem);

    Command[] createRecordingCommands(long delay, PlaybackEventAction action, Recording recording, boolean amendProfile);

    /**
     * Unlike createRecordingCommands, which takes an amendProfile flag, this variant takes a
     * resetSpeed flag.
     */
    Command[] createRecordingPlaybackCommands(long delay, PlaybackEventAction action, Recording recording, boolean resetSpeed);

    Command createPauseCommand(long delay);

    Command createMuteCommand(long delay);

    Command createForceStopCommand(long delay);

    Command createStopCommand(long delay);

    /**
     * The provider arrives as a WeakReference, so handing it to the factory adds no strong
     * reference that would keep the provider alive.
     */
    void setControlProviderRef(WeakReference<PlaybackStateProvider> controlProviderRef);

    Command createPlaybackCommand(long delay, String sourcePath);

    Command createUnmuteCommand(long delay);

    /**
     * Seek commands built here carry an eventSource string rather than a target position;
     * createSeekCommand is the single-command form that takes an explicit position.
     */
    Command[] createSeekCommands(long delay, PlaybackEventAction playbackEventAction, String eventSource);
}
