package app.session.api

import okhttp3.HttpUrl
import okhttp3.ResponseBody

import retrofit2.Call

import tv.caldelio.threeready.data.aone.account.model.CheckTokenResponse
import tv.caldelio.threeready.data.aone.account.model.CloneTokenResponse
import tv.caldelio.threeready.data.aone.account.model.LoginResponse
import tv.caldelio.threeready.data.aone.account.model.SessionTokenResponse

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

interface SessionApi {

    /**
     * No response expected.
     *
     * @param streamSessionHeartbeatUrl Url to call.
     *
     * @return an empty response.
     */
    @GET
    fun streamSessionHeartbeat(@Url streamSessionHeartbeatUrl: HttpUrl): Call<ResponseBody?>

    /**
     * Clone the given tokens from another device.
     *
     * @param deviceId An UUID uniquely representing the device.
     * @param cloneTokenUrl Url to call.
     *
     * @return The refresh and access tokens.
     */
    @GET
    fun cloneToken(@Url cloneTokenUrl: HttpUrl, @Query("devId") deviceId: String): Call<CloneTokenResponse>

    /**
     * Login with username and password to get the refresh and access tokens.
     *
     * @param deviceId An UUID uniquely representing the device.
     * @param loginUrl Url to call.
     * @param username The username string of the client.
     * @param password The password string of the client.
     * @param requestToken To request Refresh and/or Publish token
     * @param refreshToken true to receive refresh token.
     *
     * @return The refresh and access tokens.
     */
    @FormUrlEncoded
    @POST
    fun login(
        @Url loginUrl: HttpUrl, @Query("devId") deviceId: String, @Query("user") username: String,
        @Field("pwd") password: String?,
        @Query("rqT") requestToken: Boolean,
        @Query("refr") refreshToken: Boolean
    ): Call<LoginResponse>

    /**
     * Validate the received [refreshToken].
     *
     * @param checkTokenUrl The URL to call
     * @param deviceId An UUID uniquely representing the device
     * @param refreshToken The refresh token
     * @param apply        The "apply" query parameter value
     *
     * @return a call for [CheckTokenResponse]
     */
    @GET
    fun checkToken(
        @Url checkTokenUrl: HttpUrl,
        @Query("devId") deviceId: String,
        @Query("token") refreshToken: String,
        @Query("apply") apply: Boolean
    ): Call<CheckTokenResponse>

    /**
     * No response expected.
     *
     * @param streamSessionPauseHeartbeatUrl Url to call.
     *
     * @return an empty response.
     */
    @GET
    fun pauseStreamSessionHeartbeat(@Url streamSessionPauseHeartbeatUrl: HttpUrl): Call<ResponseBody?>

    /**
     * Starting or pausing heartbeat.
     *
     * @param sessionHeartbeatUrl Url to call.
     * @return an empty response.
     */
    @GET
    fun sessionHeartbeat(@Url sessionHeartbeatUrl: HttpUrl): Call<ResponseBody?>

    /**
     * Starting or pausing heartbeat.
     *
     * @param sessionHeartbeatUrl Url to call.
     * @return an empty response.
     */
    @GET
    fun sessionKeepAlive(@Url sessionHeartbeatUrl: HttpUrl): Call<ResponseBody?>

    /**
     * Own device can call this method to get its own session token.
     *
     * @param deviceId An UUID uniquely representing the device.
     * @param getSessionTokenUrl Url to call.
     * @return The response which contain session token.
     */
    @GET
    fun getSessionToken(
        @Url getSessionTokenUrl: HttpUrl,
        @Query("devId") deviceId: String
    ): Call<SessionTokenResponse>

    /**
     * End the session of this device on the backend.
     *
     * @param logoutUrl Url to call.
     * @return an empty response.
     */
    @GET
    fun logout(@Url logoutUrl: HttpUrl): Call<ResponseBody?>

}
