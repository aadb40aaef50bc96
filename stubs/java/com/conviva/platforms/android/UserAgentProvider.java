// Stand-in for the user agent and permission helper of the Conviva SDK's Android platform layer;
// not served by the registry. The user agent is the platform's http.agent; no context is known
// here, so no permission is reported as granted.
package com.conviva.platforms.android;

final class UserAgentProvider {
    private UserAgentProvider() {
    }

    static String getUserAgent() {
        String agent = System.getProperty("http.agent");
        return agent != null ? agent : "";
    }

    static boolean hasPermission(String permission) {
        return false;
    }
}
