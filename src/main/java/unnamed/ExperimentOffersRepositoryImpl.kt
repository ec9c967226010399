/*
 * Keeps experiment offers in an in-memory copy-on-write list. The list is filled from the database
 * at construction and replaced by filtered API results on each successful load. Overlapping load
 * calls are merged: the first caller claims isLoading and fetches, while later callers suspend as
 * waiters until completeLoading resumes them with the outcome. initLock stops the startup database
 * read and saveResult from interleaving, and getOfferState maps a feature name to an offer variant
 * from the list.
 */
package unnamed

import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import org.nordatra.experiments.impl.data.db.ExperimentOfferDto
import org.nordatra.experiments.impl.data.db.ExperimentOffersDao

internal class ExperimentOffersRepositoryImpl(
    private val api: ExperimentApi,
    private val analyticsTracker: AnalyticsTracker,
    private val dao: ExperimentOffersDao
) : ExperimentRepository {

    companion object

    var isLoading = AtomicBoolean(false)
        private set

    private val offers = CopyOnWriteArrayList<ExperimentOfferDto>()

    private val initLock = Mutex()

    /**
     * Callers of load that are suspended waiting for the running fetch; only read or changed while
     * holding completeLock.
     */
    private var waiters: MutableList<CancellableContinuation<Boolean>> = mutableListOf()

    private val completeLock = Mutex()
    private val scope = CoroutineScope(Dispatchers.IO)

    init {
        // The database read runs in the background, so getOfferState can report
        // NotInitializedOffer until it finishes.
        scope.launch { initOffers() }
    }

    override suspend fun load(timeout: Long, params: Map<String, Any>?) {
        withContext(Dispatchers.IO) {
            // getAndSet checks and claims the flag in one atomic step, so only one caller sees
            // false and starts the fetch.
            if (isLoading.getAndSet(true) == true) {
                // Another load is already running: wait until it completes
                suspendCancellableCoroutine<Boolean> { continuation ->
                    launch {
                        completeLock.withLock {
                            // Rechecking under completeLock covers a load that finished after
                            // getAndSet; without it the waiter would never be resumed.
                            if (!isLoading.get()) continuation.resume(true) else waiters.add(continuation)
                        }
                    }
                    // A cancelled waiter is removed from the list so completeLoading does not
                    // resume it.
                    continuation.invokeOnCancellation {
                        launch {
                            completeLock.withLock {
                                waiters.remove(continuation)
                                isLoading.set(false)
                            }
                        }
                    }
                }
            } else {
                withTimeout(timeout) {
                    runCatching {
                        // Only DTOs whose feature_name matches some Experiment experimentId are
                        // kept.
                        val result: List<ExperimentOfferDto> =
                            api.fetchExperiments(params).unwrap().filter { dto ->
                                Experiment.entries.map { it.experimentId }.contains(dto.feature_name)
                            }
                        // Each new DTO is compared with the stored one of the same name before the
                        // list is replaced: stored is_active true and new false emits
                        // feature_deactivated, but a null new is_active does not.
                        result.forEach { newDto ->
                            offers
                                .firstOrNull { it.feature_name == newDto.feature_name }
                                ?.let { existedDto ->
                                    if (existedDto.is_active == true && newDto.is_active == false) {
                                        val dtoName = existedDto.feature_name
                                        val group = newDto.group ?: "old"

                                        analyticsTracker.trackEvent(
                                            eventName = "feature_deactivated",
                                            params = mapOf("experimentId" to dtoName, "group" to group)
                                        )
                                    }
                                }
                        }

                        saveResult(result)
                        Logger.instance.forTag("ExperimentOffersRepository").info("Experiments offers SAVED")
                        completeLoading(true)
                    }.onFailure {
                        Logger.instance.forTag("ExperimentOffersRepository").report(it, "Can't load offers experiments")
                        // Waiters are resumed with false, and isLoading is reset so the next load
                        // fetches again.
                        completeLoading(false)
                    }
                }
            }
        }
    }

    private suspend fun initOffers() = initLock.withLock {
        val dbOffers: List<ExperimentOfferDto> = runCatching {
            dao.get()
        }.getOrElse {
            Logger.instance.forTag("ExperimentOffersRepository").error(it, "Can't fetch experiments from db")
            // On a database error nothing is added and the list stays as it was.
            return@withLock false
        }
        offers.addAll(dbOffers)
    }

    private suspend fun completeLoading(state: Boolean) = completeLock.withLock {
        // Every waiter gets the same outcome before the flag is released, all under completeLock,
        // so no waiter can register in between.
        waiters.forEach { it.resume(state) }
        waiters.clear()
        isLoading.set(false)
    }

    private suspend fun saveResult(offers: List<ExperimentOfferDto>): Unit = initLock.withLock {
        // The in-memory list is replaced before persisting, so a failing dao.add leaves the
        // current offers in place.
        this.offers.clear()
        this.offers.addAll(offers)
        try {
            dao.add(offers)
        } catch (e: Exception) {
            Logger.logException(e)
        }
    }

    override fun getOfferState(id: String): SpecialOffer? {
        // An empty list counts as not initialized, which also covers an empty API result.
        if (offers.isEmpty()) {
            return SpecialOffer.NotInitializedOffer(id)
        }

        val dto: ExperimentOfferDto = offers.find { it.feature_name == id } ?: return null
        return try {
            // A null group or distribution_event throws at the !! and is caught below, so the
            // result is null with a warning.
            if (dto.enabled) {
                SpecialOffer.EnabledOffer(
                    id = id,
                    isActive = dto.is_active == true,
                    config = dto.config,
                    group = dto.group!!,
                    distributionEvent = dto.distribution_event!!,
                )
            } else {
                SpecialOffer.DisabledOffer(
                    id = id,
                    disabledReason = "${dto.disable_reason}"
                )
            }
        } catch (e: Exception) {
            Logger.instance.forTag("ExperimentOffersRepository").warning(e, "Invalid offer dto (${dto.feature_name})")
            null
        }
    }

}
