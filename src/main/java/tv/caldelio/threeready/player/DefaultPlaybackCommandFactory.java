/*
 * Builds the command objects that drive playback, one factory method per kind of request. Most
 * methods look up the player for a fixed PlaybackDomain through the weakly held
 * PlaybackStateProvider, so setControlProviderRef must be called first and the provider must still
 * be reachable. The channel methods ask TvCacheProxy which tuner sources a channel has and turn
 * them into ChannelStartCommands. Simple transport commands such as pause, stop, seek and volume
 * need no player and only carry the caller's timestamp. The two channel methods that take no
 * timestamp draw one from Command.DEFAULT_TIMER.
 */
package tv.caldelio.threeready.player;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;
import java.util.List;

import app.tv.model.TunerType;
import tv.caldelio.lib.di.Components;
import tv.caldelio.threeready.api.generic.helper.ConnectivityMonitor;
import tv.caldelio.threeready.api.pvr.model.Recording;
import tv.caldelio.threeready.api.tv.TvCacheProxy;
import tv.caldelio.threeready.api.tv.model.Broadcast;
import tv.caldelio.threeready.api.tv.model.TvChannel;
import tv.caldelio.threeready.api.vod.model.VodItem;
import tv.caldelio.threeready.player.commands.BroadcastCommand;
import tv.caldelio.threeready.player.commands.BroadcastStartCommand;
import tv.caldelio.threeready.player.commands.ChangeVolumeCommand;
import tv.caldelio.threeready.player.commands.ChannelStartCommand;
import tv.caldelio.threeready.player.commands.ForceStopCommand;
import tv.caldelio.threeready.player.commands.JumpCommand;
import tv.caldelio.threeready.player.commands.LaunchPackageCommand;
import tv.caldelio.threeready.player.commands.PauseCommand;
import tv.caldelio.threeready.player.commands.PlaybackUrlCommand;
import tv.caldelio.threeready.player.commands.RecordingCommand;
import tv.caldelio.threeready.player.commands.ResumeCommand;
import tv.caldelio.threeready.player.commands.ResumeVodCommand;
import tv.caldelio.threeready.player.commands.SelectCommand;
import tv.caldelio.threeready.player.commands.SelectWhilePausedCommand;
import tv.caldelio.threeready.player.commands.SetVolumeCommand;
import tv.caldelio.threeready.player.commands.StartVodCommand;
import tv.caldelio.threeready.player.commands.StopCommand;
import tv.caldelio.threeready.player.commands.base.Command;
import tv.caldelio.threeready.player.contract.PlaybackDomain;
import tv.caldelio.threeready.player.contract.PlaybackType;
import tv.caldelio.threeready.player.controls.PlayerBase;
import tv.caldelio.threeready.reporting.analytics.model.PlaybackEventAction;

public class DefaultPlaybackCommandFactory implements CommandFactory {

    /**
     * Set only through setControlProviderRef. Every method that needs a player calls get() on it,
     * so calling one before the reference is set, or after its referent has been collected, ends
     * in a NullPointerException.
     */
    private WeakReference<PlaybackStateProvider> stateProvider;

    /**
     * Both dependencies are resolved from Components when the factory is constructed, not on each
     * call.
     */
    private final TvCacheProxy tvCacheProxy = Components.get(TvCacheProxy.class);
    protected final ConnectivityMonitor helper = Components.get(ConnectivityMonitor.class);

    /**
     * The fourth flag follows the connectivity monitor's isEnabled value at call time, so the same
     * channel can return a different source list once that value changes.
     */
    private List<TunerType> getChannelSources(String channelId) {
        return tvCacheProxy.getAvailableChannels(channelId, true, true, helper.isEnabled(), false);
    }

    @Override
    public Command createPlaybackCommand(long eventTimestamp, String tuneKey) {
        // Carries the tune key unchanged and needs no domain player.
        return new SelectWhilePausedCommand(eventTimestamp, tuneKey);
    }

    @Override
    public Command[] createSeekCommands(long eventTimestamp, PlaybackEventAction action, String url) {
        // The player comes from the Tutorial domain and the command is typed Tutorial; the final
        // false is a fixed argument to PlaybackUrlCommand.
        PlayerBase playerBase = stateProvider.get().getDomainControl(PlaybackDomain.Tutorial);
        return new Command[]{
               new PlaybackUrlCommand(eventTimestamp, action, PlaybackType.Tutorial,
                        playerBase, url, false)
        };
    }

