/*
 * Two Robolectric tests around the process log. The first creates one process, writes a header and
 * the process with one full and one empty session, flushes, and decodes the fourth line as a
 * Process message. The second inserts exception and activity rows for sessions 1, 2 and 2. It then
 * checks that per-session counts and lookups see only their own session's rows.
 */
package app.session

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import geo.socket.UserRole
import java.util.Base64
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import kotlinx.coroutines.runBlocking
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.nordatra.geo.log.Process
import org.nordatra.geo.producer.domain.model.session.Trigger
import org.robolectric.RobolectricTestRunner
import unnamed.GeoServerUrlProvider

/**
 * The process log: the stored processes as a header, then one Base64 Process a record, read back
 * as the log's reader does.
 */
@RunWith(RobolectricTestRunner::class)
class ProcessLogWriterTest {

    @get:Rule
    val folder = TemporaryFolder()

    /**
     * Monitoring state with all fifteen lists empty, so a session copies it and sets only the
     * lists the test looks at.
     */
    private val empty = MonitoringState2(
        emptyList(), emptyList(), emptyList(), emptyList(), emptyList(), emptyList(), emptyList(),
        emptyList(), emptyList(), emptyList(), emptyList(), emptyList(), emptyList(), emptyList(), emptyList()
    )

    @Test
    fun processLogIsWrittenAndReadBack() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val storage = GeoProducerPreferences(context)
        val headers = object : RoleMapProvider {
            override suspend fun getRoleMap(role: UserRole) = emptyMap<String, String>()
        }
        val options = ConnectionOptions("1.0", GeoServerUrlProvider(), headers, ConfigurationRepository(storage))
        val network = NetworkOptionsFactory().createNetworkMonitor(context, storage, options)
        // The version string 1.2 given here is read back as the process's application version.
        val processes = ProcessRepository(context, DatabaseHolder(context), network, "1.2")
        val processId = processes.createProcess()

        val file = folder.newFile("geo.log")
        val writer = ProcessLogWriter(file)
        // Header date in milliseconds; it comes back as the second line, "1000".
        writer.writeHeader(Date(1_000L))
        // single fails the test unless exactly one process is stored.
        writer.startProcess(processes.getAllProcesses().single())
        // Session 11 runs from 3000 to 4000 ms with push trigger push-1, one battery reading at
        // level 80 and a 60000 ms timeout. The assertions below find each of these in the decoded
        // session.
        writer.addSession(
            SessionInfo(
                11L, Date(3_000L), Date(4_000L), Trigger.Push("push-1"),
                empty.copy(batteries = listOf(Battery(1L, Date(3_500L), true, 80))),
                HealthCheckStatus2.SensorDisabled(true, false, true), null, FinishReason.Timeout(60_000L)
            )
        )
        // An empty session carrying only an id; the decoded process lists it at index 0 of its
        // empty sessions.
        writer.addEmptySession(12L)
        writer.flushProcess()
        writer.getFileSizeKb()

        // Lines are read only after flushProcess, and the record line must be in the file by then.
        val lines = file.readLines()
        // The first three lines are the string "4.143", the header date in ms, and an empty
        // separator line; records start at index 3.
        assertEquals(listOf("4.143", "1000", ""), lines.take(3))
        val process = Process.parseFrom(Base64.getDecoder().decode(lines[3]))
        assertEquals(processId, process.id)
        // The process was never finished, so its finish date is unset.
        assertFalse(process.hasFinishDate())
        assertEquals("1.2", process.applicationVersion)
        assertEquals(12L, process.getEmptySession(0).id)
        val session = process.getSession(0)
        assertEquals(4_000L, session.finishDate)
        assertEquals("push-1", session.trigger.push.pushId)
        assertEquals(80, session.latestMonitoringState.getBattery(0).level)
        // optional values that are unknown stay unset; the finish reason and health check keep their data
        assertFalse(session.hasIsBatteryOptimizationEnabled())
        assertEquals(60_000L, session.finishReason.timeout.timeout)
        assertTrue(session.healthCheckStatus.sensorDisabled.isMagneticEnabled)
    }

    @Test
    fun countingTheLatestSessionsRecordsKeepsTheRecordsOfEarlierOnes() = runBlocking {
        val databases = DatabaseHolder(ApplicationProvider.getApplicationContext())
        val exceptions = databases.getSessionDBSuspend().sessionStateDao()
        val activities = databases.getMonitoringDBSuspend().activityDao()
        // Session 2 appears twice, giving it two rows of each kind against one for session 1. A
        // count that ignored the session would read 3, not 2.
        for (sessionId in listOf(1L, 2L, 2L)) {
            exceptions.insert(ExceptionEntity(0L, sessionId, Date(1_000L), "no fix", ExceptionType.MONITORING))
            activities.insertAll(listOf(ActivityEntity(0L, 0L, null, sessionId, Date(1_000L), 0L, Date(1_000L), mapOf(ActivityType.STILL to 90))))
        }

        assertEquals(2, exceptions.countBySession(2L))
        assertEquals(2, activities.countBySession(2L))
        assertEquals(1, exceptions.getBySession(1L).size)
        assertEquals(1, activities.getBySession(1L).size)
    }
}
