package com.branovex;

/**
 * Source of the SDK licence data that PlayerSDK.initWithLoader() keeps and the view registration
 * sends.
 */
public interface LicenseLoader {
    byte[] getLicenseData() throws Exception;
}
