/*
 * Adds Timber file logging on top of the base logging setup, writing into the external cache
 * directory when one exists.
 */
package info.hannes.logcat

import info.hannes.timber.FileLoggingTree
import timber.log.Timber

open class FileLoggingApplication : BaseApplication() {
    protected override fun setupLogging() {
        super.setupLogging()
        getExternalCacheDir()?.let{
            Timber.plant(FileLoggingTree(it, this));
        }
    }
}
