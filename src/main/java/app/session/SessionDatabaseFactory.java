/*
 * Supplies a WakeLockFacade to the dependency graph by passing the Context from the injected
 * provider to the ManagerFactory module's createWakeLockManager. checkNotNullFromProvides rejects
 * a null result from the module.
 */
package app.session;

import android.content.Context;

import javax.inject.Provider;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class SessionDatabaseFactory implements Factory<WakeLockFacade> {
    private final ManagerFactory module;

    private final Provider<Context> contextProvider;

    public SessionDatabaseFactory(ManagerFactory module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public WakeLockFacade get() {
        // Reads the Context and calls the module again on every get; this factory keeps no cached
        // instance.
        return provideDatabase(module, contextProvider.get());
    }

    public static SessionDatabaseFactory create(ManagerFactory module,
                                                Provider<Context> contextProvider) {
        return new SessionDatabaseFactory(module, contextProvider);
    }

    /**
     * Static, so the same construction can run without a factory instance; a null from the module
     * throws instead of being returned.
     */
    public static WakeLockFacade provideDatabase(ManagerFactory module, Context context) {
        return Preconditions.checkNotNullFromProvides(module.createWakeLockManager(context));
    }
}
