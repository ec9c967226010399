/*
 * Read access to an Lbs message's cell id, country code, LAC, operator and signal strength.
 */
package braledex;

public interface LbsOrBuilder extends
    com.google.protobuf.MessageOrBuilder {

  int getCellId();

  int getCountryCode();

  int getLac();

  int getOperatorId();

  int getSignalStrength();
}
