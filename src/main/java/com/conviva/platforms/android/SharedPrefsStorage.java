/*
 * Stores string key-value pairs in private SharedPreferences files, one file for each storage
 * space name. Each operation reports its outcome synchronously through the callback before
 * returning. Every call needs the Context set by the constructor, and release clears it.
 */
package com.conviva.platforms.android;

import android.content.Context;
import android.content.SharedPreferences;

import platformapi.Callback;
import platformapi.Storage;

/**
 * Abstraction of SharedPreferences functions that writes to SharedPreference. 
 */
public class SharedPrefsStorage implements Storage {

	private Context context;

	public SharedPrefsStorage(Context context) {
		this.context = context;
	}

	@Override
	public void remove(String storageSpace, String key, Callback callback) {
		// commit writes synchronously and returns whether it succeeded, so the callback reflects
		// the real outcome. The callback must be non-null here and in write and read.
		SharedPreferences.Editor editor = context.getSharedPreferences(storageSpace, Context.MODE_PRIVATE).edit();
		editor.remove(key);
		if (editor.commit()) {
			callback.onResult(true, null);
		} else {
			callback.onResult(false, "Failed to delete data");
		}
	}

	@Override
	public void write(String storageSpace, String key, String value, Callback callback) {
		SharedPreferences.Editor editor = context.getSharedPreferences(storageSpace, Context.MODE_PRIVATE).edit();
		editor.putString(key, value);
		if (editor.commit()) {
			// A successful write echoes the stored value back as the callback's second argument.
			callback.onResult(true, value);
		} else {
			callback.onResult(false, "Failed to write data");
		}
	}

    @Override
    public void read(String storageSpace, String key, Callback callback) {
	    SharedPreferences pref = context.getSharedPreferences(storageSpace, Context.MODE_PRIVATE);
        String data = null;
        try {
            // A missing key gives success with null data. A non-string value under the key throws
            // and is reported as a failure carrying the exception text.
            data = pref.getString(key, null);
        } catch (Exception e) {
            callback.onResult(false, e.toString());
            return;
        }
		callback.onResult(true, data);
	}

	@Override
	public void release() {
		context = null;
	}

}
