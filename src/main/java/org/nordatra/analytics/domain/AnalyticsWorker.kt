/*
 * Runs as a WorkManager job that reads an event as JSON from its input data and decodes it with a
 * Gson instance shared through the companion. It then passes the decoded event to an
 * AnalyticsTracker. Both come lazily from Koin: the Gson once per process, the tracker once per
 * worker instance.
 */
package org.nordatra.analytics.domain

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.google.gson.Gson
import org.nordatra.analytics.domain.model.AnalyticsEvent
import unnamed.AnalyticsTracker
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.annotation.KoinInternalApi
import org.koin.mp.KoinPlatformTools

@OptIn(KoinInternalApi::class)
class AnalyticsWorker(
    appContext: Context,
    params: WorkerParameters,
) : CoroutineWorker(appContext, params), KoinComponent {

    companion object : KoinComponent {
        private fun getGson(): Gson = gsonProvider.value

        /**
         * Key in the input data under which doWork reads the event's JSON string.
         */
        private const val CALLER_NAME_DATA_KEY = "CALLER_NAME_DATA_KEY"

        // Resolved from the component's own scope if it has one, otherwise from the root scope.
        private val gsonProvider: Lazy<Gson> = lazy(KoinPlatformTools.defaultLazyMode()) {
            val component: KoinComponent = this
            (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope)
                .get<Gson>(Gson::class, null, null)
        }
    }

    // Resolved from the component's own scope if it has one, otherwise from the root scope.
    private val sender: AnalyticsTracker by lazy(KoinPlatformTools.defaultLazyMode()) {
        val component: KoinComponent = this
        (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope)
            .get<AnalyticsTracker>(AnalyticsTracker::class, null, null)
    }

    override suspend fun doWork(): Result {
        val eventData = inputData.getString(CALLER_NAME_DATA_KEY)
        // Gson returns null for a null string, so a missing key reaches the failure branch instead
        // of throwing.
        val event = getGson().fromJson(eventData, AnalyticsEvent::class.java)

        return if (event != null) {
            sender.send(event)
            Result.success()
        } else {
            // WorkManager treats failure as final and does not retry this job.
            Result.failure()
        }
    }
}
