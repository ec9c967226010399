package unnamed

/** A point-in-time copy of a [ConfigProvider]'s configuration. */
interface ConfigSnapshot
