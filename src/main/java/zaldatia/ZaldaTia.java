/*
 * Holds the file descriptor defining the direction change config, and builds that message's
 * descriptor and field accessor table during class initialization. fileDescriptor is declared
 * before the descriptor that reads it through getDescriptor, and static initialization needs that
 * order.
 */
package zaldatia;

import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessageV3;

public final class ZaldaTia {

  private static Descriptors.FileDescriptor fileDescriptor =
      Descriptors.FileDescriptor
          .internalBuildGeneratedFileFrom(
              new String[] {""},
              new Descriptors.FileDescriptor[] {
              });
  static final Descriptors.Descriptor directionChangeConfigDescriptor =
      getDescriptor().getMessageTypes().get(0);
  static final GeneratedMessageV3.FieldAccessorTable directionChangeConfigFieldAccessorTable;

  static {
    directionChangeConfigFieldAccessorTable =
        new GeneratedMessageV3.FieldAccessorTable(
            directionChangeConfigDescriptor,
            new String[] {"DetectAngle", "MinSpeed"});
  }

  public static Descriptors.FileDescriptor getDescriptor() {
    return fileDescriptor;
  }
}
