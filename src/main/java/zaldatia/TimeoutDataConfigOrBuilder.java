/*
 * Read access to a timeout's delay and restart delay, for message and builder alike.
 */
package zaldatia;

public interface TimeoutDataConfigOrBuilder extends
    com.google.protobuf.MessageOrBuilder {

  long getDelay();

  long getRestartDelay();
}
