/*
 * Marks a protobuf message or builder type, adding nothing to MessageOrBuilder.
 */
package org.nordatra.geo.log;

import com.google.protobuf.MessageOrBuilder;

public interface LogEntryOrBuilder extends MessageOrBuilder {}
