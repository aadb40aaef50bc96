package app.retry;

/**
 * One call that Retry.retry repeats: takes the params, returns a result or throws.
 */
public interface Attempt<TInput, TResult, TException extends Throwable> {
  TResult apply(TInput params) throws TException;
}
