package tv.caldelio.threeready.api.generic.helper;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.hardware.display.DisplayManager;
import android.media.MediaDrm;
import android.net.ConnectivityManager;
import android.net.LinkAddress;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;
import android.view.Display;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.text.CursorUtils;
import app.text.StringUtils;

import java.io.RandomAccessFile;
import java.lang.reflect.Method;
import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.security.MessageDigest;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

/**
 * Utility class for common device information.
 */
@SuppressLint("MissingPermission")
public class DeviceInfoUtils {

    static final String TAG = LogTag.tagFor(DeviceInfoUtils.class);

    /**
     * Resolved by reflection in getSystemProperty.
     */
    private static final String SYSTEM_PROPERTIES_CLASS = "android.os.SystemProperties";
    private static final String GET_METHOD = "get";

    /**
     * Test if Ethernet connection is established
     * @param context Parent context object
     * @return True if Ethernet adapter is present and connected
     */
    public static Boolean isEthernetConnected(Context context) {
        ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return (connManager.getActiveNetworkInfo() != null && connManager.getActiveNetworkInfo().isConnected()
                && connManager.getActiveNetworkInfo().getType() == ConnectivityManager.TYPE_ETHERNET);
    }

    /**
     * Check network is connected or not
     * @param context Parent context
     * @return True if network is available
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connMgr.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }

    /**
     * Check device is connected to a bluetooth device or not
     * @param context Parent context
     * @return True if a bluetooth device with the provided name is connected
     */
    public static boolean hasConnectedBluetoothDevice(Context context, String deviceName) {
        return findConnectedBluetoothDevice(context, deviceName) != null;
    }

    /**
     * Check device is bonded to a bluetooth device or not
     * @param context Parent context
     * @return True if a bluetooth device with the provided name is bonded
     */
    public static boolean hasBondedBluetoothDevice(Context context, String deviceName) {
        return findBondedBluetoothDevice(context, deviceName) != null;
    }

    /**
     * Find if the display is on.
     *
     * @param context Parent context
     * @return True if display is on
     */
    public static boolean isDisplayOn(Context context) {
        // A missing display service is treated as the display being off.
        DisplayManager dm = (DisplayManager) context.getSystemService(Context.DISPLAY_SERVICE);
        if(dm == null){
            return false;
        }
        boolean isDisplayOn = false;
        // Any display in a state other than STATE_OFF counts as on, including unknown or dozing
        // states.
        for (Display display : dm.getDisplays()) {
            if(Display.STATE_OFF != display.getState()){
                isDisplayOn = true;
                break;
            }
        }
        return isDisplayOn;
    }

    /**
     * Test if Wifi connection is established
     * @param context Parent context object
     * @return True if Wifi adapter is present and connected
     */
    public static boolean isWifiConnected(Context context) {
        // When ethernet is the active network, Wi-Fi is reported as not connected even if it is
        // associated.
        boolean isEthernetConnected = isEthernetConnected(context);
        if(isEthernetConnected){
            return false;
        } else {
            WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            // getNetworkId returns -1 while not associated with a network.
            return wifiManager.isWifiEnabled() &&
                    wifiManager.getConnectionInfo().getNetworkId() != -1;
        }
    }

    /**
     * Selects the IP address that most likely identifies the device in the LAN.
     *
     * @param linkAddresses The link addresses of the active network.
     * @return The IPv4 or IPv6 address (if available).
     */
    @Nullable
    private static String pickIpAddress(List<LinkAddress> linkAddresses) {
        // Select one valid IP for the device.
        Inet6Address ipv6 = null;
        // The first usable IPv4 address is returned at once. Among IPv6 addresses the last one
        // seen is kept. Loopback, link-local, wildcard and multicast addresses are skipped, so an
        // fe80:: address is never returned.
        for (LinkAddress address : linkAddresses) {
            InetAddress inetAddress = address.getAddress();

            if (inetAddress.isLoopbackAddress() || inetAddress.isLinkLocalAddress()
                    || inetAddress.isAnyLocalAddress() || inetAddress.isMulticastAddress()) {
                continue;
            }

            // Search for IPv4 addresses first.
            if (inetAddress instanceof Inet4Address) {
                return inetAddress.getHostAddress();
            }

            // Use IPv6 address as a fallback.
            if (inetAddress instanceof Inet6Address) {
                ipv6 = (Inet6Address) inetAddress;
            }
        }
        return ipv6 != null ? ipv6.getHostAddress() : null;
    }

