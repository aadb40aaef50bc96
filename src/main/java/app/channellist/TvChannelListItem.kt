/*
 * Wraps a TvChannelList as a settings item with three boolean states, selected, active and
 * movement, each held in a BehaviorSubject. Unlike the one-shot subscriptions in TvChannelItem,
 * each subscribe method here emits the current value and then every later set on the main thread
 * until the returned Disposable is disposed. The name can be changed after construction, and title
 * reads it each time it is accessed.
 */
package app.channellist

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import channellists.ChannelListType
import tv.caldelio.threeready.api.tv.model.TvChannelList
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.functions.Consumer

class TvChannelListItem(tvChannelList: TvChannelList, isListSelected: Boolean) : SettingsItem {
    private val isSelectedSubject = BehaviorSubject.createDefault(false)
    /**
     * Seeded from the constructor, so passing true makes isActive() true before any setActive
     * call.
     */
    private val isActiveSubject = BehaviorSubject.createDefault(isListSelected)
    private val movementStateSubject = BehaviorSubject.createDefault(false)

    override val preferenceGroup: String

    val channelListId: String = tvChannelList.id
    override val title: String get() = name
    /**
     * SUBSCRIBER lists become USER_CREATED, and any other kind becomes OPERATOR_CREATED.
     */
    val kind: ChannelListType = when (tvChannelList.kind) {
        TvChannelList.Kind.SUBSCRIBER -> ChannelListType.USER_CREATED
        else -> ChannelListType.OPERATOR_CREATED
    }
    /**
     * Mutable so setName can change what title returns.
     */
    private var name: String

    init {
        name = tvChannelList.name
        preferenceGroup = ""
    }

    /**
     * The stream stays open, so the caller must dispose the Disposable to stop updates.
     */
    fun subscribeToActive(
        onNext: Consumer<Boolean>,
        onError: Consumer<Throwable>,
        onComplete: Action
    ): Disposable {
        return isActiveSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(onNext, onError, onComplete)
    }

    fun subscribeToMovementState(
        onNext: Consumer<Boolean>,
        onError: Consumer<Throwable>,
        onComplete: Action
    ): Disposable {
        return movementStateSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(onNext, onError, onComplete)
    }

    fun subscribeToSelected(
        onNext: Consumer<Boolean>,
        onError: Consumer<Throwable>,
        onComplete: Action
    ): Disposable {
        return isSelectedSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(onNext, onError, onComplete)
    }

    fun isActive(): Boolean = isActiveSubject.value ?: false

    fun isMovementState(): Boolean = movementStateSubject.value ?: false

    fun isSelected(): Boolean = isSelectedSubject.value ?: false

    /**
     * Each call emits to all current subscribers, even when the value is unchanged.
     */
    fun setActive(active: Boolean) {
        isActiveSubject.onNext(active)
    }

    fun setMovementState(movementState: Boolean) {
        movementStateSubject.onNext(movementState)
    }

    fun setSelected(selected: Boolean) {
        isSelectedSubject.onNext(selected)
    }

    /**
     * No subject carries the name, so subscribers are not told; callers must read title again.
     */
    fun setName(name: String) {
        this.name = name
    }
}