    @Override
    public Command[] createVodItemCommands(long eventTimestamp, PlaybackEventAction action, VodItem item, boolean restart) {
        // The restart flag goes straight to ResumeVodCommand, together with the Vod domain player.
        PlayerBase playerBase = stateProvider.get().getDomainControl(PlaybackDomain.Vod);

        return new Command[]{
                new ResumeVodCommand(eventTimestamp, PlaybackType.Vod, action,
                        playerBase, item, restart)
        };
    }

    @Override
    public void setControlProviderRef(WeakReference<PlaybackStateProvider> controlFactoryRef) {
        this.stateProvider = controlFactoryRef;
    }

    @Override
    public Command[] createBroadcastCommands(long eventTimestamp, PlaybackEventAction action,
                                             Broadcast broadcast, long position, boolean canResume) {
        PlayerBase playerBase = stateProvider.get().getDomainControl(PlaybackDomain.LiveReplay);
        return new Command[]{
                new BroadcastCommand(eventTimestamp, action, PlaybackType.LiveReplay, playerBase,
                        broadcast, position, canResume)
        };
    }

    @Override
    public Command createIntentCommand(long eventTimestamp, PlaybackEventAction action,
                                       String customSource, @Nullable Intent intent, Bundle result) {
        // The intent may be null; it is passed with the result bundle and custom source to the App
        // domain player.
        PlayerBase playerBase = stateProvider.get().getDomainControl(PlaybackDomain.App);
        return new LaunchPackageCommand(eventTimestamp, action, PlaybackType.App, playerBase,
                result, customSource, intent);
    }

    @Override
    public Command[] createChannelCommands(long eventTimestamp, PlaybackEventAction action,
                                           TvChannel baseChannel, List<TunerType> sources) {
        // Exactly one slot per source, in the order the sources were given; an empty list yields
        // an empty array.
        int count = sources.size();
        Command[] channelCommands = new Command[count];

        // The provider is dereferenced once here, and the same instance serves every source in the
        // loop.
        PlaybackStateProvider stateProvider = this.stateProvider.get();
        for (int i = 0; i < count; i++) {
            TunerType source = sources.get(i);

            // Each source gets a ChannelStartCommand for its own domain, holding the tail of the
            // list from that source on. For [Iptv, DvbC, Ott], slot 0 gets IPTV with all three,
            // slot 1 gets DVB-C with [DvbC, Ott] and slot 2 gets OTT with [Ott]. A source type
            // matched by no case leaves its slot null.
            switch (source) {

                case Ott:
                    channelCommands[i] = new ChannelStartCommand(eventTimestamp, action, PlaybackType.LiveTvOtt,
                            stateProvider.getDomainControl(PlaybackDomain.LiveTvOtt),
                            baseChannel, sources.subList(i, sources.size()));
                    break;
                case DvbC:
                    channelCommands[i] = new ChannelStartCommand(eventTimestamp, action, PlaybackType.LiveTvDvbC,
                            stateProvider.getDomainControl(PlaybackDomain.LiveTvDvbC),
                            baseChannel, sources.subList(i, sources.size()));
                    break;
                case DvbT:
                    channelCommands[i] = new ChannelStartCommand(eventTimestamp, action, PlaybackType.LiveTvDvbT,
                            stateProvider.getDomainControl(PlaybackDomain.LiveTvDvbT),
                            baseChannel, sources.subList(i, sources.size()));
                    break;
                case Iptv:
                    channelCommands[i] = new ChannelStartCommand(eventTimestamp, action, PlaybackType.LiveTvIpTv,
                            stateProvider.getDomainControl(PlaybackDomain.LiveTvIpTv),
                            baseChannel, sources.subList(i, sources.size()));
                    break;
            }
        }

        return channelCommands;
    }

    @Override
    public Command createResumeCommand(long eventTimestamp) {
        return new ResumeCommand(eventTimestamp);
    }

