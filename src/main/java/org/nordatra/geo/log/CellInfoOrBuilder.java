/*
 * Read-only accessor contract extending MessageOrBuilder, adding no accessors of its own.
 */
package org.nordatra.geo.log;

public interface CellInfoOrBuilder extends
    com.google.protobuf.MessageOrBuilder {
}
