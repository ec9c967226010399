package app.session;

import android.content.Context;

import app.session.InputProvider;
import app.session.Preconditions;
import app.session.Provider2;

/**
 * Supplies a WakeLockFacade built by the module from the Context given by contextProvider.
 */
public final class SessionDatabaseFactory implements Provider2 {
    private final ManagerFactory module;

    private final InputProvider<Context> contextProvider;

    public SessionDatabaseFactory(ManagerFactory module, InputProvider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public WakeLockFacade get() {
        // Each get call reads the context again and builds a new result. Nothing is cached here.
        return provideDatabase(module, contextProvider.get());
    }

    /**
     * This is the same as calling the constructor directly.
     */
    public static SessionDatabaseFactory create(ManagerFactory module,
                                                InputProvider<Context> contextProvider) {
        return new SessionDatabaseFactory(module, contextProvider);
    }

    public static WakeLockFacade provideDatabase(ManagerFactory module, Context context) {
        return Preconditions.c(module.createWakeLockManager(context));
    }
}
