/*
 * Tracks whether the child is whitelisted in a StateFlow seeded from preferences and refreshed
 * from the API, either for each user emitted after init or on demand through updateWhitelist. A
 * refresh writes the preference and the flow only when the value changes; a failed refresh is
 * logged and retried on the IO scope with a doubled delay. The success-screen flag is kept apart:
 * enable sets it, isWhitelisted reads it, and a refresh clears it when the child is not
 * whitelisted and lacks call permissions. setHandledCall reports a handled call only for an
 * authorized user.
 */
package unnamed

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class WhitelistChildInteractorImpl(
    private val authenticationInteractor: AuthenticationInteractor,
    private val userProvider: StateProvider,
    private val whitelistChildPref: WhitelistPreferences,
    private val childPermissionsInteractor: PermissionChecker2,
    private val api: ViewModelHolder
) : WhitelistChildInteractor {
    /**
     * SupervisorJob keeps one failed coroutine from cancelling the others, and the handler logs
     * any exception that escapes a launched block.
     */
    private val scope =
        CoroutineScope(
            Dispatchers.IO + SupervisorJob() + WhitelistExceptionHandler()
        )
    private var retryJob: Job? = null
    private val whitelistState =
        MutableStateFlow<Boolean>(whitelistChildPref.isWhitelistEnabled)

    override fun isWhitelisted(): Boolean {
        return whitelistChildPref.isSuccessScreenShowed
    }

    override fun enable() {
        whitelistChildPref.isSuccessScreenShowed = true
    }

    override fun getWhitelistState(): StateFlow<Boolean> {
        return whitelistState
    }

    override fun hasCallPermissions(): Boolean {
        return childPermissionsInteractor.hasPermissions(
            *arrayOf(
                PermissionType.AllowContacts,
                PermissionType.CallService
            )
        )
    }

    override suspend fun setHandledCall(contactName: String?, isBlocked: Boolean): Boolean {
        // With no authorized user the call is not sent and false is returned.
        authenticationInteractor.getAuthorizedUser("set handled call").getOrNull()
            ?: return false
        // A null or blank name such as "  " marks the call as hidden.
        val isHidden = contactName == null || contactName.isBlank()
        return api.setHandledCall(isBlocked, isHidden).requireData()
    }

    override fun init() {
        scope.launch {
            // Each call to init starts another collector, and collection lasts as long as the
            // scope.
            userProvider.stateFlow.collect { user ->
                updateWhitelistInternal(user)
            }
        }
    }

    override suspend fun updateWhitelist() {
        withContext(Dispatchers.IO) {
            // Without a current user the refresh is skipped; a failure here is retried in the
            // background while this call returns.
            val user = userProvider.get() ?: return@withContext
            updateWhitelistInternal(user)
        }
    }

    private suspend fun updateWhitelistInternal(user: UserSession?, retryDelayMills: Long = 1000L) {
        try {
            val isWhitelisted = api.isWhitelisted().requireData()
            val prevWhitelisted = whitelistState.value
            // This check comes before the equality test, so the flag is cleared even when the
            // whitelist value has not changed.
            if (!isWhitelisted && !hasCallPermissions()) {
                whitelistChildPref.isSuccessScreenShowed = false
            }
            if (isWhitelisted == prevWhitelisted) return
            whitelistState.value = isWhitelisted
            whitelistChildPref.isWhitelistEnabled = isWhitelisted
        } catch (e: Exception) {
            Logger.logException(e)
            // Delays double per failure: the first retry waits 2000 ms, a second failure schedules
            // 4000 ms, then 8000 ms, with no upper bound shown.
            retryUpdate(user, retryDelayMills * 2)
        }
    }

    private fun retryUpdate(user: UserSession?, delayMills: Long) {
        retryJob = scope.launch {
            delay(delayMills)
            updateWhitelistInternal(user, delayMills)
        }
    }

    class WhitelistExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logger.logException(exception)
        }
    }
}
