/*
 * Holds an immutable protobuf message with two signed 64-bit fields, delay (field 1) and
 * restartDelay (field 2), plus any unknown fields read from input. Instances are made through the
 * nested Builder, which is filled by setters, by merging another message, or by reading tags from
 * a CodedInputStream; buildPartial then copies the builder's two longs into a new message. Every
 * static parse method goes through the shared PARSER, which feeds a fresh Builder. Serialization
 * writes only nonzero fields, so zero and an absent field look the same on the wire. The message
 * caches its size and hash after the first computation.
 */
package zaldatia;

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

import com.google.protobuf.Parser;
import zaldatia.TimeoutDataConfigOrBuilder;
import com.google.protobuf.UninitializedMessageException;

/**
 * <pre>
 * 超时判断配置
 * </pre>
 */
public final class TimeoutDataConfig extends
        GeneratedMessageV3 implements
        TimeoutDataConfigOrBuilder {
    /**
     * An all-zero instance. getDefaultInstance returns it, toBuilder handles it as a special case,
     * and the typed mergeFrom checks for it by identity and skips it.
     */
    private static final TimeoutDataConfig DEFAULT_INSTANCE = new TimeoutDataConfig();
    /**
     * One parser shared by every parseFrom and parseDelimitedFrom overload. On failure it attaches
     * what was read so far as the unfinished message, so callers can still inspect partial data.
     */
    private static final Parser<TimeoutDataConfig>
            PARSER = new com.google.protobuf.AbstractParser<TimeoutDataConfig>() {
        @Override
        public TimeoutDataConfig parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // A new builder on each call, so concurrent parses share no mutable state.
            TimeoutDataConfig.Builder builder = TimeoutDataConfig.newBuilder();
            // The three catch arms turn every failure into an InvalidProtocolBufferException that
            // carries the partial message. This gives callers a single exception type to handle.
            try {
                builder.mergeFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(builder.buildPartial());
            } catch (UninitializedMessageException e) {
                throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(builder.buildPartial());
            }
            // buildPartial skips the initialization check. That check has nothing to enforce here,
            // because isInitialized below reports true.
            return builder.buildPartial();
        }
    };
    /**
     * The wire tag is (field number << 3) | wire type. For varint type 0, field 1 gives tag 8 and
     * field 2 gives tag 16, which are the cases in mergeFrom.
     */
    public static final int DELAY_FIELD_NUMBER = 1;
    public static final int RESTARTDELAY_FIELD_NUMBER = 2;
    private static final long serialVersionUID = 0L;
    /**
     * Tri-state cache: -1 means not yet computed, 1 means initialized, 0 means not initialized.
     */
    private byte memoizedIsInitialized = -1;
    private long delay_;
    private long restartDelay_;

    // Use TimeoutDataConfig.newBuilder() to construct.
    private TimeoutDataConfig(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }

    /**
     * Used for DEFAULT_INSTANCE and newInstance; both fields stay at their Java default of 0.
     */
    private TimeoutDataConfig() {
    }

    /**
     * <pre>
     * 超时判断配置
     * </pre>
     */
    public static final class Builder extends
            GeneratedMessageV3.Builder<Builder> implements
            TimeoutDataConfigOrBuilder {
        /**
         * Mutable working copies. buildPartial copies them into each message it builds, so later
         * setter calls do not affect messages already built.
         */
        private long delay_;
        private long restartDelay_;

        // Construct using zaldatia.TimeoutDataConfig.newBuilder()
        private Builder() {
        }

        /**
         * Used by newBuilderForType(parent), so that changes made in a nested builder reach the
         * parent through onChanged.
         */
        private Builder(
                GeneratedMessageV3.BuilderParent parent) {
            super(parent);
        }

        public static final Descriptors.Descriptor
        getDescriptor() {
            return FusedDataConfigProto.internal_static_zaldatia_TimeoutDataConfig_descriptor;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
            return FusedDataConfigProto.internal_static_zaldatia_TimeoutDataConfig_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(TimeoutDataConfig.class, TimeoutDataConfig.Builder.class);
        }

        /**
         * Resets both fields to 0, which writeTo treats the same as unset, and lets the superclass
         * drop unknown fields.
         */
        @Override
        public Builder clear() {
            super.clear();
            delay_ = 0L;

            restartDelay_ = 0L;

            return this;
        }

        @Override
        public Descriptors.Descriptor
        getDescriptorForType() {
            return FusedDataConfigProto.internal_static_zaldatia_TimeoutDataConfig_descriptor;
        }

        @Override
        public TimeoutDataConfig getDefaultInstanceForType() {
            return TimeoutDataConfig.getDefaultInstance();
        }

        /**
         * Differs from buildPartial only in adding the initialization check.
         */
        @Override
        public TimeoutDataConfig build() {
            TimeoutDataConfig result = buildPartial();
            if (!result.isInitialized()) {
                throw com.google.protobuf.AbstractMessage.Builder.newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public TimeoutDataConfig buildPartial() {
            // The constructor passes the builder to the superclass, which takes over its unknown
            // fields. The two longs are copied explicitly after that.
            TimeoutDataConfig result = new TimeoutDataConfig(this);
            result.delay_ = delay_;
            result.restartDelay_ = restartDelay_;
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
        public final Builder setUnknownFields(
                UnknownFieldSet unknownFields) {
            return super.setUnknownFields(unknownFields);
        }

        @Override
        public final Builder mergeUnknownFields(
                UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }

        /**
         * A message of the same type uses the typed merge below. Any other message falls back to
         * the superclass merge through descriptors.
         */
        @Override
        public Builder mergeFrom(Message other) {
            if (other instanceof TimeoutDataConfig) {
                return mergeFrom((TimeoutDataConfig) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        /**
         * Only nonzero values overwrite. If this builder has delay 5, merging delay 0 leaves 5,
         * while merging delay 7 gives 7. Unknown fields are combined rather than replaced.
         */
        public Builder mergeFrom(TimeoutDataConfig other) {
            if (other == TimeoutDataConfig.getDefaultInstance()) return this;
            if (other.getDelay() != 0L) {
                setDelay(other.getDelay());
            }
            if (other.getRestartDelay() != 0L) {
                setRestartDelay(other.getRestartDelay());
            }
            this.mergeUnknownFields(other.getUnknownFields());
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        /**
         * Reads tags until the end of input. Repeated occurrences of a field overwrite earlier
         * ones, so the last value wins. Tags the loop does not know are kept as unknown fields.
         */
        @Override
        public Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            // Calling getClass on a null registry throws NullPointerException, so a null registry
            // fails before any byte is read.
            extensionRegistry.getClass();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 8: {

                            delay_ = input.readInt64();

                            break;
                        }// case 8
                        case 16: {

                            restartDelay_ = input.readInt64();

                            break;
                        }// case 16
                        default: {
                            // parseUnknownField returns false on an end-group tag, which ends this
                            // message.
                            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }// default:
                    }// switch (tag)
                }// while (!done)
            } catch (InvalidProtocolBufferException e) {
                // If the exception wraps an IOException, that IOException is rethrown instead.
                throw e.unwrapIOException();
            } finally {
                // Runs even when reading fails, so a parent builder is told about fields that were
                // set before the error.
                onChanged();
            }// finally
            return this;
        }

        public long getDelay() {
            return delay_;
        }

        /**
         * Accepts any long. A negative int64 still encodes as a 10-byte varint.
         */
        public Builder setDelay(long value) {

            delay_ = value;
            onChanged();
            return this;
        }

        /**
         * Setting the value to 0 is equivalent to removing the field from the wire form.
         */
        public Builder clearDelay() {

            delay_ = 0L;
            onChanged();
            return this;
        }

        public long getRestartDelay() {
            return restartDelay_;
        }

        public Builder setRestartDelay(long value) {

            restartDelay_ = value;
            onChanged();
            return this;
        }

        /**
         * Same as clearDelay, for field 2.
         */
        public Builder clearRestartDelay() {

            restartDelay_ = 0L;
            onChanged();
            return this;
        }
    }// public static final class Builder extends 
    public static TimeoutDataConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<TimeoutDataConfig> parser() {
        return PARSER;
    }

    @Override
    public Parser<TimeoutDataConfig> getParserForType() {
        return PARSER;
    }

    /**
     * The ByteBuffer, ByteString and byte[] overloads throw InvalidProtocolBufferException with
     * the partial message attached by PARSER.
     */
    public static TimeoutDataConfig parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static TimeoutDataConfig parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static TimeoutDataConfig parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static TimeoutDataConfig parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static TimeoutDataConfig parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static TimeoutDataConfig parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * The stream overloads go through parseWithIOException, which unwraps a wrapped IOException so
     * callers receive it directly.
     */
    public static TimeoutDataConfig parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    /**
     * Because DEFAULT_INSTANCE is passed to toBuilder, this returns an empty builder without a
     * merge.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    /**
     * Reads a varint length prefix and then exactly that many bytes. This allows several messages
     * to be read one after another from the same stream.
     */
    public static TimeoutDataConfig parseDelimitedFrom(InputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input);
    }

    public static TimeoutDataConfig parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static TimeoutDataConfig parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static TimeoutDataConfig parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static TimeoutDataConfig parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Copies the nonzero fields and unknown fields of the prototype into a new builder.
     */
    public static Builder newBuilder(TimeoutDataConfig prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public static final Descriptors.Descriptor
    getDescriptor() {
        return FusedDataConfigProto.internal_static_zaldatia_TimeoutDataConfig_descriptor;
    }

    public long getDelay() {
        return delay_;
    }

    @Override
    public Builder toBuilder() {
        // The default instance has nothing to copy, so merging it is skipped. Any other instance
        // is merged into a new builder.
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    public long getRestartDelay() {
        return restartDelay_;
    }

    @Override
    protected Builder newBuilderForType(
            GeneratedMessageV3.BuilderParent parent) {
        Builder builder = new Builder(parent);
        return builder;
    }

    @Override
    protected GeneratedMessageV3.FieldAccessorTable
    internalGetFieldAccessorTable() {
        return FusedDataConfigProto.internal_static_zaldatia_TimeoutDataConfig_fieldAccessorTable
                .ensureFieldAccessorsInitialized(TimeoutDataConfig.class, TimeoutDataConfig.Builder.class);
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return unknownFields;
    }

    /**
     * With no required fields, the first call stores 1 and later calls return through the cache.
     */
    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        memoizedIsInitialized = 1;
        return true;
    }

    /**
     * Writes field 1, then field 2, then the unknown fields. A field equal to 0 is left out
     * entirely.
     */
    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        if (delay_ != 0L) {
            output.writeInt64(1, delay_);
        }
        if (restartDelay_ != 0L) {
            output.writeInt64(2, restartDelay_);
        }
        unknownFields.writeTo(output);
    }

    /**
     * memoizedSize is -1 until the first call. For example, delay 300 costs 1 tag byte plus 2
     * varint bytes, 3 in total; restartDelay 0 adds nothing. A negative value costs 11 bytes.
     */
    @Override
    public int getSerializedSize() {
        int size = memoizedSize;
        if (size != -1) return size;

        size = 0;
        if (delay_ != 0L) {
            size += CodedOutputStream
                    .computeInt64Size(1, delay_);
        }
        if (restartDelay_ != 0L) {
            size += CodedOutputStream
                    .computeInt64Size(2, restartDelay_);
        }
        size += unknownFields.getSerializedSize();
        memoizedSize = size;
        return size;
    }

    /**
     * Two messages are equal when both longs and the unknown fields match. Any object that is not
     * a TimeoutDataConfig is passed to the superclass comparison.
     */
    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof TimeoutDataConfig)) {
            return super.equals(obj);
        }
        TimeoutDataConfig other = (TimeoutDataConfig) obj;

        boolean result = true;
        result = result && (getDelay()
                == other.getDelay());
        result = result && (getRestartDelay()
                == other.getRestartDelay());
        result = result && unknownFields.equals(other.unknownFields);
        return result;
    }

    /**
     * Mixes in the descriptor and, for each field, its number and its value. hashLong folds the
     * two 32-bit halves of the long together. A stored value of 0 means not yet computed, so a
     * hash that really comes out as 0 is recomputed on every call.
     */
    @Override
    public int hashCode() {
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        hash = (37 * hash) + DELAY_FIELD_NUMBER;
        hash = (53 * hash) + Internal
                .hashLong(
                        getDelay());
        hash = (37 * hash) + RESTARTDELAY_FIELD_NUMBER;
        hash = (53 * hash) + Internal
                .hashLong(
                        getRestartDelay());
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    /**
     * Used by the protobuf runtime to create an empty instance through reflection.
     */
    @Override
    protected Object newInstance(
            GeneratedMessageV3.UnusedPrivateParameter unused) {
        return new TimeoutDataConfig();
    }

    /**
     * The builder's getDefaultInstanceForType also returns this same shared instance.
     */
    @Override
    public TimeoutDataConfig getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }
}
