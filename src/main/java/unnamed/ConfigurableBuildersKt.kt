/*
 * configure runs an optional callback on a factory's definition, then re-registers the factory
 * with its module wherever the callback left lookup-relevant state. A null callback returns the
 * registrar untouched.
 */
package unnamed

public inline fun BeanDefinition<*>.setEnabled() {
    i(true)
}


public inline fun <T : Any> ModuleRegistrar<T>.configure(options: ((BeanDefinition<T>) -> Unit)?): ModuleRegistrar<T> {
    options?.let {
        val definition = this.factory().definition()
        // Captured before the callback runs, so a changed value can be detected afterwards by
        // comparison.
        val qualifier: Any? = definition.d()
        it(definition)
        // Options that change the qualifier or add secondary types require re-indexing in the module
        if (definition.d() != qualifier) {
            this.module().registerPrimaryType(this.factory())
        }
        // This re-registers whenever the list is non-empty, even if the callback did not add to
        // it.
        if (definition.f().isNotEmpty()) {
            this.module().registerSecondaryTypes(this.factory())
        }
        if (definition.g() && this.factory() is BindingHolder<*>) {
            this.module().registerEagerInstance(this.factory() as BindingHolder<*>)
        }
    }
    return this
}
