package unnamed

/** String ids of the build environment. */
object EnvironmentKeys {
    /** The environment's name; the requests carry it as "env" with a "-prod" suffix. */
    val NAME = R.string.environment_name
}
