/*
 * Holds the string keys and values used to read module filters, content references and module
 * types, grouped by nesting into filter, content and module-type families. The interfaces carry
 * only constants, so a nested path such as FilterKeys.FilterTypeKeys.FilterTypeValues reads as the
 * key followed by its allowed values.
 */
package tv.caldelio.threeready.api.config.model.module;

public interface ModuleKeys {
    interface FilterKeys {
        interface FilterTypeKeys {
            /**
             * The string "type" is declared separately in FilterTypeKeys, TypeFieldKeys,
             * ModuleTypeKeys and ModuleSubTypeKeys, so these constants hold equal values in
             * different groups.
             */
            String TYPE = "type";
            /**
             * Values that may appear under the filter "type" key.
             */
            interface FilterTypeValues {
                String FAVORITES = "favorites";
                String RADIO = "radio";
                String APP = "app";
            }
        }
        interface LanguageKeys {
            String LANG = "lang";
        }
        interface ChannelIdKeys {
            String CHANNEL_ID = "channelId";
        }
    }
    interface ContentKeys {
        interface SwimLaneKeys {
            String SWIM_LANE_ID = "swimLaneId";
        }
        interface CategoryIdKeys {
            String CATEGORY_ID = "categoryId";
        }
        interface CategoryTypeKeys {
            String CATEGORY_TYPE = "categoryType";
        }
        interface RootIdKeys {
            /**
             * Unlike its neighbours, this key's value does not match its constant's name.
             */
            String ROOT_ID_WITH_INDEX = "rootIdWithIndex";
        }
        interface CastKeys {
            String CAST = "cast";
        }
        interface FavoriteKeys {
            String FAVORITE = "favorite";
        }
        interface GenreKeys {
            String GENRE = "genre";
        }
        interface SeriesIdKeys {
            String SERIES_ID = "seriesId";
        }
        interface TypeFieldKeys {
            String TYPE = "type";
        }
        interface ContentFieldKeys {
            String CONTENT = "content";
        }
        interface StartKeys {
            String START = "start";
        }
        interface EndKeys {
            String END = "end";
        }
    }
    /**
     * TYPE here and ModuleSubTypeKeys.TYPE share the string "type", so which one applies depends
     * on the nesting level being read.
     */
    interface ModuleTypeKeys {
        String TYPE = "type";
        interface PackageKeys {
            String PACKAGE = "package";
        }
        interface ModuleSubTypeKeys {
            String TYPE = "type";
            /**
             * Values that may appear under the module sub-type "type" key.
             */
            interface StoreTypeValues {
                String INSTALLED = "installed";
                String STORE = "store";
                String FEATURED = "featured";
            }
        }
    }
}
