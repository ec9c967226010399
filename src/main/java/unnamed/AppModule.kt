package unnamed

object AppModule {
    @JvmStatic
    fun createModule(): ModuleBuilder {
        // Each definition is indexed under its primary type before its entry is made, then gets
        // its extra bound types in onOptions.
        return ModuleFactory.create {

            // interactor factory, also bound as AntiRemovalInteractor
            val interactorFactory = FactoryInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier,
                    AntiRemovalInteractorImpl::class,
                    null,
                    AntiRemovalInteractorFactory(),
                    Kind.Factory,
                    emptyList()
                )
            )
            // Factory kind, so every lookup builds a new interactor.
            indexPrimaryType(interactorFactory)
            DefinitionEntry(this, interactorFactory).onOptions {
                // Adds the interface as a secondary type, so lookups of AntiRemovalInteractor
                // resolve to this definition.
                secondaryTypes = secondaryTypes + AntiRemovalInteractor::class
            }

            // API factory, created through the API service provider
            val apiDefinition: Scope.(ParametersHolder) -> RemovalProtectionApi = {
                get<ApiServiceProvider>().createService(
                    RemovalProtectionApi::class.java,
                    StringProviderImpl(this),
                    ConverterType.Kotlin
                )
            }
            // Factory kind, so createService runs again on each lookup of RemovalProtectionApi.
            val apiFactory = FactoryInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier,
                    RemovalProtectionApi::class,
                    null,
                    apiDefinition,
                    Kind.Factory,
                    emptyList()
                )
            )
            indexPrimaryType(apiFactory)
            DefinitionEntry(this, apiFactory)

            // feature provider singleton, also bound as AntiRemovalFeatureProvider and created at start
            val providerFactory = SingleInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier,
                    AntiRemovalFeatureProvider2::class,
                    null,
                    AntiRemovalFeatureProviderFactory(),
                    Kind.Singleton,
                    emptyList()
                )
            )
            indexPrimaryType(providerFactory)
            // Eager creation is queued only when the module flag is set; createdAtStart below
            // marks the definition itself.
            if (isCreatedAtStart) {
                prepareForCreationAtStart(providerFactory)
            }
            // Singleton, one provider for the root scope, also resolvable as
            // AntiRemovalFeatureProvider.
            DefinitionEntry(this, providerFactory).onOptions {
                secondaryTypes = secondaryTypes + AntiRemovalFeatureProvider::class
                createdAtStart()
            }
        }
    }
}
