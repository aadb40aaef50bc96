// Stand-in for the Conviva SDK platform API (HTTP interface); not served by the registry.
package platformapi;

public interface HttpTransport {
    void send(String method, String url, String body, String contentType, int timeoutInMs, Callback callback);

    void release();
}
