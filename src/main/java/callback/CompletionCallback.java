package callback;

/**
 * Told when a screen of a flow (start-up, onboarding) is done.
 */
public interface CompletionCallback {

    void onComplete();
}
