/*
 * Holds GET and POST parameter maps; equality, hashing and toString use only these two maps.
 */
package unnamed

class RequestParams(
    val get: Map<String, String>,
    val post: Map<String, String>
) {

    /**
     * With a shared key the POST value wins: a=1 and a=2 give a=2.
     */
    private val combined: Map<String, String> = get + post

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RequestParams) return false

        if (get != other.get) return false
        if (post != other.post) return false

        return true
    }

    override fun hashCode(): Int {
        var result = get.hashCode()
        result = 31 * result + post.hashCode()
        return result
    }

    override fun toString(): String {
        return "RequestParams(get=$get, post=$post)"
    }
}
