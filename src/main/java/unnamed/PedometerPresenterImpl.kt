/*
 * Checks the activity-recognition permission on attach and after every permission result. Without
 * the permission, only the request screen shows. With it, the card shows and load turns the
 * fetched days into today's count, one bar for each of the last seven days, and today's level.
 */
package unnamed

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.launch

/**
 * Shows the steps of today and of the last seven days as the backend has them, or asks for the
 * activity-recognition permission while it is not granted.
 */
class PedometerPresenterImpl(dependency: Dependency, private val interactor: PedometerInteractor) :
    BasePresenter<PedometerView>(dependency), PedometerPresenter {

    override fun onAttach(view: PedometerView) = showOrAsk()

    override fun onTodayClicked() {
        view?.switchToToday()
    }

    override fun onWeekClicked() {
        view?.switchToWeek()
    }

    override fun onPermissionSwitchChanged() {
        view?.requestActivityRecognition()
    }

    override fun onPermissionResult() = showOrAsk()

    private fun showOrAsk() {
        val granted = ContextCompat.checkSelfPermission(context, Manifest.permission.ACTIVITY_RECOGNITION) ==
            PackageManager.PERMISSION_GRANTED
        view?.setScreenVisible(!granted)
        view?.setPedometerCardVisible(granted)
        if (granted) load()
    }

    private fun load() = viewModelScope.launch {
        view?.showLoader()
        // Any failure is logged and treated as no data, so the screen shows zero steps and does
        // not fail.
        val days = runCatching { interactor.getDaySteps() }.onFailure { Logger2.error(it) }.getOrDefault(emptyList())
        // Dates are compared as yyyy-MM-dd text against the device's current date; if today is
        // absent from the list, it counts as 0 steps.
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())
        val todaySteps = days.firstOrNull { it.date == today }?.steps ?: 0
        val dayName = SimpleDateFormat("EE", Locale.getDefault())
        // Sorting yyyy-MM-dd strings sorts them by date. A date that fails to parse keeps its raw
        // text as the bar label.
        val week = days.sortedBy { it.date }.takeLast(7).map { day ->
            DiagramBar(day.steps, runCatching { dayName.format(SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(day.date)!!) }.getOrDefault(day.date))
        }
        view?.apply {
            showSteps(todaySteps, week)
            showLevel(PedometerLevel.of(todaySteps))
            hideLoader()
        }
    }
}
