/*
 * Each vendor carries two fixed flags, read only through the two methods. Samsung has the battery
 * flag but not the microphone one; Infinix, Tecno and Other have neither, so code branching on
 * these flags treats them like stock Android.
 */
package unnamed

/**
 * Device vendor as the stages tell them apart.
 */
enum class Manufacturer(
    private val customBatterySettings: Boolean,
    private val customMicrophoneSettings: Boolean
) {
    Huawei(true, true),
    Honor(true, true),
    Xiaomi(true, true),
    Samsung(true, false),
    Oppo(true, true),
    Infinix(false, false),
    Tecno(false, false),
    Other(false, false);

    /**
     * The vendor ships its own battery manager on top of Android's battery optimization screen.
     */
    fun hasCustomBatterySettings(): Boolean = customBatterySettings

    /**
     * The vendor moves the microphone permission into its own permission manager.
     */
    fun hasCustomMicrophoneSettings(): Boolean = customMicrophoneSettings
}
