/*
 * Read access to a SendReason's type, in enum and raw form, and its double value.
 */
package braledex;

public interface SendReasonOrBuilder extends
    com.google.protobuf.MessageOrBuilder {

  int getTypeValue();

  SendReasonType getType();

  double getValue();
}
