/*
 * Reports device, screen, OS and app facts for the Android platform, taken from Build constants
 * and from system services reached through the stored Context. The Build-based getters work at any
 * time. The screen, device-type and app-version getters need the Context and return null, UNKNOWN
 * or an empty string once release has cleared it. The serial number, device id, board name and
 * carrier name are always null.
 */
package com.conviva.platforms.android;

import android.app.UiModeManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Point;
import android.hardware.display.DisplayManager;
import android.os.Build;
import android.view.Display;

import platformapi.DeviceInfo;

import com.conviva.api.DeviceMetadata;
import com.conviva.utils.SystemPropertyReader;

import java.util.HashMap;
import java.util.Map;

/**
 * An implementation for device info
 */
public class AndroidDeviceInfo implements DeviceInfo
{
    /**
     * Cleared by release; every Context-based getter checks it first and falls back instead of
     * calling a system service.
     */
    private Context appContext;

    public AndroidDeviceInfo(Context context_)
    {
        appContext = context_;
    }

    @Override
    public String getOsVersion()
    {
        // Amazon devices report a separate Fire OS version from a system property, with "Unknown"
        // as the default. Other makers report the Android release string.
        if (Build.MANUFACTURER.equalsIgnoreCase("amazon")) {
            return SystemPropertyReader.get("ro.build.mktg.fireos", "Unknown");
        } else {
            return Build.VERSION.RELEASE;
        }
    }

    @Override
    public String getModel()
    {
    	return Build.MODEL;
    }
    
    @Override
    public String getSerialNumber()
    {
    	return null;
    }

    @Override
    public String getDeviceId()
    {
    	return null;
    }

    @Override
    public String getManufacturer()
    {
    	return Build.MANUFACTURER;
    }
    
    /**
     * Returns null when the Context is gone, no display service or default display exists, or the
     * size is not positive. Otherwise it returns width, height and a scale factor fixed at 1.0.
     */
    @Override
    public Map<String, Object> getScreenInfo()
    {
        if (appContext != null) {
            Map<String, Object> map = new HashMap<String, Object>();

            Point point = new Point();
            DisplayManager dm = (DisplayManager)appContext.getSystemService(Context.DISPLAY_SERVICE);
            if (dm != null)
            {
                Display display = dm.getDisplay(Display.DEFAULT_DISPLAY);
                if (display != null) {
                    // The real size counts system bars, so a 1920x1080 panel yields 1920 and 1080
                    // even when bars take space.
                    display.getRealSize(point);
                    if (point.x > 0 && point.y > 0) {
                        map.put("deviceScreenWidth", point.x);
                        map.put("deviceScreenHeight", point.y);
                        double deviceScale = 1.0;
                        map.put("deviceScreenScaleFactor", deviceScale);
                        return map;
                    }
                }
            }
        }
        return null;
    }

    @Override
    public String getBoardName()
    {
    	return null;
    }
    
    @Override
    public String getBrand()
    {
        return Build.BRAND;
    }

    @Override
    public void release()
    {
        appContext = null;
    }

    @Override
    public DeviceMetadata.DeviceType getDeviceType() {

        if (appContext != null) {
            UiModeManager uiModeManager = (UiModeManager)appContext.getSystemService(Context.UI_MODE_SERVICE);
            if (uiModeManager != null) {
                // Only television UI mode maps to SETTOP; phones, tablets and every other mode
                // fall through to UNKNOWN.
                int uiMode = uiModeManager.getCurrentModeType();
                if (uiMode == Configuration.UI_MODE_TYPE_TELEVISION) {
                    return DeviceMetadata.DeviceType.SETTOP;
                }
            }
        }
        return DeviceMetadata.DeviceType.UNKNOWN;
    }

    @Override
    public String getCarrierName()
    {
        return null;
    }

    @Override
    public String getAppVersion()
    {
        if (appContext == null)
            return "";
        try {
            // A NameNotFoundException for the app's own package name is reported as an empty
            // version, the same as a released Context.
            PackageInfo packageInfo = appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 0);
            return packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }
}
