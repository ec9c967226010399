/*
 * Maps the protobuf enum SendReasonType, numbers 0 to 8, onto Java constants and back; SendReason
 * uses it for its type field. forNumber is the one lookup from number to constant, shared by
 * valueOf(int) and the EnumLiteMap, and it yields null for any number outside 0..8. UNRECOGNIZED
 * (-1) stands for numbers a reader could not map, and getNumber and getValueDescriptor throw for
 * it. Descriptor access goes through BraleDexOuterClass, where this is enum type index 5, and
 * moves between descriptor positions and constants by ordinal.
 */
package braledex;

import com.google.protobuf.Internal;
import com.google.protobuf.Descriptors;

/**
 * Protobuf enum {@code SendReasonType}
 */
public enum SendReasonType
    implements Internal.EnumLite {
  /**
   * <code>DISTANCE = 0;</code>
   */
  DISTANCE(0),
  /**
   * <code>DISTANCE_FILTERED = 1;</code>
   */
  DISTANCE_FILTERED(1),
  /**
   * <code>MANY = 2;</code>
   */
  MANY(2),
  /**
   * <code>COURSE = 3;</code>
   */
  COURSE(3),
  /**
   * <code>ACCURACY = 4;</code>
   */
  ACCURACY(4),
  /**
   * <code>FIRST = 5;</code>
   */
  FIRST(5),
  /**
   * <code>REALTIME = 6;</code>
   */
  REALTIME(6),
  /**
   * <code>HEALTH_CHECK = 7;</code>
   */
  HEALTH_CHECK(7),
  /**
   * <code>FILTER_DISABLED = 8;</code>
   */
  FILTER_DISABLED(8),
  /**
   * Declared after the real constants so that ordinals 0..8 equal their numbers, which the
   * descriptor lookups by ordinal require.
   */
  UNRECOGNIZED(-1),
  ;

  /**
   * <code>DISTANCE = 0;</code>
   */
  public static final int DISTANCE_VALUE = 0;
  /**
   * <code>DISTANCE_FILTERED = 1;</code>
   */
  public static final int DISTANCE_FILTERED_VALUE = 1;
  /**
   * <code>MANY = 2;</code>
   */
  public static final int MANY_VALUE = 2;
  /**
   * <code>COURSE = 3;</code>
   */
  public static final int COURSE_VALUE = 3;
  /**
   * <code>ACCURACY = 4;</code>
   */
  public static final int ACCURACY_VALUE = 4;
  /**
   * <code>FIRST = 5;</code>
   */
  public static final int FIRST_VALUE = 5;
  /**
   * <code>REALTIME = 6;</code>
   */
  public static final int REALTIME_VALUE = 6;
  /**
   * <code>HEALTH_CHECK = 7;</code>
   */
  public static final int HEALTH_CHECK_VALUE = 7;
  /**
   * <code>FILTER_DISABLED = 8;</code>
   */
  public static final int FILTER_DISABLED_VALUE = 8;


  @Override
  public final int getNumber() {
    // SendReason.Builder.setType reaches this check, so storing UNRECOGNIZED in a builder throws
    // here.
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
  public static SendReasonType valueOf(int value) {
    return forNumber(value);
  }

  /**
   * For example, 7 gives HEALTH_CHECK and 9 gives null. SendReason.getType turns that null into
   * UNRECOGNIZED.
   */
  public static SendReasonType forNumber(int value) {
    switch (value) {
      case 0: return DISTANCE;
      case 1: return DISTANCE_FILTERED;
      case 2: return MANY;
      case 3: return COURSE;
      case 4: return ACCURACY;
      case 5: return FIRST;
      case 6: return REALTIME;
      case 7: return HEALTH_CHECK;
      case 8: return FILTER_DISABLED;
      default: return null;
    }
  }

  public static Internal.EnumLiteMap<SendReasonType>
      internalGetValueMap() {
    return internalValueMap;
  }
  private static final Internal.EnumLiteMap<
      SendReasonType> internalValueMap =
        new Internal.EnumLiteMap<SendReasonType>() {
          @Override
          public SendReasonType findValueByNumber(int value) {
            return SendReasonType.forNumber(value);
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
    // Index 5 ties this to the sixth enum type of the BraleDexOuterClass file descriptor.
    return BraleDexOuterClass.getDescriptor().getEnumTypes().get(5);
  }

  private static final SendReasonType[] VALUES = values();

  public static SendReasonType valueOf(
      Descriptors.EnumValueDescriptor desc) {
    if (desc.getType() != getDescriptor()) {
      throw new IllegalArgumentException(
        "EnumValueDescriptor is not for this type.");
    }
    if (desc.getIndex() == -1) {
      return UNRECOGNIZED;
    }
    // Selects by ordinal, so index 2 gives MANY.
    return VALUES[desc.getIndex()];
  }

  private final int value;

  private SendReasonType(int value) {
    this.value = value;
  }

  // @@protoc_insertion_point(enum_scope:SendReasonType)
}
