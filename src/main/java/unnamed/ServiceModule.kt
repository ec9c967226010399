package unnamed

object ServiceModule {

    fun createModule(): ModuleBuilder {
        return ModuleFactory.module {
            defineModule(it)
        }
    }

    /**
     * Declares one singleton InstallReferrerInteractor in the root scope, with no qualifier or
     * extra types.
     */
    private fun defineModule(module: ModuleBuilder) {
        val beanDefinition = BeanDefinition(
            scopeQualifier = ScopeFactory.rootScopeQualifier(),
            primaryType = InstallReferrerInteractor::class,
            qualifier = null,
            definition = { _, _ -> InstallReferrerInteractor() },
            kind = Kind.Singleton,
            secondaryTypes = emptyList()
        )
        val bindingHolder = BindingHolder(beanDefinition)
        module.register(bindingHolder)
        // Only modules created at start build the instance eagerly; the binding must already be
        // registered.
        if (module.isCreatedAtStart()) {
            module.prepareForCreationAtStart(bindingHolder)
        }
        ModuleRegistrar(module, bindingHolder)
    }
}
