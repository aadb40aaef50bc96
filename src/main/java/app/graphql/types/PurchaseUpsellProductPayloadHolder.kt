/*
 * Exposes a shared descriptor naming the PurchaseUpsellProductPayload GraphQL object type, built
 * without fields.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class PurchaseUpsellProductPayloadHolder {
  companion object {
    val type: ObjectType = ObjectType.Builder("PurchaseUpsellProductPayload").build()
  }
}
