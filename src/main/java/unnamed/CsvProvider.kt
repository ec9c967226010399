/*
 * Returns a cold Observable; nothing is written until someone subscribes. On subscription it
 * reflects over the row class's non-static fields, writes a header and one line per row to a new
 * timestamped file, and emits that file. A reflection or I/O failure reaches the subscriber as
 * onError, and an empty list gives a header-only file.
 */
package unnamed

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import java.io.File

/** Writes rows to a new CSV file in a folder: a header of the row class's fields, then one line a row. */
class CsvProvider {
    fun <T : Any> write(dir: String, rows: List<T>, type: Class<T>): ObservableSource<File> = Observable.fromCallable {
        // Header and cells follow the same declaredFields order, so the columns line up.
        // isAccessible lets private fields be read.
        val fields = type.declaredFields.filterNot { java.lang.reflect.Modifier.isStatic(it.modifiers) }
            .onEach { it.isAccessible = true }
        // For example, rows of DayStep written at time 123 give the file DayStep_123.csv.
        val file = File(dir, "${type.simpleName}_${System.currentTimeMillis()}.csv")
        file.parentFile?.mkdirs()
        file.bufferedWriter().use { out ->
            out.appendLine(fields.joinToString(",") { it.name })
            rows.forEach { row -> out.appendLine(fields.joinToString(",") { cell(it.get(row)) }) }
        }
        file
    }

    // quoted, with inner quotes doubled, so commas and line breaks of a message stay in its cell
    private fun cell(value: Any?): String = "\"" + (value?.toString() ?: "").replace("\"", "\"\"") + "\""
}
