package app.http;

import okhttp3.d0_2;

import tv.caldelio.lib.di.Component;

public class HttpClients implements Component {

    private final d0_2 client;
    private final d0_2 downloadClient;

    /**
     * Both clients are stored as given, with no null check and no check that they differ.
     */
    public HttpClients(d0_2 client, d0_2 downloadClient) {
        this.client = client;
        this.downloadClient = downloadClient;
    }

    public d0_2 getClient() {
        return client;
    }

    public d0_2 getDownloadClient() {
        return downloadClient;
    }
}
