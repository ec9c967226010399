/*
 * Defines an immutable protobuf message holding a single 64-bit room identifier in field 1, with a
 * nested Builder for construction and a static parser for decoding. Decoding feeds bytes through
 * PARSER into a new Builder, whose mergeFrom loop reads wire tags; buildPartial then copies the
 * builder's roomId into a fresh message. Encoding uses writeTo and getSerializedSize, which share
 * one rule: a zero roomId is left out entirely. Serialized size and hash code are memoized on the
 * instance, so roomId must stay fixed after buildPartial assigns it.
 */
package braledex;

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
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import com.google.protobuf.UninitializedMessageException;
import com.google.protobuf.Parser;

/**
 * Instances arise only from Builder, PARSER or the default instance, since both constructors are
 * private; identity for equals and hashCode is roomId plus retained unknown fields.
 */
public final class ProsumerLeaveRoomPayload extends GeneratedMessageV3 implements MessageOrBuilder {

    /**
     * Field number 1; shifted left by three and combined with varint wire type 0, it becomes the
     * tag 8 recognized by mergeFrom.
     */
    public final static int ROOM_ID_FIELD_NUMBER = 1;
    private static final long serialVersionUID = 0L;
    /**
     * Empty message with roomId 0, created first in the static block because newBuilder and
     * toBuilder depend on it.
     */
    private static final ProsumerLeaveRoomPayload DEFAULT_INSTANCE;
    private static final Parser<ProsumerLeaveRoomPayload> PARSER;

