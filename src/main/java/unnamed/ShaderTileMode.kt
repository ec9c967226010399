package unnamed

import android.graphics.Shader
import android.os.Build

/**
 * Maps each TileModeConstants value to a Shader.TileMode. Decal before API 31 and any unmatched
 * value both become CLAMP.
 */
internal fun TileModeConstants.toTileMode(): Shader.TileMode {
    return when (this) {
        TileModeConstants.Clamp -> Shader.TileMode.CLAMP
        TileModeConstants.Repeated -> Shader.TileMode.REPEAT
        TileModeConstants.Mirror -> Shader.TileMode.MIRROR
        TileModeConstants.Decal -> {
            // Decal exists from API 31; earlier versions fall back to clamp
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                ApiTileModes.decal()
            } else {
                Shader.TileMode.CLAMP
            }
        }
        // Any other value falls back to clamp
        else -> Shader.TileMode.CLAMP
    }
}
