/*
 * Maps the protobuf enum Reason, whose numbers run from 0 to 26, onto Java constants and back.
 * forNumber is the one number-to-constant lookup: the deprecated valueOf(int) and the EnumLiteMap
 * both call it, and it returns null for any number outside 0..26. UNRECOGNIZED (-1) stands for a
 * number a reader could not map, and both getNumber and getValueDescriptor throw for it.
 * Descriptor access goes through BraleDexOuterClass, where this is enum type index 0, and moves
 * between descriptor positions and constants by ordinal.
 */
package braledex;

import com.google.protobuf.Internal;
import com.google.protobuf.Descriptors;

/**
 * Protobuf enum {@code Reason}
 */
public enum Reason
    implements Internal.EnumLite {
  /**
   * <code>BOOT = 0;</code>
   */
  BOOT(0),
  /**
   * <code>INTERNET = 1;</code>
   */
  INTERNET(1),
  /**
   * <code>TIMER = 2;</code>
   */
  TIMER(2),
  /**
   * <code>SYSTEM = 3;</code>
   */
  SYSTEM(3),
  /**
   * <code>SECOND = 4;</code>
   */
  SECOND(4),
  /**
   * <code>SOS = 5;</code>
   */
  SOS(5),
  /**
   * <code>PUSH = 6;</code>
   */
  PUSH(6),
  /**
   * <code>UI = 7;</code>
   */
  UI(7),
  /**
   * <code>GEOFENCE = 8;</code>
   */
  GEOFENCE(8),
  /**
   * <code>ACTIVITY = 9;</code>
   */
  ACTIVITY(9),
  /**
   * <code>LOG = 10;</code>
   */
  LOG(10),
  /**
   * <code>REQUEST = 11;</code>
   */
  REQUEST(11),
  /**
   * <code>PING = 12;</code>
   */
  PING(12),
  /**
   * <code>ACTIVATE = 13;</code>
   */
  ACTIVATE(13),
  /**
   * <code>DEACTIVATE = 14;</code>
   */
  DEACTIVATE(14),
  /**
   * <code>ACTIVITYTRANSITIONS = 15;</code>
   */
  ACTIVITYTRANSITIONS(15),
  /**
   * <code>ACTIVITYRECOGNITIONS = 16;</code>
   */
  ACTIVITYRECOGNITIONS(16),
  /**
   * <code>ZONE = 17;</code>
   */
  ZONE(17),
  /**
   * <code>STATION = 18;</code>
   */
  STATION(18),
  /**
   * <code>PASSIVE = 19;</code>
   */
  PASSIVE(19),
  /**
   * <code>PUSHREQUEST = 20;</code>
   */
  PUSHREQUEST(20),
  /**
   * <code>PUSHREREQUEST = 21;</code>
   */
  PUSHREREQUEST(21),
  /**
   * <code>PUSHSTARTREALTIME = 22;</code>
   */
  PUSHSTARTREALTIME(22),
  /**
   * <code>PUSHSTOPREALTIME = 23;</code>
   */
  PUSHSTOPREALTIME(23),
  /**
   * <code>GENERATED = 24;</code>
   */
  GENERATED(24),
  /**
   * <code>HEALTHCHECK = 25;</code>
   */
  HEALTHCHECK(25),
  /**
   * <code>RINGMODE = 26;</code>
   */
  RINGMODE(26),
  /**
   * Declared last, so each real constant's ordinal equals its number (BOOT is ordinal 0, RINGMODE
   * is ordinal 26). getValueDescriptor and valueOf(descriptor) depend on that match. The -1 passed
   * here is never handed out, because getNumber throws for this constant.
   */
  UNRECOGNIZED(-1),
  ;

  /**
   * <code>BOOT = 0;</code>
   */
  public static final int BOOT_VALUE = 0;
  /**
   * <code>INTERNET = 1;</code>
   */
  public static final int INTERNET_VALUE = 1;
  /**
   * <code>TIMER = 2;</code>
   */
  public static final int TIMER_VALUE = 2;
  /**
   * <code>SYSTEM = 3;</code>
   */
  public static final int SYSTEM_VALUE = 3;
  /**
   * <code>SECOND = 4;</code>
   */
  public static final int SECOND_VALUE = 4;
  /**
   * <code>SOS = 5;</code>
   */
  public static final int SOS_VALUE = 5;
  /**
   * <code>PUSH = 6;</code>
   */
  public static final int PUSH_VALUE = 6;
  /**
   * <code>UI = 7;</code>
   */
  public static final int UI_VALUE = 7;
  /**
   * <code>GEOFENCE = 8;</code>
   */
  public static final int GEOFENCE_VALUE = 8;
  /**
   * <code>ACTIVITY = 9;</code>
   */
  public static final int ACTIVITY_VALUE = 9;
  /**
   * <code>LOG = 10;</code>
   */
  public static final int LOG_VALUE = 10;
  /**
   * <code>REQUEST = 11;</code>
   */
  public static final int REQUEST_VALUE = 11;
  /**
   * <code>PING = 12;</code>
   */
  public static final int PING_VALUE = 12;
  /**
   * <code>ACTIVATE = 13;</code>
   */
  public static final int ACTIVATE_VALUE = 13;
  /**
   * <code>DEACTIVATE = 14;</code>
   */
  public static final int DEACTIVATE_VALUE = 14;
  /**
   * <code>ACTIVITYTRANSITIONS = 15;</code>
   */
  public static final int ACTIVITYTRANSITIONS_VALUE = 15;
  /**
   * <code>ACTIVITYRECOGNITIONS = 16;</code>
   */
  public static final int ACTIVITYRECOGNITIONS_VALUE = 16;
  /**
   * <code>ZONE = 17;</code>
   */
  public static final int ZONE_VALUE = 17;
  /**
   * <code>STATION = 18;</code>
   */
  public static final int STATION_VALUE = 18;
  /**
   * <code>PASSIVE = 19;</code>
   */
  public static final int PASSIVE_VALUE = 19;
  /**
   * <code>PUSHREQUEST = 20;</code>
   */
  public static final int PUSHREQUEST_VALUE = 20;
  /**
   * <code>PUSHREREQUEST = 21;</code>
   */
  public static final int PUSHREREQUEST_VALUE = 21;
  /**
   * <code>PUSHSTARTREALTIME = 22;</code>
   */
  public static final int PUSHSTARTREALTIME_VALUE = 22;
  /**
   * <code>PUSHSTOPREALTIME = 23;</code>
   */
  public static final int PUSHSTOPREALTIME_VALUE = 23;
  /**
   * <code>GENERATED = 24;</code>
   */
  public static final int GENERATED_VALUE = 24;
  /**
   * <code>HEALTHCHECK = 25;</code>
   */
  public static final int HEALTHCHECK_VALUE = 25;
  /**
   * <code>RINGMODE = 26;</code>
   */
  public static final int RINGMODE_VALUE = 26;


  @Override
  public final int getNumber() {
    // UNRECOGNIZED has no number that can be written, so the call fails with
    // IllegalArgumentException rather than quietly returning -1.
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
  public static Reason valueOf(int value) {
    return forNumber(value);
  }

  /**
   * A direct switch on the number. For example, forNumber(12) gives PING, while forNumber(27) or
   * forNumber(-1) gives null, so callers must handle null themselves, for instance by substituting
   * UNRECOGNIZED.
   */
  public static Reason forNumber(int value) {
    switch (value) {
      case 0: return BOOT;
      case 1: return INTERNET;
      case 2: return TIMER;
      case 3: return SYSTEM;
      case 4: return SECOND;
      case 5: return SOS;
      case 6: return PUSH;
      case 7: return UI;
      case 8: return GEOFENCE;
      case 9: return ACTIVITY;
      case 10: return LOG;
      case 11: return REQUEST;
      case 12: return PING;
      case 13: return ACTIVATE;
      case 14: return DEACTIVATE;
      case 15: return ACTIVITYTRANSITIONS;
      case 16: return ACTIVITYRECOGNITIONS;
      case 17: return ZONE;
      case 18: return STATION;
      case 19: return PASSIVE;
      case 20: return PUSHREQUEST;
      case 21: return PUSHREREQUEST;
      case 22: return PUSHSTARTREALTIME;
      case 23: return PUSHSTOPREALTIME;
      case 24: return GENERATED;
      case 25: return HEALTHCHECK;
      case 26: return RINGMODE;
      default: return null;
    }
  }

  public static Internal.EnumLiteMap<Reason>
      internalGetValueMap() {
    return internalValueMap;
  }
  /**
   * Adapter through which the protobuf runtime turns numbers into constants. It only delegates to
   * forNumber, so unknown numbers also come back as null here.
   */
  private static final Internal.EnumLiteMap<
      Reason> internalValueMap =
        new Internal.EnumLiteMap<Reason>() {
          @Override
          public Reason findValueByNumber(int value) {
            return Reason.forNumber(value);
          }
        };

  public final Descriptors.EnumValueDescriptor
      getValueDescriptor() {
    // A state check, not an argument check, hence IllegalStateException. UNRECOGNIZED has no entry
    // in the descriptor's value list.
    if (this == UNRECOGNIZED) {
      throw new IllegalStateException(
          "Can't get the descriptor of an unrecognized enum value.");
    }
    // Takes the descriptor's value index to be the constant's ordinal. The declaration order above
    // must therefore follow the order of values in the descriptor; for example, SOS (ordinal 5)
    // picks value 5.
    return getDescriptor().getValues().get(ordinal());
  }
  public final Descriptors.EnumDescriptor
      getDescriptorForType() {
    return getDescriptor();
  }
  public static final Descriptors.EnumDescriptor
      getDescriptor() {
    // The fixed index 0 ties this enum to the first enum type of BraleDexOuterClass's file
    // descriptor. If the enum types there were reordered, this would return another enum's
    // descriptor.
    return BraleDexOuterClass.getDescriptor().getEnumTypes().get(0);
  }

  /**
   * values() returns a fresh array on every call, so it is cached once for the index lookups in
   * valueOf(descriptor).
   */
  private static final Reason[] VALUES = values();

  public static Reason valueOf(
      Descriptors.EnumValueDescriptor desc) {
    // Compares by identity, so a value descriptor belonging to any other enum type is rejected
    // before its index is used.
    if (desc.getType() != getDescriptor()) {
      throw new IllegalArgumentException(
        "EnumValueDescriptor is not for this type.");
    }
    // Index -1 maps to UNRECOGNIZED. Any other index selects the constant with that ordinal, so
    // index 18 gives STATION.
    if (desc.getIndex() == -1) {
      return UNRECOGNIZED;
    }
    return VALUES[desc.getIndex()];
  }

  private final int value;

  private Reason(int value) {
    this.value = value;
  }

  // @@protoc_insertion_point(enum_scope:Reason)
}
