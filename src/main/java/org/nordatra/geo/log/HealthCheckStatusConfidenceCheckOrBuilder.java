/*
 * Read-only view returned by HealthCheckStatusOrBuilder.getConfidenceCheckOrBuilder; it declares
 * nothing beyond MessageOrBuilder.
 */
package org.nordatra.geo.log;

public interface HealthCheckStatusConfidenceCheckOrBuilder extends
    com.google.protobuf.MessageOrBuilder {
}
