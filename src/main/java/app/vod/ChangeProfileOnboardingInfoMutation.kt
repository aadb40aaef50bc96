/*
 * Describes one GraphQL mutation to the Apollo Kotlin runtime. The input object is written out as
 * the operation's variables by MutationInputAdapter, and the operation text, name and id come from
 * constants in the companion. Responses are parsed through ChangeOnboardingInfoAdapter into the
 * nested Data, ChangeProfileOnboardingInfo and OnboardingInfo classes. Their nesting follows the
 * selection set in the operation text, down to the single id field.
 */
package app.vod

import app.graphql.OnboardingSelections
import app.graphql.adapter.MutationInputAdapter
import app.graphql.adapter.OnboardingAdapters2
import app.graphql.types.ChangeProfileOnboardingInfoInput
import app.graphql.types.Nexx4MutationsType
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.obj

/**
 * GraphQL mutation that changes the onboarding info of a profile.
 */
data class ChangeProfileOnboardingInfoMutation(
    val input: ChangeProfileOnboardingInfoInput
) : Mutation<ChangeProfileOnboardingInfoMutation.Data> {
    /**
     * Variable writing is handed to MutationInputAdapter, which receives this whole operation
     * rather than only input.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        MutationInputAdapter.toJson(writer, customScalarAdapters, this)
    }

    /**
     * obj() wraps the adapter so that it reads the response's data object as a whole into Data.
     */
    override fun adapter(): Adapter<Data> = OnboardingAdapters2.ChangeOnboardingInfoAdapter.obj()

    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    /**
     * This builds a root field named data, typed with the mutation root type, whose children are
     * the selections held by OnboardingSelections.
     */
    override fun rootField(): CompiledField {
        return CompiledField.Builder(name = "data", type = Nexx4MutationsType.type)
            .selections(OnboardingSelections.INSTANCE.changeProfileOnboardingInfoSelections)
            .build()
    }

    data class Data(
        val changeProfileOnboardingInfo: ChangeProfileOnboardingInfo
    ) : Mutation.Data

    data class ChangeProfileOnboardingInfo(
        val onboardingInfo: OnboardingInfo?
    )

    /**
     * onboardingInfo is nullable, so callers must handle a successful change whose result carries
     * no info object.
     */
    data class OnboardingInfo(
        val id: String
    )

    companion object {
        const val OPERATION_ID: String = "cb10dfaf9090fd6142b152f15184d49592827f1a1541b4ca411a254464399a05"
        const val OPERATION_NAME: String = "changeProfileOnboardingInfo"
        /**
         * ${'$'} is Kotlin's way to put a literal dollar sign into a string, so the sent text
         * contains $input.
         */
        val OPERATION_DOCUMENT: String
            get() = "mutation changeProfileOnboardingInfo(${'$'}input: ChangeProfileOnboardingInfoInput!) { changeProfileOnboardingInfo(input: ${'$'}input) { onboardingInfo { id } } }"
    }
}
