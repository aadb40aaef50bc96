/*
 * Works out display markers for one content item when subscribed as an RxJava Single, then emits
 * the list or sends the failure to onError. Broadcasts get NOW_PLAYING, LIVE or NEXT. VOD items
 * get LIVE from their time window or AVAILABLE_RENTAL_TIME from a nonzero entitlement expiry, and
 * any other item gets an empty list. Deciding NEXT needs the channel's current broadcast, which is
 * read from an expiring cache passed in by the caller and loaded from TvCacheProxy on a miss.
 */
package tv.caldelio.threeready.ui.utils;

import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

import tv.caldelio.lib.di.Components;
import tv.caldelio.threeready.api.config.model.local.AppSettings;
import tv.caldelio.threeready.api.config.model.markers.MarkerType;
import tv.caldelio.threeready.api.generic.helper.LogTag;
import tv.caldelio.threeready.api.generic.model.ContentItem;
import tv.caldelio.threeready.api.home.model.NetworkRecordingLandscape;
import tv.caldelio.threeready.api.home.model.ProgramEventLandscape;
import tv.caldelio.threeready.api.home.model.VodAssetPortrait;
import tv.caldelio.threeready.api.pvr.model.ManageRecordingLandscape;
import tv.caldelio.threeready.api.tv.TvCacheProxy;
import tv.caldelio.threeready.api.tv.model.Broadcast;
import tv.caldelio.threeready.api.tv.model.TvChannel;
import tv.caldelio.threeready.api.vod.model.VodItem;
import tv.caldelio.threeready.data.generic.ExpiringCache;
import tv.caldelio.threeready.player.PlayerController2;
import tv.caldelio.threeready.ui.generic.utils.TimeFormatter;

public abstract class BaseMarkerSingle implements SingleOnSubscribe<List<MarkerType>> {
	static final String TAG = LogTag.tagFor(BaseMarkerSingle.class);

	private static final AtomicLong broadcastCounter = new AtomicLong();
	private static final AtomicLong channelCounter = new AtomicLong();

	/**
	 * Looked up from the component registry as each instance is constructed.
	 */
	protected final PlayerController2 player = Components.get(PlayerController2.class);
	protected final AppSettings settings = Components.get(AppSettings.class);

	protected final ContentItem item;

	private final TvCacheProxy tvCache = Components.get(TvCacheProxy.class);

	private final ExpiringCache<Broadcast> broadcastCache;
	private final ExpiringCache<TvChannel> channelCache;

	public BaseMarkerSingle(ContentItem item,
							  ExpiringCache<Broadcast> broadcastCache,
							  ExpiringCache<TvChannel> channelCache) {
		this.item = item;
		this.broadcastCache = broadcastCache;
		this.channelCache = channelCache;
	}


	/**
	 * Double-checked lookup: a hit skips the lock, and the second get under the lock lets only one
	 * thread query TvCacheProxy for a missing channel. A channel that is found stays cached for
	 * four hours, and an unknown id throws.
	 */
	private TvChannel loadChannel(String channelId) throws Exception {
		TvChannel channel = channelCache.get(channelId);
		if (channel == null) {
			synchronized (channelCache) {
				channel = channelCache.get(channelId);
				if (channel == null) {
					channel = tvCache.findChannel(channelId);
					if (channel == null) {
						throw new Exception("There is no channel (channelId=" + channelId + ") in database!");
					}
					channelCache.put(channelId, channel, TimeUnit.HOURS.toMillis(4));
				}
			}
		}
		return channel;
	}

