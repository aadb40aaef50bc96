/*
 * Names the style strings for the favorites, random and featured modules. Each group declares its
 * strings twice, once as interface constants and once as public static fields on a final holder
 * class that has exactly one instance, exposed through the interface's INSTANCE field. The two
 * copies are separate literals, so a change to one value must be made in both places.
 */
package tv.caldelio.threeready.api.config.model.module;

import androidx.annotation.NonNull;

public interface ModuleStyles {
    interface FavoritesModuleKeys {
        @NonNull
        String FAVORITES = "favorites";
        /**
         * The favorites group also carries "random", which is the same string as
         * RandomModuleKeys.RANDOM.
         */
        @NonNull
        String RANDOM = "random";
        @NonNull
        FavoritesModuleHolder INSTANCE = FavoritesModuleHolder.INSTANCE;
        final class FavoritesModuleHolder {
            @NonNull
            public static final String FAVORITES = "favorites";
            @NonNull
            public static final String RANDOM = "random";
            /**
             * Package-private here, yet it is published through the public interface field
             * FavoritesModuleKeys.INSTANCE.
             */
            static final FavoritesModuleHolder INSTANCE = new FavoritesModuleHolder();
            private FavoritesModuleHolder() {
            }
        }
    }
    interface RandomModuleKeys {
        @NonNull
        String RANDOM = "random";
        @NonNull
        RandomModuleHolder INSTANCE = RandomModuleHolder.INSTANCE;
        final class RandomModuleHolder {
            @NonNull
            public static final String RANDOM = "random";
            static final RandomModuleHolder INSTANCE = new RandomModuleHolder();
            private RandomModuleHolder() {
            }
        }
    }
    /**
     * The featured group mixes style names with "package", the same string as ModuleKeys
     * PackageKeys.PACKAGE.
     */
    interface FeaturedModuleKeys {
        @NonNull
        String FEATURED = "featured";
        @NonNull
        String STORE = "store";
        @NonNull
        String RECENCY = "recency";
        @NonNull
        String PACKAGE = "package";
        @NonNull
        FeaturedModuleHolder INSTANCE = FeaturedModuleHolder.INSTANCE;
        final class FeaturedModuleHolder {
            @NonNull
            public static final String FEATURED = "featured";
            @NonNull
            public static final String STORE = "store";
            @NonNull
            public static final String RECENCY = "recency";
            @NonNull
            public static final String PACKAGE = "package";
            /**
             * Built once when the holder class initialises; the private constructor below rules
             * out any other instance.
             */
            static final FeaturedModuleHolder INSTANCE = new FeaturedModuleHolder();
            private FeaturedModuleHolder() {
            }
        }
    }
}
