package app.graphql.types

/**
 * Both fields are required; each instance sets replay permission for one channel.
 */
data class HouseholdConfirmedReplayPermission (
  /**
   * ID of the channel for which replay permission is to be set
   */
  val channelId: kotlin.String,
  /**
   * Permission to allow replay for the channel specified by `channelId`.
   */
  val enabled: kotlin.Boolean
)
