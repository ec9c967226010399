package unnamed

/** Content of a uikit UniversalBlock (UniversalBlock.setState). */
class UniversalBlockItem
