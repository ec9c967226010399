package app.session

import java.util.Date

data class RingModeEvent(
    override val index: Long,
    override val date: Date,
    val ringMode: RingerMode
) : IndexedEvent(index, date)
