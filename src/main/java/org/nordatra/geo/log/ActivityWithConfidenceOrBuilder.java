/*
 * Read access shared by a message and its builder; it declares nothing beyond MessageOrBuilder.
 */
package org.nordatra.geo.log;

public interface ActivityWithConfidenceOrBuilder extends
    com.google.protobuf.MessageOrBuilder {
}
