package unnamed

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.io.Serializable

/**
 * Serializable, so every field an implementation holds must itself be serializable or transient.
 */
interface ScreenNavigator : Serializable {
    fun pushScreen(screenId: Int, arguments: ScreenArguments, animation: ScreenAnimation)
    fun addBackHandler(handler: BackPressHandler)
    fun register(vararg keys: String, fragmentType: FragmentType)
    fun registerForResult(
        vararg keys: String,
        fragmentType: FragmentType,
        onFragmentResult: (String, Bundle) -> Unit
    )
    fun removeBackHandler(handler: BackPressHandler)
    fun withActivity(navigation: (FragmentActivity) -> Unit)
    /**
     * By default the screen gets empty arguments, a default-built animation and no tag.
     */
    fun show(
        screen: androidx.fragment.app.n,
        arguments: ScreenArguments = ScreenArguments(),
        animation: ScreenAnimation = ScreenAnimation.ScreenAnimationBuilder().build(),
        tag: String? = null
    ): androidx.fragment.app.u
    fun showDialog(dialog: androidx.fragment.app.n, tag: String? = null, withStackAnimation: Boolean = false)
    fun openScreen(screenId: Int, arguments: ScreenArguments)
    fun showDialogById(dialogId: Int, arguments: ScreenArguments)
    fun hasScreenById(screenId: Int): Boolean
    fun clearStack()
    fun closeScreen(screenId: Int)
    fun popAll()
    fun navigateUp()
    fun hasScreen(screenName: String): Boolean
    fun closeAllDialogs()

    fun closeDialog(tag: String)
    fun showBottomSheet(fragment: BottomSheetDialogFragment, tag: String)
    fun getCurrentScreen(): androidx.fragment.app.n?
    fun canGoBack(): Boolean


    /**
     * A fun interface, so a lambda can be passed to addBackHandler. Returning true reports that
     * the back press was handled.
     */
    fun interface BackPressHandler {
        fun handleBackPress(): Boolean
    }
}
