package app.location;

import app.annotations3.Nullable;

public interface AnchorProvider {

    /**
     * May return null when there is no anchor, so callers must check.
     */
    @Nullable
    Anchor getAnchor();
}
