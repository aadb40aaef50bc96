// Stand-in for com.conviva.api.Client of the Conviva SDK (ad positions); not served by the registry.
package com.conviva.api;

public class Client {
    public enum AdPosition {
        PREROLL, MIDROLL, POSTROLL
    }
}
