/*
 * Read access shared by a message and its builder: a repeated list of ActivityWithConfidence
 * entries, read by index, count or whole list, plus four 64-bit values whose has methods report
 * whether each was set.
 */
package org.nordatra.geo.log;

public interface ActivityOrBuilder extends
    com.google.protobuf.MessageOrBuilder {

  ActivityWithConfidence getActivityWithConfidence(int index);

  int getActivityWithConfidenceCount();

  java.util.List<ActivityWithConfidence> getActivityWithConfidenceList();

  ActivityWithConfidenceOrBuilder getActivityWithConfidenceOrBuilder(int index);

  java.util.List<? extends ActivityWithConfidenceOrBuilder> getActivityWithConfidenceOrBuilderList();

  long getDate();

  long getElapsedRealtimeMillis();

  long getIndex();

  long getTime();

  boolean hasDate();

  boolean hasElapsedRealtimeMillis();

  boolean hasIndex();

  boolean hasTime();
}
