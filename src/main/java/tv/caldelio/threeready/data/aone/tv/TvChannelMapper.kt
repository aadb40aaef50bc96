package tv.caldelio.threeready.data.aone.tv

import app.graphql.types.ChannelKind
import app.vod.ChannelListWithoutProgramQuery
import app.vod.GetAllChannelsQuery
import tv.caldelio.threeready.api.tv.ChannelType
import tv.caldelio.threeready.api.tv.model.TvChannel
import tv.caldelio.threeready.data.aone.tv.model.AOneTvChannel

// Channel nodes of the channel queries as AOneTvChannel, the way AccountMapperKt builds the view-control ones.
// number is the channel list's own number; pureTv is the inverted logo of the same channel.
fun toTvChannel(node: ChannelListWithoutProgramQuery.Node, cursor: String?, number: Int, pureTv: String?, index: Int): TvChannel =
    AOneTvChannel(id = node.id, graphQlCursor = cursor, type = if (node.kind == ChannelKind.RADIO) ChannelType.RADIO else ChannelType.TV, name = node.title, number = number, defaultNumber = node.defaultNumber, prePadSeconds = node.beforeTime ?: 0, postPadSeconds = node.afterTime ?: 0, logoUrl = node.logo?.url, invertedLogoUrl = pureTv, isEntitled = node.userInfo?.subscribed == true, position = index)

fun toTvChannelItem(node: GetAllChannelsQuery.Node, cursor: String?, index: Int): TvChannel =
    AOneTvChannel(id = node.id, graphQlCursor = cursor, type = if (node.kind == ChannelKind.RADIO) ChannelType.RADIO else ChannelType.TV, name = node.title, number = node.defaultNumber, defaultNumber = node.defaultNumber, prePadSeconds = node.beforeTime ?: 0, postPadSeconds = node.afterTime ?: 0, logoUrl = node.logo?.url, isEntitled = node.userInfo?.subscribed == true, position = index)
