/*
 * Epg data source that fetches broadcasts and channels through TvHandler and republishes them on
 * BehaviorSubjects, so a late observer still gets the latest value. The constructor starts the
 * channel subscription at once. Each loadBroadcasts call cancels the previous broadcast request,
 * groups the new results by channel id and emits BroadcastData carrying the request and a load
 * status. Fetching and grouping run on the io scheduler and results arrive on the main thread; the
 * repository's own subscriptions live in one CompositeDisposable, while subscriptions made through
 * the observe methods belong to the observers.
 */
package epg;

import android.util.Log;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import tv.caldelio.lib.di.Components;
import tv.caldelio.threeready.api.generic.helper.LogTag;
import tv.caldelio.threeready.api.tv.TvHandler;
import tv.caldelio.threeready.api.tv.model.Broadcast;
import tv.caldelio.threeready.api.tv.model.TvChannel;

/** @noinspection ResultOfMethodCallIgnored*/
public class BroadcastRepository extends EpgDataSource {
    private static final String TAG = LogTag.tagFor(BroadcastRepository.class);

    private final TvHandler mTvHandler;
    private final CompositeDisposable mDisposables = new CompositeDisposable();
    private final BehaviorSubject<BroadcastData> mBroadcastsSubject = BehaviorSubject.create();
    /**
     * Starts empty and is fed by the constructor's channel subscription, which forwards both the
     * list and any error; an error terminates the subject for every channel observer.
     */
    private final BehaviorSubject<List<? extends TvChannel>> mChannelsSubject;

    /**
     * Starts as an empty Disposable so resetLoading can dispose it before the first load without a
     * null check.
     */
    private Disposable mCurrentSubscription = Disposable.empty();
    /**
     * Counts results delivered since the last reset, to tell the first emission from later ones.
     */
    private final AtomicInteger mLoadCount = new AtomicInteger(0);

    public BroadcastRepository() {
        mChannelsSubject = BehaviorSubject.create();
        mTvHandler = Components.get(TvHandler.class);

        mDisposables.add(
                mTvHandler.getTvChannelList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mChannelsSubject::onNext, mChannelsSubject::onError)
        );
    }

    /**
     * Reset the loading of the data source.
     */
    private void resetLoading() {
        // Cancels previous calls
        mCurrentSubscription.dispose();
        // delete removes without disposing again, so the composite does not keep growing with
        // finished requests.
        mDisposables.delete(mCurrentSubscription);

        // Reset loading
        mLoadCount.set(0);
    }

    @Override
    public void loadBroadcasts(BroadcastRequest request) {
        resetLoading();
        mCurrentSubscription = mTvHandler.getBroadcasts(request.getLowerBound(), request.getUpperBound(), request.getChannelIds())
                // Group the broadcasts by channels
                .map(broadcasts -> {
                    // Keyed by channel id; a LinkedList per key keeps broadcasts in arrival order,
                    // e.g. A(ch1), B(ch2), C(ch1) yield ch1 to [A, C] and ch2 to [B].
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
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .timeout(1, TimeUnit.MINUTES)
                .subscribe(
                        broadcastMap -> {
                            // The first result after a reset is still reported as loading.
                            LoadStatus status = mLoadCount.addAndGet(1) > 1 ? LoadStatus.Loaded : LoadStatus.Loading;
                            // Example: the first map after a reset makes the count 1 and status
                            // Loading, a second makes it 2 and Loaded; completion then reports
                            // Loaded with an empty map.
                            mBroadcastsSubject.onNext(new BroadcastData(broadcastMap, request, status));
                        },
                        t -> {
                            // Also reached when no item arrives within a minute; observers get an
                            // empty map with NoInformation rather than an error, so the subject
                            // stays open.
                            Log.e(TAG, "Failed to retrieve broadcasts for channel in the given interval", t);
                            mBroadcastsSubject.onNext(new BroadcastData(Collections.emptyMap(), request, LoadStatus.NoInformation));
                        },
                        () -> {
                            // Loading completed, report it as loaded.
                            mBroadcastsSubject.onNext(new BroadcastData(Collections.emptyMap(), request, LoadStatus.Loaded));
                        }
                );

        // Tracked with the channel subscription until the next resetLoading removes it.
        mDisposables.add(mCurrentSubscription);
    }

    @Override
    public void observeBroadcasts(Observer<BroadcastData> observer) {
        // Each call adds a subscription owned by the observer, which first receives the latest
        // BroadcastData and then later ones on the main thread.
        mBroadcastsSubject.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void observeChannels(Observer<List<? extends TvChannel>> observer) {
        // A new observer immediately gets the last channel list, or the error if the channel fetch
        // failed.
        mChannelsSubject.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
