/*
 * Holds the protobuf file descriptor for the geo log schema and, for each of its twenty message
 * types, that type's descriptor and a reflection accessor table. Class initialization does all the
 * work in declaration order. First the file descriptor is built from its serialized descriptor
 * strings and three dependency descriptors. Then each message descriptor is fetched by its index
 * in that file. Finally the static block pairs each descriptor with the camel-case names of its
 * members. Nothing is computed lazily, so once the class is initialized the JVM makes every field
 * visible to all threads.
 */
package org.nordatra.geo.log;

import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessageV3;

import org.nordatra.geo.log.SharedProto;

/**
 * Final, with only static members, so everything it offers is reached through the class itself.
 */
public final class GeoLogProto {

  /**
   * Must stay the first static field: the descriptor initializers below call getDescriptor(),
   * which reads this field, and static initializers run top to bottom, so declaring it lower would
   * make them see null and throw a NullPointerException. Evaluating the dependency array also
   * initializes SharedProto, MonitoringLogProto and SensorLogProto first. If the descriptor data
   * does not validate against these dependencies, the builder throws IllegalArgumentException,
   * which surfaces as an ExceptionInInitializerError the first time anything touches this class.
   */
  private static Descriptors.FileDescriptor fileDescriptor =
      Descriptors.FileDescriptor
          .internalBuildGeneratedFileFrom(
              new String[] {""},
              new Descriptors.FileDescriptor[] {
                SharedProto.getDescriptor(),
                MonitoringLogProto.getDescriptor(),
                SensorLogProto.getDescriptor(),
              });
  /**
   * Each get(n) selects the n-th message in the order the schema declares them, from 0 for the
   * MonitoringState field to 19 for the DatedMessage field. The index alone decides which type a
   * field holds, so reordering messages in the schema without renumbering here silently swaps
   * descriptors. An index past the last type throws IndexOutOfBoundsException during class
   * initialization.
   */
  static final Descriptors.Descriptor internal_static_org_nordatra_geo_log_MonitoringState_descriptor =
      getDescriptor().getMessageTypes().get(0);
  /**
   * Blank final, assigned in the static block below, which runs after every descriptor initializer
   * above because it comes later in the class; definite assignment requires each table to be set
   * exactly once there.
   */
  static final GeneratedMessageV3.FieldAccessorTable internal_static_org_nordatra_geo_log_MonitoringState_fieldAccessorTable;
  static final Descriptors.Descriptor internal_static_org_nordatra_geo_log_Check_descriptor =
      getDescriptor().getMessageTypes().get(1);
  static final GeneratedMessageV3.FieldAccessorTable internal_static_org_nordatra_geo_log_Check_fieldAccessorTable;
  static final Descriptors.Descriptor internal_static_org_nordatra_geo_log_Timeout_descriptor =
      getDescriptor().getMessageTypes().get(2);
  static final GeneratedMessageV3.FieldAccessorTable internal_static_org_nordatra_geo_log_Timeout_fieldAccessorTable;
  static final Descriptors.Descriptor internal_static_org_nordatra_geo_log_Message_descriptor =
      getDescriptor().getMessageTypes().get(3);
  static final GeneratedMessageV3.FieldAccessorTable internal_static_org_nordatra_geo_log_Message_fieldAccessorTable;
  static final Descriptors.Descriptor internal_static_org_nordatra_geo_log_Stop_descriptor =
      getDescriptor().getMessageTypes().get(4);
  static final GeneratedMessageV3.FieldAccessorTable internal_static_org_nordatra_geo_log_Stop_fieldAccessorTable;
  static final Descriptors.Descriptor internal_static_org_nordatra_geo_log_Trigger_descriptor =
      getDescriptor().getMessageTypes().get(5);
  static final GeneratedMessageV3.FieldAccessorTable internal_static_org_nordatra_geo_log_Trigger_fieldAccessorTable;
  static final Descriptors.Descriptor internal_static_org_nordatra_geo_log_PushId_descriptor =
      getDescriptor().getMessageTypes().get(6);
  static final GeneratedMessageV3.FieldAccessorTable internal_static_org_nordatra_geo_log_PushId_fieldAccessorTable;
  static final Descriptors.Descriptor internal_static_org_nordatra_geo_log_Reason_descriptor =
      getDescriptor().getMessageTypes().get(7);
  static final GeneratedMessageV3.FieldAccessorTable internal_static_org_nordatra_geo_log_Reason_fieldAccessorTable;
  static final Descriptors.Descriptor internal_static_org_nordatra_geo_log_Time_descriptor =
      getDescriptor().getMessageTypes().get(8);
  static final GeneratedMessageV3.FieldAccessorTable internal_static_org_nordatra_geo_log_Time_fieldAccessorTable;
  /**
   * Coordinates and Location are separate types at indices 9 and 10; their tables below show that
   * Location carries an extra Accuracy member.
   */
  static final Descriptors.Descriptor internal_static_org_nordatra_geo_log_Coordinates_descriptor =
      getDescriptor().getMessageTypes().get(9);
  static final GeneratedMessageV3.FieldAccessorTable internal_static_org_nordatra_geo_log_Coordinates_fieldAccessorTable;
  static final Descriptors.Descriptor internal_static_org_nordatra_geo_log_Location_descriptor =
      getDescriptor().getMessageTypes().get(10);
  static final GeneratedMessageV3.FieldAccessorTable internal_static_org_nordatra_geo_log_Location_fieldAccessorTable;
  static final Descriptors.Descriptor internal_static_org_nordatra_geo_log_Activity_descriptor =
      getDescriptor().getMessageTypes().get(11);
  static final GeneratedMessageV3.FieldAccessorTable internal_static_org_nordatra_geo_log_Activity_fieldAccessorTable;
  static final Descriptors.Descriptor internal_static_org_nordatra_geo_log_RemoteState_descriptor =
      getDescriptor().getMessageTypes().get(12);
  static final GeneratedMessageV3.FieldAccessorTable internal_static_org_nordatra_geo_log_RemoteState_fieldAccessorTable;
  static final Descriptors.Descriptor internal_static_org_nordatra_geo_log_HealthWorkerOptimisticSchedule_descriptor =
      getDescriptor().getMessageTypes().get(13);
  static final GeneratedMessageV3.FieldAccessorTable internal_static_org_nordatra_geo_log_HealthWorkerOptimisticSchedule_fieldAccessorTable;
  static final Descriptors.Descriptor internal_static_org_nordatra_geo_log_BatteryTypeReason_descriptor =
      getDescriptor().getMessageTypes().get(14);
  static final GeneratedMessageV3.FieldAccessorTable internal_static_org_nordatra_geo_log_BatteryTypeReason_fieldAccessorTable;
  static final Descriptors.Descriptor internal_static_org_nordatra_geo_log_HealthCheck_descriptor =
      getDescriptor().getMessageTypes().get(15);
  static final GeneratedMessageV3.FieldAccessorTable internal_static_org_nordatra_geo_log_HealthCheck_fieldAccessorTable;
  static final Descriptors.Descriptor internal_static_org_nordatra_geo_log_Sensors_descriptor =
      getDescriptor().getMessageTypes().get(16);
  static final GeneratedMessageV3.FieldAccessorTable internal_static_org_nordatra_geo_log_Sensors_fieldAccessorTable;
  static final Descriptors.Descriptor internal_static_org_nordatra_geo_log_TimeSpan_descriptor =
      getDescriptor().getMessageTypes().get(17);
  static final GeneratedMessageV3.FieldAccessorTable internal_static_org_nordatra_geo_log_TimeSpan_fieldAccessorTable;
  static final Descriptors.Descriptor internal_static_org_nordatra_geo_log_Confidence_descriptor =
      getDescriptor().getMessageTypes().get(18);
  static final GeneratedMessageV3.FieldAccessorTable internal_static_org_nordatra_geo_log_Confidence_fieldAccessorTable;
  /**
   * DatedMessage is the last type, at index 19; adding a message to the schema needs a new
   * descriptor and table pair with the next index.
   */
  static final Descriptors.Descriptor internal_static_org_nordatra_geo_log_DatedMessage_descriptor =
      getDescriptor().getMessageTypes().get(19);
  static final GeneratedMessageV3.FieldAccessorTable internal_static_org_nordatra_geo_log_DatedMessage_fieldAccessorTable;

