package unnamed

import kotlin.reflect.KClass
import org.nordatra.app.data.model.Task
import org.nordatra.app.domain.ImageInteractor
import org.nordatra.app.presentation.screens.finishtask.main.FinishTaskPresenter

/**
 * Registers three factory definitions in the root scope. Each one needs a Task as parameter 0.
 */
object FinishTaskModule {

    fun createModule(): ModuleBuilder {
        return ModuleFactory.module { module -> declareModules(module) }
    }

    private fun declareModules(module: ModuleBuilder) {
        val createFinishTask: (Scope, ParametersHolder) -> FinishTaskPresenter =
            { container, factoryParams -> FinishTaskModule.createFinishTaskViewModel(container, factoryParams) }
        val scopeCompanion = ScopeFactory.Companion
        val rootQualifier = scopeCompanion.rootQualifier()
        // Every definition below reuses this Factory kind, so each request builds a new instance.
        val kind = Kind.Factory
        val secondaryTypes = emptyList<KClass<*>>()
        val definition = BeanDefinition(
            scopeQulifier = rootQualifier,
            type = FinishTaskPresenter::class,
            name = null,
            definition = createFinishTask,
            kind = kind,
            kClazzList = secondaryTypes
        )
        // The holder is registered in the module, and the same holder is then given to
        // ModuleRegistrar.
        val factory = FactoryHolder(definition)
        module.registerFactory(factory)
        ModuleRegistrar(module, factory)

        val createTaskFinish: (Scope, ParametersHolder) -> TaskFinishPresenter =
            { container, factoryParams -> FinishTaskModule.createTaskImageViewModel(container, factoryParams) }
        val rootQualifier1 = scopeCompanion.rootQualifier()
        val secondaryTypes1 = emptyList<KClass<*>>()
        val definition1 = BeanDefinition(
            scopeQulifier = rootQualifier1,
            type = TaskFinishPresenter::class,
            name = null,
            definition = createTaskFinish,
            kind = kind,
            kClazzList = secondaryTypes1
        )
        val factory1 = FactoryHolder(definition1)
        module.registerFactory(factory1)
        ModuleRegistrar(module, factory1)

        val createTaskDetails: (Scope, ParametersHolder) -> TaskDetailsViewModel =
            { container, factoryParams -> FinishTaskModule.createTaskDetailsViewModel(container, factoryParams) }
        val rootQualifier2 = scopeCompanion.rootQualifier()
        val secondaryTypes2 = emptyList<KClass<*>>()
        val definition2 = BeanDefinition(
            scopeQulifier = rootQualifier2,
            type = TaskDetailsViewModel::class,
            name = null,
            definition = createTaskDetails,
            kind = kind,
            kClazzList = secondaryTypes2
        )
        val factory2 = FactoryHolder(definition2)
        module.registerFactory(factory2)
        ModuleRegistrar(module, factory2)
    }

    private fun createFinishTaskViewModel(scope: Scope, params: ParametersHolder): FinishTaskPresenter {
        return FinishTaskPresenter(
            task = params.elementAt(0, Task::class) as Task,
            taskApprover = scope.get(TaskApprover::class, null, null) as TaskApprover,
            stateProvider = scope.get(StateProvider::class, null, null) as StateProvider,
            contextHelper = scope.get(ContextHelper2::class, null, null) as ContextHelper2,
            preferencesManager = scope.get(PreferencesStore::class, null, null) as PreferencesStore,
            onboardingPrefs = scope.get(OnboardingPrefs::class, null, null) as OnboardingPrefs,
            dependency = scope.get(Dependency::class, null, null) as Dependency
        )
    }

    private fun createTaskImageViewModel(scope: Scope, params: ParametersHolder): TaskFinishPresenter {
        // Built from a TaskPhotoManager and an ImageInteractor, and needs no TaskApprover or
        // preference stores.
        return TaskFinishPresenter(
            task = params.elementAt(0, Task::class) as Task,
            repository = scope.get(TaskPhotoManager::class, null, null) as TaskPhotoManager,
            contextHelper = scope.get(ContextHelper2::class, null, null) as ContextHelper2,
            imageInteractor = scope.get(ImageInteractor::class, null, null) as ImageInteractor,
            dependency = scope.get(Dependency::class, null, null) as Dependency
        )
    }

    private fun createTaskDetailsViewModel(scope: Scope, params: ParametersHolder): TaskDetailsViewModel {
        // Takes the same inputs as FinishTaskPresenter except ContextHelper2.
        return TaskDetailsViewModel(
            task = params.elementAt(0, Task::class) as Task,
            taskApprover = scope.get(TaskApprover::class, null, null) as TaskApprover,
            stateProvider = scope.get(StateProvider::class, null, null) as StateProvider,
            preferencesManager = scope.get(PreferencesStore::class, null, null) as PreferencesStore,
            onboardingPrefs = scope.get(OnboardingPrefs::class, null, null) as OnboardingPrefs,
            dependency = scope.get(Dependency::class, null, null) as Dependency
        )
    }
}
