/*
 * Holds a protobuf message with two fields, an enum code (field 1) and a UTF-8 description (field
 * 2), and converts it to and from the wire format. Messages are made through the nested Builder:
 * PARSER fills a builder with mergeFrom(CodedInputStream) and turns it into a message with
 * buildPartial. The description is kept as either a String or a ByteString, and each getter
 * converts to the form it needs and caches it in the same field. Fields holding their defaults
 * (code 0, empty description) are skipped by writeTo and getSerializedSize, and size and hash code
 * are memoized once computed.
 */
package braledex;

import com.google.protobuf.AbstractMessage;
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
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import braledex.FailureReasonOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UninitializedMessageException;

public final class FailureReason extends com.google.protobuf.GeneratedMessageV3 implements FailureReasonOrBuilder {

    public static final int CODE_FIELD_NUMBER = 1;
    public static final int DESCRIPTION_FIELD_NUMBER = 2;
    private static final long serialVersionUID = 0L;
    /**
     * Shared empty message with code 0 and an empty description; newBuilder starts from it, and
     * toBuilder and Builder.mergeFrom compare against it by identity to skip needless copying.
     */
    private static final FailureReason DEFAULT_INSTANCE = new FailureReason();
    /**
     * On any parse failure the partly filled builder is still built and attached to the thrown
     * exception, so callers can see what was read before the error; missing-field and IO errors
     * are rewrapped as InvalidProtocolBufferException.
     */
    private static final Parser<FailureReason> PARSER = new AbstractParser<FailureReason>() {
        @Override
        public FailureReason parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            Builder builder = FailureReason.newBuilder();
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
     * -1 means not yet checked, 1 means initialized and 0 means not; isInitialized below only ever
     * stores 1.
     */
    private byte memoizedIsInitialized;
    private int code_;
    /**
     * Holds either a String or a UTF-8 ByteString; volatile so a form cached by one getter is
     * visible to other threads.
     */
    private volatile Object description_;

    /**
     * Used by Builder.buildPartial, which copies the field values in itself after this constructor
     * returns.
     */
    private FailureReason(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
        this.memoizedIsInitialized = (byte) -1;
    }

    private FailureReason() {
        this.memoizedIsInitialized = (byte) -1;
        this.code_ = 0;
        this.description_ = "";
    }

    public static FailureReason getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return BraleDexOuterClass.failureReasonDescriptor;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Starts from an empty builder and copies in the prototype's non-default fields and unknown
     * fields.
     */
    public static Builder newBuilder(FailureReason prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public static FailureReason parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteBuffer);
    }

