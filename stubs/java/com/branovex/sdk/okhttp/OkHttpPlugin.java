// Stand-in for the player SDK's OkHttp network plugin (com.branovex.sdk.okhttp), a module of the
// SDK that is not in this tree and not served by the registry (nor is ExoPlayer's OkHttp extension
// for 2.14). It takes the app's OkHttpClient.Builder; the SDK keeps its own HTTP data sources.
package com.branovex.sdk.okhttp;

import androidx.annotation.NonNull;

import com.branovex.android.PlayerPlugin;

import okhttp3.OkHttpClient;

public class OkHttpPlugin extends PlayerPlugin {

    @NonNull
    private final OkHttpClient.Builder clientBuilder;

    public OkHttpPlugin(@NonNull OkHttpClient.Builder clientBuilder) {
        this.clientBuilder = clientBuilder;
    }

    @Override
    protected void onRegister() {
    }

    @NonNull
    @Override
    public String getName() {
        return "okhttp";
    }
}