    @Override
    public Command[] createRecordingCommands(long eventTimestamp, PlaybackEventAction action, Recording recording, boolean restart) {
        PlayerBase playerBase = stateProvider.get().getDomainControl(PlaybackDomain.Recording);

        return new Command[]{
                new RecordingCommand(eventTimestamp, action, PlaybackType.Recording, playerBase, recording, restart)
        };
    }

    @Override
    public Command createSeekCommand(long eventTimestamp, long position) {
        return new JumpCommand(eventTimestamp, position);
    }

    @Override
    public Command createTuneCommand(long eventTimestamp, String channelId) {
        // A null channel id selects the constructor that takes only the timestamp.
        if (channelId == null) {
            return new SelectCommand(eventTimestamp);
        }

        return new SelectCommand(eventTimestamp, channelId);
    }

    @Override
    public Command[] createBroadcastTimeshiftCommands(long eventTimestamp, PlaybackEventAction action,
                                                      Broadcast broadcast, long position, boolean canResume) {
        // Uses the Replay domain player; the false passed before canResume is fixed for every
        // timeshift command.
        PlayerBase control = stateProvider.get().getDomainControl(PlaybackDomain.Replay);
        return new Command[]{
                new BroadcastStartCommand(eventTimestamp, action,
                        PlaybackType.Replay, control, broadcast, position, false, canResume)
        };
    }

    @Override
    public Command[] createChannelSwitchCommands(TvChannel baseChannel, PlaybackEventAction action) {
        List<TunerType> sources = getChannelSources(baseChannel.getId());
        // Unlike createChannelTuneCommands, this builds a single Radio command that carries the
        // whole source list instead of one command per source.
        PlayerBase control = stateProvider.get().getDomainControl(PlaybackDomain.Radio);
        // The timestamp comes from the shared default timer, because this method takes none from
        // the caller.
        long timeStamp = Command.DEFAULT_TIMER.increment();

        return new Command[]{
                new ChannelStartCommand(timeStamp, action, PlaybackType.Radio, control,
                        baseChannel, sources)
        };
    }

    @Override
    public Command createMuteCommand(long eventTimestamp) {
        // Muting builds a SetVolumeCommand from the timestamp alone.
        return new SetVolumeCommand(eventTimestamp);
    }

    @Override
    public Command[] createChannelTuneCommands(TvChannel baseChannel, PlaybackEventAction action) {
        List<TunerType> sources = getChannelSources(baseChannel.getId());
        // Resolves the sources, then hands them to createChannelCommands with a timestamp taken
        // from the shared timer.
        return createChannelCommands(Command.DEFAULT_TIMER.increment(), action, baseChannel, sources);
    }

    @Override
    public Command createForceStopCommand(long eventTimestamp) {
        return new ForceStopCommand(eventTimestamp);
    }

    @Override
    public Command createStopCommand(long eventTimestamp) {
        return new StopCommand(eventTimestamp);
    }

    @Override
    public Command[] createRecordingPlaybackCommands(long eventTimestamp, PlaybackEventAction action,
                                                     Recording recording, boolean restart) {
        // Uses the same Recording domain player as createRecordingCommands, but types the command
        // LiveRecording instead of Recording.
        PlayerBase playerBase = stateProvider.get().getDomainControl(PlaybackDomain.Recording);

        return new Command[]{
                new RecordingCommand(eventTimestamp, action, PlaybackType.LiveRecording, playerBase, recording, restart)
        };
    }

    @Override
    public Command[] createVodPlaybackCommands(long eventTimestamp, PlaybackEventAction action, VodItem item) {
        // Uses the Trailer domain player with type VodTrailer; the final false is fixed for every
        // call.
        PlayerBase playerBase = stateProvider.get().getDomainControl(PlaybackDomain.Trailer);
        return new Command[]{
                new StartVodCommand(eventTimestamp, PlaybackType.VodTrailer, action, playerBase, item, false)
        };
    }

    @Override
    public Command createPauseCommand(long eventTimestamp) {
        return new PauseCommand(eventTimestamp);
    }

    @Override
    public Command createUnmuteCommand(long eventTimestamp) {
        // Unmuting builds a ChangeVolumeCommand from the timestamp alone.
        return new ChangeVolumeCommand(eventTimestamp);
    }
}
