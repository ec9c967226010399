package app.session

import javax.inject.Scope

/**
 * Dagger scope of one tracking session: one SessionContext per session component.
 */
@Scope
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class SessionScope
