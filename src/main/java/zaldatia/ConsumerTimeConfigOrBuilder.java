/*
 * Read access to consumer timing: route cache expiry, rest location and rest state delays and
 * intervals, and connection retry delays.
 */
package zaldatia;

public interface ConsumerTimeConfigOrBuilder extends
    com.google.protobuf.MessageOrBuilder {

  long getRouteCacheExpiration();

  long getRestLocationDelay();

  long getRestLocationInterval();

  long getRestStateDelay();

  long getRestStateInterval();

  long getConnectionStartDelay();

  long getConnectionStepDelay();

  long getConnectionRandomDelay();

  long getConnectionMaxDelay();
}
