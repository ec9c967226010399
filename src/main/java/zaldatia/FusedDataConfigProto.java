package zaldatia;

import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessageV3;

public final class FusedDataConfigProto {

  private static Descriptors.FileDescriptor fileDescriptor =
      Descriptors.FileDescriptor
          .internalBuildGeneratedFileFrom(
              new String[] {""},
              new Descriptors.FileDescriptor[] {
              });
  static final Descriptors.Descriptor LocationRecord =
      getDescriptor().getMessageTypes().get(0);
  static final GeneratedMessageV3.FieldAccessorTable fusedDataConfigFieldAccessorTable;
  static final Descriptors.Descriptor wifiDataConfigDescriptor =
      getDescriptor().getMessageTypes().get(1);
  static final GeneratedMessageV3.FieldAccessorTable wifiDataConfigFieldAccessorTable;
  static final Descriptors.Descriptor internal_static_zaldatia_TimeoutDataConfig_descriptor =
      getDescriptor().getMessageTypes().get(2);
  static final GeneratedMessageV3.FieldAccessorTable internal_static_zaldatia_TimeoutDataConfig_fieldAccessorTable;
  static final Descriptors.Descriptor timerConfigDescriptor =
      getDescriptor().getMessageTypes().get(3);
  static final GeneratedMessageV3.FieldAccessorTable timerConfigFieldAccessorTable;
  static final Descriptors.Descriptor activityConfigDescriptor =
      getDescriptor().getMessageTypes().get(4);
  static final GeneratedMessageV3.FieldAccessorTable activityConfigFieldAccessorTable;
  static final Descriptors.Descriptor connectionConfigDescriptor =
      getDescriptor().getMessageTypes().get(5);
  static final GeneratedMessageV3.FieldAccessorTable connectionConfigFieldAccessorTable;
  static final Descriptors.Descriptor descriptor =
      getDescriptor().getMessageTypes().get(6);
  static final GeneratedMessageV3.FieldAccessorTable fieldAccessorTable;

  static {
    fusedDataConfigFieldAccessorTable =
        new GeneratedMessageV3.FieldAccessorTable(
            LocationRecord,
            new String[] {
              "Priority", "Interval", "MaxWaitTime", "FastestInterval", "SmallestDisplacement", "RestartDelay",
            });
    wifiDataConfigFieldAccessorTable =
        new GeneratedMessageV3.FieldAccessorTable(
            wifiDataConfigDescriptor,
            new String[] {});
    internal_static_zaldatia_TimeoutDataConfig_fieldAccessorTable =
        new GeneratedMessageV3.FieldAccessorTable(
            internal_static_zaldatia_TimeoutDataConfig_descriptor,
            new String[] {"Delay", "RestartDelay"});
    timerConfigFieldAccessorTable =
        new GeneratedMessageV3.FieldAccessorTable(
            timerConfigDescriptor,
            new String[] {"Delay", "IsTimerEnable"});
    activityConfigFieldAccessorTable =
        new GeneratedMessageV3.FieldAccessorTable(
            activityConfigDescriptor,
            new String[] {
              "DetectionIntervalMillis",
              "Activities",
              "IsActivityEnable",
              "ActivityMaxWait",
              "ActivityEventInterval",
              "ActivityEventMaxWait",
            });
    connectionConfigFieldAccessorTable =
        new GeneratedMessageV3.FieldAccessorTable(
            connectionConfigDescriptor,
            new String[] {
              "StartDelay",
              "StepDelay",
              "MaxDelay",
              "RealtimeDelay",
              "ReconnectDelay",
              "WaitConnectionTimeout",
            });
    fieldAccessorTable =
        new GeneratedMessageV3.FieldAccessorTable(
            descriptor,
            new String[] {
              "IsUndefinedEnabled",
              "IsActivityEventEnabled",
              "ActivityEventLimitValue",
              "ActivityEventActivitiesCheck",
              "IsRingerModeEnabled",
              "IsPassiveFusedEnabled",
              "PassiveFusedPriority",
              "PassiveFusedInterval",
              "PassiveFusedMaxUpdateDelay",
              "PassiveFusedMinUpdateInterval",
              "PassiveFusedMinUpdateDistance",
              "PassiveFusedWaitForAccurateLocation",
              "PassiveFusedMaxWait",
              "PassiveFusedMaxUpdateAge",
            });
  }

  public static Descriptors.FileDescriptor getDescriptor() {
    return fileDescriptor;
  }
}
