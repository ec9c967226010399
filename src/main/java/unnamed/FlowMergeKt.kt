/*
 * Adds flow operators: merge wraps an iterable of flows in one MergedFlow, and mapLatest builds on
 * transformLatest.
 */
package unnamed

private val defaultConcurrency = ValueParser.parseIntOrDefault("kotlinx.coroutines.flow.defaultConcurrency", 16, 1, Int.MAX_VALUE)

/**
 * Each upstream value goes through transform, and the result is emitted via the collector that
 * transformLatest supplies.
 */
fun <T, R> ValueFlow<T>.mapLatest(transform: suspend (T) -> R): ValueFlow<R> = transformLatest { collector, value ->
    collector.emit(transform(value))
}

/**
 * Merges all flows of this iterable into one flow.
 */
fun <T> Iterable<ValueFlow<T>>.merge(): ValueFlow<T> =
    MergedFlow(this)

fun <T, R> ValueFlow<T>.transformLatest(
    transform: suspend (ValueCollector<R>, T) -> Unit
): ValueFlow<R> = TransformLatestFlow(transform, this)