    static {
        DEFAULT_INSTANCE = new ProsumerLeaveRoomPayload();
        // Each parse merges into a fresh builder; when decoding fails, the partially filled result
        // from buildPartial is attached to the exception before it propagates.
        PARSER = new AbstractParser<ProsumerLeaveRoomPayload>() {
            @Override
            public ProsumerLeaveRoomPayload parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                Builder builder = ProsumerLeaveRoomPayload.newBuilder();
                try {
                    builder.mergeFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(builder.buildPartial());
                } catch (UninitializedMessageException e) {
                    throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
                } catch (IOException e) {
                    // Other I/O failures become InvalidProtocolBufferException, so this parser
                    // throws only that type.
                    throw new InvalidProtocolBufferException(e).setUnfinishedMessage(builder.buildPartial());
                }
                // Returns without running build's initialization check; this message declares no
                // required fields.
                return builder.buildPartial();
            }
        };
    }

    /**
     * Zero serves as the unset value and is never written to the wire.
     */
    private long roomId;
    /**
     * Three-state cache for isInitialized: -1 unknown, 0 false, 1 true.
     */
    private byte memoizedIsInitialized;

    private ProsumerLeaveRoomPayload() {
        this.memoizedIsInitialized = (byte) -1;
    }

    private ProsumerLeaveRoomPayload(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
        this.memoizedIsInitialized = (byte) -1;
    }

    public static ProsumerLeaveRoomPayload getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return BraleDexOuterClass.prosumerLeaveRoomPayloadDescriptor;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(ProsumerLeaveRoomPayload prototype) {
        // Merges the prototype into an empty builder; a prototype with roomId 0 leaves the builder
        // at zero as well.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Expects a varint length before the message bytes, allowing a stream of length-prefixed
     * messages; returns null if the stream is already at its end.
     */
    public static ProsumerLeaveRoomPayload parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static ProsumerLeaveRoomPayload parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static ProsumerLeaveRoomPayload parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static ProsumerLeaveRoomPayload parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static ProsumerLeaveRoomPayload parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static ProsumerLeaveRoomPayload parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * InputStream variants surface IOException directly, whereas the byte-array, ByteString and
     * ByteBuffer variants throw InvalidProtocolBufferException.
     */
    public static ProsumerLeaveRoomPayload parseFrom(InputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static ProsumerLeaveRoomPayload parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static ProsumerLeaveRoomPayload parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static ProsumerLeaveRoomPayload parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static ProsumerLeaveRoomPayload parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static ProsumerLeaveRoomPayload parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * Static package-level setter that buildPartial uses to write roomId into a message it has
     * just constructed.
     */
    static void setRoomId3(ProsumerLeaveRoomPayload prosumerLeaveRoomPayload, long value) {
        prosumerLeaveRoomPayload.roomId = value;
    }

    public static Parser<ProsumerLeaveRoomPayload> parser() {
        return PARSER;
    }

    @Override
    public ProsumerLeaveRoomPayload getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public boolean equals(Object o) {
        // Same-object shortcut; objects of another type fall back to the base class comparison.
        if (o == this) {
            return true;
        }
        if (!(o instanceof ProsumerLeaveRoomPayload)) {
            return super.equals(o);
        }
        ProsumerLeaveRoomPayload other = (ProsumerLeaveRoomPayload) o;
        // Messages with equal room ids but different unknown fields do not compare equal.
        if (getRoomId() == other.getRoomId() && getUnknownFields().equals(other.getUnknownFields())) {
            return true;
        }
        return false;
    }

    @Override
    public Parser<ProsumerLeaveRoomPayload> getParserForType() {
        return PARSER;
    }

    public long getRoomId() {
        return this.roomId;
    }

    @Override
    public int getSerializedSize() {
        // A cached size other than -1 is returned directly.
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        long roomId = this.roomId;
        if (roomId != 0) {
            // Adds the tag byte to the varint length: roomId 127 costs 1 + 1 = 2 bytes, roomId 128
            // costs 1 + 2 = 3.
            size = 0 + CodedOutputStream.computeUInt64Size(1, roomId);
        }
        // Unknown fields retained from parsing are written back out, so their bytes count toward
        // the total.
        size += getUnknownFields().getSerializedSize();
        this.memoizedSize = size;
        return size;
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    @Override
    public int hashCode() {
        // A cached value of zero is indistinguishable from an uncomputed hash, so a zero result is
        // recomputed on each call.
        int hash = this.memoizedHashCode;
        if (hash != 0) {
            return hash;
        }
        // Combines the descriptor hash, field number 1, the hashed room id and the unknown fields,
        // keeping hashCode consistent with equals.
        hash = ((((((779 + getDescriptor().hashCode()) * 37) + 1) * 53) + Internal.hashLong(getRoomId())) * 29) + getUnknownFields().hashCode();
        this.memoizedHashCode = hash;
        return hash;
    }

    @Override
    protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return BraleDexOuterClass.prosumerLeaveRoomPayloadFieldAccessorTable.ensureFieldAccessorsInitialized(ProsumerLeaveRoomPayload.class, Builder.class);
    }

    @Override
    public final boolean isInitialized() {
        // The cached byte short-circuits repeat calls; there are no required fields to check, so
        // the first evaluation stores 1.
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized == (byte) 1) {
            return true;
        }
        if (isInitialized == (byte) 0) {
            return false;
        }
        this.memoizedIsInitialized = (byte) 1;
        return true;
    }

    @Override
    protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
        return new ProsumerLeaveRoomPayload();
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    @Override
    public Builder toBuilder() {
        // A builder made from the default instance needs no merge, since there is nothing to copy.
        return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
        return new Builder(parent);
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        long roomId = this.roomId;
        // Must match getSerializedSize's zero check, or the precomputed size would disagree with
        // the output.
        if (roomId != 0) {
            output.writeUInt64(1, roomId);
        }
        // Unrecognized fields follow the known one, so data from a wider schema survives a
        // parse-and-write round trip.
        getUnknownFields().writeTo(output);
    }

    /**
     * Accumulates roomId and unknown fields before producing an immutable message; each mutating
     * call notifies a parent builder via onChanged.
     */
    public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements MessageOrBuilder {
        private long roomId;

        private Builder() {
        }

        private Builder(GeneratedMessageV3.BuilderParent parent) {
            super(parent);
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return BraleDexOuterClass.prosumerLeaveRoomPayloadDescriptor;
        }

        @Override
        public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
            return (Builder) super.addRepeatedField(field, value);
        }

        @Override
        public ProsumerLeaveRoomPayload build() {
            ProsumerLeaveRoomPayload result = buildPartial();
            if (result.isInitialized()) {
                return result;
            }
            throw AbstractMessage.Builder.newUninitializedMessageException(result);
        }

        @Override
        public ProsumerLeaveRoomPayload buildPartial() {
            // super(builder) carries the unknown fields across; roomId travels separately through
            // setRoomId3.
            ProsumerLeaveRoomPayload result = new ProsumerLeaveRoomPayload(this);
            ProsumerLeaveRoomPayload.setRoomId3(result, this.roomId);
            onBuilt();
            return result;
        }

        @Override
        public Builder clear() {
            super.clear();
            // Restores the same zero value that the default instance holds.
            this.roomId = 0;
            return this;
        }

        @Override
        public Builder clearField(Descriptors.FieldDescriptor field) {
            return (Builder) super.clearField(field);
        }

        @Override
        public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
            return (Builder) super.clearOneof(oneof);
        }

        public Builder clearRoomId() {
            this.roomId = 0;
            onChanged();
            return this;
        }

        @Override
        public Builder clone() {
            return (Builder) super.clone();
        }

        @Override
        public ProsumerLeaveRoomPayload getDefaultInstanceForType() {
            return ProsumerLeaveRoomPayload.getDefaultInstance();
        }

        @Override
        public Descriptors.Descriptor getDescriptorForType() {
            return BraleDexOuterClass.prosumerLeaveRoomPayloadDescriptor;
        }

        public long getRoomId() {
            return this.roomId;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return BraleDexOuterClass.prosumerLeaveRoomPayloadFieldAccessorTable.ensureFieldAccessorsInitialized(ProsumerLeaveRoomPayload.class, Builder.class);
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        @Override
        public Builder mergeFrom(Message other) {
            if (other instanceof ProsumerLeaveRoomPayload) {
                return mergeFrom((ProsumerLeaveRoomPayload) other);
            }
            super.mergeFrom(other);
            return this;
        }

        public Builder mergeFrom(ProsumerLeaveRoomPayload other) {
            // Returns early for the default instance, skipping onChanged because nothing would
            // change.
            if (other == ProsumerLeaveRoomPayload.getDefaultInstance()) {
                return this;
            }
            // Only a nonzero roomId overwrites: merging 0 into a builder holding 9 keeps 9,
            // merging 4 sets 4.
            if (other.getRoomId() != 0) {
                setRoomId(other.getRoomId());
            }
            // Unknown fields are merged into the builder's existing set rather than replacing it.
            mergeUnknownFields(other.getUnknownFields());
            onChanged();
            return this;
        }

        @Override
        public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            // A null registry is rejected before any bytes are consumed.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            boolean done = false;
            while (!done) {
                try {
                    try {
                        int tag = input.readTag();
                        // A zero tag signals end of input and finishes the merge normally.
                        if (tag == 0) {
                            done = true;
                        } else if (tag != 8) {
                            // Tags other than 8 are stored as unknown fields; a false return, as
                            // for an end-group tag, stops reading.
                            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                done = true;
                            }
                        } else {
                            // Tag 8 carries the varint room id; a repeated occurrence overwrites
                            // the earlier value.
                            this.roomId = input.readUInt64();
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Rethrows the underlying IOException when one is wrapped inside the
                        // protobuf exception.
                        throw e.unwrapIOException();
                    }
                } catch (Throwable t) {
                    // Listeners are notified before rethrowing, because fields decoded before the
                    // failure have already altered the builder.
                    onChanged();
                    throw t;
                }
            }
            onChanged();
            return this;
        }

        @Override
        public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
            return (Builder) super.mergeUnknownFields(unknownFields);
        }

        @Override
        public Builder setField(Descriptors.FieldDescriptor field, Object value) {
            return (Builder) super.setField(field, value);
        }

        @Override
        public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
            return (Builder) super.setRepeatedField(field, index, value);
        }

        /**
         * Stores any long without checks; zero is then indistinguishable from unset when
         * serialized.
         */
        public Builder setRoomId(long value) {
            this.roomId = value;
            onChanged();
            return this;
        }

        @Override
        public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
            return (Builder) super.setUnknownFields(unknownFields);
        }
    }
}
