/*
 * Read access to a GPS record's optional index, date, time to first fix and maximum satellites.
 * Satellite entries can be read as a list, as a count or by position.
 */
package org.nordatra.geo.log;

public interface GpsOrBuilder extends
    com.google.protobuf.MessageOrBuilder {

  boolean hasIndex();

  long getIndex();

  boolean hasDate();

  long getDate();

  boolean hasTimeToFirstFix();

  int getTimeToFirstFix();

  boolean hasMaxSatellites();

  int getMaxSatellites();

  java.util.List<SatelliteInfo> getSatelliteInfoList();

  java.util.List<? extends SatelliteInfoOrBuilder> getSatelliteInfoOrBuilderList();

  int getSatelliteInfoCount();

  SatelliteInfo getSatelliteInfo(int index);

  SatelliteInfoOrBuilder getSatelliteInfoOrBuilder(int index);
}