    /**
     * Pairs a network label with the Linux interface name used to look up its MAC address.
     */
    private enum NetworkType {
        wifi("wifi", "wlan0"),
        ethernet("ethernet", "eth0"),
        noNetwork("no-network", "lo"),
        ;

        private final String mName;
        private final String mDevice;

        NetworkType(String name, String device) {
            mName = name;
            mDevice = device;
        }

        public String getDeviceName() {
            return mDevice;
        }

        @Override
        public String toString() {
            return mName;
        }
    }

    /**
     * Upper-case digits used for MAC address formatting.
     */
    private static final String HEX_DIGITS = "0123456789ABCDEF";

    /**
     * Get the MAC address of the currently active network interface. It might be possible that the
     * interface is not a WIFI or ETHERNET but a different one so use the interface name instead.
     *
     * @param interfaceName Name of the active interface.
     * @return MAC address of the active interface. Or null if an error occurred.
     */
    @Nullable
    private static String getInterfaceMacAddress(String interfaceName) {
        try {
            NetworkInterface networkInterface = NetworkInterface.getByName(interfaceName);

            if (networkInterface == null) {
                return null;
            }

            // getHardwareAddress can return null, for example on loopback. The loop then throws,
            // and the catch below turns that into null.
            byte[] macArray = networkInterface.getHardwareAddress();
            StringBuilder macBuilder = new StringBuilder();

            String separator = "";
            for (byte byteValue : macArray) {
                macBuilder.append(separator);
                // The unsigned shift and mask split each byte into two upper-case hex digits, so
                // byte 0xF3 gives "F3". The result looks like "00:1A:2B:3C:4D:5E".
                macBuilder.append(HEX_DIGITS.charAt((byteValue >>> 4) & 0x0F));
                macBuilder.append(HEX_DIGITS.charAt(byteValue & 0x0F));
                separator = ":";
            }
            return macBuilder.toString();
        } catch (Exception e) {
            Log.e(TAG, "Get active network MAC address failed", e);
        }
        return null;
    }

    /**
     * Lower-case two-digit hex. The mask keeps negative bytes in range, so (byte) 0xF3 gives "f3".
     */
    private static String byteToHex(final byte b) {
        final char[] hexArray = { Character.forDigit((b >> 4) & 0x0f, 16), Character.forDigit(b & 0x0f, 16) };
        return new String(hexArray);
    }

    /**
     * Get the currently active IP address.
     *
     * @param context Application context.
     * @return The currently active IP address, or null if no network is active.
     */
    @Nullable
    public static String getIpAddress(Context context) {
        LinkProperties linkProperties = getActiveLinkProperties(context);
        return linkProperties == null ? null : pickIpAddress(linkProperties.getLinkAddresses());
    }

    /**
     * Get the currently active network interface information.
     *
     * @param context Application context.
     * @return The currently active network interface's link properties, or null if no network is active.
     */
    @Nullable
    private static LinkProperties getActiveLinkProperties(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Each step is null-checked: no service, no active network or no link properties all yield
        // null.
        Network activeNetwork = connectivityManager == null ? null : connectivityManager.getActiveNetwork();
        return activeNetwork == null ? null : connectivityManager.getLinkProperties(activeNetwork);
    }

    /**
     * Get the MAC address of the currently active network interface.
     *
     * @param context Application context.
     * @return MAC address of the active network interface. Or null if an error occurred.
     */
    @Nullable
    public static String getActiveInterfaceMacAddress(Context context) {
        LinkProperties linkProperties = getActiveLinkProperties(context);
        // The interface name is taken from the active link, so interfaces other than wlan0 and
        // eth0 also work.
        String interfaceName = linkProperties == null ? null : linkProperties.getInterfaceName();
        return StringUtils.isBlank(interfaceName) ? null : getInterfaceMacAddress(interfaceName);
    }

    /**
     * Get the app version name as string
     * @param context Parent context
     * @return Application version name as string representation
     */
    public static String getAppVersionName(Context context) {
        PackageInfo pInfo = null;
        try {
            pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            Log.w(TAG, "Could not get the package info.");
        }
        // A failed package lookup returns the empty string, not null.
        return pInfo == null ? "" : pInfo.versionName;
    }

