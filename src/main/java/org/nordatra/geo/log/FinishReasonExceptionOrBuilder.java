/*
 * Read-only view of a FinishReasonException message or of its builder.
 */
package org.nordatra.geo.log;

public interface FinishReasonExceptionOrBuilder extends
    com.google.protobuf.MessageOrBuilder {
}
