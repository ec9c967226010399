package unnamed

/**
 * On JVM, platform and isNewMemoryModel are constants, while isDevelopmentMode reads a system
 * property.
 */
public val PlatformInfo.platform: PlatformType get() = PlatformType.Jvm

/**
 * Determines if development mode is enabled.
 *
 * In JVM platform it is determined by `io.ktor.development` system property:
 * ```
 * java -Dio.ktor.development=false -jar my-application.jar
 * ```
 */
public val PlatformInfo.isDevelopmentMode: Boolean
    get() = System.getProperty("io.ktor.development")?.toBoolean() ?: false

public val PlatformInfo.isNewMemoryModel: Boolean get() = true
