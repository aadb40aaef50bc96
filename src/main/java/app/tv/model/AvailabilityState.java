/*
 * Enumerates four availability outcomes: available, no internet, no cable, or none.
 */
package app.tv.model;

/**
 * Possible availability states.
 */
public enum  AvailabilityState {
    AVAILABLE,

    INTERNET_NOT_AVAILABLE,

    CABLE_NOT_AVAILABLE,

    NOT_AVAILABLE,
}
