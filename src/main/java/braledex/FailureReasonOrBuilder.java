/*
 * Read access to a FailureReason's code, in enum and raw form, and its text description.
 */
package braledex;

public interface FailureReasonOrBuilder extends
    com.google.protobuf.MessageOrBuilder {

  FailureReasonCode getCode();

  int getCodeValue();

  String getDescription();

  com.google.protobuf.ByteString getDescriptionBytes();
}
