/*
 * Helpers shared by the screen tests. HostNavigator sets up an AppCompatActivity and a dynamic
 * proxy of ScreenNavigator3 that adds the fragments it is handed to that activity and records
 * requests made by id. It installs the proxy into Koin's ObservableState when it is constructed.
 * waitUntil and await idle the main looper in steps, with real sleeps between them so work from
 * other threads can land, and fail when time runs out. newProcessWorkManager clears WorkManager's
 * statics so each test's Application starts it again.
 */
package unnamed

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import java.lang.reflect.Proxy
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

/**
 * A plain host activity under Robolectric with a navigator that shows the screens it is handed in
 * that activity (the app's ScreenNavigator2 is not in this build), set into the program's
 * navigator holder. Screen and dialog ids asked for are kept in [opened], with their arguments.
 */
class HostNavigator {
    /**
     * setup() takes the activity through create, start and resume, so fragments can be committed
     * to it at once.
     */
    val activity: AppCompatActivity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    val opened = mutableListOf<Pair<String, Any?>>()
    /**
     * A getter, so every use reads the activity's current fragment manager.
     */
    private val fragments get() = activity.supportFragmentManager

    /**
     * equals, hashCode and toString are answered so the proxy can sit in collections and logs. Any
     * other method returns false if its return type is boolean and null otherwise.
     */
    val navigator: ScreenNavigator3 = Proxy.newProxyInstance(
        ScreenNavigator3::class.java.classLoader, arrayOf(ScreenNavigator3::class.java)
    ) { proxy, method, args ->
        when (method.name) {
            "showScreen", "showDialog" -> {
                // commitNow attaches the fragment before the call returns, so shown() finds it
                // straight away.
                fragments.beginTransaction().add(android.R.id.content, args[0] as Fragment).commitNow()
                fragments
            }
            "openScreen" -> opened.add("screen ${args[0]}" to args[1]).let { null }
            "showDialogById" -> opened.add("dialog ${args[0]}" to args[1]).let { null }
            "getCurrentScreen" -> fragments.fragments.lastOrNull()
            "navigateUp" -> fragments.fragments.lastOrNull()
                ?.let { fragments.beginTransaction().remove(it).commitNow() }.let { null }
            "equals" -> proxy === args[0]
            "hashCode" -> System.identityHashCode(proxy)
            "toString" -> "HostNavigator"
            else -> if (method.returnType == Boolean::class.javaPrimitiveType) false else null
        }
    } as ScreenNavigator3

    init {
        // Installs the proxy as the current navigator, so a HostNavigator can only be made after
        // Koin has started.
        GlobalContext.get().get<ObservableState>().setValue(navigator)
    }

    /**
     * lastOrNull gives the fragment of type T that was added most recently, or null if none was.
     */
    inline fun <reified T : Fragment> shown(): T? = activity.supportFragmentManager.fragments.filterIsInstance<T>().lastOrNull()
}

/** Runs the main looper until [condition] holds (work on other threads and the stand-in server included). */
fun waitUntil(timeoutMillis: Long = 10_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMillis
    while (true) {
        // The condition is checked only after an idle, so even one that already holds costs a 20
        // ms idle; the deadline is checked after that.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
        if (condition()) return
        check(System.currentTimeMillis() < end) { "condition not met in $timeoutMillis ms" }
        Thread.sleep(20)
    }
}

/** Runs the main looper until [value] gives one (within 30 s), and returns it. */
fun <T : Any> await(value: () -> T?): T {
    // Makes up to 400 tries; after each miss it idles 100 ms of the looper's clock and sleeps 50
    // ms of real time.
    repeat(400) {
        value()?.let { return it }
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        Thread.sleep(50)
    }
    // One last try; checkNotNull throws IllegalStateException if it still gives null.
    return checkNotNull(value())
}

/**
 * Each test's Application is a new process: drops the WorkManager that an earlier test's process started, so
 * that the program's first WorkManager.getInstance starts it anew from the Application's configuration.
 */
fun newProcessWorkManager() {
    // Both the delegate and the default instance are cleared, so getInstance finds neither one.
    androidx.work.impl.WorkManagerImpl.setDelegate(null)
    ReflectionHelpers.setStaticField(androidx.work.impl.WorkManagerImpl::class.java, "sDefaultInstance", null)
}
