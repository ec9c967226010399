/*
 * Builds at class initialization a protobuf file descriptor whose record has fields named after
 * sensor kinds, such as Battery, Gps, Light and Wifi. It takes the descriptors of the other log
 * classes as dependencies, then keeps its first message type and a field accessor table for
 * reflective access.
 */
package org.nordatra.geo.log;

import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessageV3;

public final class SensorLogProto {
  private static Descriptors.FileDescriptor fileDescriptor;
  static final Descriptors.Descriptor messageDescriptor;
  static final GeneratedMessageV3.FieldAccessorTable fieldAccessorTable;

  public static Descriptors.FileDescriptor getDescriptor() {
    return fileDescriptor;
  }

  static {
    // Calling getDescriptor() on each dependency runs that class's static initializer if needed.
    // Their descriptors therefore exist before internalBuildGeneratedFileFrom resolves this file's
    // imported types against them.
    fileDescriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(
          new String[] {""},
          new Descriptors.FileDescriptor[] {
            WifiProto.getDescriptor(),
            ActivityLogProto.getDescriptor(),
            BatteryLogProto.getDescriptor(),
            GnssLogProto.getDescriptor(),
            PaddedLogProto.getDescriptor(),
            CellLogProto.getDescriptor(),
            LightLogProto.getDescriptor(),
            ReservedLogProto.getDescriptor(),
            PressureLog.getDescriptor(),
            ProximityLog.getDescriptor(),
            StepsLogProto.getDescriptor(),
            TemperatureLogProto.getDescriptor(),
            WifiLogProto.getDescriptor()});
    messageDescriptor = (Descriptors.Descriptor)getDescriptor().getMessageTypes().get(0);
    // The names are matched to the message's fields by position, so this array's order must follow
    // the field order in the descriptor.
    fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
        messageDescriptor,
        new String[] {"Accelerometer", "Activity", "Battery", "Gps", "Gyroscope", "", "Light", "Magnetic", "Pressure", "Proximity", "Steps", "Temperature", "Wifi"});
    // Repeats the dependency lookups after this file's descriptor and table are set; each call
    // returns the descriptor its class already holds.
    WifiProto.getDescriptor();
    ActivityLogProto.getDescriptor();
    BatteryLogProto.getDescriptor();
    GnssLogProto.getDescriptor();
    PaddedLogProto.getDescriptor();
    CellLogProto.getDescriptor();
    LightLogProto.getDescriptor();
    ReservedLogProto.getDescriptor();
    PressureLog.getDescriptor();
    ProximityLog.getDescriptor();
    StepsLogProto.getDescriptor();
    TemperatureLogProto.getDescriptor();
    WifiLogProto.getDescriptor();
  }
}
