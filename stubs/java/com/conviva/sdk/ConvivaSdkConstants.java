// Stand-in for com.conviva.sdk.ConvivaSdkConstants of the Conviva SDK (the enums the player SDK
// reports with); not served by the registry. Called members only.
package com.conviva.sdk;

public class ConvivaSdkConstants {
    public enum ErrorSeverity {
        FATAL, WARNING
    }

    public enum AdType {
        CLIENT_SIDE, SERVER_SIDE
    }

    public enum AdPlayer {
        CONTENT, SEPARATE
    }

    public enum PlayerState {
        STOPPED, PLAYING, BUFFERING, PAUSED
    }
}
