/*
 * Builds the descriptor for a schema file with no dependencies and exposes its first message type,
 * with an accessor table naming Index, Date and Steps. The file descriptor field is declared first
 * because the message descriptor's initializer reads it through getDescriptor().
 */
package org.nordatra.geo.log;

import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessageV3;

public final class StepsLogProto {

  private static Descriptors.FileDescriptor fileDescriptor =
      Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[] {""}, new Descriptors.FileDescriptor[0]);
  static final Descriptors.Descriptor internal_static_org_nordatra_geo_log_steps_Steps_descriptor =
      getDescriptor().getMessageTypes().get(0);
  static final GeneratedMessageV3.FieldAccessorTable internal_static_org_nordatra_geo_log_steps_Steps_fieldAccessorTable;

  static {
    // Names bind by position, so Index pairs with the message's first field.
    internal_static_org_nordatra_geo_log_steps_Steps_fieldAccessorTable =
        new GeneratedMessageV3.FieldAccessorTable(
            internal_static_org_nordatra_geo_log_steps_Steps_descriptor,
            new String[] {"Index", "Date", "Steps"});
  }

  public static Descriptors.FileDescriptor getDescriptor() {
    return fileDescriptor;
  }
}
