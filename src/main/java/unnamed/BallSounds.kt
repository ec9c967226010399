package unnamed

/** The five pop sounds of the reward balls. */
object BallSounds {
    val first = R.raw.ball_pop_1
    val second = R.raw.ball_pop_2
    val third = R.raw.ball_pop_3
    val fourth = R.raw.ball_pop_4
    val fifth = R.raw.ball_pop_5
}
