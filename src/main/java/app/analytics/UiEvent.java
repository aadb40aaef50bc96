/*
 * Lists UI, search and recording events under the UI domain and nests UiField, the data keys that
 * go with them; in both enums the logged name or key is the constant name as declared, so renaming
 * a constant renames what is logged.
 */
package app.analytics;

import events.LogEventData;
import events.LogEventSource;

public enum UiEvent implements LogEventSource {

    Started,
    Stopped,
    Standby,
    Display,
    PageView,
    ButtonPress,
    ElementInteraction,

    OpenApp,

    Search,
    SearchResult,

    RecordingScheduled,
    SeriesRecScheduled,
    RecordingStarted,
    RecordingStopped,
    RecordingDeleted,
    SeriesRecDeleted,
    RecordingCanceled,
    SeriesRecCanceled;

    /**
     * Public, so other code can refer to the domain without going through an enum constant.
     */
    public static final String DOMAIN = "UI";

    @Override
    public String getName() {
        return name();
    }

    @Override
    public String getDomain() {
        return DOMAIN;
    }

    public enum UiField implements LogEventData {

        ContentType,

        ItemId,
        ItemName,
        ItemLocationId,
        ItemLocationName,
        ItemCategory,

        AppName,
        AppType,

        ActiveState,

        SearchTerm,
        SearchTermType,
        SearchType,
        SearchResultCount,


        ButtonName,
        ButtonType;

        @Override
        public String getKey() {
            return this.name();
        }
    }

}
