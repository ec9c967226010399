/*
 * Builds the Koin module that places three definitions in the root scope. The first is a factory
 * for AntiRemovalInteractorImpl, also bound as AntiRemovalInteractor. The second is a factory for
 * RemovalProtectionApi, created through ApiServiceProvider. The third is a singleton
 * AntiRemovalFeatureProvider2, also bound as AntiRemovalFeatureProvider and marked for creation at
 * start. Each definition is wrapped in its instance factory and indexed under its primary type
 * before any extra bound type is added.
 */
@file:OptIn(KoinInternalApi::class)

package unnamed

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.dsl.createdAtStart
import org.koin.core.module.dsl.onOptions
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.dsl.module
import org.koin.core.module.Module

object AppModule {
    /** The module is not created at start as a whole; one definition below is. */
    private const val isCreatedAtStart = false

    /** Koin's root scope qualifier (the root scope id "_root_"), the scope of every definition here. */
    private val rootScopeQualifier = named("_root_")

    @JvmStatic
    fun createModule(): Module {
        return module(createdAtStart = isCreatedAtStart) {

            // interactor factory, also bound as AntiRemovalInteractor
            val interactorFactory = FactoryInstanceFactory(
                BeanDefinition(
                    rootScopeQualifier,
                    AntiRemovalInteractorImpl::class,
                    null,
                    AntiRemovalInteractorFactory(),
                    Kind.Factory,
                    emptyList()
                )
            )
            // Indexing registers the factory under its primary type, and the onOptions block then
            // adds the secondary binding.
            indexPrimaryType(interactorFactory)
            KoinDefinition(this, interactorFactory).onOptions {
                secondaryTypes = secondaryTypes + AntiRemovalInteractor::class
            }

            // API factory, created through the API service provider
            val apiDefinition: Scope.(ParametersHolder) -> RemovalProtectionApi = {
                get<ApiServiceProvider>().createService(
                    RemovalProtectionApi::class.java,
                    StringProviderImpl(this),
                    SerializerType.Kotlin
                )
            }
            // Because this is a factory, each resolution calls createService again, passing a
            // StringProviderImpl over the resolving scope and selecting Kotlin serialization.
            val apiFactory = FactoryInstanceFactory(
                BeanDefinition(
                    rootScopeQualifier,
                    RemovalProtectionApi::class,
                    null,
                    apiDefinition,
                    Kind.Factory,
                    emptyList()
                )
            )
            indexPrimaryType(apiFactory)
            // There is no secondary type, so this definition resolves only as
            // RemovalProtectionApi.
            KoinDefinition(this, apiFactory)

            // feature provider singleton, also bound as AntiRemovalFeatureProvider and created at start
            val providerFactory = SingleInstanceFactory(
                BeanDefinition(
                    rootScopeQualifier,
                    AntiRemovalFeatureProvider2::class,
                    null,
                    AntiRemovalFeatureProviderFactory(),
                    Kind.Singleton,
                    emptyList()
                )
            )
            indexPrimaryType(providerFactory)
            // isCreatedAtStart is false, so this branch is skipped; the createdAtStart() option
            // below is what marks the singleton for creation at start.
            if (isCreatedAtStart) {
                prepareForCreationAtStart(providerFactory)
            }
            KoinDefinition(this, providerFactory).onOptions {
                secondaryTypes = secondaryTypes + AntiRemovalFeatureProvider::class
                createdAtStart()
            }
        }
    }
}
