// Stand-in for com.google.firebase.perf.network.FirebasePerfUrlConnection (Firebase Performance
// Monitoring, not served by the registry). The real class wraps URL connections to time them;
// this one hands back what it is given, so the callers' network code runs unmeasured.
package com.google.firebase.perf.network;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class FirebasePerfUrlConnection {
    private FirebasePerfUrlConnection() {
    }

    public static Object instrument(Object wrapped) throws IOException {
        return wrapped;
    }

    public static InputStream openStream(URL url) throws IOException {
        return url.openStream();
    }
}
