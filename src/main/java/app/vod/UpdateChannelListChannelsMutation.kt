/*
 * Defines the GraphQL mutation that sets the channels of a channel list and returns that list's
 * id, expiry, name and kind. ChannelListMutationVariablesAdapter writes the input, and
 * SetChannelListAdapters.DataAdapter reads the reply into Data, whose nesting follows the
 * selection set. The operation is named updateChannelListChannels, but the server field it calls
 * is setChannelListChannels, so OPERATION_NAME and the Data property use different names.
 */
package app.vod

import app.graphql.adapter.ChannelListMutationVariablesAdapter
import app.graphql.adapter.SetChannelListAdapters
import app.graphql.ChannelListChannelsSelections
import app.graphql.types.ChannelListKind
import app.graphql.types.Nexx4MutationsType
import app.graphql.types.SetChannelListChannelsInput
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.obj
import java.util.Date

data class UpdateChannelListChannelsMutation(
	val input: SetChannelListChannelsInput
) : Mutation<UpdateChannelListChannelsMutation.Data> {
	data class Data(
		val setChannelListChannels: SetChannelListChannels
	) : Mutation.Data

	/**
	 * __typename is requested at both levels in DOCUMENT, so every parsed object carries its
	 * GraphQL type name, which Apollo's normalized cache can use.
	 */
	data class SetChannelListChannels(
		val channelList: ChannelList,
		val __typename: String
	)

	/**
	 * expiry is typed as java.util.Date rather than String, so the adapter that reads it must turn
	 * the server value into a Date.
	 */
	data class ChannelList(
		val id: String,
		val expiry: Date,
		val name: String,
		val kind: ChannelListKind,
		val __typename: String
	)

	companion object {
		const val OPERATION_NAME = "updateChannelListChannels"
		const val ID = "ba0e22f83bcc374bf5be88bd47d6198818c0aeece85367299379bac15e177443"
		val DOCUMENT: String
			get() = "mutation updateChannelListChannels(\$input: SetChannelListChannelsInput!) { setChannelListChannels(input: \$input) { channelList { id expiry name kind __typename } __typename } }"
	}
	override fun name(): String = OPERATION_NAME
	override fun id(): String = ID
	override fun document(): String = DOCUMENT
	override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) = ChannelListMutationVariablesAdapter.toJson(writer, customScalarAdapters, this)
	override fun adapter(): Adapter<Data> = SetChannelListAdapters.DataAdapter.obj()
	override fun rootField(): CompiledField = CompiledField.Builder("data", Nexx4MutationsType.type)
		.selections(ChannelListChannelsSelections.INSTANCE.setChannelListChannelsSelections).build()
}
