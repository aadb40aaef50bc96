package tv.caldelio.threeready.player;

import android.media.tv.TvTrackInfo;

import androidx.annotation.FloatRange;

import com.branovex.android.player.PlayerView;

import java.util.List;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import tv.caldelio.lib.di.Component;
import tv.caldelio.threeready.player.model.EventStream;
import tv.caldelio.threeready.player.model.OttInputParams;

/**
 * Interface used to expose services of a media player.
 */
public interface PlayerController extends Component {
    // Audio/video state flags, same values as in Flags.
    int AUDIO_INITIALIZE = 256;
    int AUDIO_PREPARED = 257;
    int AUDIO_OVER = 258;
    /**
     * Video codes start at 512 and audio codes at 256, so the two blocks stay apart only while
     * audio codes stay below 512.
     */
    int VIDEO_INITIALIZE = 512;
    int VIDEO_PREPARED = 513;
    int VIDEO_BUFFERING = 514;
    int VIDEO_FLAG_515 = 515;
    int VIDEO_PLAYBACK_STATE_CHANGE = 516;
    int VIDEO_FLAG_517 = 517;
    int VIDEO_FLAG_518 = 518;
    int VIDEO_FLAG_519 = 519;
    int VIDEO_DURATION_SET = 520;
    int VIDEO_FLAG_521 = 521;
    int VIDEO_FLAG_522 = 522;
    int VIDEO_FLAG_523 = 523;
    int VIDEO_UNINITIALIZED = 524;
    int VIDEO_FLAG_525 = 525;
    int VIDEO_FLAG_526 = 526;
    int VIDEO_FLAG_527 = 527;
    int VIDEO_DURATION_CHANGE = 528;
    int VIDEO_FLAG_529 = 529;
    int VIDEO_FLAG_530 = 530;
    int VIDEO_FLAG_531 = 531;
    int VIDEO_FLAG_532 = 532;
    int VIDEO_FLAG_533 = 533;
    int VIDEO_FLAG_534 = 534;
    int VIDEO_FLAG_535 = 535;
    int VIDEO_FLAG_536 = 536;
    int VIDEO_FLAG_537 = 537;
    int VIDEO_FLAG_538 = 538;
    int VIDEO_FLAG_539 = 539;
    int VIDEO_FLAG_540 = 540;
    int VIDEO_FLAG_541 = 541;
    int VIDEO_FLAG_542 = 542;
    int VIDEO_FLAG_543 = 543;
    int VIDEO_POSITION_SET = 544;
    int VIDEO_FLAG_545 = 545;
    int VIDEO_FLAG_546 = 546;
    int VIDEO_FLAG_547 = 547;
    int VIDEO_FLAG_548 = 548;
    int VIDEO_FLAG_549 = 549;

    /**
     * Container for audio/video state flags.
     *
     * The flags of the module are exposed separately based on the on their domain: audio & video.
     */
    final class Flags {
        /**
         * Flag to track audio state changes.
         */
        public static final int AUDIO_INITIALIZE                    = 256;
        public static final int AUDIO_PREPARED                      = 257;
        public static final int AUDIO_OVER                          = 258;

