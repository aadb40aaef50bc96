/*
 * Offers authentication operations as a Component; the Completables it returns finish on
 * subscription, and stored credentials come back as null.
 */
package app.credentials

import android.app.Application
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableEmitter
import tv.caldelio.lib.di.Component

class AuthRepository(application: Application) : Component {

    fun getStoredCredentials(): CredentialStore.Credentials? {
        return null
    }

    fun validateCredentials(lgn: String, pwd: String) {
    }

    fun createHousehold(hhId: String): Completable {
        // Completable.create runs this block once per subscriber, so each subscriber gets
        // onComplete at once and never an error.
        return Completable.create { emitter ->
            completeEmitter(emitter)
        }
    }

    fun unregisterDevice(deviceId: String): Completable {
        return Completable.create { emitter ->
            completeUnregisterEmitter(emitter)
        }
    }

    fun clearSession() {
    }

    private fun completeUnregisterEmitter(emitter: CompletableEmitter) {
        emitter.onComplete()
    }

    private fun completeEmitter(emitter: CompletableEmitter) {
        emitter.onComplete()
    }
}
