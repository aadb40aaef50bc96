/*
 * Builds a User-Agent string. It starts with an SDK name/version token, followed in parentheses by
 * tokens for the device model, OS API level, player library, device ID and any custom properties.
 * Every token is "name/value " with spaces turned into underscores, and the inner list is trimmed.
 * Custom properties are held in a static map shared by every instance. A static flag can strip
 * characters outside printable ASCII.
 */
package com.branovex.android.network;

import android.os.Build;
import android.provider.Settings;

import androidx.annotation.NonNull;

import com.branovex.android.PlayerSDK;

import java.util.HashMap;
import java.util.Map;

public class UserAgent {

    private static final String SDK_NAME = "branoVexAndroidSDK";
    private static final String SPACE = " ";
    private static final String SEPARATOR = "/";
    private static final String API_TAG = "Api";
    private static final String MODEL_TAG = "Model";
    private static final String DEVICE_TAG = "Device";
    private static final String UNAVAILABLE_VALUE = "UNAVAILABLE";
    private static final String PLAYER_LIB_NAME = "ExoPlayerLib";
    /**
     * Static, so a property set once appears in every UserAgent's output; HashMap gives no fixed
     * order for these entries.
     */
    private static final Map<String, String> customProperties = new HashMap<>();
    /**
     * Public and mutable; it is read on each toString call, so a change affects the next string
     * produced.
     */
    public static boolean stripNonAscii = true;

    private String getApiVersion() {
        return formatEntry(API_TAG, Integer.toString(Build.VERSION.SDK_INT));
    }

    private String getDeviceId() {
        try {
            // If the context or resolver fails, or ANDROID_ID comes back null so replaceAll
            // throws, the Throwable is caught and the entry becomes UNAVAILABLE.
            return formatEntry(DEVICE_TAG, Settings.Secure.getString(PlayerSDK.getContext().getContentResolver(), Settings.Secure.ANDROID_ID));
        } catch (Throwable e) {
            return formatEntry(DEVICE_TAG, UNAVAILABLE_VALUE);
        }
    }

    /**
     * For example, ("Model", "Pixel 4") gives "Model/Pixel_4 ". The trailing space separates
     * entries, and toString trims it from the last one.
     */
    private String formatEntry(String token, String value) {
        // replace spaces with underscores and add our separator character
        return token.replaceAll(SPACE, "_")
                + SEPARATOR
                + value.replaceAll(SPACE, "_") + SPACE;
    }

    private String getPlayerLibVersion() {
        return formatEntry(PLAYER_LIB_NAME, "2.11.7");
    }

    private String getModel() {
        return formatEntry(MODEL_TAG, Build.MODEL);
    }

    public static void setCustomProperty(@NonNull String name, @NonNull String value) {
        // Both parameters are annotated non-null, but only the name is enforced; a null value
        // removes any existing entry instead of storing it.
        if (name == null) {
            throw new NullPointerException("NULL key can not be registered");
        }
        if (value != null) {
            customProperties.put(name, value);
        } else if (customProperties.containsKey(name)){
            customProperties.remove(name);
        }
    }


    private String getSdkVersion() {
        return formatEntry(SDK_NAME, "4.2.62");
    }

    @Override
    public String toString() {
        StringBuilder temp = new StringBuilder();
        temp.append(getModel());
        temp.append(getApiVersion());
        temp.append(getPlayerLibVersion());
        temp.append(getDeviceId());
        // Custom entries follow the fixed entries, so they come after the device ID inside the
        // parentheses.
        for (Map.Entry<String, String> entry : customProperties.entrySet()) {
            temp.append(formatEntry(entry.getKey(), entry.getValue()));
        }
        // getSdkVersion ends in a space, giving for example "sdk/ver (Model/X Api/30 ...)".
        String result = (getSdkVersion()
                + "("
                + temp.toString().trim() // remove surrounding white space
                + ")");
        if (stripNonAscii) {
            // Keeps only the characters from space (0x20) to tilde (0x7E), so for example a model
            // name with accented letters loses those letters.
            result = result.replaceAll("[^\\x20-\\x7E]", "");
        }
        return result;
    }
}
