/*
 * Describes the Household object type, which implements the CacheableType interface just as Device
 * does.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class HouseholdHolder {
  companion object {
    val type: ObjectType = ObjectType.Builder("Household").interfaces(listOf(CacheableType.type)).build()
  }
}
