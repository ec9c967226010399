/*
 * Shows or hides views by switching their visibility at once and then starting a loaded animation,
 * with fade and slide variants.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils

fun hideViews(context: Context, vararg views: View) {
    // One Animation is loaded per call and shared by every view passed; with no views only the
    // load happens.
    val hideAnimation: Animation = AnimationUtils.loadAnimation(context, ViewAnimationRes.hide)

    views.forEach {
        it.visibility = View.GONE
        it.startAnimation(hideAnimation)
    }
}

fun hideViewsWithSlide(context: Context, vararg views: View) {
    val hideAnimation: Animation = AnimationUtils.loadAnimation(context, ViewAnimationRes.hideSlide)

    views.forEach {
        it.visibility = View.GONE
        it.startAnimation(hideAnimation)
    }
}

fun showViews(context: Context, vararg views: View) {
    val showAnimation: Animation = AnimationUtils.loadAnimation(context, ViewAnimationRes.show)

    views.forEach {
        it.visibility = View.VISIBLE
        it.startAnimation(showAnimation)
    }
}

fun showViewsWithSlide(context: Context, vararg views: View) {
    val showAnimation: Animation = AnimationUtils.loadAnimation(context, ViewAnimationRes.showSlide)

    views.forEach {
        it.visibility = View.VISIBLE
        it.startAnimation(showAnimation)
    }
}
