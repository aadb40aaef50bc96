/*
 * Bridges a platform MediaSession to the app's player in both directions. start() creates and
 * activates the session, publishes the supported actions, attaches a MediaController to the
 * activity and registers a listener on the player controller, and release() undoes these steps.
 * Incoming transport commands arrive in the inner callback, which ignores them while a dialog is
 * visible and otherwise drives the player controller and navigator. Player command results flow
 * back through the listener, which maps player states onto session playback states. start() must
 * run before any state update, since the session and callback are created there.
 */
package tv.caldelio.threeready.assistent;

import android.app.Activity;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.media.session.PlaybackState;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.concurrent.TimeUnit;

import tv.caldelio.lib.di.Components;
import tv.caldelio.threeready.api.generic.helper.LogTag;
import tv.caldelio.threeready.player.PlaybackEventHandler;
import tv.caldelio.threeready.player.PlaybackEventListener;
import tv.caldelio.threeready.player.PlayerController2;
import tv.caldelio.threeready.player.commands.base.Command;
import tv.caldelio.threeready.player.model.PlaybackDetails;
import tv.caldelio.threeready.ui.generic.navigation.BaseNavigationFragment;

/**
 * Media session controller which bridges external commands for the media player.
 */
public class MediaSessionController {

    static final String TAG = LogTag.tagFor(MediaSessionController.class);

    private final Activity activity;
    /**
     * Both lookups happen at construction, so these components must already be registered when the
     * controller is built.
     */
    private final BaseNavigationFragment navigator = Components.get(BaseNavigationFragment.class);
    private final PlaybackEventHandler playbackController = Components.get(PlaybackEventHandler.class);
    final PlayerController2 playerController;
    private MediaSession mediaSession;
    private MediaSessionCallback callback;
    /**
     * Stays -1 until start() stores the id returned by the player controller, and release() passes
     * whatever value is here.
     */
    private int listenerId = -1;
    // The player holds its listeners weakly: kept here for as long as the session lives.
    private final PlaybackStateListener playbackStateListener = new PlaybackStateListener();

    public MediaSessionController(Activity activity, PlayerController2 playerController) {
        this.activity = activity;
        this.playerController = playerController;
    }

    public void start() {
        mediaSession = new MediaSession(activity, TAG);

        callback = new MediaSessionCallback();
        mediaSession.setCallback(callback);
        mediaSession.setFlags(
                MediaSession.FLAG_HANDLES_MEDIA_BUTTONS |
                        MediaSession.FLAG_HANDLES_TRANSPORT_CONTROLS
        );

        mediaSession.setActive(true);
        // The first published state carries only the action mask and leaves the state at the
        // builder default, so controllers can see which commands are accepted before playback
        // reports anything.
        PlaybackState pb = new PlaybackState.Builder()
                .setActions(callback.getActions())
                .build();
        mediaSession.setPlaybackState(pb);

        MediaController mediaController = new MediaController(activity, mediaSession.getSessionToken());
        // This controller callback only logs session events and then hands them to the default
        // implementation.
        mediaController.registerCallback(new MediaController.Callback() {
            @Override
            public void onSessionEvent(@NonNull String event, @Nullable Bundle extras) {
                Log.d(TAG, "onSessionEvent(event[" + event + "],extras[" + extras + "])");
                super.onSessionEvent(event, extras);
            }
        });
        activity.setMediaController(mediaController);

        // Registered last, so state updates arriving through the listener find the session and
        // callback already built.
        listenerId = playerController.registerCallback(playbackStateListener);
    }

    public void release() {
        // The null check lets release() run even if start() never ran, and the activity's
        // controller is cleared and the listener id unregistered either way.
        if (mediaSession != null) {
            mediaSession.release();
        }
        activity.setMediaController(null);
        playerController.unregisterCallback(listenerId);
    }

    void updatePlaybackState(int state, long progress, float playbackSpeed) {
        // Progress is taken in seconds and converted to milliseconds, so 90 becomes 90000. Each
        // update republishes the full action mask because a new PlaybackState replaces the old
        // one.
        mediaSession.setPlaybackState(new PlaybackState.Builder()
                .setActions(callback.getActions())
                .setState(
                        state,
                        TimeUnit.SECONDS.toMillis(progress),
                        playbackSpeed
                ).build());
    }

    private final class MediaSessionCallback extends MediaSession.Callback {

        MediaSessionCallback() {
        }

