package com.branovex.android.network;

/**
 * Implemented by data sources that forward request property changes to their HTTP source.
 */
interface RequestPropertyAware {

    /**
     * Removes one property previously set through setRequestProperty.
     */
    void clearRequestProperty(String name);

    void clearAllRequestProperties();


    void setRequestProperty(String key, String value);
}
