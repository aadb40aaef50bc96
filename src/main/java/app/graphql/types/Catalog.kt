/*
 * Exposes the schema descriptor for the GraphQL interface Catalog, which ChannelListCatalog
 * implements.
 */
package app.graphql.types

import com.apollographql.apollo3.api.InterfaceType

class Catalog {
  companion object {
    val type: InterfaceType = InterfaceType.Builder("Catalog").build()
  }
}
