/*
 * Maps environment type names to enum constants, matching case-insensitively and falling back to
 * UNDEFINED.
 */
package config

enum class Environment2(private val type : String) {
  UNDEFINED("undefined"),
  PRODUCTION("production"),
  INTEGRATION("integration"),
  DEVELOPMENT("development");

  fun getType() = type

  companion object {
    /**
     * For example "Production" gives PRODUCTION, while "staging" or an empty string falls through
     * to UNDEFINED.
     */
    fun fromTypeName(typeName: String): Environment2 {
      return when {
        typeName.equals(PRODUCTION.getType(), ignoreCase = true) -> PRODUCTION
        typeName.equals(INTEGRATION.getType(), ignoreCase = true) -> INTEGRATION
        typeName.equals(DEVELOPMENT.getType(), ignoreCase = true) -> DEVELOPMENT
        else -> UNDEFINED
      }
    }
  }
}
