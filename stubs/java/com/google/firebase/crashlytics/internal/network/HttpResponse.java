// Stand-in for com.google.firebase.crashlytics.internal.network.HttpResponse (Firebase Crashlytics,
// not served by the registry): a response's status code and body.
package com.google.firebase.crashlytics.internal.network;

public class HttpResponse {
    private final int code;
    private final String body;

    public HttpResponse(int code, String body) {
        this.code = code;
        this.body = body;
    }
}
