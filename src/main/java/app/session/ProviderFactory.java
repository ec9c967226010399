/*
 * Supplies a ServiceManager: get pulls a ProcessInteractor from its provider and passes it to the
 * module's createServiceManager.
 */
package app.session;

import javax.inject.Provider;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class ProviderFactory implements Factory<ServiceManager> {
    private final ManagerFactory module;
    private final Provider<ProcessInteractor> inputProvider;

    public ProviderFactory(ManagerFactory module, Provider<ProcessInteractor> inputProvider) {
        this.module = module;
        this.inputProvider = inputProvider;
    }

    @Override
    public ServiceManager get() {
        return provideService(module, inputProvider.get());
    }

    public static ProviderFactory create(ManagerFactory module, Provider<ProcessInteractor> inputProvider) {
        return new ProviderFactory(module, inputProvider);
    }

    public static ServiceManager provideService(ManagerFactory module, ProcessInteractor processInteractor) {
        // checkNotNullFromProvides throws NullPointerException if the module returns null, instead
        // of handing null on.
        return Preconditions.checkNotNullFromProvides(module.createServiceManager(processInteractor));
    }
}
