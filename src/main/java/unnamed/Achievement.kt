/*
 * A serializable achievement record with points, title, color, icon and completion date.
 * isFirstType is computed once at construction from the private type, and the companion lazily
 * injects a Context through Koin.
 */
package unnamed

import android.content.Context
import java.io.Serializable
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class Achievement(
    val id: Int,
    val requiredPoints: Int,
    val title: String,
    val color: String,
    private val type: AchievementType,
    val completeDate: String,
    val icon: String,
    private val isBase: Boolean = false
) : Serializable {
    val isFirstType = type == AchievementType.FIRST

    companion object : KoinComponent {
        private val context: Context by inject()
    }
}
