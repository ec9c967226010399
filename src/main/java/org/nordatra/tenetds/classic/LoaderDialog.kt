/*
 * Dialog fragment that inflates loader_dialog and always uses LoaderDialogTheme.
 */
package org.nordatra.tenetds.classic

import androidx.fragment.app.DialogFragment

class LoaderDialog: DialogFragment(R.layout.loader_dialog) {

    override fun getTheme(): Int {
        return R.style.LoaderDialogTheme
    }

    companion object

}
