/*
 * A mutable holder for a tag, a value, and a ParamList of attributes created once per holder.
 */
package unnamed

class ParameterHolder {
    var tag: String? = null
    var value: Any? = null
    val attributes = ParamList()
}
