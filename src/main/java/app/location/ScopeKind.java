/*
 * Two scope kinds: package level or classifier level.
 */
package app.location;

public enum ScopeKind {
    PACKAGE,
    CLASSIFIER;
}
