/*
 * Animation resource ids for showing and hiding views, each in a plain and a sliding form.
 */
package unnamed

object ViewAnimationRes {
    val hide: Int = R.anim.screens_hide
    val hideSlide: Int = R.anim.screens_hide_slide
    val show: Int = R.anim.screens_show
    val showSlide: Int = R.anim.screens_show_slide
}
