package app.description;

import app.annotations3.NonNull;

public interface Describable {

    /**
     * An empty string makes DescribedItem.toString show the name alone.
     */
    @NonNull
    String getDescription();
}
