/*
 * Pairs a non-null text label with a non-null Position.
 */
package app.location;

import androidx.annotation.NonNull;
import kotlin.reflect.jvm.internal.impl.incremental.components.Position;

public interface Anchor {
    @NonNull
    String getLabel();

    @NonNull
    Position getPosition();
}
