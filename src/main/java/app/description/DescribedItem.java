/*
 * Pairs a display name with a Describable source and builds toString from both, reading the
 * description afresh on every call.
 */
package app.description;

import androidx.annotation.NonNull;

public abstract class DescribedItem {

    @NonNull
    private String name;

    @NonNull
    private Describable source;

    protected DescribedItem(@NonNull String name, @NonNull Describable source) {
        this.name = name;
        this.source = source;
    }

    @NonNull
    public String describe() {
        return getSource().getDescription();
    }

    @NonNull
    public Describable getSource() {
        return source;
    }

    /**
     * With name "Movie" and description "HD" the result is "Movie (HD)"; an empty description
     * gives just "Movie".
     */
    @Override
    @NonNull
    public String toString() {
        String text = describe();
        boolean hasAdditionalText = text.length() > 0;
        return hasAdditionalText ? name + " (" + text + ")" : name;
    }
}
