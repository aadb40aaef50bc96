// Stand-in for com.conviva.api.LogSettings of the Conviva SDK (log levels); not served by the registry.
package com.conviva.api;

public class LogSettings {
    public enum LogLevel {
        DEBUG, INFO, WARNING, ERROR
    }
}
