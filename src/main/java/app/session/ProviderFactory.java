package app.session;

import app.session.InputProvider;
import app.session.Preconditions;
import app.session.Provider2;

/**
 * Provider2 that builds a ServiceManager from module and a ProcessInteractor.
 */
public final class ProviderFactory implements Provider2 {
    private final ManagerFactory module;
    private final InputProvider<ProcessInteractor> inputProvider;

    public ProviderFactory(ManagerFactory module, InputProvider<ProcessInteractor> inputProvider) {
        this.module = module;
        this.inputProvider = inputProvider;
    }

    @Override
    public ServiceManager get() {
        // inputProvider.get() runs on every get(), so each ServiceManager is built from whatever
        // ProcessInteractor it returns at that moment.
        return provideService(module, inputProvider.get());
    }

    public static ProviderFactory create(ManagerFactory module, InputProvider<ProcessInteractor> inputProvider) {
        return new ProviderFactory(module, inputProvider);
    }

    public static ServiceManager provideService(ManagerFactory module, ProcessInteractor processInteractor) {
        return Preconditions.c(module.createServiceManager(processInteractor));
    }
}
