package org.nordatra.geo.log;

import com.google.protobuf.MessageOrBuilder;

public interface LocationLogOrBuilder extends MessageOrBuilder {
}
