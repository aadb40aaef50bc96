/*
 * Three enum constants; ordinal() follows declaration order: CUSTOM 0, GENERIC 1, NONE 2.
 */
package app.auth;

public enum CredentialType {
    CUSTOM,
    GENERIC,
    NONE;
}
