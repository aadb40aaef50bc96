/*
 * Wraps one GraphQL mutation that renames a channel list, in the shape the Apollo Kotlin runtime
 * expects from a Mutation. The runtime takes the query text from document(), writes the input
 * variable through serializeVariables, and reads the reply through adapter() and rootField(). The
 * nested result classes follow the selection set: the result holds changeChannelListName, that
 * holds channelList, and that holds id, name and kind. Each class is an immutable holder whose
 * equals and hashCode compare only its stored fields, so two mutations with equal input are equal.
 */
package app.vod

import app.graphql.ChannelListNameSelections
import app.graphql.adapter.ChannelListAdapters
import app.graphql.adapter.InputObjectAdapter
import app.graphql.types.ChangeChannelListNameInput
import app.graphql.types.ChannelListKind
import app.graphql.types.Nexx4MutationsType
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.obj
import java.io.IOException

/**
 * The input object is the only state. It is bound to the non-null $input variable declared in
 * operationDocument.
 */
class ChangeChannelListNameMutation(private val input: ChangeChannelListNameInput) :
    Mutation<ChangeChannelListNameMutation.ChangeChannelListNameResult> {

    @Throws(IOException::class)
    public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // Writing the variables is handed to InputObjectAdapter, which receives this whole
        // mutation, not just the bare input.
        InputObjectAdapter.toJson(writer, customScalarAdapters, this)
    }

    /**
     * The adapter is wrapped with Apollo's obj() and must produce ChangeChannelListNameResult, the
     * type argument given to Mutation.
     */
    public override fun adapter(): Adapter<ChangeChannelListNameResult> = ChannelListAdapters.ChangeChannelListNameAdapter.obj()

    public override fun document(): String = operationDocument

    /**
     * The root field is named data and typed as the mutation root type. Its selections come from
     * ChannelListNameSelections rather than from operationDocument, so a change to the selected
     * fields has to be made in both places.
     */
    public override fun rootField(): CompiledField = CompiledField.Builder("data", Nexx4MutationsType.type).selections(ChannelListNameSelections.INSTANCE.changeChannelListNameSelections).build()

    public fun getInput(): ChangeChannelListNameInput = input

    /**
     * Called with no argument, this returns a new mutation equal to this one, because equality
     * rests on input alone.
     */
    public fun withInput(input: ChangeChannelListNameInput = this.input) = ChangeChannelListNameMutation(input)

    /**
     * Returns the stored input itself, the same reference that getInput returns.
     */
    public fun getInputCopy(): ChangeChannelListNameInput = input

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChangeChannelListNameMutation) return false
        if (input != other.input) return false
        return true
    }

    /**
     * The hash uses only input, which keeps it consistent with equals.
     */
    public override fun hashCode(): Int = input.hashCode()

    public override fun id(): String = operationId

    /**
     * The operation name renameChannelList differs from the root field changeChannelListName, and
     * both appear in operationDocument.
     */
    public override fun name(): String = operationName

    public override fun toString(): String = "RenameChannelListMutation(input=$input)"

    public companion object {
        /**
         * This is the constant returned by id(). Because it is a const val, Kotlin inlines it into
         * callers at compile time.
         */
        public const val operationId: String = "e26dd6f820272d29615571c6ee4089c20211c49c4f2b57e310765e33f11ba5e4"
        public const val operationName: String = "renameChannelList"

        /**
         * The getter returns the same literal on each call. The dollar signs are escaped so that
         * Kotlin keeps $input as a GraphQL variable instead of treating it as a string template.
         */
        public val operationDocument: String
            get() = "mutation renameChannelList(\$input: ChangeChannelListNameInput!) { changeChannelListName(input: \$input) { channelList { id name kind } } }"
    }

    /**
     * An object containing the result of the mutation.
     */
    public class ChangeChannelListNameResult(private val changeChannelListName: ChannelListResult) : Mutation.Data {
        public fun getChangeChannelListName(): ChannelListResult = changeChannelListName

        public fun withChangeChannelListName(changeChannelListName: ChannelListResult = this.changeChannelListName) =
            ChangeChannelListNameResult(changeChannelListName)

        /**
         * Returns the same stored value as getChangeChannelListName.
         */
        public fun getChangeChannelListNameValue(): ChannelListResult = changeChannelListName

        public override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ChangeChannelListNameResult) return false
            if (changeChannelListName != other.changeChannelListName) return false
            return true
        }

        public override fun hashCode(): Int = changeChannelListName.hashCode()

        public override fun toString(): String = "Data(changeChannelListName=$changeChannelListName)"
    }

    /**
     * @param channelList A channel list
     */
    public class ChannelListResult(private val channelList: ChannelListItem) {
        public fun getChannelList(): ChannelListItem = channelList

        /**
         * The default argument gives an equal copy, and passing an item replaces only the wrapped
         * channel list.
         */
        public fun withChannelList(channelList: ChannelListItem = this.channelList) = ChannelListResult(channelList)

        public fun getChannelListValue(): ChannelListItem = channelList

        public override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ChannelListResult) return false
            if (channelList != other.channelList) return false
            return true
        }

        public override fun hashCode(): Int = channelList.hashCode()

        public override fun toString(): String = "ChangeChannelListName(channelList=$channelList)"
    }

    /**
     * A channel list
     *
     * @param id ID of the channel list
     * @param name Channel list name
     * @param kind Kind of channel list
     */
    public class ChannelListItem(
        private val id: String,
        private val name: String,
        private val kind: ChannelListKind
    ) {
        public fun getId(): String = id

        public fun getName(): String = name

        public fun getKind(): ChannelListKind = kind

        /**
         * Builds a new item and leaves this one untouched. Any field not passed keeps its current
         * value.
         */
        public fun copyValues(
            id: String = this.id,
            name: String = this.name,
            kind: ChannelListKind = this.kind
        ) = ChannelListItem(id, name, kind)

        public fun getIdValue(): String = id

        public fun getKindValue(): ChannelListKind = kind

        public fun getNameValue(): String = name

        public override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ChannelListItem) return false
            if (id != other.id) return false
            if (name != other.name) return false
            if (kind != other.kind) return false
            return true
        }

        /**
         * Each field is folded in with a factor of 31. For example, with id "a" (hash 97) and name
         * "b" (hash 98), the result is 97*31+98 = 3105, then 3105*31 = 96255 plus kind's hash. Int
         * overflow simply wraps around.
         */
        public override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + name.hashCode()
            result = 31 * result + kind.hashCode()
            return result
        }

        public override fun toString(): String = "ChannelList(id=$id, name=$name, kind=$kind)"
    }
}
