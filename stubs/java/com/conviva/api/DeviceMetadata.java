// Stand-in for com.conviva.api.DeviceMetadata of the Conviva SDK (device types); not served by the registry.
package com.conviva.api;

public class DeviceMetadata {
    public enum DeviceType {
        SETTOP, UNKNOWN
    }
}
