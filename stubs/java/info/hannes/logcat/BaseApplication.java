/*
 * Stand-in for hannesa2's LogcatCoreLib BaseApplication (info.hannes.logcat), which the registry does
 * not serve: an Application with a logging set-up hook. Only the member its subclass
 * FileLoggingApplication uses (setupLogging, which it overrides and calls through super).
 */
package info.hannes.logcat;

import android.app.Application;

public class BaseApplication extends Application {

    protected void setupLogging() {
    }
}
