/*
 * Declares the GraphQL interface type Product with no supertypes; ProductBundle lists it among its
 * interfaces.
 */
package app.graphql.types

import com.apollographql.apollo3.api.InterfaceType

class ProductType {
    companion object {
        val type: InterfaceType = InterfaceType.Builder("Product")
            .build()
    }
}
