package page;

/**
 * Ids of the pages the app opens by itself or from the main menu. The id is the page id of the
 * config's page configs and the main menu item id (upper case).
 */
public enum PageId {
    DEFAULT("DEFAULT"),
    UNDEFINED("UNDEFINED"),
    HOME("HOME"),
    TV("LIVE_TV"),
    LIBRARY("LIBRARY"),
    VIDEOSTORE("VIDEOSTORE"),
    NOW_ON_TV("NOW_ON_TV"),
    SEARCH("SEARCH"),
    FOLDER_DETAIL("FOLDER_DETAIL"),
    MANAGE_RECORDINGS("MANAGE_RECORDINGS"),
    VIEW_CONTROL("VIEW_CONTROL");

    private final String id;

    PageId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    /**
     * The page with the given id (case ignored), UNDEFINED when none has it.
     */
    public static PageId fromId(String id) {
        for (PageId pageId : values()) {
            if (pageId.id.equalsIgnoreCase(id)) {
                return pageId;
            }
        }
        return UNDEFINED;
    }

    /**
     * The page with the given name or id (case ignored), UNDEFINED when none matches.
     */
    public static PageId fromString(String value) {
        for (PageId pageId : values()) {
            if (pageId.name().equalsIgnoreCase(value)) {
                return pageId;
            }
        }
        return fromId(value);
    }

    @Override
    public String toString() {
        return id;
    }
}
