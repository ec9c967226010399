/*
 * Read access to a FinishReason message or its builder. A case accessor reports which alternative
 * is set, with presence and value accessors for timeout, exception, distance and the noActual
 * flag.
 */
package org.nordatra.geo.log;

import com.google.protobuf.MessageOrBuilder;

public interface FinishReasonOrBuilder extends MessageOrBuilder {

  FinishReason.FinishReasonCase getFinishReasonCase();

  boolean hasTimeout();

  FinishReasonTimeout getTimeout();

  FinishReasonTimeoutOrBuilder getTimeoutOrBuilder();

  boolean hasException();

  FinishReasonException getException();

  FinishReasonExceptionOrBuilder getExceptionOrBuilder();

  boolean hasDistance();

  FinishReasonDistance getDistance();

  FinishReasonDistanceOrBuilder getDistanceOrBuilder();

  boolean hasNoActual();

  boolean getNoActual();
}
