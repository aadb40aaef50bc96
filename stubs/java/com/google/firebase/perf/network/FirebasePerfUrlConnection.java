// Stand-in for Firebase Performance's FirebasePerfUrlConnection (not served by the registry):
// instrument() hands the connection on unchanged.
package com.google.firebase.perf.network;

import java.net.URLConnection;

public class FirebasePerfUrlConnection {
    public static Object instrument(Object connection) {
        return connection;
    }
}
