package tv.caldelio.threeready.api.tv;

import android.content.ContentResolver;
import android.net.Uri;
import android.text.TextUtils;

import tv.caldelio.threeready.api.generic.ProviderQueryUtils;

/**
 * Contract class used to access the content provider for channels, broadcasts, playback options
 * and favourites (TvContentProvider).
 */
public class TvContract {
    /**
     * Every uri below is built on this authority, so it has to match the authority the provider is
     * registered under.
     */
    public static final String AUTHORITY = "tv.caldelio.threeready.framework.bg.tv";

    /**
     * Query parameter names, spelled as TvContentProvider reads them.
     */
    public static final String START_QUERY_PARAM = "START_QUERY_PARAM";
    public static final String END_QUERY_PARAM = "END_QUERY_PARAM";
    public static final String LAST_UPDATE_QUERY_PARAM = "LAST_UPDATE_QUERY_PARAM";

    private static final Uri BASE_URI = new Uri.Builder().scheme(ContentResolver.SCHEME_CONTENT)
            .authority(AUTHORITY).build();

    /**
     * Channel table contract.
     */
    public interface Channel {
        String TABLE_NAME = ProviderQueryUtils.getTableName(Channel.class);
        String MIME_TYPE = ProviderQueryUtils.getDirectoryMimeType(Channel.class);

        /** Channels that have a playback option. */
        Uri CONTENT_URI = Uri.withAppendedPath(BASE_URI, TABLE_NAME);
        Uri QUERY_URI = CONTENT_URI;
        /** Channels of the current lineup (the channel lineup setting filters them). */
        Uri CURRENT_LINEUP_URI = Uri.withAppendedPath(CONTENT_URI, "current_lineup");
        Uri CURRENT_LINEUP_CONTENT_URI = CURRENT_LINEUP_URI;
        /** Every channel, also those without a playback option. */
        Uri RAW_URI = Uri.withAppendedPath(CONTENT_URI, "raw");
        Uri ALL_CONTENT_URI = RAW_URI;
        Uri BY_ID_URI = Uri.withAppendedPath(CONTENT_URI, "id");
    }

    /**
     * Playback option table contract.
     */
    public interface PlaybackOption {
        String TABLE_NAME = ProviderQueryUtils.getTableName(PlaybackOption.class);
        String MIME_TYPE = ProviderQueryUtils.getDirectoryMimeType(PlaybackOption.class);

        Uri CONTENT_URI = Uri.withAppendedPath(BASE_URI, TABLE_NAME);
        /** Playback options joined with their channel. */
        Uri WITH_CHANNEL_URI = Uri.withAppendedPath(CONTENT_URI, "channel");
    }

    /**
     * Broadcast table contract.
     */
    public interface Broadcast {
        String TABLE_NAME = ProviderQueryUtils.getTableName(Broadcast.class);
        String MIME_TYPE = ProviderQueryUtils.getDirectoryMimeType(Broadcast.class);

        Uri CONTENT_URI = Uri.withAppendedPath(BASE_URI, TABLE_NAME);
        /** Followed by a comma-separated list of channel ids. */
        Uri FOR_CHANNELS_URI = Uri.withAppendedPath(CONTENT_URI, "channels");
        Uri CONTENT_URI_WITH_CHANNEL = FOR_CHANNELS_URI;
        /** Followed by a comma-separated list of channel ids. */
        Uri CACHED_STATUS_URI = Uri.withAppendedPath(CONTENT_URI, "cached_status");
    }

    /**
     * Favourite channels table contract.
     */
    public interface Favorites {
        String TABLE_NAME = ProviderQueryUtils.getTableName(Favorites.class);
        String MIME_TYPE = ProviderQueryUtils.getDirectoryMimeType(Favorites.class);

        Uri CONTENT_URI = Uri.withAppendedPath(BASE_URI, TABLE_NAME);
    }

    public static Uri buildChannelUri(String channelId) {
        return Uri.withAppendedPath(Channel.BY_ID_URI, channelId);
    }

    /**
     * The broadcasts of the given channels.
     */
    public static Uri buildBroadcastUriForChannel(String... channelIds) {
        return Uri.withAppendedPath(Broadcast.FOR_CHANNELS_URI, TextUtils.join(",", channelIds));
    }

    /**
     * The broadcasts of the given channels that overlap start..end.
     */
    public static Uri buildBroadcastUriForChannel(long start, long end, String... channelIds) {
        return buildBroadcastUriForChannel(channelIds).buildUpon()
                .appendQueryParameter(START_QUERY_PARAM, String.valueOf(start))
                .appendQueryParameter(END_QUERY_PARAM, String.valueOf(end))
                .build();
    }

    /**
     * Used for bulk replaces: the provider replaces the broadcasts of the given channels that
     * overlap start..end.
     */
    public static Uri buildIntervalBroadcastsUri(long start, long end, String... channelIds) {
        return buildBroadcastUriForChannel(start, end, channelIds);
    }

    /**
     * One row per channel with the broadcasts updated after lastUpdate that overlap start..end.
     */
    public static Uri buildBroadcastCoverageUri(long lastUpdate, long start, long end, String... channelIds) {
        return Uri.withAppendedPath(Broadcast.CACHED_STATUS_URI, TextUtils.join(",", channelIds)).buildUpon()
                .appendQueryParameter(LAST_UPDATE_QUERY_PARAM, String.valueOf(lastUpdate))
                .appendQueryParameter(START_QUERY_PARAM, String.valueOf(start))
                .appendQueryParameter(END_QUERY_PARAM, String.valueOf(end))
                .build();
    }
}
