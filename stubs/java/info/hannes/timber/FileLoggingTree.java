/*
 * Stand-in for hannesa2's LogcatCoreLib FileLoggingTree (info.hannes.timber), which the registry does
 * not serve: a Timber tree that FileLoggingApplication plants with a directory and a Context. Only
 * that constructor; this stand-in writes no file and logs to logcat as Timber's DebugTree does.
 */
package info.hannes.timber;

import android.content.Context;

import java.io.File;

import timber.log.Timber;

public class FileLoggingTree extends Timber.DebugTree {

    public FileLoggingTree(File dir, Context context) {
    }
}
