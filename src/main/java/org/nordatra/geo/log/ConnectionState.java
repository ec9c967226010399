/*
 * Defines an immutable protocol buffer message with two fields that each track whether they were
 * set: a 64-bit integer (field 1) and a boolean (field 2). Values and presence bits build up in
 * the nested Builder, either through setters or by decoding wire bytes in mergeFrom. buildPartial
 * then copies only the set fields into a new message. build, isInitialized and the checking
 * parseFrom methods all treat a message missing either field as incomplete. Serialized size and
 * hash code are computed once and cached on the message.
 */
package org.nordatra.geo.log;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import org.nordatra.geo.log.ConnectionStateOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UninitializedMessageException;

public final class ConnectionState extends GeneratedMessageV3 implements
        ConnectionStateOrBuilder {
    private static final long serialVersionUID = 0L;
    /**
     * Shared empty message with no presence bits set. toBuilder checks for this exact instance to
     * skip copying, and Builder.mergeFrom treats merging it as a no-op.
     */
    private static final ConnectionState DEFAULT_INSTANCE = new ConnectionState();
    @Deprecated
    public static final Parser<ConnectionState> PARSER = new AbstractParser<ConnectionState>() {
        @Override
        public ConnectionState parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            Builder builder = newBuilder();
            try {
                builder.mergeFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(builder.buildPartial());
            } catch (UninitializedMessageException e) {
                throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(builder.buildPartial());
            }
            return builder.buildPartial();
        }
    };
    /**
     * These field numbers combine with the varint wire type to give the tags 8 and 16 that
     * Builder.mergeFrom matches.
     */
    public static final int DATE_FIELD_NUMBER = 1;
    public static final int ISCONNECTED_FIELD_NUMBER = 2;
    /**
     * Bit 1 marks date as present and bit 2 marks isConnected as present. The getters return 0 or
     * false when a field is unset, so only these bits tell an unset field apart from an explicit
     * zero or false.
     */
    private int bitField0_;
    private long date_ = 0L;
    private boolean isConnected_ = false;
    /**
     * Caches the isInitialized result: -1 means not yet computed, 0 means incomplete, 1 means
     * complete.
     */
    private byte memoizedIsInitialized = -1;

    private ConnectionState() {
    }

    private ConnectionState(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }

    public static ConnectionState getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return GeoLogProto.internal_static_org_nordatra_geo_log_BatteryTypeReason_descriptor;
    }

    public static Builder newBuilder() {
        // The default instance has nothing set, so this yields an empty builder.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(ConnectionState prototype) {
        // Only fields present in the prototype are copied; unset ones keep the builder's defaults.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public static ConnectionState parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static ConnectionState parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Unlike PARSER.parsePartialFrom, these parseFrom overloads go through the library's
     * initialization check. They throw InvalidProtocolBufferException when date or isConnected is
     * absent from the input.
     */
    public static ConnectionState parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static ConnectionState parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static ConnectionState parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static ConnectionState parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static ConnectionState parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static ConnectionState parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static ConnectionState parseFrom(InputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static ConnectionState parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static ConnectionState parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static ConnectionState parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static Parser<ConnectionState> parser() {
        return PARSER;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ConnectionState)) {
            // Objects of other types are handed to the superclass comparison instead of being
            // rejected outright.
            return super.equals(obj);
        }
        ConnectionState other = (ConnectionState) obj;
        // Presence is compared before values, so a field explicitly set to 0 is not equal to the
        // same field left unset.
        if (hasDate() != other.hasDate()) {
            return false;
        }
        if (hasDate() && getDate() != other.getDate()) {
            return false;
        }
        if (hasIsConnected() != other.hasIsConnected()) {
            return false;
        }
        if (hasIsConnected() && getIsConnected() != other.getIsConnected()) {
            return false;
        }
        // Two messages with equal known fields still differ if they carried different unrecognised
        // fields.
        return getUnknownFields().equals(other.getUnknownFields());
    }

    public long getDate() {
        return this.date_;
    }

    public boolean getIsConnected() {
        return this.isConnected_;
    }

    @Override
    public ConnectionState getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public Parser<ConnectionState> getParserForType() {
        return PARSER;
    }

    @Override
    public int getSerializedSize() {
        // A memoizedSize of -1 means the size has not been computed yet.
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        }
        int size2 = 0;
        if ((this.bitField0_ & 1) != 0) {
            // Only present fields count. For example, date = 1 costs one tag byte plus one varint
            // byte, which is 2. A negative date takes a 10-byte varint, so -1 costs 11.
            // isConnected always adds 2 when set.
            size2 = 0 + CodedOutputStream.computeInt64Size(1, this.date_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size2 += CodedOutputStream.computeBoolSize(2, this.isConnected_);
        }
        // Unknown fields are counted too, so the total matches exactly what writeTo emits.
        int size3 = size2 + getUnknownFields().getSerializedSize();
        this.memoizedSize = size3;
        return size3;
    }

    public boolean hasDate() {
        return (this.bitField0_ & 1) != 0;
    }

    public boolean hasIsConnected() {
        return (this.bitField0_ & 2) != 0;
    }

    @Override
    public int hashCode() {
        int hash;
        int hash2 = this.memoizedHashCode;
        // Zero marks the hash as not yet computed, so a hash that really comes out as 0 is
        // recomputed on every call.
        if (hash2 != 0) {
            return hash2;
        }
        int hash3 = 779 + getDescriptor().hashCode();
        if (hasDate()) {
            // Each present field mixes in its field number and then its value using the
            // multipliers 37 and 53. Absent fields leave the running hash untouched, which keeps
            // it consistent with equals.
            hash3 = (((hash3 * 37) + 1) * 53) + Internal.hashLong(getDate());
        }
        if (hasIsConnected()) {
            hash = (((hash3 * 37) + 2) * 53) + Internal.hashBoolean(getIsConnected());
        } else {
            hash = hash3;
        }
        int hash4 = (hash * 29) + getUnknownFields().hashCode();
        this.memoizedHashCode = hash4;
        return hash4;
    }

    @Override
    protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return GeoLogProto.internal_static_org_nordatra_geo_log_BatteryTypeReason_fieldAccessorTable.ensureFieldAccessorsInitialized(ConnectionState.class, Builder.class);
    }

    @Override
    public final boolean isInitialized() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }
        // Both fields must be set. The first one missing caches 0, so later calls return false
        // straight away.
        if (!hasDate()) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        if (!hasIsConnected()) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    @Override
    protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
        return new ConnectionState();
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    @Override
    protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
        return new Builder(parent);
    }

    @Override
    public Builder toBuilder() {
        // The default instance has nothing to copy, so a bare builder is returned. Any other
        // message is merged into a new builder field by field.
        return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Present fields are written in field-number order, followed by any preserved unknown
        // fields. This must stay in step with getSerializedSize.
        if ((this.bitField0_ & 1) != 0) {
            output.writeInt64(1, this.date_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeBool(2, this.isConnected_);
        }
        getUnknownFields().writeTo(output);
    }

    public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements
            ConnectionStateOrBuilder {
        /**
         * Uses the same presence-bit layout as the message's bitField0_. buildPartial0 copies
         * these bits across.
         */
        private int bitField0_;
        private long date_;
        private boolean isConnected_;

        public static final Descriptors.Descriptor getDescriptor() {
            return GeoLogProto.internal_static_org_nordatra_geo_log_BatteryTypeReason_descriptor;
        }

        private Builder() {
        }

        private Builder(GeneratedMessageV3.BuilderParent parent) {
            super(parent);
        }

        @Override
        public Builder clear() {
            super.clear();
            // Clearing the bits as well as the values makes hasDate and hasIsConnected report
            // false again.
            this.bitField0_ = 0;
            this.date_ = 0L;
            this.isConnected_ = false;
            return this;
        }

        @Override
        public Builder clone() {
            return super.clone();
        }

        @Override
        public ConnectionState getDefaultInstanceForType() {
            return ConnectionState.getDefaultInstance();
        }

        @Override
        public Descriptors.Descriptor getDescriptorForType() {
            return GeoLogProto.internal_static_org_nordatra_geo_log_BatteryTypeReason_descriptor;
        }

        public Builder clearDate() {
            // -2 is all ones except bit 1, so this clears only the date presence bit.
            // clearIsConnected uses -3 to clear bit 2 in the same way.
            this.bitField0_ &= -2;
            this.date_ = 0L;
            onChanged();
            return this;
        }

        public Builder clearIsConnected() {
            this.bitField0_ &= -3;
            this.isConnected_ = false;
            onChanged();
            return this;
        }

        public long getDate() {
            return this.date_;
        }

        public boolean getIsConnected() {
            return this.isConnected_;
        }

        public boolean hasDate() {
            return (this.bitField0_ & 1) != 0;
        }

        public boolean hasIsConnected() {
            return (this.bitField0_ & 2) != 0;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return GeoLogProto.internal_static_org_nordatra_geo_log_BatteryTypeReason_fieldAccessorTable.ensureFieldAccessorsInitialized(ConnectionState.class, Builder.class);
        }

        @Override
        public final boolean isInitialized() {
            // Not cached, because the builder's fields can keep changing.
            if (!hasDate()) {
                return false;
            }
            return hasIsConnected();
        }

        @Override
        public Builder mergeFrom(Message other) {
            if (other instanceof ConnectionState) {
                return mergeFrom((ConnectionState) other);
            }
            super.mergeFrom(other);
            return this;
        }

        public Builder mergeFrom(ConnectionState other) {
            // Identity check: the empty default message would contribute nothing.
            if (other == ConnectionState.getDefaultInstance()) {
                return this;
            }
            if (other.hasDate()) {
                // Present fields in other overwrite the builder's values. Fields absent in other
                // leave the builder unchanged.
                setDate(other.getDate());
            }
            if (other.hasIsConnected()) {
                setIsConnected(other.getIsConnected());
            }
            mergeUnknownFields(other.getUnknownFields());
            onChanged();
            return this;
        }

        @Override
        public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            // Throws NullPointerException at once if no registry is given.
            extensionRegistry.getClass();
            boolean done = false;
            try {
                while (!done) {
                    // readTag returns 0 at the end of the input, which ends the loop.
                    int tag = input.readTag();
                    if (tag != 0) {
                        // Tag 8 is the date field, tag 16 the isConnected field
                        if (tag == 8) {
                            // The value is stored before its presence bit is set. If readInt64
                            // throws, the bit stays unset.
                            this.date_ = input.readInt64();
                            this.bitField0_ |= 1;
                            continue;
                        }
                        if (tag == 16) {
                            this.isConnected_ = input.readBool();
                            this.bitField0_ |= 2;
                            continue;
                        }
                        // Any other tag, including field 1 or 2 with an unexpected wire type, is
                        // stored as an unknown field. A false return means an end-group tag was
                        // reached, which stops parsing.
                        if (super.parseUnknownField(input, extensionRegistry, tag)) {
                            continue;
                        }
                    }
                    done = true;
                }
            } catch (InvalidProtocolBufferException e) {
                // When the protobuf exception wraps an underlying IOException, that original
                // exception is rethrown instead.
                throw e.unwrapIOException();
            } finally {
                // Runs even when parsing fails, so fields decoded before the error stay in the
                // builder. PARSER relies on this to attach a partial message.
                onChanged();
            }
            return this;
        }

        @Override
        public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }

        @Override
        public Builder setField(Descriptors.FieldDescriptor field, Object value) {
            return super.setField(field, value);
        }

        @Override
        public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
            return super.setUnknownFields(unknownFields);
        }

        public Builder setDate(long value) {
            this.date_ = value;
            this.bitField0_ |= 1;
            onChanged();
            return this;
        }

        public Builder setIsConnected(boolean value) {
            this.isConnected_ = value;
            this.bitField0_ |= 2;
            onChanged();
            return this;
        }

        @Override
        public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
            return super.addRepeatedField(field, value);
        }

        @Override
        public Builder clearField(Descriptors.FieldDescriptor field) {
            return super.clearField(field);
        }

        @Override
        public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
            return super.clearOneof(oneof);
        }

        @Override
        public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
            return super.setRepeatedField(field, index, value);
        }

        private void buildPartial0(ConnectionState result) {
            // Copies only present fields and ORs their bits into the result. For example, with
            // only isConnected set, bit2 ends as 2 and date stays 0 in the result.
            int bit = this.bitField0_;
            int bit2 = 0;
            if ((bit & 1) != 0) {
                result.date_ = this.date_;
                bit2 = 0 | 1;
            }
            if ((bit & 2) != 0) {
                result.isConnected_ = this.isConnected_;
                bit2 |= 2;
            }
            result.bitField0_ |= bit2;
        }

        @Override
        public ConnectionState build() {
            // Throws UninitializedMessageException when date or isConnected is missing, while
            // buildPartial accepts either gap.
            ConnectionState result = buildPartial();
            if (result.isInitialized()) {
                return result;
            }
            throw AbstractMessage.Builder.newUninitializedMessageException(result);
        }

        @Override
        public ConnectionState buildPartial() {
            ConnectionState result = new ConnectionState(this);
            // With no bits set, the new message already holds the defaults, so the copy step is
            // skipped.
            if (this.bitField0_ != 0) {
                buildPartial0(result);
            }
            // Notifies the builder base class that a message was produced.
            onBuilt();
            return result;
        }
    }
}
