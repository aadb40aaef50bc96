package app.callbacks;

import androidx.annotation.NonNull;

import app.monitor.Async;

/**
 * An interface definition for classes which fetch data.
 *
 * @param <T> The type of the data which is fetched.
 */
public interface Fetcher<T> {

    /**
     * Fetches the data.
     *
     * @param callback The callback which is used to deliver the result
     */
    void fetch(@NonNull Callback<T> callback);

    /**
     * Handed to fetch. onResult delivers the finished outcome wrapped in a FetchResult, not the
     * raw value.
     */
    interface Callback<T> {

        /**
         * Delivers the result if the fetch operation is finished.
         */
        @Async
        void onResult(FetchResult<T> task);
    }

}
