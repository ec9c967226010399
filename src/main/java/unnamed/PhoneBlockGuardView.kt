/*
 * Shows a phone-lock guard with the remaining lock time, an ask-to-unblock button and a close
 * button. bindBlockInfo stores the close callback, sets the first title and wires both buttons.
 * Once the view is attached, the phone lock state is combined with a one-second ticker. Each tick
 * or state change recomputes the title from the lock end time while Locked, and invokes the close
 * callback while Unlocked. The unblock button works only when canAskToUnblock allows it; a click
 * records the request time, logs analytics, starts a chat naming the app, then closes the guard.
 */
package unnamed

import android.content.Context
import android.util.AttributeSet
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import org.koin.core.component.KoinComponent

class PhoneBlockGuardView(context: Context, attrs: AttributeSet? = null) :
    BaseGuardView(context, attrs), KoinComponent {

    private var closeGuardPending: Boolean? = null

    /**
     * Emits 0, 1, 2 and so on each second forever; the values are ignored and serve only as ticks
     * that make combine run again.
     */
    private fun counterFlow(): Flow<Int> = flow {
        var counter = 0
        while (true) {
            emit(counter++)
            delay(1000L)
        }
    }

    private fun buildTimeLeftText(timeLeft: Long): String {

        // Splits milliseconds into whole hours and leftover minutes, dropping seconds; 5,430,000
        // ms gives 1 hour and 30 minutes.
        val hours = (timeLeft / (3600 * 1000)).toInt()
        val minutes = (timeLeft % (3600 * 1000) / (60 * 1000)).toInt()

        return if (hours > 0 && minutes > 0) {
            context.getString(
                AppBlockStrings.hoursMinutesLeft,
                hours, minutes
            )
        } else if (hours > 0 && minutes == 0) {
            context.getString(
                AppBlockStrings.hoursLeft,
                hours
            )
        } else {
            // less than a minute left is shown as one minute
            context.getString(
                AppBlockStrings.minutesLeft, minutes.takeIf { it != 0 } ?: 1)
        }
    }

    fun bindBlockInfo(
        appName: String,
        timeLeft: Long,
        packageName: String,
        closeGuardCallback: ResultProvider<Unit>,
        onCloseClickedBeforeCallback: ResultProvider<Unit>
    ) {
        setCloseGuardCallback(closeGuardCallback)
        closeGuardPending = true
        with(binding) {
            title.setTitle(buildTimeLeftText(timeLeft))
            if (canAskToUnblock(packageName)) {
                askToUnblockButton.setOnClickListener {
                    saveUnblockRequestTime(packageName, System.currentTimeMillis())
                    newAppStatAnalytics.sendUnlockRequestClick()
                    askToUnblockChatStarter.start(context.getString(AppBlockStrings.askToUnblockMessage, appName))
                    closeGuardCallback.provide()
                }
            } else {
                askToUnblockButton.isEnabled = false
                askToUnblockButton.setText(AppBlockStrings.unblockUnavailable)
            }

            // Analytics runs first, then the caller's pre-close hook, and the guard is closed
            // last.
            closeButton.setOnClickListener {
                newAppStatAnalytics.sendLockPhoneCloseClick()
                onCloseClickedBeforeCallback.provide()
                closeGuardCallback.provide()
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The combined flow is launched in scope, and its job is kept in waitForUnblockJob.
        waitForUnblockJob =  appUsageInteractor.phoneLockStateFlow()
            .combine(
                counterFlow()
            ) { lockState, _ ->
                when (lockState) {
                    is PhoneLockState.Locked -> {
                        binding.title.setTitle(
                            buildTimeLeftText(
                                (lockState.lockUntilDate.time - System.currentTimeMillis())
                            )
                        )
                    }
                    PhoneLockState.Unlocked -> {
                        // Because the ticker keeps combine firing, this runs again each second for
                        // as long as the state stays Unlocked.
                        closeGuardCallback?.provide()
                    }
                }
            }.launchIn(scope)
    }

    private companion object
}
