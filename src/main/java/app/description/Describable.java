package app.description;

import androidx.annotation.NonNull;

/**
 * Contract for anything that returns a non-null text description.
 */
public interface Describable {

    @NonNull
    String getDescription();
}
