/*
 * Input data class holding two required strings, a channel list id and a name.
 */
package app.graphql.types

data class ChangeChannelListNameInput(
  val channelListId: String,
  val name: String,
)
