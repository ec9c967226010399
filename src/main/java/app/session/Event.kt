package app.session

import org.nordatra.geo.producer.domain.model.session.Trigger

/**
 * The events a session writes about itself through EventRepository.
 */
object Event {

    /** A session started in the given process, by the given trigger. */
    class Start(processId: Long, trigger: Trigger) :
        LocationTag("session_start", mapOf("process_id" to processId.toString(), "trigger" to trigger.toString()))
}
