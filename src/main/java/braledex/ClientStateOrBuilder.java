/*
 * Read access to a ClientState's eleven fields, shared by the message and its builder. Each enum
 * field comes as a pair: the Value getter returns the raw number, which may match no constant; for
 * example, ClientStateType.forNumber knows only 0. The Timestamp and Point fields have
 * has-methods. Scalars such as getStatus or getRouteId have none, so a false or 0 from them cannot
 * be told apart from an unset field.
 */
package braledex;

public interface ClientStateOrBuilder extends
    com.google.protobuf.MessageOrBuilder {

  int getTypeValue();

  ClientStateType getType();

  boolean hasDateTime();

  com.google.protobuf.Timestamp getDateTime();

  com.google.protobuf.TimestampOrBuilder getDateTimeOrBuilder();

  boolean getStatus();

  long getSafeZoneId();

  int getIndoorStateValue();

  IndoorState getIndoorState();

  int getMotionValue();

  ClientState.MotionType getMotion();

  int getMoveTypeValue();

  ClientState.MoveType getMoveType();

  boolean hasStopPlace();

  ClientState.Point getStopPlace();

  ClientState.PointOrBuilder getStopPlaceOrBuilder();

  long getRouteId();

  boolean hasEstimatedArrivalTs();

  com.google.protobuf.Timestamp getEstimatedArrivalTs();

  com.google.protobuf.TimestampOrBuilder getEstimatedArrivalTsOrBuilder();

  long getStopPlaceId();
}