        /**
         * Flags to track video state changes.
         */
        public static final int VIDEO_INITIALIZE                = 512;
        /**
         * Values are consecutive integers, not single bits: 512 | 1 equals VIDEO_PREPARED, so each
         * names one state and they cannot be OR-ed together.
         */
        public static final int VIDEO_PREPARED                  = 513;
        public static final int VIDEO_BUFFERING                 = 514;
        public static final int VIDEO_FLAG_515                  = 515;
        public static final int VIDEO_PLAYBACK_STATE_CHANGE     = 516;
        public static final int VIDEO_FLAG_517                  = 517;
        public static final int VIDEO_FLAG_518                  = 518;
        public static final int VIDEO_FLAG_519                  = 519;
        public static final int VIDEO_DURATION_SET              = 520;
        public static final int VIDEO_FLAG_521                  = 521;
        public static final int VIDEO_FLAG_522                  = 522;
        public static final int VIDEO_FLAG_523                  = 523;
        public static final int VIDEO_UNINITIALIZED             = 524;
        public static final int VIDEO_FLAG_525                  = 525;
        public static final int VIDEO_FLAG_526                  = 526;
        public static final int VIDEO_FLAG_527                  = 527;
        public static final int VIDEO_DURATION_CHANGE           = 528;
        public static final int VIDEO_FLAG_529                  = 529;
        public static final int VIDEO_FLAG_530                  = 530;
        public static final int VIDEO_FLAG_531                  = 531;
        public static final int VIDEO_FLAG_532                  = 532;
        public static final int VIDEO_FLAG_533                  = 533;
        public static final int VIDEO_FLAG_534                  = 534;
        public static final int VIDEO_FLAG_535                  = 535;
        public static final int VIDEO_FLAG_536                  = 536;
        public static final int VIDEO_FLAG_537                  = 537;
        public static final int VIDEO_FLAG_538                  = 538;
        public static final int VIDEO_FLAG_539                  = 539;
        public static final int VIDEO_FLAG_540                  = 540;
        public static final int VIDEO_FLAG_541                  = 541;
        public static final int VIDEO_FLAG_542                  = 542;
        public static final int VIDEO_FLAG_543                  = 543;
        public static final int VIDEO_POSITION_SET              = 544;
        public static final int VIDEO_FLAG_545                  = 545;
        public static final int VIDEO_FLAG_546                  = 546;
        public static final int VIDEO_FLAG_547                  = 547;
        public static final int VIDEO_FLAG_548                  = 548;
        public static final int VIDEO_FLAG_549                  = 549;

        /**
         * The only instance, since the constructor is private; it backs the flags field.
         */
        static final Flags INSTANCE = new Flags();

        private Flags() {
            // Empty.
        }
    }

    /**
     * Interface fields are implicitly static and final, so every implementation shares this one
     * Flags object.
     */
    @NonNull
    Flags flags = Flags.INSTANCE;

    // Callbacks.
    interface PlayerCallback {

        /**
         * Callback that is called when the player state changed.
         *
         * @param state One of the audio flags: AUDIO_INITIALIZE, AUDIO_PREPARED or AUDIO_OVER.
         */
        void onStateChanged(int state);

        /**
         * Callback that is called once playback has started.
         */
        void onStart();

        /**
         * Callback that is called when a track is no longer selected.
         *
         * @param track TV track info of the unselected track.
         */
        void onTrackUnselected(@NonNull android.media.tv.TvTrackInfo track);

        /**
         * Callback that is called when an error occurs during playback.
         *
         * @param code Error code of the error.
         */
        void onError(int code);

        void onPositionChanged(long position);

        void onDurationChanged(long duration);

        /**
         * Callback that is called when a track was selected.
         *
         * @param type    TvTrackInfo type of the track.
         * @param trackId Id of the selected track.
         */
        void onTrackSelected(int type, @NonNull String trackId);

        void onBufferUpdated(long start, long end);

        void onTracksChanged(@NonNull List<android.media.tv.TvTrackInfo> tracks);

        void onEventStreams(@NonNull List<EventStream> eventStreams);
    }
    void initialize();
    void prepare();
    /**
     * Both arguments are annotated non-null.
     */
    void startPlayback(@NonNull OttInputParams ottInputParams,
                       @NonNull PlayerCallback callback);
    /**
     * Unlike PlayerCallback.onError, the message may be null here.
     */
    void notifyError(int code,
                     @Nullable String message);

    void onAppBackgrounded();

    /**
     * Releases the player and all the resources taken.
     */
    void release();

    void reset();

    // State changes.
    void pause();
    void resume();
    void stop();

    // Data fetching.
    long getDuration();
    long getPosition();

    // Seek controls.
    void seekTo(long ms);

    // Playback properties.
    void setVolume(@FloatRange(from = 0.f, to = 1.f) float value);
    void setKeepScreenOn(boolean keepScreenOn);

    // Track controls.

    @NonNull
    List<android.media.tv.TvTrackInfo> getTrackInfos();

    /**
     * Set the player view to be used by this instance of the player.
     *
     * @param playerView View that will be the drawing surface.
     */
    void setPlayerView(@NonNull PlayerView playerView);
}
