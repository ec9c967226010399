package unnamed

import androidx.lifecycle.ViewModel

/** What an SOS dialog is opened with (the screen arguments of the navigator). */
open class DialogArguments : ScreenArguments()

/** View model of an SOS dialog: the SOS repository and the dialog's arguments. */
class SosDialogViewModel(
    val repositoryProvider: SosRepository,
    val arguments: DialogArguments,
) : ViewModel()
