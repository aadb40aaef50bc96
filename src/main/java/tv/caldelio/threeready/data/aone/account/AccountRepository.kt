/*
 * Exposes account, device and session operations as RxJava types by wrapping blocking calls on the
 * AccountProxy component, which Components.get resolves. Each public method builds a Completable,
 * Single or Observable whose create block calls a private helper. That helper calls the proxy once
 * and turns its result into an emitter signal, and a Boolean false becomes onError with a fixed
 * message. Login and session refresh also notify SessionManager of a success before emitting it.
 * Nothing runs until subscription, and threading varies by method: some subscribe on
 * Schedulers.io(), while the rest run on the subscribing thread.
 */
package tv.caldelio.threeready.data.aone.account

import android.app.Application
import app.di.component.AppComponent as AccountApi
import app.di.component.BlockingAppComponent as AccountProxy
import config.ModuleState
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableEmitter
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.schedulers.Schedulers
import app.devices.AuthResult
import app.devices.AuthSuccess
import app.devices.Community
import app.devices.DeviceProfile
import app.devices.OnboardingInfo
import app.devices.SessionState
import session.SessionManager
import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.api.generic.IsoLanguage
import tv.caldelio.threeready.api.generic.helper.LogTag
import tv.caldelio.threeready.api.tv.model.TvChannel

/**
 * Holds only the Application given at construction. Every other dependency is looked up through
 * Components, so no proxy reference is kept in a field.
 */
class AccountRepository(private val app: Application): AccountApi {

    /**
     * Emits whatever login returns, success or not. A rejected login reaches the subscriber as a
     * non-AuthSuccess value rather than as onError, and only an exception thrown by the proxy
     * becomes onError through create.
     */
    private fun doLogin(
        accountProxy: AccountProxy,
        userName: String,
        password: String,
        emitter: SingleEmitter<AuthResult>,
    ) {
        val result = accountProxy.login(userName, password)

        if (result is AuthSuccess) {
            // SessionManager is notified before onSuccess, so its onAuthSuccess has already run by
            // the time any subscriber sees the result.
            Components.get(SessionManager::class.java).onAuthSuccess()
        }

        emitter.onSuccess(result)
    }

    /**
     * Mirrors doLogin for a session refresh. The AuthResult is emitted whatever its kind, and
     * SessionManager hears of it first only when it is an AuthSuccess.
     */
    private fun refreshSession(
        accountProxy: AccountProxy,
        emitter: SingleEmitter<AuthResult>,
    ) {
        val account = accountProxy.refreshSession()

        if (account is AuthSuccess) {
            Components.get(SessionManager::class.java).onAuthSuccess()
        }

        emitter.onSuccess(account)
    }

    /**
     * Fire-and-forget helpers like this one ignore anything the proxy returns and complete as soon
     * as the call comes back. The Completable fails only if the proxy throws, which create routes
     * to onError.
     */
    private fun setAgeRating(
        accountProxy: AccountProxy,
        newAgeRating: String,
        emitter: CompletableEmitter,
    ) {
        accountProxy.changeAgeRating(newAgeRating)
        emitter.onComplete()
    }

    /**
     * The second argument arrives from setSubtitleLanguages as its subtitleLanguage parameter and
     * is handed on as the secondary subtitle language. Either value may be null.
     */
    private fun setLanguages(
        accountProxy: AccountProxy,
        language: IsoLanguage?,
        secondarySubtitleLanguage: IsoLanguage?,
        emitter: CompletableEmitter,
    ) {
        accountProxy.setSubtitleLanguages(language,secondarySubtitleLanguage)
        emitter.onComplete()
    }

    /**
     * Unlike the fire-and-forget helpers, this one looks the proxy up itself at subscription time
     * and treats a false result as failure. For example, a false for a given channelId yields
     * onError with a plain Exception, so the subscriber can't tell which language was rejected.
     */
    private fun changeChannelLanguages(
        channelId: String,
        audioLanguage: IsoLanguage?,
        subtitleLanguage: IsoLanguage?,
        emitter: CompletableEmitter,
    ) {
        val result = Components.get(AccountProxy::class.java).setChannelLanguages(channelId, audioLanguage, subtitleLanguage)
        if( result ) {
            emitter.onComplete()
        } else {
            emitter.onError(Exception("Error when changing channel settings"))
        }
    }

