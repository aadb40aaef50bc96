package tv.caldelio.threeready.api.tv;

/**
 * The different content types supported.
 *
 */
public enum ContentType {
    /**
     * The names are mixed case, so valueOf needs exactly these spellings.
     */
    Movie,
    Series,
    Episode,
    Default,
}
