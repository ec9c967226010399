/*
 * Gets a ViewModel from a ViewModelStore through a Koin-backed factory and picks the store key
 * from an explicit key or from the qualifier.
 */
package unnamed

import androidx.lifecycle.ViewModelProvider
import kotlin.reflect.KClass

// Without an explicit key, the key is built from the qualifier and the class name.
fun resolveKey(qualifier: Qualifier?, key: String?, className: String?): String? {
    // Qualifier value "main" with class "a.B" gives "main_a.B". A null class name leaves just the
    // qualifier value, and no key or qualifier gives null.
    return key ?: qualifier?.let { qualifier?.value + if (className == null) "" else "_$className" }
}

fun <T : CloseableViewModel> resolveViewModel(
    vmClass: KClass<T>,
    viewModelStore: ViewModelStore,
    key: String? = null,
    extras: CreationExtras,
    qualifier: Qualifier? = null,
    scope: Scope,
    parameters: (() -> ParametersHolder)? = null,
): T {
    val modelClass = vmClass.java
    val factory = KoinViewModelFactory(vmClass, scope, qualifier, parameters)
    val vModelProvider: ViewModelProvider = ViewModelProvider(viewModelStore, factory, extras)
    val tag: String? = resolveKey(qualifier, key, modelClass.canonicalName)
    // A null tag falls back to the provider's default class-based key.
    return tag?.let { vModelProvider.get(it, modelClass) } ?: vModelProvider.get(modelClass)
}
