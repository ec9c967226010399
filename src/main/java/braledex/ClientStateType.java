/*
 * The enum for ClientState's type field. UNKNOWN_STATE (0) is its only real value, and
 * UNRECOGNIZED stands in for any number this enum does not list.
 */
package braledex;

import com.google.protobuf.Internal;

/**
 * Protobuf enum {@code ClientStateType}
 */
public enum ClientStateType
    implements Internal.EnumLite {
  UNKNOWN_STATE(0),
  UNRECOGNIZED(-1),
  ;

  public static final int UNKNOWN_STATE_VALUE = 0;

  @Override
  public final int getNumber() {
    // UNRECOGNIZED has no wire number, so its -1 is never returned from here.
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
  public static ClientStateType valueOf(int value) {
    return forNumber(value);
  }

  public static ClientStateType forNumber(int value) {
    // Every number except 0 gives null, including -1. As a result, forNumber never returns
    // UNRECOGNIZED.
    switch (value) {
      case 0: return UNKNOWN_STATE;
      default: return null;
    }
  }

  private final int value;

  private ClientStateType(int value) {
    this.value = value;
  }
}
