/*
 * Read access to the angle and minimum speed used to detect a direction change.
 */
package zaldatia;

public interface DirectionChangeConfigOrBuilder extends
    com.google.protobuf.MessageOrBuilder {

  double getDetectAngle();

  double getMinSpeed();
}
