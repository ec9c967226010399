package unnamed;

/**
 * Whether protection against removing the app is on for this child.
 */
public interface AntiRemovalFeatureProvider {
    boolean isEnabled();
}
