/*
 * Protobuf enum with only UNRECOGNIZED. getNumber throws for it, and forNumber returns null for
 * every number, since its switch has only a default branch.
 */
package zaldatia;

import com.google.protobuf.Internal;

/**
 * Protobuf enum {@code zaldatia.Activity}
 */
public enum Activity
    implements Internal.EnumLite {
  /**
   * Stands for wire values the enum does not list; its -1 is never returned by getNumber.
   */
  UNRECOGNIZED(-1),
  ;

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
  public static Activity valueOf(int value) {
    return forNumber(value);
  }

  public static Activity forNumber(int value) {
    switch (value) {
      default: return null;
    }
  }

  private final int value;

  private Activity(int value) {
    this.value = value;
  }
}
