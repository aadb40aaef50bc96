package app.retry;

public final class Retry {
  private Retry() {}

  /**
   * Calls `attempt` with `params`, then passes those params and the result to `step`, which returns the params for
   * the next call, or null to stop. At most `maxRetries` calls are made; if `maxRetries` is below 1, `attempt` is
   * called once and `step` is not consulted.
   *
   * @param <TInput>  Type of the params passed to the `attempt`
   * @param <TResult> Type returned by an attempt
   * @param <TException> Type of exception thrown by an attempt
   * @param maxRetries maximum number of calls to `attempt`
   * @param params Params passed to the first call of `attempt`
   * @param attempt Called with the current params
   * @param step   Called after each call of `attempt` with the params and the result of that call
   * @return Result of the last call of `attempt`
   * @throws TException If `attempt` threw
   */
  public static <TInput, TResult, TException extends Throwable>
  TResult retry(int maxRetries, TInput params, Attempt<TInput, TResult, TException> attempt,
                RetryStep<TInput, TResult> step)
    throws TException {
    // With maxRetries below 1 the attempt runs once and step is never called.
    if (maxRetries < 1) return attempt.apply(params); // no retry
    TResult lastResult;
    for (;;) {
      // Try calling `attempt`
      lastResult = attempt.apply(params);

      // Notify retry step, and fetch new input value. If it returns null, stop/return
      params = step.nextInput(params, lastResult);
      // maxRetries counts calls: 3 allows three attempts, step runs after each one, and the third
      // step result is discarded. A null from step stops at once without spending a call.
      if (params == null || --maxRetries < 1) {
        break;
      }
    }

    // Return the result of the last call
    return lastResult;
  }
}
