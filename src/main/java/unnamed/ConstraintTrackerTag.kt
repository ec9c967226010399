/*
 * Holds one shared log tag built with Logger.tagWithPrefix, with a file-level JvmName for Java
 * callers.
 */
@file:JvmName("ConstraintTrackerTag")

package unnamed

import androidx.work.Logger

internal val tag: String = Logger.tagWithPrefix("BrdcstRcvrCnstrntTrckr")