    /**
     * A false from the proxy becomes onError. The same Boolean-to-signal pattern is used for the
     * profile onboarding, PIN, privacy, device, view control list and community helpers below.
     */
    private fun updateHouseholdOnboarding(onboardingInfo: OnboardingInfo, emitter: CompletableEmitter) {
        val result = Components.get(AccountProxy::class.java).updateHouseholdOnboarding(onboardingInfo)
        if( result ) {
            emitter.onComplete()
        } else {
            emitter.onError(Exception("Household onboarding info couldn't be updated"))
        }
    }

    /**
     * The new PIN is forwarded exactly as given, and any format rule is left to the proxy. Apart
     * from a thrown exception, a false result is the only failure signal.
     */
    private fun changePinCode(
        newPin: String,
        emitter: CompletableEmitter,
    ) {
        val result = Components.get(AccountProxy::class.java).changePinCode(newPin)
        if( result ) {
            emitter.onComplete()
        } else {
            emitter.onError(Exception("Error when changing pin code settings"))
        }
    }

    private fun changePrivacyAgreement(emitter: CompletableEmitter) {
        val result = Components.get(AccountProxy::class.java).changePrivacyAgreement()
        if (result) {
            emitter.onComplete()
        } else {
            emitter.onError(Exception("Error when changing privacy agreement settings"))
        }
    }

    private fun updateProfileOnboarding(onboardingInfo: OnboardingInfo, emitter: CompletableEmitter) {
        val result = Components.get(AccountProxy::class.java).updateProfileOnboarding(onboardingInfo)
        if( result ) {
            emitter.onComplete()
        } else {
            emitter.onError(Exception("Profile onboarding info couldn't be updated"))
        }
    }

    private fun setLanguageSettings(
        accountProxy: AccountProxy,
        language: IsoLanguage?,
        secondaryAudioLanguage: IsoLanguage?,
        emitter: CompletableEmitter,
    ) {
        // The secondary audio language is passed straight through in second position; only a thrown
        // exception fails this Completable.
        accountProxy.setAudioLanguages(language,secondaryAudioLanguage)
        emitter.onComplete()
    }

    /**
     * The theme is a String forwarded unchanged, and completion means only that the proxy call
     * returned.
     */
    private fun setDeviceColorTheme(
        accountProxy: AccountProxy,
        newDeviceColorTheme: String,
        emitter: CompletableEmitter,
    ) {
        accountProxy.setDeviceColorTheme(newDeviceColorTheme)
        emitter.onComplete()
    }

    /**
     * Takes a non-null IsoLanguage, unlike the audio and subtitle setters, which accept null.
     */
    private fun setDeviceLanguage(
        accountProxy: AccountProxy,
        newDeviceLanguage: IsoLanguage,
        emitter: CompletableEmitter,
    ) {
        accountProxy.setLanguage(newDeviceLanguage)
        emitter.onComplete()
    }

    /**
     * A wrong PIN and a failed check look the same to the subscriber. Both arrive as onError with
     * the same message, because the proxy reports only true or false.
     */
    private fun checkPinCode(
        pin: String,
        emitter: CompletableEmitter,
    ) {
        val result = Components.get(AccountProxy::class.java).checkPinCode(pin)
        if( result ) {
            emitter.onComplete()
        } else {
            emitter.onError(Exception("Error when checking pin code settings"))
        }
    }

    /**
     * The device id is included in the error message so that a failed delete can be traced to its
     * device.
     */
    private fun deleteDevice(deviceId: String, emitter: CompletableEmitter) {
        val result = Components.get(AccountProxy::class.java).deleteDevice(deviceId)
        if( result ){
            emitter.onComplete()
        }
        else {
            emitter.onError(Exception("Device with id = $deviceId couldn't be deleted"))
        }
    }

    /**
     * The proxy's list is emitted as is, so an empty list counts as a success rather than an
     * error.
     */
    private fun getCommunities(emitter: SingleEmitter<List<Community>>) {
        emitter.onSuccess(Components.get(AccountProxy::class.java).getAvailableCommunities())
    }

    /**
     * The Int half of the pair comes straight from the proxy alongside the device list, and this
     * class neither derives nor checks it.
     */
    private fun getDevices(emitter: SingleEmitter<Pair<List<DeviceProfile>, Int>>) {
        val result: Pair<List<DeviceProfile>, Int> =
            Components.get(AccountProxy::class.java).getDevices()
        emitter.onSuccess(result)
    }

