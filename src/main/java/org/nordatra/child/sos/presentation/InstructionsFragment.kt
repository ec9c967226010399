/*
 * Shows the instructions as a full-screen popup. The base class receives the layout and the back,
 * close and background resources. createContentView supplies the inflated instructions content,
 * and opening the view records a screen event.
 */
package org.nordatra.child.sos.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import org.nordatra.base.mvvm.BlankFullScreenPopupFragment
import org.koin.android.ext.android.inject
import unnamed.Analytics
import unnamed.InstructionsBinding
import unnamed.InstructionsResources
import unnamed.PopupResources

class InstructionsFragment : BlankFullScreenPopupFragment(
    InstructionsResources.popupLayout,
    PopupResources.backButton,
    PopupResources.closeButton,
    PopupResources.background
) {

    private lateinit var binding: InstructionsBinding
    private val analytics by inject<Analytics>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs after super, so one screen-opened event is tracked each time the view is
        // created.
        analytics.trackScreenOpened()
    }

    /**
     * The binding is stored as a side effect; because it is lateinit, reading it before this
     * method runs throws.
     */
    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup
    ): View = InstructionsBinding.inflate(inflater, container, false)
        .also { binding = it }
        .root
}
