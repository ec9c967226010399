package app.session

import dagger.Subcomponent

/**
 * One component per session: SessionManager builds it with the session's context and subscribes
 * to the events of its tasks().
 */
@SessionScope
@Subcomponent(modules = [InteractorFactory2::class])
internal interface SessionComponent {

    fun tasks(): SessionInteractor

    @Subcomponent.Builder
    interface Builder {

        fun interactorFactory(module: InteractorFactory2): Builder

        fun build(): SessionComponent
    }
}
