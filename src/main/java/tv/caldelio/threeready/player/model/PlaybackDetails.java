/*
 * Holds a snapshot of a playback session: type, state, position, duration, time-shift buffer,
 * speed steps, teletext and HbbTV flags, audio, video and subtitle tracks with a selected index
 * for each, the playback url and a list of ad events. Outside code reads it only through getters.
 * The protected fields are filled by a subclass or by the Parcel constructor. writeToParcel and
 * PlaybackDetailsCreator carry an instance between processes. The parcel format is positional, so
 * the constructor and writeToParcel must handle the fields in the same order.
 */
package tv.caldelio.threeready.player.model;

import android.media.tv.TvTrackInfo;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import tv.caldelio.threeready.player.contract.PlaybackDomain;
import tv.caldelio.threeready.player.contract.PlaybackState;
import tv.caldelio.threeready.player.contract.PlaybackType;

public class PlaybackDetails implements Parcelable {

    /**
     * Shared zero-length array used as the default for all three track fields, so a fresh instance
     * has empty, non-null track arrays.
     */
    public static final TvTrackInfo[] EMPTY_TRACKS = new TvTrackInfo[0];


    public static final Creator<PlaybackDetails> CREATOR = new PlaybackDetailsCreator();

    protected PlaybackType type;
    protected @NonNull PlaybackState state = PlaybackState.Released;

    protected long position;
    protected long timeShiftBuffer;
    protected boolean resumeBookmark;
    /**
     * Stays at -1 until a duration is set.
     */
    protected long duration = -1;
    protected int speedStep;
    protected int maxSpeedStep;
    protected long offset;
    protected boolean teletext;
    protected boolean hbbTv;
    protected String playbackUrl;
    /**
     * The field initializer runs before either constructor body, so readTypedList in the Parcel
     * constructor has a list to fill.
     */
    protected List<EventMessage> adEvents = new ArrayList<>();

    protected @NonNull TvTrackInfo[] audioTracks = EMPTY_TRACKS;
    protected @NonNull TvTrackInfo[] videoTracks = EMPTY_TRACKS;
    protected @NonNull TvTrackInfo[] subtitleTracks = EMPTY_TRACKS;

    /**
     * A negative index means no track is selected, and the matching track getter then returns
     * null.
     */
    protected int audioIndex = -1;
    protected int subtitleIndex = -1;
    protected int videoIndex = -1;

    /**
     * Neither written to nor read from a parcel, so an instance rebuilt from a parcel always has a
     * null observer.
     */
    protected transient PlaybackObserver observer;

    protected PlaybackDetails() {
    }

    /**
     * Reads fields in the order writeToParcel writes them; booleans arrive as ints, and only 1
     * counts as true.
     */
    protected PlaybackDetails(Parcel in) {
        type = PlaybackType.CREATOR.createFromParcel(in);
        state = PlaybackState.CREATOR.createFromParcel(in);

        maxSpeedStep = in.readInt();
        position = in.readLong();
        timeShiftBuffer = in.readLong();
        resumeBookmark = in.readInt() == 1;

        duration = in.readLong();
        speedStep = in.readInt();
        offset = in.readLong();
        teletext = in.readInt() == 1;
        hbbTv = in.readInt() == 1;

        audioIndex = in.readInt();
        subtitleIndex = in.readInt();

        audioTracks = in.createTypedArray(TvTrackInfo.CREATOR);
        subtitleTracks = in.createTypedArray(TvTrackInfo.CREATOR);
        videoTracks = in.createTypedArray(TvTrackInfo.CREATOR);
        playbackUrl = in.readString();
        in.readTypedList(adEvents, EventMessage.CREATOR);
    }

    public long getOffset() {
        return offset;
    }

    @NonNull
    public TvTrackInfo[] getVideoTracks() {
        return videoTracks;
    }

    @NonNull
    public PlaybackState getState() {
        return state;
    }

    public boolean isHbbTv() {
        return hbbTv;
    }

    public boolean hasSubtitleTracks() {
        return subtitleTracks.length > 0;
    }

    public boolean isTeletext() {
        return teletext;
    }

    public List<EventMessage> getAdEvents() {
        return adEvents;
    }

