/*
 * Describes one device profile: a nullable id, name, type, creation date and expiry date, plus
 * default and enabled flags and a check of whether it is supported in a given Context.
 */
package app.devices;

import android.content.Context;

import java.util.Date;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface DeviceProfile {

    @Nullable
    String getId();

    @Nullable
    String getName();

    @Nullable
    DeviceType getType();

    boolean isDefault();

    @Nullable
    Date getCreatedAt();

    @Nullable
    Date getExpiresAt();

    boolean isEnabled();

    boolean supports(@NonNull Context context);
}
