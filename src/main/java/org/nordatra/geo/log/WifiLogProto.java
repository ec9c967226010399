/*
 * Builds the descriptor for a schema file without dependencies and exposes its first message type,
 * together with an accessor table of five names. Initialization runs top to bottom: file
 * descriptor, then message descriptor via getDescriptor(), then the table in the static block.
 */
package org.nordatra.geo.log;

import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessageV3;

public final class WifiLogProto {

  private static Descriptors.FileDescriptor fileDescriptor =
      Descriptors.FileDescriptor
          .internalBuildGeneratedFileFrom(
              new String[] {""},
              new Descriptors.FileDescriptor[0]);
  static final Descriptors.Descriptor internal_static_org_nordatra_geo_log_wifi_Wifi_descriptor =
      getDescriptor().getMessageTypes().get(0);
  static final GeneratedMessageV3.FieldAccessorTable internal_static_org_nordatra_geo_log_wifi_Wifi_fieldAccessorTable;

  static {
    // Bound by position: Ssid, Mac and Level follow the Index and Date entries that the steps and
    // temperature tables also start with.
    internal_static_org_nordatra_geo_log_wifi_Wifi_fieldAccessorTable =
        new GeneratedMessageV3.FieldAccessorTable(
            internal_static_org_nordatra_geo_log_wifi_Wifi_descriptor,
            new String[] {"Index", "Date", "Ssid", "Mac", "Level"});
  }

  public static Descriptors.FileDescriptor getDescriptor() {
    return fileDescriptor;
  }
}
