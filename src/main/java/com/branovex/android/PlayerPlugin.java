package com.branovex.android;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import org.json.JSONObject;

/**
 * Base type for plugins registered through PlayerSDK.registerPlugin, which keys them by exact
 * class.
 */
public abstract class PlayerPlugin {

    /**
     * Called once at registration, before the plugin is stored. Throwing aborts the registration.
     */
    protected abstract void onRegister();

    /**
     * Initializes the plugin with the current context. This method is called when the branovex Player SDK is initialized using #init() and the license is loaded.
     *
     * @param context the current context
     */

    public void onContextReady(Context context) {

    }

    public void onConfigure(@NonNull Bundle parameter, @NonNull JSONObject configuration) {
        //Do nothing by default
    }

    @NonNull
    public abstract String getName();
}
