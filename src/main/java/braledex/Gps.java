/*
 * Holds a GPS status as four 32-bit integers (total, not used and used satellite counts, and time
 * to first fix) in an immutable protocol buffer message, with a nested Builder that collects
 * values and produces instances. Data enters through Builder setters or through PARSER, which
 * fills a fresh Builder from wire bytes via Builder.mergeFrom(CodedInputStream, ...) and returns
 * buildPartial(). buildPartial copies the Builder's fields into a new message through the
 * package-level static setters. Output goes through writeTo and getSerializedSize, which both skip
 * fields equal to zero, and hashCode and getSerializedSize cache their results in inherited
 * fields.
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
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import braledex.GpsOrBuilder;
import com.google.protobuf.UninitializedMessageException;
import com.google.protobuf.Parser;

/**
 * GPS status message: satellite counts and time to first fix.
 */
public final class Gps extends
        GeneratedMessageV3 implements
        GpsOrBuilder {
    /**
     * Every parse entry point below delegates here; on any failure the partly filled message is
     * attached to the thrown InvalidProtocolBufferException, so callers can see what was read
     * before the error.
     */
    private static final Parser<Gps> PARSER =
            new AbstractParser<Gps>() {
                @Override
                public Gps parsePartialFrom(
                        CodedInputStream input,
                        ExtensionRegistryLite extensionRegistry)
                        throws InvalidProtocolBufferException {
                    // newBuilder goes through DEFAULT_INSTANCE.toBuilder(), so each parse starts
                    // from an empty Builder with all four fields at zero.
                    Builder builder = newBuilder();
                    try {
                        builder.mergeFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        // UninitializedMessageException and plain IOException are both turned into
                        // InvalidProtocolBufferException, so this method throws that single type.
                        throw e.setUnfinishedMessage(builder.buildPartial());
                    } catch (UninitializedMessageException e) {
                        throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
                    } catch (IOException e) {
                        throw new InvalidProtocolBufferException(e).setUnfinishedMessage(builder.buildPartial());
                    }
                    // buildPartial skips the initialization check; since isInitialized here ends
                    // up true in every case, build would return the same result.
                    return builder.buildPartial();
                }
            };
    /**
     * Field number for the total satellites count.
     */
    public static final int TOTALSATELLITESCOUNT_FIELD_NUMBER = 1;
    /**
     * Field number for the not used satellites count.
     */
    public static final int NOTUSEDSATELLITESCOUNT_FIELD_NUMBER = 2;
    /**
     * Field number for the used satellites count.
     */
    public static final int USEDSATELLITESCOUNT_FIELD_NUMBER = 3;
    /**
     * Field number for the time to first fix.
     */
    public static final int TIMETOFIRSTFIX_FIELD_NUMBER = 4;
    /**
     * Shared instance with all four fields at zero and no unknown fields; toBuilder and
     * Builder.mergeFrom compare against it by identity to skip copying.
     */
    private static final Gps DEFAULT_INSTANCE = new Gps();
    private static final long serialVersionUID = 0L;
    /**
     * Total satellites count
     */
    private int totalSatellitesCount_;
    /**
     * Not used satellites count
     */
    private int notUsedSatellitesCount_;
    /**
     * Used satellites count
     */
    private int usedSatellitesCount_;
    /**
     * Time to first fix
     */
    private int timeToFirstFix_;
    /**
     * Caches isInitialized: -1 means not yet computed, 1 means true, 0 means false.
     */
    private byte memoizedIsInitialized = -1;

    /**
     * The superclass constructor takes the builder's unknown fields, so only the four known fields
     * have to be copied afterwards by buildPartial.
     */
    private Gps(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }

    /**
     * Leaves every field at Java's default of zero; used for DEFAULT_INSTANCE and by newInstance.
     */
    private Gps() {
    }

    public static Gps getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Merging follows Builder.mergeFrom(Gps): only non-zero fields of the prototype and its
     * unknown fields are copied.
     */
    public static Builder newBuilder(Gps prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Reads a varint length prefix and then exactly that many bytes, so several messages can be
     * read back to back from one stream; the library returns null if the stream is already at its
     * end.
     */
    public static Gps parseDelimitedFrom(
            InputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input);
    }

    public static Gps parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static Gps parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteBuffer);
    }

    public static Gps parseFrom(
            ByteBuffer byteBuffer,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteBuffer, extensionRegistry);
    }

    public static Gps parseFrom(byte[] bytes)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(bytes);
    }

    public static Gps parseFrom(
            byte[] bytes,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(bytes, extensionRegistry);
    }

    public static Gps parseFrom(InputStream input)
            throws IOException {
        // parseWithIOException unwraps an IOException that the parser wrapped, so real stream
        // errors reach the caller as IOException rather than InvalidProtocolBufferException.
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static Gps parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static Gps parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static Gps parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static final Descriptors.Descriptor
    getDescriptor() {
        // The descriptor comes from BraleDexOuterClass, which also supplies the field accessor
        // table used for reflection-based access.
        return BraleDexOuterClass.gpsDescriptor;
    }

    public static Gps parseFrom(ByteString input) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input);
    }

    public static Gps parseFrom(ByteString input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Parser<Gps> parser() {
        return PARSER;
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Gps)) {
            // Objects of another type fall back to the superclass comparison instead of returning
            // false directly.
            return super.equals(obj);
        }
        Gps other = (Gps) obj;

        // Two messages are equal only if all four counts and the unknown fields match; for example
        // used=3 against used=0 makes them unequal.
        if (getTotalSatellitesCount()
                != other.getTotalSatellitesCount()) return false;
        if (getNotUsedSatellitesCount()
                != other.getNotUsedSatellitesCount()) return false;
        if (getUsedSatellitesCount()
                != other.getUsedSatellitesCount()) return false;
        if (getTimeToFirstFix()
                != other.getTimeToFirstFix()) return false;
        if (!getUnknownFields().equals(other.getUnknownFields())) return false;
        return true;
    }

    @Override
    public Gps getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    public int getTotalSatellitesCount() {
        return totalSatellitesCount_;
    }

    public int getNotUsedSatellitesCount() {
        return notUsedSatellitesCount_;
    }

    public int getUsedSatellitesCount() {
        return usedSatellitesCount_;
    }

    @Override
    public Parser<Gps> getParserForType() {
        return PARSER;
    }

    public int getTimeToFirstFix() {
        return timeToFirstFix_;
    }

    @Override
    public int getSerializedSize() {
        int size = memoizedSize;
        // -1 means not yet computed; caching is sound because a built message's fields do not
        // change through the Builder.
        if (size != -1) return size;

        size = 0;
        // Zero fields are not written, so they add nothing; for totalSatellitesCount_ = 12 the
        // size is one tag byte plus one varint byte, 2 bytes, while a negative value such as -1
        // takes 11 bytes because int32 negatives are sign-extended to ten varint bytes.
        if (totalSatellitesCount_ != 0) {
            size += CodedOutputStream
                    .computeInt32Size(1, totalSatellitesCount_);
        }
        if (notUsedSatellitesCount_ != 0) {
            size += CodedOutputStream
                    .computeInt32Size(2, notUsedSatellitesCount_);
        }
        if (usedSatellitesCount_ != 0) {
            size += CodedOutputStream
                    .computeInt32Size(3, usedSatellitesCount_);
        }
        if (timeToFirstFix_ != 0) {
            size += CodedOutputStream
                    .computeInt32Size(4, timeToFirstFix_);
        }
        // Unknown fields kept from parsing are counted too, so the size matches what writeTo
        // emits.
        size += getUnknownFields().getSerializedSize();
        memoizedSize = size;
        return size;
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return unknownFields;
    }

    @Override
    public int hashCode() {
        // A stored value of 0 means not yet computed, so a hash that happens to come out as
        // exactly 0 is recomputed on each call.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        // Mixes the descriptor, each field number with its value and the unknown fields with fixed
        // multipliers; int overflow just wraps, which is fine for a hash.
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        hash = (37 * hash) + TOTALSATELLITESCOUNT_FIELD_NUMBER;
        hash = (53 * hash) + getTotalSatellitesCount();
        hash = (37 * hash) + NOTUSEDSATELLITESCOUNT_FIELD_NUMBER;
        hash = (53 * hash) + getNotUsedSatellitesCount();
        hash = (37 * hash) + USEDSATELLITESCOUNT_FIELD_NUMBER;
        hash = (53 * hash) + getUsedSatellitesCount();
        hash = (37 * hash) + TIMETOFIRSTFIX_FIELD_NUMBER;
        hash = (53 * hash) + getTimeToFirstFix();
        hash = (29 * hash) + getUnknownFields().hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    /**
     * These four static setters write a message's private fields directly; buildPartial uses them
     * to fill the instance it has just created.
     */
    static void setNotUsedSatellitesCount2(Gps gps, int value) {
        gps.notUsedSatellitesCount_ = value;
    }

    static void setTimeToFirstFix2(Gps gps, int value) {
        gps.timeToFirstFix_ = value;
    }

    static void setTotalSatellitesCount2(Gps gps, int value) {
        gps.totalSatellitesCount_ = value;
    }

    static void setUsedSatellitesCount2(Gps gps, int value) {
        gps.usedSatellitesCount_ = value;
    }

    @Override
    protected GeneratedMessageV3.FieldAccessorTable
    internalGetFieldAccessorTable() {
        // ensureFieldAccessorsInitialized binds the reflection accessors for Gps and its Builder
        // on first use and returns the same table afterwards.
        return BraleDexOuterClass.gpsFieldAccessorTable
                .ensureFieldAccessorsInitialized(Gps.class, Builder.class);
    }

    @Override
    public final boolean isInitialized() {
        // The message has no required fields, so the first call stores 1 and every call returns
        // true.
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public Builder toBuilder() {
        // The default instance holds only zeros and no unknown fields, so a plain new Builder is
        // equivalent and skips the merge.
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
            GeneratedMessageV3.BuilderParent parent) {
        // A builder created with a parent reports its changes to that parent through onChanged.
        Builder builder = new Builder(parent);
        return builder;
    }

    @Override
    protected Object newInstance(
            GeneratedMessageV3.UnusedPrivateParameter unused) {
        // Used by the protobuf runtime to create an empty instance; all fields start at zero.
        return new Gps();
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Fields are written in field-number order and skip zeros exactly as getSerializedSize
        // counts them; the two must stay in step because the computed size is used to size output
        // buffers.
        if (totalSatellitesCount_ != 0) {
            output.writeInt32(1, totalSatellitesCount_);
        }
        if (notUsedSatellitesCount_ != 0) {
            output.writeInt32(2, notUsedSatellitesCount_);
        }
        if (usedSatellitesCount_ != 0) {
            output.writeInt32(3, usedSatellitesCount_);
        }
        if (timeToFirstFix_ != 0) {
            output.writeInt32(4, timeToFirstFix_);
        }
        // Writing unknown fields last lets fields that mergeFrom did not recognise survive a parse
        // and re-serialise round trip.
        getUnknownFields().writeTo(output);
    }

    /**
     * Builder for {@link Gps}.
     */
    public static final class Builder extends
            GeneratedMessageV3.Builder<Builder> implements
            GpsOrBuilder {
        /**
         * Mutable copies of the message fields; buildPartial copies them into each new Gps, so
         * later Builder changes do not affect messages already built.
         */
        private int totalSatellitesCount_;
        private int notUsedSatellitesCount_;
        private int usedSatellitesCount_;
        private int timeToFirstFix_;

        private Builder() {

        }

        private Builder(
                GeneratedMessageV3.BuilderParent parent) {
            super(parent);

        }

        public static final Descriptors.Descriptor
        getDescriptor() {
            return BraleDexOuterClass.gpsDescriptor;
        }

        @Override
        public Descriptors.Descriptor
        getDescriptorForType() {
            return BraleDexOuterClass.gpsDescriptor;
        }

        @Override
        public Gps getDefaultInstanceForType() {
            return Gps.getDefaultInstance();
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
            return BraleDexOuterClass.gpsFieldAccessorTable
                    .ensureFieldAccessorsInitialized(Gps.class, Builder.class);
        }

        public Builder setTotalSatellitesCount(int value) {
            totalSatellitesCount_ = value;
            // onChanged tells a parent builder, if there is one, that this builder's content
            // changed.
            onChanged();
            return this;
        }

        public Builder setNotUsedSatellitesCount(int value) {
            notUsedSatellitesCount_ = value;
            onChanged();
            return this;
        }

        public Builder setUsedSatellitesCount(int value) {
            usedSatellitesCount_ = value;
            onChanged();
            return this;
        }

        @Override
        public Builder clear() {
            // super.clear() also drops the unknown fields; the four counts are then reset to zero,
            // the same state as a new Builder.
            super.clear();
            totalSatellitesCount_ = 0;

            notUsedSatellitesCount_ = 0;

            usedSatellitesCount_ = 0;

            timeToFirstFix_ = 0;

            return this;
        }

        @Override
        public Gps build() {
            Gps result = buildPartial();
            // Gps.isInitialized returns true in every case, so this check does not throw and build
            // gives the same result as buildPartial.
            if (!result.isInitialized()) {
                throw AbstractMessage.Builder.newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public Gps buildPartial() {
            Gps result = new Gps(this);
            setTotalSatellitesCount2(result, totalSatellitesCount_);
            setNotUsedSatellitesCount2(result, notUsedSatellitesCount_);
            setUsedSatellitesCount2(result, usedSatellitesCount_);
            setTimeToFirstFix2(result, timeToFirstFix_);
            // onBuilt resets the builder's change tracking once a message has been produced from
            // it.
            onBuilt();
            return result;
        }

        @Override
        public Builder clone() {
            return super.clone();
        }

        /**
         * This and the following overrides only delegate to the superclass, narrowing the return
         * type to Builder so chained calls keep the concrete type.
         */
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
            // A Gps takes the typed field-by-field path; any other Message goes through the
            // superclass's descriptor-based merge.
            if (other instanceof Gps) {
                return mergeFrom((Gps) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(Gps other) {
            // The default instance has only zero fields and no unknown fields, so merging it
            // changes nothing.
            if (other == Gps.getDefaultInstance()) return this;
            // A zero in the other message is treated as unset and never overwrites: if this
            // builder has used=5 and other has used=0 it stays 5, while other used=7 makes it 7.
            if (other.getTotalSatellitesCount() != 0) {
                setTotalSatellitesCount(other.getTotalSatellitesCount());
            }
            if (other.getNotUsedSatellitesCount() != 0) {
                setNotUsedSatellitesCount(other.getNotUsedSatellitesCount());
            }
            if (other.getUsedSatellitesCount() != 0) {
                setUsedSatellitesCount(other.getUsedSatellitesCount());
            }
            if (other.getTimeToFirstFix() != 0) {
                setTimeToFirstFix(other.getTimeToFirstFix());
            }
            // Unknown fields are combined with the ones already held rather than replaced.
            this.mergeUnknownFields(other.getUnknownFields());
            onChanged();
            return this;
        }

        @Override
        public Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            // The registry is rejected up front even though these four int fields never need
            // extensions.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    // Tags 8, 16, 24 and 32 are fields 1 to 4 in varint encoding; 0 marks the end.
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 8: {
                            // If the same tag appears more than once, each read overwrites the
                            // previous one, so the last value on the wire wins.
                            totalSatellitesCount_ = input.readInt32();
                            break;
                        }
                        case 16: {
                            notUsedSatellitesCount_ = input.readInt32();
                            break;
                        }
                        case 24: {
                            usedSatellitesCount_ = input.readInt32();
                            break;
                        }
                        case 32: {
                            timeToFirstFix_ = input.readInt32();
                            break;
                        }
                        default: {
                            // Unrecognised tags are stored as unknown fields; parseUnknownField
                            // returns false on an end-group tag, which ends the loop just as tag 0
                            // does.
                            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // unwrapIOException returns the original IOException if this exception only wraps
                // one, so stream errors keep their type.
                throw e.unwrapIOException();
            } finally {
                // Called in finally so a parent builder is notified even when parsing stops
                // partway with only some fields set.
                onChanged();
            }
            return this;
        }

        /**
         * Total satellites count
         */
        public int getTotalSatellitesCount() {
            return totalSatellitesCount_;
        }

        public Builder clearTotalSatellitesCount() {

            // Zero is the unset value, so clearing makes the field drop out of serialisation and
            // equals any message that never set it.
            totalSatellitesCount_ = 0;
            onChanged();
            return this;
        }

        /**
         * Not used satellites count
         */
        public int getNotUsedSatellitesCount() {
            return notUsedSatellitesCount_;
        }

        public Builder clearNotUsedSatellitesCount() {

            notUsedSatellitesCount_ = 0;
            onChanged();
            return this;
        }

        /**
         * Used satellites count
         */
        public int getUsedSatellitesCount() {
            return usedSatellitesCount_;
        }

        public Builder clearUsedSatellitesCount() {

            usedSatellitesCount_ = 0;
            onChanged();
            return this;
        }

        /**
         * Time to first fix
         */
        public int getTimeToFirstFix() {
            return timeToFirstFix_;
        }

        /**
         * Unlike the other setters this one sits apart, but it follows the same pattern: store the
         * value, notify a parent, return the builder for chaining.
         */
        public Builder setTimeToFirstFix(int value) {

            timeToFirstFix_ = value;
            onChanged();
            return this;
        }

        public Builder clearTimeToFirstFix() {

            timeToFirstFix_ = 0;
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            // No field is required, so a Builder is always ready to build.
            return true;
        }

        @Override
        public final Builder mergeUnknownFields(
                final UnknownFieldSet unknownFields) {
            // Merges field by field with the unknown fields already held, while setUnknownFields
            // below replaces them entirely; both only narrow the superclass return type.
            return super.mergeUnknownFields(unknownFields);
        }

        @Override
        public final Builder setUnknownFields(
                final UnknownFieldSet unknownFields) {
            return super.setUnknownFields(unknownFields);
        }
    }

}
