package tv.caldelio.lib.di;

/**
 * Marks a type that is registered in, and looked up from, {@link Components}.
 */
public interface Component {
}
