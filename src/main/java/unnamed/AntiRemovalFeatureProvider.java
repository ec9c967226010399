package unnamed;

/**
 * Whether protection against removing the app is on for this child.
 */
public interface AntiRemovalFeatureProvider {
    boolean isEnabled();

    /** The guards' name for {@link #isEnabled()}. */
    default boolean isFeatureEnabled() {
        return isEnabled();
    }

    /** Whether the accessibility service that guards the settings runs in this process. */
    default boolean isServiceActive() {
        return org.nordatra.appBlock.AppAccessibilityService.Companion.getInstance() != null;
    }

    /** Whether an attempt to remove the app is to be blocked: while the protection is on. */
    default boolean isLockRequired() {
        return isEnabled();
    }
}
