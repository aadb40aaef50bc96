/*
 * Sends SDK log messages to Android logcat under a fixed tag, choosing the logcat priority from
 * the given log level.
 */
package com.conviva.platforms.android;

import android.util.Log;

import com.conviva.api.LogSettings;

import platformapi.Logger;

public class AndroidLogger implements Logger
{
	protected final String tag;

	public AndroidLogger()
	{
		tag = "CONVIVA";
	}
	
	@Override
	public void log(String message, LogSettings.LogLevel level)
	{
		// Only DEBUG, ERROR, INFO and WARNING are written; any other level, including null, is
		// silently dropped.
		if (level == LogSettings.LogLevel.DEBUG) 
		{
			Log.d(tag, message);
		}
		else if (level == LogSettings.LogLevel.ERROR) 
		{
			Log.e(tag, message);
		}
		else if (level == LogSettings.LogLevel.INFO) 
		{
			Log.i(tag, message);
		}
		else if (level == LogSettings.LogLevel.WARNING) 
		{
			Log.w(tag, message);
		}
		
	}

	@Override
	public void release()
	{
	}

}
