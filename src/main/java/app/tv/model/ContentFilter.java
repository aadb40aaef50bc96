package app.tv.model;

/***
 * Possible filters types to be applied on content
 */

public enum ContentFilter {
    /**
     * Declaration order fixes ordinal() and the order values() returns.
     */
    ALL,
    ENTITLED,
    FAVORITE
}
