/*
 * Turns repository status updates into a StateFlow of SosState for the SOS screen, and forwards
 * user actions to the router with an analytics event for each. Status collection starts when the
 * view model is built and runs in viewModelScope. The Rx SOS request started by startObserving is
 * held until onCleared disposes it.
 */
package org.nordatra.child.sos.presentation

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import androidx.lifecycle.ViewModel
import io.reactivex.rxjava3.disposables.Disposable
import unnamed.SosAnalytics
import unnamed.SosRepository
import unnamed.SosRouter
import unnamed.SosStatus

internal class SosViewModel(
  private val repository: SosRepository,
  private val router: SosRouter,
  private val analytics: SosAnalytics
) : ViewModel() {

  private var subscription: Disposable? = null
  /**
   * Starts as IdleState, so collectors see idle until the repository first emits.
   */
  private val mutableState: MutableStateFlow<SosState> = MutableStateFlow(SosState.IdleState)
  val state: StateFlow<SosState> = mutableState

  init {
    repository.observeStatus().onEach {
      when (it) {
        SosStatus.Ready -> {
          mutableState.value = SosState.ReadyState
          // Fires on every Ready emission, so repeated Ready values are logged each time.
          analytics.trackReadyShown()
        }
        SosStatus.Idle -> mutableState.value = SosState.IdleState
      }
    }.launchIn(viewModelScope)
  }

  fun startObserving() {
    analytics.trackStart()
    // ignoreElement drops the emitted value, so only completion or error reaches the empty
    // callbacks.
    subscription = repository.startSos().ignoreElement().subscribe({}, {  })
  }

  fun close() {
    analytics.trackClose()
    router.close()
  }

  fun openChat() = router.openChat()


  override fun onCleared() {
    super.onCleared()
    subscription?.dispose()
    subscription = null
  }

}
