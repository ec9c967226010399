package unnamed

import org.nordatra.family.child.parentlist.presentation.ParentListFragment

class ParentListStarterImpl(
    private val navigatorHolder: NavigatorHolder,
    private val parentListAnalytics: ParentListAnalytics
) : ParentListStarter {

    /**
     * One scope per instance, so every start() collects within it.
     */
    private val scope = BN.a(A30.c())

    override fun start() {
        wk0.F(
            wk0.J(
                wk0.S(navigatorHolder.getFlow(), 1)
            ) {
                // Tracked even when no navigator is present and navigation is skipped.
                parentListAnalytics.trackShown()
                navigatorHolder.getValue()?.let { navigator ->
                    navigator.navigateToFragment(
                        fragment = ParentListFragment.factory.newInstance(),
                        args = ScreenArguments().apply {
                            // ADD places the list over the current fragment instead of replacing
                            // it.
                            setTransactionType(FragmentTransactionType.ADD)
                        },
                        animation = ScreenAnimations.from(ScreenAnimationBuilder())
                    )
                }
            },
            scope
        )
    }
}
