package unnamed

import android.content.Context

/**
 * The child's profile as the first session fills it: the age (and birth date) from the age
 * screen; a child with an age is part of the family the flow goes on with.
 */
class ChildFamilyInteractorImpl(context: Context) : ChildFamilyInteractor {

    private val preferences = context.getSharedPreferences("child_family", Context.MODE_PRIVATE)

    override fun getAge(): Int = preferences.getInt(AGE, 0)

    override fun saveAge(age: Int) {
        preferences.edit().putInt(AGE, age).apply()
    }

    override fun saveBirthDate(date: String) {
        preferences.edit().putString(BIRTH_DATE, date).apply()
    }

    override val hasActiveFamily: Boolean
        get() = preferences.contains(AGE)

    override val isFamilyFlowFinished: Boolean
        get() = preferences.getBoolean(FLOW_FINISHED, false)

    private companion object {
        const val AGE = "age"
        const val BIRTH_DATE = "birth_date"
        const val FLOW_FINISHED = "family_flow_finished"
    }
}
