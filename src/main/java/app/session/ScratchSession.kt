package app.session
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.location.Location
enum class ActivityType2 { IN_VEHICLE, ON_BICYCLE, ON_FOOT, STILL, UNKNOWN, TILTING, WALKING, RUNNING }
typealias ActivityType = ActivityType2
abstract class BaseActivityReceiver : BroadcastReceiver() { abstract fun parseActivity(intent: Intent): ActivityEvent?; override fun onReceive(c: Context, i: Intent) {} }
abstract class BaseActivityEventReceiver : BroadcastReceiver() { abstract fun parseActivityEvent(intent: Intent): ActivityEvent?; override fun onReceive(c: Context, i: Intent) {} }
abstract class BaseStationReceiver : BroadcastReceiver() { abstract fun getLocation(intent: Intent): Location?; override fun onReceive(c: Context, i: Intent) {} }
abstract class BasePassiveFusedReceiver : BroadcastReceiver() { abstract fun parseLocation(intent: Intent): Location?; override fun onReceive(c: Context, i: Intent) {} }
