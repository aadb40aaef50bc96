/*
 * Wraps a TvChannel as a settings item and keeps two boolean flags, added and movement state, each
 * in a BehaviorSubject. Setters push a new value, the getters read the current one, and each
 * subscribe method delivers that current value on the main thread and then completes. Later
 * changes therefore reach a caller only if it subscribes again.
 */
package app.channellist

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import tv.caldelio.threeready.api.tv.model.TvChannel
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.functions.Consumer

class TvChannelItem constructor(private val tvChannel: TvChannel) : SettingsItem {
    /**
     * Starts at false, so isAdded() and subscribers see false until setAdded is called.
     */
    private val isAddedSubject = BehaviorSubject.createDefault(false)
    private val movementStateSubject = BehaviorSubject.createDefault(false)
    override val preferenceGroup: String
    /**
     * Read on every access; a null channel name gives "".
     */
    override val title get() = tvChannel.name ?: ""

    /**
     * A null channel id gives "".
     */
    val channelId: String = tvChannel.id ?: ""
    val channelNumber: Int? = tvChannel.number
    val imageUrl: String? = tvChannel.streamUrl

    init {
        preferenceGroup = ""
    }

    // Delivers only the current state, then completes.
    fun subscribeToAdded(
        onNext: Consumer<Boolean>,
        onError: Consumer<Throwable>,
        onComplete: Action
    ): Disposable {
        return isAddedSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .take(1)
            .subscribe(onNext, onError, onComplete)
    }

    /**
     * Works like subscribeToAdded: it emits one value and completes, so later setMovementState
     * calls go unseen by this subscriber.
     */
    fun subscribeToMovementState(
        onNext: Consumer<Boolean>,
        onError: Consumer<Throwable>,
        onComplete: Action
    ): Disposable {
        return movementStateSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .take(1)
            .subscribe(onNext, onError, onComplete)
    }

    /**
     * The new item has fresh subjects, so an item set as added comes back with added and movement
     * state both false.
     */
    fun copy(): TvChannelItem {
        return TvChannelItem(tvChannel)
    }

    fun isAdded(): Boolean = isAddedSubject.value ?: false

    fun isMovementState(): Boolean = movementStateSubject.value ?: false

    fun setAdded(added: Boolean) {
        isAddedSubject.onNext(added)
    }

    fun setMovementState(movementState: Boolean) {
        movementStateSubject.onNext(movementState)
    }
}
