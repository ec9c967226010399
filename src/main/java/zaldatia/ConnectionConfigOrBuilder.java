/*
 * Read access to connection delay and timeout settings, for message and builder alike.
 */
package zaldatia;

public interface ConnectionConfigOrBuilder extends
    com.google.protobuf.MessageOrBuilder {

  long getStartDelay();

  long getStepDelay();

  long getMaxDelay();

  long getRealtimeDelay();

  int getReconnectDelay();

  long getWaitConnectionTimeout();
}
