/*
 * Defines the logout mutation, which sends no variables and expects a single non-null Boolean
 * under logout. The Apollo runtime parses the reply with LogoutMutationAdapters.LogoutDataAdapter
 * into Data. The root field's selections come from LogoutSelections.
 */
package app.vod

import app.graphql.LogoutSelections
import app.graphql.adapter.LogoutMutationAdapters
import app.graphql.types.Nexx4MutationsType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

class LogoutMutation: Mutation<LogoutMutation.Data> {
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {}
    override fun adapter(): Adapter<Data> = LogoutMutationAdapters.LogoutDataAdapter.obj()
    override fun rootField(): CompiledField = CompiledField.Builder("data", Nexx4MutationsType.type).selections(LogoutSelections.INSTANCE.logoutSelections).build()
    override fun document(): String  = Companion.document()
    /**
     * This literal repeats OPERATION_ID, and name() repeats OPERATION_NAME, so any change must be
     * made in both places.
     */
    override fun id(): String  = "a67ecdf293d415f19332a01d4bb12f227a7e21ff1b4b8bc976a5e66f234b28f1"
    override fun name(): String  = "logout"
    /**
     * The class holds no state, so all instances compare equal and share one hash code.
     */
    override fun equals(other: Any?): Boolean = other != null && other::class == this::class
    override fun hashCode(): Int = this::class.hashCode()

    companion object {
        const val OPERATION_ID: String = "a67ecdf293d415f19332a01d4bb12f227a7e21ff1b4b8bc976a5e66f234b28f1"
        const val OPERATION_NAME: String = "logout"
        // This is a function rather than a constant, and document() calls it on each use.
        fun document(): String = "mutation logout { logout }"
    }

    data class Data(
        val logout: Boolean,
    ): Mutation.Data
}
