package unnamed

import android.content.Context
import java.io.Serializable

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
    /**
     * Computed once at construction, so the private type is not exposed.
     */
    val isFirstType = type == AchievementType.FIRST

    companion object : KoinComponentHolder {
        /**
         * Resolved from Koin on first access, not when the class loads.
         */
        private val context: Context by lazy(PlatformTools.defaultLazyMode(), ContextResolver(this, null, null))
    }
}
