package tv.caldelio.threeready.data.aone.account

import app.devices.AuthError
import app.devices.Community
import app.devices.DeviceProfile
import app.devices.DeviceType
import notices.Announcement
import app.vod.GetAvailableCommunitiesQuery
import app.vod.GetViewControlListQuery
import app.vod.LimitedSetupQuery
import tv.caldelio.threeready.api.tv.ChannelType
import tv.caldelio.threeready.api.tv.model.TvChannel
import tv.caldelio.threeready.data.aone.generic.network.GraphQlError
import tv.caldelio.threeready.data.aone.tv.model.AOneTvChannel

fun GraphQlError.toAccountError(): AuthError {
    return buildAccountError(this)
}

private fun buildAccountError(graphQlError: GraphQlError): AuthError {
    // Codes outside the list keep both the server code and the server message in a
    // CUSTOM_MESSAGE_ERROR.
    val error = graphQlError.errorCode
    when( error ) {
        // These codes are reported as an account provisioning error instead of the server message
        "0x02000200","0x01000001","0x02000A01" ->  return AuthError(AuthError.ErrorType.ERROR_ACCOUNT_PROVISIONING)
        else -> return AuthError(
            AuthError.ErrorType.CUSTOM_MESSAGE_ERROR, graphQlError.errorCode, graphQlError.errorMessage)
    }
}

fun LimitedSetupQuery.Item.toDevice(): DeviceProfile = buildDevice(this)
/**
 * DeviceType.valueOf throws IllegalArgumentException when the query's type name has no constant
 * with the same name, so the whole mapping fails.
 */
private fun buildDevice( device: LimitedSetupQuery.Item): DeviceProfile = Announcement(device.id, DeviceType.valueOf(device.deviceType.name), device.renameable, device.removable, device.name, device.registrationTime, device.removableFrom)

fun GetViewControlListQuery.Node.toTvChannel(index: Int): TvChannel = buildTvChannel(this, index)
private fun buildTvChannel(channel: GetViewControlListQuery.Node, index: Int): TvChannel {
    // number and defaultNumber both take defaultNumber. viewControlSelected is true only when the
    // permission is exactly true, so a null nested value maps to false. position holds the index
    // the caller passes in.
    return AOneTvChannel(id = channel.id, graphQlCursor = null, type = ChannelType.TV, name = channel.title, defaultNumber = channel.defaultNumber, number = channel.defaultNumber, logoUrl = channel.logo?.url, viewControlSelected = channel.entitlements?.householdConfirmedReplayPermissions == true, position = index)
}

/**
 * Uses positional components, so reordering the Item properties changes what goes into Community.
 */
fun GetAvailableCommunitiesQuery.Item.toCommunity(): Community { return Community(component1(), component2()) }
