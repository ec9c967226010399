/*
 * Stores analytics events locally and uploads them to the API in batches. It can also send one
 * event straight away without storing it. track converts each event and stores it on sendExecutor,
 * which also runs every storage read and removal, so only that one thread touches storage. flush
 * waits one second on writeExecutor, reads all stored events through sendExecutor and posts them
 * as one JSON array. On success it removes exactly the events it sent.
 */
package unnamed

import android.content.Context
import unnamed.R as AnalyticsR
import com.google.gson.Gson
import org.nordatra.analytics.data.bd.AnalyticsEventDpo
import org.nordatra.analytics.domain.model.AnalyticsEvent
import java.util.Locale
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean

internal class AnalyticsEventSender(
    private val api: AnalyticsApi,

    private val uid: String,

    private val gson: Gson,

    private val sessionNumber: String,

    private val appVersion: String,

    private val context: Context,

    private val storage: AnalyticsStorage,
) : AnalyticsSender {

    /**
     * True while a flush is waiting on writeExecutor, so flush calls made during the one-second
     * wait collapse into a single upload.
     */
    private val sendScheduled = AtomicBoolean(false)

    private val writeExecutor = Executors.newSingleThreadExecutor()

    private val sendExecutor = Executors.newSingleThreadExecutor()

    override fun track(event: AnalyticsEvent) {

        sendExecutor.execute {

            addEvent(event)

        }

    }

    /**
     * Sends the event alone and synchronously on the caller's thread, without touching storage.
     * Returns true only for an HTTP success whose body reports error 0, and false on a null body,
     * any other response or any exception.
     */
    override fun trySend(event: AnalyticsEvent): Boolean {

        return try {

            val request = gson.toJson(listOf(toDpo(event).toEvent()))

            val response =
                api.sendEvent(
                    phone = uid,
                    request = request
                ).execute()

            return if (response.isSuccessful) {

                if (response.body()?.error == 0) {

                    true

                } else {

                    false

                }

            } else {

                false

            }

        } catch (ignored: Exception) {

            false

        }

    }

    override fun flush() {

        // getAndSet returns the previous value, so only the first caller after a reset schedules
        // work.
        if (sendScheduled.getAndSet(true)) {

            return

        }

        writeExecutor.execute {

            Thread.sleep(1_000)

            // Cleared before storage is read, so a flush called during the upload schedules
            // another round that picks up events tracked meanwhile.
            sendScheduled.set(false)

            sendEvents(loadStoredEvents())

        }

    }

    private fun loadStoredEvents(): List<AnalyticsEventDpo> {

        // Blocks writeExecutor until sendExecutor runs the read. That executor is FIFO, so every
        // track call queued before this read is already stored. A failed read yields an empty
        // list.
        return sendExecutor.submit(Callable {

            try {

                storage.get()

            } catch (ignored: Exception) {

                emptyList()

            }

        }).get()

    }

    private fun sendEvents(eventsDpo: List<AnalyticsEventDpo>) {

        try {

            val events = eventsDpo.map { it.toEvent() }

            val request = gson.toJson(events)

            val response =
                api.sendEvent(
                    phone = uid,
                    request = request
                ).execute()

            // Events are deleted only when both the HTTP status and a body error of 0 signal
            // success; otherwise they stay stored for a later flush.
            if (response.isSuccessful) {

                if (response.body()?.error == 0) {

                    scheduleRemove(eventsDpo)

                }

            }

        } catch (ignored: Throwable) {

        }

    }

    private fun scheduleRemove(events: List<AnalyticsEventDpo>): Unit =

        sendExecutor.execute {

            try {

                storage.remove(events)

            } catch (ignored: Exception) {

                // Retries after one second by re-queueing on sendExecutor, with no retry limit.
                Thread.sleep(1_000)

                scheduleRemove(events)

            }

        }

    private fun addEvent(event: AnalyticsEvent) {

        try {

            val dpo = toDpo(event)

            storage.add(dpo)

        } catch (ignored: Exception) {

            // Re-enqueues through track after a pause, so the event is retried on sendExecutor
            // until storage accepts it.
            Thread.sleep(1_000)

            track(event)

        }

    }

    /**
     * An empty addJson is sent as a null json field.
     */
    private fun AnalyticsEventDpo.toEvent() =

        Event(
            action = action,

            sessionNumber = sessionNumber,

            isUnique = isUnique,

            timestamp = timestamp,

            appVersion = appVersion,

            json = addJson.ifEmpty { null }
        )

    private fun toDpo(event: AnalyticsEvent) =

        when (event) {

            is AnalyticsEvent.Empty -> event.toDpo()

            is AnalyticsEvent.Map -> event.toDpo()

            is AnalyticsEvent.String -> event.toDpo()

        }

    private fun AnalyticsEvent.Empty.toDpo() =

        AnalyticsEventDpo(
            action = action,

            sessionNumber = this@AnalyticsEventSender.sessionNumber,

            isUnique = this.unique,

            timestamp = timestamp,

            appVersion = this@AnalyticsEventSender.appVersion,

            addJson = buildJson(
                addLocaleData = addLocaleData,

                additionalData = null,

                timestamp = timestamp
            )
        )

    private fun AnalyticsEvent.Map.toDpo() =

        AnalyticsEventDpo(
            action = action,

            sessionNumber = this@AnalyticsEventSender.sessionNumber,

            isUnique = this.unique,

            timestamp = timestamp,

            appVersion = this@AnalyticsEventSender.appVersion,

            addJson = buildJson(
                addLocaleData = addLocaleData,

                additionalData = additionalData,

                timestamp = timestamp
            )
        )

    private fun AnalyticsEvent.String.toDpo() =

        AnalyticsEventDpo(
            action = action,

            sessionNumber = this@AnalyticsEventSender.sessionNumber,

            isUnique = this.unique,

            timestamp = timestamp,

            appVersion = this@AnalyticsEventSender.appVersion,

            addJson = buildJson(
                addLocaleData = addLocaleData,

                additionalData = additionalData,

                timestamp = timestamp
            )
        )

    private fun buildJson(
        addLocaleData: Boolean,

        additionalData: Any?,

        timestamp: Long,
    ): String {

        // LinkedHashMap keeps insertion order. With locale data on and the device set to en_US the
        // JSON reads {"al":<flavour name>,"dc":"US","dl":"en","timestamp":...}, with any
        // additionalData nested under "event" before timestamp.
        val event = LinkedHashMap<String, Any>()

        if (addLocaleData) {

            event["al"] = context.getString(AnalyticsR.string.flavour_name)

            val locale = Locale.getDefault()

            event["dc"] = locale.country

            event["dl"] = locale.language

        }

        if (additionalData != null) {

            event["event"] = additionalData

        }

        event["timestamp"] = timestamp

        return gson.toJson(event)

    }

}
