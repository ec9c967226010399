/*
 * Decides and changes which producer id the device is activated for, using the external id and JWT
 * token reported by geoNetwork.producerApi. When the installed id differs from the requested one,
 * the code clears the value, session and process repositories, emits on activationEvents, and only
 * then asks the API to create the producer. Listeners therefore react after the wipe and before
 * the new activation.
 */
package app.session

import kotlinx.coroutines.runBlocking
import unnamed.ActivationState
import unnamed.GeoNetwork
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class ActivationInteractor(
    private val geoNetwork: GeoNetwork,
    private val processRepository: ProcessRepository,
    private val sessionRepository: SessionRepository,
    private val valueRepository: StorageAccessor
) {

    /**
     * Hot stream with no replay: only subscribers attached before an emission receive it.
     */
    private val activationEvents: PublishSubject<Unit> = PublishSubject.create()

    fun getActivationEvents(): Observable<Unit> = activationEvents

    suspend fun getJwtToken(): String? = geoNetwork.producerApi.getJwtToken()

    suspend fun isActivated(): Boolean {
        val producerId = geoNetwork.producerApi.getExternalId()
        return producerId != null && valueRepository.isEmpty
    }

    /**
     * Example: installed id "a", requested "a" and a null token gives ACTIVATING, while a null
     * installed id gives DEACTIVATED whatever is requested.
     */
    suspend fun getState(producerId: String): ActivationState {
        val installedExternalId = geoNetwork.producerApi.getExternalId()
        return when {
            installedExternalId == null -> ActivationState.DEACTIVATED
            installedExternalId != producerId -> ActivationState.ACTIVATED_TO_ANOTHER_PRODUCER_ID
            geoNetwork.producerApi.getJwtToken() == null -> ActivationState.ACTIVATING
            else -> ActivationState.ACTIVATED
        }
    }

    suspend fun activateAsync(producerId: String) {
        Logger.logInfo(TAG, "activateAsync")
        val installedExternalId = geoNetwork.producerApi.getExternalId()
        when {
            // Unlike activateSync, a matching id returns here without checking whether a token
            // exists.
            installedExternalId == producerId -> {
                // OK!
            }

            else -> {
                deactivate()
                activationEvents.onNext(Unit)
                geoNetwork.producerApi.create(producerId, false)
            }
        }
    }

    /**
     * Returns the existing token when the id matches and a token exists; otherwise returns the
     * value from create.
     */
    suspend fun activateSync(producerId: String): String? {
        Logger.logInfo(TAG, "activateSync")
        val installedExternalId = geoNetwork.producerApi.getExternalId()
        when {
            // Nothing is installed, so there is nothing to clear or announce before creating.
            installedExternalId == null -> {
                return geoNetwork.producerApi.create(producerId, true)
            }

            installedExternalId != producerId -> {
                deactivate()
                activationEvents.onNext(Unit)
                return geoNetwork.producerApi.create(producerId, true)
            }

            else -> {
                val jwtToken = geoNetwork.producerApi.getJwtToken()
                if (jwtToken != null) return jwtToken
                deactivate()
                activationEvents.onNext(Unit)
                return geoNetwork.producerApi.create(producerId, true)
            }
        }
    }

    /**
     * runBlocking holds the calling thread until all three clears finish, so any emission after
     * this call happens after the wipe.
     */
    private fun deactivate() = runBlocking {
        valueRepository.clear()
        sessionRepository.clear()
        processRepository.clear()
    }

    fun reset() {
        Logger.logInfo(TAG, "deactivate")
        deactivate()
        activationEvents.onNext(Unit)
    }

    companion object {
        private const val TAG = "ActivationInteractor"
    }
}
