package unnamed

import kotlin.time.Duration
import kotlin.time.Duration.Companion.days

/** How long the stored sticker catalogue is used before it is loaded again. */
val stickersCacheLifetime: Duration = 1.days
