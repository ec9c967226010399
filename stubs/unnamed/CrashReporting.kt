// Stand-in for the crash reporter that DeviceMonitorService writes its breadcrumbs to (a hosted
// crash-reporting service, not served): the breadcrumbs go to the log.
package unnamed

object CrashReporting

class CrashReporter {
    fun log(message: String) = Logger.log(message)
}

val CrashReporting.reporter: CrashReporter get() = CrashReporter()
