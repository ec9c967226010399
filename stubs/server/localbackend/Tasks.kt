// Stand-in for the backend's task service and file store: the child's tasks, goals and points, and
// the files the app uploads (task photos), kept in memory; every answer is computed from them.
package localbackend

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import kotlinx.serialization.json.put
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.MultipartReader
import okhttp3.mockwebserver.MockResponse
import okio.Buffer

/** The task service's state; tests seed it through [Tasks.state]. */
class TaskState {
    class Task(
        val id: Long,
        val title: String,
        val reward: Int,
        val duration: String = "day",
        val ext: String = "",
        val childId: String? = null,
        var completed: String? = null,
        var accepted: Boolean = false,
        var resultImage: String? = null,
        var resultFormat: String? = null,
    )

    class Goal(val id: Int, val title: String, val requiredPoints: Int, var completeDate: String? = null)

    val tasks = LinkedHashMap<Long, Task>()
    val goals = mutableListOf<Goal>()
    /** The child's balance: points of the accepted tasks. */
    var points = 0
    /** Ids of the tasks whose parent was notified. */
    val notified = mutableListOf<Long>()
    /** Uploaded files by name. */
    val files = LinkedHashMap<String, ByteArray>()

    fun add(task: Task) = task.also { tasks[it.id] = it }

    /** Marks a task done; accepted at once when the balance changes immediately, else it waits for the parent. */
    fun complete(task: Task, changeBalance: Boolean) {
        if (task.completed == null) task.completed = now()
        if (changeBalance && !task.accepted) {
            task.accepted = true
            points += task.reward
            goals.filter { it.completeDate == null && points >= it.requiredPoints }.forEach { it.completeDate = now() }
        }
    }

    fun matches(task: Task, filter: String) = when (filter) {
        "active" -> task.completed == null
        "completed" -> task.completed != null
        "accepted" -> task.accepted
        else -> false
    }

    private fun now() = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date())
}

object Tasks {
    var state = TaskState()
}

fun installTasks(backend: LocalBackend) {
    val state = TaskState().also { Tasks.state = it }

    fun taskJson(t: TaskState.Task) = buildJsonObject {
        put("id", t.id)
        put("type", 0)
        put("canBeChangedByChild", false)
        put("reward", t.reward)
        put("shortTitle", t.title)
        put("icon", "")
        put("color", "#FF2F6FED")
        put("completed", t.completed)
        put("resultImage", t.resultImage)
        put("activeFrom", "2020-01-01 00:00:00")
        put("childId", t.childId)
        put("duration", t.duration)
        put("ext", t.ext)
        put("accepted", t.accepted)
    }

    fun list(tasks: List<TaskState.Task>) = LocalBackend.ok(buildJsonObject {
        put("result", buildJsonObject {
            put("tasks", buildJsonArray { tasks.forEach { add(taskJson(it)) } })
            put("goals", buildJsonArray {
                state.goals.forEach { g ->
                    add(buildJsonObject {
                        put("id", g.id)
                        put("requiredPoints", g.requiredPoints)
                        put("title", g.title)
                        put("color", "#FFFFC928")
                        put("type", "points")
                        put("completeDate", g.completeDate)
                    })
                }
            })
        })
    })

    fun ofChild(call: Call) = state.tasks.values.filter { t ->
        call.query("childId").isNullOrEmpty() || t.childId == null || t.childId == call.query("childId")
    }

    fun done(ok: Boolean) = LocalBackend.ok(buildJsonObject {
        if (!ok) put("error", 404)
        put("result", ok)
    })

    fun task(body: JsonObject) = state.tasks[body["id"]!!.jsonPrimitive.long]

    backend.route("task.getChildTasks") { call -> synchronized(state) { list(ofChild(call)) } }
    backend.route("task.getTasks") { call ->
        val filters = call.request.requestUrl!!.queryParameterValues("filter[]").filterNotNull()
        synchronized(state) { list(ofChild(call).filter { t -> filters.isEmpty() || filters.any { state.matches(t, it) } }) }
    }
    backend.route("task.notifyParent") { call ->
        val id = call.json()["task"]!!.jsonObject["id"]!!.jsonPrimitive.long
        synchronized(state) { done(state.tasks.containsKey(id).also { if (it) state.notified += id }) }
    }
    backend.route("task.complete") { call ->
        val body = call.json()
        synchronized(state) {
            val t = task(body)
            t?.let { state.complete(it, body["change_balance_immediately"]!!.jsonPrimitive.int == 1) }
            done(t != null)
        }
    }
    backend.route("task.sendResultPhoto") { call ->
        val body = call.json()
        synchronized(state) {
            val t = task(body)
            val name = body["photoUrl"]?.jsonPrimitive?.content?.toHttpUrlOrNull()?.queryParameter("name")
            // only a photo that was uploaded here can be the task's result
            val ok = t != null && name != null && state.files.containsKey(name)
            if (ok) {
                t!!.resultImage = body["photoUrl"]!!.jsonPrimitive.content
                t.resultFormat = body["format"]?.jsonPrimitive?.content
                if (t.completed == null) state.complete(t, changeBalance = false)
            }
            done(ok)
        }
    }
    backend.route("file.upload") { call ->
        val boundary = call.request.getHeader("Content-Type")!!.substringAfter("boundary=")
        val reader = MultipartReader(Buffer().write(call.bytes), boundary)
        val part = generateSequence { reader.nextPart() }
            .first { it.headers["Content-Disposition"]?.contains("name=\"file\"") == true }
        val bytes = part.body.readByteArray()
        val name = synchronized(state) { "${state.files.size + 1}.jpg".also { state.files[it] = bytes } }
        LocalBackend.ok(buildJsonObject {
            put("result", buildJsonObject { put("url", backend.server.url("/files/get?name=$name").toString()) })
        })
    }
    backend.route("GET /files/get") { call ->
        val bytes = synchronized(state) { state.files[call.query("name")] }
        bytes?.let { MockResponse().setHeader("Content-Type", "image/jpeg").setBody(Buffer().write(it)) }
            ?: LocalBackend.json(404, "{}")
    }
}
