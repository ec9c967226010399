/*
 * Implementors must supply the vendor and the MIUI and EMUI checks; getEmuiVersion is optional.
 */
package unnamed;

/**
 * Tells the device vendor and its firmware. A Java interface, so Kotlin callers may use both the
 * property form (vendor, isMiuiPresent) and the getter form (getVendor(), isMiuiPresent()).
 */
public interface DeviceVendorDetector {
    Manufacturer getVendor();

    boolean isMiuiPresent();

    boolean isEmuiPresent();

    /** The EMUI major version, or null when there is none or it is not known. */
    default Integer getEmuiVersion() {
        return null;
    }
}
