/*
 * Read access to fused location request settings: intervals, wait time, priority, smallest
 * displacement and restart delay.
 */
package zaldatia;

public interface FusedDataConfigOrBuilder extends
    com.google.protobuf.MessageOrBuilder {

  long getInterval();

  long getFastestInterval();

  long getMaxWaitTime();

  int getPriority();

  float getSmallestDisplacement();

  long getRestartDelay();
}
