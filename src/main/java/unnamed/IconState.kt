package unnamed

/** Icon of a uikit UniversalBlock (UniversalBlock.setIconState). */
class IconState
