/*
 * Defines a GraphQL query, run through Apollo, that takes no variables and fetches the current
 * user's household devices along with the limit on unmanaged devices. Apollo reads rootField and
 * adapter to parse the response into the nested Data, Me, Household, Devices and Item classes. The
 * document, name and id methods return the companion constants.
 */
package app.vod

import app.graphql.HouseholdSelections
import app.graphql.adapter.HouseholdAdapters2
import app.graphql.types.DeviceType
import app.graphql.types.Nexx4QueriesType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonWriter
import java.util.Date

class LimitedSetupQuery : Query<LimitedSetupQuery.Data> {
    // This query has no variables to write.
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
    ) = Unit

    /**
     * Parsing goes to the shared DataAdapter, which obj() wraps as an object adapter.
     */
    override fun adapter(): Adapter<Data> = HouseholdAdapters2.DataAdapter.obj()

    override fun rootField(): CompiledField =
        CompiledField.Builder("data", Nexx4QueriesType.type)
            .selections(HouseholdSelections.INSTANCE.meSelections)
            .build()

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun id(): String = OPERATION_ID

    /**
     * The query holds no state, so equality checks only the runtime class, and any two instances
     * are equal.
     */
    override fun equals(other: Any?): Boolean = other?.javaClass == this.javaClass

    /**
     * Hashing by class matches equals, so equal instances get equal hashes.
     */
    override fun hashCode(): Int = this::class.hashCode()

    data class Data(
        val me: Me?,
    ) : Query.Data

    data class Me(
        val id: String,
        val household: Household,
    )

    data class Household(
        val devices: Devices,
        val maxNumberOfUnmanagedDevices: Int,
    )

    /**
     * Entries in items may be null, so callers must skip them.
     */
    data class Devices(
        val id: String,
        val items: List<Item?>,
    )

    data class Item(
        val id: String,
        val clientGeneratedId: String,
        val deviceType: DeviceType,
        val renameable: Boolean,
        val removable: Boolean,
        val removableFrom: Date?,
        val registrationTime: Date,
        val name: String?,
    )

    companion object {
        /**
         * The id() method returns this identifier for the operation.
         */
        const val OPERATION_ID: String = "028396ea02427392ff883d8077a1dc0641fe1c1cdde752fb947b20bb1ad39aea"

        val OPERATION_DOCUMENT: String
            get() = "query limitedSetup { me { id household { devices { id items { id clientGeneratedId deviceType renameable removable removableFrom registrationTime name } } maxNumberOfUnmanagedDevices } } }"

        const val OPERATION_NAME: String = "limitedSetup"
    }
}
