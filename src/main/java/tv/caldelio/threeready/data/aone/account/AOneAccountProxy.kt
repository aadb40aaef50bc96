package tv.caldelio.threeready.data.aone.account

import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import android.util.Log
import androidx.annotation.WorkerThread
import app.devices.AuthError
import app.devices.AuthResult
import app.devices.AuthSuccess
import app.devices.Community
import app.devices.DeviceProfile
import app.devices.OnboardingInfo
import app.devices.SessionState
import app.di.component.BlockingAppComponent
import app.graphql.types.ChangeChannelPreferencesInput
import app.graphql.types.ChangeHouseholdOnboardingInfoInput
import app.graphql.types.ChangeLanguageInput
import app.graphql.types.ChangeMasterPincodeInput
import app.graphql.types.ChangeProfileOnboardingInfoInput
import app.graphql.types.ChangeProfilePermissionsInput
import app.graphql.types.ChangeProfilePreferencesInput
import app.graphql.types.CreateDeviceInput
import app.graphql.types.DeleteDeviceInput
import app.graphql.types.DeleteForeignDeviceInput
import app.graphql.types.DeviceType
import app.graphql.types.ForeignDeviceDeletionStatus
import app.graphql.types.HouseholdConfirmedReplayPermission
import app.graphql.types.ImageFlavour
import app.graphql.types.SetHouseholdConfirmedReplayPermissionsInput
import app.http.requireBody
import app.logout.PlaybackControllerComponent
import app.session.api.SessionApi
import app.text.LogoSize
import app.vod.ChangeChannelPreferencesMutation
import app.vod.ChangeDeviceLanguageMutation
import app.vod.ChangeHouseholdCommunityMutation
import app.vod.ChangeHouseholdOnboardingInfoMutation
import app.vod.ChangeMasterPincodeMutation
import app.vod.ChangeProfileOnboardingInfoMutation
import app.vod.ChangeProfilePermissionsMutation
import app.vod.ChangeProfilePreferencesMutation
import app.vod.CheckForeignDeviceDeletionStatusQuery
import app.vod.CheckPincodeQuery
import app.vod.CreateDeviceMutation
import app.vod.DeleteDeviceMutation
import app.vod.DeleteForeignDeviceMutation
import app.vod.GetAvailableCommunitiesQuery
import app.vod.GetDeviceLanguagesQuery
import app.vod.GetSetupStepsForOnboardingQuery
import app.vod.GetViewControlListQuery
import app.vod.KeepSessionAliveMutation
import app.vod.LimitedSetupQuery
import app.vod.LogoutMutation
import app.vod.MeQuery
import app.vod.SetViewControlMutation
import com.apollographql.apollo3.api.Optional
import com.google.firebase.crashlytics.FirebaseCrashlytics
import config.ModuleState
import favorites.FavoriteProxy
import io.reactivex.rxjava3.subjects.PublishSubject
import java.io.IOException
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import okhttp3.HttpUrl.Companion.toHttpUrl
import app.theme.ThemePrefs
import tv.caldelio.lib.di.Components
import parental.ParentalControl
import tv.caldelio.threeready.api.pc.model.ParentalRating
import tv.caldelio.threeready.api.config.SettingKey
import tv.caldelio.threeready.api.config.model.ModuleData
import tv.caldelio.threeready.api.config.model.module.ModuleType
import tv.caldelio.threeready.api.config.model.module.ModuleVariant
import tv.caldelio.threeready.api.config.model.module.ModuleVariety
import tv.caldelio.threeready.api.generic.IsoLanguage
import tv.caldelio.threeready.api.generic.LocaleUtils
import tv.caldelio.threeready.api.generic.SessionKey
import tv.caldelio.threeready.api.generic.exception.BackendException
import tv.caldelio.threeready.api.generic.helper.DeviceInfoUtils
import tv.caldelio.threeready.api.generic.helper.LogTag
import tv.caldelio.threeready.api.generic.model.DataSource
import tv.caldelio.threeready.api.pvr.PvrProxy
import tv.caldelio.threeready.api.tv.model.TvChannel
import tv.caldelio.threeready.data.aone.account.model.LoginResponse
import tv.caldelio.threeready.data.aone.account.model.SessionTokenResponse
import tv.caldelio.threeready.data.aone.generic.AOneConfig
import tv.caldelio.threeready.data.aone.generic.network.AOneGraphQlClientProvider
import tv.caldelio.threeready.data.aone.generic.network.AOneGraphQlClientWrapper
import tv.caldelio.threeready.data.config.module.model.CcModuleConfig
import tv.caldelio.threeready.data.mqtt.MqttConfig
import tv.caldelio.threeready.data.mqtt.MqttConnector