  static {
    // Each table pairs a descriptor with member names in the descriptor's own order: entry i names
    // field i, and entries after the last field name the message's oneofs. The table only stores
    // names here. The protobuf runtime binds them to methods later, when a message class calls
    // ensureFieldAccessorsInitialized, by looking up get, set, has and clear plus the name.
    // MonitoringState lists thirteen names, read by position against its fields and then its
    // oneofs.
    internal_static_org_nordatra_geo_log_MonitoringState_fieldAccessorTable =
        new GeneratedMessageV3.FieldAccessorTable(
            internal_static_org_nordatra_geo_log_MonitoringState_descriptor,
            new String[] {
              "",
              "CreateDate",
              "FinishDate",
              "Trigger",
              "LatestMonitoringState",
              "Location",
              "RealtimeState",
              "ConnectionState",
              "HealthCheckStatus",
              "MonitoringException",
              "ConnectionException",
              "FinishReason",
              "IsBatteryOptimizationEnabled",
            });
    // Check lists five names; under the positional rule, a name falling after the last field
    // belongs to a oneof, which only the descriptor itself settles.
    internal_static_org_nordatra_geo_log_Check_fieldAccessorTable =
        new GeneratedMessageV3.FieldAccessorTable(
            internal_static_org_nordatra_geo_log_Check_descriptor,
            new String[] {"Timeout", "Exception", "Distance", "NoActual", "FinishReason"});
    internal_static_org_nordatra_geo_log_Timeout_fieldAccessorTable =
        new GeneratedMessageV3.FieldAccessorTable(
            internal_static_org_nordatra_geo_log_Timeout_descriptor,
            new String[] {"Timeout"});
    internal_static_org_nordatra_geo_log_Message_fieldAccessorTable =
        new GeneratedMessageV3.FieldAccessorTable(
            internal_static_org_nordatra_geo_log_Message_descriptor, new String[] {"Message"});
    internal_static_org_nordatra_geo_log_Stop_fieldAccessorTable =
        new GeneratedMessageV3.FieldAccessorTable(
            internal_static_org_nordatra_geo_log_Stop_descriptor,
            new String[] {"Distance", "DistanceStopCriteria"});
    // Trigger's eleven names include Trigger itself; a member that shares its message's name still
    // resolves by position, so the runtime looks for methods such as getTrigger on whichever class
    // binds this table.
    internal_static_org_nordatra_geo_log_Trigger_fieldAccessorTable =
        new GeneratedMessageV3.FieldAccessorTable(
            internal_static_org_nordatra_geo_log_Trigger_descriptor,
            new String[] {
              "Push",
              "Application",
              "Timer",
              "Listener",
              "Boot",
              "Station",
              "Passive",
              "Activity",
              "Undefined",
              "Unknown",
              "Trigger",
            });
    internal_static_org_nordatra_geo_log_PushId_fieldAccessorTable =
        new GeneratedMessageV3.FieldAccessorTable(
            internal_static_org_nordatra_geo_log_PushId_descriptor, new String[] {"PushId"});
    internal_static_org_nordatra_geo_log_Reason_fieldAccessorTable =
        new GeneratedMessageV3.FieldAccessorTable(
            internal_static_org_nordatra_geo_log_Reason_descriptor, new String[] {"Reason"});
    internal_static_org_nordatra_geo_log_Time_fieldAccessorTable =
        new GeneratedMessageV3.FieldAccessorTable(
            internal_static_org_nordatra_geo_log_Time_descriptor, new String[] {"Time"});
    internal_static_org_nordatra_geo_log_Coordinates_fieldAccessorTable =
        new GeneratedMessageV3.FieldAccessorTable(
            internal_static_org_nordatra_geo_log_Coordinates_descriptor,
            new String[] {"Latitude", "Longitude"});
    // Worked binding example: position 0 pairs Latitude with the descriptor's first field, so a
    // singular field resolves getLatitude and setLatitude. Swapping Latitude and Longitude here
    // without a schema change would route reflective reads of the first field through
    // getLongitude.
    internal_static_org_nordatra_geo_log_Location_fieldAccessorTable =
        new GeneratedMessageV3.FieldAccessorTable(
            internal_static_org_nordatra_geo_log_Location_descriptor,
            new String[] {"Latitude", "Longitude", "Accuracy"});
    internal_static_org_nordatra_geo_log_Activity_fieldAccessorTable =
        new GeneratedMessageV3.FieldAccessorTable(
            internal_static_org_nordatra_geo_log_Activity_descriptor, new String[] {"Activity"});
    internal_static_org_nordatra_geo_log_RemoteState_fieldAccessorTable =
        new GeneratedMessageV3.FieldAccessorTable(
            internal_static_org_nordatra_geo_log_RemoteState_descriptor, new String[] {"Text"});
    internal_static_org_nordatra_geo_log_HealthWorkerOptimisticSchedule_fieldAccessorTable =
        new GeneratedMessageV3.FieldAccessorTable(
            internal_static_org_nordatra_geo_log_HealthWorkerOptimisticSchedule_descriptor,
            new String[] {"Date", "IsRealtime"});
    internal_static_org_nordatra_geo_log_BatteryTypeReason_fieldAccessorTable =
        new GeneratedMessageV3.FieldAccessorTable(
            internal_static_org_nordatra_geo_log_BatteryTypeReason_descriptor,
            new String[] {"Date", "IsConnected"});
    // HealthCheckStatus also appears in the MonitoringState table, but each table is matched only
    // against its own descriptor, so the two never clash.
    internal_static_org_nordatra_geo_log_HealthCheck_fieldAccessorTable =
        new GeneratedMessageV3.FieldAccessorTable(
            internal_static_org_nordatra_geo_log_HealthCheck_descriptor,
            new String[] {
              "CheckDisabled",
              "NoPreviousLocation",
              "SensorDisabled",
              "NoEnoughSensors",
              "ConfidenceCheck",
              "HealthCheckStatus",
            });
    internal_static_org_nordatra_geo_log_Sensors_fieldAccessorTable =
        new GeneratedMessageV3.FieldAccessorTable(
            internal_static_org_nordatra_geo_log_Sensors_descriptor,
            new String[] {"IsAccelerometerEnabled", "IsGyroscopeEnabled", "IsMagneticEnabled"});
    // For a repeated field the runtime instead looks up methods ending in List and Count, so one
    // name entry serves either kind; the kind comes from the descriptor, not from this array.
    internal_static_org_nordatra_geo_log_TimeSpan_fieldAccessorTable =
        new GeneratedMessageV3.FieldAccessorTable(
            internal_static_org_nordatra_geo_log_TimeSpan_descriptor,
            new String[] {
              "PreviousAccelerometerSize",
              "PreviousGyroscopeSize",
              "PreviousMagneticSize",
              "CurrentAccelerometerSize",
              "CurrentGyroscopeSize",
              "CurrentMagneticSize",
              "MinSize",
            });
    // Longest list, at thirty-nine names. Because binding is purely positional, inserting a name
    // mid-list, for example between DynamicGyroscopeZ and DynamicGyroscopeXFromPrevious, would
    // shift every later name one slot and attach it to the wrong field.
    internal_static_org_nordatra_geo_log_Confidence_fieldAccessorTable =
        new GeneratedMessageV3.FieldAccessorTable(
            internal_static_org_nordatra_geo_log_Confidence_descriptor,
            new String[] {
              "SensorCount",
              "Reasons",
              "Trigger",
              "TriggerWeight",
              "Sleeping",
              "SleepingWeight",
              "Wifi",
              "WifiWeight",
              "PreviousGyroscope",
              "CurrentGyroscope",
              "PreviousAccelerometer",
              "CurrentAccelerometer",
              "PreviousMagnetic",
              "CurrentMagnetic",
              "SensorsWeight",
              "StaticGyroscopeX",
              "StaticGyroscopeY",
              "StaticGyroscopeZ",
              "DynamicGyroscopeX",
              "DynamicGyroscopeY",
              "DynamicGyroscopeZ",
              "DynamicGyroscopeXFromPrevious",
              "DynamicGyroscopeYFromPrevious",
              "DynamicGyroscopeZFromPrevious",
              "DynamicAccelerometerX",
              "DynamicAccelerometerY",
              "DynamicAccelerometerZ",
              "DynamicAccelerometerXFromPrevious",
              "DynamicAccelerometerYFromPrevious",
              "DynamicAccelerometerZFromPrevious",
              "DynamicMagneticX",
              "DynamicMagneticY",
              "DynamicMagneticZ",
              "DynamicMagneticXFromPrevious",
              "DynamicMagneticYFromPrevious",
              "DynamicMagneticZFromPrevious",
              "Confidence",
              "StartMonitoringConfidence",
              "IsStartMonitoring",
            });
    // Last table built; after this assignment every descriptor field above has its matching table.
    internal_static_org_nordatra_geo_log_DatedMessage_fieldAccessorTable =
        new GeneratedMessageV3.FieldAccessorTable(
            internal_static_org_nordatra_geo_log_DatedMessage_descriptor,
            new String[] {"Date", "Message"});
    // Return values are discarded; each dependency class was already initialized while
    // fileDescriptor was built, and these calls leave every field here unchanged.
    SharedProto.getDescriptor();
    MonitoringLogProto.getDescriptor();
    SensorLogProto.getDescriptor();
  }

  /**
   * Returns the descriptor built during class initialization, the same object on every call;
   * calling it from another class triggers that initialization first if it has not yet run.
   */
  public static Descriptors.FileDescriptor getDescriptor() {
    return fileDescriptor;
  }
}
