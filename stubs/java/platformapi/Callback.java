// Stand-in for the Conviva SDK platform API (result callback); not served by the registry.
package platformapi;

public interface Callback {
    void onResult(boolean succeeded, String data);
}
