/*
 * Holds the protobuf file descriptor for the braledex messages. For each message type, it also
 * holds that type's Descriptor and a FieldAccessorTable that maps camel-case field names to
 * accessor methods. Java runs the static initializers in textual order, so the file descriptor is
 * built first. Next, each message Descriptor is taken from it by position. Last, the static block
 * builds one accessor table per message. The fields are package-private, so only braledex code
 * reads them. A change to the message definitions' order or field names must be matched here, in
 * the index passed to get() and in the name arrays.
 */
package braledex;

import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessageV3;

public final class BraleDexOuterClass {

  /**
   * Built from the serialized definition in the string array, with the Timestamp file it imports.
   * Every Descriptor below is looked up from this one.
   */
  private static Descriptors.FileDescriptor fileDescriptor =
      Descriptors.FileDescriptor
          .internalBuildGeneratedFileFrom(
              new String[] {""},
              new Descriptors.FileDescriptor[] {
                com.google.protobuf.TimestampProto.getDescriptor(),
              });
  /**
   * Message types are chosen by their position in the file. Index 0 is used here, 1 for
   * descriptor, and so on up to 8 for clientStateDescriptor. Reordering the messages in the
   * definition changes which Descriptor each field holds.
   */
  static final Descriptors.Descriptor gpsDescriptor =
      getDescriptor().getMessageTypes().get(0);
  static final GeneratedMessageV3.FieldAccessorTable gpsFieldAccessorTable;
  /**
   * Index 1 is the message whose table below lists CellId, CountryCode, Lac, SignalStrength and
   * OperatorId; these are the fields that LbsOrBuilder reads.
   */
  static final Descriptors.Descriptor descriptor =
      getDescriptor().getMessageTypes().get(1);
  static final GeneratedMessageV3.FieldAccessorTable fieldAccessorTable;
  static final Descriptors.Descriptor sensorsDescriptor =
      getDescriptor().getMessageTypes().get(2);
  static final GeneratedMessageV3.FieldAccessorTable sensorsFieldAccessorTable;
  static final Descriptors.Descriptor sendReasonDescriptor =
      getDescriptor().getMessageTypes().get(3);
  static final GeneratedMessageV3.FieldAccessorTable sendReasonFieldAccessorTable;
  static final Descriptors.Descriptor failureReasonDescriptor =
      getDescriptor().getMessageTypes().get(4);
  static final GeneratedMessageV3.FieldAccessorTable failureReasonFieldAccessorTable;
  static final Descriptors.Descriptor internal_static_HandleCoordinatePayload_descriptor =
      getDescriptor().getMessageTypes().get(5);
  static final GeneratedMessageV3.FieldAccessorTable internal_static_HandleCoordinatePayload_fieldAccessorTable;
  static final Descriptors.Descriptor prosumerEnterRoomPayloadDescriptor =
      getDescriptor().getMessageTypes().get(6);
  static final GeneratedMessageV3.FieldAccessorTable prosumerEnterRoomPayloadFieldAccessorTable;
  static final Descriptors.Descriptor prosumerLeaveRoomPayloadDescriptor =
      getDescriptor().getMessageTypes().get(7);
  static final GeneratedMessageV3.FieldAccessorTable prosumerLeaveRoomPayloadFieldAccessorTable;
  static final Descriptors.Descriptor clientStateDescriptor =
      getDescriptor().getMessageTypes().get(8);
  static final GeneratedMessageV3.FieldAccessorTable clientStateFieldAccessors;
  /**
   * Point is nested inside ClientState, so it is taken from clientStateDescriptor's nested types
   * rather than the file's top-level list. For this reason, clientStateDescriptor has to be
   * initialized on an earlier line.
   */
  static final Descriptors.Descriptor pointDescriptor =
      clientStateDescriptor.getNestedTypes().get(0);
  static final GeneratedMessageV3.FieldAccessorTable pointFieldAccessors;

  static {
    // Each table lists camel-case field names in the descriptor's field order. Protobuf resolves
    // these names to get/set/has methods only when a message first needs reflective access, so a
    // misspelled name fails at that point, not here.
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
    failureReasonFieldAccessorTable =
        new GeneratedMessageV3.FieldAccessorTable(
            failureReasonDescriptor,
            new String[] {"Code", "Description"});
    internal_static_HandleCoordinatePayload_fieldAccessorTable =
        new GeneratedMessageV3.FieldAccessorTable(
            internal_static_HandleCoordinatePayload_descriptor,
            new String[] {"Id", "FailureReasonCode"});
    prosumerEnterRoomPayloadFieldAccessorTable =
        new GeneratedMessageV3.FieldAccessorTable(
            prosumerEnterRoomPayloadDescriptor,
            new String[] {"RoomId"});
    prosumerLeaveRoomPayloadFieldAccessorTable =
        new GeneratedMessageV3.FieldAccessorTable(
            prosumerLeaveRoomPayloadDescriptor,
            new String[] {"RoomId"});
    // ClientState has eleven fields. Its nested Point gets its own table below, because a
    // FieldAccessorTable covers only one message type.
    clientStateFieldAccessors =
        new GeneratedMessageV3.FieldAccessorTable(
            clientStateDescriptor,
            new String[] {
              "Type",
              "DateTime",
              "Status",
              "SafeZoneId",
              "IndoorState",
              "Motion",
              "MoveType",
              "StopPlace",
              "RouteId",
              "EstimatedArrivalTs",
              "StopPlaceId",
            });
    pointFieldAccessors =
        new GeneratedMessageV3.FieldAccessorTable(
            pointDescriptor,
            new String[] {"Lat", "Lon"});
    // The returned descriptor is discarded. The call runs only so that the imported Timestamp
    // descriptors are initialized along with this class.
    com.google.protobuf.TimestampProto.getDescriptor();
  }

  /**
   * The descriptor fields above call this during static initialization. That only works because
   * fileDescriptor is declared before them.
   */
  public static Descriptors.FileDescriptor getDescriptor() {
    return fileDescriptor;
  }
}
