/*
 * Stores the first three tokens of a space-separated string as the 1, 5 and 15 minute averages,
 * which are read back through getDouble or getString.
 */
package tv.caldelio.threeready.data.aone.log.utils;

import android.util.Log;

public class LoadAverage extends EnumStatsReader<LoadAverage.LoadAverageField> {

    public LoadAverage(String content) {
        super(LoadAverageField.class);
        // Splitting on a single space turns doubled spaces into empty tokens. With fewer than
        // three tokens nothing is stored, and every getter returns its default. putString trims
        // each token, so a trailing newline is dropped.
        String[] values = content.split(" ");
        if (values.length < 3) {
            Log.w(logTag, "can not parse content: " + content);
            return;
        }
        super.putString(LoadAverageField.Average1Min, values[0]);
        super.putString(LoadAverageField.Average5Min, values[1]);
        super.putString(LoadAverageField.Average15Min, values[2]);
    }

    public enum LoadAverageField implements EnumKey {
        Average1Min,
        Average5Min,
        Average15Min;

        final String mKey;

        LoadAverageField(String key) {
            mKey = key;
        }

        LoadAverageField() {
            mKey = name();
        }

        @Override
        public String getKey() {
            return mKey;
        }
    }
}
