/*
 * Plays a raw-resource video on a loop inside a fixed-size, rounded, bordered card, with the
 * player's on-screen controls hidden. One ExoPlayer is remembered across recompositions and shown
 * through a PlayerView in AndroidView. A lifecycle observer copies each event into a state value,
 * and the view's update block pauses or resumes the player from that value. When the composable
 * leaves composition, LifecycleDisposable removes the observer and releases the player.
 */
package unnamed

import android.net.Uri
import androidx.annotation.RawRes
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView

@Composable
fun PermissionVideoView(@RawRes videoResId: Int) {
    // This is rebuilt on every recomposition, but only the value from the first composition
    // reaches the player, because the remember block below has no keys.
    val mediaUri = MediaItem.fromUri(
        Uri.Builder()
            .scheme("android.resource")
            .path(videoResId.toString())
            .build()
    )

    val context = LocalContext.current
    val player = remember {
        ExoPlayer.Builder(context)
            .build()
            .apply {
                setMediaItem(mediaUri)
                // prepare together with playWhenReady starts playback as soon as the media is
                // ready, and REPEAT_MODE_ALL restarts it at the end.
                prepare()
                playWhenReady = true
                repeatMode = Player.REPEAT_MODE_ALL
            }
    }

    // AndroidView reruns update whenever this state changes, because update reads it. The initial
    // ON_CREATE matches no branch and leaves autoplay in charge.
    val lifecycleEvent = remember { mutableStateOf(Lifecycle.Event.ON_CREATE) }

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 32.dp, vertical = 24.dp)
    ) {
        AndroidView(
            factory = { ctx ->
                PlayerView(ctx).apply {
                    this.player = player
                    this.useController = false
                    resizeMode = 3
                }
            },
            modifier = Modifier
                .size(240.dp, 360.dp)
                .coloredShadow(Color(0x0F18242F), 0.1f, 16.dp, 24.dp, 6.dp)
                .clip(RoundedCornerShape(16.dp))
                .border(2.dp, Color(0x0D1F252E), RoundedCornerShape(16.dp)),
            update = {
                when (lifecycleEvent.value) {
                    Lifecycle.Event.ON_PAUSE, Lifecycle.Event.ON_STOP -> player.pause()
                    Lifecycle.Event.ON_RESUME, Lifecycle.Event.ON_START -> player.play()
                    else -> {}
                }
            },
        )
    }

    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on Unit, so the observer is added once and LifecycleDisposable runs only when this
    // composable leaves composition.
    DisposableEffect(Unit) {
        val observer = LifecycleEventObserver { _, event ->
            lifecycleEvent.value = event
        }
        lifecycleOwner.lifecycle.addObserver(observer)

        LifecycleDisposable(lifecycleOwner, observer, player)
    }
}
