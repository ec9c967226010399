/*
 * One-method contract. The returned Completable carries no value, so callers learn nothing about
 * which permissions were granted.
 */
package unnamed

import io.reactivex.rxjava3.core.Completable

/**
 * Opens the child's permission wizard (screen 81) and completes when the child leaves it.
 * The first flag is the screen's full-screen mode (PermissionArguments.isFullScreen); the only
 * caller (the first-session flow) passes true, true, false, "first_session", so the meaning of the
 * second and third flags is not pinned down by any caller.
 */
interface ChildPermissionsStarter {
    fun startChildPermissions(
        isFullScreen: Boolean,
        flag2: Boolean,
        flag3: Boolean,
        source: String,
    ): Completable
}
