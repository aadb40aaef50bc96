/*
 * Describes a GraphQL mutation with no arguments that asks the server to keep the current session
 * alive. It reads back sessionTimeout, which may be null. Apollo builds the request from name, id
 * and document and parses the reply through adapter(). The class holds no state, so equals treats
 * every instance as the same operation.
 */
package app.vod

import app.graphql.SessionSettingsSelections
import app.graphql.adapter.SessionAdapters
import app.graphql.types.Nexx4MutationsType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

class KeepSessionAliveMutation : Mutation<KeepSessionAliveMutation.Data> {
    override fun name() = OPERATION_NAME
    override fun id() = OPERATION_ID
    override fun document() = OPERATION_DOCUMENT
    override fun adapter(): Adapter<Data> = SessionAdapters.KeepSessionAliveAdapter.obj()

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
    ) {
        // This mutation has no variables.
    }

    override fun rootField(): CompiledField =
        CompiledField.Builder(name = "data", type = Nexx4MutationsType.type)
            .selections(selections = SessionSettingsSelections.INSTANCE.keepSessionAliveSelections)
            .build()

    /**
     * Any two instances are equal, since there are no fields that could differ.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is KeepSessionAliveMutation
    }

    /**
     * Uses the class's hash, so every equal instance returns the same value, as equals requires.
     */
    override fun hashCode(): Int = this::class.hashCode()

    companion object {
        const val OPERATION_ID = "c2785f6a468fa3ac761da14eb9235d02bd95ddef9c814dbf7345a6ea28bba8c5"
        const val OPERATION_NAME = "keepSessionAlive"

        val OPERATION_DOCUMENT: String
            get() = "mutation keepSessionAlive { keepSessionAlive { sessionTimeout } }"
    }

    data class Data(
        val keepSessionAlive: KeepSessionAlive,
    ) : Mutation.Data

    /**
     * sessionTimeout is nullable, so callers must handle a reply that omits it.
     */
    data class KeepSessionAlive(
        val sessionTimeout: Int?,
    )
}
