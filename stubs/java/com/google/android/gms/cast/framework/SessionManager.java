// Stand-in for play-services-cast-framework (com.google.android.gms.cast.framework, not served by the registry): the
// app's cast sessions, with the members the player SDK's cast helper calls. No sender runs here, so no session is current.
package com.google.android.gms.cast.framework;

public class SessionManager {
    private CastSession currentCastSession;

    public CastSession getCurrentCastSession() {
        return currentCastSession;
    }
}
