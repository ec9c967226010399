package unnamed

/**
 * The transition of a plain screen change in the first-session flow: the builder's defaults, as
 * the navigator itself uses for openScreen (no shared elements, no custom animations).
 */
fun buildDefaultTransition(builder: FragmentTransitionConfig.Builder): FragmentTransitionConfig =
    builder.build()
