/*
 * Cleanup object returned from a Compose DisposableEffect. On dispose it first detaches the
 * lifecycle observer and then releases the ExoPlayer, so the observer stops writing events for a
 * player that has already been released.
 */
package unnamed

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.media3.exoplayer.ExoPlayer

class LifecycleDisposable(
    private val lifecycleOwner: LifecycleOwner,
    private val observer: LifecycleEventObserver,
    private val player: ExoPlayer,
) : DisposableEffectResult {
    override fun dispose() {
        lifecycleOwner.lifecycle.removeObserver(observer)
        player.release()
    }
}
