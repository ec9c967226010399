/*
 * Protobuf message holding a signed 64-bit delay (field 1) and a boolean enable flag (field 2),
 * paired with a nested Builder that collects values and copies them into a new message in
 * buildPartial. Parsing runs through the static PARSER, which makes a Builder, lets its tag loop
 * read the input, and returns buildPartial, attaching that partial result to any parse error.
 * Serialization writes a field only when it differs from its default, so delay 0 and a false flag
 * take no bytes. Descriptor and reflection accessors come from FusedDataConfigProto.
 */
package zaldatia;

import com.google.protobuf.AbstractMessageLite;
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
import com.google.protobuf.MessageLite;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import com.google.protobuf.Parser;
import zaldatia.TimerConfigOrBuilder;
import com.google.protobuf.UninitializedMessageException;

public final  class TimerConfig extends
        GeneratedMessageV3 implements
        TimerConfigOrBuilder {

    /**
     * Field numbers also fix the wire tags read in Builder.mergeFrom: a tag is the field number
     * shifted left by three, ORed with wire type 0 for varints, so delay is 1<<3 = 8 and the flag
     * is 2<<3 = 16.
     */
    public static final int DELAY_FIELD_NUMBER = 1;
    public static final int ISTIMERENABLE_FIELD_NUMBER = 2;
    private static final long serialVersionUID = 0L;
    /**
     * Single empty instance built in the static block; newBuilder, toBuilder and Builder.mergeFrom
     * compare against it by identity to skip copying.
     */
    private static final TimerConfig DEFAULT_INSTANCE;
    private static final Parser<TimerConfig> PARSER;
    private long delay_;
    private boolean isTimerEnable_;
    /**
     * Cache for isInitialized: -1 not yet computed, 0 false, 1 true.
     */
    private byte memoizedIsInitialized = -1;

    private TimerConfig(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }

    private TimerConfig() {
    }

    public static TimerConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return FusedDataConfigProto.timerConfigDescriptor;
    }

    public static TimerConfig parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static TimerConfig parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static TimerConfig parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static TimerConfig parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static TimerConfig parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static TimerConfig parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static TimerConfig parseFrom(InputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static TimerConfig parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static TimerConfig parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static TimerConfig parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static TimerConfig parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static TimerConfig parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        // Goes through toBuilder on the default instance, which returns a fresh Builder without
        // merging anything.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(TimerConfig prototype) {
        // Starts empty, then copies from prototype only the fields that differ from their
        // defaults, plus its unknown fields.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public static Parser<TimerConfig> parser() {
        return PARSER;
    }

    // Used by the builder to copy its values into a built message.
    static void setDelay(TimerConfig config, long delay) {
        config.delay_ = delay;
    }

    static void setIsTimerEnable(TimerConfig config, boolean isTimerEnable) {
        config.isTimerEnable_ = isTimerEnable;
    }

    /**
     * Two messages are equal when delay, flag and unknown fields all match; an object of another
     * type is passed to the superclass comparison.
     */
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof TimerConfig)) {
            return super.equals(obj);
        } else {
            TimerConfig other = (TimerConfig) obj;
            if (this.getDelay() != other.getDelay()) {
                return false;
            } else if (this.getIsTimerEnable() != other.getIsTimerEnable()) {
                return false;
            } else {
                return this.getUnknownFields().equals(other.getUnknownFields());
            }
        }
    }

    /**
     * Computed once and cached in memoizedHashCode, where 0 means not yet computed, so a hash that
     * comes out as exactly 0 is recomputed on each call. Each field folds in its number before its
     * value and unknown fields come last, covering the same three parts that equals compares.
     */
    public int hashCode() {
        if (this.memoizedHashCode != 0) {
            return this.memoizedHashCode;
        } else {
            int hash = 779;
            hash = hash + getDescriptor().hashCode();
            hash = 37 * hash + 1;
            hash = 53 * hash + Internal.hashLong(this.getDelay());
            hash = 37 * hash + 2;
            hash = 53 * hash + Internal.hashBoolean(this.getIsTimerEnable());
            hash = 29 * hash + this.getUnknownFields().hashCode();
            return this.memoizedHashCode = hash;
        }
    }

    public long getDelay() {
        return this.delay_;
    }

    public boolean getIsTimerEnable() {
        return this.isTimerEnable_;
    }

    public Parser<TimerConfig> getParserForType() {
        return PARSER;
    }

    public TimerConfig getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    /**
     * No field is required, so the first call stores 1 in the cache and every later call returns
     * it.
     */
    public final boolean isInitialized() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        } else if (isInitialized == 0) {
            return false;
        } else {
            this.memoizedIsInitialized = 1;
            return true;
        }
    }

    /**
     * memoizedSize of -1 means not yet computed. Each present field costs one tag byte plus its
     * varint: delay 300 needs 2 value bytes, giving 3, and a true flag adds 2 more, so delay 300
     * with the flag on measures 5 bytes before unknown fields. A negative delay is sign-extended
     * to 64 bits and takes 10 value bytes.
     */
    public int getSerializedSize() {
        int memoized = this.memoizedSize;
        if (memoized != -1) {
            return memoized;
        } else {
            int size = 0;
            // Skipping the default 0 keeps the size in step with writeTo, which omits the same
            // field.
            if (this.delay_ != 0L) {
                size = 0 + CodedOutputStream.computeInt64Size(1, this.delay_);
            }

            if (this.isTimerEnable_) {
                size += CodedOutputStream.computeBoolSize(2, this.isTimerEnable_);
            }

            size += this.getUnknownFields().getSerializedSize();
            this.memoizedSize = size;
            return size;
        }
    }

    public Builder newBuilderForType() {
        return newBuilder();
    }

    protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
        return new Builder(parent);
    }

    /**
     * The default instance has nothing to copy, so it gets a plain empty Builder; any other
     * instance is merged in, which again copies only non-default values.
     */
    public Builder toBuilder() {
        return this == DEFAULT_INSTANCE ? new Builder() : (new Builder()).mergeFrom(this);
    }

    protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
        return new TimerConfig();
    }

    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return FusedDataConfigProto.timerConfigFieldAccessorTable.ensureFieldAccessorsInitialized(TimerConfig.class, Builder.class);
    }

    /**
     * Writes fields in number order and then unknown fields, under the same non-default conditions
     * getSerializedSize counts, so the two stay consistent.
     */
    public void writeTo(CodedOutputStream output) throws IOException {
        if (this.delay_ != 0L) {
            output.writeInt64(1, this.delay_);
        }

        if (this.isTimerEnable_) {
            output.writeBool(2, this.isTimerEnable_);
        }

        this.getUnknownFields().writeTo(output);
    }

    static {
        DEFAULT_INSTANCE = new TimerConfig();
        PARSER = new AbstractParser<TimerConfig>() {
            // Every failure path, including a plain IOException from the stream, is turned into
            // InvalidProtocolBufferException carrying whatever the builder had read so far, so
            // callers can inspect the partial message.
            public TimerConfig parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                Builder builder = TimerConfig.newBuilder();

                try {
                    builder.mergeFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(builder.buildPartial());
                } catch (UninitializedMessageException e) {
                    throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
                } catch (IOException e) {
                    throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(builder.buildPartial());
                }

                // buildPartial skips the initialization check; with no required fields build would
                // give the same result.
                return builder.buildPartial();
            }
        };
    }

    /**
     * Mutable counterpart holding its own delay and flag; build and buildPartial copy those values
     * into a new TimerConfig, so changing the builder afterwards does not alter messages already
     * built.
     */
    public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements TimerConfigOrBuilder {
        private long delay_;
        private boolean isTimerEnable_;

        private Builder() {
        }

        private Builder(GeneratedMessageV3.BuilderParent parent) {
            super(parent);
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return FusedDataConfigProto.timerConfigDescriptor;
        }

        public Descriptors.Descriptor getDescriptorForType() {
            return FusedDataConfigProto.timerConfigDescriptor;
        }

        public TimerConfig getDefaultInstanceForType() {
            return TimerConfig.getDefaultInstance();
        }

        /**
         * Same as buildPartial plus the initialization check, which cannot fail here because
         * isInitialized has no required field to miss.
         */
        public TimerConfig build() {
            TimerConfig result = this.buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            } else {
                return result;
            }
        }

        /**
         * The superclass constructor receives the builder's unknown fields; the two static setters
         * then copy the field values, and onBuilt tells the superclass a message was produced.
         */
        public TimerConfig buildPartial() {
            TimerConfig result = new TimerConfig(this);
            TimerConfig.setDelay(result, this.delay_);
            TimerConfig.setIsTimerEnable(result, this.isTimerEnable_);
            this.onBuilt();
            return result;
        }

        /**
         * Resets both fields to the defaults held by DEFAULT_INSTANCE after the superclass clears
         * unknown fields.
         */
        public Builder clear() {
            super.clear();
            this.delay_ = 0L;
            this.isTimerEnable_ = false;
            return this;
        }

        public Builder clone() {
            return super.clone();
        }

        public Builder setField(Descriptors.FieldDescriptor field, Object value) {
            return super.setField(field, value);
        }

        public Builder clearField(Descriptors.FieldDescriptor field) {
            return super.clearField(field);
        }

        public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
            return super.clearOneof(oneof);
        }

        public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
            return super.setRepeatedField(field, index, value);
        }

        public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
            return super.addRepeatedField(field, value);
        }

        /**
         * A TimerConfig uses the typed merge below; any other Message goes through the
         * superclass's descriptor-based merge.
         */
        public Builder mergeFrom(Message other) {
            if (other instanceof TimerConfig) {
                return this.mergeFrom((TimerConfig) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        /**
         * Only non-default values overwrite: with the builder at delay 7, merging a message whose
         * delay is 0 keeps 7, and a false flag never clears a true one already set. Unknown fields
         * are merged in as well.
         */
        public Builder mergeFrom(TimerConfig other) {
            if (other == TimerConfig.getDefaultInstance()) {
                return this;
            } else {
                if (other.getDelay() != 0L) {
                    this.setDelay(other.getDelay());
                }

                if (other.getIsTimerEnable()) {
                    this.setIsTimerEnable(other.getIsTimerEnable());
                }

                this.mergeUnknownFields(other.getUnknownFields());
                this.onChanged();
                return this;
            }
        }

        public final boolean isInitialized() {
            return true;
        }

        /**
         * Reads tags until tag 0, which marks end of input, or until parseUnknownField returns
         * false, as the superclass does for an end-group tag. Tags 8 and 16 fill the two fields;
         * any other tag is handed to parseUnknownField, which keeps it among the unknown fields. A
         * null registry is rejected before reading.
         */
        public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            if (extensionRegistry == null) {
                throw new NullPointerException();
            } else {
                boolean done = false;

                try {
                    while (!done) {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 8:
                                // A field that appears more than once keeps the last value read,
                                // as protobuf requires for scalar fields.
                                this.delay_ = input.readInt64();
                                break;
                            case 16:
                                this.isTimerEnable_ = input.readBool();
                                break;
                            default:
                                if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                    done = true;
                                }
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // If the protocol error wraps an IOException from the stream, that underlying
                    // exception is rethrown instead.
                    throw e.unwrapIOException();
                } finally {
                    // Runs in finally so a parent builder is notified of fields set before a
                    // failure too.
                    this.onChanged();
                }

                return this;
            }
        }

        public long getDelay() {
            return this.delay_;
        }

        /**
         * Any long is accepted, including negatives, which still serialize but cost ten value
         * bytes.
         */
        public Builder setDelay(long delay) {
            this.delay_ = delay;
            this.onChanged();
            return this;
        }

        /**
         * Returning delay to 0 means writeTo will omit it from the output.
         */
        public Builder clearDelay() {
            this.delay_ = 0L;
            this.onChanged();
            return this;
        }

        public boolean getIsTimerEnable() {
            return this.isTimerEnable_;
        }

        public Builder setIsTimerEnable(boolean isTimerEnable) {
            this.isTimerEnable_ = isTimerEnable;
            this.onChanged();
            return this;
        }

        public Builder clearIsTimerEnable() {
            this.isTimerEnable_ = false;
            this.onChanged();
            return this;
        }

        public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
            return super.setUnknownFields(unknownFields);
        }

        public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }

        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return FusedDataConfigProto.timerConfigFieldAccessorTable.ensureFieldAccessorsInitialized(TimerConfig.class, TimerConfig.Builder.class);
        }
    }
}
