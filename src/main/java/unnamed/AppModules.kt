/*
 * Builds dependency-injection modules for the app. Both builders register definitions that other
 * code resolves by type. AppModules.createAppModule wires the launcher intent factory, the context
 * provider, the two contact stage checkers backed by DefinitionProvider, and the services that are
 * also exposed under extra interfaces. The top-level createAppModule registers the view models and
 * the permission checker.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.os.Bundle
import org.nordatra.app.presentation.screens.launcher.presentation.LauncherActivity

internal object AppModules {
    fun createAppModule(): ModuleBuilder = module {

        // A single definition yields one factory per container, and the Context is resolved once
        // when that factory is created.
        single<LauncherIntentFactory> {
            val context = get<Context>()

            object: LauncherIntentFactory {
                override fun createIntent(bundle: Bundle?): Intent {

                    // A null bundle leaves the intent with only its target activity and no extras.
                    return Intent(context, LauncherActivity::class.java).also { intent ->
                        bundle?.let {
                            intent.putExtras(it)
                        }
                    }
                }

            }
        }

        // A factory definition builds a new handler on every request, and onContextReady ignores
        // both of its arguments.
        factory<StartupHandler> {

            object : StartupHandler {
                override fun onContextReady(context: Context, isJustCreated: Boolean) {}

            }
        }

        singleOf(::ContextProviderImpl) {
            bindContextProvider()
        }

        single<ContactsStageChecker> {

            object : ContactsStageChecker {

                override fun shouldAdd(): Boolean {

                    // DefinitionProvider is looked up on every call rather than once at creation,
                    // so the result is the whitelist state's value at call time.
                    return get<DefinitionProvider>().getWhitelistState().value
                }

            }
        }

        single<ContactsAndCallStageChecker> {
            
            object : ContactsAndCallStageChecker {
                
                override fun shouldAdd(): Boolean {
                    
                    return get<DefinitionProvider>().isWhitelisted()
                }

                /**
                 * After record enables the provider, shouldAdd reports its isWhitelisted result.
                 */
                override fun record() {
                    get<DefinitionProvider>().enable()
                }

            }
        }

        // The secondary type lets requests for BuildConfigProvider resolve here, and each request
        // gets a new PrimaryService.
        factoryOf(::PrimaryService) {
            bindBuildConfigProvider()
        }

        factoryOf(::SecondaryService) {
            bindProviderSettings()
        }

        factoryOf(::EmptySettings) {
            bindSettingsSource()
        }

        factoryOf(::TertiaryService) {
            bindLocationSettings()
        }

        factory<MessageHandler> {

            // shouldShowNotification always returns false, and both callbacks discard their input.
            object : MessageHandler {
                override fun shouldShowNotification(data: Map<String, String>): Boolean {
                    return false
                }

                override fun onMessageReceived(data: Map<String, String>) {
                }

                override fun onTokenRefresh(token: String) {
                }
            }
        }
    }

    private fun BeanDefinition<*>.bindSettingsSource() {
        // Appending keeps any types already bound, so each bind helper adds one interface without
        // dropping the others.
        secondaryTypes = secondaryTypes + SettingsSource::class
    }

    private fun BeanDefinition<*>.bindLocationSettings() {
        secondaryTypes = secondaryTypes + LocationSettings::class
    }

    private fun BeanDefinition<*>.bindContextProvider() {
        secondaryTypes = secondaryTypes + ContextProvider2::class
    }

    private fun BeanDefinition<*>.bindBuildConfigProvider() {
        secondaryTypes = secondaryTypes + BuildConfigProvider::class
    }

    private fun BeanDefinition<*>.bindProviderSettings() {
        secondaryTypes = secondaryTypes + ProviderSettings::class
    }
}

fun createAppModule(): ModuleBuilder {
    return module {
        registerDefinitions()
    }
}
private fun ModuleBuilder.registerDefinitions() {
    // Each get() resolves the constructor parameter in its position by type, so all seven types
    // must be registered.
    viewModel {
        ConnectionViewModel(
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }

    viewModel {
        StoreViewModel(
            get(),
            get(),
            get(),
            get()
        )
    }

    factory { PermissionChecker3(get()) }
}
