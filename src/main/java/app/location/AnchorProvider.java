/*
 * Supplies an Anchor, or null when there is none.
 */
package app.location;

import androidx.annotation.Nullable;

public interface AnchorProvider {

    @Nullable
    Anchor getAnchor();
}
