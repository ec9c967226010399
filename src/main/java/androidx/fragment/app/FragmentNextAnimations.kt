/*
 * One extension that forwards enter and exit animation resources to setAnimations, passing 0 for
 * both pop animations.
 */
package androidx.fragment.app

/**
 * Bridge to the fragment's own package-private animation setter (same package), so the navigator
 * can give a screen its enter and exit animation resources; pop animations are left at 0.
 */
internal fun Fragment.applyNextAnimations(enter: Int, exit: Int) {
    setAnimations(enter, exit, 0, 0)
}
