/*
 * Declares a serializable navigation contract for fragment screens, dialogs, bottom sheets, back
 * handlers and fragment results. A companion finds a navigator through Koin. Callers open screens
 * either by id or by Fragment instance. Dialogs can be shown by instance or by id and dismissed by
 * tag.
 */
package unnamed

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.io.Serializable
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

interface ScreenNavigator3 : Serializable {
    fun pushScreen(screenId: Int, arguments: ScreenArguments, animation: ScreenAnimation)
    fun addBackHandler(handler: NavigationHandler)
    fun registerResultKeys(keys: Array<String>, fragmentType: FragmentType)
    fun registerFragmentResultListener(
        keys: Array<String>,
        fragmentType: FragmentType,
        onFragmentResult: (String, Bundle) -> Unit
    )
    fun removeBackHandler(handler: NavigationHandler)
    fun withActivity(navigation: (FragmentActivity) -> Unit)
    /**
     * By default the arguments are empty, the animation comes from a fresh builder with nothing
     * set, and the tag is empty.
     */
    fun showScreen(
        screen: Fragment,
        arguments: ScreenArguments = ScreenArguments(),
        animation: ScreenAnimation = FragmentTransitionConfig.Builder().build(),
        tag: String = ""
    ): FragmentManager
    fun showDialog(dialog: Fragment, tag: String? = null, withStackAnimation: Boolean = false)
    fun openScreen(screenId: Int, arguments: ScreenArguments)
    fun showDialogById(dialogId: Int, arguments: ScreenArguments)
    fun hasScreenById(screenId: Int): Boolean
    fun clearStack()
    fun removeScreen(screenId: Int)
    fun popAll()
    fun navigateUp()
    fun hasScreen(screenName: String): Boolean
    fun closeAllDialogs()

    fun dismissDialog(tag: String)
    fun showBottomSheet(fragment: BottomSheetDialogFragment, tag: String)
    fun getCurrentScreen(): Fragment?
    fun onBackPressed(): Boolean


    /**
     * A single-method interface, so a lambda returning Boolean can serve as a back handler.
     */
    fun interface NavigationHandler {
        fun handleBackPress(): Boolean
    }

    companion object : KoinComponent {
        /**
         * Opens [screenId] in the host's navigator: the attached one, or (while [activity] covers
         * the host) the next one that gets attached.
         */
        fun openDebug(activity: FragmentActivity, screenId: Int, arguments: ScreenArguments?) {
            // Resolves the ObservableState from Koin on each call. On a new main-dispatcher scope
            // it then suspends until the navigators flow emits its first value, and opens the
            // screen on that navigator. Null arguments become an empty ScreenArguments.
            val holder = get<ObservableState>()
            MainScope().launch { holder.navigators().first().openScreen(screenId, arguments ?: ScreenArguments()) }
        }
    }
}
