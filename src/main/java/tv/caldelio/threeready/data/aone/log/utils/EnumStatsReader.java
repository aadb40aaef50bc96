/*
 * Collects named values for an enum of keys as trimmed strings and turns them into numbers only
 * when they are read. Subclasses either fill the map directly or call readFile, which stores each
 * "key: value" line of a text file whose key equals some constant's getKey. They can override
 * putString to convert a value before it is stored, usually through parseSize and putLong. The
 * getters return the caller's default when a key is missing or does not parse.
 */
package tv.caldelio.threeready.data.aone.log.utils;

import android.util.Log;

import java.io.RandomAccessFile;
import java.util.EnumMap;

import app.text.CursorUtils;

public class EnumStatsReader<K extends Enum<K> & EnumStatsReader.EnumKey> {
    /**
     * Uses the runtime subclass name, so log lines name the concrete reader.
     */
    protected final String logTag = getClass().getCanonicalName();

    public interface EnumKey {
        String getKey();
    }

    /**
     * Values stay strings, so one map serves numeric and text fields alike.
     */
    protected final EnumMap<K, String> values;
    protected final Class<K> keyType;

    protected EnumStatsReader(Class<K> type) {
        values = new EnumMap<K, String>(type);
        keyType = type;
    }

    /**
     * A missing key, or a value that Double.valueOf rejects, gives the default; a rejected value
     * is also logged.
     */
    public double getDouble(K key, double def) {
        String val = values.get(key);
        if (val == null) {
            return def;
        }
        try {
            return Double.valueOf(val);
        } catch (NumberFormatException e) {
            Log.w(logTag, "failed to parse number", e);
        }
        return def;
    }

    public long getLong(K key, long def) {
        String val = values.get(key);
        if (val == null) {
            return def;
        }
        try {
            return Long.valueOf(val);
        } catch (NumberFormatException e) {
            Log.w(logTag, "failed to parse number", e);
        }
        return def;
    }

    public String getString(K key, String def) {
        String val = values.get(key);
        if (val == null) {
            return def;
        }
        return val;
    }

    /**
     * Sizes ending in kB are multiplied by 1024, so "2048 kB" gives 2097152. Any other text must
     * be a plain long, and a bad number throws NumberFormatException to the caller.
     */
    protected long parseSize(String str) {
        if (str.endsWith("kB")) {
            return Long.valueOf(str.substring(0, str.length() - 2).trim()) * 1024L;
        } else {
            return Long.parseLong(str);
        }
    }

    protected void putLong(K key, long longValue) {
        values.put(key, String.valueOf(longValue));
    }

    protected void putString(K key, String value) {
        values.put(key, value.trim());
    }

    /**
     * Lines with no colon or with an unknown key are skipped, and a later line with the same key
     * overwrites the earlier one. Any exception, including one thrown by an overridden putString,
     * stops the loop and is logged; the entries read before it are kept.
     */
    protected void readFile(String filePath) {
        RandomAccessFile raf = null;
        try {
            raf = new RandomAccessFile(filePath, "r");
            String str;
            while ((str = raf.readLine()) != null) {
                // Splits on the first colon only, so a value can contain further colons.
                int divider = str.indexOf(':');
                if (divider < 0) {
                    continue;
                }
                String key = str.substring(0, divider).trim();
                K[] mKeys = keyType.getEnumConstants();
                for (K MKey : mKeys) {
                    if (key.equals(MKey.getKey())) {
                        putString(MKey, str.substring(divider + 1).trim());
                        break;
                    }
                }
            }
        } catch (Exception e) {
            Log.e(logTag, "Failed to read memory information", e);
        } finally {
            CursorUtils.close(raf);
        }
    }
}
