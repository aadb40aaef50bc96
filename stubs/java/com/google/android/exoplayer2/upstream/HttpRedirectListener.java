// Stand-in for the redirect callback of the modified ExoPlayer the player SDK was written against
// (ExoPlayer 2.14 has none): an HTTP data source reports each redirect it follows. Called members only.
package com.google.android.exoplayer2.upstream;

import androidx.annotation.NonNull;

import java.net.URL;

public interface HttpRedirectListener {

    /** A request to previousURL was answered with responseCode and is followed to newURL. */
    void onRedirect(int responseCode, @NonNull URL previousURL, @NonNull URL newURL);
}
