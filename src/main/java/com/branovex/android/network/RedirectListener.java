/*
 * Receives each reported HTTP redirect along with the request type that caused it.
 */
package com.branovex.android.network;

import androidx.annotation.NonNull;

import java.net.URL;

public interface RedirectListener {

    void onRedirect(int type, int responseCode, @NonNull URL previousURL, @NonNull URL newURL);
}
