package unnamed

import android.content.Context
import android.util.AttributeSet
import android.view.View

/** The guard of an app that the parent locked: its name, and a close button that goes home. */
class AppBlockGuardView(context: Context, attrs: AttributeSet? = null) : BaseGuardView(context, attrs) {

    fun bind(appName: String, packageName: String, onCloseClicked: () -> Unit, onGoHomeClicked: () -> Unit) {
        binding.title.title = context.getString(AppBlockStrings.appLocked, appName.ifBlank { packageName })
        binding.askToUnblockButton.visibility = View.GONE
        binding.closeButton.setOnClickListener {
            newAppStatAnalytics.sendAppCloseClick()
            onGoHomeClicked()
            onCloseClicked()
        }
    }
}
