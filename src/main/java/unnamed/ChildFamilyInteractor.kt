package unnamed

/** The child's family profile. */
interface ChildFamilyInteractor {
    /** The child's age in years. */
    fun getAge(): Int
}