        public long getActions() {
            // A fixed mask of nine actions, reused for the initial state and for every update.
            long actions = PlaybackState.ACTION_PAUSE
                    | PlaybackState.ACTION_PLAY_PAUSE
                    | PlaybackState.ACTION_PLAY
                    | PlaybackState.ACTION_STOP
                    | PlaybackState.ACTION_SKIP_TO_NEXT
                    | PlaybackState.ACTION_SKIP_TO_PREVIOUS
                    | PlaybackState.ACTION_SEEK_TO
                    | PlaybackState.ACTION_PLAY_FROM_MEDIA_ID
                    | PlaybackState.ACTION_PLAY_FROM_SEARCH;
            return actions;
        }

        @Override
        public void onPause() {
            super.onPause();
            // Every command handler calls super first and then drops the command while a dialog is
            // visible. Play, pause and stop also dismiss non-blocking dialogs before acting.
            if(navigator.isDialogVisible()){
                return;
            }
            navigator.dismissDialogsNonBlocking();
            Log.d(TAG, "MediaSessionCallback -> onPause");
            // Pause goes to togglePlayback, not to a separate pause call, unless already paused.
            if (playerController.getPlaybackDetails().getState()
                    != tv.caldelio.threeready.player.contract.PlaybackState.Paused) {
                playerController.togglePlayback();
            }
            // After a pause the player screen is opened, whether or not the toggle ran.
            navigator.openPlayerByType();
        }

        @Override
        public void onPlay() {
            super.onPlay();
            if(navigator.isDialogVisible()){
                return;
            }
            navigator.dismissDialogsNonBlocking();
            Log.d(TAG, "MediaSessionCallback -> onPlay");
            // Play is delegated to resumeOrSwitchToReplay rather than a plain resume, and then the
            // player screen is opened.
            playerController.resumeOrSwitchToReplay();
            navigator.openPlayerByType();
        }

        @Override
        public void onSeekTo(long pos) {
            super.onSeekTo(pos);
            if(navigator.isDialogVisible()){
                return;
            }
            Log.d(TAG, "onSeekTo(pos[" + pos + "])");
            // The absolute target becomes an offset from the current position: target 300 at
            // position 250 gives seek(50). Backward seeks pass the same check.
            if (playerController.isFastForwardAllowed()) {
                long position = playerController.getPlaybackDetails().getPosition();
                playerController.seek(pos - position);
            }
        }

        @Override
        public void onSkipToNext() {
            super.onSkipToNext();
            if(navigator.isDialogVisible()){
                return;
            }
            Log.d(TAG, "MediaSessionCallback -> onSkipToNext");
            // Zapping goes through the player fragment's zapping view, which is looked up at call
            // time.
            Components.get(BaseNavigationFragment.class)
                    .getPlayerFragment()
                    .getZappingInfoView()
                    .zapNextChannel();
        }

        @Override
        public void onSkipToPrevious() {
            super.onSkipToPrevious();
            if(navigator.isDialogVisible()){
                return;
            }
            Log.d(TAG, "MediaSessionCallback -> onSkipToPrevious");
            Components.get(BaseNavigationFragment.class)
                    .getPlayerFragment()
                    .getZappingInfoView()
                    .zapPreviousChannel();
        }

        @Override
        public void onStop() {
            super.onStop();
            if(navigator.isDialogVisible()){
                return;
            }
            navigator.dismissDialogsNonBlocking();
            Log.d(TAG, "MediaSessionCallback -> onStop");

            // Stop is reported to the playback event handler, and unlike play and pause, the
            // player screen is not opened.
            playbackController.onPlaybackStopped();

        }
    }

    private class PlaybackStateListener implements PlaybackEventListener {

        @Override
        public void onCommandExecuted(Command command, PlaybackDetails playbackDetails) {
            tv.caldelio.threeready.player.contract.PlaybackState state = playbackDetails.getState();
            // Only Started publishes speed 1.0, while the paused, idle and stopped mappings
            // publish 0.0. Any state without a case here leaves the session's last published state
            // in place.
            switch (state) {
                case Started:
                    updatePlaybackState(PlaybackState.STATE_PLAYING, playbackDetails.getPosition(), 1.0f);
                    break;
                case Paused:
                    updatePlaybackState(PlaybackState.STATE_PAUSED, playbackDetails.getPosition(), 0.0f);
                    break;
                case Inactive:
                case Blanked:
                case Released:
                    updatePlaybackState(PlaybackState.STATE_NONE, playbackDetails.getPosition(), 0.0f);
                    break;
                case Stopped:
                    updatePlaybackState(PlaybackState.STATE_STOPPED, playbackDetails.getPosition(), 0.0f);
                    break;
            }
        }
    }

}
