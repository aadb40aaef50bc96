/*
 * Describes one GraphQL mutation that deletes episodes of a network series recording and returns
 * the ids of the affected events. Apollo writes the input through serializeVariables, sends
 * DOCUMENT or its ID, parses the reply with adapter() into Data, and uses the rootField()
 * selections for its cache. The nested classes follow the selection set in DOCUMENT field for
 * field, so a change to one must be made in the others too.
 */
package app.vod

import app.graphql.adapter.InputWrapperAdapter2
import app.graphql.adapter.EventAdapters
import app.graphql.types.DeleteEpisodesOfNetworkSeriesRecordingInput
import app.graphql.EventsSelections
import app.graphql.types.Nexx4MutationsType
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.obj

data class DeleteEpisodesOfNetworkSeriesRecordingMutation(
	val input: DeleteEpisodesOfNetworkSeriesRecordingInput
) : Mutation<DeleteEpisodesOfNetworkSeriesRecordingMutation.Data> {
	data class Data(
		val deleteEpisodesOfNetworkSeriesRecording: DeleteEpisodesOfNetworkSeriesRecording
	) : Mutation.Data

	/**
	 * The list type allows null items, so any event the server returns as null stays in the list
	 * and callers have to skip it.
	 */
	data class DeleteEpisodesOfNetworkSeriesRecording(
		val events: List<Event?>
	)

	data class Event(
		val id: String
	)

	companion object {
		const val OPERATION_NAME = "deleteEpisodesOfNetworkSeriesRecording"
		const val ID = "7ad1e0cecc3eec132f01834dfc0e327c50907becd764b274528dfdcef54acf98"
		/**
		 * The backslash before each dollar sign stops Kotlin from reading input as a string
		 * template, so the sent text keeps the literal GraphQL variable.
		 */
		val DOCUMENT: String
			get() = "mutation deleteEpisodesOfNetworkSeriesRecording(\$input: DeleteEpisodesOfNetworkSeriesRecordingInput!) { deleteEpisodesOfNetworkSeriesRecording(input: \$input) { events { id } } }"
	}
	override fun name(): String = OPERATION_NAME
	override fun id(): String = ID
	override fun document(): String = DOCUMENT
	override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) = InputWrapperAdapter2.toJson(writer, customScalarAdapters, this)
	override fun adapter(): Adapter<Data> = EventAdapters.DeleteEpisodesAdapter.obj()
	override fun rootField(): CompiledField = CompiledField.Builder("data", Nexx4MutationsType.type)
		.selections(EventsSelections.INSTANCE.deleteEpisodesSelections).build()
}
