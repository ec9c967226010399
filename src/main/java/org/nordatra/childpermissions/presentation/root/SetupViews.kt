package org.nordatra.childpermissions.presentation.root

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.appcompat.widget.AppCompatImageView
import org.nordatra.pingods.PrimaryButton
import org.nordatra.uikit.child.components.blur.ImageViewWithBluredUnderneath

/**
 * Всякие вюшки для отображения сквозь блюр
 */
internal data class SetupViews(
  val pingo: AppCompatImageView,
  val bluredView: ImageViewWithBluredUnderneath,
  val contentRoot: ViewGroup,
  val contentContainer: View,

  val button: PrimaryButton,
  val secondaryButton: Button,
  val buttonContainer: ViewGroup
)
