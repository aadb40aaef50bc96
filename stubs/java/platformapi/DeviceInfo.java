// Stand-in for the Conviva SDK platform API (device metadata interface); not served by the registry.
package platformapi;

import com.conviva.api.DeviceMetadata;

import java.util.Map;

public interface DeviceInfo {
    String getOsVersion();

    String getModel();

    String getSerialNumber();

    String getDeviceId();

    String getManufacturer();

    Map<String, Object> getScreenInfo();

    String getBoardName();

    String getBrand();

    void release();

    DeviceMetadata.DeviceType getDeviceType();

    String getCarrierName();

    String getAppVersion();
}
