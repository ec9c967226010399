/*
 * Holds two double settings, a detect angle and a minimum speed, as a protocol buffer message that
 * can be encoded, parsed, compared and hashed. Values are collected in the nested Builder and
 * copied into a message by buildPartial. Every static parse method goes through PARSER, which
 * fills a fresh Builder via mergeFrom(CodedInputStream). A field holding zero is left out of the
 * encoded bytes. After the first call, the encoded size and hash code are cached in inherited
 * fields. The descriptor and field accessor table come from ZaldaTia.
 */
package zaldatia;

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

import zaldatia.DirectionChangeConfigOrBuilder;
import com.google.protobuf.UninitializedMessageException;
import com.google.protobuf.Parser;

public final class DirectionChangeConfig extends GeneratedMessageV3 implements DirectionChangeConfigOrBuilder {
    /**
     * These field numbers are tied to the tags read in Builder.mergeFrom: a tag is (number << 3) |
     * wire type, and a double uses wire type 1, so field 1 gives 9 and field 2 gives 17.
     */
    public static final int DETECTANGLE_FIELD_NUMBER = 1;
    public static final int MINSPEED_FIELD_NUMBER = 2;
    private static final long serialVersionUID = 0L;
    /**
     * Both fields are 0.0 in this instance. toBuilder and Builder.mergeFrom compare against it by
     * identity, so they can skip the copy.
     */
    private static final DirectionChangeConfig DEFAULT_INSTANCE = new DirectionChangeConfig();
    /**
     * If parsing fails partway, whatever was read so far is attached to the exception as the
     * unfinished message. A plain IOException is wrapped so callers only see
     * InvalidProtocolBufferException.
     */
    private static final Parser<DirectionChangeConfig> PARSER = new AbstractParser<DirectionChangeConfig>() {
        @Override
        public DirectionChangeConfig parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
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
            // buildPartial is used instead of build; this type has no required fields, so build
            // would return the same result.
            return builder.buildPartial();
        }
    };
    private double detectAngle_;
    private double minSpeed_;
    /**
     * -1 means not yet checked, 0 false, 1 true.
     */
    private byte memoizedIsInitialized = -1;


    /**
     * The superclass constructor takes the builder's unknown fields; buildPartial then assigns the
     * two doubles itself.
     */
    private DirectionChangeConfig(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }

    private DirectionChangeConfig() {
    }

    /**
     * Since the receiver is DEFAULT_INSTANCE, toBuilder returns an empty Builder with both fields
     * at 0.0.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * A fresh builder already holds zeros, so the merge skipping zero fields still yields a copy
     * equal to the prototype.
     */
    public static Builder newBuilder(DirectionChangeConfig prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Delimited forms first read a varint length prefix, so several messages can be read one after
     * another from the same stream.
     */
    public static DirectionChangeConfig parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static DirectionChangeConfig parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static DirectionChangeConfig parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static DirectionChangeConfig parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static DirectionChangeConfig parseFrom(byte[] backing, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(backing, extensionRegistry);
    }

    public static DirectionChangeConfig parseFrom(byte[] backing) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(backing);
    }

    public static DirectionChangeConfig parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static DirectionChangeConfig parseFrom(InputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static DirectionChangeConfig parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteString, extensionRegistry);
    }

    public static DirectionChangeConfig parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteString);
    }

    public static DirectionChangeConfig parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static DirectionChangeConfig parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static DirectionChangeConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return ZaldaTia.directionChangeConfigDescriptor;
    }

    public static Parser<DirectionChangeConfig> parser() {
        return PARSER;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof DirectionChangeConfig)) {
            // An object of another type is left to the superclass comparison, which works through
            // descriptors.
            return super.equals(obj);
        }
        DirectionChangeConfig other = (DirectionChangeConfig) obj;
        // Bit patterns are compared, not values. doubleToLongBits maps every NaN to one pattern,
        // so NaN equals NaN. 0.0 and -0.0 have different bits and count as unequal.
        if (Double.doubleToLongBits(getDetectAngle()) != Double.doubleToLongBits(other.getDetectAngle())) {
            return false;
        }
        if (Double.doubleToLongBits(getMinSpeed()) != Double.doubleToLongBits(other.getMinSpeed())) {
            return false;
        }
        // Unknown fields kept from parsing also take part in equality.
        return getUnknownFields().equals(other.getUnknownFields());
    }

    @Override // zaldatia.DirectionChangeConfigOrBuilder
    public double getDetectAngle() {
        return this.detectAngle_;
    }

    @Override // zaldatia.DirectionChangeConfigOrBuilder
    public double getMinSpeed() {
        return this.minSpeed_;
    }

    @Override
    public Parser<DirectionChangeConfig> getParserForType() {
        return PARSER;
    }

    @Override
    public int getSerializedSize() {
        // -1 marks the size as not yet computed. The message has no setters, so a cached size
        // stays correct.
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        }
        int size2 = 0;
        double d = this.detectAngle_;
        // Raw bits are tested, so -0.0 (sign bit set) is encoded while +0.0 is skipped. Each
        // present double costs 9 bytes: a 1-byte tag plus 8 data bytes. With both set, the size is
        // 18 plus the unknown fields.
        if (Double.doubleToRawLongBits(d) != 0) {
            size2 = 0 + CodedOutputStream.computeDoubleSize(1, d);
        }
        double d2 = this.minSpeed_;
        if (Double.doubleToRawLongBits(d2) != 0) {
            size2 += CodedOutputStream.computeDoubleSize(2, d2);
        }
        int size3 = size2 + getUnknownFields().getSerializedSize();
        this.memoizedSize = size3;
        return size3;
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    @Override
    public int hashCode() {
        // 0 marks the hash as not yet computed; a hash that happens to come out as 0 is recomputed
        // on every call.
        int i = this.memoizedHashCode;
        if (i != 0) {
            return i;
        }
        // Starts from the descriptor's hash, then mixes in each field as (hash * 37 + field
        // number) * 53 + value hash. Internal.hashLong folds the 64 bits into an int, so 0.0 and
        // -0.0 hash differently, consistent with equals.
        int hash = (((779 + getDescriptor().hashCode()) * 37 + 1) * 53) + Internal.hashLong(Double.doubleToLongBits(getDetectAngle()));
        int minSpeedHash = Internal.hashLong(Double.doubleToLongBits(getMinSpeed()));
        int hashWithMinSpeed = (((hash * 37) + 2) * 53) + minSpeedHash;
        // Unknown fields are mixed in last, matching their part in equals.
        int hashCode = (hashWithMinSpeed * 29) + getUnknownFields().hashCode();
        this.memoizedHashCode = hashCode;
        return hashCode;
    }

    @Override
    protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        // Makes sure the accessors for reflective get/set are initialized before the table is
        // returned.
        return ZaldaTia.directionChangeConfigFieldAccessorTable.ensureFieldAccessorsInitialized(DirectionChangeConfig.class, Builder.class);
    }

    @Override
    public final boolean isInitialized() {
        // No field is required, so this always ends up true; the byte only caches that answer.
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }
        this.memoizedIsInitialized = (byte) 1;
        return true;
    }

    @Override
    protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
        return new DirectionChangeConfig();
    }

    @Override
    public DirectionChangeConfig getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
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
        // The default instance needs no merge, since a new Builder already matches it.
        return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // The skip rule must match getSerializedSize, or length prefixes written from the cached
        // size would not match the bytes actually written. Fields go out in number order, followed
        // by any unknown fields.
        double d = this.detectAngle_;
        if (Double.doubleToRawLongBits(d) != 0) {
            output.writeDouble(1, d);
        }
        double d2 = this.minSpeed_;
        if (Double.doubleToRawLongBits(d2) != 0) {
            output.writeDouble(2, d2);
        }
        getUnknownFields().writeTo(output);
    }

    /**
     * A mutable holder for the two doubles; each setter and clear reports the change through
     * onChanged so that a parent builder, if any, is notified.
     */
    public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements DirectionChangeConfigOrBuilder {
        private double detectAngle_;
        private double minSpeed_;

        private Builder() {
        }

        private Builder(GeneratedMessageV3.BuilderParent parent) {
            super(parent);
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return ZaldaTia.directionChangeConfigDescriptor;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return ZaldaTia.directionChangeConfigFieldAccessorTable.ensureFieldAccessorsInitialized(DirectionChangeConfig.class, Builder.class);
        }

        @Override
        public Builder clear() {
            super.clear();
            // 0.0 is also the "absent" value, so a cleared builder encodes both fields as nothing.
            this.detectAngle_ = 0.0d;
            this.minSpeed_ = 0.0d;
            return this;
        }

        @Override
        public Descriptors.Descriptor getDescriptorForType() {
            return ZaldaTia.directionChangeConfigDescriptor;
        }

        @Override
        public DirectionChangeConfig getDefaultInstanceForType() {
            return DirectionChangeConfig.getDefaultInstance();
        }

        @Override
        public DirectionChangeConfig build() {
            // buildPartial's result always passes isInitialized, so the exception branch is never
            // reached for this type.
            DirectionChangeConfig result = buildPartial();
            if (result.isInitialized()) {
                return result;
            }
            throw AbstractMessage.Builder.newUninitializedMessageException(result);
        }

        @Override
        public DirectionChangeConfig buildPartial() {
            // The constructor takes over the builder's unknown fields; the two doubles are copied
            // explicitly afterwards.
            DirectionChangeConfig result = new DirectionChangeConfig(this);
            result.detectAngle_ = this.detectAngle_;
            result.minSpeed_ = this.minSpeed_;
            onBuilt();
            return result;
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        @Override
        public Builder mergeFrom(Message message) {
            // Any other Message type is merged through the superclass, which works field by field
            // via descriptors.
            if (message instanceof DirectionChangeConfig) {
                return mergeFrom((DirectionChangeConfig) message);
            }
            super.mergeFrom(message);
            return this;
        }

        public Builder mergeFrom(DirectionChangeConfig other) {
            // Merging the default instance would change nothing, so it returns right away without
            // calling onChanged.
            if (other == DirectionChangeConfig.getDefaultInstance()) {
                return this;
            }
            // Compared with !=, -0.0 equals 0.0 and is not copied, although writeTo does encode
            // -0.0. NaN is not equal to 0.0, so a NaN value is copied.
            if (other.getDetectAngle() != 0.0d) {
                setDetectAngle(other.getDetectAngle());
            }
            if (other.getMinSpeed() != 0.0d) {
                setMinSpeed(other.getMinSpeed());
            }
            mergeUnknownFields(other.getUnknownFields());
            onChanged();
            return this;
        }

        @Override
        public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            // throw null raises a NullPointerException when no registry is given.
            if (extensionRegistry == null) {
                throw null;
            }
            boolean done = false;
            try {
                while (!done) {
                    // readTag returns 0 at end of input. A repeated tag overwrites the earlier
                    // value, so the last occurrence wins.
                    int tag = input.readTag();
                    // tag 9: field 1 as double, tag 17: field 2 as double
                    if (tag == 0) {
                        done = true;
                    } else if (tag == 9) {
                        this.detectAngle_ = input.readDouble();
                    } else if (tag == 17) {
                        this.minSpeed_ = input.readDouble();
                    } else if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                        done = true;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // If the exception wraps an IOException, that IOException is thrown instead.
                throw e.unwrapIOException();
            } finally {
                // Runs even when parsing fails, so fields already read stay in the builder and the
                // parent is still notified.
                onChanged();
            }
            return this;
        }

        @Override // zaldatia.DirectionChangeConfigOrBuilder
        public double getDetectAngle() {
            return this.detectAngle_;
        }

        /**
         * Any double is accepted, NaN and infinities included; the value is not range-checked.
         */
        public Builder setDetectAngle(double value) {
            this.detectAngle_ = value;
            onChanged();
            return this;
        }

        /**
         * A cleared value is omitted from the encoded form, the same as never setting it.
         */
        public Builder clearDetectAngle() {
            this.detectAngle_ = 0.0d;
            onChanged();
            return this;
        }

        @Override // zaldatia.DirectionChangeConfigOrBuilder
        public double getMinSpeed() {
            return this.minSpeed_;
        }

        public Builder setMinSpeed(double value) {
            this.minSpeed_ = value;
            onChanged();
            return this;
        }

        public Builder clearMinSpeed() {
            this.minSpeed_ = 0.0d;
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

        @Override
        public Builder clone() {
            return super.clone();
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
        public Builder setField(Descriptors.FieldDescriptor field, Object value) {
            return super.setField(field, value);
        }

        @Override
        public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
            return super.setRepeatedField(field, index, value);
        }

        @Override
        public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
            return super.addRepeatedField(field, value);
        }
    }
}