    /**
     * The OnboardingInfo is emitted unchanged. It is the same type that updateHouseholdOnboarding
     * and updateProfileOnboarding send back.
     */
    private fun getOnboardingInfo(emitter: SingleEmitter<OnboardingInfo>) {
        emitter.onSuccess(Components.get(AccountProxy::class.java).getOnboardingInfo())
    }

    /**
     * Produces a single snapshot: one onNext with the proxy's current list, then onComplete.
     * observeViewControlList therefore pushes no later changes.
     */
    private fun emitItems(emitter: io.reactivex.rxjava3.core.ObservableEmitter<List<ModuleState>>) {
        val result = Components.get(AccountProxy::class.java).getViewControlList()
        emitter.onNext(result)
        emitter.onComplete()
    }

    private fun logout(accountProxy: AccountProxy, emitter: CompletableEmitter) {
        // Completes once logout returns, whatever the outcome on the proxy side.
        accountProxy.logout()
        emitter.onComplete()
    }

    /**
     * Sends the whole selected channel list in one call, and a false result fails the Completable.
     */
    private fun setViewControlList(selectedChannels: List<TvChannel>, emitter: CompletableEmitter) {
        val result = Components.get(AccountProxy::class.java).setViewControlList(selectedChannels)
        if( result ) {
            emitter.onComplete()
        } else {
            emitter.onError(Exception("View control list couldn't be updated"))
        }
    }

    private fun stopUserSession(accountProxy: AccountProxy, emitter: CompletableEmitter) {
        // Completes once stopUserSession returns; nothing from the call is checked.
        accountProxy.stopUserSession()
        emitter.onComplete()
    }

    private fun setCommunity(community: Community, emitter: CompletableEmitter) {
        val result = Components.get(AccountProxy::class.java).updateHouseholdCommunity(community)
        if( result ) {
            emitter.onComplete();
        } else {
            emitter.onError(Exception("Household community couldn't be updated"))
        }
    }

    /**
     * The proxy is resolved now, when the Completable is built, but the call itself waits for
     * subscription and runs on an io thread. A later re-subscription reuses this same proxy
     * instance.
     */
    override fun setAudioLanguages(language: IsoLanguage?, audioLanguage: IsoLanguage?): Completable {
        val accountProxy = Components.get(AccountProxy::class.java)

        return Completable.create { emitter ->
            setLanguageSettings(accountProxy, language, audioLanguage, emitter)
        }.subscribeOn(Schedulers.io())
    }

    /**
     * Here the proxy lookup happens inside the helper, so each subscription resolves it again on
     * the io thread.
     */
    override fun setChannelLanguages(channelId: String, audioLanguage: IsoLanguage?, subtitleLanguage: IsoLanguage?): Completable {
        return Completable.create { emitter ->
            changeChannelLanguages(channelId, audioLanguage, subtitleLanguage, emitter)
        }.subscribeOn(Schedulers.io())
    }

    override fun setSubtitleLanguages(language: IsoLanguage?, subtitleLanguage: IsoLanguage?): Completable {
        val accountProxy = Components.get(AccountProxy::class.java)

        return Completable.create { emitter ->
            setLanguages(accountProxy, language, subtitleLanguage, emitter)
        }.subscribeOn(Schedulers.io())
    }

    override fun changeAgeRating(newAgeRating: String): Completable {
        val accountProxy = Components.get(AccountProxy::class.java)

        return Completable.create { emitter ->
            setAgeRating(accountProxy, newAgeRating, emitter)
        }.subscribeOn(Schedulers.io())
    }

    /**
     * Kotlin resolves checkPinCode(pin, emitter) to the private two-argument overload rather than
     * to this method, so the call does not recurse.
     */
    override fun checkPinCode(pin: String): Completable {

        return Completable.create { emitter ->
            checkPinCode(pin, emitter)
        }.subscribeOn(Schedulers.io())
    }

    /**
     * No subscribeOn is applied, so the proxy call runs synchronously on whichever thread
     * subscribes.
     */
    override fun updateProfileOnboarding(onboardingInfo: OnboardingInfo): Completable {
        return Completable.create { emitter ->
            updateProfileOnboarding(onboardingInfo,  emitter)
        }
    }

    /**
     * Has the same shape as login: the proxy is resolved at call time, the work runs on
     * Schedulers.io(), and the AuthResult is emitted as a value even when it isn't a success.
     */
    override fun refreshSession(): Single<AuthResult> {
        val accountProxy = Components.get(AccountProxy::class.java)

        return Single.create<AuthResult> { emitter ->
            refreshSession(accountProxy, emitter)
        }.subscribeOn(Schedulers.io())
    }

