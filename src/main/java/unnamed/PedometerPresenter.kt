/*
 * The actions of the pedometer screen that its view forwards to the presenter.
 */
package unnamed

interface PedometerPresenter : AnalyticsAware<PedometerView> {
    fun onTodayClicked()
    fun onWeekClicked()
    fun onPermissionSwitchChanged()
    fun onPermissionResult()
}
