package unnamed

import android.content.Context
import android.content.Intent

class IntentResultContract : ActivityResultContract<Intent, PassivePowerLevel>() {
    /**
     * The caller's intent is launched unchanged. The result code and data are wrapped as they
     * arrive.
     */
    override fun createIntent(context: Context, input: Intent): Intent {
        return input
    }

    override fun parseResult(resultCode: Int, intent: Intent?): PassivePowerLevel {
        return PassivePowerLevel(resultCode, intent)
    }

    companion object
}
