/*
 * Inserts a reorder or in-order barrier into a Canvas. From API 29 the call goes to
 * CanvasApi29Helper. Below that, Canvas's insertReorderBarrier and insertInorderBarrier methods
 * are looked up by reflection once, cached in the object's fields, and the matching one is invoked
 * on each call. Lookup and invoke failures are swallowed, so where the methods cannot be found the
 * call does nothing.
 */
package unnamed

import android.annotation.SuppressLint
import android.graphics.Canvas
import android.os.Build
import java.lang.reflect.Method

/**
 * Invokes barrier operations on [Canvas].
 */
object CanvasBarrierHelper {
    /**
     * Cached lookups. Either one stays null when its lookup failed, and the safe calls below then
     * make that branch a no-op.
     */
    private var insertReorderBarrierMethod: Method? = null
    private var insertInorderBarrierMethod: Method? = null
    /**
     * Set after the first attempt whether or not it succeeded, so a failed lookup is never retried
     * for the rest of the process.
     */
    private var reflectionResolved = false

    @SuppressLint("SoonBlockedPrivateApi")
    fun setBarrierEnabled(canvas: Canvas, enable: Boolean) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            CanvasApi29Helper.setBarrierEnabled(canvas, enable)
            return
        }

        if (!reflectionResolved) {
            try {
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P) {
                    // On this level the methods are looked up through reflection on getDeclaredMethod itself.
                    val getDeclaredMethod: Method = Class::class.java.getDeclaredMethod(
                        "getDeclaredMethod",
                        String::class.java,
                        arrayOfNulls<Class<*>?>(0)::class.java
                    )
                    // Canvas::class.java is passed as the receiver, with the method name and an
                    // empty Class array as the parameter types, so the no-argument overload is
                    // resolved; a missing method surfaces as a ReflectiveOperationException from
                    // invoke.
                    insertReorderBarrierMethod = getDeclaredMethod.invoke(
                        Canvas::class.java,
                        "insertReorderBarrier",
                        arrayOfNulls<Class<*>?>(0)
                    ) as Method?
                    insertInorderBarrierMethod = getDeclaredMethod.invoke(
                        Canvas::class.java,
                        "insertInorderBarrier",
                        arrayOfNulls<Class<*>?>(0)
                    ) as Method?
                } else {
                    insertReorderBarrierMethod =
                        Canvas::class.java.getDeclaredMethod("insertReorderBarrier")
                    insertInorderBarrierMethod =
                        Canvas::class.java.getDeclaredMethod("insertInorderBarrier")
                }
                // Lifts Java access checks so invoke can call the resolved methods. It is skipped
                // for whichever lookup left null.
                insertReorderBarrierMethod?.isAccessible = true
                insertInorderBarrierMethod?.isAccessible = true
            } catch (e: ReflectiveOperationException) {
                // Ignored
            }
            reflectionResolved = true
        }

        try {
            // True inserts the reorder barrier and false the in-order barrier; exactly one of the
            // two runs per call.
            if (enable) {
                insertReorderBarrierMethod?.invoke(canvas)
            }
            if (!enable) {
                insertInorderBarrierMethod?.invoke(canvas)
            }
        } catch (ignored: ReflectiveOperationException) {
            // Ignored
        }
    }
}