    @NonNull
    public TvTrackInfo[] getAudioTracks() {
        return audioTracks;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public long getDuration() {
        return duration;
    }

    public long getPosition() {
        return position;
    }

    public PlaybackType getType() {
        return type;
    }


    @NonNull
    public TvTrackInfo[] getSubtitleTracks() {
        return subtitleTracks;
    }

    public TvTrackInfo getAudioTrack() {
        // Example: audioIndex 1 with two audio tracks returns the second. An index at or past the
        // array length throws ArrayIndexOutOfBoundsException, and the subtitle and video getters
        // behave the same way.
        return audioIndex >= 0 ? audioTracks[audioIndex] : null;
    }

    public TvTrackInfo getSubtitleTrack() {
        return subtitleIndex >= 0 ? subtitleTracks[subtitleIndex] : null;
    }

    public TvTrackInfo getVideoTrack() {
        return videoIndex >= 0 ? videoTracks[videoIndex] : null;
    }

    public PlaybackDomain getDomain() {
        // Null when no type is set.
        return type != null ? type.getDomain() : null;
    }

    public long getTimeShiftBuffer() {
        return timeShiftBuffer;
    }

    public int getMaxSpeedStep() {
        return maxSpeedStep;
    }

    public String getPlaybackUrl() {
        return playbackUrl;
    }

    public boolean isResumeBookmark() {
        return resumeBookmark;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(getClass().getSimpleName());
        sb.append("{type[").append(type);
        sb.append("],state[").append(state);
        sb.append("],position[").append(position);
        sb.append("],timeShiftBuffer[").append(timeShiftBuffer);
        sb.append("],resumeBookmark[").append(resumeBookmark);
        sb.append("],offset[").append(offset);
        sb.append("],duration[").append(duration);
        sb.append("],speedStep[").append(speedStep);
        sb.append("],maxSpeedStep[").append(maxSpeedStep);
        sb.append("],teletext[").append(teletext);
        sb.append("],hbbTv[").append(hbbTv);

        sb.append("],audioTracks").append(Arrays.toString(audioTracks));
        sb.append(",audioIdx[").append(audioIndex);
        sb.append("],videoTracks").append(Arrays.toString(videoTracks));
        sb.append(",videoIdx[").append(videoIndex);
        sb.append("],subtitleTracks").append(Arrays.toString(subtitleTracks));
        sb.append(",subtitleIdx[").append(subtitleIndex);
        sb.append("],playbackUrl[").append(playbackUrl);
        sb.append("],adEvents[");
        sb.append(adEvents.toString());
        // The observer is appended only when one is attached.
        if (observer != null) {
            sb.append("],").append(observer);
        }
        sb.append("]}");
        return sb.toString();
    }

    public PlaybackObserver getObserver() {
        return observer;
    }

    public int getSpeedStep() {
        return speedStep;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // A null type is written as a null string in the type's slot.
        if (type == null) {
            dest.writeString(null);
        } else {
            type.writeToParcel(dest, flags);
        }
        this.state.writeToParcel(dest, flags);
        dest.writeInt(this.maxSpeedStep);
        dest.writeLong(this.position);
        dest.writeLong(this.timeShiftBuffer);
        dest.writeInt(this.resumeBookmark ? 1 : 0);
        dest.writeLong(this.duration);
        dest.writeInt(this.speedStep);
        dest.writeLong(this.offset);
        dest.writeInt(teletext ? 1 : 0);
        dest.writeInt(hbbTv ? 1 : 0);

        dest.writeInt(this.audioIndex);
        dest.writeInt(this.subtitleIndex);

        // Track arrays follow the indexes in audio, subtitle, video order, matching the reads.
        dest.writeTypedArray(audioTracks, flags);
        dest.writeTypedArray(subtitleTracks, flags);
        dest.writeTypedArray(videoTracks, flags);
        dest.writeString(playbackUrl);
        dest.writeTypedList(adEvents);
    }

    private static final class PlaybackDetailsCreator implements Parcelable.Creator<PlaybackDetails> {
        @Override
        public PlaybackDetails createFromParcel(Parcel source) {
            return new PlaybackDetails(source);
        }

        @Override
        public PlaybackDetails[] newArray(int size) {
            return new PlaybackDetails[size];
        }
    }

}
