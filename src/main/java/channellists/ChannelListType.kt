package channellists

/**
 * Who made a channel list: the operator, or the subscriber in the channel list settings.
 */
enum class ChannelListType {
    OPERATOR_CREATED,
    USER_CREATED
}
