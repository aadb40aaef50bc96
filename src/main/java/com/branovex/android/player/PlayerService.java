package com.branovex.android.player;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.branovex.utils.Logger;

/**
 * Background service that keeps a player running in the foreground while it is
 * detached from its view.
 */
public class PlayerService extends Service {

    /**
     * Keeps track of player state and allows player connection.
     */
    public class PlayerBinder extends Binder {

        /**
         * Reconnect the background player with the provided player view.
         *
         * @param view the new view for the player.
         * @return {@code true} if a background player was active and has been reconnected.
         */
        public boolean reconnect(@NonNull PlayerView2 view) {
            // Captured before the field is cleared, so attachView and the return value reflect
            // whether a player was actually handed back.
            boolean background = playerController != null;
            if (playerController != null) {
                Logger.info(TAG, "Reconnecting to background player");
                view.setPlayerController(playerController);
                // Resumed only after the view owns the controller again.
                playerController.setSuspended2(false);
                // Cleared so a later stopPlayback does not destroy the player now owned by the
                // view.
                playerController = null;
            }

            if (background) {
                view.attachView();
            }

            if (listener != null) {
                listener.release();
                listener = null;
            }

            // The service is stopped even when no background player existed.
            stopForeground(true);
            stopSelf();
            return background;
        }

        /**
         * Stops playback.
         *
         * @param removeNotification whether the Android system notification should also be removed.
         */
        public void stop(boolean removeNotification) {
            stopPlayback(removeNotification);
        }

        /**
         * Detach the provided player view from its player controller.
         *
         * @param withLifecycle whether the lifecycle hooks should also be detached.
         */
        public void detach(@NonNull PlayerView2 view, boolean withLifecycle) {
            if (withLifecycle) {
                view.getLifecycleDelegate().release(false);
            }
            view.setPlayerController(null);
        }

        /**
         * Moves the player of the view to the background player service and starts the
         * service in the foreground with the given notification.
         *
         * @param withLifecycle whether lifecycle hooks should be also managed by the service.
         */
        public void attach(@NonNull PlayerView2 view, int notificationId, @NonNull Notification notification, boolean withLifecycle) {
            attachWithListener(view, notificationId, notification, withLifecycle, null);
        }

        /**
         * Moves the player of the view to the background player service and starts the
         * service in the foreground with the given notification.
         *
         * @param withLifecycle whether lifecycle hooks should be also managed by the service.
         * @param listener      a custom listener that can request to stop and release the player.
         */
        public void attachWithListener(@NonNull PlayerView2 view, int notificationId, @NonNull Notification notification, boolean withLifecycle, @Nullable PlayerService.ForegroundListener listener) {
            // Must run before the view's controller is cleared: getPlayerController creates a new
            // controller when the view holds none.
            startForegroundPlayback(view.getPlayerController(), notificationId, notification, listener);

            if (withLifecycle) {
                view.getLifecycleDelegate().release(true);
            }

            // Disconnects the view's container, surface and overlays from the controller now held
            // by the service.
            view.setPlayerController(null);
        }
    }

    /**
     * Listen for start commands delivered to the service.
     */
    public interface ForegroundListener {
        /**
         * If this method returns {@code true}, playback is stopped and the notification removed.
         *
         * @param intent the intent delivered to the service.
         * @return whether playback should be stopped.
         */
        boolean isStopRequested(@NonNull Intent intent);

        /**
         * Called when the player must be destroyed.
         */
        void release();
    }

    private static final String TAG = "PlayerService";

    private PlayerController playerController;
    @Nullable
    private ForegroundListener listener;

    private void startForegroundPlayback(PlayerController playerController, int notificationId, Notification notification, @Nullable ForegroundListener listener) {
        // Stored before suspending so the service owns the controller. startService puts the
        // service in the started state, so it keeps running after clients unbind. startForeground
        // then shows the notification.
        this.playerController = playerController;
        this.listener = listener;
        this.playerController.setSuspended2(true);
        startService(new Intent(getApplicationContext(), PlayerService.class));
        startForeground(notificationId, notification);
    }

    private void stopPlayback(boolean removeNotification) {
        if (playerController != null) {
            // Only a controller still held by the service is destroyed; after reconnect the field
            // is null.
            playerController.destroy();
            playerController = null;
        }

        stopForeground(removeNotification);
        stopSelf();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        Logger.info(TAG, "Binding to player service");
        return new PlayerBinder();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Logger.info(TAG, "Created PlayerService [" + hashCode() + "]");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.info(TAG, "Destroyed PlayerService [" + hashCode() + "]");
        stopForeground(true);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (listener != null) {
            // A listener exists only after attachWithListener. A stop request destroys the player
            // and removes the notification.
            if (listener.isStopRequested(intent)) {
                stopPlayback(true);
            }
        }

        return super.onStartCommand(intent, flags, startId);
    }
}
