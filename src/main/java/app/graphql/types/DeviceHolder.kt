/*
 * Describes the Device object type as one that implements the CacheableType interface.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class DeviceHolder {
  companion object {
    val type: ObjectType = ObjectType.Builder("Device").interfaces(listOf(CacheableType.type)).build()
  }
}
