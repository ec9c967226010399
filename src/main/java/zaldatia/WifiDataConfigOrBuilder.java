/*
 * Marker interface: the wifi data config has no fields to read.
 */
package zaldatia;

public interface WifiDataConfigOrBuilder extends
    com.google.protobuf.MessageOrBuilder {
}
