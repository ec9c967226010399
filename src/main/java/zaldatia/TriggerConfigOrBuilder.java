/*
 * Read access to the trigger config, whose getters match the names in the table
 * FusedDataConfigProto builds at position 6. It covers switches for the undefined, activity event
 * and ringer mode triggers, the activity event limit, the activities to check, and passive fused
 * location request settings.
 */
package zaldatia;

public interface TriggerConfigOrBuilder extends
    com.google.protobuf.MessageOrBuilder {

  boolean getIsUndefinedEnabled();

  boolean getIsActivityEventEnabled();

  int getActivityEventLimitValue();

  java.util.List<Activity> getActivityEventActivitiesCheckList();

  int getActivityEventActivitiesCheckCount();

  Activity getActivityEventActivitiesCheck(int index);

  java.util.List<Integer> getActivityEventActivitiesCheckValueList();

  int getActivityEventActivitiesCheckValue(int index);

  boolean getIsRingerModeEnabled();

  boolean getIsPassiveFusedEnabled();

  int getPassiveFusedPriority();

  long getPassiveFusedInterval();

  long getPassiveFusedMaxUpdateDelay();

  long getPassiveFusedMinUpdateInterval();

  float getPassiveFusedMinUpdateDistance();

  boolean getPassiveFusedWaitForAccurateLocation();

  long getPassiveFusedMaxWait();

  long getPassiveFusedMaxUpdateAge();
}
