/*
 * Stand-in for hannesa2's LogcatCoreLib Event (info.hannes.logcat), which the registry does not
 * serve: a one-shot wrapper of content. Only what UnhandledEventObserver calls
 * (getContentIfNotHandled: the content the first time, null after), and a constructor to hold it.
 */
package info.hannes.logcat;

public class Event<T> {

    private final T content;
    private boolean handled;

    public Event(T content) {
        this.content = content;
    }

    public T getContentIfNotHandled() {
        if (handled) {
            return null;
        }
        handled = true;
        return content;
    }
}
