/*
 * Protobuf MessageOrBuilder subtype that adds no members of its own.
 */
package zaldatia;

import com.google.protobuf.MessageOrBuilder;

public interface ConfigOrBuilder extends MessageOrBuilder {
}
