package org.nordatra.tenetds.classic

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView
import unnamed.BackgroundType
import unnamed.BlockSize
import unnamed.GraphicBlock
import unnamed.ImageAsset
import unnamed.AppTheme as ThemeWrapper

/**
 * A custom view class that represents a graphic block with an illustration, background color, and optional push information.
 * This class extends [AbstractComposeView] to provide support for composing the graphic block within a composable function.
 * It allows customization of the block's illustration type, background, size type and push information through XML attributes.
 *
 * @constructor Initializes the view with the given context, attribute set, and default attribute values.
 *
 * @param context The context in which the view is running, usually leave as is.
 * @param attrs The attribute set from XML for customization, usually leave as is.
 * @param defStyleAttr The default style to apply to this view, usually leave as is.
 */
class FmkGraphicBlockView @JvmOverloads  constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr){

    /**
     * The type of illustration displayed in the graphic block.
     * This property determines the default illustration for the block, which can be overridden by custom attributes during initialization.
     * Default is [ImageAsset.OFF].
     */
    var illustrationType: ImageAsset by mutableStateOf(ImageAsset.OFF)

    /**
     * The background type for the graphic block.
     * By default is off.
     */
    var backgroundType: BackgroundType by mutableStateOf(BackgroundType.OFF)

    /**
     * The BlockSize for the graphic block.
     * By default is [BlockSize.Mini]
     */
    var type: BlockSize by mutableStateOf(BlockSize.Mini)

    /**
     * Contains push information such as title, description, icon and icon tint.
     * It is initialized to `null` and can be set via custom XML attributes.
     * If provided, this object is passed to the block for display.
     */
    var pushInfo: PushInfo? by mutableStateOf(null)

    /**
     * Initialization block for setting the custom attributes.
     * Retrieves values for `illustrationType`, `backgroundType`, `type` and `pushInfo` from the provided XML attributes.
     * If those attributes are not set in XML, default values will be used.
     */
    init{
        // Extracting custom attributes from the layout XML file.
        val styledAttrs = context.obtainStyledAttributes(
            attrs, R.styleable.GraphicBlock, 0, 0
        )

        //Setting the illustrationType attribute
        illustrationType = ImageAsset.entries[styledAttrs.getInt(
            R.styleable.GraphicBlock_illustrationType, ImageAsset.OFF.ordinal
        )]

        //Setting the background attribute
        backgroundType = BackgroundType.entries[styledAttrs.getInt(
            R.styleable.GraphicBlock_backgroundType, BackgroundType.OFF.ordinal
        )]

        //Setting the type
        type = BlockSize.entries[styledAttrs.getInt(
            R.styleable.GraphicBlock_type, BlockSize.Mini.ordinal
        )]

        // Retrieving optional push information attributes from XML.
        val title = styledAttrs.getString(R.styleable.GraphicBlock_title)
        // Title, description and icon are all required for push info. If any is missing, pushInfo
        // stays null.
        val description = styledAttrs.getString(R.styleable.GraphicBlock_description)
        val icon = styledAttrs.getDrawable(R.styleable.GraphicBlock_icon)
        // The tint defaults to white when unset. It has no effect unless the other three push
        // attributes are present.
        val iconTint = styledAttrs.getColor(R.styleable.GraphicBlock_iconTint, Color.WHITE)

        // If all required push information attributes (title, description, icon) are set,
        // create a PushInfo object and assign it to the pushInfo property.
        if (title != null && icon != null && description != null){
            // This is set once from XML. Callers can still replace or clear pushInfo later, and
            // because it is state, the block recomposes.
            pushInfo = PushInfo(
                icon = icon, iconTint = iconTint, title = title, description = description
            )
        }

        // Recycling the TypedArray to free up resources.
        styledAttrs.recycle()
    }

    /**
     * Content function responsible for rendering the graphic block using Jetpack Compose.
     * Wraps the `GraphicBlock` composable with a `ThemeWrapper` and provides illustration, background, block type, and push info.
     */
    @Composable
    override fun Content() {
        ThemeWrapper {
            // Background and illustration are passed as resource ids taken from the enum values,
            // not as the enums themselves. Every property here is read from state, so assigning
            // one after init redraws the block.
            GraphicBlock(
                backgroundType = backgroundType.imageRes,
                illustration = illustrationType.resId,
                blockSize = type,
                pushInfo = pushInfo
            )
        }
    }

    companion object

}
