/*
 * Defines Light, a protobuf message with three required fields: index (int64, field 1), date
 * (int64, field 2) and illuminance (float, field 3). Each field's presence is a bit in bitField0_:
 * 1 for index, 2 for date, 4 for illuminance. A Builder collects values and presence bits, and
 * buildPartial copies them into a new Light through the package-level static setters. Parsing runs
 * through PARSER, which reads wire tags into a fresh Builder and returns buildPartial. build
 * refuses a message that lacks any of the three fields. Serialization, size, equality and hashing
 * all look only at fields whose bit is set, plus any retained unknown fields.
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

import org.nordatra.geo.log.LightOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UninitializedMessageException;

public final class Light extends GeneratedMessageV3 implements LightOrBuilder {
    /**
     * Shared instance with no field set and every value at zero. toBuilder and
     * Builder.mergeFrom(Light) compare against it by identity to skip work.
     */
    private static final Light DEFAULT_INSTANCE;
    public static final int DATE_FIELD_NUMBER = 2;
    public static final int ILLUMINANCE_FIELD_NUMBER = 3;
    /**
     * These numbers also fix the wire tags, computed as (number << 3) | wire type. Index is 1<<3|0
     * = 8 and date is 2<<3|0 = 16, both varints. Illuminance is 3<<3|5 = 29, a fixed 32-bit float.
     */
    public static final int INDEX_FIELD_NUMBER = 1;

    @Deprecated
    public static final Parser<Light> PARSER;

    private static final long serialVersionUID = 0L;
    /**
     * Presence mask: bit 1 index, bit 2 date, bit 4 illuminance. On a message it is written only
     * through setBitField0, from Builder.buildPartial0.
     */
    private int bitField0_;
    private long date_ = 0L;
    private float illuminance_ = 0.0f;
    private long index_ = 0L;
    /**
     * Tri-state cache for isInitialized: -1 not yet checked, 0 missing a required field, 1
     * complete.
     */
    private byte memoizedIsInitialized = -1;

    /**
     * Mutable staging area for a Light. Its own bitField0_ uses the same bit layout as the
     * message, and each setter marks its field present.
     */
    public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements LightOrBuilder {
        private int bitField0_;
        private long date_;
        private float illuminance_;
        private long index_;

        private Builder() {
        }

        @Override
        public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
            return super.addRepeatedField(field, value);
        }

        @Override
        public Light build() {
            // buildPartial never checks required fields. build adds that check and throws if
            // index, date or illuminance is unset.
            Light buildPartial = buildPartial();
            if (buildPartial.isInitialized()) {
                return buildPartial;
            }
            throw AbstractMessage.Builder.newUninitializedMessageException(buildPartial);
        }

        @Override
        public Light buildPartial() {
            Light light = new Light(this);
            // When no bit is set, the new Light keeps its zero values and a zero mask, so the copy
            // step can be skipped.
            if (this.bitField0_ != 0) {
                buildPartial0(light);
            }
            onBuilt();
            return light;
        }

        @Override
        public Builder clear() {
            super.clear();
            this.bitField0_ = 0;
            this.index_ = 0L;
            this.date_ = 0L;
            this.illuminance_ = 0.0f;
            return this;
        }

        @Override
        public Builder clearField(Descriptors.FieldDescriptor field) {
            return super.clearField(field);
        }

        public Builder clearDate() {
            // -3 is ~2, so only the date bit is cleared. For example, a mask of 7 becomes 7 & -3 =
            // 5, leaving index and illuminance present.
            this.bitField0_ &= -3;
            this.date_ = 0L;
            onChanged();
            return this;
        }

        public Builder clearIlluminance() {
            // -5 is ~4, which clears only the illuminance bit.
            this.bitField0_ &= -5;
            this.illuminance_ = 0.0f;
            onChanged();
            return this;
        }

        @Override
        public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
            return super.clearOneof(oneof);
        }

        public Builder clearIndex() {
            // -2 is ~1, which clears only the index bit.
            this.bitField0_ &= -2;
            this.index_ = 0L;
            onChanged();
            return this;
        }

        @Override
        public Builder clone() {
            return super.clone();
        }

        @Override
        public Light getDefaultInstanceForType() {
            return Light.getDefaultInstance();
        }

        public long getDate() {
            return this.date_;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return LightLogProto.messageDescriptor;
        }

        @Override
        public Descriptors.Descriptor getDescriptorForType() {
            return LightLogProto.messageDescriptor;
        }

        public float getIlluminance() {
            return this.illuminance_;
        }

        public long getIndex() {
            return this.index_;
        }

        public boolean hasDate() {
            return (this.bitField0_ & 2) != 0;
        }

        public boolean hasIlluminance() {
            return (this.bitField0_ & 4) != 0;
        }

        public boolean hasIndex() {
            return (this.bitField0_ & 1) != 0;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return LightLogProto.messageFieldAccessorTable.ensureFieldAccessorsInitialized(Light.class, Builder.class);
        }

        @Override
        public final boolean isInitialized() {
            // Every field is required, so a builder that lacks any one of them cannot build.
            if (!hasIndex()) {
                return false;
            }
            if (!hasDate()) {
                return false;
            }
            if (!hasIlluminance()) {
                return false;
            }
            return true;
        }

        @Override
        public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }

        @Override
        public Builder mergeFrom(Message other) {
            // Another Light goes through the typed field-by-field merge. Any other message type
            // falls back to the superclass's descriptor-based merge.
            if (other instanceof Light) {
                return mergeFrom((Light) other);
            }
            super.mergeFrom(other);
            return this;
        }

        @Override
        public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            // throws NullPointerException when no registry is given
            extensionRegistry.getClass();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        // readTag returns 0 at end of input, which falls through to done = true
                        // and ends the loop.
                        int tag = input.readTag();
                        if (tag != 0) {
                            // Tag 8 is field 1 as a varint. A field that repeats in the input
                            // overwrites the earlier value, so the last occurrence wins.
                            if (tag == 8) {
                                this.index_ = input.readInt64();
                                this.bitField0_ |= 1;
                                continue;
                            }
                            if (tag == 16) {
                                this.date_ = input.readInt64();
                                this.bitField0_ |= 2;
                                continue;
                            }
                            // Tag 29 is field 3 with the fixed32 wire type, read as four bytes.
                            if (tag == 29) {
                                this.illuminance_ = input.readFloat();
                                this.bitField0_ |= 4;
                                continue;
                            }
                            // Unrecognized tags are kept as unknown fields. A false result, such
                            // as on an end-group tag, stops parsing.
                            if (super.parseUnknownField(input, extensionRegistry, tag)) {
                                continue;
                            }
                        }
                        done = true;
                    } catch (InvalidProtocolBufferException e) {
                        // If the protobuf exception wraps an underlying IOException, that
                        // IOException is thrown instead.
                        throw e.unwrapIOException();
                    }
                } catch (Throwable th) {
                    // Fields already read stay in the builder after a failure. onChanged still
                    // runs so a parent builder sees those partial changes.
                    onChanged();
                    throw th;
                }
            }
            onChanged();
            return this;
        }

        public Builder mergeFrom(Light light) {
            // The default instance has no field set, so merging it is skipped entirely.
            if (light == Light.getDefaultInstance()) {
                return this;
            }
            // Only fields present in the source are copied, and they overwrite this builder's
            // values. A field unset in the source never clears a field set here.
            if (light.hasIndex()) {
                setIndex(light.getIndex());
            }
            if (light.hasDate()) {
                setDate(light.getDate());
            }
            if (light.hasIlluminance()) {
                setIlluminance(light.getIlluminance());
            }
            mergeUnknownFields(light.getUnknownFields());
            onChanged();
            return this;
        }

        private void buildPartial0(Light light) {
            int i2;
            // Rebuilds the mask from the builder's bits one field at a time. For example, builder
            // bits 5 copy index and illuminance, leave date at zero, and give i2 = 5.
            int i3 = this.bitField0_;
            if ((i3 & 1) != 0) {
                Light.setIndex(light, this.index_);
                i2 = 1;
            } else {
                i2 = 0;
            }
            if ((i3 & 2) != 0) {
                Light.setDate(light, this.date_);
                i2 |= 2;
            }
            if ((i3 & 4) != 0) {
                Light.setIlluminance(light, this.illuminance_);
                i2 |= 4;
            }
            // ORs into whatever mask the new Light already has. A Light from the builder
            // constructor starts at 0, so the result equals i2.
            Light.setBitField0(light, Light.getBitField0(light) | i2);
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
        public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
            return super.setUnknownFields(unknownFields);
        }

        public Builder setDate(long date) {
            this.date_ = date;
            this.bitField0_ |= 2;
            onChanged();
            return this;
        }

        public Builder setIlluminance(float illuminance) {
            this.illuminance_ = illuminance;
            this.bitField0_ |= 4;
            onChanged();
            return this;
        }

        public Builder setIndex(long index) {
            this.index_ = index;
            this.bitField0_ |= 1;
            onChanged();
            return this;
        }

        private Builder(GeneratedMessageV3.BuilderParent parent) {
            super(parent);
        }
    }

    /**
     * Package-level static accessors let Builder.buildPartial0 write straight into a freshly built
     * Light's fields and presence mask.
     */
    static int getBitField0(Light light) {
        return light.bitField0_;
    }

    static void setBitField0(Light light, int bitField0) {
        light.bitField0_ = bitField0;
    }

    static void setDate(Light light, long date) {
        light.date_ = date;
    }

    static void setIlluminance(Light light, float illuminance) {
        light.illuminance_ = illuminance;
    }

    static void setIndex(Light light, long index) {
        light.index_ = index;
    }

    /**
     * Used by buildPartial. The superclass constructor takes the builder's unknown fields, and
     * buildPartial0 then fills in the known fields.
     */
    private Light(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }

    private Light() {
    }

    public static Light getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return LightLogProto.messageDescriptor;
    }

    public static Parser<Light> parser() {
        return PARSER;
    }

    public static Builder newBuilder() {
        // For the default instance, toBuilder returns an empty Builder without merging.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Light parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream);
    }

    @Override
    protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
        return new Builder(parent);
    }

    public static Light parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, inputStream);
    }

    static {
        // DEFAULT_INSTANCE is assigned before PARSER is created, because newBuilder, called inside
        // the parser, depends on it.
        Light light = new Light();
        DEFAULT_INSTANCE = light;
        PARSER = new AbstractParser<Light>() {
            @Override
            public Light parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                // Each parse gets its own builder, so concurrent parses share no mutable state.
                Builder builder = Light.newBuilder();
                try {
                    builder.mergeFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // Each failure path attaches whatever was read so far as the unfinished
                    // message. An IOException that is not a protobuf exception is wrapped first.
                    throw e.setUnfinishedMessage(builder.buildPartial());
                } catch (UninitializedMessageException e) {
                    throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e).setUnfinishedMessage(builder.buildPartial());
                }
                // Returns without a required-field check. Parsing through AbstractParser's
                // parseFrom methods checks initialization after this returns.
                return builder.buildPartial();
            }
        };
    }

    public static Builder newBuilder(Light light) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(light);
    }

    public static Light parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream, extensionRegistry);
    }

    public static Light parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    public static Light parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, inputStream, extensionRegistry);
    }

    public static Light parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteBuffer);
    }

    public static Light parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static Light parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteString);
    }

    @Override
    public Builder toBuilder() {
        // The default instance has nothing to copy, so a bare Builder stands in for the merge.
        if (this == DEFAULT_INSTANCE) {
            return new Builder();
        }
        return new Builder().mergeFrom(this);
    }

    public static Light parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteBuffer, extensionRegistry);
    }

    public static Light parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteString, extensionRegistry);
    }

    public static Light parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(bytes);
    }

    public static Light parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(bytes, extensionRegistry);
    }

    @Override
    public Light getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public boolean equals(Object obj) {
        // Presence is compared before values. A field that is set to 0 is therefore not equal to
        // the same field left unset, even though both read back as 0.
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Light)) {
            return super.equals(obj);
        }
        Light light = (Light) obj;
        if (hasIndex() != light.hasIndex()) {
            return false;
        }
        if (hasIndex() && getIndex() != light.getIndex()) {
            return false;
        }
        if (hasDate() != light.hasDate()) {
            return false;
        }
        if (hasDate() && getDate() != light.getDate()) {
            return false;
        }
        if (hasIlluminance() != light.hasIlluminance()) {
            return false;
        }
        // Comparing bit patterns makes NaN equal to itself and makes 0.0f differ from -0.0f,
        // unlike ==.
        if (hasIlluminance() && Float.floatToIntBits(getIlluminance()) != Float.floatToIntBits(light.getIlluminance())) {
            return false;
        }
        if (!getUnknownFields().equals(light.getUnknownFields())) {
            return false;
        }
        return true;
    }

    public long getDate() {
        return this.date_;
    }

    public float getIlluminance() {
        return this.illuminance_;
    }

    public long getIndex() {
        return this.index_;
    }

    @Override
    public Parser<Light> getParserForType() {
        return PARSER;
    }

    @Override
    public int getSerializedSize() {
        int i2 = this.memoizedSize;
        // A value of -1 means the size has not been computed yet. Once computed, it is cached.
        if (i2 != -1) {
            return i2;
        }
        // Each present field adds its tag plus its payload. index = 1 costs 2 bytes (tag and a
        // one-byte varint). A negative int64 costs 11 bytes, since the varint takes ten.
        // Illuminance always costs 5 bytes (tag and four fixed bytes).
        int z = (this.bitField0_ & 1) != 0 ? CodedOutputStream.computeInt64Size(1, this.index_) : 0;
        if ((this.bitField0_ & 2) != 0) {
            z += CodedOutputStream.computeInt64Size(2, this.date_);
        }
        if ((this.bitField0_ & 4) != 0) {
            z += CodedOutputStream.computeFloatSize(3, this.illuminance_);
        }
        int serializedSize = z + getUnknownFields().getSerializedSize();
        this.memoizedSize = serializedSize;
        return serializedSize;
    }

    public boolean hasDate() {
        return (this.bitField0_ & 2) != 0;
    }

    public boolean hasIlluminance() {
        return (this.bitField0_ & 4) != 0;
    }

    public boolean hasIndex() {
        return (this.bitField0_ & 1) != 0;
    }

    @Override
    public int hashCode() {
        // A cached value of 0 counts as not computed. A hash that genuinely comes out as 0 is
        // recomputed on every call.
        int i2 = this.memoizedHashCode;
        if (i2 != 0) {
            return i2;
        }
        int hashCode = getDescriptor().hashCode() + 779;
        if (hasIndex()) {
            // Mixing each field number in with its value means the same value in index and in date
            // adds different amounts.
            hashCode = (((hashCode * 37) + 1) * 53) + Internal.hashLong(getIndex());
        }
        if (hasDate()) {
            hashCode = (((hashCode * 37) + 2) * 53) + Internal.hashLong(getDate());
        }
        if (hasIlluminance()) {
            // Uses the float's bit pattern so the hash agrees with equals, which compares floats
            // the same way.
            hashCode = (((hashCode * 37) + 3) * 53) + Float.floatToIntBits(getIlluminance());
        }
        int hashCode2 = (hashCode * 29) + getUnknownFields().hashCode();
        this.memoizedHashCode = hashCode2;
        return hashCode2;
    }

    @Override
    protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return LightLogProto.messageFieldAccessorTable.ensureFieldAccessorsInitialized(Light.class, Builder.class);
    }

    @Override
    public final boolean isInitialized() {
        // The result is cached after the first check. Fields on a built Light are written only
        // during buildPartial0, before the message is returned.
        byte b2 = this.memoizedIsInitialized;
        if (b2 == 1) {
            return true;
        }
        if (b2 == 0) {
            return false;
        }
        if (!hasIndex()) {
            this.memoizedIsInitialized = 0;
            return false;
        } else if (!hasDate()) {
            this.memoizedIsInitialized = 0;
            return false;
        } else if (!hasIlluminance()) {
            this.memoizedIsInitialized = 0;
            return false;
        } else {
            this.memoizedIsInitialized = 1;
            return true;
        }
    }

    @Override
    protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
        // Used by the superclass to create blank instances. It bypasses the builder and leaves
        // every field unset.
        return new Light();
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Writes the fields in ascending field number, skipping unset ones, and counts exactly the
        // fields that getSerializedSize counts. Unknown fields are appended after them.
        if ((this.bitField0_ & 1) != 0) {
            output.writeInt64(1, this.index_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeInt64(2, this.date_);
        }
        if ((this.bitField0_ & 4) != 0) {
            output.writeFloat(3, this.illuminance_);
        }
        getUnknownFields().writeTo(output);
    }
}
