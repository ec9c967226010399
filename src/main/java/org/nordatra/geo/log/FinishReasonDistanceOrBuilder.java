/*
 * Read-only view of a FinishReasonDistance message or of its builder.
 */
package org.nordatra.geo.log;

public interface FinishReasonDistanceOrBuilder extends
    com.google.protobuf.MessageOrBuilder {
}
