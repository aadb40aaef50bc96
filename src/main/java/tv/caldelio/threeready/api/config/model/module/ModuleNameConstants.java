/*
 * Exposes the "continue_watching" module name twice: as an interface constant and as a public
 * static field of a final holder class whose single instance is reachable through INSTANCE.
 */
package tv.caldelio.threeready.api.config.model.module;

import androidx.annotation.NonNull;

public interface ModuleNameConstants {
    interface ContinueWatchingGroup {
        interface ContinueWatchingConstants {
            @NonNull
            String CONTINUE_WATCHING = "continue_watching";
            /**
             * Interface fields are implicitly public, static and final, so this public field
             * exposes an instance that the holder itself keeps package-private.
             */
            @NonNull
            ContinueWatchingHolder INSTANCE = ContinueWatchingHolder.INSTANCE;
            final class ContinueWatchingHolder {
                @NonNull
                public static final String CONTINUE_WATCHING = "continue_watching";
                static final ContinueWatchingHolder INSTANCE = new ContinueWatchingHolder();

                /**
                 * The private constructor means INSTANCE is the only holder that can exist.
                 */
                private ContinueWatchingHolder() {
                }
            }
        }
    }
}
