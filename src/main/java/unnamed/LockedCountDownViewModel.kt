/*
 * Shows a countdown while the phone is locked and lets the user ask to be unblocked at most once
 * every 30 minutes. Lock state from AppUsageInteractor drives show and hide. show runs a
 * one-second ticker that publishes loader visibility, the remaining time and whether the ask
 * button is enabled. A button click records the ask time in SharedPreferences, which keeps the
 * button disabled until 30 minutes pass or the phone unlocks.
 */
package unnamed

import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import java.util.Date

class LockedCountDownViewModel(
    private val askToUnblockChatStarter: AskToUnblockChatStarter,
    private val resourcesProvider: ResourcesProvider,
    private val newAppStatAnalytics: GuardEventSink,
    private val appUsageInteractor: AppUsageInteractor,
    sharedPreferences: SharedPreferences,
) : ViewModel() {
    companion object{
        private const val UNBLOCK_TIME_MS = 30*60*1000L //30 min
    }
    /**
     * Stored under last_unblock_ask_time; 0 means no ask is pending.
     */
    private var lastUnblockAskTime by PreferenceLongDelegate(sharedPreferences,"last_unblock_ask_time",0L)

    private val loaderVisibleFlow = MutableStateFlow(false)
    val loaderVisible = loaderVisibleFlow.asStateFlow()

    private val buttonEnabledFlow = MutableStateFlow(true)
    val buttonEnabled = buttonEnabledFlow.asStateFlow()

    private val textFlow = MutableStateFlow<String?>(null)
    /**
     * Nulls are filtered out, so collectors receive nothing until the first tick formats a time.
     */
    val text = textFlow.asStateFlow().filterNotNull()

    private var phoneStatusJob: Job? = null
    private var hideJob: Job? = null

    init {
        viewModelScope.launch {
            startListenForPhoneBlockStatus()
        }
    }

    /**
     * Splits the gap up to this timestamp into hours, minutes and seconds; 3,725,000 ms gives
     * 01:02:05, and hours are not capped at 24.
     */
    private fun Long.formatToDayDate(from: Long): String {
        val timeTo = this - from
        val hours = timeTo / 3_600_000
        val min = timeTo / 60_000 % 60
        val sec = timeTo / 1000 % 60
        return String.format("%02d:%02d:%02d", hours, min, sec)
    }

    private fun getIsUnblockTime(): Boolean {
        // With the stored value 0 the difference is the whole current epoch time, so this returns
        // true.
        return System.currentTimeMillis() - lastUnblockAskTime > UNBLOCK_TIME_MS
    }

    private suspend fun hide(){
        hideJob?.cancel()
        loaderVisibleFlow.emit(false)
        // Clearing the ask time means the button starts enabled on the next lock.
        lastUnblockAskTime = 0
    }

    private suspend fun show(date: Date){
        // Cancelling first keeps a single ticker even when Locked arrives repeatedly.
        hideJob?.cancel()
        hideJob = viewModelScope.launch {
            while(true){
                val formatText = date.time.formatToDayDate(System.currentTimeMillis())
                loaderVisibleFlow.emit(true)
                textFlow.emit(formatText)
                // Rechecked on every tick, so the button re-enables by itself once 30 minutes
                // pass.
                buttonEnabledFlow.emit(getIsUnblockTime())
                delay(1000)
            }
        }
    }

    private fun startListenForPhoneBlockStatus(){
        // Cancelling any earlier collection stops two collectors from driving the same flows.
        phoneStatusJob?.cancel()

        phoneStatusJob = appUsageInteractor
            .phoneLockStateFlow().onEach {
                when (it) {
                    PhoneLockState.Unlocked ->  hide()
                    is PhoneLockState.Locked -> show(it.lockUntilDate)
                }
            }.launchIn(viewModelScope)
    }

    fun onButtonClicked() {
        viewModelScope.launch {
            newAppStatAnalytics.sendUnlockRequestClick()
            // Disabling before starting the chat blocks double taps while the request runs; the
            // timestamp written afterwards keeps the button disabled on later ticks.
            buttonEnabledFlow.emit(false)
            askToUnblockChatStarter.start(resourcesProvider.getString(R.string.unblock_ask_message))
            lastUnblockAskTime = System.currentTimeMillis()
        }
    }
}