    /**
     * Like updateProfileOnboarding, this has no scheduler and runs on the subscribing thread.
     */
    override fun setViewControlList(selectedChannels: List<TvChannel>): Completable {
        return Completable.create { emitter ->
            setViewControlList(selectedChannels, emitter)
        }
    }

    /**
     * Has no scheduler, so the community fetch runs on the subscribing thread.
     */
    override fun getAvailableCommunities(): Single<List<Community>> {
        return Single.create { emitter ->
            getCommunities(emitter)
        }
    }

    override fun setLanguage(newDeviceLanguage: IsoLanguage): Completable {
        val accountProxy = Components.get(AccountProxy::class.java)

        return Completable.create { emitter ->
            setDeviceLanguage(accountProxy, newDeviceLanguage, emitter)
        }.subscribeOn(Schedulers.io())
    }

    override fun changePrivacyAgreement(): Completable {
        return Completable.create { emitter ->
            changePrivacyAgreement(emitter)
        }.subscribeOn(Schedulers.io())
    }

    /**
     * Returns the Application passed to the constructor.
     */
    override fun getApplication(): Application {
        return app
    }

    /**
     * Has no scheduler, so the fetch runs on the subscribing thread.
     */
    override fun getOnboardingInfo(): Single<OnboardingInfo> {
        return Single.create<OnboardingInfo> {  emitter ->
            getOnboardingInfo(emitter)
        }
    }

    override fun changePinCode(newPin: String): Completable {
        return Completable.create { emitter ->
            changePinCode(newPin, emitter)
        }.subscribeOn(Schedulers.io())
    }

    /**
     * Has no scheduler, so the delete runs on the subscribing thread.
     */
    override fun deleteDevice(deviceId: String): Completable {
        return Completable.create { emitter ->
            deleteDevice(deviceId, emitter)
        }
    }

    override fun setDeviceColorTheme(newDeviceColorTheme: String): Completable {
        val accountProxy = Components.get(AccountProxy::class.java)

        return Completable.create { emitter ->
            setDeviceColorTheme(accountProxy, newDeviceColorTheme, emitter)
        }.subscribeOn(Schedulers.io())
    }

    override fun logout(): Completable {
        val accountProxy = Components.get(AccountProxy::class.java)

        return Completable.create { emitter ->
            logout(accountProxy, emitter)
        }.subscribeOn(Schedulers.io())
    }

    override fun updateHouseholdCommunity(community: Community): Completable {
        return Completable.create { emitter ->
            setCommunity(community, emitter)
        }
    }

    override fun stopUserSession(): Completable {
        val accountProxy = Components.get(AccountProxy::class.java)

        return Completable.create { emitter ->
            stopUserSession(accountProxy, emitter)
        }.subscribeOn(Schedulers.io())
    }

    /**
     * The lambda captures the credentials and sends them only on subscription, so each
     * subscription makes a new login call.
     */
    override fun login(userName: String, password: String): Single<AuthResult> {
        val accountProxy = Components.get(AccountProxy::class.java)

        return Single.create<AuthResult> { emitter ->
            doLogin(accountProxy, userName, password, emitter)
        }.subscribeOn(Schedulers.io())
    }

    /**
     * Has no scheduler, so the device fetch runs on the subscribing thread.
     */
    override fun getDevices(): Single<Pair<List<DeviceProfile>, Int>> {
        return Single.create { emitter ->
            getDevices(emitter)
        }
    }

    /**
     * Built with Observable.create and no scheduler, so each subscriber triggers its own fetch on
     * its own thread and receives exactly one list.
     */
    override fun observeViewControlList(): Observable<List<ModuleState>> {
        return Observable.create { emitter ->
            emitItems(emitter)
        }
    }

    /**
     * Returns the proxy's own Observable directly, with no wrapping and no scheduler, so threading
     * and replay are whatever the proxy provides.
     */
    override fun observeStatus(): Observable<SessionState> {
        return Components.get(AccountProxy::class.java).observeStatus()
    }

    /**
     * Has no scheduler, so the update runs on the subscribing thread.
     */
    override fun updateHouseholdOnboarding(onboardingInfo: OnboardingInfo): Completable {
        return Completable.create { emitter -> updateHouseholdOnboarding(onboardingInfo, emitter) }
    }

    /**
     * Holds the log tag derived from this class.
     */
    companion object {
        private val TAG: String = LogTag.tagFor(AccountRepository::class.java)
    }

}
