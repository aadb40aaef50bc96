package catalog

/**
 * Kind of a content item, taken by name from the backend's kind (ContentKind.valueOf). Only
 * UNDEFINED is known here, the default of items without a kind.
 */
enum class ContentKind {
    UNDEFINED
}
