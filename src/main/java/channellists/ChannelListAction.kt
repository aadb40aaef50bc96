package channellists

/**
 * What the channel list settings offer to do with one list; the title comes from the translator.
 */
enum class ChannelListAction(val titleTranslationKey: String) {
    MANAGE_CHANNEL_LIST("SETTINGS_CHANNEL_LINEUP_MANAGE"),
    ACTIVATE("SETTINGS_CHANNEL_LINEUP_ACTIVATE"),
    RENAME("SETTINGS_CHANNEL_LINEUP_RENAME"),
    REORDER("SETTINGS_CHANNEL_LINEUP_REORDER"),
    DELETE("SETTINGS_CHANNEL_LINEUP_DELETE");

    companion object {
        /**
         * The active list is not offered for activation; only the subscriber's own lists can be
         * managed, renamed or deleted.
         */
        @JvmStatic
        fun actionsFor(kind: ChannelListType, isActive: Boolean): List<ChannelListAction> =
            values().filter {
                when (it) {
                    ACTIVATE -> !isActive
                    REORDER -> true
                    else -> kind == ChannelListType.USER_CREATED
                }
            }
    }
}
