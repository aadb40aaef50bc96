package config;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.provider.BaseColumns;

import io.reactivex.rxjava3.subjects.PublishSubject;
import io.reactivex.rxjava3.subjects.Subject;

import tv.caldelio.threeready.api.generic.helper.BulkOperations;
import tv.caldelio.threeready.api.generic.helper.BundleBuilder;

/**
 * The default methods route every read and write through the content provider at getUri(), and
 * getName() identifies the row.
 */
public interface SettingsEntry {
    /**
     * All implementations share this one subject, so observers receive changes of every entry with
     * no name attached. PublishSubject replays nothing, so late subscribers miss earlier values.
     */
    Subject<String> changeSubject = PublishSubject.create();

    /**
     * The uri of this entry.
     *
     * @return The content provider uri from where the settings entry can be read.
     */
    Uri getUri();

    /**
     * The provider method used to read the setting.
     * @return The provider method name.
     */
    String getCallMethod();

    /**
     * The name of the entry. Used to get the settings from the content provider.
     *
     * @return The entry name.
     */
    String getName();

    /**
     * Turn the settings entry into a database record.
     *
     * @param time The time of the update.
     * @param value The value used for the setting in their respective format.
     * @return The setting entity with the provided value.
     */
    ContentValues toContentValues(long time, String value);

    /**
     * Observe the changes of the settings entries.
     *
     * @return Observable which emits the new value of a setting on change.
     */
    default Subject<String> getChangeObservable() {
        return changeSubject;
    }

    /**
     * Clear the stored value of this preference entry.
     */
    default void clearValue(Context context) {
        ContentResolver contentResolver = context.getContentResolver();
        // The entry name is used as the row _id. Clearing emits nothing on changeSubject.
        contentResolver.delete(getUri(), "_id = ?",
                new String[]{getName()});
    }

    /**
     * Increment the value of the setting by one.
     *
     * @param context Context to execute the update on.
     * @return The value after increment.
     */
    default long incrementValue(Context context) {
        ContentResolver contentResolver = context.getContentResolver();
        // The provider performs the increment, receiving an update timestamp and a step of 1 under
        // the entry name.
        Bundle bundle = contentResolver.call(getUri(), "increment_settings_data", getName(),
                new BundleBuilder()
                        .putLong("last_updated", System.currentTimeMillis())
                        .putLong(getName(), 1L)
                        .getBundle());

        // A null bundle or a missing key both yield 0, which cannot be told apart from a stored 0.
        return bundle != null ? bundle.getLong(getName()) : 0L;
    }

    /**
     * Get the string value of the settings from the content provider.
     *
     * @param context The application context to get the content resolver.
     * @param defValue Default value to return if the entry was not found.
     * @return The settings value, user defined serialization.
     */
    default String getStringValue(Context context, String defValue) {
        ContentResolver contentResolver = context.getContentResolver();

        // getCallMethod() is the provider method name, and no extras are sent.
        Bundle result = contentResolver.call(getUri(), getCallMethod(), getName(), null);
        // A key that is present but mapped to null returns null, not defValue.
        if (result == null || !result.containsKey(getName())) {
            return defValue;
        }
        return result.getString(getName());
    }

    /**
     * Get the long value of the settings from the content provider.
     *
     * @param context The application context to get the content resolver.
     * @param defValue default value to return if the entry was not found.
     * @return The settings value, user defined serialization.
     */
    default long getLongValue(Context context, long defValue) {
        // A null default is used so that a missing entry can be told apart from a stored value.
        String value = getStringValue(context, null);
        if (value == null) {
            return defValue;
        }

        // A stored value that is not a decimal long, such as "true", throws NumberFormatException.
        return Long.parseLong(value);
    }

    /**
     * Get the boolean value of the settings from the content provider.
     *
     * @param context The application context to get the content resolver.
     * @param defValue the default value in case that the settings entry is not found.
     * @return The settings value, user defined serialization.
     */
    default boolean getBooleanValue(Context context, boolean defValue) {
        String value = getStringValue(context, null);
        if (value == null) {
            return defValue;
        }

        // Any string other than "true" (case ignored) reads as false, so a malformed value does
        // not fall back to defValue.
        return Boolean.valueOf(value);
    }

    /**
     * Store the string value of the settings into the content provider.
     *
     * @param context The application context to get the content resolver.
     * @param value The new settings value,user defined serialization.
     */
    default void setStringValue(Context context, String value) {
        ContentResolver contentResolver = context.getContentResolver();
        // A null value is still inserted; only the change notification is skipped for it.
        contentResolver.insert(getUri(), toContentValues(System.currentTimeMillis(), value));

        if (value != null) {
            // This runs after the insert, so subscribers that read back from the provider see the
            // new value.
            changeSubject.onNext(value);
        }
    }

    /**
     * Store the long value of the settings into the content provider.
     *
     * @param context The application context to get the content resolver.
     * @param value The new settings value.
     */
    default void setLongValue(Context context, long value) {
        setStringValue(context, Long.toString(value));
    }

    /**
     * Store the boolean value of the settings into the content provider.
     *
     * @param context The application context to get the content resolver.
     * @param value The new settings value.
     */
    default void setBooleanValue(Context context, boolean value) {
        setStringValue(context, Boolean.toString(value));
    }

    /**
     * Clear the stored values of all given entries.
     *
     * @param entries The entries to reset to default.
     */
    @SuppressWarnings("unchecked")
    static <T extends SettingsEntry> void clearAll(Context context, T... entries) {
        // Null or empty input returns early instead of issuing a delete with an empty IN list.
        if (entries == null || entries.length == 0) {
            return;
        }

        String[] parameters = new String[entries.length];
        for (int i = 0; i < entries.length; i++) {
            parameters[i] = entries[i].getName();
        }

        // All rows are deleted under the first entry's uri, so every entry must share it. The
        // query holds one placeholder per entry, bound to the names in order.
        context.getContentResolver().delete(
                entries[0].getUri(),
                BulkOperations.buildPlaceholderQuery(
                        BaseColumns._ID,
                        BulkOperations.SqlOperator.IN.getValue(),
                        entries.length
                ),
                parameters
        );
    }
}
