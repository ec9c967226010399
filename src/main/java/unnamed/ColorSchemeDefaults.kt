package unnamed

// Each key packs the source id, the destination id (shifted by 6) and the render mode (shifted by 12)
val defaultConnectors: MutableIntMap<SpaceConnector> = run {
    // With source id 1, destination 2 and mode 0, the key is 1 or 128 = 129. Ids must stay below
    // 64 so the fields do not overlap.
    val spaces = ColorSpaceRegistry
    mutableIntMapOf(
        spaces.primarySpace().id() or (spaces.primarySpace().id() shl 6) or (RenderMode.standard() shl 12),
        SpaceConnector.identity(spaces.primarySpace()),
        spaces.primarySpace().id() or (spaces.secondarySpace().id() shl 6) or (RenderMode.standard() shl 12),
        SpaceConnector(spaces.primarySpace(), spaces.secondarySpace(), RenderMode.standard()),
        spaces.secondarySpace().id() or (spaces.primarySpace().id() shl 6) or (RenderMode.standard() shl 12),
        SpaceConnector(spaces.secondarySpace(), spaces.primarySpace(), RenderMode.standard())
    )
}
