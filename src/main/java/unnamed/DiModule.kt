/*
 * Builds the Koin module that wires the network stack: the API is created fresh on each request
 * with a token provider, while the other components are singletons.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.koin.dsl.module

object DiModule {

    fun createModule(treeLog: TreeLog) = module {
        // createdAtStart makes Koin build this service as soon as it starts, giving it its own IO
        // scope.
        single(createdAtStart = true) { MainService(get(), get(), CoroutineScope(Dispatchers.IO), get()) }
        single { PrefsHelper(get()) }
        factory { get<ApiServiceProvider>().createService(NetworkApi::class.java, TokenProvider(this))}
        single { NetworkRepository(get()) }
        single { NetworkInteractor(get(), treeLog.logger()) }
    }
}
