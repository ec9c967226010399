/*
 * Maps two protobuf enum wire numbers, 0 and 1, to Java constants; forNumber returns null for any
 * other number. Descriptor lookups come from the first enum type registered in LocationLogProto.
 */
package org.nordatra.geo.log;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Internal;

public enum CoordinateSource implements Internal.EnumLite {
    FUSED_PROVIDER(0),
    LOCATION_MANAGER(1);

    public static final int FUSED_PROVIDER_VALUE = 0;
    public static final int LOCATION_MANAGER_VALUE = 1;
    /**
     * Lets the protobuf runtime turn decoded numbers into constants through forNumber, getting
     * null for unrecognised numbers.
     */
    private static final Internal.EnumLiteMap<CoordinateSource> internalValueMap = new Internal.EnumLiteMap<CoordinateSource>() {
        @Override
        public CoordinateSource findValueByNumber(int number) {
            return CoordinateSource.forNumber(number);
        }
    };
    /**
     * Cached once so valueOf(descriptor) can index it without copying the array on every call.
     */
    private static final CoordinateSource[] VALUES = values();
    private final int value;

    @Deprecated
    public static CoordinateSource valueOf(int value2) {
        return forNumber(value2);
    }

    public static CoordinateSource forNumber(int value2) {
        if (value2 == 0) {
            return FUSED_PROVIDER;
        }
        // Any number other than 0 or 1, for example 2 or -1, yields null rather than an exception.
        if (value2 != 1) {
            return null;
        }
        return LOCATION_MANAGER;
    }

    public static final Descriptors.EnumDescriptor getDescriptor() {
        return LocationLogProto.getDescriptor().getEnumTypes().get(0);
    }

    public static Internal.EnumLiteMap<CoordinateSource> internalGetValueMap() {
        return internalValueMap;
    }

    public static CoordinateSource valueOf(Descriptors.EnumValueDescriptor desc) {
        if (desc.getType() == getDescriptor()) {
            // The descriptor's index is used as a position in declaration order, so it must match
            // the order of the constants here.
            return VALUES[desc.getIndex()];
        }
        throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
    }

    @Override
    public final int getNumber() {
        return this.value;
    }

    public final Descriptors.EnumDescriptor getDescriptorForType() {
        return getDescriptor();
    }

    public final Descriptors.EnumValueDescriptor getValueDescriptor() {
        // ordinal() serves as the index into the descriptor's value list, so again declaration
        // order must match the descriptor.
        return getDescriptor().getValues().get(ordinal());
    }

    private CoordinateSource(int value2) {
        this.value = value2;
    }
}
