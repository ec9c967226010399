/*
 * Draws a graphic block in Compose: a full-width box of the block size's height holds the
 * background drawable stretched over it and the illustration centred on top, and a white rounded
 * card with the push icon, title and description follows below when pushInfo is given. Resource
 * ids become drawables through the composition's context. Every drawable, including the push icon,
 * is painted by DrawableFill, which sizes it to the spacer it draws behind.
 */
package unnamed

import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import org.nordatra.tenetds.classic.PushInfo

/**
 * The Compose graphic block of FmkGraphicBlockView: a background picture with the illustration
 * over it, [blockSize] high, and the push card under them when there is one.
 */
@Composable
fun GraphicBlock(
    @DrawableRes backgroundType: Int?,
    @DrawableRes illustration: Int?,
    blockSize: BlockSize,
    pushInfo: PushInfo?,
) {
    val context = LocalContext.current
    Column(Modifier.fillMaxWidth()) {
        Box(Modifier.fillMaxWidth().height(blockSize.height), contentAlignment = Alignment.Center) {
            // A null background id draws nothing; getDrawable may also return null, and
            // DrawableFill then leaves the area empty.
            backgroundType?.let { DrawableFill(ContextCompat.getDrawable(context, it), Modifier.matchParentSize()) }
            // fillMaxHeight with aspectRatio 1 makes the illustration a square as tall as the box,
            // so a block 200dp high gives a 200x200dp picture centred in the full width.
            illustration?.let { DrawableFill(ContextCompat.getDrawable(context, it), Modifier.fillMaxHeight().aspectRatio(1f)) }
        }
        pushInfo?.let { push ->
            Row(
                modifier = Modifier
                    .padding(16.dp)
                    .fillMaxWidth()
                    .background(Color.White, RoundedCornerShape(16.dp))
                    .padding(12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // mutate gives the icon its own state before setTint, so the tint does not carry
                // over to other drawables sharing the same resource state.
                DrawableFill(push.icon.mutate().apply { setTint(push.iconTint) }, Modifier.size(40.dp))
                Column(Modifier.padding(start = 12.dp)) {
                    Text(push.title, color = Color(0xFF1B1F24), fontSize = 16.sp, fontWeight = FontWeight.Bold)
                    Text(push.description, color = Color(0xFF4A4F5A), fontSize = 14.sp)
                }
            }
        }
    }
}

@Composable
private fun DrawableFill(drawable: Drawable?, modifier: Modifier) {
    // The bounds are set again on every draw from the spacer's pixel size, so the picture follows
    // size changes; a null drawable skips both calls.
    Spacer(modifier.drawBehind {
        drawable?.setBounds(0, 0, size.width.toInt(), size.height.toInt())
        drawIntoCanvas { canvas -> drawable?.draw(canvas.nativeCanvas) }
    })
}
