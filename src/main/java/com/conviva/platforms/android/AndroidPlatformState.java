/*
 * Answers questions about power, network, storage and process state, mostly through system
 * services reached via the stored Context. release clears that Context, so only the debug-file
 * check keeps working after it.
 */
package com.conviva.platforms.android;

import android.Manifest;
import android.app.ActivityManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.PowerManager;

import platformapi.PlatformState;

import java.io.File;
import java.util.List;

public class AndroidPlatformState implements PlatformState {


    private Context appContext;

    public AndroidPlatformState(Context context_)
     {
         appContext = context_;
     }
	
	@Override
	public boolean isDataSaverActive()
     {
         ConnectivityManager cm = null;
         if(appContext != null) {
             cm = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
         }
         // The permission check runs even though the service was already fetched; without the
         // permission the result is false whatever the network state.
         if(!UserAgentProvider.hasPermission(Manifest.permission.ACCESS_NETWORK_STATE))
         return false;
         // Data saver counts as active only on a metered network with background data restricted.
         // For example, unmetered Wi-Fi returns false even if restriction is on.
         if (cm != null && cm.isActiveNetworkMetered() && (cm.getRestrictBackgroundStatus() == ConnectivityManager.RESTRICT_BACKGROUND_STATUS_ENABLED)) {
             return true;
         }
         return false;
     }
	
	@Override
     public boolean isScreenOff()
     {
         PowerManager pm = (PowerManager) appContext.getSystemService(Context.POWER_SERVICE);
         return !pm.isScreenOn();
     }
	
	@Override
   public boolean isDebugFilePresent()
   {
   	// Looks for a fixed file name in the root of external storage; the answer depends only on
   	// whether that file exists.
   	String filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/conviva_debug.txt";
   	File file = new File(filePath);
   	return file.exists();
   }
	
	@Override
	public boolean isVisible()
	{
		final int myPid = android.os.Process.myPid();
		final ActivityManager am = (ActivityManager) appContext.getSystemService(Context.ACTIVITY_SERVICE);
    
        final List<ActivityManager.RunningAppProcessInfo> runningProcesses = am.getRunningAppProcesses();

        if (runningProcesses == null)
            return false;
        // Scans for this process's pid. Lower importance values mean more prominent, so foreground
        // (100) and visible (200) pass, while service-level importance (300) fails.
        for (int i = 0; i < runningProcesses.size(); i++) {
            if (runningProcesses.get(i).pid == myPid) {
               return runningProcesses.get(i).importance <= ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE;
            }
        }
        // A process missing from the list is treated as visible; only a null list reports not
        // visible.
        return true;
	}

	@Override
	public void release()
	{
		appContext = null;
	}
}
