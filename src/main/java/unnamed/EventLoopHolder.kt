/*
 * Keeps one Ya0 in eventLoopLocal. getEventLoop creates one with bb0.a() when none is stored and
 * then stores it.
 */
package unnamed

object EventLoopHolder {
    private val eventLoopLocal = il2.a(hg2("ThreadLocalEventLoop"))

    fun getEventLoopOrNull(): Ya0? {
        return eventLoopLocal.get()
    }

    fun getEventLoop(): Ya0 {
        val current = eventLoopLocal.get()
        if (current != null) return current
        val new = bb0.a()
        eventLoopLocal.set(new)
        return new
    }

    /**
     * After clear, the next getEventLoop call makes a new instance.
     */
    fun clear() {
        eventLoopLocal.set(null)
    }

    fun setEventLoop(eventLoop: Ya0) {
        eventLoopLocal.set(eventLoop)
    }
}
