/*
 * Holds one float distance as a protocol buffer message described by
 * MonitoringLogProto.distanceFilteredDescriptor, with a nested Builder that holds mutable state
 * until build() or buildPartial() produces an immutable instance. A Builder gets its values from
 * setDistance, from a merge with another message, or from wire bytes read by
 * mergeFrom(CodedInputStream); buildPartial then copies only the fields whose presence bit is set
 * into a fresh message through static package-level setters. Presence is tracked in bit 0 of
 * bitField0_ in both classes, so a distance explicitly set to 0.0 differs from one never set. The
 * message counts as initialized only when distance is present, so build() throws without it, while
 * parsePartialFrom hands back whatever was read.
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

import org.nordatra.geo.log.FilterStatusDistanceOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UninitializedMessageException;

public final class FilterStatusDistance extends GeneratedMessageV3 implements
        FilterStatusDistanceOrBuilder {
    private static final long serialVersionUID = 0L;
    /**
     * Bit 0 marks that distance_ holds a set value; no other bit is read or written in this class.
     */
    private int bitField0_;
    public static final int DISTANCE_FIELD_NUMBER = 1;
    private float distance_ = 0.0f;
    /**
     * Cache for isInitialized: -1 means not yet computed, 0 means false, 1 means true.
     */
    private byte memoizedIsInitialized = -1;

    /**
     * Shared empty instance returned by getDefaultInstance; toBuilder and mergeFrom compare
     * against it by identity to take fast paths.
     */
    private static final FilterStatusDistance DEFAULT_INSTANCE = new FilterStatusDistance();

    private FilterStatusDistance() {
    }

    private FilterStatusDistance(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return MonitoringLogProto.distanceFilteredDescriptor;
    }

    @Override
    protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return MonitoringLogProto.distanceFilteredFieldAccessorTable.ensureFieldAccessorsInitialized(FilterStatusDistance.class, Builder.class);
    }

    public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements FilterStatusDistanceOrBuilder {
        private int bitField0_;
        private float distance_;

        public static final Descriptors.Descriptor getDescriptor() {
            return MonitoringLogProto.distanceFilteredDescriptor;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return MonitoringLogProto.distanceFilteredFieldAccessorTable.ensureFieldAccessorsInitialized(FilterStatusDistance.class, Builder.class);
        }

        private Builder() {
        }

        /**
         * Used by newBuilderForType(parent) so that changes to this builder are reported to an
         * enclosing builder through onChanged.
         */
        private Builder(GeneratedMessageV3.BuilderParent parent) {
            super(parent);
        }

        @Override
        public Builder clear() {
            super.clear();
            // Resets presence along with the value, so hasDistance is false afterwards and build()
            // will throw until distance is set again.
            this.bitField0_ = 0;
            this.distance_ = 0.0f;
            return this;
        }

        @Override
        public Builder setField(Descriptors.FieldDescriptor fieldDescriptor, Object value) {
            return super.setField(fieldDescriptor, value);
        }

        @Override
        public Builder clearField(Descriptors.FieldDescriptor fieldDescriptor) {
            return super.clearField(fieldDescriptor);
        }

        @Override
        public Builder clearOneof(Descriptors.OneofDescriptor oneofDescriptor) {
            return super.clearOneof(oneofDescriptor);
        }

        @Override
        public Builder setRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, int index, Object value) {
            return super.setRepeatedField(fieldDescriptor, index, value);
        }

        @Override
        public Builder addRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, Object value) {
            return super.addRepeatedField(fieldDescriptor, value);
        }

        @Override
        public Builder clone() {
            return super.clone();
        }

        @Override
        public Descriptors.Descriptor getDescriptorForType() {
            return MonitoringLogProto.distanceFilteredDescriptor;
        }

        @Override
        public FilterStatusDistance getDefaultInstanceForType() {
            return FilterStatusDistance.getDefaultInstance();
        }

        @Override
        public FilterStatusDistance build() {
            FilterStatusDistance buildPartial = buildPartial();
            if (buildPartial.isInitialized()) {
                return buildPartial;
            }
            // Reached when distance was never set, because isInitialized only checks hasDistance.
            throw AbstractMessage.Builder.newUninitializedMessageException(buildPartial);
        }

        @Override
        public FilterStatusDistance buildPartial() {
            FilterStatusDistance filterStatusDistance = new FilterStatusDistance(this);
            // When no presence bit is set, the new message keeps the default distance of 0.0 and
            // an empty bitField0_.
            if (this.bitField0_ != 0) {
                buildPartial0(filterStatusDistance);
            }
            onBuilt();
            return filterStatusDistance;
        }

        private void buildPartial0(FilterStatusDistance filterStatusDistance) {
            int toBitField0;
            int fromBitField0 = this.bitField0_;
            // Only a set distance is copied, so the message's hasDistance matches the builder's;
            // for example, a builder with bitField0_ 1 and distance 2.5 yields a message with
            // bitField0_ 1 and distance 2.5.
            if ((fromBitField0 & 1) != 0) {
                float distance = this.distance_;
                FilterStatusDistance.setDistance2(filterStatusDistance, distance);
                toBitField0 = 1 | 0;
            } else {
                toBitField0 = 0;
            }
            // ORs in the new bits rather than overwriting, keeping any bits the message object
            // already had.
            FilterStatusDistance.setBitField0(filterStatusDistance, FilterStatusDistance.getBitField0_(filterStatusDistance) | toBitField0);
        }

        @Override
        public Builder mergeFrom(Message other) {
            // A message of this exact type takes the field-by-field path below; any other Message
            // goes through the reflective merge in the superclass.
            if (other instanceof FilterStatusDistance) {
                return mergeFrom((FilterStatusDistance) other);
            }
            super.mergeFrom(other);
            return this;
        }

        public Builder mergeFrom(FilterStatusDistance filterStatusDistance) {
            // Merging the default instance would change nothing, so it returns before onChanged is
            // fired.
            if (filterStatusDistance == FilterStatusDistance.getDefaultInstance()) {
                return this;
            }
            // An unset distance in the source leaves this builder's distance untouched instead of
            // overwriting it with 0.0.
            if (filterStatusDistance.hasDistance()) {
                setDistance(filterStatusDistance.getDistance());
            }
            mergeUnknownFields(filterStatusDistance.getUnknownFields());
            onChanged();
            return this;
        }

        @Override
        public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            // Calling getClass throws NullPointerException at once if no registry was passed.
            extensionRegistry.getClass();
            boolean done = false;
            try {
                while (!done) {
                    int tag = input.readTag();
                    // A tag of 0 means the input is exhausted, and parseUnknownField returning
                    // false means an end-group tag; both stop the loop.
                    if (tag != 0) {
                        // tag 13: field 1 as a 32-bit float
                        if (tag == 13) {
                            this.distance_ = input.readFloat();
                            this.bitField0_ |= 1;
                            continue;
                        }
                        // Fields with any other tag are kept as unknown fields so they are written
                        // back out by writeTo.
                        if (super.parseUnknownField(input, extensionRegistry, tag)) {
                            continue;
                        }
                    }
                    done = true;
                }
            } catch (InvalidProtocolBufferException e) {
                // Rethrows the underlying IOException when the protocol error only wraps one,
                // otherwise the protocol error itself.
                throw e.unwrapIOException();
            } finally {
                // Runs even when parsing fails, so a parent builder still learns about fields read
                // before the error.
                onChanged();
            }
            return this;
        }

        public boolean hasDistance() {
            return (this.bitField0_ & 1) != 0;
        }

        public float getDistance() {
            return this.distance_;
        }

        public Builder setDistance(float distance) {
            this.distance_ = distance;
            this.bitField0_ |= 1;
            onChanged();
            return this;
        }

        public Builder clearDistance() {
            // -2 is every bit except bit 0, so only the distance presence bit is cleared; for
            // example 0b11 & -2 gives 0b10.
            this.bitField0_ &= -2;
            this.distance_ = 0.0f;
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            // The builder's check is not memoized because its state can still change.
            return hasDistance();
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

    public static FilterStatusDistance getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public FilterStatusDistance getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
        return new FilterStatusDistance();
    }

    public boolean hasDistance() {
        return (this.bitField0_ & 1) != 0;
    }

    public float getDistance() {
        return this.distance_;
    }

    @Override
    public final boolean isInitialized() {
        // Safe to cache because the message is immutable once built; the first call decides from
        // hasDistance and later calls read the byte.
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }
        if (!hasDistance()) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            // Nothing is written for an unset distance, so a message without it serializes to its
            // unknown fields alone.
            output.writeFloat(1, this.distance_);
        }
        getUnknownFields().writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // -1 means not yet computed; the result is cached because the content never changes.
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        }
        // A set float costs one tag byte plus four value bytes, so a set distance with no unknown
        // fields gives a size of 5.
        int distanceSize = (this.bitField0_ & 1) != 0 ? CodedOutputStream.computeFloatSize(1, this.distance_) : 0;
        int serializedSize = distanceSize + getUnknownFields().getSerializedSize();
        this.memoizedSize = serializedSize;
        return serializedSize;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof FilterStatusDistance)) {
            // Objects of other types fall back to the superclass comparison.
            return super.equals(obj);
        }
        FilterStatusDistance filterStatusDistance = (FilterStatusDistance) obj;
        if (hasDistance() != filterStatusDistance.hasDistance()) {
            return false;
        }
        // Comparing raw bits makes NaN equal to NaN and 0.0 different from -0.0, keeping equals
        // consistent with hashCode; distance values are compared only when both sides have one.
        return (!hasDistance() || Float.floatToIntBits(getDistance()) == Float.floatToIntBits(filterStatusDistance.getDistance())) && getUnknownFields().equals(filterStatusDistance.getUnknownFields());
    }

    @Override
    public int hashCode() {
        int memoizedHash = this.memoizedHashCode;
        // 0 stands for not yet computed, so a hash that really comes out as 0 is recomputed on
        // each call.
        if (memoizedHash != 0) {
            return memoizedHash;
        }
        int hashCode = getDescriptor().hashCode() + 779;
        if (hasDistance()) {
            // Mixes in the field number 1 before the value bits, so an unset distance and a set
            // 0.0 give different hashes.
            hashCode = (((hashCode * 37) + 1) * 53) + Float.floatToIntBits(getDistance());
        }
        int hashCode2 = (hashCode * 29) + getUnknownFields().hashCode();
        this.memoizedHashCode = hashCode2;
        return hashCode2;
    }

    public static FilterStatusDistance parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteBuffer);
    }

    public static FilterStatusDistance parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteBuffer, extensionRegistry);
    }

    public static FilterStatusDistance parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteString);
    }

    public static FilterStatusDistance parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteString, extensionRegistry);
    }

    public static FilterStatusDistance parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(bytes);
    }

    public static FilterStatusDistance parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(bytes, extensionRegistry);
    }

    /**
     * Stream variants go through parseWithIOException so that I/O failures reach the caller as
     * IOException rather than a protocol exception.
     */
    public static FilterStatusDistance parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, inputStream);
    }

    public static FilterStatusDistance parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, inputStream, extensionRegistry);
    }

    /**
     * Reads a length prefix first and then exactly that many bytes, so several messages can be
     * read one after another from one stream.
     */
    public static FilterStatusDistance parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream);
    }

    public static FilterStatusDistance parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream, extensionRegistry);
    }

    public static FilterStatusDistance parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static FilterStatusDistance parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(FilterStatusDistance filterStatusDistance) {
        // Copies only the fields present in the argument into a fresh builder.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(filterStatusDistance);
    }

    @Override
    public Builder toBuilder() {
        // The default instance has nothing to copy, so a bare Builder is enough; any other
        // instance is merged in field by field.
        return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
        return new Builder(parent);
    }

    @Deprecated
    public static final Parser<FilterStatusDistance> PARSER = new AbstractParser<FilterStatusDistance>() {
        @Override
        public FilterStatusDistance parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            Builder builder = FilterStatusDistance.newBuilder();
            try {
                builder.mergeFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // Attaches what was read before the failure, so callers can inspect the partial
                // message from the exception.
                throw e.setUnfinishedMessage(builder.buildPartial());
            } catch (UninitializedMessageException e) {
                throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
            } catch (IOException e) {
                // Plain I/O errors are wrapped so that this method throws only
                // InvalidProtocolBufferException.
                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(builder.buildPartial());
            }
            // Uses buildPartial, not build, so a missing distance does not raise an error here.
            return builder.buildPartial();
        }
    };

    public static Parser<FilterStatusDistance> parser() {
        return PARSER;
    }

    @Override
    public Parser<FilterStatusDistance> getParserForType() {
        return PARSER;
    }

    // Field accessors used by the Builder.
    static void setDistance2(FilterStatusDistance filterStatusDistance, float distance) {
        filterStatusDistance.distance_ = distance;
    }

    static void setBitField0(FilterStatusDistance filterStatusDistance, int bitField0) {
        filterStatusDistance.bitField0_ = bitField0;
    }

    static int getBitField0_(FilterStatusDistance filterStatusDistance) {
        return filterStatusDistance.bitField0_;
    }
}
