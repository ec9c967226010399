/*
 * Turns a WorkManager Data payload or an incoming Intent into a Trigger, picking the variant by
 * the action string. fromWorkData reads every field from typed Data keys with fixed defaults.
 * fromIntent reads some extras directly and hands the activity, fused passive and station actions
 * to the abstract parse methods a subclass supplies. When one of those parsers returns null, or a
 * plain passive intent has no location, fromIntent yields Trigger.Undefined with a label naming
 * the action. An action not listed, including a missing one, yields Trigger.Unknown from either
 * entry point.
 */
package app.session

import android.content.Intent
import android.location.Location
import android.os.Build
import androidx.work.Data
import org.nordatra.geo.producer.domain.model.RingModeType
import org.nordatra.geo.producer.domain.model.session.Trigger
import java.util.Date

abstract class BaseTriggerParser {

    /**
     * Missing fields fall back to defaults instead of failing, so a payload without "KeyLatitude"
     * still gives a Passive or Station trigger at 0.0. A missing "Action" key reads as null,
     * matches no branch and returns Trigger.Unknown.
     */
    fun fromWorkData(data: Data): Trigger {
        val action = data.getString("Action")
        Logger.logDebug(TAG, "Data action is $action")
        return when (action) {
            "ActionActivity" -> {
                // The activity is stored as an enum ordinal; a value not below the size of
                // ActivityType.entries throws IndexOutOfBoundsException.
                val activity = data.getInt(
                    "KeyActivity",
                    ActivityType.UNKNOWN.ordinal
                )
                Trigger.Activity(ActivityType.entries[activity])
            }

            "ActionPassive", "ActionPassiveFused" -> {
                // Both passive actions share one layout here, unlike fromIntent, which reads the
                // plain one from a Location extra and the fused one through parsePassive.
                val latitude = data.getDouble(
                    "KeyLatitude",
                    0.0
                )
                val longitude = data.getDouble(
                    "KeyLongitude",
                    0.0
                )
                val accuracy = data.getFloat(
                    "KeyAccuracy",
                    0f
                )
                Trigger.Passive(latitude, longitude, accuracy)
            }

            "ActionListener" -> {
                Trigger.Listener
            }

            "ActionTimer" -> {
                // A missing date reads as 0L, giving a Date at epoch zero rather than null.
                val date = data.getLong(
                    "KeyDate",
                    0L
                )
                Trigger.Timer(Date(date))
            }

            "ActionPush" -> {
                val pushId = data.getString("KeyPushId") ?: ""
                Trigger.Push(pushId)
            }

            "ActionActivityEvent" -> {
                // Without a stored id, ActivityEvent receives -1L.
                val activityId = data.getLong(
                    "KeyActivityId",
                    -1L
                )
                Trigger.ActivityEvent(activityId)
            }

            "ActionStation" -> {
                val latitude = data.getDouble(
                    "KeyLatitude",
                    0.0
                )
                val longitude = data.getDouble(
                    "KeyLongitude",
                    0.0
                )
                Trigger.Station(latitude, longitude)
            }

            "ActionBoot" -> {
                Trigger.Boot
            }

            "ActionRingMode" -> {
                // The stored ordinal, or RingerMode.NONE.ordinal when absent, indexes
                // RingModeType.entries; any value outside that range throws
                // IndexOutOfBoundsException.
                val ringModeOrdinal =
                    data.getInt(
                        "KeyRingMode",
                        RingerMode.NONE.ordinal
                    )
                return Trigger.RingMode(RingModeType.entries[ringModeOrdinal])
            }

            "ActionApplication" -> {
                val reason = data.getString("KeyApplicationReason") ?: ""
                return Trigger.Application(reason)
            }

            else -> {
                Trigger.Unknown
            }
        }
    }

    /**
     * Subclasses decode these three actions from the Intent; returning null makes fromIntent
     * report Trigger.Undefined instead of throwing.
     */
    protected abstract fun parseActivity(intent: Intent): Trigger.Activity?
    protected abstract fun parsePassive(intent: Intent): Trigger.Passive?
    protected abstract fun parseStation(intent: Intent): Trigger.Station?

    fun fromIntent(intent: Intent?): Trigger {
        // With a null intent this logs the action and key list as null, and the when below falls
        // through to Trigger.Unknown.
        Logger.logDebug(
            TAG,
            "Intent action is ${intent?.action} ${
                intent?.extras?.keySet()?.toList()
            }"
        )
        return when (intent?.action) {
            "ActionActivity" -> {
                val trigger = parseActivity(intent)
                if (trigger != null) {
                    trigger
                } else {
                    Trigger.Undefined("ACTIVITY")
                }
            }

            "ActionPassive" -> {
                // From API 33 (TIRAMISU) the typed getParcelableExtra overload is used; older
                // releases need the deprecated untyped call. Either gives null when the "location"
                // extra is absent, which yields Undefined("PASSIVE").
                val location = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    intent.getParcelableExtra("location", Location::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    intent.getParcelableExtra<Location?>("location")
                }
                if (location != null) {
                    Trigger.Passive(location.latitude, location.longitude, location.accuracy)
                } else {
                    Trigger.Undefined("PASSIVE")
                }
            }

            "ActionPassiveFused" -> {
                val trigger = parsePassive(intent)
                if (trigger != null) {
                    trigger
                } else {
                    Trigger.Undefined("FUSED_PASSIVE")
                }
            }

            "ActionListener" -> {
                Trigger.Listener
            }

            "ActionTimer" -> {
                // Same 0L default as fromWorkData, so a missing extra gives a Date at epoch zero.
                val date = intent.getLongExtra(
                    "KeyDate",
                    0L
                )
                Trigger.Timer(Date(date))
            }

            "ActionPush" -> {
                val pushId = intent.getStringExtra("KeyPushId") ?: ""
                Trigger.Push(pushId)
            }

            "ActionActivityEvent" -> {
                val activityId = intent.getLongExtra(
                    "KeyActivityId",
                    -1L
                )
                Trigger.ActivityEvent(activityId)
            }

            "ActionStation" -> {
                val trigger = parseStation(intent)
                if (trigger != null) {
                    trigger
                } else {
                    Trigger.Undefined("STATION")
                }
            }

            "ActionBoot" -> {
                Trigger.Boot
            }

            "ActionRingMode" -> {
                val ringModeOrdinal =
                    intent.getIntExtra(
                        "KeyRingMode",
                        RingerMode.NONE.ordinal
                    )
                return Trigger.RingMode(RingModeType.entries[ringModeOrdinal])
            }

            "ActionApplication" -> {
                val reason = intent.getStringExtra("KeyApplicationReason") ?: ""
                return Trigger.Application(reason)
            }

            else -> Trigger.Unknown
        }
    }

    companion object {
        /**
         * Tag for the debug lines logged by both entry points.
         */
        private const val TAG = "BaseTriggerMapper"
    }
}
