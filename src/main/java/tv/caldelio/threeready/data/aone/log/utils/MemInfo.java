/*
 * Reads /proc/meminfo once through readFile and stores each listed field as a byte count;
 * readMemInfo is the only way to create an instance.
 */
package tv.caldelio.threeready.data.aone.log.utils;

import android.util.Log;

public class MemInfo extends EnumStatsReader<MemInfo.MemInfoField> {

    private MemInfo() {
        super(MemInfoField.class);
    }

    public static MemInfo readMemInfo() {
        MemInfo memInfo = new MemInfo();
        memInfo.readFile("/proc/meminfo");
        return memInfo;
    }

    @Override
    protected void putString(MemInfoField key, String value) {
        try {
            super.putLong(key, parseSize(value));
        } catch (Exception e) {
            Log.e(logTag, "error converting value: " + value, e);
        }
    }


    /**
     * Constant names must match the file's keys exactly and case for case, because getKey returns
     * name().
     */
    public enum MemInfoField implements EnumKey {
        MemTotal,
        MemFree,
        Buffers,
        Cached,
        Active,
        Inactive,
        SwapTotal,
        SwapFree,
        Shmem;


        final String mKey;

        MemInfoField(String key) {
            mKey = key;
        }

        MemInfoField() {
            mKey = name();
        }

        @Override
        public String getKey() {
            return mKey;
        }
    }
}
