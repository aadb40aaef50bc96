/*
 * Maps the GraphQL enum ProfileAvatarType to seven Kotlin constants plus UNKNOWN__. safeValueOf
 * returns UNKNOWN__ for any raw string it does not recognise, instead of throwing as valueOf
 * would.
 */
package app.graphql.types

import com.apollographql.apollo3.api.EnumType

/**
 * Icon type definition.
 */
enum class ProfileAvatarType(rawValue: String) {
  FAMILY("FAMILY"),
  PARENTS("PARENTS"),
  KIDS("KIDS"),
  MOM("MOM"),
  DAD("DAD"),
  DAUGHTER("DAUGHTER"),
  SON("SON"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  public val rawValue: String

  init {
    this.rawValue = rawValue
  }

  companion object {
    /**
     * The schema list holds only the seven known names, the same seven that knownValues() returns.
     */
    public val type: EnumType = EnumType("ProfileAvatarType", listOf("FAMILY", "PARENTS", "KIDS",
        "MOM", "DAD", "DAUGHTER", "SON"))

    public fun knownValues(): Array<ProfileAvatarType> = arrayOf(
      FAMILY,
      PARENTS,
      KIDS,
      MOM,
      DAD,
      DAUGHTER,
      SON
    )

    /**
     * Compares rawValue exactly, so "KIDS" gives KIDS while "Kids" gives UNKNOWN__.
     */
    public fun safeValueOf(rawValue: String): ProfileAvatarType = values().find { it.rawValue ==
        rawValue } ?: UNKNOWN__
  }
}
