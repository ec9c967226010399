/*
 * Read access to a timer's delay and its enabled flag.
 */
package zaldatia;

public interface TimerConfigOrBuilder extends
    com.google.protobuf.MessageOrBuilder {

  long getDelay();

  boolean getIsTimerEnable();
}
