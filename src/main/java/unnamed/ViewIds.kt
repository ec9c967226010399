package unnamed

object ViewIds {
    val splash_content: Int = R.id.splash_content
    val pingo: Int = R.id.pingo
}
