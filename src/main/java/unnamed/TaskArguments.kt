/*
 * Carries a Task into the task screens. fragmentTransactionType reads and writes the inherited
 * transactionType, so setting either changes the same value.
 */
package unnamed

import androidx.fragment.app.Fragment
import org.nordatra.app.data.model.Task

/**
 * Arguments of the task screens (10, 11, 64): the task itself, which the screens are built from.
 * A screen opened for a result names its target fragment and request code; the target is not
 * serialized with the arguments.
 */
class TaskArguments(val taskId: Task) : ScreenArguments() {

    var fragmentTransactionType: FragmentTransactionType
        get() = transactionType
        set(value) {
            transactionType = value
        }

    @Transient
    var targetFragment: Fragment? = null

    var requestCode: Int = 0
}
