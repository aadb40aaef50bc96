/*
 * Input object holding a required channel list id and a list of channel ids.
 */
package app.graphql.types

data class SetChannelListChannelsInput(
    val channelListId: String,
    val channels: List<String>
)
