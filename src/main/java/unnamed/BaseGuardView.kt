package unnamed

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * A guard's view: its title, the button that asks the parent to unlock and the close button. A
 * package may be asked about once in 30 minutes.
 */
abstract class BaseGuardView(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs), KoinComponent {
    protected val binding: GuardViewBinding = GuardViewBinding.inflate(LayoutInflater.from(context), this)
    protected val newAppStatAnalytics: GuardEventSink by inject()
    protected val askToUnblockChatStarter: AskToUnblockChatStarter by inject()
    protected val appUsageInteractor: AppUsageInteractor by inject()
    protected val scope = MainScope()
    protected var waitForUnblockJob: Job? = null
    protected var closeGuardCallback: ResultProvider<Unit>? = null
        private set

    private val preferences by lazy { PreferencesProvider.getPreferences(context) }

    fun setCloseGuardCallback(callback: ResultProvider<Unit>) {
        closeGuardCallback = callback
    }

    protected fun canAskToUnblock(packageName: String): Boolean =
        System.currentTimeMillis() - preferences.getLong(UNBLOCK_REQUEST_TIME + packageName, 0L) > UNBLOCK_WAIT_MS

    protected fun saveUnblockRequestTime(packageName: String, time: Long) {
        preferences.edit().putLong(UNBLOCK_REQUEST_TIME + packageName, time).apply()
    }

    override fun onDetachedFromWindow() {
        waitForUnblockJob?.cancel()
        scope.cancel()
        super.onDetachedFromWindow()
    }

    private companion object {
        const val UNBLOCK_REQUEST_TIME = "unblock_request_time_"
        const val UNBLOCK_WAIT_MS = 30 * 60 * 1000L
    }
}
