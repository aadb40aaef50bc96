package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class QueriesType {
    companion object {
        /**
         * The schema's root Query type, the type of an operation's "data" field.
         */
        val type: ObjectType = ObjectType.Builder("Query").build()
    }
}
