/*
 * Returns the view model kept in the store under a key. When that entry is missing or of another
 * class, it creates one with the factory and stores it.
 */
package unnamed

import kotlin.reflect.KClass

class ViewModelProviderHelper(
    private val store: ViewModelStore,
    private val factory: androidx.lifecycle.B.c,
    private val extras: CreationExtras,
) {
    @Suppress("UNCHECKED_CAST")
    fun <T : CloseableViewModel> getViewModel(
        modelClass: KClass<T>,
        key: String = ViewModelKeys.defaultKey(modelClass),
    ): T {
        val cachedViewModel = store.get(key)

        // A stored instance of another class is not returned and is replaced.
        if (modelClass.isInstance(cachedViewModel)) {
            (factory as? androidx.lifecycle.B.e)?.d(cachedViewModel!!)

            return cachedViewModel as T
        }

        // Creation extras for the new model also carry its store key.
        val modifiedExtras = MutableExtras(extras).apply {
            set(ViewModelKeys.ViewModelKey, key)
        }

        return ViewModelFactoryCreator.create(
            factory,
            modelClass,
            modifiedExtras
        ).also {
            store.put(key, it)
        } as T
    }
}
