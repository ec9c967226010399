/*
 * Protobuf message type with no declared fields: everything it carries lives in its unknown-field
 * set, which is parsed, merged, compared, hashed and written back. The static PARSER creates a
 * Builder, whose tag loop routes every tag into the unknown fields, and returns buildPartial,
 * attaching that partial result to any parse error. Equality, hashing, size and serialization all
 * reduce to the unknown fields, so an empty message serializes to zero bytes. Descriptor and
 * reflection accessors come from FusedDataConfigProto.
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
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import com.google.protobuf.Parser;
import com.google.protobuf.UninitializedMessageException;
import zaldatia.WifiDataConfigOrBuilder;

public final  class WifiDataConfig extends
        GeneratedMessageV3 implements
        WifiDataConfigOrBuilder {

    private static final long serialVersionUID = 0L;
    /**
     * Single empty instance created in the static block; toBuilder and Builder.mergeFrom test
     * against it by identity to skip copying.
     */
    private static final WifiDataConfig DEFAULT_INSTANCE;
    private static final Parser<WifiDataConfig> PARSER;
    /**
     * Tri-state cache read by isInitialized: -1 unknown, 0 false, 1 true.
     */
    private byte memoizedIsInitialized = -1;

    private WifiDataConfig(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }

    private WifiDataConfig() {
    }

    public static WifiDataConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return FusedDataConfigProto.wifiDataConfigDescriptor;
    }

    public static WifiDataConfig parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static WifiDataConfig parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static WifiDataConfig parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static WifiDataConfig parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static WifiDataConfig parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static WifiDataConfig parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static WifiDataConfig parseFrom(InputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static WifiDataConfig parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static WifiDataConfig parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static WifiDataConfig parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static WifiDataConfig parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static WifiDataConfig parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        // Returns a fresh empty Builder, since toBuilder on the default instance merges nothing.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(WifiDataConfig prototype) {
        // With no declared fields, the prototype contributes only its unknown fields.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public static Parser<WifiDataConfig> parser() {
        return PARSER;
    }

    /**
     * With no declared fields, two instances are equal exactly when their unknown-field sets are
     * equal; other types fall back to the superclass comparison.
     */
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof WifiDataConfig)) {
            return super.equals(obj);
        } else {
            WifiDataConfig other = (WifiDataConfig) obj;
            return this.getUnknownFields().equals(other.getUnknownFields());
        }
    }

    /**
     * Descriptor hash plus unknown-field hash, cached in memoizedHashCode where 0 marks not yet
     * computed; a result of exactly 0 would be recomputed on each call.
     */
    public int hashCode() {
        if (this.memoizedHashCode != 0) {
            return this.memoizedHashCode;
        } else {
            int hash = 779;
            hash = hash + getDescriptor().hashCode();
            hash = 29 * hash + this.getUnknownFields().hashCode();
            return this.memoizedHashCode = hash;
        }
    }

    public Parser<WifiDataConfig> getParserForType() {
        return PARSER;
    }

    public WifiDataConfig getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    /**
     * No field can be missing, so the first call caches 1 and returns true.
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
     * Size is just the unknown fields' encoded size, cached in memoizedSize with -1 as not
     * computed; for example a message parsed from the three bytes 08 AC 02 keeps them as an
     * unknown varint field 1 and reports 3.
     */
    public int getSerializedSize() {
        int memoized = this.memoizedSize;
        if (memoized != -1) {
            return memoized;
        } else {
            int size = this.getUnknownFields().getSerializedSize();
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
     * The default instance yields a plain empty Builder; others are merged in so the Builder
     * starts with their unknown fields.
     */
    public Builder toBuilder() {
        return this == DEFAULT_INSTANCE ? new Builder() : (new Builder()).mergeFrom(this);
    }

    protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
        return new WifiDataConfig();
    }

    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return FusedDataConfigProto.wifiDataConfigFieldAccessorTable.ensureFieldAccessorsInitialized(WifiDataConfig.class, Builder.class);
    }

    /**
     * Output consists only of the stored unknown fields, matching what getSerializedSize counts.
     */
    public void writeTo(CodedOutputStream output) throws IOException {
        this.getUnknownFields().writeTo(output);
    }

    static {
        DEFAULT_INSTANCE = new WifiDataConfig();
        PARSER = new AbstractParser<WifiDataConfig>() {
            // Each failure, including a plain IOException, becomes InvalidProtocolBufferException
            // carrying the unknown fields read before the error.
            public WifiDataConfig parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                Builder builder = WifiDataConfig.newBuilder();

                try {
                    builder.mergeFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(builder.buildPartial());
                } catch (UninitializedMessageException e) {
                    throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
                } catch (IOException e) {
                    throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(builder.buildPartial());
                }

                // No required fields exist, so returning the unchecked buildPartial loses nothing.
                return builder.buildPartial();
            }
        };
    }

    /**
     * Builder with no field storage of its own; its only state is the unknown-field set kept by
     * the superclass, which buildPartial passes to the new message.
     */
    public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements WifiDataConfigOrBuilder {
        private Builder() {
        }

        private Builder(GeneratedMessageV3.BuilderParent parent) {
            super(parent);
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return FusedDataConfigProto.wifiDataConfigDescriptor;
        }

        public Descriptors.Descriptor getDescriptorForType() {
            return FusedDataConfigProto.wifiDataConfigDescriptor;
        }

        public WifiDataConfig getDefaultInstanceForType() {
            return WifiDataConfig.getDefaultInstance();
        }

        /**
         * The initialization check cannot fail here, since both isInitialized methods report true.
         */
        public WifiDataConfig build() {
            WifiDataConfig result = this.buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            } else {
                return result;
            }
        }

        public WifiDataConfig buildPartial() {
            // The superclass constructor receives this builder's unknown fields; onBuilt then
            // notifies the superclass that a message was produced.
            WifiDataConfig result = new WifiDataConfig(this);
            this.onBuilt();
            return result;
        }

        /**
         * Only the superclass's unknown fields need resetting, as there are no declared fields.
         */
        public Builder clear() {
            super.clear();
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
         * A WifiDataConfig takes the typed merge below; any other Message goes through the
         * superclass's descriptor-based merge.
         */
        public Builder mergeFrom(Message other) {
            if (other instanceof WifiDataConfig) {
                return this.mergeFrom((WifiDataConfig) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        /**
         * Merging the default instance is a no-op; otherwise the other message's unknown fields
         * are merged into this builder's, and onChanged notifies any parent.
         */
        public Builder mergeFrom(WifiDataConfig other) {
            if (other == WifiDataConfig.getDefaultInstance()) {
                return this;
            } else {
                this.mergeUnknownFields(other.getUnknownFields());
                this.onChanged();
                return this;
            }
        }

        public final boolean isInitialized() {
            return true;
        }

        /**
         * Reads until tag 0 marks end of input or parseUnknownField returns false, as it does for
         * an end-group tag. Since no field numbers are declared, every other tag is stored as an
         * unknown field: bytes 10 01 (field 2, varint 1) land there rather than in any typed
         * value. A null registry is rejected first.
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
                            default:
                                if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                    done = true;
                                }
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // Rethrows the IOException that the protocol error wraps, if there is one, so
                    // stream failures reach callers as a plain IOException.
                    throw e.unwrapIOException();
                } finally {
                    // In finally so a parent builder also learns of unknown fields read before a
                    // failure.
                    this.onChanged();
                }

                return this;
            }
        }

        /**
         * Replaces the whole unknown-field set, which for this type is the entire content of the
         * message.
         */
        public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
            return super.setUnknownFields(unknownFields);
        }

        /**
         * Combines the given set with the stored one; this is how mergeFrom(WifiDataConfig) brings
         * in another message's data.
         */
        public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }

        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return FusedDataConfigProto.wifiDataConfigFieldAccessorTable.ensureFieldAccessorsInitialized(WifiDataConfig.class, WifiDataConfig.Builder.class);
        }
    }
}
