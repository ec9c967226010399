package braledex;

import com.google.protobuf.Internal;

/**
 * Protobuf enum {@code Warning}
 */
public enum Warning
        implements Internal.EnumLite {
    /**
     * <code>UserHasFewChildDevices = 0;</code>
     */
    UserHasFewChildDevices(0),
    /**
     * Stands for any wire number other than 0. It has no number or descriptor, and must stay
     * declared last.
     */
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>UserHasFewChildDevices = 0;</code>
     */
    public static final int UserHasFewChildDevices_VALUE = 0;

    private static final com.google.protobuf.Internal.EnumLiteMap<Warning> internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<Warning>() {
                @Override
                public Warning findValueByNumber(final int number) {
                    return Warning.forNumber(number);
                }
            };
    /**
     * Cached once so valueOf(descriptor) can index by position without copying values() each call.
     */
    private static final Warning[] VALUES = values();
    private final int value;

    Warning(final int value) {
        this.value = value;
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static Warning valueOf(final int value) {
        return forNumber(value);
    }

    /**
     * Returns the enum constant for the given value descriptor.
     */
    public static Warning valueOf(final com.google.protobuf.Descriptors.EnumValueDescriptor desc) {
        if (desc.getType() != getDescriptor()) {
            throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
        }
        if (desc.getIndex() == -1) {
            return UNRECOGNIZED;
        }
        // Position in VALUES equals the descriptor index, so constants must follow the schema's
        // value order.
        return VALUES[desc.getIndex()];
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     */
    public static Warning forNumber(final int value) {
        switch (value) {
            case 0:
                return UserHasFewChildDevices;
            default:
                // Only 0 maps to a constant. Every other number gives null, which callers must
                // handle.
                return null;
        }
    }

    /**
     * <code>public static final Descriptors.EnumDescriptor getDescriptor();</code>
     */
    public static final com.google.protobuf.Descriptors.EnumDescriptor getDescriptor() {
        // 10 is this enum's position among the top-level enums of the file descriptor. Reordering
        // enums in the schema changes it.
        return BraleDexOuterClass.getDescriptor().getEnumTypes().get(10);
    }

    public static com.google.protobuf.Internal.EnumLiteMap<Warning> internalGetValueMap() {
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
        // ordinal() doubles as the descriptor value index, so UserHasFewChildDevices (ordinal 0)
        // maps to value 0.
        return getDescriptor().getValues().get(ordinal());
    }
}
