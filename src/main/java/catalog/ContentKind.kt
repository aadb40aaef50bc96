package catalog

/**
 * Kind of a content item, taken by name from the backend's kind (ContentKind.valueOf): the kind of
 * a content folder (ContentFolderKind) or of a series' content. UNDEFINED is the default of items
 * without a kind.
 */
enum class ContentKind {
    UNDEFINED,
    CONTINUE_WATCHING,
    FAVOURITES,
    PURCHASES,
    RECOMMENDATION,
    RECORDINGS,
    ARCHIVED_RECORDINGS,
    REMINDERS,
    VOD,
    EPG,
    SEARCH,
    RECORDING_CONFLICTS,
    EVENTS,
    EPISODES
}
