/*
 * Holds one optional float field (number 1) as a protocol buffer message: an immutable message and
 * a mutable Builder that share the same layout. Bytes go through PARSER into Builder.mergeFrom,
 * which reads tags, stores the float and sets a presence bit. buildPartial then copies those
 * values into a fresh message. Presence is kept in bit 0 of bitField0_ in both classes, and a
 * message counts as initialized only when that bit is set, so build() rejects a builder whose
 * bearing was never set.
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
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import org.nordatra.geo.log.FilterStatusCourseOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UninitializedMessageException;

/**
 * Immutable message whose single field is read through hasBearing/getBearing; size, initialization
 * and hash are cached after their first computation.
 */
public final class FilterStatusCourse extends GeneratedMessageV3 implements FilterStatusCourseOrBuilder {
    /**
     * On the wire this field carries tag 13, which is (1 << 3) | 5, with 5 being the fixed32 wire
     * type used for floats.
     */
    public static final int BEARING_FIELD_NUMBER = 1;
    private static final long serialVersionUID = 0L;
    /**
     * Shared empty message with bearing unset; newBuilder starts from it, and Builder.mergeFrom
     * recognizes it by identity to skip work.
     */
    private static final FilterStatusCourse DEFAULT_INSTANCE = new FilterStatusCourse();
    @Deprecated
    public static final Parser<FilterStatusCourse> PARSER = new AbstractParser<FilterStatusCourse>() {
        @Override
        public FilterStatusCourse parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            Builder builder = FilterStatusCourse.newBuilder();
            try {
                builder.mergeFrom(input, extensionRegistry);
                return builder.buildPartial();
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(builder.buildPartial());
            } catch (UninitializedMessageException e2) {
                throw e2.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
            } catch (IOException e3) {
                throw new InvalidProtocolBufferException(e3).setUnfinishedMessage(builder.buildPartial());
            }
        }
    };
    /**
     * Bit 0 (value 1) records that bearing was explicitly set, so a stored 0.0f can be told apart
     * from an absent field.
     */
    private int bitField0_;
    private float bearing_;
    /**
     * Cached result of isInitialized: -1 not yet computed, 0 false, 1 true.
     */
    private byte memoizedIsInitialized;

    /**
     * Mutable counterpart that collects a bearing value and its presence bit before producing a
     * message.
     */
    public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements FilterStatusCourseOrBuilder {

        private float bearing_;
        private int bitField0_;

        private Builder() {
        }

        private Builder(GeneratedMessageV3.BuilderParent parent) {
            super(parent);
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return MonitoringLogProto.bearingDescriptor;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return MonitoringLogProto.bearingFieldAccessorTable.ensureFieldAccessorsInitialized(FilterStatusCourse.class, Builder.class);
        }

        @Override
        public Builder clear() {
            super.clear();
            // Dropping the presence bit makes hasBearing false again, so build() will fail until
            // setBearing is called.
            this.bitField0_ = 0;
            this.bearing_ = 0.0f;
            return this;
        }

        @Override
        public Descriptors.Descriptor getDescriptorForType() {
            return MonitoringLogProto.bearingDescriptor;
        }

        @Override
        public FilterStatusCourse getDefaultInstanceForType() {
            return FilterStatusCourse.getDefaultInstance();
        }

        @Override
        public FilterStatusCourse build() {
            FilterStatusCourse result = buildPartial();
            if (result.isInitialized()) {
                return result;
            }
            throw AbstractMessage.Builder.newUninitializedMessageException(result);
        }

        @Override
        public FilterStatusCourse buildPartial() {
            FilterStatusCourse result = new FilterStatusCourse(this);
            // With no bits set there is nothing to copy, because a new message already has bearing
            // 0.0f and no presence bit.
            if (this.bitField0_ != 0) {
                buildPartial0(result);
            }
            onBuilt();
            return result;
        }

        private void buildPartial0(FilterStatusCourse result) {
            // Collects the presence bits to transfer, so the message reports hasBearing only when
            // the builder had it set.
            int to_bitField0_ = 0;
            if ((this.bitField0_ & 1) != 0) {
                result.bearing_ = this.bearing_;
                to_bitField0_ = 0 | 1;
            }
            result.bitField0_ |= to_bitField0_;
        }

        @Override
        public Builder clone() {
            return super.clone();
        }

        @Override
        public Builder setField(Descriptors.FieldDescriptor field, Object value) {
            return super.setField(field, value);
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

        @Override
        public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
            return super.addRepeatedField(field, value);
        }

        @Override
        public Builder mergeFrom(Message other) {
            if (other instanceof FilterStatusCourse) {
                return mergeFrom((FilterStatusCourse) other);
            }
            super.mergeFrom(other);
            return this;
        }

        public Builder mergeFrom(FilterStatusCourse other) {
            // The default instance has no field set and no unknown fields, so merging it changes
            // nothing and skips onChanged.
            if (other == FilterStatusCourse.getDefaultInstance()) {
                return this;
            }
            // An unset bearing in the source never overwrites a value already held here; a set one
            // replaces it.
            if (other.hasBearing()) {
                setBearing(other.getBearing());
            }
            // Unknown fields from the source are kept, so data this class does not recognize
            // survives a merge.
            mergeUnknownFields(other.getUnknownFields());
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            // Same rule as the message: the builder is complete only once bearing has been set.
            return hasBearing();
        }

        @Override
        public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            // Calling getClass forces a NullPointerException right away if the registry is null.
            extensionRegistry.getClass();
            boolean done2 = false;
            while (!done2) {
                try {
                    try {
                        int tag = input.readTag();
                        // Tag 0 means the input is exhausted, which ends the loop normally.
                        if (tag == 0) {
                            done2 = true;
                        } else if (tag != 13) {
                            // Any tag other than 13 is stored as an unknown field;
                            // parseUnknownField returns false on an end-group tag, which also
                            // stops the loop.
                            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                done2 = true;
                            }
                        } else {
                            // field 1 (bearing), fixed32 wire type
                            this.bearing_ = input.readFloat();
                            // If the field appears more than once, each read overwrites the last,
                            // so the final value wins.
                            this.bitField0_ |= 1;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Rethrows the underlying IOException when the protobuf exception only
                        // wraps one.
                        throw e.unwrapIOException();
                    }
                } catch (Throwable th) {
                    // Listeners are notified even on failure, because fields read before the error
                    // have already changed this builder.
                    onChanged();
                    throw th;
                }
            }
            onChanged();
            return this;
        }

        public boolean hasBearing() {
            return (this.bitField0_ & 1) != 0;
        }

        public float getBearing() {
            return this.bearing_;
        }

        public Builder setBearing(float value) {
            this.bearing_ = value;
            this.bitField0_ |= 1;
            onChanged();
            return this;
        }

        public Builder clearBearing() {
            // -2 is all ones except bit 0, so only the bearing presence bit is cleared.
            this.bitField0_ &= -2;
            this.bearing_ = 0.0f;
            onChanged();
            return this;
        }

        @Override
        public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
            return super.setUnknownFields(unknownFields);
        }

        @Override
        public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }
    }

    /**
     * Fields stay at defaults here; buildPartial0 copies the builder's values in after
     * construction.
     */
    private FilterStatusCourse(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
        this.memoizedIsInitialized = -1;
    }

    private FilterStatusCourse() {
        this.memoizedIsInitialized = -1;
        this.bearing_ = 0.0f;
    }

    @Override
    protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
        return new FilterStatusCourse();
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return MonitoringLogProto.bearingDescriptor;
    }

    @Override
    protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return MonitoringLogProto.bearingFieldAccessorTable.ensureFieldAccessorsInitialized(FilterStatusCourse.class, Builder.class);
    }

    public boolean hasBearing() {
        return (this.bitField0_ & 1) != 0;
    }

    public float getBearing() {
        return this.bearing_;
    }

    @Override
    public final boolean isInitialized() {
        // Reuses the cached answer; only the first call tests hasBearing and stores 1 or 0.
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }
        if (hasBearing()) {
            this.memoizedIsInitialized = 1;
            return true;
        }
        this.memoizedIsInitialized = 0;
        return false;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // An absent bearing writes nothing, then unknown fields are written back so a parse and
        // re-serialize keeps them.
        if ((this.bitField0_ & 1) != 0) {
            output.writeFloat(1, this.bearing_);
        }
        getUnknownFields().writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // -1 marks the size as not yet computed; with bearing set computeFloatSize gives 5 bytes,
        // one tag byte plus four for the float.
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        }
        int size2 = 0;
        if ((this.bitField0_ & 1) != 0) {
            size2 = 0 + CodedOutputStream.computeFloatSize(1, this.bearing_);
        }
        int size3 = size2 + getUnknownFields().getSerializedSize();
        this.memoizedSize = size3;
        return size3;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof FilterStatusCourse)) {
            return super.equals(obj);
        }
        FilterStatusCourse other = (FilterStatusCourse) obj;
        // Presence is compared first, so an unset field and a set 0.0f are unequal.
        if (hasBearing() != other.hasBearing()) {
            return false;
        }
        // Comparing raw bits makes two NaNs with equal bits equal and makes 0.0f differ from
        // -0.0f.
        if (hasBearing() && Float.floatToIntBits(getBearing()) != Float.floatToIntBits(other.getBearing())) {
            return false;
        }
        if (!getUnknownFields().equals(other.getUnknownFields())) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result;
        // 0 means not yet computed, so a hash that happens to equal 0 is recomputed on every call.
        int i = this.memoizedHashCode;
        if (i != 0) {
            return i;
        }
        // Starts from a constant and the descriptor's hash; when bearing is set, field number 1
        // and the float's bits are mixed in, and the unknown fields' hash is added last.
        int result2 = 779 + getDescriptor().hashCode();
        if (hasBearing()) {
            result = (((result2 * 37) + 1) * 53) + Float.floatToIntBits(getBearing());
        } else {
            result = result2;
        }
        int result3 = (result * 29) + getUnknownFields().hashCode();
        this.memoizedHashCode = result3;
        return result3;
    }

    /**
     * All byte-based overloads hand off to PARSER and report any malformed or incomplete input as
     * InvalidProtocolBufferException.
     */
    public static FilterStatusCourse parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static FilterStatusCourse parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static FilterStatusCourse parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static FilterStatusCourse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static FilterStatusCourse parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static FilterStatusCourse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static FilterStatusCourse parseFrom(InputStream input) throws IOException {
        // Stream overloads go through parseWithIOException so read errors reach the caller as
        // IOException rather than wrapped.
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static FilterStatusCourse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static FilterStatusCourse parseDelimitedFrom(InputStream input) throws IOException {
        // Reads a varint length prefix first and parses only that many bytes, which allows several
        // messages in one stream.
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static FilterStatusCourse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static FilterStatusCourse parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static FilterStatusCourse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    public static Builder newBuilder() {
        // Builders start empty because the default instance has no field set.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(FilterStatusCourse prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public Builder toBuilder() {
        // The default instance gets a plain new builder; any other message is copied in through
        // mergeFrom, including its unknown fields.
        return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
        // The parent lets a builder nested inside another builder report its changes upward.
        return new Builder(parent);
    }

    public static FilterStatusCourse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<FilterStatusCourse> parser() {
        // Same instance as the deprecated PARSER field, exposed through a method.
        return PARSER;
    }

    @Override
    public Parser<FilterStatusCourse> getParserForType() {
        return PARSER;
    }

    @Override
    public FilterStatusCourse getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }
}
