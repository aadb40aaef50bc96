package work

import androidx.work.ListenableWorker
import androidx.work.Logger
import androidx.work.impl.utils.futures.SettableFuture

/**
 * Log tag of the constraint tracking worker.
 */
private val TAG: String = Logger.tagWithPrefix("ConstraintTrkngWrkr")

/**
 * The argument key for retrieving the underlying worker class name.
 */
const val ARGUMENT_CLASS_NAME =
        "androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME"

/**
 * Returns [TAG]
 *
 * @see TAG
 */
val tag get() = TAG

/**
 * Completes the given [SettableFuture] with [ListenableWorker.Result.success].
 *
 * @return true if the value was set.
 */
fun SettableFuture<ListenableWorker.Result>.completeWithSuccess() = setSuccess()

/**
 * Completes the given [SettableFuture] with [ListenableWorker.Result.failure].
 *
 * @return true if the value was set.
 */
fun SettableFuture<ListenableWorker.Result>.completeWithFailure() = setFailed()

/**
 * Sets [ListenableWorker.Result.success] as the value of this future.
 *
 * @return true if the value was set, otherwise false.
 */
private fun SettableFuture<ListenableWorker.Result>.setSuccess() = set(ListenableWorker.Result.success())

/**
 * Sets [ListenableWorker.Result.failure] as the value of this future.
 *
 * @return true if the value was set, otherwise false.
 */
private fun SettableFuture<ListenableWorker.Result>.setFailed() = set(ListenableWorker.Result.failure())
