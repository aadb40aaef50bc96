/*
 * Holds a general OkHttpClient and a download OkHttpClient, both given at construction and
 * returned as is by their getters.
 */
package app.http;

import okhttp3.OkHttpClient;

import tv.caldelio.lib.di.Component;

public class HttpClients implements Component {

    private final OkHttpClient client;
    private final OkHttpClient downloadClient;

    public HttpClients(OkHttpClient client, OkHttpClient downloadClient) {
        this.client = client;
        this.downloadClient = downloadClient;
    }

    public OkHttpClient getClient() {
        return client;
    }

    public OkHttpClient getDownloadClient() {
        return downloadClient;
    }
}
