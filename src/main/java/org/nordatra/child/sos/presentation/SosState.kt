/*
 * The two screen states the SOS view model switches between.
 */
package org.nordatra.child.sos.presentation

sealed class SosState {
  object IdleState : SosState()
  object ReadyState : SosState()
}