    /**
     * Get the app name as string
     * @param context Parent context
     * @return Application name as string representation
     */
    public static String getAppName(Context context) {
        ApplicationInfo applicationInfo = context.getApplicationContext().getApplicationInfo();
        return context.getApplicationContext().getPackageManager()
                .getApplicationLabel(applicationInfo).toString();
    }

    /**
     * Get any connected device by remote name. If bonded device found, but it has been disconnected,
     * such a device will be ignored
     * @param context Parent context
     * @param remoteName Bonded and connected device name
     */
    public static BluetoothDevice findConnectedBluetoothDevice(Context context, String remoteName) {
        // A null name fails immediately, even when Bluetooth is unavailable.
        if (remoteName == null) {
            throw new NullPointerException("remote name can not be null");
        }
        final BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        final BluetoothManager bluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);

        if (adapter != null && adapter.isEnabled()) {

            // The bonded set is copied because retainAll below changes it in place. Afterwards it
            // holds devices that are both bonded and connected over GATT.
            final Set<BluetoothDevice> connectedDevices = new HashSet<>(adapter.getBondedDevices());

            // Only connections on the GATT profile are considered.
            List<BluetoothDevice> connectedDevicesList = bluetoothManager.getConnectedDevices(BluetoothProfile.GATT);
            Log.d(TAG, "Bluetooth connected devices list size: "
                    + (connectedDevicesList == null ? "null" : connectedDevicesList.size()));

            connectedDevices.retainAll(connectedDevicesList);

            for (BluetoothDevice device : connectedDevices) {
                // The name must match exactly, case-sensitive. With duplicate names, which device
                // is returned depends on the unspecified set order.
                if (remoteName.equals(device.getName())) {
                    return device;
                }
            }
        }
        return null;
    }

    /**
     * Returns the pid of the process running the given service.
     * @param context Parent context
     * @param serviceComponentName Component name of the service
     * @return The pid of the service process or -1 if it can't be found
     */
    public static int getServicePid(Context context, ComponentName serviceComponentName){
        try{
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            if(activityManager == null){
                return -1;
            }
            // The service's declared process name is compared with the running processes. An
            // unknown component throws, which is caught below and gives -1.
            ServiceInfo serviceInfo = context.getPackageManager().getServiceInfo(
                    serviceComponentName, 0);
            List<ActivityManager.RunningAppProcessInfo> processInfos = activityManager.getRunningAppProcesses();
            if(processInfos == null){
                return -1;
            }
            for(ActivityManager.RunningAppProcessInfo runningAppProcessInfo : processInfos){
                if(runningAppProcessInfo.processName.equals(serviceInfo.processName)){
                    return runningAppProcessInfo.pid;
                }
            }
        } catch (Exception e){
            Log.d(TAG, "Could not get pid info for " + context.getPackageName());
        }
        return -1;
    }

    /**
     * Tries to read the bluetooth address property.
     * @param context Parent context.
     * @return The bluetooth address or null.
     */
    public static String getBluetoothAddress(Context context){
        return Settings.Secure.getString(context.getContentResolver(), "bluetooth_address");
    }

    /**
     * Boot identification number uniquely identifies a single boot session of a device
     */
    public static String getBootId() {
        RandomAccessFile randomAccessFile = null;
        String line = "";

        try {
            // Only the first line is read. The result is the empty string if opening or reading
            // fails, and null if the file is empty.
            randomAccessFile = new RandomAccessFile("/proc/sys/kernel/random/boot_id", "r");
            line = randomAccessFile.readLine();
        } catch (Exception e) {
            Log.e(TAG, "Error reading boot id", e);
        } finally {
            CursorUtils.closeQuietly(randomAccessFile);
        }

        return line;
    }

    /**
     * Returns the device name.
     * @param context Parent context.
     * @return The device name.
     */
    public static String getDeviceName(Context context) {
        return Settings.Global.getString(context.getContentResolver(), Settings.Global.DEVICE_NAME);
    }

    @SuppressLint("HardwareIds")
    private static String getAndroidId(@NonNull Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Each UUID is built from its most and least significant 64 bits given as signed longs.
     */
    private static final UUID COMMON_PSSH_UUID  = new UUID(1186680826959645954L, -5988876978535335093L);
    private static final UUID CLEARKEY_UUID     = new UUID(-2129748144642739255L, 8654423357094679310L);
    private static final UUID WIDEVINE_UUID     = new UUID(-1301668207276963122L, -6645017420763422227L);
    private static final UUID PLAYREADY_UUID    = new UUID(-7348484286925749626L, -6083546864340672619L);

    /**
     * Schemes are tried in a fixed order, and the first one the device can instantiate supplies
     * the unique id. Reordering changes the resulting device id on devices that support several
     * schemes.
     */
    private static String getMediaDrmId() {
        MediaDrm mediaDrm = null;

        Log.i(TAG, "Try to obtain WIDEVINE DRM");
        try {
            mediaDrm = new MediaDrm(WIDEVINE_UUID);
        } catch (Exception e) {
            Log.w(TAG, "Device doesn't support WIDEVINE DRM", e);
        }

        if(mediaDrm == null){
            Log.i(TAG, "Try to obtain PLAYREADY DRM");
            try {
                mediaDrm = new MediaDrm(PLAYREADY_UUID);
            } catch (Exception e) {
                Log.w(TAG, "Device doesn't support PLAYREADY DRM", e);
            }
        }

        if(mediaDrm == null){
            Log.i(TAG, "Try to obtain CLEARKEY DRM");
            try {
                mediaDrm = new MediaDrm(CLEARKEY_UUID);
            } catch (Exception e) {
                Log.w(TAG, "Device doesn't support CLEARKEY DRM", e);
            }
        }

        if(mediaDrm == null){
            Log.i(TAG, "Try to obtain COMMON_PSSH DRM");
            try {
                mediaDrm = new MediaDrm(COMMON_PSSH_UUID);
            } catch (Exception e) {
                Log.w(TAG, "Device doesn't support COMMON PSSH DRM", e);
            }
        }

        if (mediaDrm != null) {
            try {
                // The raw id is hashed with MD5 and hex-encoded: 16 bytes times 2 digits gives a
                // 32-character lower-case string.
                byte[] drmId = mediaDrm.getPropertyByteArray(MediaDrm.PROPERTY_DEVICE_UNIQUE_ID);

                final String sigAsString;
                try {
                    MessageDigest digest = MessageDigest.getInstance("MD5");
                    digest.reset();
                    digest.update(drmId);
                    byte[] messageDigest = digest.digest();

                    StringBuilder sig = new StringBuilder();
                    for (final byte b : messageDigest)
                        sig.append(byteToHex(b));
                    sigAsString = sig.toString();
                } catch (Exception e) {
                    // A digest failure yields null. The finally block still releases the MediaDrm
                    // on this return path.
                    return null;
                }

                Log.i(TAG, "Device ID (based on Media DRM ID) is: length=" + sigAsString.length() + " " + sigAsString);

                return sigAsString;
            } catch (Exception e) {
                Log.e(TAG, "Error during obtaining Media DRM ID.", e);
                return null;
            } finally {
                // close() is available from API 28, and release() is used before that. This runs
                // on every exit from the try, including the returns above.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    // API 28+ Adjust API
                    mediaDrm.close();
                } else {
                    mediaDrm.release();
                }
            }
        }

        Log.e(TAG, "Error during obtaining Media DRM ID.");
        return null;
    }

    /**
     * Returns the unique device id.
     * @param context Parent context.
     * @return The devices unique id.
     */
    @Nullable
    public static String getDeviceId(@NonNull Context context) {
        // The DRM-based id comes first, with ANDROID_ID as the fallback. Both can be null, and
        // then null is returned.
        String deviceId = getMediaDrmId();

        if (deviceId == null) {
            deviceId = getAndroidId(context);
        }

        // Some devices may return a deviceId with non alphanumeric characters.
        String deviceIdAlphanumericOnly = deviceId == null ? null : deviceId.replaceAll("[^A-Za-z0-9]", "");
        // Only letters and digits are kept, so "ab-12:cd" becomes "ab12cd". The MD5 hex id is
        // unaffected, so this mainly changes fallback ids.
        return deviceIdAlphanumericOnly == null ? null : deviceIdAlphanumericOnly;
    }

     /**
      * Get the MAC address of the ethernet interface.
      */
     @Nullable
     public static String getEthernetMacAddress() {
         return getMacAddress(NetworkType.ethernet);
     }

    /**
     * CustomerSerialNumber
     * @return string value  ro.customer.serialno
     */
    public static String getCustomerSerialNumber() {
        return getSystemProperty("ro.customer.serialno");
    }

    /**
     * HardwareName
     * @return string value  ro.hardware
     */
    public static String getHardwareName() {
        return getSystemProperty("ro.hardware");
    }

    @Nullable
    private static String getMacAddress(@NonNull NetworkType networkType) {
        try {
            NetworkInterface networkInterface = NetworkInterface.getByName(networkType.getDeviceName());
            if (networkInterface == null) {
                return null;
            }
            StringBuilder builder = new StringBuilder();
            // No separator is used here, unlike getInterfaceMacAddress, giving "001A2B3C4D5E". A
            // null hardware address throws inside the try and yields null.
            for (byte b : networkInterface.getHardwareAddress()) {
                builder.append(HEX_DIGITS.charAt((b >>> 4) & 0x0F));
                builder.append(HEX_DIGITS.charAt(b & 0x0F));
            }
            return builder.toString();
        } catch (Exception e) {
            Log.e(TAG, "Get MAC address failed", e);
        }
        return null;
    }

    /**
     * Get any bonded device by remote name
     * @param context Parent context
     * @param remoteName Bonded device name
     */
    public static BluetoothDevice findBondedBluetoothDevice(Context context, String remoteName) {
        if (remoteName == null) {
            throw new NullPointerException("remote name can not be null");
        }
        final BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();

        if (adapter == null) { //bluetooth adapter not present
            return null;
        }

        // Unlike findConnectedBluetoothDevice, connection state and the adapter's enabled flag are
        // not checked.
        final Set<BluetoothDevice> bondedDevices = new HashSet<>(adapter.getBondedDevices());

        for (BluetoothDevice device : bondedDevices) {
            if (remoteName.equals(device.getName())) {
                return device;
            }
        }
        return null;
    }

    public static int getSignalLevel(WifiInfo wifiInfo) {
        // The RSSI is bucketed into 4 levels, 0 to 3.
        return WifiManager.calculateSignalLevel(wifiInfo.getRssi(), 4);
    }

    /**
     * Read and parse system property
     * @param property Name of the property.
     * @return Property value
     */
    public static String getSystemProperty(String property){
        try {
            // SystemProperties is not part of the public SDK, so its static get(String) is called
            // by reflection with a null receiver.
            Class<?> systemProperties = Class.forName(SYSTEM_PROPERTIES_CLASS);

            Method getMethod = systemProperties.getDeclaredMethod(
                    GET_METHOD,
                    new Class[]{String.class});
            String value = (String) getMethod.invoke(
                    null,
                    new Object[]{property});
            // Blank or missing values become null. Other values are returned trimmed.
            return(value!=null && value.trim().length() > 0) ? value.trim() : null;
        } catch (Exception e){
            Log.e(TAG, "Cannot get system property [" + property + "]", e);
        }
        return null;
    }

    /**
     * Get the mac address of the wifi interface.
     */
    @Nullable
    public static String getWifiMacAddress() {
        return getMacAddress(NetworkType.wifi);
    }

    public static int getWifiSignalLevel(Context context){
        // Returns 0 when ethernet is active. That is also the lowest Wi-Fi level, so callers
        // cannot tell the two cases apart.
        boolean isEthernetConnected = DeviceInfoUtils.isEthernetConnected(context);
        if(isEthernetConnected){
            return 0;
        } else {
            WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            return DeviceInfoUtils.getSignalLevel(wifiManager.getConnectionInfo());
        }
    }

    /**
     * Get devices screen height in pixels
     */
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Get devices screen width in pixels
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
    /**
     * Get a flag if the application is the default launcher
     * @param context Parent context
     * @return true if application has priority to be the default launcher
     */
    public static boolean isDefaultLauncher(Context context){
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        ResolveInfo resolveInfo = context.getPackageManager().resolveActivity(intent, 0);
        // True only when the HOME intent resolves to an activity in this package.
        return (resolveInfo.activityInfo != null && context.getPackageName().equals(resolveInfo.activityInfo.packageName));
    }
}
