package content

/**
 * The image format set of a content item (ContentItem2.format). No caller sets or reads one yet.
 */
class ContentImages
