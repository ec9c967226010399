/*
 * Read access for a message and its builder: two longs, a boolean and an int, each paired with a
 * has check.
 */
package org.nordatra.geo.log;

public interface BatteryOrBuilder extends
    com.google.protobuf.MessageOrBuilder {

  boolean hasIndex();

  long getIndex();

  boolean hasDate();

  long getDate();

  boolean hasIsCharging();

  boolean getIsCharging();

  boolean hasLevel();

  int getLevel();
}
