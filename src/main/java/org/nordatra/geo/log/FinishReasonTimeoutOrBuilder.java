/*
 * Read-only view of a FinishReasonTimeout message or of its builder.
 */
package org.nordatra.geo.log;

public interface FinishReasonTimeoutOrBuilder extends
    com.google.protobuf.MessageOrBuilder {
}
