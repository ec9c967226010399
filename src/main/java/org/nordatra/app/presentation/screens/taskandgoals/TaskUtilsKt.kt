/*
 * Turns domain tasks into the flat row list that the task adapter shows, and converts server date
 * strings for display. groupTasks writes dates with the shared server format, and getDayLabelRes
 * and formatDate later read those same strings back, so both sides depend on that one format.
 */
package org.nordatra.app.presentation.screens.taskandgoals

import androidx.annotation.StringRes
import java.text.DateFormat
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit
import org.nordatra.app.data.model.Task
import org.nordatra.app.data.model.TaskDuration
import unnamed.DateFormats
import unnamed.Strings

private val serverDateFormat: SimpleDateFormat = DateFormats.serverDate
private val displayDateFormat: SimpleDateFormat = DateFormats.display

fun String.formatDate(): String {
    // An unparseable string, including the empty one stored for a missing end date, falls back to
    // the current date; the result uses the default locale's date style.
    val parsed = serverDateFormat.parse(this, ParsePosition(0)) ?: Date()
    return DateFormat.getDateInstance().format(parsed)
}

fun List<Task>.groupTasks(): List<TaskListItem> {
    val items = arrayListOf<TaskListItem>()
    val taskItems = map {
        TaskListItem.TaskItem(
            id = it.id,
            iconUrl = it.icon,
            color = it.color,
            title = it.title,
            reward = it.reward,
            competedDate = it.completed,
            activeFrom = serverDateFormat.format(it.activeFrom),
            activeTo = it.activeTo?.let(serverDateFormat::format).orEmpty(),
            taskType = it.duration
        )
    }

    if (taskItems.isNotEmpty()) {
        // groupBy keeps first-appearance order, so groups follow the input order rather than being
        // sorted by date or duration.
        val durationGroupedTasks = taskItems.groupBy { it.taskType }

        val dailyTasks = durationGroupedTasks[TaskDuration.DAY].orEmpty()
        // Daily tasks get one header per start date string; for example, tasks starting A, B, A
        // yield header A, both A tasks by title, then header B and its task.
        dailyTasks
            .groupBy { it.activeFrom }
            .forEach { (_, tasksForDate) ->
                items.add(
                    TaskListItem.DurationItem(
                        tasksForDate.first().activeFrom,
                        tasksForDate.first().taskType
                    )
                )
                items.addAll(tasksForDate.sortedBy { it.title })
            }

        // Each non-daily duration gets a single header; its date comes from the first task, but
        // TaskListAdapter's header binder ignores that date for month and week.
        durationGroupedTasks
            .forEach { (duration, tasksForDuration) ->
                if (duration != TaskDuration.DAY) {
                    items.add(
                        TaskListItem.DurationItem(
                            tasksForDuration.first().competedDate,
                            tasksForDuration.first().taskType
                        )
                    )
                    items.addAll(tasksForDuration.sortedBy { it.title })
                }
            }
    }
    return items
}

@StringRes
fun String.getDayLabelRes(): Int {
    // Matches by exact string equality with today and 24 hours from now, so the input must be in
    // the server format; an unparseable date makes parse throw.
    val today = serverDateFormat.format(Date())
    val tomorrow = serverDateFormat.format(Date(System.currentTimeMillis() + TimeUnit.DAYS.toMillis(1)))

    return when (this) {
        today -> Strings.today
        tomorrow -> Strings.tomorrow
        else -> {
            val date = serverDateFormat.parse(this)
            val calendar = Calendar.getInstance().apply { time = date }
            when (calendar.get(Calendar.DAY_OF_WEEK)) {
                Calendar.SUNDAY -> Strings.sunday
                Calendar.MONDAY -> Strings.monday
                Calendar.TUESDAY -> Strings.tuesday
                Calendar.WEDNESDAY -> Strings.wednesday
                Calendar.THURSDAY -> Strings.thursday
                Calendar.FRIDAY -> Strings.friday
                Calendar.SATURDAY -> Strings.saturday
                else -> throw IllegalStateException()
            }
        }
    }
}
