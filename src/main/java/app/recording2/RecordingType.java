/*
 * Enumerates four recording kinds: GENERIC, REPLAY_EVENT, NETWORK_RECORDING and VOD.
 */
package app.recording2;

public enum RecordingType {
    GENERIC,
    REPLAY_EVENT,
    NETWORK_RECORDING,
    VOD;
}
