package epg;

import android.util.Log;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.p0_2;
import io.reactivex.rxjava3.disposables.c_2;
import io.reactivex.rxjava3.disposables.e_2;
import io.reactivex.rxjava3.subjects.b_2;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import datasource.BroadcastData;
import datasource.BroadcastRequest;
import datasource.EpgDataSource;

import tv.caldelio.lib.di.Components;
import tv.caldelio.threeready.api.generic.helper.LogTag;
import tv.caldelio.threeready.api.tv.TvHandler;
import tv.caldelio.threeready.api.tv.model.Broadcast;
import tv.caldelio.threeready.api.tv.model.TvChannel;

/** @noinspection ResultOfMethodCallIgnored*/
public class BroadcastRepository extends EpgDataSource {
    private static final String TAG = LogTag.tagFor(BroadcastRepository.class);

    private final TvHandler mTvHandler;
    private final c_2 mDisposables = new c_2();
    /**
     * All load results go through this one subject, so observers keep receiving results across
     * successive loadBroadcasts calls.
     */
    private final b_2<BroadcastData> mBroadcastsSubject = b_2.Z8();
    private final b_2<List<? extends TvChannel>> mChannelsSubject;

    /**
     * Never null: resetLoading calls into it even before the first load.
     */
    private e_2 mCurrentSubscription = e_2.s();
    /**
     * Counts results since the last reset, so the first result can be told apart from later ones.
     */
    private final AtomicInteger mLoadCount = new AtomicInteger(0);

    public BroadcastRepository() {
        mChannelsSubject = b_2.Z8();
        mTvHandler = Components.get(TvHandler.class);

        // The channel list subscription is held for the repository's lifetime; its errors go to
        // the channel subject.
        mDisposables.c(
                mTvHandler.getTvChannelList()
                .t6(io.reactivex.rxjava3.schedulers.b_2.e())
                .C4(AndroidSchedulers.mainThread())
                .p6(mChannelsSubject::onNext, mChannelsSubject::onError)
        );
    }

    /**
     * Reset the loading of the data source.
     */
    private void resetLoading() {
        // Cancels previous calls
        mCurrentSubscription.a();
        mDisposables.d(mCurrentSubscription);

        // Reset loading
        mLoadCount.set(0);
    }

    @Override
    public void loadBroadcasts(BroadcastRequest request) {
        // Must run before mCurrentSubscription is reassigned, or the old load can no longer be
        // cancelled and may still deliver results.
        resetLoading();
        mCurrentSubscription = mTvHandler.getBroadcasts(request.getChannelIds(), request.getFrom(), request.getTo())
                // Group the broadcasts by channels
                .a4(broadcasts -> {
                    // Broadcasts keep their emitted order within each channel, e.g. [A1, B1, A2]
                    // gives {A: [A1, A2], B: [B1]}. An empty list gives an empty map.
                    Map<String, List<Broadcast>> broadcastMap = new HashMap<>();
                    for (Broadcast broadcast : broadcasts) {
                        List<Broadcast> channelBroadcasts = broadcastMap.get(broadcast.getChannelId());
                        if (channelBroadcasts == null) {
                            channelBroadcasts = new LinkedList<>();
                            channelBroadcasts.add(broadcast);
                            broadcastMap.put(broadcast.getChannelId(), channelBroadcasts);
                        } else {
                            channelBroadcasts.add(broadcast);
                        }
                    }
                    return broadcastMap;
                })
                .t6(io.reactivex.rxjava3.schedulers.b_2.e())
                .C4(AndroidSchedulers.mainThread())
                .t7(1, TimeUnit.MINUTES)
                .q6(
                        broadcastMap -> {
                            // The first result after a reset is still reported as loading.
                            LoadStatus status = mLoadCount.addAndGet(1) > 1 ? LoadStatus.Loaded : LoadStatus.Loading;
                            mBroadcastsSubject.onNext(new BroadcastData(broadcastMap, request, status));
                        },
                        t -> {
                            Log.e(TAG, "Failed to retrieve broadcasts for channel in the given interval", t);
                            // Failure reports an empty map with NoInformation, still carrying the
                            // request.
                            mBroadcastsSubject.onNext(new BroadcastData(Collections.emptyMap(), request, LoadStatus.NoInformation));
                        },
                        () -> {
                            // Loading completed, report it as loaded.
                            mBroadcastsSubject.onNext(new BroadcastData(Collections.emptyMap(), request, LoadStatus.Loaded));
                        }
                );

        mDisposables.c(mCurrentSubscription);
    }

    @Override
    public void observeBroadcasts(p0_2<BroadcastData> observer) {
        mBroadcastsSubject.t6(io.reactivex.rxjava3.schedulers.b_2.e())
                .C4(AndroidSchedulers.mainThread())
                .b(observer);
    }

    @Override
    public void observeChannels(p0_2<List<? extends TvChannel>> observer) {
        mChannelsSubject.t6(io.reactivex.rxjava3.schedulers.b_2.e())
                .C4(AndroidSchedulers.mainThread())
                .b(observer);
    }
}
