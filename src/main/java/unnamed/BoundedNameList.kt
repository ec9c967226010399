/*
 * Runs HeaderChecks on every name and value after the base class records it, and wraps the built
 * result as read-only headers.
 */
package unnamed

public class BoundedNameList(
    size: Int = 8
) : MultiValueHeaders(true, size) {

    override fun onNameAdded(name: String) {
        super.onNameAdded(name)
        HeaderChecks.checkName(name)
    }

    override fun onValueAdded(value: String) {
        super.onValueAdded(value)
        HeaderChecks.checkValue(value)
    }

    public fun toReadOnly(): ReadOnlyHeaders {
        return ReadOnlyHeadersImpl(doBuild())
    }
}
