package app.retry;

import androidx.annotation.Nullable;

/**
 * Called by Retry.retry only when maxRetries is at least 1.
 */
public interface RetryStep<TInput, TResult> {
  /**
   * Callback invoked after each call of `Attempt.apply` that returned a result.
   *
   * @param params The params passed to the latest attempt.
   * @param result The result of the latest attempt.
   * @return Params for the next attempt, or null to stop trying.
   */
  @Nullable TInput nextInput(TInput params, TResult result);
}
