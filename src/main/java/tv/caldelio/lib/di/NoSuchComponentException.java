package tv.caldelio.lib.di;

/**
 * Thrown by {@link Components#get(Class)} when no component is registered for the class.
 */
public class NoSuchComponentException extends RuntimeException {

    public NoSuchComponentException(String message) {
        super(message);
    }
}
