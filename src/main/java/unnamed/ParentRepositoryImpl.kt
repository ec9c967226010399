/*
 * Keeps the child side's parent-link flag and first-session details in SharedPreferences, and
 * calls the family API to add a parent by code and age. The Single-based and suspend add paths map
 * a response the same way. A true result with error 0 marks the parent as added and yields Ok.
 * Error 1 gives IncorrectCode, -121324 gives NetworkError and anything else gives UnknownError.
 * The Single path also turns any stream error into UnknownError.
 */
package unnamed

import android.content.SharedPreferences
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.nordatra.family.child.data.AddParentResponse

class ParentRepositoryImpl(
    private val api: FamilyApi,
    private val sharedPreferences: SharedPreferences
) : ParentRepository {


    override var dateOfBirth: String? by sharedPreferences.nullableString("firstSessionDateOfBirth")

    override fun setFirstSessionAge(value: Int?) {
        sharedPreferences.edit().apply {
            // A null argument removes the key instead of storing a marker value.
            if (value == null) remove("firstSessionAge") else putInt("firstSessionAge", value)
        }.apply()
    }

    override fun getFirstSessionAge(): Int? {
        // -1 is returned for a missing key, and any stored value of zero or below also reads back
        // as null; for example, setFirstSessionAge(0) makes this return null.
        val value = sharedPreferences.getInt("firstSessionAge", -1)
        return if (value > 0) value else null
    }


    override fun isParentAdded(): Boolean = sharedPreferences.getBoolean("isParentAdded", false)

    @ExperimentalMarker
    override fun addParent(code: String, age: Int): Single<ProcessSession> =
        api.addParent(code, age)
            .map(::handleAddParentResponse)
            .onErrorReturn { ProcessSession.UnknownError }


    /**
     * Runs the call and the preference write on the IO dispatcher; exceptions from the call
     * propagate to the caller, unlike on the Single path.
     */
    override suspend fun addParentSuspend(code: String, age: Int): ProcessSession = withContext(Dispatchers.IO) {
        val response = api.addParentSuspend(code, age)
        if (response.result == true && response.error == 0) {
            markParentAdded()
            ProcessSession.Ok
        } else {
            when (response.error) {
                1 -> ProcessSession.IncorrectCode
                -121324 -> ProcessSession.NetworkError
                else -> ProcessSession.UnknownError
            }
        }
    }


    private fun handleAddParentResponse(it: AddParentResponse): ProcessSession {
        return if (it.result == true && it.error == 0) {
            markParentAdded()
            ProcessSession.Ok
        } else {
            when (it.error) {
                1 -> ProcessSession.IncorrectCode
                -121324 -> ProcessSession.NetworkError
                else -> ProcessSession.UnknownError
            }
        }
    }

    fun setBirthDate(date: String) {
        sharedPreferences.edit().putString("birthDate", date).apply()
    }

    fun markParentAdded() {
        sharedPreferences.edit().putBoolean("isParentAdded", true).apply()
    }

    private companion object
}
