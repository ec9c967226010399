/*
 * Battery is a Protocol Buffers message with four scalar fields: index (int64, field 1), date
 * (int64, field 2), a charging flag (bool, field 3) and level (int32, field 4). Each field has a
 * presence bit in bitField0_. Incoming bytes go through PARSER into Builder.mergeFrom, which reads
 * tags into the builder's fields and bits. buildPartial then copies the set fields into a new
 * Battery, and writeTo and getSerializedSize emit only fields whose bits are set, followed by
 * unknown fields. All four fields are required: isInitialized fails unless every bit is set, and
 * build throws in that case while buildPartial does not.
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

import org.nordatra.geo.log.BatteryOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UninitializedMessageException;

/**
 * Presence bits are shared with the Builder: 0x1 index, 0x2 date, 0x4 isCharging, 0x8 level. A
 * built message is not changed afterwards, which is what makes the memoized size, hash and
 * initialization results valid.
 */
public final class Battery extends GeneratedMessageV3 implements BatteryOrBuilder {
    /**
     * On the wire each field's tag is (field number << 3) | 0 for varint, so index is 8, date 16,
     * isCharging 24 and level 32; these are the case labels in Builder.mergeFrom.
     */
    public static final int DATE_FIELD_NUMBER = 2;
    public static final int INDEX_FIELD_NUMBER = 1;
    public static final int ISCHARGING_FIELD_NUMBER = 3;
    public static final int LEVEL_FIELD_NUMBER = 4;
    private static final long serialVersionUID = 0;
    private int bitField0_;
    private long date_;
    private long index_;
    private boolean isCharging_;
    /**
     * -1 means not yet computed, 0 means a required field is missing, 1 means all four are
     * present.
     */
    private byte memoizedIsInitialized;
    private int level_;
    /**
     * Has no presence bits set; newBuilder, getDefaultInstance and mergeFrom's short-circuit all
     * rely on this single shared instance.
     */
    private static final Battery DEFAULT_INSTANCE = new Battery();
    /**
     * Parses without checking required fields; the parseFrom overloads of the library's
     * AbstractParser then reject a message missing any of the four.
     */
    @Deprecated
    public static final Parser<Battery> PARSER = new AbstractParser<Battery>() {
        @Override
        public Battery parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            // newBuilder goes through DEFAULT_INSTANCE.toBuilder, so this is always a fresh, empty
            // Builder.
            final Builder builder = Battery.newBuilder();
            try {
                builder.mergeFrom(input, extensionRegistry);
            }
            catch (final InvalidProtocolBufferException e) {
                // Every failure path attaches buildPartial's result, so callers can inspect
                // whatever fields were read before the error.
                throw e.setUnfinishedMessage(builder.buildPartial());
            }
            catch (final UninitializedMessageException e2) {
                // A missing-required-field error is converted so that all failures from this
                // method surface as InvalidProtocolBufferException.
                throw e2.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
            }
            catch (final IOException e3) {
                throw new InvalidProtocolBufferException(e3).setUnfinishedMessage(builder.buildPartial());
            }
            return builder.buildPartial();
        }
    };

    /**
     * Fields start at defaults here; buildPartial0 overwrites only those whose bits are set in the
     * builder.
     */
    private Battery(final GeneratedMessageV3.Builder<?> builder) {
        super(builder);
        this.index_ = 0L;
        this.date_ = 0L;
        this.isCharging_ = false;
        this.level_ = 0;
        this.memoizedIsInitialized = -1;
    }

    private Battery() {
        this.index_ = 0L;
        this.date_ = 0L;
        this.isCharging_ = false;
        this.level_ = 0;
        this.memoizedIsInitialized = -1;
    }

    public static Builder newBuilder() {
        // Because toBuilder special-cases DEFAULT_INSTANCE, this returns a new empty Builder
        // rather than copying anything.
        return Battery.DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(final Battery prototype) {
        // Only fields present on prototype are copied, plus its unknown fields.
        return Battery.DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public static Battery parseDelimitedFrom(final InputStream input) throws IOException {
        // Reads a varint length prefix and then that many bytes; per the library's delimited
        // parsing, a stream already at end yields null instead of a message.
        return GeneratedMessageV3.parseDelimitedWithIOException(Battery.PARSER, input);
    }

    public static Battery parseDelimitedFrom(final InputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(Battery.PARSER, input, extensionRegistry);
    }

    public static Battery parseFrom(final ByteString data) throws InvalidProtocolBufferException {
        return Battery.PARSER.parseFrom(data);
    }

    public static Battery parseFrom(final ByteString data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return Battery.PARSER.parseFrom(data, extensionRegistry);
    }

    public static Battery parseFrom(final CodedInputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(Battery.PARSER, input);
    }

    public static Battery parseFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(Battery.PARSER, input, extensionRegistry);
    }

    public static Battery parseFrom(final InputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(Battery.PARSER, input);
    }

    public static Battery parseFrom(final InputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(Battery.PARSER, input, extensionRegistry);
    }

    public static Battery parseFrom(final ByteBuffer data) throws InvalidProtocolBufferException {
        return Battery.PARSER.parseFrom(data);
    }

    public static Battery parseFrom(final ByteBuffer data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return Battery.PARSER.parseFrom(data, extensionRegistry);
    }

    public static Battery parseFrom(final byte[] data) throws InvalidProtocolBufferException {
        return Battery.PARSER.parseFrom(data);
    }

    public static Battery parseFrom(final byte[] data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return Battery.PARSER.parseFrom(data, extensionRegistry);
    }

    public static Battery getDefaultInstance() {
        return Battery.DEFAULT_INSTANCE;
    }

    public static Parser<Battery> parser() {
        return Battery.PARSER;
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return BatteryLogProto.messageDescriptor;
    }

    @Override
    protected FieldAccessorTable internalGetFieldAccessorTable() {
        // The accessor table backs the reflective setField, getField and clearField paths used by
        // the Builder overrides below.
        return BatteryLogProto.messageFieldAccessorTable.ensureFieldAccessorsInitialized(Battery.class, Builder.class);
    }

    @Override
    public void writeTo(final CodedOutputStream output) throws IOException {
        // Fields are written in ascending field number and only when present, so a field
        // explicitly set to 0 is still written. For example index = 5 alone produces the bytes
        // 0x08 0x05.
        if ((this.bitField0_ & 0x1) != 0x0) {
            output.writeInt64(1, this.index_);
        }
        if ((this.bitField0_ & 0x2) != 0x0) {
            output.writeInt64(2, this.date_);
        }
        if ((this.bitField0_ & 0x4) != 0x0) {
            output.writeBool(3, this.isCharging_);
        }
        if ((this.bitField0_ & 0x8) != 0x0) {
            output.writeInt32(4, this.level_);
        }
        // Unknown fields kept from parsing are written back, so fields this class does not know
        // survive a parse-and-write round trip.
        this.getUnknownFields().writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // memoizedSize starts at -1; once computed it is reused because the message's fields do
        // not change.
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        }
        // Sizes follow varint rules: index = 5 costs 2 bytes (1 tag, 1 value), while a negative
        // level costs 11 bytes because int32 values are sign-extended to a 10-byte varint.
        size = ((this.bitField0_ & 0x1) != 0x0) ? CodedOutputStream.computeInt64Size(1, this.index_) : 0;
        if ((this.bitField0_ & 0x2) != 0x0) {
            size += CodedOutputStream.computeInt64Size(2, this.date_);
        }
        if ((this.bitField0_ & 0x4) != 0x0) {
            size += CodedOutputStream.computeBoolSize(3, this.isCharging_);
        }
        if ((this.bitField0_ & 0x8) != 0x0) {
            size += CodedOutputStream.computeInt32Size(4, this.level_);
        }
        this.memoizedSize = size += this.getUnknownFields().getSerializedSize();
        return size;
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        // Any other message type falls back to the base class's descriptor-driven comparison.
        if (!(obj instanceof Battery)) {
            return super.equals(obj);
        }
        final Battery battery = (Battery)obj;
        // Presence is compared before values, so a message with index unset differs from one with
        // index explicitly set to 0, even though both getters return 0.
        return this.hasIndex() == battery.hasIndex() && (!this.hasIndex() || this.getIndex() == battery.getIndex()) && this.hasDate() == battery.hasDate() && (!this.hasDate() || this.getDate() == battery.getDate()) && this.hasIsCharging() == battery.hasIsCharging() && (!this.hasIsCharging() || this.getIsCharging() == battery.getIsCharging()) && this.hasLevel() == battery.hasLevel() && (!this.hasLevel() || this.getLevel() == battery.getLevel()) && this.getUnknownFields().equals(battery.getUnknownFields());
    }

    @Override
    public int hashCode() {
        // Zero means not yet computed; a hash that truly comes out as 0 is recomputed on every
        // call, with the same result.
        if (this.memoizedHashCode != 0) {
            return this.memoizedHashCode;
        }
        // Mixing in each field number (1 to 4) before its value makes the same value in different
        // fields hash differently.
        int hashBoolean = 779 + Battery.getDescriptor().hashCode();
        if (this.hasIndex()) {
            hashBoolean = (53 * (37 * hashBoolean + 1) + Internal.hashLong(this.getIndex()));
        }
        if (this.hasDate()) {
            hashBoolean = (53 * (37 * hashBoolean + 2) + Internal.hashLong(this.getDate()));
        }
        if (this.hasIsCharging()) {
            hashBoolean = (53 * (37 * hashBoolean + 3) + Internal.hashBoolean(this.getIsCharging()));
        }
        if (this.hasLevel()) {
            hashBoolean = (53 * (37 * hashBoolean + 4) + this.getLevel());
        }
        return this.memoizedHashCode = 29 * hashBoolean + this.getUnknownFields().hashCode();
    }

    public boolean hasIndex() {
        return (this.bitField0_ & 0x1) != 0x0;
    }

    /**
     * Returns 0 when the field is absent; use hasIndex to tell absent from an explicit 0.
     */
    public long getIndex() {
        return this.index_;
    }

    public boolean hasDate() {
        return (this.bitField0_ & 0x2) != 0x0;
    }

    public long getDate() {
        return this.date_;
    }

    public boolean hasIsCharging() {
        return (this.bitField0_ & 0x4) != 0x0;
    }

    public boolean getIsCharging() {
        return this.isCharging_;
    }

    public boolean hasLevel() {
        return (this.bitField0_ & 0x8) != 0x0;
    }

    public int getLevel() {
        return this.level_;
    }

    @Override
    public final boolean isInitialized() {
        // The check runs once per message; later calls return the cached answer.
        byte b = this.memoizedIsInitialized;
        if (b == 1) {
            return true;
        }
        if (b == 0) {
            return false;
        }
        // The first missing required field decides the result; the order of these checks does not
        // change it.
        if (!this.hasIndex()) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        if (!this.hasDate()) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        if (!this.hasIsCharging()) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        if (!this.hasLevel()) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    @Override
    public Builder toBuilder() {
        // Skipping the merge for the default instance avoids copying a message that has nothing
        // set.
        return (this == Battery.DEFAULT_INSTANCE) ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(final BuilderParent parent) {
        // The parent is notified through onChanged when this builder is nested inside another
        // builder.
        return new Builder(parent);
    }

    @Override
    protected Object newInstance(final UnusedPrivateParameter parent) {
        return new Battery();
    }

    @Override
    public Battery getDefaultInstanceForType() {
        return Battery.DEFAULT_INSTANCE;
    }

    /**
     * A mutable staging area with its own fields and presence bits in the same layout as Battery;
     * setters mark bits, and buildPartial copies the marked values into a new message.
     */
    public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements BatteryOrBuilder
    {
        private int bitField0_;
        private long index_;
        private long date_;
        private boolean isCharging_;
        private int level_;

        public static final Descriptors.Descriptor getDescriptor() {
            return BatteryLogProto.messageDescriptor;
        }

        @Override
        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return BatteryLogProto.messageFieldAccessorTable.ensureFieldAccessorsInitialized(Battery.class, Builder.class);
        }

        private Builder() {
        }

        private Builder(final BuilderParent parent) {
            super(parent);
        }

        @Override
        public Builder clear() {
            // Clearing both the bits and the values keeps hasX and getX consistent after reuse.
            super.clear();
            this.bitField0_ = 0;
            this.index_ = 0L;
            this.date_ = 0L;
            this.isCharging_ = false;
            this.level_ = 0;
            return this;
        }

        @Override
        public Descriptors.Descriptor getDescriptorForType() {
            return BatteryLogProto.messageDescriptor;
        }

        @Override
        public Battery getDefaultInstanceForType() {
            return Battery.getDefaultInstance();
        }

        @Override
        public Battery build() {
            // Throws UninitializedMessageException when any of the four required fields was never
            // set; use buildPartial to get an incomplete message instead.
            final Battery partial = this.buildPartial();
            if (!partial.isInitialized()) {
                throw AbstractMessage.Builder.newUninitializedMessageException(partial);
            }
            return partial;
        }

        @Override
        public Battery buildPartial() {
            // The message constructor takes the unknown fields from the builder through super; its
            // own fields start at defaults.
            final Battery o = new Battery(this);
            // When no bit is set there is nothing to copy, and the message keeps its default
            // values and empty presence mask.
            if (bitField0_ != 0) {
                this.buildPartial0(o);
            }
            // onBuilt lets the base builder know a message was produced from its current state.
            this.onBuilt();
            return o;
        }

        // Copies the fields set on this builder into the message and marks them present.
        private void buildPartial0(final Battery battery) {
            // Builds the message's presence mask from exactly the fields copied, so hasX on the
            // result matches hasX on this builder.
            int toBitField0 = 0;
            final int fromBitField0 = this.bitField0_;
            if ((fromBitField0 & 0x1) != 0x0) {
                battery.index_ = this.index_;
                toBitField0 |= 0x1;
            }
            if ((fromBitField0 & 0x2) != 0x0) {
                battery.date_ = this.date_;
                toBitField0 |= 0x2;
            }
            if ((fromBitField0 & 0x4) != 0x0) {
                battery.isCharging_ = this.isCharging_;
                toBitField0 |= 0x4;
            }
            if ((fromBitField0 & 0x8) != 0x0) {
                battery.level_ = this.level_;
                toBitField0 |= 0x8;
            }
            // ORed in rather than assigned, leaving any bits the constructor already holds in
            // place.
            battery.bitField0_ = battery.bitField0_ | toBitField0;
        }

        @Override
        public Builder clone() {
            return super.clone();
        }

        @Override
        public Builder setField(final Descriptors.FieldDescriptor field, final Object value) {
             return super.setField(field, value);
        }

        @Override
        public Builder clearField(final Descriptors.FieldDescriptor field) {
             return super.clearField(field);
        }

        @Override
        public Builder clearOneof(final Descriptors.OneofDescriptor oneof) {
             return super.clearOneof(oneof);
        }

        @Override
        public Builder setRepeatedField(final Descriptors.FieldDescriptor field, final int index, final Object value) {
             return super.setRepeatedField(field, index, value);
        }

        @Override
        public Builder addRepeatedField(final Descriptors.FieldDescriptor field, final Object value) {
             return super.addRepeatedField(field, value);
        }

        @Override
        public Builder mergeFrom(final Message other) {
            // A Battery takes the direct path below; any other message is merged reflectively
            // through descriptors.
            if (other instanceof Battery) {
                return this.mergeFrom((Battery)other);
            }
            super.mergeFrom(other);
            return this;
        }

        public Builder mergeFrom(final Battery battery) {
            // An identity check against the shared default instance; an equal but separate empty
            // Battery still goes through the loop, with the same result.
            if (battery == Battery.getDefaultInstance()) {
                return this;
            }
            // Only present fields overwrite this builder. Merging a message with just level = 80
            // into a builder holding index = 3 leaves index at 3 and sets level to 80.
            if (battery.hasIndex()) {
                this.setIndex(battery.getIndex());
            }
            if (battery.hasDate()) {
                this.setDate(battery.getDate());
            }
            if (battery.hasIsCharging()) {
                this.setIsCharging(battery.getIsCharging());
            }
            if (battery.hasLevel()) {
                this.setLevel(battery.getLevel());
            }
            // Unknown fields are combined with this builder's own, not replaced.
            this.mergeUnknownFields(battery.getUnknownFields());
            this.onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            // Checks the builder's bits directly, with no caching, since builder state can change
            // between calls.
            return this.hasIndex() && this.hasDate() && this.hasIsCharging() && this.hasLevel();
        }

        @Override
        public Builder mergeFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
            // Fails with NullPointerException straight away when no extension registry is passed.
            extensionRegistry.getClass();
            int n = 0;
            try {
                // n becomes 1 on end of input or when an unknown-field read reports that parsing
                // should stop.
                while (n == 0) {
                    // readTag returns 0 at the end of the input.
                    final int k = input.readTag();
                    switch (k) {
                        case 0: {
                            // tag 0 marks the end of the input
                            n = 1;
                            continue;
                        }
                        case 8: {
                            // When a field appears several times in the input, the last value read
                            // wins.
                            this.index_ = input.readInt64();
                            this.bitField0_ |= 0x1;
                            continue;
                        }
                        case 16: {
                            this.date_ = input.readInt64();
                            this.bitField0_ |= 0x2;
                            continue;
                        }
                        case 24: {
                            this.isCharging_ = input.readBool();
                            this.bitField0_ |= 0x4;
                            continue;
                        }
                        case 32: {
                            this.level_ = input.readInt32();
                            this.bitField0_ |= 0x8;
                            continue;
                        }
                    }
                    // Tags not listed above go to the unknown-field set. This includes a known
                    // field number with another wire type: tag 10 (field 1, length-delimited) is
                    // kept as unknown and does not set index.
                    if (super.parseUnknownField(input, extensionRegistry, k)) {
                        continue;
                    }
                    // Reached when parseUnknownField returns false, such as on an end-group tag,
                    // and parsing stops.
                    n = 1;
                }
            }
            catch (InvalidProtocolBufferException ex) {
                // When the protobuf exception wraps an underlying IOException, that IOException is
                // rethrown instead.
                throw ex.unwrapIOException();
            }
            finally {
                // Runs even on failure, so fields read before the error stay on the builder and
                // parent builders are still notified; parsePartialFrom relies on this to report a
                // partial message.
                this.onChanged();
            }
            return this;
        }

        public Builder setIndex(final long index_) {
            // Any long is accepted; setting 0 still marks the field present and it will be
            // serialized.
            this.index_ = index_;
            this.bitField0_ |= 0x1;
            this.onChanged();
            return this;
        }

        public Builder clearIndex() {
            // Clears the presence bit and restores the default so a later build treats index as
            // missing.
            this.bitField0_ &= ~0x1;
            this.index_ = 0L;
            this.onChanged();
            return this;
        }

        /**
         * Returns the stored value whether or not date is present; hasDate tells the two apart.
         */
        public long getDate() {
            return this.date_;
        }

        public boolean getIsCharging() {
            return this.isCharging_;
        }

        public int getLevel() {
            return this.level_;
        }


        public boolean hasIndex() {
            return (this.bitField0_ & 0x1) != 0x0;
        }

        public long getIndex() {
            return this.index_;
        }

        /**
         * Like setIndex, an explicit 0 still counts as present and satisfies the required check.
         */
        public Builder setDate(final long date) {
            this.date_ = date;
            this.bitField0_ |= 0x2;
            this.onChanged();
            return this;
        }

        public Builder clearDate() {
            this.bitField0_ &= ~0x2;
            this.date_ = 0L;
            this.onChanged();
            return this;
        }

        public boolean hasDate() {
            return (this.bitField0_ & 0x2) != 0x0;
        }

        public Builder setIsCharging(final boolean isCharging_) {
            this.isCharging_ = isCharging_;
            this.bitField0_ |= 0x4;
            this.onChanged();
            return this;
        }

        /**
         * After this, isInitialized and build fail until isCharging is set again.
         */
        public Builder clearIsCharging() {
            this.bitField0_ &= ~0x4;
            this.isCharging_ = false;
            this.onChanged();
            return this;
        }

        public boolean hasIsCharging() {
            return (this.bitField0_ & 0x4) != 0x0;
        }

        public boolean hasLevel() {
            return (this.bitField0_ & 0x8) != 0x0;
        }

        public Builder setLevel(final int level_) {
            this.level_ = level_;
            this.bitField0_ |= 0x8;
            this.onChanged();
            return this;
        }

        /**
         * Level returns to 0 and its bit is cleared, so a build after this throws.
         */
        public Builder clearLevel() {
            this.bitField0_ &= ~0x8;
            this.level_ = 0;
            this.onChanged();
            return this;
        }

        @Override
        public final Builder setUnknownFields(final UnknownFieldSet unknownFields) {
             return super.setUnknownFields(unknownFields);
        }

        @Override
        public final Builder mergeUnknownFields(final UnknownFieldSet unknownFields) {
             return super.mergeUnknownFields(unknownFields);
        }
    }
}
