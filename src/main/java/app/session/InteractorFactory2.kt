/*
 * Each component built with this module gets exactly the SessionContext instance passed in, not a
 * copy.
 */
package app.session

import dagger.Module
import dagger.Provides

/**
 * Session-scope module: supplies the context of the session it was built for.
 */
@Module
internal class InteractorFactory2(private val sessionContext: SessionContext) {

    @Provides
    @SessionScope
    fun provideSessionContext(): SessionContext = sessionContext
}
