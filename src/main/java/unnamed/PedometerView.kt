/*
 * The screen side of the pedometer: card and permission-screen visibility, the loader, steps with
 * weekly bars, the level, tab switches and the permission request.
 */
package unnamed

/** The pedometer screen as its presenter drives it. */
interface PedometerView : Lifecycle {
    fun setPedometerCardVisible(show: Boolean)
    fun setScreenVisible(show: Boolean)
    fun showLoader()
    fun hideLoader()
    fun showSteps(todaySteps: Int, weekStepBars: List<DiagramBar>)
    fun showLevel(level: PedometerLevel)
    fun requestActivityRecognition()
    fun switchToToday()
    fun switchToWeek()
}
