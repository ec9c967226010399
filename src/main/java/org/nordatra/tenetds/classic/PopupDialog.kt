/*
 * Base bottom-sheet dialog fragment whose sheet opens fully expanded each time it is shown.
 * Subclasses can override fullHeight to also stretch the sheet to match its parent's height.
 */
package org.nordatra.tenetds.classic

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import unnamed.ViewIds

abstract class PopupDialog : BottomSheetDialogFragment() {
    /**
     * Read in the show listener, so the value at show time decides the height.
     */
    open val fullHeight: Boolean = false

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), theme).apply {
            setOnShowListener { dialogInterface ->
                // makes the height of bottom sheet to be all available screen space
                (dialogInterface as BottomSheetDialog).also { bottomSheetDialog ->
                    bottomSheetDialog.findViewById<View>(ViewIds.designBottomSheet)
                        ?.also { bottomSheet ->
                            val behavior =
                                BottomSheetBehavior.from(bottomSheet)
                            // Changes the sheet's own layout params; without this, the expanded
                            // sheet is only as tall as its content.
                            if (fullHeight) {
                                bottomSheet.updateLayoutParams {
                                    height = ViewGroup.LayoutParams.MATCH_PARENT
                                }
                            }
                            // Set on every show, so the sheet opens expanded rather than at its
                            // peek height. If the sheet view is not found, nothing changes.
                            behavior.state = BottomSheetBehavior.STATE_EXPANDED
                        }
                }
            }
        }
    }

}