    public static FailureReason parseFrom(ByteString bytes) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(bytes);
    }

    public static FailureReason parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static FailureReason parseFrom(InputStream inputStream) throws IOException {
        // Stream overloads declare IOException, so read errors from the stream reach the caller as
        // IO errors instead of parse errors.
        return GeneratedMessageV3.parseWithIOException(PARSER, inputStream);
    }

    public static FailureReason parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, inputStream, extensionRegistryLite);
    }

    /**
     * Reads a varint length prefix and then exactly that many bytes, so several messages can be
     * read one after another from one stream.
     */
    public static FailureReason parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream);
    }

    public static FailureReason parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream, extensionRegistryLite);
    }

    public static FailureReason parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static FailureReason parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistryLite);
    }

    public static FailureReason parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteBuffer, extensionRegistryLite);
    }

    public static FailureReason parseFrom(ByteString bytes, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(bytes, extensionRegistryLite);
    }

    public static FailureReason parseFrom(byte[] data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistryLite);
    }

    public static Parser<FailureReason> parser() {
        return PARSER;
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    @Override
    protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
        // Builder tied to a parent builder, which the base class notifies through onChanged
        // whenever this one is edited.
        return new Builder(parent);
    }

    @Override
    protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
        return new FailureReason();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof FailureReason)) {
            // Objects of another class go to the base comparison, which works through descriptors
            // and field values.
            return super.equals(obj);
        }
        FailureReason failureReason = (FailureReason) obj;
        // Compares the raw code number, so two codes with no constant but different numbers are
        // unequal even though both read as UNRECOGNIZED; getDescription brings both sides to
        // String form.
        return this.code_ == failureReason.code_ && getDescription().equals(failureReason.getDescription()) && getUnknownFields().equals(failureReason.getUnknownFields());
    }

    public FailureReasonCode getCode() {
        // A number with no constant, e.g. 30, makes valueOf return null, which is reported as
        // UNRECOGNIZED while getCodeValue still returns 30.
        FailureReasonCode valueOf = FailureReasonCode.valueOf(this.code_);
        return valueOf == null ? FailureReasonCode.UNRECOGNIZED : valueOf;
    }

    public int getCodeValue() {
        return this.code_;
    }

    public String getDescription() {
        Object obj = this.description_;
        if (obj instanceof String) {
            return (String) obj;
        }
        // The first call after parsing decodes the bytes and replaces the field, so later calls
        // return the cached String.
        String s = ((ByteString) obj).toStringUtf8();
        this.description_ = s;
        return s;
    }

    public ByteString getDescriptionBytes() {
        Object obj = this.description_;
        if (obj instanceof String) {
            // Encodes once and stores the bytes in place of the String, so later calls return them
            // without encoding again.
            ByteString bytes = ByteString.copyFromUtf8((String) obj);
            this.description_ = bytes;
            return bytes;
        }
        return (ByteString) obj;
    }

    @Override
    public FailureReason getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public Parser<FailureReason> getParserForType() {
        return PARSER;
    }

    @Override
    public int getSerializedSize() {
        int computeStringSize;
        // Any value other than -1 is a size already computed for this message and is returned as
        // is.
        int i = this.memoizedSize;
        if (i != -1) {
            return i;
        }
        // Code 0 is the default and is not written, matching writeTo; otherwise it costs one tag
        // byte plus the varint of the number, e.g. code 25 takes 2 bytes.
        if (this.code_ != FailureReasonCode.EMPTY.getNumber()) {
            computeStringSize = CodedOutputStream.computeEnumSize(1, this.code_) + 0;
        } else {
            computeStringSize = 0;
        }
        if (!GeneratedMessageV3.isStringEmpty(this.description_)) {
            // A description "abc" adds 1 tag byte, 1 length byte and 3 data bytes, 5 in all.
            computeStringSize += GeneratedMessageV3.computeStringSize(2, this.description_);
        }
        int serializedSize = computeStringSize + getUnknownFields().getSerializedSize();
        this.memoizedSize = serializedSize;
        return serializedSize;
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    @Override
    public int hashCode() {
        // 0 means not yet computed, so a hash that really comes out as 0 is recomputed on every
        // call.
        int i = this.memoizedHashCode;
        if (i != 0) {
            return i;
        }
        // Mixes in the descriptor, then each field number and value with multipliers 37 and 53,
        // covering the same fields that equals compares.
        int hashCode = ((((((((getDescriptor().hashCode() + 779) * 37) + 1) * 53) + this.code_) * 37) + 2) * 53) + getDescription().hashCode();
        // Unknown fields take part too, as they do in equals.
        int hashCode2 = (hashCode * 29) + getUnknownFields().hashCode();
        this.memoizedHashCode = hashCode2;
        return hashCode2;
    }

    @Override
    protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return BraleDexOuterClass.failureReasonFieldAccessorTable.ensureFieldAccessorsInitialized(FailureReason.class, Builder.class);
    }

    @Override
    public final boolean isInitialized() {
        // The message has no required fields, so the check always ends in true and only records
        // that result in the cache.
        byte b = this.memoizedIsInitialized;
        if (b == 1) {
            return true;
        }
        if (b == 0) {
            return false;
        }
        this.memoizedIsInitialized = (byte) 1;
        return true;
    }

    @Override
    public Builder toBuilder() {
        // Copying the default would add nothing, so a plain empty builder is returned for it.
        return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Fields are written in field-number order and defaults are skipped, so a message with
        // only defaults and no unknown fields serializes to zero bytes.
        if (this.code_ != FailureReasonCode.EMPTY.getNumber()) {
            output.writeEnum(1, this.code_);
        }
        if (!GeneratedMessageV3.isStringEmpty(this.description_)) {
            GeneratedMessageV3.writeString(output, 2, this.description_);
        }
        // Unknown fields kept from parsing are written back, so data under other field numbers
        // survives a parse and write round trip.
        getUnknownFields().writeTo(output);
    }

    /**
     * Mutable counterpart holding the same two fields; each setter calls onChanged so a parent
     * builder learns of the edit, and buildPartial copies the fields into a new message without
     * checks.
     */
    public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements FailureReasonOrBuilder {
        private int code_;
        private Object description_;

        public static final Descriptors.Descriptor getDescriptor() {
            return BraleDexOuterClass.failureReasonDescriptor;
        }

        private Builder() {
            this.code_ = 0;
            this.description_ = "";
        }

        @Override
        public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
            return super.addRepeatedField(field, value);
        }

        @Override
        public FailureReason build() {
            FailureReason buildPartial = buildPartial();
            // Message isInitialized always returns true here, so build in practice returns what
            // buildPartial made.
            if (buildPartial.isInitialized()) {
                return buildPartial;
            }
            throw AbstractMessage.Builder.newUninitializedMessageException(buildPartial);
        }

        @Override
        public FailureReason buildPartial() {
            FailureReason failureReason = new FailureReason(this);
            failureReason.code_ = this.code_;
            // The description object, String or ByteString, is handed to the message by reference
            // and is not converted again.
            failureReason.description_ = this.description_;
            onBuilt();
            return failureReason;
        }

        @Override
        public Builder clear() {
            super.clear();
            this.code_ = 0;
            this.description_ = "";
            return this;
        }

        @Override
        public Builder clearField(Descriptors.FieldDescriptor field) {
            return super.clearField(field);
        }

        public Builder clearCode() {
            this.code_ = 0;
            onChanged();
            return this;
        }

        public Builder clearDescription() {
            // Resets to the default instance's description, the empty string.
            this.description_ = FailureReason.getDefaultInstance().getDescription();
            onChanged();
            return this;
        }

        @Override
        public Builder clearOneof(Descriptors.OneofDescriptor oneofDescriptor) {
            return super.clearOneof(oneofDescriptor);
        }

        @Override
        public Builder clone() {
            return super.clone();
        }

        public FailureReasonCode getCode() {
            FailureReasonCode valueOf = FailureReasonCode.valueOf(this.code_);
            return valueOf == null ? FailureReasonCode.UNRECOGNIZED : valueOf;
        }

        public int getCodeValue() {
            return this.code_;
        }

        public String getDescription() {
            Object obj = this.description_;
            if (!(obj instanceof String)) {
                String s = ((ByteString) obj).toStringUtf8();
                this.description_ = s;
                return s;
            }
            return (String) obj;
        }

        public ByteString getDescriptionBytes() {
            Object obj = this.description_;
            if (obj instanceof String) {
                ByteString bytes = ByteString.copyFromUtf8((String) obj);
                this.description_ = bytes;
                return bytes;
            }
            return (ByteString) obj;
        }

        @Override
        public FailureReason getDefaultInstanceForType() {
            return FailureReason.getDefaultInstance();
        }

        @Override
        public Descriptors.Descriptor getDescriptorForType() {
            return BraleDexOuterClass.failureReasonDescriptor;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return BraleDexOuterClass.failureReasonFieldAccessorTable.ensureFieldAccessorsInitialized(FailureReason.class, Builder.class);
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        public Builder setCode(FailureReasonCode failureReasonCode) {
            // getClass throws NullPointerException on a null argument before any field changes.
            failureReasonCode.getClass();
            this.code_ = failureReasonCode.getNumber();
            onChanged();
            return this;
        }

        /**
         * Any int is stored, including numbers with no constant; getCode then reports UNRECOGNIZED
         * for them.
         */
        public Builder setCodeValue(int i) {
            this.code_ = i;
            onChanged();
            return this;
        }

        public Builder setDescription(String str) {
            str.getClass();
            this.description_ = str;
            onChanged();
            return this;
        }

        public Builder setDescriptionBytes(ByteString bytes) {
            bytes.getClass();
            // Bytes that are not valid UTF-8 are rejected with an exception, so the stored bytes
            // always decode in getDescription.
            AbstractMessageLite.checkByteStringIsUtf8(bytes);
            this.description_ = bytes;
            onChanged();
            return this;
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

        @Override
        public Builder mergeFrom(Message other) {
            // Messages of this type take the direct field copy below; any other message goes
            // through the base class's descriptor-based merge.
            if (other instanceof FailureReason) {
                return mergeFrom((FailureReason) other);
            }
            super.mergeFrom(other);
            return this;
        }

        @Override
        public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }

        @Override
        public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            // getClass makes a null registry fail at once with a NullPointerException.
            extensionRegistry.getClass();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        // Tag 8 is code (field 1), tag 18 is description (field 2), tag 0 ends the input.
                        int tag = input.readTag();
                        // Tag 0, the end of input, or an unknown field that the base class
                        // declines to take, such as an end-group tag, ends the loop.
                        if (tag != 0) {
                            if (tag == 8) {
                                // A later occurrence of the same field overwrites an earlier one,
                                // so the last value read wins.
                                this.code_ = input.readEnum();
                                continue;
                            }
                            if (tag == 18) {
                                // Invalid UTF-8 makes this throw InvalidProtocolBufferException.
                                this.description_ = input.readStringRequireUtf8();
                                continue;
                            }
                            if (super.parseUnknownField(input, extensionRegistry, tag)) {
                                continue;
                            }
                        }
                        done = true;
                    } catch (InvalidProtocolBufferException e) {
                        // Unwraps an IOException that was wrapped during reading, so stream errors
                        // surface with their original type.
                        throw e.unwrapIOException();
                    }
                } catch (Throwable t) {
                    // Fields read before the failure stay in the builder, and onChanged still runs
                    // so a parent builder sees them.
                    onChanged();
                    throw t;
                }
            }
            onChanged();
            return this;
        }

        public Builder mergeFrom(FailureReason failureReason) {
            // Merging the shared default changes nothing, so the builder is returned untouched.
            if (failureReason == FailureReason.getDefaultInstance()) {
                return this;
            }
            // Only non-default values overwrite; e.g. merging code 0 and description "x" into a
            // builder holding code 5 leaves code 5 with description "x".
            if (failureReason.code_ != 0) {
                setCodeValue(failureReason.getCodeValue());
            }
            if (!failureReason.getDescription().isEmpty()) {
                this.description_ = failureReason.description_;
                onChanged();
            }
            // Unknown fields are merged in rather than replaced, so ones already in the builder
            // are kept.
            mergeUnknownFields(failureReason.getUnknownFields());
            onChanged();
            return this;
        }

        private Builder(GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            this.code_ = 0;
            this.description_ = "";
        }
    }
}
