/*
 * Static helpers over Android system services for audio focus, the soft keyboard, component
 * enablement, foreground and process checks, and restarting or leaving the app. No state is kept
 * between calls; each method fetches its service from the Context or Activity it is given.
 * isMainProcess and isServiceInCurrentProcess work the same way: they read a declared process name
 * from PackageManager and match it against the running entry whose pid is this process, and any
 * lookup failure gives false. rebootDevice falls back to restartApp, and both restartApp and
 * exitApp end by killing the process.
 */
package tv.caldelio.threeready.ui.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.media.AudioManager;
import android.os.IBinder;
import android.os.PowerManager;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.util.List;

import tv.caldelio.threeready.ui.generic.activity.MainActivity;

/**
 * Utility class for android related operations
 */
public class AndroidUtils {
    private static final String TAG = "tv.caldelio.threeready.ui.utils.n";

    public enum ProcessType
    {
        MAIN,
        PLAYER,
        UNDEFINED
    }

    /**
     * Passes a null listener, which pairs it with requestAudioFocus2, whose request also uses
     * null.
     */
    public static void abandonAudioFocus2(Context context) {
        AudioManager mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        mAudioManager.abandonAudioFocus(null);
        Log.d(TAG, "AudioManager.abandonAudioFocus()");
    }

    /**
     * Finishes the task and removes it from recents, then ends the VM with status 0, so this call
     * never returns.
     */
    public static void exitApp(Activity activity) {
        activity.finishAndRemoveTask();
        System.exit(0);
    }

    /**
     * Writes only when the current setting differs; a component still in the default state counts
     * as differing and is set explicitly. DONT_KILL_APP keeps the running process alive after the
     * change.
     */
    public static void enableComponent(Context context, Class<?> componentClass) {
        PackageManager pm = context.getPackageManager();
        if (PackageManager.COMPONENT_ENABLED_STATE_ENABLED != pm.getComponentEnabledSetting(new ComponentName(context, componentClass))) {
            pm.setComponentEnabledSetting(new ComponentName(context, componentClass), PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
        }
    }

    /**
     * Mirror of enableComponent for the disabled state, with the same skip-if-unchanged check and
     * DONT_KILL_APP flag.
     */
    public static void disableComponent(Context context, Class<?> componentClass) {
        PackageManager pm = context.getPackageManager();
        if (PackageManager.COMPONENT_ENABLED_STATE_DISABLED != pm.getComponentEnabledSetting(new ComponentName(context, componentClass))) {
            pm.setComponentEnabledSetting(new ComponentName(context, componentClass), PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
        }
    }

    /**
     * Gives MAIN when isMainProcess holds and UNDEFINED otherwise, including when that check could
     * not read process information.
     */
    public static ProcessType getProcessType(Context context) {
        if (isMainProcess(context)) {
            return ProcessType.MAIN;
        }

        return ProcessType.UNDEFINED;
    }

    /**
     * Uses the decor view's window token, so the keyboard is hidden no matter which view has
     * focus.
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    /**
     * Does nothing when no view has focus; SHOW_IMPLICIT lets the system decline a request that
     * the user did not make explicitly.
     */
    public static void showKeyboard(Activity activity) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View focused = activity.getCurrentFocus();
        if (inputMethodManager != null && focused != null) {
            inputMethodManager.showSoftInput(focused, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void hideKeyboardFromToken(Activity activity, IBinder windowToken) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(windowToken, 0);
        }
    }

    /**
     * Takes the token from the text field itself, so only a Context is needed, not an Activity.
     */
    public static void hideKeyboardForView(Context context, EditText textField) {
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(textField.getWindowToken(), 0);
        }
    }

    /**
     * True only when a process named exactly after the package is at foreground importance.
     * Processes with other names are not counted, and a missing ActivityManager or process list
     * gives false.
     */
    public static boolean isAppInForeground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return false;
        }

        List<ActivityManager.RunningAppProcessInfo> appProcesses = am.getRunningAppProcesses();
        if (appProcesses == null) {
            return false;
        }

        final String packageName = context.getPackageName();
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (packageName.equals(appProcess.processName) && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }

