package unnamed

import io.ktor.util.Platform
import io.ktor.util.PlatformUtils

/**
 * On JVM, platform and isNewMemoryModel are constants, while isDevelopmentMode reads a system
 * property.
 */
public val PlatformUtils.platform: Platform get() = Platform.Jvm

/**
 * Determines if development mode is enabled.
 *
 * In JVM platform it is determined by `io.ktor.development` system property:
 * ```
 * java -Dio.ktor.development=false -jar my-application.jar
 * ```
 */
public val PlatformUtils.isDevelopmentMode: Boolean
    get() = System.getProperty("io.ktor.development")?.toBoolean() ?: false

public val PlatformUtils.isNewMemoryModel: Boolean get() = true
