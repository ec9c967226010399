/*
 * Builds a Koin module with three factory definitions, for FinishTaskPresenter,
 * TaskFinishPresenter and TaskMediaPresenter, using Koin's internal definition classes directly,
 * which is why the opt-in is needed. Each definition is a lambda that calls a private create
 * function. That function reads a Task from the first request parameter and resolves the rest of
 * the constructor arguments from the scope. Because all three are factories, every request builds
 * a new presenter.
 */
@file:OptIn(KoinInternalApi::class)

package unnamed

import kotlin.reflect.KClass
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.dsl.module
import org.koin.core.module.Module
import org.nordatra.app.data.model.Task
import org.nordatra.app.domain.ImageInteractor
import org.nordatra.app.presentation.screens.finishtask.main.FinishTaskPresenter

object FinishTaskModule {

    fun createModule(): Module {
        // module { } passes the new Module as the receiver, and declareModules adds the
        // definitions to it.
        return module { declareModules(this) }
    }

    private fun declareModules(module: Module) {
        val createFinishTask: (Scope, ParametersHolder) -> FinishTaskPresenter =
            { container, factoryParams -> FinishTaskModule.createFinishTaskViewModel(container, factoryParams) }
        // "_root_" is the qualifier Koin uses for its root scope, so this definition is registered
        // at root level and not inside a named scope.
        val rootQualifier = named("_root_")
        // Kind.Factory means a new instance on every resolution; this one value is reused for all
        // three definitions.
        val kind = Kind.Factory
        val secondaryTypes = emptyList<KClass<*>>()
        val definition = BeanDefinition(
            scopeQualifier = rootQualifier,
            primaryType = FinishTaskPresenter::class,
            qualifier = null,
            definition = createFinishTask,
            kind = kind,
            secondaryTypes = secondaryTypes
        )
        // The holder is registered in the module, and the same holder is then given to
        // KoinDefinition.
        val factory = FactoryInstanceFactory(definition)
        module.indexPrimaryType(factory)
        // The returned KoinDefinition is not kept, so no extra bindings or options are attached to
        // it.
        KoinDefinition(module, factory)

        // TaskFinishPresenter is registered the same way as above, reusing the factory kind.
        val createTaskFinish: (Scope, ParametersHolder) -> TaskFinishPresenter =
            { container, factoryParams -> FinishTaskModule.createTaskImageViewModel(container, factoryParams) }
        val rootQualifier1 = named("_root_")
        val secondaryTypes1 = emptyList<KClass<*>>()
        val definition1 = BeanDefinition(
            scopeQualifier = rootQualifier1,
            primaryType = TaskFinishPresenter::class,
            qualifier = null,
            definition = createTaskFinish,
            kind = kind,
            secondaryTypes = secondaryTypes1
        )
        val factory1 = FactoryInstanceFactory(definition1)
        module.indexPrimaryType(factory1)
        KoinDefinition(module, factory1)

        // TaskMediaPresenter is registered the same way, again with no qualifier and no secondary
        // types.
        val createTaskDetails: (Scope, ParametersHolder) -> TaskMediaPresenter =
            { container, factoryParams -> FinishTaskModule.createTaskDetailsViewModel(container, factoryParams) }
        val rootQualifier2 = named("_root_")
        val secondaryTypes2 = emptyList<KClass<*>>()
        val definition2 = BeanDefinition(
            scopeQualifier = rootQualifier2,
            primaryType = TaskMediaPresenter::class,
            qualifier = null,
            definition = createTaskDetails,
            kind = kind,
            secondaryTypes = secondaryTypes2
        )
        val factory2 = FactoryInstanceFactory(definition2)
        module.indexPrimaryType(factory2)
        KoinDefinition(module, factory2)
    }

    /**
     * Callers must pass a Task as the first parameter when they request this presenter; every
     * scope.get fails if no definition of that type is registered.
     */
    private fun createFinishTaskViewModel(scope: Scope, params: ParametersHolder): FinishTaskPresenter {
        return FinishTaskPresenter(
            task = params.elementAt(0, Task::class) as Task,
            model = scope.get(TaskApprover::class, null, null) as TaskApprover,
            userProvider = scope.get(StateProvider::class, null, null) as StateProvider,
            toastManager = scope.get(ContextHelper2::class, null, null) as ContextHelper2,
            preferencesRepository = scope.get(PreferencesStore::class, null, null) as PreferencesStore,
            uidRepository = scope.get(OnboardingPrefs::class, null, null) as OnboardingPrefs,
            dependency = scope.get(Dependency::class, null, null) as Dependency
        )
    }

    /**
     * Needs the same Task parameter, plus TaskPhotoManager, ContextHelper2, ImageInteractor and
     * Dependency from the scope.
     */
    private fun createTaskImageViewModel(scope: Scope, params: ParametersHolder): TaskFinishPresenter {
        return TaskFinishPresenter(
            task = params.elementAt(0, Task::class) as Task,
            repository = scope.get(TaskPhotoManager::class, null, null) as TaskPhotoManager,
            contextHelper = scope.get(ContextHelper2::class, null, null) as ContextHelper2,
            imageInteractor = scope.get(ImageInteractor::class, null, null) as ImageInteractor,
            dependency = scope.get(Dependency::class, null, null) as Dependency
        )
    }

    /**
     * Takes the same arguments as createFinishTaskViewModel, except ContextHelper2.
     */
    private fun createTaskDetailsViewModel(scope: Scope, params: ParametersHolder): TaskMediaPresenter {
        return TaskMediaPresenter(
            task = params.elementAt(0, Task::class) as Task,
            model = scope.get(TaskApprover::class, null, null) as TaskApprover,
            userProvider = scope.get(StateProvider::class, null, null) as StateProvider,
            preferencesRepository = scope.get(PreferencesStore::class, null, null) as PreferencesStore,
            uidRepository = scope.get(OnboardingPrefs::class, null, null) as OnboardingPrefs,
            dependency = scope.get(Dependency::class, null, null) as Dependency
        )
    }
}
