package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * By default the inputs are day, month and year in that order, all empty, so hasEnoughInputs
 * starts out false.
 */
@Parcelize
data class AgeViewState(
    val isButtonEnabled: Boolean = false,
    val isDateOfBirthVisible: Boolean = false,
    val dateOfBirthInputs: ParcelableList<DateOfBirthInput> = parcelableListOf(
        arrayOf(
            DateOfBirthInput.Day(),
            DateOfBirthInput.Month(),
            DateOfBirthInput.Year()
        )
    ),
    val error: String? = null
) : ParcelableState {
    // Counts the inputs whose text has reached its maximum length.
    fun hasEnoughInputs(): Boolean {
        var inputCount = 0
        dateOfBirthInputs.forEach { input ->
            if (input.text.length == input.maxLength) {
                inputCount++
            }
        }
        // True only when at least two inputs are full, e.g. day "12", month "03", year "" gives two
        // and returns true.
        return inputCount > 1
    }

    sealed interface DateOfBirthInput : Parcelable {
        val text: String
        val maxLength: Int
        val desiredWidth: Int
        val type: Int

        @Parcelize
        data class Day(override val text: String = "") : DateOfBirthInput {
            override val maxLength = 2
            override val desiredWidth = 60
            override val type = DateOfBirthInputType.DAY
        }

        @Parcelize
        data class Month(override val text: String = "") : DateOfBirthInput {
            override val maxLength = 2
            override val desiredWidth = 60
            override val type = DateOfBirthInputType.MONTH
        }

        @Parcelize
        data class Year(override val text: String = "") : DateOfBirthInput {
            /**
             * A full year takes four characters; day and month take two.
             */
            override val maxLength = 4
            override val desiredWidth = 64
            override val type = DateOfBirthInputType.YEAR
        }
    }
}
