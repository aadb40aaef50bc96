/*
 * Declares the KeepSessionAlivePayload schema object type, which implements no interfaces.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class KeepSessionAlivePayload {
  companion object {
    val type: ObjectType = ObjectType.Builder(
        name = "KeepSessionAlivePayload"
    ).build()
  }
}
