/*
 * The enum for the indoor state field. UNDEFINED_STATE (0) is its only listed value; UNRECOGNIZED
 * represents any other number that arrives.
 */
package braledex;

import com.google.protobuf.Internal;

/**
 * Protobuf enum {@code IndoorState}
 */
public enum IndoorState
    implements Internal.EnumLite {
  UNDEFINED_STATE(0),
  UNRECOGNIZED(-1),
  ;

  public static final int UNDEFINED_STATE_VALUE = 0;

  @Override
  public final int getNumber() {
    // There is no number for UNRECOGNIZED, so asking it for one throws rather than returning -1.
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
  public static IndoorState valueOf(int value) {
    return forNumber(value);
  }

  public static IndoorState forNumber(int value) {
    // Only 0 maps to a constant, so forNumber(5) and forNumber(-1) both return null.
    switch (value) {
      case 0: return UNDEFINED_STATE;
      default: return null;
    }
  }

  private final int value;

  private IndoorState(int value) {
    this.value = value;
  }
}