	/**
	 * Takes the first broadcast TvCacheProxy lists for the channel as the current one and uses the
	 * same double-checked locking as loadChannel. An empty list throws, and the subscriber
	 * receives that through onError.
	 */
	private Broadcast loadNowBroadcast(String channelId) throws Exception {
		long t = System.nanoTime();
		Broadcast broadcast = broadcastCache.get(channelId);

		if (broadcast == null) {
			synchronized (broadcastCache) {
				broadcast = broadcastCache.get(channelId);

				if (broadcast == null) {
					List<Broadcast> broadcasts = tvCache.getBroadcastsForChannels(channelId);
					broadcast = !broadcasts.isEmpty() ? broadcasts.get(0) : null;

					if (broadcast == null) {
						throw new Exception("There is no NOW broadcast in database!");
					}

					// Cached until the broadcast ends.
					broadcastCache.put(channelId, broadcast, broadcast.getEnd() - System.currentTimeMillis());
				}
			}
		}

		logElapsed(t);

		return broadcast;
	}

	private static void logElapsed(long t) {
	}

	/**
	 * NOW_PLAYING and LIVE can both apply. NEXT is checked only for broadcasts that are not live
	 * and needs an exact match: if the current broadcast ends at 1800000, a start of 1800000 gives
	 * NEXT and 1800001 gives nothing.
	 */
	private List<MarkerType> getBroadcastMarkers(Broadcast broadcast) throws Exception {
		List<MarkerType> list = new ArrayList<>();

		if (player.isPlayingItem(broadcast) && isNowPlayingEnabled()) {
			list.add(MarkerType.NOW_PLAYING);
		}

		if (broadcast.isLive() || broadcast.isAiringNow()) {
			list.add(MarkerType.LIVE);
		}

		if (!(broadcast.isLive() || broadcast.isAiringNow())) {
			Broadcast now = loadNowBroadcast(broadcast.getChannelId());
			if (broadcast.getStart() == now.getEnd()) {
				list.add(MarkerType.NEXT);
			}
		}

		return list;
	}

	/**
	 * Any item that is neither a Broadcast nor a VodItem gets an immutable empty list.
	 */
	private List<MarkerType> getMarkers(ContentItem item) throws Exception {
		List<MarkerType> list = Collections.emptyList();

		if (item instanceof Broadcast) {
			list = getBroadcastMarkers((Broadcast) item);
		} else if (item instanceof VodItem) {
			list = getVodMarkers((VodItem) item);
		}

		return list;
	}

	/**
	 * Subtypes are tested in order and the first match decides. A ManageRecordingLandscape with
	 * start 1000 and duration 500 is checked against the window 1000 to 1500.
	 */
	private List<MarkerType> getVodMarkers(VodItem item) {
		List<MarkerType> list = new ArrayList<>();

		if (item instanceof ProgramEventLandscape) {
			ProgramEventLandscape pe = (ProgramEventLandscape) item;
			// A missing start or end time becomes 0 before the range check.
			if (TimeFormatter.isInRange(pe.getStartTime() != null ? pe.getStartTime() : 0,
					pe.getEndTime() != null ? pe.getEndTime() : 0)) {
				list.add(MarkerType.LIVE);
			}
		} else if (item instanceof NetworkRecordingLandscape) {
			NetworkRecordingLandscape nr = (NetworkRecordingLandscape) item;
			if (TimeFormatter.isInRange(nr.getStartTime(), nr.getEndTime())) {
				list.add(MarkerType.LIVE);
			}
		} else if (item instanceof ManageRecordingLandscape) {
			ManageRecordingLandscape mr = (ManageRecordingLandscape) item;
			if (TimeFormatter.isInRange(mr.getRecordingStart(), mr.getRecordingStart() + mr.getRecordingDuration())) {
				list.add(MarkerType.LIVE);
			}
		} else if (item instanceof VodAssetPortrait) {
			VodAssetPortrait vod = (VodAssetPortrait) item;
			if (vod.getEntitlementExpiry() != 0) {
				list.add(MarkerType.AVAILABLE_RENTAL_TIME);
			}
		}

		return list;
	}

	@Override
	public void subscribe(SingleEmitter<List<MarkerType>> observer) {
		try {
			observer.onSuccess(getMarkers(item));
		} catch (Exception e) {
			observer.onError(e);
		}
	}

	/**
	 * Package-private hook that gates NOW_PLAYING; a subclass in this package can override it to
	 * drop that marker.
	 */
	boolean isNowPlayingEnabled() {
		return true;
	}
}
