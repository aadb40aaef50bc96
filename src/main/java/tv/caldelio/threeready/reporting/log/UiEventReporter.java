/*
 * Converts UI actions into analytics events and passes each one to Logger.dispatchEvent; the
 * actions are app launches, button presses, element interactions, page views, broadcast actions
 * and searches. Each reporting method builds at most one Event with a fixed event type and a set
 * of fields, then returns at once. Delivery happens later on the logger's thread and only after
 * Logger.init. The nested enums supply the field values, written through toString or name, which
 * for these enums give the constant name.
 */
package tv.caldelio.threeready.reporting.log;

import app.analytics.PlaybackField;
import app.analytics.UiEvent;
import events.Event;
import tv.caldelio.threeready.api.tv.model.Broadcast;

/**
 * Reports internal events related to user actions in the UI.
 */
public class UiEventReporter {
    public static String SETTINGS_APP_NAME = "Settings";
    public static String SEARCH_APP_NAME = "Search";

    /**
     * App launches and remote launches share the OpenApp type and differ only in the AppType
     * field: APP here and REMOTE below.
     */
    public static void reportAppOpened(String appName) {
        Logger.dispatchEvent(
                new Event<>(UiEvent.OpenApp)
                        .putString(UiEvent.UiField.AppType, AppOpenType.APP.toString())
                        .putString(UiEvent.UiField.AppName, appName));
    }

    public static void reportRemoteAppOpened(String appName) {
        Logger.dispatchEvent(
                new Event<>(UiEvent.OpenApp)
                        .putString(UiEvent.UiField.AppType, AppOpenType.REMOTE.toString())
                        .putString(UiEvent.UiField.AppName, appName));
    }

    /**
     * Button presses reuse AppOpenType to mark the source: APP for buttons given by name, REMOTE
     * for RemoteButton constants.
     */
    public static void reportAppButtonPress(String buttonName) {
        Logger.dispatchEvent(
                new Event<>(UiEvent.ButtonPress)
                        .putString(UiEvent.UiField.ButtonType, AppOpenType.APP.toString())
                        .putString(UiEvent.UiField.ButtonName, buttonName));
    }

    /**
     * The remote key is recorded by its constant name, e.g. PLAY_PAUSE.
     */
    public static void reportRemoteButtonPress(RemoteButton buttonName) {
        Logger.dispatchEvent(
                new Event<>(UiEvent.ButtonPress)
                        .putString(UiEvent.UiField.ButtonType, AppOpenType.REMOTE.toString())
                        .putString(UiEvent.UiField.ButtonName, buttonName.name()));
    }

    /**
     * Location and category enums are recorded by name, e.g. EPG and MOVIE; the item id, item name
     * and location name strings go in as given.
     */
    public static void reportElementInteraction(String itemId, String itemName, ElementLocation itemLocationId, String itemLocationName, ItemCategory itemCategory) {
        Logger.dispatchEvent(
                new Event<>(UiEvent.ElementInteraction)
                        .putString(UiEvent.UiField.ItemId, itemId)
                        .putString(UiEvent.UiField.ItemName, itemName)
                        .putString(UiEvent.UiField.ItemLocationId, itemLocationId.toString())
                        .putString(UiEvent.UiField.ItemCategory, itemCategory.toString())
                        .putString(UiEvent.UiField.ItemLocationName, itemLocationName));
    }

    public static void reportElementInteraction(String itemId, String itemName, ElementLocation itemLocationId, ItemCategory itemCategory) {
        // Delegates with an empty string as the location name.
        reportElementInteraction(itemId, itemName, itemLocationId, "", itemCategory);
    }

    /**
     * The three page view reports share the PageView type and set ContentType to TOP_MENU,
     * MINI_EPG or SUB_MENU; the string passed in always goes into ItemId.
     */
    public static void reportTopMenuView(String itemName) {
        Logger.dispatchEvent(
                new Event<>(UiEvent.PageView)
                        .putString(UiEvent.UiField.ContentType, PageType2.TOP_MENU.toString())
                        .putString(UiEvent.UiField.ItemId, itemName));
    }

