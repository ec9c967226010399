/*
 * Converts a Date to a protobuf Timestamp, e.g. 1500 ms becomes 1 s plus 500000000 ns.
 */
package app.session

import com.google.protobuf.Timestamp
import java.util.Date

fun Date.toTimestamp(): Timestamp =
    Timestamp.newBuilder()
        .setSeconds(time / 1_000)
        .setNanos(((time % 1_000).toInt()) * 1_000_000)
        .build()
