/*
 * Describes the ChangeProfilePermissionsPayload schema object type, which declares no interfaces
 * here.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class ChangeProfilePermissionsPayloadType {
  companion object {
    val type: ObjectType = ObjectType.Builder("ChangeProfilePermissionsPayload")
      .build()
  }
}
