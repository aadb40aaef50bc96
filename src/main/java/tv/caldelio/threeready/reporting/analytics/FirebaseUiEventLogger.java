/*
 * Maps UI events to Firebase Analytics events and builds a parameter Bundle from the event's
 * fields. handle turns the event name into a UI event constant and fills the Bundle for that case,
 * with both search cases sharing putSearchParams. It then writes a debug log line and logs the
 * name with the Bundle. Page views, searches and item interactions use Firebase's predefined event
 * and parameter names, while app opens and button presses use custom ones. A constant with no case
 * throws IllegalArgumentException, and nothing is logged.
 */
package tv.caldelio.threeready.reporting.analytics;

import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;

import tv.caldelio.threeready.api.generic.helper.LogTag;
import tv.caldelio.threeready.reporting.log.EventHandler;

import app.analytics.UiEvent;

import events.Event;

/**
 * Log UI events to analytics.
 */
public class FirebaseUiEventLogger extends EventHandler<UiEvent.UiField> {
    // Third party app open event.
    static final String THIRD_PARTY_APP_OPEN_EVENT = "THIRD_PARTY_APP_OPEN";
    /**
     * Custom event name used for button presses, not one of Firebase's predefined events.
     */
    static final String BUTTON_PRESS_EVENT = "BUTTON_PRESS";
    private static final String ITEM_LOCATION_NAME_PARAM = "ITEM_LOCATION_NAME";
    /**
     * APP_NAME_PARAM and BUTTON_NAME_PARAM share the key NAME, as the TYPE pair does too; they
     * cannot clash because each event case fills only one pair.
     */
    private static final String APP_NAME_PARAM = "NAME";
    private static final String APP_TYPE_PARAM = "TYPE";
    private static final String BUTTON_NAME_PARAM = "NAME";
    private static final String BUTTON_TYPE_PARAM = "TYPE";
    private static final String SEARCH_TYPE_PARAM = "SEARCH_TYPE";
    private static final String SEARCH_TERM_TYPE_PARAM = "SEARCH_TERM_TYPE";
    private static final String SEARCH_RESULT_COUNT_PARAM = "SEARCH_RESULT_COUNT";

    static final String TAG = LogTag.tagFor(FirebaseUiEventLogger.class);

    private final FirebaseAnalytics analytics;

    public FirebaseUiEventLogger(Application application) {
        analytics = FirebaseAnalytics.getInstance(application);
    }

    /**
     * Shared by Search and SearchResult so both carry the same three keys; whatever getValue
     * returns is stored as is.
     */
    private void putSearchParams(Bundle bundle, Event<UiEvent.UiField> event) {
        bundle.putString(FirebaseAnalytics.Param.SEARCH_TERM, event.getValue(UiEvent.UiField.SearchTerm));
        bundle.putString(SEARCH_TYPE_PARAM, event.getValue(UiEvent.UiField.SearchType));
        bundle.putString(SEARCH_TERM_TYPE_PARAM, event.getValue(UiEvent.UiField.SearchTermType));
    }

    @Override
    public void handle(Event<UiEvent.UiField> event) {
        String eventName;
        // A new Bundle per call keeps parameters from one event out of the next.
        Bundle bundle = new Bundle();

        switch (UiEvent.valueOf(event.getName())) {
            case PageView:
                bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, event.getValue(UiEvent.UiField.ContentType));
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, event.getValue(UiEvent.UiField.ItemId));
                eventName = FirebaseAnalytics.Event.SELECT_CONTENT;
                break;
            case Search:
                putSearchParams(bundle, event);
                eventName = FirebaseAnalytics.Event.SEARCH;
                break;
            case SearchResult:
                putSearchParams(bundle, event);
                int searchResultCount;
                String searchResultCountStr = event.getValue(UiEvent.UiField.SearchResultCount);
                try {
                    // A missing or non-numeric count, for example null or "12a", makes parseInt
                    // throw NumberFormatException and the count becomes 0; "12" gives 12.
                    searchResultCount = Integer.parseInt(searchResultCountStr);
                } catch (NumberFormatException e) {
                    searchResultCount = 0;
                }
                // Stored as an int, unlike every other parameter in this method, which are
                // strings.
                bundle.putInt(SEARCH_RESULT_COUNT_PARAM, searchResultCount);
                eventName = FirebaseAnalytics.Event.VIEW_SEARCH_RESULTS;
                break;
            case ElementInteraction:
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, event.getValue(UiEvent.UiField.ItemId));
                bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, event.getValue(UiEvent.UiField.ItemName));
                bundle.putString(FirebaseAnalytics.Param.LOCATION_ID, event.getValue(UiEvent.UiField.ItemLocationId));
                bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, event.getValue(UiEvent.UiField.ItemCategory));

                // The location name is added only when non-null and non-empty, while the four item
                // fields above are put even when their values are absent.
                String locationName = event.getValue(UiEvent.UiField.ItemLocationName);
                if (!TextUtils.isEmpty(locationName)) {
                    bundle.putString(ITEM_LOCATION_NAME_PARAM, locationName);
                }

                eventName = FirebaseAnalytics.Event.VIEW_ITEM;
                break;
            case OpenApp:
                bundle.putString(APP_NAME_PARAM, event.getValue(UiEvent.UiField.AppName));
                bundle.putString(APP_TYPE_PARAM, event.getValue(UiEvent.UiField.AppType));
                eventName = THIRD_PARTY_APP_OPEN_EVENT;
                break;
            case ButtonPress:
                bundle.putString(BUTTON_NAME_PARAM, event.getValue(UiEvent.UiField.ButtonName));
                bundle.putString(BUTTON_TYPE_PARAM, event.getValue(UiEvent.UiField.ButtonType));
                eventName = BUTTON_PRESS_EVENT;
                break;
            default:
                throw new IllegalArgumentException("Invalid event: " + event);
        }

        // Debug line showing the final event name and Bundle contents just before they are sent.
        Log.d(TAG, "Log UI event : " + eventName + ", bundle : " + bundle);
        analytics.logEvent(eventName, bundle);
    }

}