class AOneAccountProxy(
    private val app: Application
) : BlockingAppComponent {
    /**
     * Both clients are looked up through Components on every access, not cached here.
     */
    private val graphQlClient: AOneGraphQlClientWrapper
        get() = Components.get(AOneGraphQlClientWrapper::class.java)
    private val authApi: SessionApi
        get() = Components.get(AOneGraphQlClientProvider::class.java)
            .graphQlClient

    private val pvrProxy: PvrProxy
        get() = Components.get(
            PvrProxy::class.java
        )

    private val favoriteProxy: FavoriteProxy
        get() = Components.get(FavoriteProxy::class.java)

    /**
     * isSessionValid gates listener-driven refreshes, and isRefreshing marks a refresh in
     * progress. Both start false, so no listener refresh can happen before the first successful
     * performTokenRefresh.
     */
    private val isRefreshing = AtomicBoolean(false)
    private val isSessionValid = AtomicBoolean(false)
    private val tokenListener: AOneGraphQlClientWrapper.GraphQlErrorsListener =
        object : AOneGraphQlClientWrapper.GraphQlErrorsListener {
            // Called by the GraphQL client wrapper on token errors. It returns null when the
            // refresh is skipped, either because the session is not valid or because a refresh is
            // already running. Callers must read null as "no refresh attempted", not as a failure
            // result.
            override fun refreshUserSessionToken(): AuthResult? {
                var authResult: AuthResult? = null

                if (!isSessionValid.get()) {
                    Log.i(TAG, "User session token is not valid at the moment, skip refresh.")
                } else {
                    if (!isRefreshing.compareAndSet(false, true)) {
                        Log.i(TAG, "User session token is refreshing now, skip refresh.")
                    } else {
                        Log.i(TAG, "Refresh user session token requested.")
                        authResult = refreshSessionToken()

                        // Playback is reset only after a successful refresh. Errors and skipped
                        // refreshes leave playback untouched.
                        if (authResult is AuthSuccess) {
                            Components.getOrNull(PlaybackControllerComponent::class.java)?.resetPlayback()
                        }
                    }
                }

                return authResult
            }

            override fun onUserSessionTokenExpired() {
                Log.w(TAG, "User session token expired.")

                // Marking the session invalid first makes later refreshUserSessionToken calls
                // skip, until performTokenRefresh completes again. TOKEN_EXPIRED then reaches
                // subscribers of observeStatus.
                isSessionValid.set(false)
                cancelKeepAlive()

                observeStatus().onNext(SessionState.TOKEN_EXPIRED)
            }
        }

    /**
     * Unlike the clients above, the shared preferences are resolved once, at construction.
     */
    private val sharedPref: ThemePrefs = Components.get(ThemePrefs::class.java)

    private val sessionStateSubject: PublishSubject<SessionState> = PublishSubject.create()

    private val handler: Handler

    init {
        // The device id is stored before anything reads it. The deviceId getter and the
        // Crashlytics call both read it back from SessionKey.
        SessionKey.deviceId.setStringValue(
            app,
            DeviceInfoUtils.getDeviceId(app)
        )
        FirebaseCrashlytics.getInstance()
            .setUserId(SessionKey.deviceId.getStringValue(app, ""))
        // Keep-alive calls are posted to this thread's looper, so their network calls run off the
        // thread that constructed the proxy.
        val t = HandlerThread("AccountProxyNotificationHandlerThread")
        t.start()
        handler = Handler(t.looper)
        // The listener is registered last, after the handler it cancels through exists.
        graphQlClient.setGraphQlErrorsListener(tokenListener)
    }

    @get:Throws(IOException::class)
    private val checkTokenEndpoint: String
        get() = SessionKey.endpointCheckToken.getStringValue(
            app, null
        )
            ?: throw IOException("Check token endpoint is missing.")

    @get:Throws(IOException::class)
    private val cloneTokenEndpoint: String
        get() = SessionKey.endpointCloneToken.getStringValue(
            app,
            null
        )
            ?: throw IOException("Clone token endpoint is missing.")

    @get:Throws(IOException::class)
    private val deviceId: String
        get() = SessionKey.deviceId.getStringValue(app, null)
            ?: throw IOException("Device Id is null.")

    @get:Throws(IOException::class)
    private val deviceLoginEndpoint: String
        get() = SessionKey.endpointLogin.getStringValue(
            app,
            null
        )
            ?: throw IOException("Device login endpoint is missing.")

    @get:Throws(IOException::class)
    private val getTokenEndpoint: String
        get() = SessionKey.endpointGetToken.getStringValue(
            app,
            null
        )
            ?: throw IOException("GetToken endpoint is missing.")

    @get:Throws(IOException::class)
    private val sessionHeartbeatEndpoint: String
        get() = SessionKey.endpointSessionHB.getStringValue(
            app,
            null
        )
            ?: throw IOException("Session heartbeat endpoint is missing.")

    /**
     * Runs on the handler thread. It reschedules itself only when the mutation returns a
     * sessionTimeout. For example, 300 seconds gives a next run in 300000 ms. Without a timeout
     * the heartbeat stops until scheduleKeepAlive is called again.
     */
    private val keepAliveRunnable: Runnable = object : Runnable {
        override fun run() {
            Log.i(TAG, "Execute keep alive session calls.")

            val keepAliveMutation = graphQlClient.executeMutation(KeepSessionAliveMutation())

            // The session heartbeat endpoint is not available for every operator, so any exception is caught
            try {
                authApi.sessionKeepAlive(sessionHeartbeatEndpoint.toHttpUrl()).execute()
            } catch (e: java.lang.Exception) {
                Log.e(TAG, "Got exception on sessionHB request, this endpoint is not for all opCo's: ", e)
            }

            val newInterval =
                keepAliveMutation.data?.keepSessionAlive?.sessionTimeout?.toInt()

            if (newInterval != null) {
                Log.i(TAG, "New keep session delay is $newInterval seconds.")
                scheduleKeepAlive(TimeUnit.SECONDS.toMillis(newInterval.toLong()))
            } else {
                Log.i(TAG, "No new keep session delay received.")
            }
        }
    }

    /**
     * Refresh session token if the session is not in progress to be refreshed
     *
     * @return Result of the refresh.
     */
    @Throws(IOException::class)
    private fun refreshSessionToken(): AuthResult {
        // The flag brackets the whole refresh, including the recursive retry inside
        // performTokenRefresh. refreshUserSessionToken reads it to avoid starting a second
        // refresh.
        isRefreshing.set(true)

        val authResult = try {
            performTokenRefresh()
        } finally {
            isRefreshing.set(false)
        }

        return authResult
    }


    /**
     * Register a periodic session heartbeat to keep the user session active.
     *
     * @param delayMs Delay time in milliseconds.
     */
    private fun scheduleKeepAlive(delayMs: Long) {
        // The same runnable is posted each time. cancelKeepAlive removes every pending post of it,
        // but not a run already executing.
        handler.postDelayed(keepAliveRunnable, delayMs)
    }

    /**
     * Remove the existing session heartbeat from the task list to be executed.
     */
    private fun cancelKeepAlive() {
        handler.removeCallbacks(keepAliveRunnable)
    }

    /**
     * Update the refresh and the session tokens.
     *
     * @param refreshToken The new token to use for refreshing the session.
     * @param userId       The new User Id assigned to this session.
     */
    private fun saveLoginTokens(refreshToken: String?, userId: String?) {
        // Passing null clears the stored value, which the registration paths rely on for the
        // refresh token.
        SessionKey.refreshToken.setStringValue(app, refreshToken)
        SessionKey.userId.setStringValue(app, userId)
    }

    private fun saveSessionToken(sessionToken: String?) {
        SessionKey.sessionToken.setStringValue(app, sessionToken)
    }

    /**
     * Check the given token with the refresh flag set.
     *
     * @param refreshToken The refresh token
     * @return The result of the check.
     * @throws IOException In case of communication error.
     */
    @Throws(IOException::class)
    private fun verifyTokenWithRefresh(refreshToken: String): AuthResult {
        val checkTokenResponse = authApi.checkToken(
            checkTokenEndpoint.toHttpUrl(),
            deviceId,
            refreshToken,
            true
        ).execute().requireBody()

        // A failed check without an error type becomes NON_HANDLED_ERROR.
        return if (checkTokenResponse.isSuccess) {
            AuthSuccess()
        } else {
            val error: AuthError.ErrorType =
                checkTokenResponse.error ?: AuthError.ErrorType.NON_HANDLED_ERROR

            AuthError(error)
        }
    }


    /**
     * Verify if the current access (session) token is valid.
     *
     * @return Result of the check.
     * @throws IOException In case of communication error.
     */
    @Throws(IOException::class)
    private fun verifyToken(refreshToken: String): AuthResult {
        val checkTokenResponse = authApi.checkToken(
            checkTokenEndpoint.toHttpUrl(),
            deviceId,
            refreshToken,
            false
        ).execute().requireBody()

        return if (checkTokenResponse.isSuccess) {
            AuthSuccess()
        } else {
            AuthError(checkTokenResponse.error ?: AuthError.ErrorType.NON_HANDLED_ERROR)
        }
    }

    /**
     * Clone a fresh access token from the backend.
     *
     * @return Result of the refresh.
     * @throws IOException In case of communication error.
     */
    @Throws(IOException::class)
    private fun cloneToken(): Pair<AuthResult, String> {
        val cloneTokenResponse = authApi.cloneToken(
            cloneTokenEndpoint.toHttpUrl(),
            deviceId
        ).execute().requireBody()

        // An error in the response wins over its token. The second element is only meaningful when
        // the first is AuthSuccess.
        return cloneTokenResponse.error?.let {
            Pair(AuthError(it), "")
        } ?: Pair(AuthSuccess(), cloneTokenResponse.token)
    }

    /**
     * Refresh the access (session) token.
     *
     * @return Result of the refresh.
     * @throws IOException In case of communication error.
     */
    @Throws(IOException::class)
    private fun performTokenRefresh(): AuthResult {
        // cancel keep session alive calls
        isSessionValid.set(false)
        cancelKeepAlive()

        // Without a stored refresh token no backend call is made. The registration and
        // foreign-device paths clear this token through saveLoginTokens(null, ...), so a refresh
        // there fails with TOKEN_ERROR until login stores a new one.
        val refreshToken: String = SessionKey.refreshToken.getStringValue(app, null)
            ?: return AuthError(AuthError.ErrorType.TOKEN_ERROR)

        val refreshResult: AuthResult = verifyTokenWithRefresh(refreshToken)
        if (refreshResult is AuthError) {
            return refreshResult
        }

        // Clone, verify, clone again: the second clone is the one given to the GraphQL client. The
        // first cloned token is only used to pass the refresh check.
        val cloneTokenPair = cloneToken()
        if (cloneTokenPair.first is AuthError) {
            return cloneTokenPair.first
        }

        val clonedToken = cloneTokenPair.second

        // check token with the new token
        val checkResult = verifyTokenWithRefresh(clonedToken)
        if (checkResult is AuthError) {
            return checkResult
        }

        val newTokenPair = cloneToken()
        if (newTokenPair.first is AuthError) {
            return newTokenPair.first
        }

        val newToken = newTokenPair.second
        graphQlClient.setUserSessionToken(newToken)
        saveSessionToken(newToken)

        // load user profile
        val brandsResult: AuthResult = loadUserProfile()
        if (brandsResult is AuthError) {
            return brandsResult
        }

        // The session is marked valid and the heartbeat posted with no delay before the final
        // check. The listener still skips refresh requests here because isRefreshing stays true
        // until refreshSessionToken returns.
        isSessionValid.set(true)
        // start keep session alive calls
        scheduleKeepAlive(0L)

        // check refreshed token
        val validationCheckAuthResult = verifyToken(newToken)
        if (validationCheckAuthResult is AuthError) {
            Log.d(TAG, "Check token validity failed, restart refresh token process.")

            // The heartbeat is cancelled before retrying, and the retry sets isSessionValid false
            // again. The retry repeats every step, including both clones and the profile load.
            cancelKeepAlive()

            // retry refresh
            return performTokenRefresh()
        }

        return AuthSuccess()
    }

    /**
     * If MeQuery fails, nothing is written. If the language query fails, the household and profile
     * values from MeQuery are already stored.
     */
    private fun loadUserProfile(): AuthResult {
        var profileLanguage: IsoLanguage? = null

        val meQuery = graphQlClient.executeQuery(MeQuery())
        if (meQuery.isFailure) {
            Log.d(TAG, "Error: " + meQuery.error)
            return meQuery.error.toAccountError()
        }

        //user data
        SessionKey.userName
            .setStringValue(app, meQuery.data?.me?.userName)

        //household data
        val household: MeQuery.Household? = meQuery.data?.me?.household
        if (household != null) {
            SessionKey.communityId.setStringValue(
                app, household.community?.id
            )

            //Set age rating result
            val profile: MeQuery.Item? = household.profiles.items[0]
            if (profile != null) {
                SettingKey.ageRatingId.setStringValue(
                    app, profile.permissions.parentalRating.id
                )
                SettingKey.ageRatingRank.setStringValue(
                    app, profile.permissions.parentalRating.rank.toString()
                )
                // The profile's rating is the lock level: content rated above it asks for the PIN.
                Components.get(ParentalControl::class.java).level =
                    ParentalRating.ContentRating.fromString(profile.permissions.parentalRating.id)
                SessionKey.householdId.setStringValue(app, household.id)
                SessionKey.profileId.setStringValue(app, profile.id)

                //Set audio language
                SettingKey.audioLanguage.setStringValue(
                    app, profile.preferences.firstAudioLanguage
                )
                SettingKey.audioLanguageSecondary.setStringValue(
                    app, profile.preferences.secondAudioLanguage
                )

                //Set subtitle
                SettingKey.subtitlesLanguage.setStringValue(
                    app, profile.preferences.firstSubtitleLanguage
                )
                SettingKey.subtitlesLanguageSecondary.setStringValue(
                    app, profile.preferences.secondSubtitleLanguage
                )

                // set HoH setting
                SettingKey.hardOfHearing.setBooleanValue(
                    app, profile.preferences.hardOfHearing
                )

                // number of channels allowed for confirmed replay
                val maxReplayChannels = household.maxNumberOfConfirmedReplayChannels

                // The replay channel limit is written only when present. Otherwise the previously
                // stored value stays.
                if (maxReplayChannels != null) {
                    val maxReplayChannelsValue = maxReplayChannels.toInt()
                    SettingKey.maxNumberOfConfirmedReplayChannels.setLongValue(
                        app, maxReplayChannelsValue.toLong()
                    )
                }
            }

            // The device is matched by clientGeneratedIdValue against the stored device id, which
            // is the id sent in CreateDeviceInput. With no match, profileLanguage stays null.
            val profileDeviceLanguageValue = household.devices.items
                .filterNotNull()
                .firstOrNull { item -> item.clientGeneratedId == deviceId }
                ?.language?.code

            profileLanguage = IsoLanguage.fromCode(profileDeviceLanguageValue)

        } else {
            Log.w(TAG, "Error during profile ID obtaining from MeQuery result.")
        }

        val languagesQuery = graphQlClient.executeQuery(GetDeviceLanguagesQuery())
        if (languagesQuery.isFailure) {
            Log.d(TAG, "Error: " + languagesQuery.error)
            return languagesQuery.error.toAccountError()
        }

        //languages
        languagesQuery.data?.languages?.items?.let { item ->
            LocaleUtils.setDeviceUiLanguage(
                app,
                item.filterNotNull().map { Pair(IsoLanguage.fromCode(it.code), it.id) },
                profileLanguage
            )
        }

        return AuthSuccess()
    }

    /**
     * Register the current device and login with the provided credentials.
     *
     * @param username Accont username
     * @param password Accont password
     * @return Result of the registration and login.
     */
    @Throws(IOException::class)
    private fun registerDeviceAndLogin(username: String, password: String): AuthResult {
        // Registration order: device-less login, store the user id and clear the refresh token,
        // authenticate GraphQL with the login token, then create the device under the stored
        // device id.
        val loginResponse = devicelessLogin(username, password)

        loginResponse.error?.let {
            return AuthError(it)
        }

        saveLoginTokens(null, loginResponse.userId)
        // Authenticate GraphQlClient with the current session token.
        graphQlClient.setUserSessionToken(loginResponse.token)

        // register device
        val createDeviceInput = CreateDeviceInput(
            clientGeneratedDeviceId = deviceId,
            deviceType = DeviceType.SMART_TV_ANDROID_TV,
            name = "SMART_TV_ANDROID_TV"
        )

        val createResponse = graphQlClient.executeMutation(CreateDeviceMutation(createDeviceInput))
        val creationSuccess = createResponse.data?.createDevice?.success ?: false

        // A missing success value counts as failure, even when the response itself did not fail.
        if (createResponse.isFailure || !creationSuccess) {
            return createResponse.error.toAccountError()
        }

        // log out, once device is created - regular login flow will be executed this time
        graphQlClient.executeMutation(LogoutMutation())

        return login(username, password)
    }


    /**
     * Device (household) level login.
     *
     * @param username Accont username
     * @param password Accont password
     * @return The login response, it may contain the user and/or session token.
     * @throws IOException In case of communication error.
     */
    @Throws(IOException::class)
    private fun deviceLogin(username: String, password: String): LoginResponse {
        // Device login sends the stored device id and forces removal of an existing session.
        // Device-less login sends an empty device id and does not force removal.
        return authApi.login(
            deviceLoginEndpoint.toHttpUrl(),
            deviceId,
            username,
            password,
            requestToken = true,
            refreshToken = true
        ).execute().requireBody()
    }

    /**
     * User (device-less) level login with credentials.
     *
     * @param username Accont username
     * @param password Accont password
     * @return The login response, it may contain the user and/or session token.
     * @throws IOException In case of communication error.
     */
    @Throws(IOException::class)
    private fun devicelessLogin(username: String, password: String): LoginResponse {
        return authApi.login(
            deviceLoginEndpoint.toHttpUrl(),
            "",
            username,
            password,
            requestToken = true,
            refreshToken = false
        ).execute().requireBody()
    }

    /**
     * User (device-less) level login with a token.
     *
     * @return token login response
     * @throws IOException In case of communication error.
     */
    @Throws(IOException::class)
    private fun getSessionToken(): SessionTokenResponse {
        return authApi.getSessionToken(
            getTokenEndpoint.toHttpUrl(),
            deviceId
        ).execute().requireBody()
    }

    /**
     * Set the preferred audio languages of the current profile.
     *
     * @param language1 the preferred audio language
     * @param language2 the secondary audio language, used when there is no audio in the preferred language
     * @return true if the change succeeded, false otherwise.
     */
    override fun setAudioLanguages(language1: IsoLanguage?, language2: IsoLanguage?): Boolean {
        // Profile preferences take ISO 639-2 codes, while channel preferences take ISO 639-1
        // codes. The profile id is null if no profile was loaded.
        val input = ChangeProfilePreferencesInput(
            profileId = SessionKey.profileId.getStringValue(app, null).orEmpty(),
            firstAudioLanguage = Optional.presentIfNotNull(language1?.iso639dash2code),
            secondAudioLanguage = Optional.presentIfNotNull(language2?.iso639dash2code)
        )

        val response = graphQlClient.executeMutation(ChangeProfilePreferencesMutation(input))

        if (response.isFailure) {
            Log.w(
                TAG,
                "changeSubtitleLanguage error, code[" + response.error.errorCode + "], message[" + response.error.errorMessage + "]"
            )
            return false
        }

        // reload the profile settings
        loadUserProfile()
        return true
    }

    /** Set the audio and subtitle languages of a channel.
     *
     * @param channelId the string id of the channel which should have the changed
     * language settings
     * @param iso2Lang1 the preferred audio language of the channel
     * @param iso2Lang2 the preferred subtitle language of the channel
     * @return true if the backend reports the requested languages for the channel, false otherwise.
     */
    override fun setChannelLanguages(
        channelId: String,
        iso2Lang1: IsoLanguage?,
        iso2Lang2: IsoLanguage?
    ): Boolean {
        val response1 = graphQlClient.executeMutation(
            ChangeChannelPreferencesMutation(
                ChangeChannelPreferencesInput(
                    audioLanguage = Optional.presentIfNotNull(iso2Lang1?.iso639dash1code),
                    channelId = channelId,
                    subtitleLanguage = Optional.presentIfNotNull(iso2Lang2?.iso639dash1code)
                )
            )
        )

        if (response1.isFailure) {
            Log.w(
                TAG,
                "changeChannelPreferences error, code[" + response1.error.errorCode + "], message[" + response1.error.errorMessage + "]"
            )
            return false
        }

        val channelPerson =
            response1.data?.changeChannelPreferences?.channel?.personalInfo

        // verify that the change went through
        return IsoLanguage.fromCode(channelPerson?.audioLanguage) == (iso2Lang1 ?: IsoLanguage.UNDETERMINED) && (
                IsoLanguage.fromCode(channelPerson?.subtitleLanguage) == (iso2Lang2
                    ?: IsoLanguage.UNDETERMINED))
    }

    /**
     * Set the preferred subtitle languages of the current profile.
     *
     * @param preferredSubtitleLanguage the preferred subtitle language
     * @param secondarySubtitleLanguage the secondary subtitle language, used when there is no
     * subtitle in the preferred language
     * @return true if the change succeeded, false otherwise.
     */
    override fun setSubtitleLanguages(
        preferredSubtitleLanguage: IsoLanguage?,
        secondarySubtitleLanguage: IsoLanguage?
    ): Boolean {
        val input = ChangeProfilePreferencesInput(
            firstSubtitleLanguage = Optional.presentIfNotNull(preferredSubtitleLanguage?.iso639dash2code),
            secondSubtitleLanguage = Optional.presentIfNotNull(secondarySubtitleLanguage?.iso639dash2code),
            profileId = SessionKey.profileId.getStringValue(app, null).orEmpty()
        )
        val response = graphQlClient.executeMutation(ChangeProfilePreferencesMutation(input))

        if (response.isFailure) {
            Log.w(
                TAG,
                "changeAudioLanguage error, code[" + response.error.errorCode + "], message[" + response.error.errorMessage + "]"
            )
            return false
        }

        loadUserProfile()
        return true
    }

    /**
     * Check the given pin against the pin of the current profile.
     *
     * @return true if the pin is valid, false otherwise.
     */
    override fun checkPinCode(pin: String): Boolean {
        // Any request failure counts as an invalid pin.
        val response = graphQlClient.executeQuery(
            CheckPincodeQuery(
                profileId = SessionKey.profileId.getStringValue(app, null),
                pincode = pin
            )
        )

        if (response.isFailure) {
            Log.w(
                TAG,
                "checkPinCode error, code[" + response.error.errorCode + "], message[" + response.error.errorMessage + "]"
            )
            return false
        }

        val isValidPin = response.data?.checkPincode ?: false

        return isValidPin
    }

    override fun observeStatus(): PublishSubject<SessionState> {
        return sessionStateSubject
    }

    override fun setViewControlList(selectedChannels: List<TvChannel>): Boolean {
        // set view control list
        val viewControlList = selectedChannels
            .filter { it.id != null }
            .map { HouseholdConfirmedReplayPermission(it.id!!, it.isSubscribed()) }

        val viewControlInput = SetHouseholdConfirmedReplayPermissionsInput(viewControlList)

        val viewConResponse =
            graphQlClient.executeMutation(SetViewControlMutation(viewControlInput))

        if (viewConResponse.isFailure) {
            Log.w(
                TAG,
                "changeChannelPreferences error, code[" + viewConResponse.error.errorCode + "], message[" + viewConResponse.error.errorMessage + "]"
            )

            return false
        }

        return true
    }

    /**
     * Get Available Communities.
     *
     * @return Result
     */
    override fun getAvailableCommunities(): List<Community> {
        // An empty list means either a failed request or no communities. Null items are skipped.
        val res = graphQlClient.executeQuery(GetAvailableCommunitiesQuery())
        val result: MutableList<Community> = ArrayList()

        if (res.isFailure) {
            Log.w(
                TAG,
                "getAvailableCommunities error, code[" + res.error.errorCode + "], message[" + res.error.errorMessage + "]"
            )

            return result
        }

        val items = res.data?.availableCommunities?.items

        if (items != null) {
            for (item in items) {
                item?.let { result.add(it.toCommunity()) }
            }
        }

        return result
    }

    override fun changePrivacyAgreement(): Boolean {
        val response = graphQlClient.executeMutation(
            ChangeProfilePreferencesMutation(
                ChangeProfilePreferencesInput(
                    profileId = SessionKey.profileId.getStringValue(app, null).orEmpty(),
                    trackViewingBehaviour = Optional.presentIfNotNull(
                        SettingKey.privacyPolicyDataUsage.getBooleanValue(app, false)
                    )
                )
            )
        )

        if (response.isFailure) {
            Log.w(
                TAG,
                "change Privacy agreement error, code[" + response.error.errorCode + "], message[" + response.error.errorMessage + "]"
            )
            return false
        }

        return true
    }

    /**
     * Refresh the user session.
     *
     * @return The result of the refresh.
     * @throws IOException In case of communication error.
     */
    @Throws(IOException::class)
    override fun refreshSession(): AuthResult {
        return refreshSessionToken()
    }


    /**
     * Try to login with the given username and password.
     * In case of success the login data will be stored and if device registration is needed that will be done.
     * In case of error the error message will be returned.
     *
     * @param username Accont username
     * @param password Accont password
     * @return Get login result.
     */
    @Throws(IOException::class)
    override fun login(username: String, password: String): AuthResult {
        // There are three outcomes here. DEVICE_WAS_NOT_FOUND registers the device.
        // NOT_SAME_HOUSEHOLD removes the foreign device and then registers. Success stores the
        // tokens and refreshes the session. Any other error is returned as is.
        val loginResponse = deviceLogin(username, password)

        val onDifferentCommunity = loginResponse.error == AuthError.ErrorType.NOT_SAME_HOUSEHOLD

        if (loginResponse.error == AuthError.ErrorType.DEVICE_WAS_NOT_FOUND) {
            // Device was not found, execute login again to register the current device and
            // login with the registered device.
            return registerDeviceAndLogin(username, password)
        } else {
            if (loginResponse.error != null && !onDifferentCommunity) {
                // Report error from the login response.
                return AuthError(loginResponse.error)
            }

            // delete foreign device
            if (onDifferentCommunity) {
                // on different community
                val loginResponse = devicelessLogin(username, password)
                loginResponse.error?.let {
                    return AuthError(it)
                }

                saveLoginTokens(null, loginResponse.userId)
                graphQlClient.setUserSessionToken(loginResponse.token)

                val response =
                    graphQlClient.executeMutation(
                        DeleteForeignDeviceMutation(
                            DeleteForeignDeviceInput(
                                deviceId
                            )
                        )
                    )

                // Failed to trigger foreign device deletion.
                if (response.isFailure) {
                    return response.error.toAccountError()
                }

                // This blocks until the backend reports DELETED or NOT_ALLOWED, or until a status
                // request fails.
                val result = pollForeignDeviceDeletionStatus()

                // Error trying to get the session status.
                if (result.first !is AuthSuccess) {
                    return result.first
                }

                // If foreign device deletion is allowed then register and login with the device.
                if (result.second) {
                    return registerDeviceAndLogin(username, password)
                }

                // Foreign device deletion is not allowed, return wrong credentials.
                return AuthError(AuthError.ErrorType.TOKEN_ERROR)
            } else {
                // The session token is fetched and MQTT started only when a session is already
                // valid. This happens before the new login tokens are saved, so it uses the
                // existing session.
                if (isSessionValid.get()) {
                    val token = getSessionToken().token
                    saveSessionToken(token)
                    startMqttConnection(
                        app,
                        token
                    )
                }

                // Login with the response token
                saveLoginTokens(
                    loginResponse.token,
                    loginResponse.userId
                )
            }

            // Refresh the session with the new tokens
            return refreshSession()

        }
    }

    override fun deleteDevice(deviceId: String): Boolean {
        val response = graphQlClient.executeMutation(
            DeleteDeviceMutation(
                DeleteDeviceInput(
                    id = deviceId
                )
            )
        )

        if (response.isFailure) {
            Log.w(
                TAG,
                "delete device error, code[" + response.error.errorCode + "], message[" + response.error.errorMessage + "]"
            )
            return false
        } else {
            // verify that the deleted device is no longer in the returned list
            val response1 = response.data?.deleteDevice?.household?.devices
                ?.items?.none { it?.id == deviceId }

            if (response1 == false) {
                Log.w(TAG, "Device couldn't be removed")
                return false
            }
        }

        return true
    }

    override fun setDeviceColorTheme(newDeviceColorTheme: String) {
        // This only changes local preferences; no backend call is made.
        sharedPref.selectedTheme = newDeviceColorTheme
    }


    /**
     * Clear local and server side session data.
     */
    @Throws(IOException::class)
    override fun logout() {
        // cancel keep session alive calls
        isSessionValid.set(false)
        cancelKeepAlive()

        graphQlClient.executeMutation(LogoutMutation())

        val response = authApi.logout(logoutEndpoint.toHttpUrl()).execute()

        // The second logout runs only if the first succeeded and the stored refresh token still
        // passes the refresh check.
        if (response.isSuccessful) {
            val refreshToken: String? =
                SessionKey.refreshToken.getStringValue(app, null)

            if (refreshToken != null) {
                // refresh token is valid
                if (authApi.checkToken(
                        checkTokenEndpoint.toHttpUrl(), deviceId, refreshToken, true
                    ).execute().isSuccessful
                ) {
                    authApi.logout(logoutEndpoint.toHttpUrl()).execute()
                }
            }
        }

        // Clear the user session token
        graphQlClient.clearUserSessionToken()

        SessionKey.userId.setStringValue(app, null)
        SessionKey.userName.setStringValue(app, null)

        //Clear household settings
        SessionKey.profileId.setStringValue(app, null)
        SessionKey.userChannelListId.setStringValue(app, null)


        //Clear audio language
        SettingKey.audioLanguage.setStringValue(app, null)
        SettingKey.audioLanguageSecondary.setStringValue(app, null)


        //Clear subtitle
        SettingKey.subtitlesLanguage.setStringValue(app, null)
        SettingKey.subtitlesLanguageSecondary.setStringValue(app, null)

        // clear HoH setting
        SettingKey.hardOfHearing.setStringValue(app, null)

        // reset broadcast sync time
        SettingKey.lastBroadcastSyncTime.setLongValue(
            app, 0L
        )

        SessionKey.refreshToken.setStringValue(app, null)
        SessionKey.sessionToken.setStringValue(app, null)

        favoriteProxy.clearFavoriteSubjects()

        pvrProxy.reset()

    }


    /**
     * Change the community of the household.
     *
     * @param selectedItem The new selected community
     * @return true if the household community was changed, false otherwise.
     */
    override fun updateHouseholdCommunity(selectedItem: Community): Boolean {
        // A community without an id is rejected before any request.
        if (selectedItem.idText == null) {
            return false
        }

        val response = graphQlClient
            .executeMutation(ChangeHouseholdCommunityMutation(selectedItem.idText!!))

        if (response.isFailure) {
            Log.w(
                TAG,
                "updateHouseholdCommunity error, code[" + response.error.errorCode + "], message[" + response.error.errorMessage + "]"
            )
            return false
        }

        val communityId = response.data?.changeHouseholdCommunity?.household?.community?.id
        // The stored community id changes only when the response carries one.
        communityId?.let { SessionKey.communityId.setStringValue(app, it) }

        return true
    }

    /**
     * Stop the current user session and its keep alive calls.
     */
    override fun stopUserSession() {
        // cancel keep session alive calls
        Log.d(TAG, "Stop user session called.")
        // Tokens are kept, but listener refreshes are skipped until a refresh completes again.
        isSessionValid.set(false)
        cancelKeepAlive()
    }

    /**
     * Set the language of the current device.
     *
     * @param newDeviceLanguage the language which should be set by user
     */
    override fun setLanguage(newDeviceLanguage: IsoLanguage) {
        // The local language is applied first. The backend is updated only when a backend code is
        // known for it, and the mutation result is ignored.
        LocaleUtils.setDeviceLanguage(app, newDeviceLanguage)

        //determine backend language code
        val languageBackendCode = LocaleUtils.getLanguagePairs()?.firstOrNull {
            it.first == newDeviceLanguage
        }?.second ?: return

        //send new language code to backend
        val input = ChangeLanguageInput(
            id = languageBackendCode
        )

        graphQlClient.executeMutation(ChangeDeviceLanguageMutation(input = input))
    }

    override fun getDevices(): Pair<List<DeviceProfile>, Int> {
        val deviceList: MutableList<DeviceProfile> = ArrayList()

        val profileResult = graphQlClient.executeQuery(LimitedSetupQuery())

        if (profileResult.isFailure) {
            Log.w(
                TAG,
                "getDevices error, code[" + profileResult.error.errorCode + "], message[" + profileResult.error.errorMessage + "]"
            )

            return Pair(deviceList, 0)
        }

        profileResult.data?.me?.household?.devices?.items?.forEach {
            it?.let {
                deviceList.add(it.toDevice())
            }
        }

        // On failure, or when the backend sends none, the limit is 0.
        val limit =
            profileResult.data?.me?.household?.maxNumberOfUnmanagedDevices ?: 0
        return Pair(deviceList, limit)
    }

    override fun getViewControlList(): List<ModuleState> {
        val result: MutableList<ModuleState> = mutableListOf()

        val pagination = Optional.presentIfNotNull(null)

        val response = graphQlClient.executeQuery(
            GetViewControlListQuery(
                afterCursor = pagination,
                firstChannels = PAGE_SIZE,
                channelLogoWidth = LogoSize.WIDTH,
                channelLogoHeight = LogoSize.HEIGHT,
                channelLogoFlavour = Optional.present(if (sharedPref.isLightTheme) ImageFlavour.NORMAL else ImageFlavour.INVERTED),
                replayEnabled = true
            )
        )

        // Unlike the other queries here, a failure throws BackendException instead of returning a
        // default.
        if (response.isFailure) {
            Log.d(TAG, "Error: " + response.error)
            throw BackendException(
                response.error.errorCode,
                response.error.errorMessage
            )
        }

        val convertedList = response.data?.channels?.edges
            ?.mapIndexedNotNull { idx, edge -> edge?.node?.toTvChannel(idx) }
            .orEmpty()

        val source = DataSource(convertedList.sortedWith(compareBy { it.sortOrder }))

        val config = CcModuleConfig(
            title = "",
            variety = ModuleVariety.COLLECTION,
            type = ModuleType.VIEW_CONTROL,
            variant = ModuleVariant.A1
        )

        result += ModuleState(
            ModuleData(
                moduleConfig = config,
                dataSource = source
            )
        )

        return result
    }

    override fun getOnboardingInfo(): OnboardingInfo {
        val response = graphQlClient.executeQuery(GetSetupStepsForOnboardingQuery())
        if (response.isFailure) {
            Log.w(
                TAG,
                "getSetupStepsForOnboarding error, code[" + response.error.errorCode + "], message[" + response.error.errorMessage + "]"
            )
            return OnboardingInfo()
        }

        // A step counts as completed whenever the backend returns any value for it. This reads
        // presence, not the value. On failure all defaults are returned.
        return OnboardingInfo(
            privacyStepCompleted = response.data?.me?.device?.activeProfile?.onboardingInfo?.privacyStepCompleted != null,
            ageRatingStepCompleted = response.data?.me?.device?.activeProfile?.onboardingInfo?.ageRatingStepCompleted != null,
            masterPincodeStepCompleted = response.data?.me?.household?.onboardingInfo?.masterPincodeStepCompleted != null,
            communityStepCompleted = response.data?.me?.household?.onboardingInfo?.communityStepCompleted != null,
            replayStepCompleted = response.data?.me?.household?.onboardingInfo?.replayStepCompleted != null,

            )
    }

    override fun updateHouseholdOnboarding(onboardingInfo: OnboardingInfo): Boolean {
        // set ChangeHouseholdOnboardingInfoInput
        val input = ChangeHouseholdOnboardingInfoInput(
            masterPincodeStepCompleted = if (onboardingInfo.masterPincodeStepCompleted == true) Optional.presentIfNotNull(
                onboardingInfo.masterPincodeStepCompleted
            ) else Optional.Absent,
            replayStepCompleted = if (onboardingInfo.replayStepCompleted == true) Optional.presentIfNotNull(
                onboardingInfo.replayStepCompleted
            ) else Optional.Absent,
            communityStepCompleted = if (onboardingInfo.communityStepCompleted == true) Optional.presentIfNotNull(
                onboardingInfo.communityStepCompleted
            ) else Optional.Absent
        )

        val response = graphQlClient.executeMutation(ChangeHouseholdOnboardingInfoMutation(input))

        if (response.isFailure) {
            Log.w(
                TAG,
                "changeHouseholdOnboardingInfo error, code[" + response.error.errorCode + "], message[" + response.error.errorMessage + "]"
            )
            return false
        }

        return true
    }


    override fun updateProfileOnboarding(onboardingInfo: OnboardingInfo): Boolean {
        // Same rule as updateHouseholdOnboarding, for the profile-level steps.
        val input = ChangeProfileOnboardingInfoInput(
            ageRatingStepCompleted = if (onboardingInfo.ageRatingStepCompleted == true) Optional.presentIfNotNull(
                onboardingInfo.ageRatingStepCompleted
            ) else Optional.Absent,
            privacyStepCompleted = if (onboardingInfo.privacyStepCompleted == true) Optional.presentIfNotNull(
                onboardingInfo.privacyStepCompleted
            ) else Optional.Absent
        )

        val response = graphQlClient.executeMutation(ChangeProfileOnboardingInfoMutation(input))

        if (response.isFailure) {
            Log.w(
                TAG,
                "changeHouseholdOnboardingInfo error, code[" + response.error.errorCode + "], message[" + response.error.errorMessage + "]"
            )
            return false
        }

        return true
    }

    /**
     * Change the current master pincode.
     *
     * @param newPin The new pin code.
     * @return true if the pin was changed, false otherwise.
     */
    override fun changePinCode(newPin: String): Boolean {
        val response =
            graphQlClient.executeMutation(ChangeMasterPincodeMutation(ChangeMasterPincodeInput(newPin)))
        if (response.isFailure) {
            Log.w(
                TAG,
                "changePinCode error, code[" + response.error.errorCode + "], message[" + response.error.errorMessage + "]"
            )
            return false
        }

        return true
    }

    override fun changeAgeRating(newAgeRating: String): Boolean {
        // The locally stored age rating is not updated here; it changes on the next
        // loadUserProfile.
        val result =
            graphQlClient.executeMutation(
                ChangeProfilePermissionsMutation(
                    ChangeProfilePermissionsInput(
                        parentalRatingId = Optional.presentIfNotNull(newAgeRating),
                        profileId = SessionKey.profileId.getStringValue(app, null).orEmpty()
                    )
                )
            )

        if (result.isFailure) {
            Log.w(
                TAG,
                "changeAgeRating error, code[" + result.error.errorCode + "], message[" + result.error.errorMessage + "]"
            )
            return false
        }

        return true
    }

    /**
     * Poll the foreign device deletion status until the device is deleted or the deletion is not allowed.
     *
     * @return The result of the status request and whether the foreign device was deleted.
     */
    @WorkerThread
    @Throws(IOException::class)
    private fun pollForeignDeviceDeletionStatus(): Pair<AuthResult, Boolean> {
        // Each unresolved status, including a missing one, sleeps one second on the calling thread
        // and asks again. Because of the sleep this must not run on the main thread.
        val resultQuery = graphQlClient.executeQuery(CheckForeignDeviceDeletionStatusQuery(deviceId))

        if (resultQuery.isFailure) {
            return Pair(resultQuery.error.toAccountError(), false)
        } else {
            when (resultQuery.data?.checkForeignDeviceDeletionStatus?.status) {
                ForeignDeviceDeletionStatus.DELETED -> return Pair(AuthSuccess(), true)
                ForeignDeviceDeletionStatus.NOT_ALLOWED -> return Pair(AuthSuccess(), false)
                else -> Thread.sleep(1_000)
            }
        }

        return pollForeignDeviceDeletionStatus()
    }

    @get:Throws(IOException::class)
    private val logoutEndpoint: String
        get() = SessionKey.endpointLogout.getStringValue(app, null)
            ?: throw IOException("Logout endpoint is missing.")

    companion object {
        private val TAG = LogTag.tagFor(AOneAccountProxy::class.java)

        // Page size used by the view control channel query.
        const val PAGE_SIZE = 1000

        /**
         * Open the MQTT connection for the current device.
         *
         * @param context The application context.
         * @param token   The session token from the backend.
         */
        @JvmStatic
        private fun startMqttConnection(context: Context, token: String?) {
            // Throws IllegalArgumentException when no device UUID is available. The UUID serves as
            // both client id and profile id, and a new connector is created on every call.
            val serialNumber = requireNotNull(DeviceInfoUtils.getDeviceId(context))
            val config = MqttConfig(
                clientId = serialNumber,
                server = AOneConfig.get(context).mqttServer,
                token = "",
                profileId = serialNumber,
                authTokenResp = token
            )
            val mqttConnector = MqttConnector(config, context)
            mqttConnector.connect()
        }
    }

}
