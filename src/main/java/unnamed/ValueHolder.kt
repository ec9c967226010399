package unnamed

/**
 * Holds a single mutable value.
 */
public class ValueHolder<T>(value: T) {
    /**
     * Anyone holding this instance can replace the value, and readers see it at once.
     */
    public var value: T = value
}
