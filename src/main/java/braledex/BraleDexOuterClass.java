package braledex;

import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessageV3;

public final class BraleDexOuterClass {

  private static Descriptors.FileDescriptor fileDescriptor =
      Descriptors.FileDescriptor
          .internalBuildGeneratedFileFrom(
              new String[] {""},
              new Descriptors.FileDescriptor[] {
              });
  static final Descriptors.Descriptor gpsDescriptor =
      getDescriptor().getMessageTypes().get(0);
  static final GeneratedMessageV3.FieldAccessorTable gpsFieldAccessorTable;
  static final Descriptors.Descriptor descriptor =
      getDescriptor().getMessageTypes().get(1);
  static final GeneratedMessageV3.FieldAccessorTable fieldAccessorTable;
  static final Descriptors.Descriptor sensorsDescriptor =
      getDescriptor().getMessageTypes().get(2);
  static final GeneratedMessageV3.FieldAccessorTable sensorsFieldAccessorTable;
  static final Descriptors.Descriptor sendReasonDescriptor =
      getDescriptor().getMessageTypes().get(3);
  static final GeneratedMessageV3.FieldAccessorTable sendReasonFieldAccessorTable;

  static {
    gpsFieldAccessorTable =
        new GeneratedMessageV3.FieldAccessorTable(
            gpsDescriptor,
            new String[] {
              "TotalSatellitesCount", "NotUsedSatellitesCount", "UsedSatellitesCount", "TimeToFirstFix",
            });
    fieldAccessorTable =
        new GeneratedMessageV3.FieldAccessorTable(
            descriptor,
            new String[] {"CellId", "CountryCode", "Lac", "SignalStrength", "OperatorId"});
    sensorsFieldAccessorTable =
        new GeneratedMessageV3.FieldAccessorTable(
            sensorsDescriptor,
            new String[] {"Sensor", "X", "Y", "Z"});
    sendReasonFieldAccessorTable =
        new GeneratedMessageV3.FieldAccessorTable(
            sendReasonDescriptor,
            new String[] {"Type", "Value"});
  }

  public static Descriptors.FileDescriptor getDescriptor() {
    return fileDescriptor;
  }
}
