/*
 * Statement that adds reset and typed reads: long, int, nullable string and a last long.
 */
package app.sqlite;

import androidx.annotation.Nullable;

public interface SqlCursorStatement extends SqlStatement {

	void reset();

	long getLongValue();

	int getIntValue();

	@Nullable String getStringValue();

	long getLastLong();
}
