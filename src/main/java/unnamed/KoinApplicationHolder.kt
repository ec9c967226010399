/*
 * Keeps one process-wide Koin. a() builds a GR0 under a lock on the holder, and stores that
 * application and its c() result before running the caller's declaration. It then calls b() and
 * returns the application. A second start throws FR0. Before any start, get() fails with an error
 * and getOrNull() returns null.
 */
package unnamed

object KoinApplicationHolder : KR0 {
    private var koin: ER0? = null
    private var startedApplication: GR0? = null

    override fun a(appDeclaration: GR0.() -> Unit): GR0  {
        return synchronized(this) {
            val koinApplication = GR0.c.a()
            startKoinInternal(koinApplication)
            appDeclaration(koinApplication)
            koinApplication.b()
            koinApplication
        }
    }

    fun getOrNull(): ER0? = koin

    override fun get(): ER0 = koin ?: error("KoinApplication has not been started")

    private fun startKoinInternal(koinApplication: GR0) {
        if (koin == null) {
            startedApplication = koinApplication
            koin = koinApplication.c()
        } else throw FR0("A Koin Application has already been started")
    }
}
