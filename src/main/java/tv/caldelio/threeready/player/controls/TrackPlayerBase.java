/*
 * Adds track bookkeeping and TV-input event handling to the player base. Subclasses feed input
 * callbacks into the protected handle methods, which group tracks by type, remember the selected
 * track id per type, and turn availability and connection changes into results and events. Track
 * lists are CopyOnWriteArrayLists, so populateDetails can copy them while a callback refills them.
 * Trick play is not offered: the speed table is empty and setSpeed always fails. setState fires
 * PlayerStateChanged only on an actual change.
 */
package tv.caldelio.threeready.player.controls;

import android.content.Context;
import android.media.tv.TvInputManager;
import android.media.tv.TvTrackInfo;
import android.util.Log;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import tv.caldelio.threeready.api.generic.helper.LogTag;
import tv.caldelio.threeready.player.contract.FailureReason;
import tv.caldelio.threeready.player.contract.PlaybackAction;
import tv.caldelio.threeready.player.contract.PlaybackDomain;
import tv.caldelio.threeready.player.contract.PlaybackEvent;
import tv.caldelio.threeready.player.contract.PlaybackState;
import tv.caldelio.threeready.player.exceptions.PlaybackException;
import tv.caldelio.threeready.player.model.PlaybackDetails;
import tv.caldelio.threeready.player.model.PlaybackDetailsBuilder;
import tv.caldelio.threeready.player.results.ActionSuccessResult;
import tv.caldelio.threeready.player.results.DomainActionFailureResult;
import tv.caldelio.threeready.player.results.FailureCommandResult;

public abstract class TrackPlayerBase extends PlayerBase {

    /**
     * Used as the action timeout by subclasses; 20 000 ms.
     */
    protected static final long DEFAULT_TIMEOUT_MS = 20_000;

    /**
     * Selected subtitle id meaning no subtitles; reset and a null subtitle selection fall back to
     * it.
     */
    public static final String SUBTITLE_OFF_TRACK_ID =  "SUBTITLE_TRACK_OFF";

    private final String tag = LogTag.tagFor(this.getClass());

    private final List<TvTrackInfo> videoTracks = new CopyOnWriteArrayList<>();
    private final List<TvTrackInfo> audioTracks = new CopyOnWriteArrayList<>();
    private final List<TvTrackInfo> subtitleTracks = new CopyOnWriteArrayList<>();

    /**
     * Stays empty until a track of that type is selected; while no listed track id matches,
     * populateDetails sets no index for that type.
     */
    private String selectedVideoTrackId = "";
    private String selectedAudioTrackId = "";
    private String selectedSubtitleTrackId = SUBTITLE_OFF_TRACK_ID;

    public TrackPlayerBase(Context context, PlaybackDomain domain) {
        super(context, domain);
    }

    @NonNull
    @Override
    public int[] getTrickSpeeds() {
        // An empty table makes toTrickStep always return 0 and toTrickSpeed 1, and makes
        // getDetails report a max speed step of 0.
        return new int[]{};
    }

    @Override
    protected TvTrackInfo[] getSubtitleTracks(){
        return subtitleTracks.toArray(new TvTrackInfo[]{});
    }

    @Override
    public void reset(){
        // Restores the default track selection on top of the base reset; the track lists
        // themselves stay until the next handleTracksChanged.
        super.reset();

        selectedVideoTrackId = "";
        selectedAudioTrackId = "";
        selectedSubtitleTrackId = SUBTITLE_OFF_TRACK_ID;
    }

