/*
 * Lists the screen operations the add-parent presenter calls: progress and content visibility,
 * title, success, input reset, toast and cancel dialog.
 */
package org.nordatra.family.child.presentation.addParent

import unnamed.Lifecycle

interface AddParentView : Lifecycle {
    fun showParentAppName(parentAppName: String)
    fun setTitle(title: String)
    fun showSuccess()
    fun clearCodeInput()
    fun hideContent()
    fun showProgress()
    fun hideProgress()
    fun showDefaultState()
    fun showAlertToast(text: String, onClosed: () -> Unit = {})
    fun showCancelDialog()
}
