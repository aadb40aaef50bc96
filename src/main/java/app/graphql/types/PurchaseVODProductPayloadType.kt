/*
 * Declares the GraphQL object type PurchaseVODProductPayload for Apollo, with no interfaces.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class PurchaseVODProductPayloadType {
  companion object {
    public val type = ObjectType.Builder("PurchaseVODProductPayload").build()
  }
}
