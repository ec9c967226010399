package unnamed

/** The sticker illustrations double as the illustrations of a pingods GraphicBlock. */
typealias IllustrationType = StickerAsset
