package ccversion

/**
 * Holds the version of the loaded cloud config ("<title>_<number>") for the running process.
 */
object CcVersionStore {
    @Volatile
    private var configVersion: String = ""

    @JvmStatic
    fun setConfigVersion(version: String) {
        configVersion = version
    }

    @JvmStatic
    fun getConfigVersion(): String = configVersion
}
