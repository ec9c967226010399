/*
 * Builds the protobuf file descriptor for a session record once, at class initialization,
 * importing the GeoLogProto and EmptyLogProto descriptors. It keeps the first message type and a
 * field accessor table covering fields such as CreateDate, FinishDate, Session and EmptySession.
 */
package org.nordatra.geo.log;

import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessageV3;

public final class SessionLog {
  private static Descriptors.FileDescriptor fileDescriptor;
  static final Descriptors.Descriptor messageDescriptor;
  static final GeneratedMessageV3.FieldAccessorTable fieldAccessorTable;

  public static Descriptors.FileDescriptor getDescriptor() {
    return fileDescriptor;
  }

  static {
    // Listing both dependency descriptors loads their classes first, so their types resolve when
    // this file is built.
    fileDescriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(
          new String[] {""},
          new Descriptors.FileDescriptor[] {
            GeoLogProto.getDescriptor(),
            EmptyLogProto.getDescriptor()});
    messageDescriptor = (Descriptors.Descriptor)getDescriptor().getMessageTypes().get(0);
    // Accessor names pair with the message's fields by position, so their order must follow the
    // descriptor's field order.
    fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
        messageDescriptor,
        new String[] {"", "CreateDate", "FinishDate", "StandbyBucket", "ApplicationVersion", "Session", "EmptySession"});
    GeoLogProto.getDescriptor();
    EmptyLogProto.getDescriptor();
  }
}