        return false;
    }

    private static final String FTI_KEY = "fti";

    /**
     * Compares the name of the process that has this pid with the application's declared process
     * name. A missing package info, process list or entry for this pid gives false rather than an
     * exception.
     */
    public static boolean isMainProcess(Context context) {
        Log.d(TAG, "Check whether the main process is the current process.");

        // Get package info
        PackageInfo pi;
        PackageManager pm = context.getPackageManager();
        try {
            pi = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SERVICES);
        } catch (Exception e) {
            Log.d(TAG, "Could not get package info for " + context.getPackageName());
            return false;
        }
        final String mainProcessName = pi.applicationInfo.processName;
        final int myProcessID = android.os.Process.myPid();
        // Find current running process
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> procInfos;
        try {
            procInfos = am.getRunningAppProcesses();
        } catch (SecurityException e) {
            Log.d(TAG, "Could not get running app processes", e);
            return false;
        }
        ActivityManager.RunningAppProcessInfo myProc = null;
        if (procInfos != null) {
            for (ActivityManager.RunningAppProcessInfo appProcess : procInfos) {
                if (appProcess.pid == myProcessID) {
                    myProc = appProcess;
                    break;
                }
            }
        }
        if (myProc == null) {
            Log.d(TAG, "Could not find running process for " + myProcessID);
            return false;
        }
        return myProc.processName.equals(mainProcessName);
    }

    /**
     * True only when the service is declared in a process other than the main one and the current
     * process is that one. An undeclared service or any lookup failure gives false.
     */
    public static boolean isServiceInCurrentProcess(Context context, Class<? extends Service> serviceClass) {
        Log.d(TAG, "Check whether the " + serviceClass.getCanonicalName() + " service process is the current process.");
        // Get main process name
        PackageInfo pi;
        PackageManager pm = context.getPackageManager();
        try {
            pi = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SERVICES);
        } catch (Exception e) {
            Log.d(TAG, "Could not get package info for " + context.getPackageName());
            return false;
        }
        final String mainProcessName = pi.applicationInfo.processName;

        // Get service process name
        final String svcProcName;
        ComponentName cname = new ComponentName(context, serviceClass);
        try {
            ServiceInfo si = pm.getServiceInfo(cname, 0);
            svcProcName = si.processName;
            // A service declared in the main process always gives false, even when called from the
            // main process.
            if (svcProcName.equals(mainProcessName)) {
                Log.d(TAG, String.format("Did not expect service %s to run in main process %s", serviceClass, mainProcessName));
                return false;
            }
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }

        // Find current running process
        final int myProcessID = android.os.Process.myPid();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> procInfos;
        try {
            procInfos = am.getRunningAppProcesses();
        } catch (SecurityException e) {
            Log.d(TAG, "Could not get running app processes", e);
            return false;
        }
        ActivityManager.RunningAppProcessInfo myProc = null;
        if (procInfos != null) {
            for (ActivityManager.RunningAppProcessInfo appProcess : procInfos) {
                if (appProcess.pid == myProcessID) {
                    myProc = appProcess;
                    break;
                }
            }
        }
        if (myProc == null) {
            Log.d(TAG, "Could not find running process for " + myProcessID);
            return false;
        }

        // Check current process name
        return myProc.processName.equals(svcProcName);
    }

    /**
     * Any exception from the reboot request, for example when the app lacks permission to reboot,
     * falls back to restartApp.
     */
    public static void rebootDevice(Activity activity) {
        try {
            PowerManager pm = (PowerManager) activity.getSystemService(Context.POWER_SERVICE);
            pm.reboot(null);
        } catch (Exception e) {
            restartApp(activity);
        }
    }

    /**
     * Asks for lasting focus on the music stream with no listener, so a later loss of focus is
     * never reported; the result is only logged.
     */
    public static void requestAudioFocus2(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        int result = audioManager.requestAudioFocus(null,
                AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN);
        if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            Log.d(TAG, "AudioManager.AUDIOFOCUS_REQUEST_GRANTED");
        }
    }

    /**
     * Launches MainActivity at once and also schedules it through AlarmManager, then finishes
     * every activity in the affinity and exits the process.
     */
    public static void restartApp(Activity activity)
    {
        Intent i = new Intent(activity, MainActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(i);
        // FLAG_CANCEL_CURRENT replaces any earlier pending intent with request code 0, so repeated
        // restarts leave only one scheduled launch.
        PendingIntent pendingIntent = PendingIntent.getActivity(activity, 0, i, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager am = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
        // The alarm fires 200 ms after now by wall-clock time and does not wake a sleeping device;
        // it is set before the exit below, so the system still delivers it after the process dies.
        if (am != null) am.set(AlarmManager.RTC, System.currentTimeMillis() + 200, pendingIntent);
        activity.finishAffinity();
        System.exit(0);
    }

    /**
     * Switches the keyboard between shown and hidden with no flags, whichever view has focus.
     */
    public static void toggleKeyboard(Activity activity) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.toggleSoftInput(0, 0);
        }
    }

    public static void toggleKeyboardForView(Activity activity, EditText textField) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.toggleSoftInput(0, 0);
        }
    }
}
