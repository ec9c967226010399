/*
 * Defines an immutable protobuf message with six scalar settings, one int32 (field 1), four uint64
 * (fields 2, 3, 4 and 6) and one float (field 5), together with its mutable Builder. Parsing runs
 * from PARSER into a fresh Builder, whose stream mergeFrom reads tags into the builder fields.
 * buildPartial then copies those fields into a new message through the package-private static
 * setters. Serialization writes fields in field-number order, skips any field holding zero, and
 * appends unknown fields. The message and builder take their descriptor and reflection accessor
 * table from FusedDataConfigProto, and getSerializedSize and hashCode cache their results because
 * a built message never changes.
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

import com.google.protobuf.UninitializedMessageException;
import com.google.protobuf.Parser;
import zaldatia.FusedDataConfigOrBuilder;

/**
 * Follows proto3 rules: a field equal to zero counts as absent, so it is neither written nor
 * copied by merges, and there are no required fields.
 */
public final class FusedDataConfig extends GeneratedMessageV3
        implements
        FusedDataConfigOrBuilder {
    /**
     * <code>uint64 interval = 2;</code>
     */
    public static final int INTERVAL_FIELD_NUMBER = 2;
    /**
     * <code>uint64 fastestInterval = 4;</code>
     */
    public static final int FASTESTINTERVAL_FIELD_NUMBER = 4;
    /**
     * <code>uint64 maxWaitTime = 3;</code>
     */
    public static final int MAXWAITTIME_FIELD_NUMBER = 3;
    /**
     * <code>int32 priority = 1;</code>
     */
    public static final int PRIORITY_FIELD_NUMBER = 1;
    /**
     * <code>float smallestDisplacement = 5;</code>
     */
    public static final int SMALLESTDISPLACEMENT_FIELD_NUMBER = 5;
    /**
     * <code>uint64 restartDelay = 6;</code>
     */
    public static final int RESTARTDELAY_FIELD_NUMBER = 6;
    private static final long serialVersionUID = 0L;
    /**
     * Every field of this shared instance is zero; newBuilder starts from it, and toBuilder and
     * mergeFrom compare against it by identity to skip work.
     */
    private static final FusedDataConfig DEFAULT_INSTANCE;
    /**
     * Shared parser returned by parser() and getParserForType(); every static parseFrom overload
     * delegates to it.
     */
    private static final Parser<FusedDataConfig> PARSER =
            new AbstractParser<FusedDataConfig>() {
                @java.lang.Override
                public FusedDataConfig parsePartialFrom(
                        CodedInputStream input,
                        ExtensionRegistryLite extensionRegistry)
                        throws InvalidProtocolBufferException {
                    // A fresh builder starts all six fields at zero, so any field absent from the
                    // input stays zero.
                    Builder builder = newBuilder();
                    try {
                        // Reads tags until end of input, filling the builder; see
                        // Builder.mergeFrom for the tag dispatch.
                        builder.mergeFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        // Attaches whatever was parsed before the failure, so callers can inspect
                        // the partial message through the exception.
                        throw e.setUnfinishedMessage(
                                builder.buildPartial());
                    } catch (UninitializedMessageException e) {
                        // Turns the missing-fields error into the protocol exception type this
                        // method declares; with no required fields, isInitialized here is always
                        // true.
                        throw e.asInvalidProtocolBufferException().setUnfinishedMessage(
                                builder.buildPartial());
                    } catch (java.io.IOException e) {
                        // Any other I/O failure is wrapped the same way, so callers only ever see
                        // InvalidProtocolBufferException.
                        throw new InvalidProtocolBufferException(e)
                                .setUnfinishedMessage(builder.buildPartial());
                    }
                    // buildPartial skips the isInitialized check, which never fails for this
                    // message anyway.
                    return builder.buildPartial();
                }
            };

    static {
        DEFAULT_INSTANCE = new FusedDataConfig();
    }

    /**
     * The uint64 fields are held in signed longs, so a wire value above Long.MAX_VALUE reads back
     * as a negative number; the bit pattern survives a round trip unchanged.
     */
    private long interval_;
    private long fastestInterval_;
    private long maxWaitTime_;
    private int priority_;
    private float smallestDisplacement_;
    private long restartDelay_;
    /**
     * Tri-state cache for isInitialized: -1 not yet computed, 0 false, 1 true.
     */
    private byte memoizedIsInitialized = -1;

    // Use FusedDataConfig.newBuilder() to construct.
    private FusedDataConfig(GeneratedMessageV3.Builder<?> builder) {
        // The superclass constructor takes over the builder's unknown fields; buildPartial sets
        // the six known fields afterwards.
        super(builder);
    }

    private FusedDataConfig() {
    }

    /**
     * <code>uint64 interval = 2;</code>
     */
    public long getInterval() {
        return interval_;
    }

    /**
     * <code>uint64 fastestInterval = 4;</code>
     */
    public long getFastestInterval() {
        return fastestInterval_;
    }

    /**
     * <code>uint64 maxWaitTime = 3;</code>
     */
    public long getMaxWaitTime() {
        return maxWaitTime_;
    }

    /**
     * <code>int32 priority = 1;</code>
     */
    public int getPriority() {
        return priority_;
    }

    /**
     * <code>float smallestDisplacement = 5;</code>
     */
    public float getSmallestDisplacement() {
        return smallestDisplacement_;
    }

    /**
     * <code>uint64 restartDelay = 6;</code>
     */
    public long getRestartDelay() {
        return restartDelay_;
    }

    /**
     * These static setters let the builder write the private fields of a freshly created result;
     * buildPartial calls them only on an instance that no other code can see yet.
     */
    static void setFastestInterval2(FusedDataConfig config, long fastestInterval_) {
        config.fastestInterval_ = fastestInterval_;
    }

    static void setInterval2(FusedDataConfig config, long interval_) {
        config.interval_ = interval_;
    }

    static void setMaxWaitTime2(FusedDataConfig config, long maxWaitTime_) {
        config.maxWaitTime_ = maxWaitTime_;
    }

    static void setPriority2(FusedDataConfig config, int priority_) {
        config.priority_ = priority_;
    }

    static void setRestartDelay2(FusedDataConfig config, long restartDelay_) {
        config.restartDelay_ = restartDelay_;
    }

    static void setSmallestDisplacement2(FusedDataConfig config, float smallestDisplacement_) {
        config.smallestDisplacement_ = smallestDisplacement_;
    }

    /**
     * The same descriptor object backs the message and its builder, and it also feeds hashCode.
     */
    public static final Descriptors.Descriptor getDescriptor() {
        return FusedDataConfigProto.LocationRecord;
    }

    public static FusedDataConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<FusedDataConfig> parser() {
        return PARSER;
    }

    /**
     * Used by the protobuf runtime when it needs a new empty instance reflectively.
     */
    @Override
    @java.lang.SuppressWarnings({"unused"})
    protected Object newInstance(
            GeneratedMessageV3.UnusedPrivateParameter unused) {
        return new FusedDataConfig();
    }

    @Override
    public final UnknownFieldSet
    getUnknownFields() {
        return this.unknownFields;
    }

    @Override
    public Parser<FusedDataConfig> getParserForType() {
        return PARSER;
    }

    @Override
    public FusedDataConfig getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected GeneratedMessageV3.FieldAccessorTable
    internalGetFieldAccessorTable() {
        // Binds the reflective field accessors to this class and its Builder the first time they
        // are needed; later calls return the initialized table.
        return FusedDataConfigProto.fusedDataConfigFieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        FusedDataConfig.class, Builder.class);
    }

    @Override
    public final boolean isInitialized() {
        // With no required fields, the first call stores 1, and every later call returns true from
        // the cached value.
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws java.io.IOException {
        // Zero values are skipped entirely, so a message with all fields zero and no unknown
        // fields serializes to zero bytes.
        if (priority_ != 0) {
            output.writeInt32(1, priority_);
        }
        if (interval_ != 0L) {
            // For example, interval 300 is written as one tag byte (16) followed by a two-byte
            // varint, three bytes in all.
            output.writeUInt64(2, interval_);
        }
        if (maxWaitTime_ != 0L) {
            output.writeUInt64(3, maxWaitTime_);
        }
        if (fastestInterval_ != 0L) {
            output.writeUInt64(4, fastestInterval_);
        }
        // Raw bits are compared rather than the float value, so -0.0f (bits 0x80000000) is written
        // while +0.0f is skipped.
        if (java.lang.Float.floatToRawIntBits(smallestDisplacement_) != 0) {
            output.writeFloat(5, smallestDisplacement_);
        }
        if (restartDelay_ != 0L) {
            output.writeUInt64(6, restartDelay_);
        }
        // Unknown fields kept from parsing are written after the known fields, so data from newer
        // senders passes through unchanged.
        getUnknownFields().writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // memoizedSize is -1 until first computed; since a built message never changes, the cached
        // size stays valid.
        int size = memoizedSize;
        if (size != -1) return size;

        size = 0;
        if (priority_ != 0) {
            // Priority 1 costs two bytes, a tag byte and a one-byte varint, while a negative
            // priority such as -1 is sign-extended to a ten-byte varint and costs eleven.
            size += CodedOutputStream
                    .computeInt32Size(1, priority_);
        }
        if (interval_ != 0L) {
            size += CodedOutputStream
                    .computeUInt64Size(2, interval_);
        }
        if (maxWaitTime_ != 0L) {
            size += CodedOutputStream
                    .computeUInt64Size(3, maxWaitTime_);
        }
        if (fastestInterval_ != 0L) {
            size += CodedOutputStream
                    .computeUInt64Size(4, fastestInterval_);
        }
        if (java.lang.Float.floatToRawIntBits(smallestDisplacement_) != 0) {
            // A float field always costs five bytes, a tag byte plus four fixed bytes, whatever
            // its value.
            size += CodedOutputStream
                    .computeFloatSize(5, smallestDisplacement_);
        }
        if (restartDelay_ != 0L) {
            size += CodedOutputStream
                    .computeUInt64Size(6, restartDelay_);
        }
        // Unknown fields count toward the size so that it matches exactly what writeTo produces.
        size += getUnknownFields().getSerializedSize();
        memoizedSize = size;
        return size;
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof FusedDataConfig)) {
            // A non-FusedDataConfig argument is passed to the superclass comparison instead of
            // returning false directly.
            return super.equals(obj);
        }
        FusedDataConfig other = (FusedDataConfig) obj;

        if (getPriority()
                != other.getPriority()) return false;
        if (getInterval()
                != other.getInterval()) return false;
        if (getMaxWaitTime()
                != other.getMaxWaitTime()) return false;
        if (getFastestInterval()
                != other.getFastestInterval()) return false;
        // Comparing floatToIntBits makes NaN equal to NaN but treats 0.0f and -0.0f as different,
        // which keeps equals consistent with hashCode.
        if (java.lang.Float.floatToIntBits(getSmallestDisplacement())
                != java.lang.Float.floatToIntBits(
                other.getSmallestDisplacement())) return false;
        if (getRestartDelay()
                != other.getRestartDelay()) return false;
        // Two messages with equal known fields but different unknown fields are not equal.
        if (!getUnknownFields().equals(other.getUnknownFields())) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Zero means not yet computed, so a hash that happens to come out as 0 is recomputed on
        // each call.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        // Mixes in the descriptor and then each field number with its value, so equal values under
        // different field numbers still hash differently.
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        hash = (37 * hash) + PRIORITY_FIELD_NUMBER;
        hash = (53 * hash) + getPriority();
        hash = (37 * hash) + INTERVAL_FIELD_NUMBER;
        // Internal.hashLong folds the 64-bit value into an int by XOR-ing its high and low halves.
        hash = (53 * hash) + Internal.hashLong(
                getInterval());
        hash = (37 * hash) + MAXWAITTIME_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(
                getMaxWaitTime());
        hash = (37 * hash) + FASTESTINTERVAL_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(
                getFastestInterval());
        hash = (37 * hash) + SMALLESTDISPLACEMENT_FIELD_NUMBER;
        hash = (53 * hash) + java.lang.Float.floatToIntBits(
                getSmallestDisplacement());
        hash = (37 * hash) + RESTARTDELAY_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(
                getRestartDelay());
        hash = (29 * hash) + getUnknownFields().hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    public static FusedDataConfig parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static FusedDataConfig parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static FusedDataConfig parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static FusedDataConfig parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static FusedDataConfig parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static FusedDataConfig parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static FusedDataConfig parseFrom(InputStream input)
            throws java.io.IOException {
        // parseWithIOException lets plain IOExceptions from the stream surface unchanged instead
        // of being wrapped.
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static FusedDataConfig parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static FusedDataConfig parseDelimitedFrom(InputStream input)
            throws java.io.IOException {
        // Reads a varint length prefix first and parses only that many bytes, so several messages
        // can be read back to back from one stream.
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input);
    }

    public static FusedDataConfig parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static FusedDataConfig parseFrom(
            CodedInputStream input)
            throws java.io.IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static FusedDataConfig parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    public static Builder newBuilder() {
        // Starts from the default instance, which toBuilder turns into an empty builder.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(FusedDataConfig prototype) {
        // Merging into an empty builder copies every nonzero field and the unknown fields, giving
        // a builder equivalent to the prototype.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public Builder toBuilder() {
        // The default instance has nothing to copy, so it gets a plain new Builder without running
        // mergeFrom.
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
            GeneratedMessageV3.BuilderParent parent) {
        // The parent is notified of changes, which lets a builder nested inside another message's
        // builder mark that parent dirty.
        Builder builder = new Builder(parent);
        return builder;
    }

    /**
     * Mutable counterpart of the message; each setter updates one field and calls onChanged, and
     * build or buildPartial copies the current values into a new immutable instance.
     */
    public static final class Builder extends
            GeneratedMessageV3.Builder<Builder> implements
            FusedDataConfigOrBuilder {
        /**
         * These mirror the message's fields; they start at zero and stay zero until set, merged or
         * parsed.
         */
        private long interval_;
        private long fastestInterval_;
        private long maxWaitTime_;
        private int priority_;
        private float smallestDisplacement_;
        private long restartDelay_;

        private Builder() {
        }

        private Builder(
                GeneratedMessageV3.BuilderParent parent) {
            super(parent);
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return FusedDataConfigProto.LocationRecord;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
            return FusedDataConfigProto.fusedDataConfigFieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            FusedDataConfig.class, Builder.class);
        }

        @Override
        public Builder clear() {
            // The superclass clear resets the unknown fields; the six known fields are then zeroed
            // here.
            super.clear();
            priority_ = 0;

            interval_ = 0L;

            maxWaitTime_ = 0L;

            fastestInterval_ = 0L;

            smallestDisplacement_ = 0F;

            restartDelay_ = 0L;

            return this;
        }

        @Override
        public Descriptors.Descriptor
        getDescriptorForType() {
            return FusedDataConfigProto.LocationRecord;
        }

        @Override
        public FusedDataConfig getDefaultInstanceForType() {
            return FusedDataConfig.getDefaultInstance();
        }

        @Override
        public FusedDataConfig build() {
            // isInitialized is always true for this type, so in practice build never throws and
            // behaves like buildPartial.
            FusedDataConfig result = buildPartial();
            if (!result.isInitialized()) {
                throw AbstractMessage.Builder.newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public FusedDataConfig buildPartial() {
            // The constructor picks up the unknown fields; the static setters below then copy the
            // six known fields one by one.
            FusedDataConfig result = new FusedDataConfig(this);
            FusedDataConfig.setPriority2(result, priority_);
            FusedDataConfig.setInterval2(result, interval_);
            FusedDataConfig.setMaxWaitTime2(result, maxWaitTime_);
            FusedDataConfig.setFastestInterval2(result, fastestInterval_);
            FusedDataConfig.setSmallestDisplacement2(result, smallestDisplacement_);
            FusedDataConfig.setRestartDelay2(result, restartDelay_);
            // onBuilt lets the builder report to a parent builder, if any, that a message has been
            // produced.
            onBuilt();
            return result;
        }

        @Override
        public Builder clone() {
            return super.clone();
        }

        @Override
        public Builder setField(
                Descriptors.FieldDescriptor field,
                Object value) {
            return super.setField(field, value);
        }

        @Override
        public Builder clearField(
                Descriptors.FieldDescriptor field) {
            return super.clearField(field);
        }

        @Override
        public Builder clearOneof(
                Descriptors.OneofDescriptor oneof) {
            return super.clearOneof(oneof);
        }

        @Override
        public Builder setRepeatedField(
                Descriptors.FieldDescriptor field,
                int index, Object value) {
            return super.setRepeatedField(field, index, value);
        }

        @Override
        public Builder addRepeatedField(
                Descriptors.FieldDescriptor field,
                Object value) {
            return super.addRepeatedField(field, value);
        }

        @Override
        public Builder mergeFrom(Message other) {
            // A different message type is merged field by field through descriptor reflection in
            // the superclass.
            if (other instanceof FusedDataConfig) {
                return mergeFrom((FusedDataConfig) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(FusedDataConfig other) {
            // Merging the default instance is skipped because it would change nothing.
            if (other == FusedDataConfig.getDefaultInstance()) return this;
            // Only nonzero fields overwrite: if this builder holds interval 5 and other holds
            // interval 0, interval stays 5, while other's interval 7 would replace it.
            if (other.getPriority() != 0) {
                setPriority(other.getPriority());
            }
            if (other.getInterval() != 0L) {
                setInterval(other.getInterval());
            }
            if (other.getMaxWaitTime() != 0L) {
                setMaxWaitTime(other.getMaxWaitTime());
            }
            if (other.getFastestInterval() != 0L) {
                setFastestInterval(other.getFastestInterval());
            }
            if (other.getSmallestDisplacement() != 0F) {
                setSmallestDisplacement(other.getSmallestDisplacement());
            }
            if (other.getRestartDelay() != 0L) {
                setRestartDelay(other.getRestartDelay());
            }
            // Unknown fields are merged, not replaced, so both sets are kept.
            this.mergeUnknownFields(other.getUnknownFields());
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            // No field is required, so the builder is always ready to build.
            return true;
        }

        @Override
        public Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            // Fails before reading any input if no extension registry is supplied.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            try {
                boolean done = false;
                while (!done) {
                    // A tag packs the field number and wire type as (number << 3) | type;
                    // priority, field 1 as a varint, arrives as 8 and interval, field 2, as 16.
                    int tag = input.readTag();
                    switch (tag) {
                        // readTag returns 0 at the end of input, which ends the loop normally.
                        case 0:
                            done = true;
                            break;
                        case 8: {
                            // A field that appears more than once overwrites the earlier value, so
                            // the last occurrence wins.
                            priority_ = input.readInt32();

                            break;
                        } // case 8
                        case 16: {
                            interval_ = input.readUInt64();

                            break;
                        } // case 16
                        case 24: {
                            maxWaitTime_ = input.readUInt64();

                            break;
                        } // case 24
                        case 32: {
                            fastestInterval_ = input.readUInt64();

                            break;
                        } // case 32
                        // Field 5 uses wire type 5 (fixed 32-bit), so its tag is 5 << 3 | 5 = 45,
                        // not 40.
                        case 45: {
                            smallestDisplacement_ = input.readFloat();

                            break;
                        } // case 45
                        case 48: {
                            restartDelay_ = input.readUInt64();

                            break;
                        } // case 48
                        default: {
                            // Unrecognized tags are stored as unknown fields; the call returns
                            // false only on an end-group tag, which stops parsing.
                            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        } // default:
                    } // switch (tag)
                } // while (!done)
            } catch (InvalidProtocolBufferException e) {
                // An I/O failure wrapped inside a protocol exception is rethrown as the original
                // IOException.
                throw e.unwrapIOException();
            } finally {
                // Runs on success and on failure, so a parent builder is told about fields changed
                // before an error.
                onChanged();
            }
            return this;
        }

        /**
         * <code>uint64 interval = 2;</code>
         */
        public long getInterval() {
            return interval_;
        }

        /**
         * <code>uint64 interval = 2;</code>
         */
        public Builder setInterval(long value) {

            // Any long is accepted; for this uint64 field, negative values stand for numbers above
            // Long.MAX_VALUE when serialized.
            interval_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>uint64 interval = 2;</code>
         */
        public Builder clearInterval() {

            // Setting zero makes the field absent: it is not serialized and will not overwrite
            // another builder's value in mergeFrom.
            interval_ = 0L;
            onChanged();
            return this;
        }

        /**
         * <code>uint64 fastestInterval = 4;</code>
         */
        public long getFastestInterval() {
            return fastestInterval_;
        }

        /**
         * <code>uint64 fastestInterval = 4;</code>
         */
        public Builder setFastestInterval(long value) {

            fastestInterval_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>uint64 fastestInterval = 4;</code>
         */
        public Builder clearFastestInterval() {

            fastestInterval_ = 0L;
            onChanged();
            return this;
        }

        /**
         * <code>uint64 maxWaitTime = 3;</code>
         */
        public long getMaxWaitTime() {
            return maxWaitTime_;
        }

        /**
         * <code>uint64 maxWaitTime = 3;</code>
         */
        public Builder setMaxWaitTime(long value) {

            maxWaitTime_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>uint64 maxWaitTime = 3;</code>
         */
        public Builder clearMaxWaitTime() {

            maxWaitTime_ = 0L;
            onChanged();
            return this;
        }

        /**
         * <code>int32 priority = 1;</code>
         */
        public int getPriority() {
            return priority_;
        }

        /**
         * <code>int32 priority = 1;</code>
         */
        public Builder setPriority(int value) {

            priority_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>int32 priority = 1;</code>
         */
        public Builder clearPriority() {

            priority_ = 0;
            onChanged();
            return this;
        }

        /**
         * <code>float smallestDisplacement = 5;</code>
         */
        public float getSmallestDisplacement() {
            return smallestDisplacement_;
        }

        /**
         * <code>float smallestDisplacement = 5;</code>
         */
        public Builder setSmallestDisplacement(float value) {

            // Any float is accepted here, NaN included.
            smallestDisplacement_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>float smallestDisplacement = 5;</code>
         */
        public Builder clearSmallestDisplacement() {

            // Clearing stores +0.0f, which writeTo skips; a stored -0.0f would still be written.
            smallestDisplacement_ = 0F;
            onChanged();
            return this;
        }

        /**
         * <code>uint64 restartDelay = 6;</code>
         */
        public long getRestartDelay() {
            return restartDelay_;
        }

        /**
         * <code>uint64 restartDelay = 6;</code>
         */
        public Builder setRestartDelay(long value) {

            restartDelay_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>uint64 restartDelay = 6;</code>
         */
        public Builder clearRestartDelay() {

            restartDelay_ = 0L;
            onChanged();
            return this;
        }

        @Override
        public final Builder setUnknownFields(
                final UnknownFieldSet unknownFields) {
            // Replaces the kept unknown fields wholesale, unlike mergeUnknownFields, which
            // combines the two sets.
            return super.setUnknownFields(unknownFields);
        }

        @Override
        public final Builder mergeUnknownFields(
                final UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }
    }
}
