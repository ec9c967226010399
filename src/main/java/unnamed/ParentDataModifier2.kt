package unnamed

interface ParentDataModifier2 : ZX {
    /**
     * Extension on AY. Both the incoming parentData and the result may be null.
     */
    fun AY.modifyParentData(parentData: Any?): Any?
}
