package tv.caldelio.threeready.data.mqtt

/**
 * What an MQTT connection of this device needs.
 *
 * @param clientId      The MQTT client id.
 * @param server        The broker URI, e.g. wss://host:port/path.
 * @param token         Token sent as the password when no session token is given.
 * @param profileId     Sent as the user name.
 * @param authTokenResp The session token from the backend, sent as the password.
 */
data class MqttConfig(
    val clientId: String,
    val server: String,
    val token: String,
    val profileId: String,
    val authTokenResp: String?
)
