package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class MutationsType {
    companion object {
        /**
         * The schema's root Mutation type, the type of an operation's "data" field.
         */
        val type: ObjectType = ObjectType.Builder("Mutation").build()
    }
}
