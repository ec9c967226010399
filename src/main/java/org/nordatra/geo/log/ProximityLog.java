/*
 * Builds the protobuf file descriptor once, at class initialization, for a record with Index, Date
 * and Proximity fields. It keeps the first message type, and an accessor table that maps those
 * names onto its fields in order.
 */
package org.nordatra.geo.log;

import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessageV3;

public final class ProximityLog {
  private static Descriptors.FileDescriptor fileDescriptor;
  static final Descriptors.Descriptor messageDescriptor;
  static final GeneratedMessageV3.FieldAccessorTable fieldAccessorTable;

  public static Descriptors.FileDescriptor getDescriptor() {
    return fileDescriptor;
  }

  static {
    // Must run before the message lookup, because getDescriptor() returns this field and it would
    // still be null until this assignment.
    fileDescriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(
          new String[] {""},
          new Descriptors.FileDescriptor[] {});
    messageDescriptor = (Descriptors.Descriptor)getDescriptor().getMessageTypes().get(0);
    fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
        messageDescriptor,
        new String[] {"Index", "Date", "Proximity"});
  }
}
