package braledex;

import com.google.protobuf.Internal;

/**
 * Protobuf enum {@code Sensor}
 */
public enum Sensor
        implements Internal.EnumLite {
    /**
     * ACCELEROMETER = 0;
     */
    ACCELEROMETER(0),
    /**
     * GYROSCOPE = 1;
     */
    GYROSCOPE(1),
    /**
     * LIGHT = 2;
     */
    LIGHT(2),
    /**
     * MAGNETIC = 3;
     */
    MAGNETIC(3),
    /**
     * PRESSURE = 4;
     */
    PRESSURE(4),
    /**
     * PROXIMITY = 5;
     */
    PROXIMITY(5),
    /**
     * STEP_COUNTER = 6;
     */
    STEP_COUNTER(6),
    /**
     * TEMPERATURE = 7;
     */
    TEMPERATURE(7),
    /**
     * Stands for any wire number other than 0 to 7. forNumber never returns it, and getNumber and
     * getValueDescriptor throw for it, so it must stay declared last.
     */
    UNRECOGNIZED(-1),
    ;

    /**
     * ACCELEROMETER = 0;
     */
    public static final int ACCELEROMETER_VALUE = 0;
    /**
     * GYROSCOPE = 1;
     */
    public static final int GYROSCOPE_VALUE = 1;
    /**
     * LIGHT = 2;
     */
    public static final int LIGHT_VALUE = 2;
    /**
     * MAGNETIC = 3;
     */
    public static final int MAGNETIC_VALUE = 3;
    /**
     * PRESSURE = 4;
     */
    public static final int PRESSURE_VALUE = 4;
    /**
     * PROXIMITY = 5;
     */
    public static final int PROXIMITY_VALUE = 5;
    /**
     * STEP_COUNTER = 6;
     */
    public static final int STEP_COUNTER_VALUE = 6;
    /**
     * TEMPERATURE = 7;
     */
    public static final int TEMPERATURE_VALUE = 7;

    private static final com.google.protobuf.Internal.EnumLiteMap<Sensor> internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<Sensor>() {
                @Override
                public Sensor findValueByNumber(final int number) {
                    return Sensor.forNumber(number);
                }
            };
    /**
     * Cached once so that valueOf(descriptor) can index by position without copying values() on
     * every call.
     */
    private static final Sensor[] VALUES = values();
    private final int value;

    Sensor(final int value) {
        this.value = value;
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static Sensor valueOf(final int value) {
        return forNumber(value);
    }

    /**
     * Returns the enum constant for the given value descriptor.
     */
    public static Sensor valueOf(final com.google.protobuf.Descriptors.EnumValueDescriptor desc) {
        if (desc.getType() != getDescriptor()) {
            throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
        }
        // An index of -1 is mapped to UNRECOGNIZED before the array lookup, which would otherwise
        // throw an index error.
        if (desc.getIndex() == -1) {
            return UNRECOGNIZED;
        }
        return VALUES[desc.getIndex()];
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     */
    public static Sensor forNumber(final int value) {
        switch (value) {
            case 0:
                return ACCELEROMETER;
            case 1:
                return GYROSCOPE;
            case 2:
                return LIGHT;
            case 3:
                return MAGNETIC;
            case 4:
                return PRESSURE;
            case 5:
                return PROXIMITY;
            case 6:
                return STEP_COUNTER;
            case 7:
                return TEMPERATURE;
            default:
                // Unknown numbers give null, not UNRECOGNIZED. Callers such as Sensors.getSensor
                // turn the null into UNRECOGNIZED themselves.
                return null;
        }
    }

    /**
     * <code>public static final Descriptors.EnumDescriptor getDescriptor();</code>
     */
    public static final com.google.protobuf.Descriptors.EnumDescriptor getDescriptor() {
        // 7 is this enum's position among the top-level enums of the file descriptor. Reordering
        // enums in the schema changes this index.
        return BraleDexOuterClass.getDescriptor().getEnumTypes().get(7);
    }

    public static com.google.protobuf.Internal.EnumLiteMap<Sensor> internalGetValueMap() {
        return internalValueMap;
    }

    public final com.google.protobuf.Descriptors.EnumDescriptor getDescriptorForType() {
        return getDescriptor();
    }

    /**
     * @return The numeric wire value of this enum entry.
     */
    @Override
    public final int getNumber() {
        // UNRECOGNIZED has no wire number, so its -1 is never returned.
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException(
                    "Can't get the number of an unknown enum value.");
        }
        return value;
    }

    /**
     * Return the enum descriptor for current value.
     */
    public final com.google.protobuf.Descriptors.EnumValueDescriptor getValueDescriptor() {
        if (this == UNRECOGNIZED) {
            throw new IllegalStateException(
                    "Can't get the descriptor of an unrecognized enum value."
            );
        }
        // Uses ordinal() as the descriptor value index. Declaration order must match the schema's
        // value order, for example GYROSCOPE has ordinal 1 and value index 1.
        return getDescriptor().getValues().get(ordinal());
    }
}
