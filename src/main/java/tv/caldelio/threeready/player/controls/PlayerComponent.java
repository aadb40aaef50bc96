package tv.caldelio.threeready.player.controls;

import android.content.Context;

import java.lang.ref.WeakReference;

import tv.caldelio.lib.di.Component;
import tv.caldelio.threeready.player.contract.PlaybackDomain;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Component interface to create a new child playerBase instances.
 */
public interface PlayerComponent extends Component {

    /**
     * @return True if the PlayerComponent is enabled or not and can be used for playback.
     */
    boolean isFeatureEnabled();

    /**
     * @param domain  The domain for what module the playerBase will play.
     * @param context Current context to use.
     * @return A new instance of the requested playerBase type or null if the type is not supported.
     */
    @Nullable
    PlayerBase createPlayer(@NonNull PlaybackDomain domain, @NonNull WeakReference<Context> context);

    /**
     * Utility methods to handle player supporting.
     */
    final class PlayerSupport {

        /**
         * Every component counts as supported: this returns true for any argument and does not
         * consult isFeatureEnabled.
         */
        public static boolean isSupported(@NonNull PlayerComponent playerComponent) {
            return true;
        }
    }
}
