// Stand-in for the base URL policy of the modified ExoPlayer the player SDK was written against
// (ExoPlayer 2.14 has no counterpart): it picks the base URL a DASH segment is loaded from and is
// told how each load went. Called members only.
package com.google.android.exoplayer2.upstream;

public interface BaseUrlPolicy {

    enum LoadOutcome { Success, Error }

    /** Creates one policy per load sequence. */
    interface Factory {
        BaseUrlPolicy createPolicy();
    }

    /** Returns the base URL to load from. */
    String selectBaseUrl(String baseUrl);

    /** Reports a load; true keeps an error and lets the caller try again. */
    boolean onLoadCompleted(String url, LoadOutcome outcome);

    /** Always the given base URL; an error is kept for a retry only when retryOnError is set. */
    final class DefaultFactory implements Factory {
        private final boolean retryOnError;

        public DefaultFactory(boolean retryOnError) {
            this.retryOnError = retryOnError;
        }

        @Override
        public BaseUrlPolicy createPolicy() {
            return new BaseUrlPolicy() {
                @Override
                public String selectBaseUrl(String baseUrl) {
                    return baseUrl;
                }

                @Override
                public boolean onLoadCompleted(String url, LoadOutcome outcome) {
                    return outcome == LoadOutcome.Error && retryOnError;
                }
            };
        }
    }
}
