package com.branovex.android.network;

import androidx.annotation.NonNull;

import com.google.android.exoplayer2.upstream.DataSource;

import java.util.Map;

/**
 * Factory for data sources that use the SDK's network stack and keep request properties.
 */
public interface NetworkDataSourceFactory extends DataSource.Factory {

    /**
     * Creates a data source for the given request type.
     *
     * @param requestType The request type
     * @return A new DataSource.
     */
    DataSource createDataSource(int requestType);


    /**
     * The property applies to data sources created afterwards and is kept apart from the default
     * properties.
     */
    void setRequestProperty(@NonNull String name, @NonNull String value);

    void setDefaultRequestProperty(@NonNull String name, @NonNull String value);

    void clearDefaultRequestProperties();

    /**
     * Never null. The map is empty when nothing has been set.
     */
    @NonNull
    Map<String, String> getRequestProperties();


    void clearRequestProperties();

    @NonNull
    Map<String, String> getDefaultRequestProperties();

}
