/*
 * Read access shared by the activity config message and its builder; activities come both as enums
 * and as raw ints that keep unknown numbers.
 */
package zaldatia;

public interface ActivityConfigOrBuilder extends
    com.google.protobuf.MessageOrBuilder {

  long getDetectionIntervalMillis();

  java.util.List<Activity> getActivitiesList();

  int getActivitiesCount();

  Activity getActivities(int index);

  java.util.List<Integer> getActivitiesValueList();

  int getActivitiesValue(int index);

  boolean getIsActivityEnable();

  long getActivityMaxWait();

  long getActivityEventInterval();

  long getActivityEventMaxWait();
}
