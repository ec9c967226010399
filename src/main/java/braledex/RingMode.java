/*
 * Maps the protobuf enum RingMode, numbers 0 to 4, onto Java constants and back, with UNRECOGNIZED
 * (-1) for numbers a reader could not map. forNumber is the one lookup from number to constant;
 * valueOf(int) and the EnumLiteMap delegate to it, and it yields null outside 0..4. Descriptor
 * access goes through BraleDexOuterClass, where this is enum type index 3, and moves between
 * descriptor positions and constants by ordinal.
 */
package braledex;

import com.google.protobuf.Internal;
import com.google.protobuf.Descriptors;

/**
 * Protobuf enum {@code RingMode}
 */
public enum RingMode
    implements Internal.EnumLite {
  /**
   * <code>RingModeNone = 0;</code>
   */
  RingModeNone(0),
  /**
   * <code>RingModeSound = 1;</code>
   */
  RingModeSound(1),
  /**
   * <code>RingModeVibration = 2;</code>
   */
  RingModeVibration(2),
  /**
   * <code>RingModeSilent = 3;</code>
   */
  RingModeSilent(3),
  /**
   * <code>RingModeUnsupported = 4;</code>
   */
  RingModeUnsupported(4),
  /**
   * Kept last so the ordinals 0..4 of the real constants line up with their numbers and descriptor
   * positions. getNumber throws for this constant instead of returning -1.
   */
  UNRECOGNIZED(-1),
  ;

  /**
   * <code>RingModeNone = 0;</code>
   */
  public static final int RingModeNone_VALUE = 0;
  /**
   * <code>RingModeSound = 1;</code>
   */
  public static final int RingModeSound_VALUE = 1;
  /**
   * <code>RingModeVibration = 2;</code>
   */
  public static final int RingModeVibration_VALUE = 2;
  /**
   * <code>RingModeSilent = 3;</code>
   */
  public static final int RingModeSilent_VALUE = 3;
  /**
   * <code>RingModeUnsupported = 4;</code>
   */
  public static final int RingModeUnsupported_VALUE = 4;


  @Override
  public final int getNumber() {
    if (this == UNRECOGNIZED) {
      throw new IllegalArgumentException(
          "Can't get the number of an unknown enum value.");
    }
    return value;
  }

  /**
   * @deprecated Use {@link #forNumber(int)} instead.
   */
  @Deprecated
  public static RingMode valueOf(int value) {
    return forNumber(value);
  }

  /**
   * For example, 3 gives RingModeSilent and 5 gives null. Callers have to map null to UNRECOGNIZED
   * themselves if they need a non-null result.
   */
  public static RingMode forNumber(int value) {
    switch (value) {
      case 0: return RingModeNone;
      case 1: return RingModeSound;
      case 2: return RingModeVibration;
      case 3: return RingModeSilent;
      case 4: return RingModeUnsupported;
      default: return null;
    }
  }

  public static Internal.EnumLiteMap<RingMode>
      internalGetValueMap() {
    return internalValueMap;
  }
  private static final Internal.EnumLiteMap<
      RingMode> internalValueMap =
        new Internal.EnumLiteMap<RingMode>() {
          @Override
          public RingMode findValueByNumber(int value) {
            return RingMode.forNumber(value);
          }
        };

  public final Descriptors.EnumValueDescriptor
      getValueDescriptor() {
    if (this == UNRECOGNIZED) {
      throw new IllegalStateException(
          "Can't get the descriptor of an unrecognized enum value.");
    }
    return getDescriptor().getValues().get(ordinal());
  }
  public final Descriptors.EnumDescriptor
      getDescriptorForType() {
    return getDescriptor();
  }
  public static final Descriptors.EnumDescriptor
      getDescriptor() {
    // Index 3 fixes this as the fourth enum type in the BraleDexOuterClass file descriptor.
    return BraleDexOuterClass.getDescriptor().getEnumTypes().get(3);
  }

  private static final RingMode[] VALUES = values();

  public static RingMode valueOf(
      Descriptors.EnumValueDescriptor desc) {
    if (desc.getType() != getDescriptor()) {
      throw new IllegalArgumentException(
        "EnumValueDescriptor is not for this type.");
    }
    if (desc.getIndex() == -1) {
      return UNRECOGNIZED;
    }
    // Selects by ordinal, so index 1 gives RingModeSound; index -1 was handled just above as
    // UNRECOGNIZED.
    return VALUES[desc.getIndex()];
  }

  private final int value;

  private RingMode(int value) {
    this.value = value;
  }

  // @@protoc_insertion_point(enum_scope:RingMode)
}