    @Override
    public void setSpeed(long commandId, int speed) {
        // Every speed request is answered as Invalid, with no throwable.
        notifyResult(new FailureCommandResult(commandId, FailureReason.Invalid, null));
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * The event only fires on a real change, and it fires after the base stores the new state, so
     * a listener reading getState() during the event sees the new one.
     */
    @Override
    public void setState(PlaybackState state) {
        // Compared before storing, because afterwards getState already returns the new value.
        boolean changed = getState() != state;

        super.setState(state);

        if (changed){
            notifyEvent(PlaybackEvent.PlayerStateChanged);
        }
    }

    /**
     * Hook that maps a video-unavailable reason code to an exception reason; the default is
     * UNKNOWN for every code.
     */
    protected PlaybackException.Reason getErrorReason(int errorCode){
        return PlaybackException.Reason.UNKNOWN;
    }

    protected void handleConnectionFailed(String inputId) {
        Log.d(tag, "onConnectionFailed(inputId: " + inputId + ")");

        // Input connection failed. Report a generic playback failure.
        notifyResult(new DomainActionFailureResult(getDomain(), FailureReason.Generic, PlaybackAction.Start, null));
        notifyEvent(PlaybackEvent.PlaybackFailed);
    }

    protected void handleDisconnected(String inputId) {
        Log.d(tag, "onDisconnected(inputId: " + inputId + ")");

        notifyEvent(PlaybackEvent.PlaybackDisconnected);
    }

    @Override
    protected void populateDetails(PlaybackDetailsBuilder builder){
        // Each list is copied first, so the array and the index loop come from the same snapshot
        // even if handleTracksChanged runs meanwhile. Example: audio [a1, a2] with a2 selected
        // sets audio index 1.
        List<TvTrackInfo> audioTracks = new ArrayList<>(this.audioTracks);
        List<TvTrackInfo> subtitleTracks = new ArrayList<>(this.subtitleTracks);
        List<TvTrackInfo> videoTracks = new ArrayList<>(this.videoTracks);

        if (audioTracks.isEmpty()){
            // An empty list reports EMPTY_TRACKS and sets no selected index.
            builder.setAudioTracks(PlaybackDetails.EMPTY_TRACKS);
        } else {
            builder.setAudioTracks(audioTracks.toArray(new TvTrackInfo[]{}));
            for (int index = 0; index < audioTracks.size(); index++) {
                final TvTrackInfo track = audioTracks.get(index);
                if (track.getId().equals(selectedAudioTrackId)){
                    builder.setAudioIndex(index);
                }
            }
        }

        if (subtitleTracks.isEmpty()){
            builder.setSubtitleTracks(PlaybackDetails.EMPTY_TRACKS);
        } else {
            builder.setSubtitleTracks(subtitleTracks.toArray(new TvTrackInfo[]{}));
            for (int index = 0; index < subtitleTracks.size(); index++) {
                final TvTrackInfo track = subtitleTracks.get(index);
                if (track.getId().equals(selectedSubtitleTrackId)){
                    builder.setSubtitleIndex(index);
                }
            }
        }

        if (videoTracks.isEmpty()){
            builder.setVideoTracks(PlaybackDetails.EMPTY_TRACKS);
        } else {
            builder.setVideoTracks(videoTracks.toArray(new TvTrackInfo[]{}));
            for (int index = 0; index < videoTracks.size(); index++) {
                final TvTrackInfo track = videoTracks.get(index);
                if (track.getId().equals(selectedVideoTrackId)){
                    builder.setVideoIndex(index);
                }
            }
        }
    }

    /**
     * Types other than video, audio and subtitle are ignored. A null subtitle id becomes the off
     * marker, while a null audio or video id is stored as it is.
     */
    protected void selectTrack(int type, String trackId) {
        Log.d(tag, "onTrackSelected(type[" + type + "],trackId[" + trackId + "])");
        switch (type) {
            case TvTrackInfo.TYPE_VIDEO:
                selectedVideoTrackId = trackId;
                break;
            case TvTrackInfo.TYPE_AUDIO:
                selectedAudioTrackId = trackId;
                break;
            case TvTrackInfo.TYPE_SUBTITLE:
                if (trackId != null) {
                    selectedSubtitleTrackId = trackId;
                } else {
                    selectedSubtitleTrackId = SUBTITLE_OFF_TRACK_ID;
                }
                break;
        }
    }

    @Override
    protected TvTrackInfo[] getAudioTracks(){
        return audioTracks.toArray(new TvTrackInfo[]{});
    }

    /**
     * Clears all three lists and refills them from the new list. Because selectTrack runs for
     * every track, the last track of each type becomes the selection. Example: [a1 audio, v1
     * video, a2 audio] selects a2 and v1. A list without subtitle tracks leaves the previous
     * subtitle selection in place.
     */
    protected void handleTracksChanged(List<TvTrackInfo> tracks) {
        Log.d(tag, "onTracksChanged");

        audioTracks.clear();
        videoTracks.clear();
        subtitleTracks.clear();

        // Select the default tracks and group the tracks by type.
        for (TvTrackInfo track : tracks) {
            selectTrack(track.getType(), track.getId());
            switch (track.getType()) {
                case TvTrackInfo.TYPE_VIDEO:
                    videoTracks.add(track);
                    break;
                case TvTrackInfo.TYPE_AUDIO:
                    audioTracks.add(track);
                    break;
                case TvTrackInfo.TYPE_SUBTITLE:
                    subtitleTracks.add(track);
                    break;
            }
        }
        // Fired only after all lists are rebuilt, so listeners see the complete grouping.
        notifyEvent(PlaybackEvent.TracksChanged);
    }

    protected void handleVideoAvailable() {
        Log.d(tag, "onVideoAvailable. Playback started!");

        // Reports the Start action as succeeded, then fires PlaybackStarted.
        notifyResult(new ActionSuccessResult(getDomain(), PlaybackAction.Start));
        notifyEvent(PlaybackEvent.PlaybackStarted);
    }

    /**
     * Final, so subclasses can only shape it through shouldIgnoreUnavailable and getErrorReason.
     */
    protected final void handleVideoUnavailable(int reason) {
        Log.d(tag, "onVideoUnavailable, reason[" + reason + "])");

        if (shouldIgnoreUnavailable(reason)) {
            return;
        }

        Log.d(tag, "Proceed video unavailable with reason: "+ reason);

        // Buffering and tuning count as transient and only raise PlaybackBuffering; every other
        // reason fails the Start action and fires PlaybackUnavailable with the exception attached.
        if (reason == TvInputManager.VIDEO_UNAVAILABLE_REASON_BUFFERING
                || reason == TvInputManager.VIDEO_UNAVAILABLE_REASON_TUNING) {
            notifyEvent(PlaybackEvent.PlaybackBuffering);
        } else {
            // The playback could not be started due to an error.
            PlaybackException.Reason errorReason = getErrorReason(reason);
            Log.e(tag, "Raising PlaybackException with reason["+errorReason+"]");
            PlaybackException startFailure = new PlaybackException(errorReason);
            notifyResult(new DomainActionFailureResult(getDomain(), FailureReason.Generic, PlaybackAction.Start, startFailure));
            notifyError(PlaybackEvent.PlaybackUnavailable, startFailure);
        }
    }

    /**
     * Hook to drop selected reasons before any handling; the default drops none.
     */
    protected boolean shouldIgnoreUnavailable(int reason){
        return false;
    }

    @Override
    public long getDuration() {
        // Returns the raw field, which is NO_VALUE until a subclass sets it; getPosition and
        // getBufferedPosition apply the clamp.
        return duration;
    }
}
