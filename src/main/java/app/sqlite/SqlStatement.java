/*
 * Closeable statement taking positional binds of null, double, long, string or blob; clearBindings
 * drops them, and string and blob values must be non-null.
 */
package app.sqlite;

import java.io.Closeable;

import androidx.annotation.NonNull;

public interface SqlStatement extends Closeable {

	void clearBindings();

	void bindNull(int position);

	void bindDouble(int position, double value);

	void bindLong(int position, long value);

	void bindString(int position, @NonNull String value);

	void bindBlob(int position, @NonNull byte[] value);
}
