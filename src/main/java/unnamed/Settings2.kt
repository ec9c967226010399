/*
 * SosSession answers this from the current value of its status flow.
 */
package unnamed

/**
 * SOS state that the home-screen widget shows.
 */
interface Settings2 {
    fun isSosActive(): Boolean
}
