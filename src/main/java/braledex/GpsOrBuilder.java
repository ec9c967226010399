/*
 * Read access to a Gps message's satellite counts and time-to-first-fix, all as integers.
 */
package braledex;

public interface GpsOrBuilder extends
    com.google.protobuf.MessageOrBuilder {

  int getTotalSatellitesCount();

  int getNotUsedSatellitesCount();

  int getUsedSatellitesCount();

  int getTimeToFirstFix();
}
