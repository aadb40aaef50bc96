/*
 * Public-API constants for an intent: an action, an extra key naming a preselected filter, and an
 * integer filter value; interface fields are implicitly static and final.
 */
package app.plus.intent;

import androidx.annotation.NonNull;

import app.annotation.api.PublicApi;

@PublicApi
public interface PlusIntentConstants {
    
    @NonNull
    @PublicApi
    public static final String ACTION_MANAGE_APPS = "com.google.android.gms.plus.action.MANAGE_APPS";
    
    @NonNull
    @PublicApi
    public static final String EXTRA_PRESELECTED_FILTER = "com.google.android.gms.extras.PRESELECTED_FILTER";
    
    @PublicApi
    public static final int FILTER_TYPE = 2;
}
