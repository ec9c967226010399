package unnamed

/** Window animation styles. */
object AnimationIds {
    val dialog_animation = R.style.DialogAnimation
}
