// Stand-in for com.conviva.sdk.ConvivaAnalytics of the Conviva SDK (app lifecycle reports); not
// served by the registry. Only the calls the player wrapper makes; nothing is reported.
package com.conviva.sdk;

public class ConvivaAnalytics {

    public static void reportAppBackgrounded() {
    }

    public static void reportAppForegrounded() {
    }
}
