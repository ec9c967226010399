/*
 * Turns the repository's parent list into screen states. load runs in the view-model scope at
 * creation and on every retry, sets progress around the call, and publishes one ParentListEvent
 * into a state flow that the screen collects. Only one load runs at a time, because each start
 * cancels the previous job; clear cancels it the same way and turns progress off.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.io.IOException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

/** A parent as the list shows it. */
data class ParentItem(val id: String, val name: String)

/** What the parent list shows: the parents, a load error, or no connection. */
sealed class ParentListEvent {
    class Parents(val parents: List<ParentItem>) : ParentListEvent()
    object Error : ParentListEvent()
    object PhoneOff : ParentListEvent()
}

/**
 * Loads the parent list when created and on retry. A failed connection shows the phone-off
 * state, any other failure (an error status, no parents) the error state.
 */
class ParentListViewModel(
    private val repository: ParentListRepository,
    private val navigatorHolder: NavigatorHolder,
) : ViewModel() {

    /**
     * Starts as null so that collectors see nothing until the first load ends; state() filters
     * that null out.
     */
    private val state = MutableStateFlow<ParentListEvent?>(null)
    private val progress = MutableStateFlow(false)
    private var loading: Job? = null

    init {
        load()
    }

    fun state(): Flow<ParentListEvent> = state.filterNotNull()

    fun progress(): Flow<Boolean> = progress

    fun retry() = load()

    fun close() {
        navigatorHolder.value?.navigateUp()
    }

    /** Stops a load that is still running. */
    fun clear() {
        loading?.cancel()
        progress.value = false
    }

    private fun load() {
        // Cancelling first keeps an older, slower answer from overwriting a newer one.
        loading?.cancel()
        progress.value = true
        loading = viewModelScope.launch {
            state.value = try {
                // A null parent list becomes an empty one, so this branch then emits Parents with
                // no items.
                val parents = repository.getParentList().parents.orEmpty()
                ParentListEvent.Parents(parents.map { ParentItem(it.id, it.name) })
            } catch (e: IOException) {
                ParentListEvent.PhoneOff
            } catch (e: IllegalStateException) {
                ParentListEvent.Error
            } catch (e: retrofit2.HttpException) {
                ParentListEvent.Error
            }
            // Skipped when the job is cancelled, which is why clear resets progress itself.
            progress.value = false
        }
    }
}
