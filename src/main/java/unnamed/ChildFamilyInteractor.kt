package unnamed

/** The child's family profile. */
interface ChildFamilyInteractor {
    /** The child's age in years. */
    fun getAge(): Int

    fun saveAge(age: Int)

    /** The birth date as "yyyy-MM-dd". */
    fun saveBirthDate(date: String)

    /** Whether the child already belongs to a family with a parent. */
    val hasActiveFamily: Boolean

    /** Whether the child has gone through the family set-up flow to its end. */
    val isFamilyFlowFinished: Boolean
}
