/*
 * Fixed-capacity last-in-first-out pool backed by an array stack. offer pushes onto the stack, or
 * returns false when the pool is full. acquire pops the newest instance and clears its slot, or
 * returns null when the pool is empty.
 */
package unnamed

open class ObjectPool<T : Any>(maxPoolSize: Int): InstancePool<T> {
    init {
        require(maxPoolSize > 0) { "The max pool size must be > 0" }
    }

    private var size = 0

    private val pool = arrayOfNulls<Any?>(maxPoolSize)

    /**
     * This is a linear scan by identity (===), so two equal but distinct objects can both be
     * pooled.
     */
    private fun contains(instance: T): Boolean {
        for (index in 0 until size) {
            if (pool[index] === instance) return true
        }
        return false
    }

    override fun offer(instance: T): Boolean {
        check(!contains(instance)) { "Already in the pool!" }

        val currentSize = size
        if (currentSize < pool.size) {
            pool[currentSize] = instance
            size++
            return true
        }

        return false
    }

    @Suppress("UNCHECKED_CAST")
    override fun acquire(): T? {
        if (size > 0) {
            size--
            val instance = pool[size]
            pool[size] = null
            return instance as T
        }

        return null
    }
}
