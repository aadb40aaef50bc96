/*
 * Reads /proc/<pid>/status for one process through forPid and keeps VmPeak, VmSize, VmRSS and
 * Threads, converting the first three to byte counts.
 */
package tv.caldelio.threeready.data.aone.log.utils;

public class ProcessStatus extends EnumStatsReader<ProcessStatus.ProcessStatusField> {
    private final int pid;

    private ProcessStatus(int pid) {
        super(ProcessStatusField.class);
        this.pid = pid;
    }

    public static ProcessStatus forPid(int pid) {
        ProcessStatus processStatus = new ProcessStatus(pid);
        processStatus.readFile("/proc/" + pid + "/status");
        return processStatus;
    }

    public int getPid() {
        return pid;
    }

    @Override
    protected void putString(ProcessStatusField key, String value) {
        switch (key) {
            case VmPeak:
            case VmSize:
            case VmRSS:
                super.putLong(key, parseSize(value));
                break;
            default:
                super.putString(key, value);
        }
    }

    public enum ProcessStatusField implements EnumKey {
        VmPeak,
        VmSize,
        VmRSS,
        Threads;

        final String mKey;

        ProcessStatusField(String key) {
            mKey = key;
        }

        ProcessStatusField() {
            mKey = name();
        }

        @Override
        public String getKey() {
            return mKey;
        }
    }
}
