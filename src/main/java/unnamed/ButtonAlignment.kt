package unnamed

import androidx.compose.foundation.layout.Arrangement

/** Where ButtonView's row places its icons and label. */
enum class ButtonAlignment {
    Start,
    Center,
    End;

    companion object {
        fun toArrangement(alignment: ButtonAlignment): Arrangement.Horizontal = when (alignment) {
            Start -> Arrangement.Start
            Center -> Arrangement.Center
            End -> Arrangement.End
        }
    }
}
