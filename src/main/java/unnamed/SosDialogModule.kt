/*
 * A Koin module that builds SosDialogViewModel from an injected repository provider and
 * DialogArguments supplied at request time.
 */
package unnamed

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

object SosDialogModule {
    fun createModule(): Module = module {
        viewModel { (args: DialogArguments) -> SosDialogViewModel(repositoryProvider = get(), arguments = args) }
    }
}
