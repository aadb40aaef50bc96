/*
 * Hands out marker Singles for content items. They are all backed by two static expiring caches
 * built with CACHE_SIZE 300, one for current broadcasts and one for channels, and every instance
 * shares both.
 */
package tv.caldelio.threeready.ui.utils;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

import tv.caldelio.lib.di.Component;
import tv.caldelio.threeready.api.config.model.markers.MarkerType;
import tv.caldelio.threeready.api.generic.model.ContentItem;
import tv.caldelio.threeready.api.tv.model.Broadcast;
import tv.caldelio.threeready.api.tv.model.TvChannel;
import tv.caldelio.threeready.data.generic.ExpiringCache;

public class MarkerComponent implements Component {
	private static final int CACHE_SIZE = 300;

	private static final ExpiringCache<Broadcast> broadcastCache =
			new ExpiringCache<>(new Handler(Looper.getMainLooper()), CACHE_SIZE);

	private static final ExpiringCache<TvChannel> channelCache =
			new ExpiringCache<>(new Handler(Looper.getMainLooper()), CACHE_SIZE);

	/**
	 * Nothing runs until subscription, and each subscription works the markers out again on the
	 * subscribing thread.
	 */
	public Single<List<MarkerType>> getMarkers(ContentItem item) {
		return Single.create(
				new MarkerSingle(item, broadcastCache, channelCache));
	}
}
