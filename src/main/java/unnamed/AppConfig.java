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

    /** The privacy policy page, linked from the first session's policy screen. */
    String privacyPolicyUrl();

    /** The terms of use page, linked from the first session's policy screen. */
    String termsOfUseUrl();

    /** What the first-session welcome screen's caption names: the app. */
    default String captionArgument() {
        return getAppName();
    }

    /** What the first-session welcome screen's title names: the mascot's greeting name. */
    default String titleArgument() {
        return greetingName();
    }

    /** The name of the parents' app, where a parent finds the child's code. */
    String parentAppName();

    /** The app's name as the guards show it. */
    default String brandName() {
        return getAppName();
    }

    /** The name the mascot greets the child with on the hello screen. */
    default String greetingName() {
        return shortAppName();
    }
}
