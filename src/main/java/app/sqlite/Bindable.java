/*
 * Object that binds itself into an SqlStatement and reports a table name and a version number.
 */
package app.sqlite;

import androidx.annotation.NonNull;

public interface Bindable {

	int getVersion();

	void bindTo(@NonNull SqlStatement statement);

	@NonNull String getTableName();
}
