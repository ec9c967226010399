/*
 * Presenter for a child settings screen: it tracks an open event on construction, and on binding
 * it fills the view from the settings repository and the whitelist state. Its two toggle setters
 * write a setting through the authentication interactor on the IO dispatcher, then call back on
 * Main to re-enable the control, or on failure to roll the checkbox back and show an error. The
 * current user is read once, at construction.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.nordatra.analytics.domain.model.AnalyticsEvent

class ChildSettingsPresenter(
    dependency: Dependency,
    private val authenticationInteractor: AuthenticationInteractor,
    private val userProvider: StateProvider,
    private val whitelistInteractor: WhitelistChildInteractor,
    private val userSettingsRepository: UserSettingsRepository
) :
    BasePresenter<SettingsView>(dependency) {

    private val currentUser = userProvider.get()

    init {
        analytics().track(AnalyticsEvent.Empty("child_settings_open"))
    }

    override fun bindView(view: SettingsView) {
        super.bindView(view)
        // Everything below is skipped when no user existed at construction, although
        // super.bindView has already run.
        val user = currentUser ?: return
        val version = String.format("%s (%s)", "2.8.93-google", 2008930)

        // While the repository is still loading, the sound checkbox state is left unset.
        if (userSettingsRepository.isLoading()) {
            view.showLoading()
        } else {
            view.showEmptyState()
            view.setCheckedState(userSettingsRepository.isSoundDisabled())
        }
        view.showAppVersion(user.id, version)
        view.setToggleChecked(userSettingsRepository.isStatDisabled())
        view.setVisibleState(whitelistInteractor.getWhitelistState().value)
    }

    fun setSoundDisabled(enable: Boolean) {
        applySetting(
            SettingKeys.SETTING_DISABLE_SOUND,
            enable,
            onSuccess = {
                view?.setEnabledState(true)
            },
            onError = {
                view?.apply {
                    setEnabledState(true)
                    setCheckedState(!enable)
                    showError(context().getString(StringResources.error_sound_setting))
                }
            }
        )
    }

    fun setStatDisabled(enable: Boolean) {
        applySetting(
            SettingKeys.SETTING_DISABLE_STAT,
            enable,
            onSuccess = {
                view?.setToggleEnabled(true)
            },
            onError = {
                view?.apply {
                    setToggleEnabled(true)
                    setToggleChecked(!enable)
                    showError(context().getString(StringResources.error_stat_setting))
                }
            }
        )
    }

    private fun applySetting(
        setting: String,
        enabled: Boolean,
        onSuccess: () -> Unit,
        onError: () -> Unit
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            // The mapping is inverted: enabled true sends "0" and false sends "1", so
            // setSoundDisabled(true) stores "0".
            val result = authenticationInteractor.setSetting(setting, if (enabled) "0" else "1")
            // Both callbacks touch the view, so they run on Main after the IO work finishes.
            withContext(Dispatchers.Main) {
                if (result.isSuccess) onSuccess() else onError()
            }
        }
    }
}
