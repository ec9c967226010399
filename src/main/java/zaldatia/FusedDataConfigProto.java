/*
 * Holds the file descriptor for the location, timing, activity, connection and trigger config
 * messages. For each message type it also holds a descriptor and the field accessor table used for
 * reflection on that message. Everything is static and set during class initialization in textual
 * order: fileDescriptor first, then each descriptor fetched by its position among the file's
 * message types, then the static block that builds the tables. The descriptor initializers already
 * call getDescriptor, so fileDescriptor must stay declared above them. Placed below, it would
 * still be null and loading the class would fail.
 */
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
  /**
   * Position 0 is the fused data config, as its table's field names show. Positions follow
   * declaration order in the file, so a message inserted earlier there shifts every index after
   * it.
   */
  static final Descriptors.Descriptor LocationRecord =
      getDescriptor().getMessageTypes().get(0);
  /**
   * The tables are final without an initializer. They are assigned in the static block, which runs
   * after every descriptor field above is set.
   */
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
  /**
   * Position 6 has the plain name descriptor; its table's field names match
   * TriggerConfigOrBuilder's getters.
   */
  static final Descriptors.Descriptor descriptor =
      getDescriptor().getMessageTypes().get(6);
  static final GeneratedMessageV3.FieldAccessorTable fieldAccessorTable;
  static final Descriptors.Descriptor consumerSpeedConfigDescriptor =
      getDescriptor().getMessageTypes().get(7);
  static final GeneratedMessageV3.FieldAccessorTable consumerSpeedConfigFieldAccessorTable;
  static final Descriptors.Descriptor consumerTimeConfigDescriptor =
      getDescriptor().getMessageTypes().get(8);
  static final GeneratedMessageV3.FieldAccessorTable consumerTimeConfigFieldAccessorTable;
  static final Descriptors.Descriptor dynamicDistanceFilterConfigDescriptor =
      getDescriptor().getMessageTypes().get(9);
  static final GeneratedMessageV3.FieldAccessorTable dynamicDistanceFilterConfigFieldAccessorTable;
  static final Descriptors.Descriptor activityTypeValueDescriptor =
      getDescriptor().getMessageTypes().get(10);
  static final GeneratedMessageV3.FieldAccessorTable activityTypeValueFieldAccessorTable;
  static final Descriptors.Descriptor androidProsumerConfigDescriptor =
      getDescriptor().getMessageTypes().get(11);
  static final GeneratedMessageV3.FieldAccessorTable androidProsumerConfigFieldAccessorTable;

  static {
    // Each table pairs a descriptor with its fields' names in the message's field order. Protobuf
    // matches the i-th name to the i-th field and finds accessors by that name, so names and order
    // must follow the message. Tables can be built in any order here because all descriptors
    // already exist.
    androidProsumerConfigFieldAccessorTable =
        new GeneratedMessageV3.FieldAccessorTable(
            androidProsumerConfigDescriptor,
            new String[] {"ConsumerConfig", "ProducerConfig"});
    // Priority is listed first although FusedDataConfigOrBuilder declares getInterval first; this
    // list follows field order in the message, not getter order.
    fusedDataConfigFieldAccessorTable =
        new GeneratedMessageV3.FieldAccessorTable(
            LocationRecord,
            new String[] {
              "Priority", "Interval", "MaxWaitTime", "FastestInterval", "SmallestDisplacement", "RestartDelay",
            });
    // No names: the wifi message has no fields, matching the empty WifiDataConfigOrBuilder.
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
    // Activities is repeated; its one name covers the list, count, indexed and raw-value getters
    // of ActivityConfigOrBuilder.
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
    consumerSpeedConfigFieldAccessorTable =
        new GeneratedMessageV3.FieldAccessorTable(
            consumerSpeedConfigDescriptor,
            new String[] {"HideSpeedDelay"});
    consumerTimeConfigFieldAccessorTable =
        new GeneratedMessageV3.FieldAccessorTable(
            consumerTimeConfigDescriptor,
            new String[] {
              "RouteCacheExpiration",
              "RestLocationDelay",
              "RestLocationInterval",
              "RestStateDelay",
              "RestStateInterval",
              "ConnectionStartDelay",
              "ConnectionStepDelay",
              "ConnectionRandomDelay",
              "ConnectionMaxDelay",
            });
    // Same six names as activityTypeValue below, but each message has its own descriptor and
    // table, so the two cannot stand in for each other.
    dynamicDistanceFilterConfigFieldAccessorTable =
        new GeneratedMessageV3.FieldAccessorTable(
            dynamicDistanceFilterConfigDescriptor,
            new String[] {
              "Unknown",
              "Automotive",
              "Cycling",
              "Running",
              "Walking",
              "Stationary",
            });
    activityTypeValueFieldAccessorTable =
        new GeneratedMessageV3.FieldAccessorTable(
            activityTypeValueDescriptor,
            new String[] {
              "Unknown",
              "Automotive",
              "Cycling",
              "Running",
              "Walking",
              "Stationary",
            });
  }

  /**
   * Also called by the descriptor initializers during class loading, before the static block runs.
   */
  public static Descriptors.FileDescriptor getDescriptor() {
    return fileDescriptor;
  }
}
