/*
 * Holds an immutable set of fragment transition options, created only through the nested Builder
 * because the constructor is private. Each setter assigns one field and returns the same builder,
 * so calls can be chained, and build copies the current values into a new config; unset fields
 * stay null, and reordering defaults to false.
 */
package unnamed

class FragmentTransitionConfig private constructor(
    val sharedEnterTransition: SharedTransition?,
    val sharedReturnTransition: SharedTransition?,
    val enterTransition: ScreenTransition?,
    val exitTransition: ScreenTransition?,
    val animationSharedElements: List<SharedElement>?,
    val customFragmentAnimation: FragmentTransitionParams?,
    val reorderingAllowed: Boolean,
) {
    /**
     * Enter and exit transitions and reorderingAllowed have no setters here and can only be given
     * as constructor arguments; being a data class, the builder also supports copy to branch from
     * shared settings.
     */
    data class Builder(
        private var sharedEnterTransition: SharedTransition? = null,
        private var sharedReturnTransition: SharedTransition? = null,
        private var enterTransition : ScreenTransition? = null,
        private var exitTransition : ScreenTransition? = null,
        private var animationSharedElements: List<SharedElement>? = null,
        private var customFragmentAnimation: FragmentTransitionParams? = null,
        private var reorderingAllowed: Boolean = false,
    ) {
        fun setSharedEnterTransition(sharedEnterTransition: SharedTransition) = apply { this.sharedEnterTransition = sharedEnterTransition }
        fun setSharedReturnTransition(sharedReturnTransition: SharedTransition) = apply { this.sharedReturnTransition = sharedReturnTransition }
        fun setAnimationSharedElements(animationSharedElements: List<SharedElement>) = apply { this.animationSharedElements = animationSharedElements }
        fun setCustomFragmentAnimation(anim: FragmentTransitionParams) = apply { this.customFragmentAnimation = anim }
        fun build() = FragmentTransitionConfig(
            sharedEnterTransition = sharedEnterTransition,
            sharedReturnTransition = sharedReturnTransition,
            enterTransition = enterTransition,
            exitTransition = exitTransition,
            animationSharedElements = animationSharedElements,
            customFragmentAnimation = customFragmentAnimation,
            reorderingAllowed = reorderingAllowed,
        )
    }
}
