package unnamed;

/**
 * Names of this build of the app. A Java interface, so Kotlin callers may use both the property
 * form (appName) and the getter form (getAppName()).
 */
public interface AppConfig {
    String getAppName();

    String shortAppName();

    /** Base URL of the FAQ pages. */
    String getFaqUrl();

    /** The app's name as the guards show it. */
    default String brandName() {
        return getAppName();
    }

    /** The name the mascot greets the child with on the hello screen. */
    default String greetingName() {
        return shortAppName();
    }
}