    public static void reportMiniEpgView(String currTitle) {
        Logger.dispatchEvent(
                new Event<>(UiEvent.PageView)
                        .putString(UiEvent.UiField.ContentType, PageType2.MINI_EPG.toString())
                        .putString(UiEvent.UiField.ItemId, currTitle));
    }

    public static void reportSubMenuView(String itemId) {
        Logger.dispatchEvent(
                new Event<>(UiEvent.PageView)
                        .putString(UiEvent.UiField.ContentType, PageType2.SUB_MENU.toString())
                        .putString(UiEvent.UiField.ItemId, itemId));
    }

    public static void reportBroadcastEvent(UiEvent event, Broadcast broadcast) {
        // A null event type or a null broadcast is silently ignored, so no event is sent.
        if (event != null && broadcast != null) {
            // The broadcast id fills both PROGRAM_ID and ITEM_ID; duration and start go in as
            // longs, and season and episode numbers as numbers.
            Logger.dispatchEvent(
                    new Event<>(event)
                            .putLong(PlaybackField.DURATION, broadcast.getDuration())
                            .putLong(PlaybackField.START, broadcast.getStart())
                            .putString(PlaybackField.CHANNEL_ID, broadcast.getChannelId())
                            .putString(PlaybackField.PROGRAM_ID, broadcast.getId())
                            .putString(PlaybackField.ITEM_ID, broadcast.getId())
                            .putString(PlaybackField.ITEM_TITLE, broadcast.getTitle())
                            .putNumber(PlaybackField.SEASON_NR, broadcast.getSeasonNumber())
                            .putNumber(PlaybackField.EPISODE_NR, broadcast.getEpisodeNumber())
                            .putString(PlaybackField.EPISODE_TITLE, broadcast.getOriginalTitle()));
        }
    }

    public enum ElementLocation {
        STRIPE, COLLECTION, EPG, DETAILS, PLAYER
    }

    public enum ItemCategory {
        CHANNEL, EPISODE, SERIES, MOVIE, EVENT, APP, PROVIDER
    }

    public enum SearchTermType {
        CHANNEL, MOVIE, SERIES
    }

    public enum ScreenType {
        ZAPPER, TV_GUIDE, FAVORITES
    }

    public enum SearchType {
        LOCAL, GA
    }


    /**
     * Private, so page and open types are chosen only by this class's methods.
     */
    private enum PageType2 {
        TOP_MENU, SUB_MENU, MINI_EPG
    }

    private enum AppOpenType {
        APP, REMOTE
    }

    public enum RemoteButton {
        TV, HOME, GUIDE, PLAY, PAUSE, PLAY_PAUSE, BACK, OK, APPS
    }

    /**
     * Result reports add the result count as a number to the three fields that reportSearch sends,
     * under the SearchResult type instead of Search.
     */
    public static void reportSearchResult(SearchType searchType,
                                          SearchTermType searchTermType,
                                          String term,
                                          int count) {
        Logger.dispatchEvent(
                new Event<>(UiEvent.SearchResult)
                        .putString(UiEvent.UiField.SearchType, searchType.toString())
                        .putString(UiEvent.UiField.SearchTermType, searchTermType.toString())
                        .putString(UiEvent.UiField.SearchTerm, term)
                        .putNumber(UiEvent.UiField.SearchResultCount, count));
    }

    /**
     * Records a search by its type, its term type and the term text as given.
     */
    public static void reportSearch(SearchType type, SearchTermType termType, String term) {
        Logger.dispatchEvent(
                new Event<>(UiEvent.Search)
                        .putString(UiEvent.UiField.SearchType, type.toString())
                        .putString(UiEvent.UiField.SearchTermType, termType.toString())
                        .putString(UiEvent.UiField.SearchTerm, term));
    }

}
