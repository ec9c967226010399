/*
 * Keeps the wizard state in a StateFlow for the screen to observe and drives it from two inputs,
 * the action button and skip. Both inputs lead to onPassed, which records the stage in the store
 * before asking the planner for the next one. At most one permission request is kept at a time.
 */
package unnamed

import androidx.lifecycle.ViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.flow.MutableStateFlow
import org.nordatra.childpermissions.presentation.stages.base.StageContract
import org.nordatra.childpermissions.presentation.stages.standard.WhitelistSuccessStage

/**
 * The permission wizard (screen 81): shows the planner's current stage; its button asks for the
 * stage's permissions, and whatever the answer, the stage is recorded as passed and the planner's
 * next stage follows. The wizard ends after the success stage or when no stage is left.
 */
class ChildPermissionsRootTarget(
    val planner: PermissionStagePlanner,
    private val stages: StageProgressStore,
) : ViewModel() {

    /** The stage shown; null once the wizard has ended. */
    val stage = MutableStateFlow(planner.getCurrentStage())

    /** The stages still to go through, for the "step n of m" line. */
    val stagesCount = planner.getStagesToShow().size

    /**
     * The permission request in flight, if any. It is disposed before a new request starts and
     * when the view model is cleared.
     */
    private var request: Disposable? = null

    fun onAction() {
        val current = stage.value ?: return
        // The success stage ends the wizard directly; it is neither requested nor recorded.
        if (current is WhitelistSuccessStage) {
            stage.value = null
            return
        }
        // Dropping an earlier request stops its callbacks, so two taps before an answer advance
        // the wizard once.
        request?.dispose()
        request = current.requestPermissions()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onPassed(current) }, { onPassed(current) })
    }

    fun onSkip() {
        stage.value?.let(::onPassed)
    }

    private fun onPassed(passed: StageContract) {
        stages.completeStage(passed)
        // The planner chooses what follows the passed stage; a null result ends the wizard.
        stage.value = planner.getNextStage(passed)
    }

    override fun onCleared() {
        request?.dispose()
    }
}
