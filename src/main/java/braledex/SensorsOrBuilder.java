/*
 * Read access to a Sensors reading: the sensor kind, in enum and raw form, and its X, Y and Z
 * doubles.
 */
package braledex;

public interface SensorsOrBuilder extends
    com.google.protobuf.MessageOrBuilder {

  int getSensorValue();

  Sensor getSensor();

  double getX();

  double getY();

  double getZ();
}
