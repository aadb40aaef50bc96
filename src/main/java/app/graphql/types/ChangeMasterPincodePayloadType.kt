/*
 * Declares the GraphQL object type ChangeMasterPincodePayload for Apollo, with no interfaces.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class ChangeMasterPincodePayloadType {
  companion object {
    public val type = ObjectType.Builder("ChangeMasterPincodePayload").build()
  }
}
