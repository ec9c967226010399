/*
 * Read access to the single delay before the speed is hidden.
 */
package zaldatia;

public interface ConsumerSpeedConfigOrBuilder extends
    com.google.protobuf.MessageOrBuilder {

  long getHideSpeedDelay();
}
