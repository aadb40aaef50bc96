// Stand-in for the IMA SDK (com.google.ads.interactivemedia.v3, not served by the registry): the SDK's settings.
package com.google.ads.interactivemedia.v3.api;

public interface ImaSdkSettings {
}
