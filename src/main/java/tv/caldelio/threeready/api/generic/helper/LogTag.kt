package tv.caldelio.threeready.api.generic.helper

/**
 * Collection of utils used to generate tags used for logging.
 */
class LogTag {
    companion object LogTagCompanion {
        /**
         * Get the default log tag for the given class.
         *
         * @param cls The target class for which the tag needs to be generated.
         * @return Log tag string identifying the class in the logs.
         */
        @JvmStatic
        fun <T> tagFor(cls: Class<T>): String {
            // For a nested class, only the inner name is used. For example, LocaleUtils gives
            // "framework.LocaleUtils".
            val className = cls.simpleName
            return prefixedTag(className)
        }

        /**
         * Adds the framework prefix to the given label.
         *
         * @param label Custom label for the logs.
         * @return Log tag string with the custom label.
         */
        @JvmStatic
        fun prefixedTag(label: String) : String {
            return "framework.$label"
        }
    }
}

/**
 * Utility for the [tagFor] to avoid the
 * explicit definition of the generic type.
 * @return Log tag string identifying the class in the logs.
 */
inline fun <reified T> defaultTag() = LogTag.tagFor(T::class.java)
