/*
 * Defines a read-only protocol buffer message with four scalar fields, each with its own presence
 * bit, and one repeated SatelliteInfo field, together with its mutable Builder and a static
 * PARSER. Data comes in through the Builder's setters or through
 * Builder.mergeFrom(CodedInputStream), which PARSER and all the static parse methods use.
 * buildPartial then copies the set fields and the list into a new Gps, and build also rejects a
 * result whose four scalars are not all set. Data goes out through writeTo and getSerializedSize,
 * which emit only fields whose presence bit is on, in field-number order. The Builder holds the
 * satellite list either as a plain list guarded by an ownership bit or, once a nested builder is
 * requested, inside a RepeatedFieldBuilderV3, and never both at once.
 */
package org.nordatra.geo.log;

import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.Message;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.nordatra.geo.log.GpsOrBuilder;
import com.google.protobuf.Parser;
import org.nordatra.geo.log.SatelliteInfoOrBuilder;
import com.google.protobuf.UninitializedMessageException;

/**
 * Instances come only from Builder.buildPartial, from newInstance, or from the private no-argument
 * constructor used for the default instance. No method of the message changes a field after
 * construction, which is what lets the size, hash and initialization caches below be filled once.
 */
public final class Gps extends GeneratedMessageV3 implements
        // @@protoc_insertion_point(message_implements:org.nordatra.geo.log.Gps)
        GpsOrBuilder {
    private static final long serialVersionUID = 0L;

    // Use Gps.newBuilder() to construct.
    private Gps(GeneratedMessageV3.Builder<?> builder) {
        // The super call takes over the builder's unknown fields. All other values are written
        // afterwards by Builder.buildPartial straight into the private fields of the new object.
        super(builder);
    }

    private Gps() {
        // The default instance never passes through a builder, so its list must be set here. Its
        // scalars keep their Java zero values with every presence bit clear.
        satelliteInfo_ = Collections.emptyList();
    }

    @Override
    @SuppressWarnings({"unused"})
    protected Object newInstance(
            GeneratedMessageV3.UnusedPrivateParameter unused) {
        // Lets the protobuf runtime create a fresh empty message without going through a builder.
        return new Gps();
    }

    public static final com.google.protobuf.Descriptors.Descriptor
    getDescriptor() {
        // The descriptor is held by GnssLogProto and shared with Builder.getDescriptor.
        return GnssLogProto.messageDescriptor;
    }

    @Override
    protected com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
    internalGetFieldAccessorTable() {
        // Binds reflective, descriptor-based field access to this class and its Builder.
        // ensureFieldAccessorsInitialized performs that binding on its first call.
        return GnssLogProto.messageFieldAccessorTable.ensureFieldAccessorsInitialized(Gps.class, Builder.class);
    }

    /**
     * Presence bits: 0x1 index, 0x2 date, 0x4 timeToFirstFix, 0x8 maxSatellites. A field whose bit
     * is clear is left out of writeTo, getSerializedSize, equals and hashCode, even though its
     * getter still returns 0.
     */
    private int bitField0_;
    /**
     * These field numbers are the ones encoded into each wire tag, as traced in Builder.mergeFrom.
     */
    public static final int INDEX_FIELD_NUMBER = 1;
    private long index_;

    /**
     * @return Whether the index field is set.
     */
    @Override
    public boolean hasIndex() {
        return ((bitField0_ & 0x00000001) != 0);
    }

    /**
     * @return The index.
     */
    @Override
    public long getIndex() {
        // Returns 0 when unset; hasIndex is the only way to tell an unset field from one set to 0.
        return index_;
    }

    public static final int DATE_FIELD_NUMBER = 2;
    private long date_;

    /**
     * @return Whether the date field is set.
     */
    @Override
    public boolean hasDate() {
        return ((bitField0_ & 0x00000002) != 0);
    }

    /**
     * @return The date.
     */
    @Override
    public long getDate() {
        return date_;
    }

    public static final int TIMETOFIRSTFIX_FIELD_NUMBER = 3;
    private int timeToFirstFix_;

    /**
     * @return Whether the timeToFirstFix field is set.
     */
    @Override
    public boolean hasTimeToFirstFix() {
        return ((bitField0_ & 0x00000004) != 0);
    }

    /**
     * @return The timeToFirstFix.
     */
    @Override
    public int getTimeToFirstFix() {
        return timeToFirstFix_;
    }

    public static final int MAXSATELLITES_FIELD_NUMBER = 4;
    private int maxSatellites_;

    /**
     * @return Whether the maxSatellites field is set.
     */
    @Override
    public boolean hasMaxSatellites() {
        return ((bitField0_ & 0x00000008) != 0);
    }

    /**
     * @return The maxSatellites.
     */
    @Override
    public int getMaxSatellites() {
        return maxSatellites_;
    }

    public static final int SATELLITEINFO_FIELD_NUMBER = 5;
    /**
     * Never null in a built message: it is either the shared empty list or the list handed over by
     * buildPartial. It may be the very same list object as another message's, because
     * Builder.mergeFrom can adopt a list without copying it.
     */
    private List<SatelliteInfo> satelliteInfo_;

    @Override
    public List<SatelliteInfo> getSatelliteInfoList() {
        // Returns the stored list itself rather than a copy.
        return satelliteInfo_;
    }

    @Override
    public List<? extends SatelliteInfoOrBuilder>
    getSatelliteInfoOrBuilderList() {
        return satelliteInfo_;
    }

    @Override
    public int getSatelliteInfoCount() {
        return satelliteInfo_.size();
    }

    @Override
    public SatelliteInfo getSatelliteInfo(int index) {
        // Throws IndexOutOfBoundsException for any index outside 0 to count minus 1.
        return satelliteInfo_.get(index);
    }

    @Override
    public SatelliteInfoOrBuilder getSatelliteInfoOrBuilder(
            int index) {
        return satelliteInfo_.get(index);
    }

    /**
     * Cache for isInitialized: -1 means not yet checked, 0 means false, 1 means true.
     */
    private byte memoizedIsInitialized = -1;

    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }

        // Each of the four scalars must have been set, even if only to 0. A missing one makes
        // Builder.build throw, and makes the parseFrom methods fail, because they check
        // initialization after parsing.
        if (!hasIndex()) {
            memoizedIsInitialized = 0;
            return false;
        }
        if (!hasDate()) {
            memoizedIsInitialized = 0;
            return false;
        }
        if (!hasTimeToFirstFix()) {
            memoizedIsInitialized = 0;
            return false;
        }
        if (!hasMaxSatellites()) {
            memoizedIsInitialized = 0;
            return false;
        }
        // Nested messages are checked one at a time and the first failure decides the result; an
        // empty list passes.
        for (int i = 0; i < getSatelliteInfoCount(); i++) {
            if (!getSatelliteInfo(i).isInitialized()) {
                memoizedIsInitialized = 0;
                return false;
            }
        }
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
            throws IOException {
        // Fields are written in ascending field number and only when their presence bit is on, so
        // a value explicitly set to 0 is still emitted. Unknown fields kept from parsing are
        // written back after all known ones.
        if (((bitField0_ & 0x00000001) != 0)) {
            output.writeInt64(1, index_);
        }
        if (((bitField0_ & 0x00000002) != 0)) {
            output.writeInt64(2, date_);
        }
        if (((bitField0_ & 0x00000004) != 0)) {
            // writeInt32 sign-extends negative values, so a negative timeToFirstFix costs a
            // ten-byte varint plus one tag byte.
            output.writeInt32(3, timeToFirstFix_);
        }
        if (((bitField0_ & 0x00000008) != 0)) {
            output.writeInt32(4, maxSatellites_);
        }
        for (int i = 0; i < satelliteInfo_.size(); i++) {
            // Each satellite is written as its own length-delimited record under field 5, in list
            // order.
            output.writeMessage(5, satelliteInfo_.get(i));
        }
        getUnknownFields().writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // memoizedSize is -1 until first computed. After that the stored value is returned, which
        // relies on the message never changing.
        int size = memoizedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        if (((bitField0_ & 0x00000001) != 0)) {
            // Example: index 300 adds 3 bytes, one for the tag and two for the varint, since 300
            // is at least 128 but below 16384.
            size += com.google.protobuf.CodedOutputStream
                    .computeInt64Size(1, index_);
        }
        if (((bitField0_ & 0x00000002) != 0)) {
            size += com.google.protobuf.CodedOutputStream
                    .computeInt64Size(2, date_);
        }
        if (((bitField0_ & 0x00000004) != 0)) {
            size += com.google.protobuf.CodedOutputStream
                    .computeInt32Size(3, timeToFirstFix_);
        }
        if (((bitField0_ & 0x00000008) != 0)) {
            size += com.google.protobuf.CodedOutputStream
                    .computeInt32Size(4, maxSatellites_);
        }
        for (int i = 0; i < satelliteInfo_.size(); i++) {
            // computeMessageSize counts the tag, the length prefix and the nested message's own
            // size.
            size += com.google.protobuf.CodedOutputStream
                    .computeMessageSize(5, satelliteInfo_.get(i));
        }
        // Unknown fields are included so the total matches exactly what writeTo emits.
        size += getUnknownFields().getSerializedSize();
        memoizedSize = size;
        return size;
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        // Objects of any other type go to the general reflective comparison in the superclass.
        if (!(obj instanceof Gps)) {
            return super.equals(obj);
        }
        Gps other = (Gps) obj;

        // Presence must match before values are compared, so a field set to 0 is unequal to the
        // same field left unset.
        if (hasIndex() != other.hasIndex()) {
            return false;
        }
        if (hasIndex()) {
            if (getIndex()
                    != other.getIndex()) {
                return false;
            }
        }
        if (hasDate() != other.hasDate()) {
            return false;
        }
        if (hasDate()) {
            if (getDate()
                    != other.getDate()) {
                return false;
            }
        }
        if (hasTimeToFirstFix() != other.hasTimeToFirstFix()) {
            return false;
        }
        if (hasTimeToFirstFix()) {
            if (getTimeToFirstFix()
                    != other.getTimeToFirstFix()) {
                return false;
            }
        }
        if (hasMaxSatellites() != other.hasMaxSatellites()) {
            return false;
        }
        if (hasMaxSatellites()) {
            if (getMaxSatellites()
                    != other.getMaxSatellites()) {
                return false;
            }
        }
        // Lists are compared element by element in order, so the same satellites in a different
        // order are unequal.
        if (!getSatelliteInfoList()
                .equals(other.getSatelliteInfoList())) {
            return false;
        }
        if (!getUnknownFields().equals(other.getUnknownFields())) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // 0 stands for not computed, so a real hash of 0 is simply recomputed on each call.
        int hash = memoizedHashCode;
        if (hash != 0) {
            return hash;
        }
        // Each present field mixes in its number times 37 and then its value times 53, with int
        // overflow wrapping. With only index set to 5: hash = 53 * (37 * h0 + 1) + 5, where h0 is
        // 779 plus the descriptor's hash and hashLong(5) is 5.
        hash = 779 + getDescriptor().hashCode();
        if (hasIndex()) {
            hash = (37 * hash) + 1;
            hash = (53 * hash) + Internal.hashLong(
                    getIndex());
        }
        if (hasDate()) {
            hash = (37 * hash) + 2;
            hash = (53 * hash) + Internal.hashLong(
                    getDate());
        }
        if (hasTimeToFirstFix()) {
            hash = (37 * hash) + 3;
            hash = (53 * hash) + getTimeToFirstFix();
        }
        if (hasMaxSatellites()) {
            hash = (37 * hash) + 4;
            hash = (53 * hash) + getMaxSatellites();
        }
        // An empty list adds nothing, just as an unset scalar adds nothing.
        if (getSatelliteInfoCount() > 0) {
            hash = (37 * hash) + 5;
            hash = (53 * hash) + getSatelliteInfoList().hashCode();
        }
        hash = (29 * hash) + getUnknownFields().hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    public static Gps parseFrom(
            java.nio.ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        // Every byte-source overload delegates to PARSER, which fills a Builder and then rejects a
        // result missing any of the four scalars.
        return PARSER.parseFrom(data);
    }

    public static Gps parseFrom(
            java.nio.ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static Gps parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static Gps parseFrom(
            com.google.protobuf.ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static Gps parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static Gps parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static Gps parseFrom(java.io.InputStream input)
            throws IOException {
        // Unlike the byte-array overloads, this one lets I/O failures surface as IOException
        // instead of wrapping them.
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static Gps parseFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static Gps parseDelimitedFrom(java.io.InputStream input)
            throws IOException {
        // Reads a varint length prefix, then exactly that many bytes, so several messages can
        // follow one another on one stream. Returns null when the stream is already at its end.
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input);
    }

    public static Gps parseDelimitedFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static Gps parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws IOException {
        // Used when the caller already holds a CodedInputStream, for example when reading several
        // values from one buffer.
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static Gps parseFrom(
            com.google.protobuf.CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    public static Builder newBuilder() {
        // The default instance's toBuilder returns a fresh empty Builder.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(Gps prototype) {
        // Copies only the prototype's set scalars, its satellites and its unknown fields into the
        // new builder.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public Builder toBuilder() {
        // Skips the merge for the default instance, since it has nothing set to copy.
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
            GeneratedMessageV3.BuilderParent parent) {
        // A nested builder gets a parent so that its edits are reported upward through onChanged.
        Builder builder = new Builder(parent);
        return builder;
    }

    /**
     * Collects field values and presence bits in its own bitField0_, where bit 0x10 also records
     * that satelliteInfo_ is a private ArrayList this builder may change in place. build and
     * buildPartial hand the values to a new Gps and leave the builder usable. Later edits do not
     * reach messages already built, because the list is frozen or copied first.
     */
    public static final class Builder extends
            GeneratedMessageV3.Builder<Builder> implements
            // @@protoc_insertion_point(builder_implements:org.nordatra.geo.log.Gps)
            GpsOrBuilder {
        public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
            return GnssLogProto.messageDescriptor;
        }

        @Override
        protected com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
            return GnssLogProto.messageFieldAccessorTable
                    .ensureFieldAccessorsInitialized(Gps.class, Builder.class);
        }

        // Construct using org.nordatra.geo.log.Gps.newBuilder()
        private Builder() {

        }

        private Builder(
                GeneratedMessageV3.BuilderParent parent) {
            super(parent);

        }

        @Override
        public Builder clear() {
            // super.clear also drops any unknown fields collected so far.
            super.clear();
            bitField0_ = 0;
            index_ = 0L;
            date_ = 0L;
            timeToFirstFix_ = 0;
            maxSatellites_ = 0;
            // In list mode the shared empty list replaces the old one. In field-builder mode the
            // nested builder is emptied and stays in use, so the list field remains null.
            if (satelliteInfoBuilder_ == null) {
                satelliteInfo_ = Collections.emptyList();
            } else {
                satelliteInfo_ = null;
                satelliteInfoBuilder_.clear();
            }
            bitField0_ = (bitField0_ & ~0x00000010);
            return this;
        }

        @Override
        public com.google.protobuf.Descriptors.Descriptor
        getDescriptorForType() {
            return GnssLogProto.messageDescriptor;
        }

        @Override
        public Gps getDefaultInstanceForType() {
            return Gps.getDefaultInstance();
        }

        @Override
        public Gps build() {
            // buildPartial runs first so that the thrown exception can describe the actual partial
            // result.
            Gps result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public Gps buildPartial() {
            // The constructor takes over the unknown fields; the two helpers below copy everything
            // else.
            Gps result = new Gps(this);
            buildPartialRepeatedFields(result);
            // When no bit is set there is no scalar to copy; the list has already been handed over
            // above.
            if (bitField0_ != 0) {
                buildPartial0(result);
            }
            // Marks this builder clean, so its next change notifies any parent again.
            onBuilt();
            return result;
        }

        private void buildPartialRepeatedFields(Gps result) {
            if (satelliteInfoBuilder_ == null) {
                // The list is frozen before it is given away and its ownership bit is cleared, so
                // the next edit in this builder copies it instead of changing the built message's
                // list.
                if (((bitField0_ & 0x00000010) != 0)) {
                    satelliteInfo_ = Collections.unmodifiableList(satelliteInfo_);
                    bitField0_ = (bitField0_ & ~0x00000010);
                }
                // With the bit clear, the list is already shared or empty and is passed on as it
                // is.
                result.satelliteInfo_ = satelliteInfo_;
            } else {
                result.satelliteInfo_ = satelliteInfoBuilder_.build();
            }
        }

        private void buildPartial0(Gps result) {
            // Copies only the fields whose bit is set and ORs their bits into the result, so unset
            // fields keep 0 and stay absent. Bit 0x10 is not among these masks, so list ownership
            // never reaches the message.
            int from_bitField0_ = bitField0_;
            int to_bitField0_ = 0;
            if (((from_bitField0_ & 0x00000001) != 0)) {
                result.index_ = index_;
                to_bitField0_ |= 0x00000001;
            }
            if (((from_bitField0_ & 0x00000002) != 0)) {
                result.date_ = date_;
                to_bitField0_ |= 0x00000002;
            }
            if (((from_bitField0_ & 0x00000004) != 0)) {
                result.timeToFirstFix_ = timeToFirstFix_;
                to_bitField0_ |= 0x00000004;
            }
            if (((from_bitField0_ & 0x00000008) != 0)) {
                result.maxSatellites_ = maxSatellites_;
                to_bitField0_ |= 0x00000008;
            }
            result.bitField0_ |= to_bitField0_;
        }

        @Override
        public Builder clone() {
            return super.clone();
        }

        @Override
        public Builder setField(
                com.google.protobuf.Descriptors.FieldDescriptor field,
                Object value) {
            return super.setField(field, value);
        }

        @Override
        public Builder clearField(
                com.google.protobuf.Descriptors.FieldDescriptor field) {
            return super.clearField(field);
        }

        @Override
        public Builder clearOneof(
                com.google.protobuf.Descriptors.OneofDescriptor oneof) {
            return super.clearOneof(oneof);
        }

        @Override
        public Builder setRepeatedField(
                com.google.protobuf.Descriptors.FieldDescriptor field,
                int index, Object value) {
            return super.setRepeatedField(field, index, value);
        }

        @Override
        public Builder addRepeatedField(
                com.google.protobuf.Descriptors.FieldDescriptor field,
                Object value) {
            return super.addRepeatedField(field, value);
        }

        @Override
        public Builder mergeFrom(Message other) {
            // Another Gps takes the field-by-field path below; any other message type goes through
            // the reflective merge in the superclass.
            if (other instanceof Gps) {
                return mergeFrom((Gps) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(Gps other) {
            // Merging the default instance changes nothing, so the method returns at once without
            // calling onChanged.
            if (other == Gps.getDefaultInstance()) {
                return this;
            }
            // Scalars set in other overwrite this builder's values; scalars unset in other leave
            // them untouched.
            if (other.hasIndex()) {
                setIndex(other.getIndex());
            }
            if (other.hasDate()) {
                setDate(other.getDate());
            }
            if (other.hasTimeToFirstFix()) {
                setTimeToFirstFix(other.getTimeToFirstFix());
            }
            if (other.hasMaxSatellites()) {
                setMaxSatellites(other.getMaxSatellites());
            }
            if (satelliteInfoBuilder_ == null) {
                if (!other.satelliteInfo_.isEmpty()) {
                    // With no satellites yet, this builder adopts other's list without copying and
                    // clears the ownership bit, so a later edit copies it first. Otherwise other's
                    // elements are appended: 2 here plus 3 in other gives 5, in that order.
                    if (satelliteInfo_.isEmpty()) {
                        satelliteInfo_ = other.satelliteInfo_;
                        bitField0_ = (bitField0_ & ~0x00000010);
                    } else {
                        ensureSatelliteInfoIsMutable();
                        satelliteInfo_.addAll(other.satelliteInfo_);
                    }
                    onChanged();
                }
            } else {
                if (!other.satelliteInfo_.isEmpty()) {
                    // An empty nested builder is discarded and the same adoption is used. A new
                    // field builder is created at once only when the runtime is set to always use
                    // field builders.
                    if (satelliteInfoBuilder_.isEmpty()) {
                        satelliteInfoBuilder_.dispose();
                        satelliteInfoBuilder_ = null;
                        satelliteInfo_ = other.satelliteInfo_;
                        bitField0_ = (bitField0_ & ~0x00000010);
                        satelliteInfoBuilder_ =
                                GeneratedMessageV3.alwaysUseFieldBuilders
                                        ? getSatelliteInfoFieldBuilder() : null;
                    } else {
                        satelliteInfoBuilder_.addAllMessages(other.satelliteInfo_);
                    }
                }
            }
            // Unknown fields from other are merged too, so they survive a later writeTo.
            this.mergeUnknownFields(other.getUnknownFields());
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            // Same checks as the message's isInitialized but without a cache, since a builder
            // keeps changing.
            if (!hasIndex()) {
                return false;
            }
            if (!hasDate()) {
                return false;
            }
            if (!hasTimeToFirstFix()) {
                return false;
            }
            if (!hasMaxSatellites()) {
                return false;
            }
            for (int i = 0; i < getSatelliteInfoCount(); i++) {
                if (!getSatelliteInfo(i).isInitialized()) {
                    return false;
                }
            }
            return true;
        }

        @Override
        public Builder mergeFrom(
                com.google.protobuf.CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            // A null registry is refused before any input is read.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            try {
                boolean done = false;
                // Reads tag by tag until readTag returns 0 at the end of input. Each tag is the
                // field number shifted left by 3 plus the wire type: 8 = 1<<3|0 is varint field 1,
                // and 42 = 5<<3|2 is length-delimited field 5.
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 8: {
                            // If a field appears twice, the last value read wins.
                            index_ = input.readInt64();
                            bitField0_ |= 0x00000001;
                            break;
                        } // case 8
                        case 16: {
                            date_ = input.readInt64();
                            bitField0_ |= 0x00000002;
                            break;
                        } // case 16
                        case 24: {
                            timeToFirstFix_ = input.readInt32();
                            bitField0_ |= 0x00000004;
                            break;
                        } // case 24
                        case 32: {
                            maxSatellites_ = input.readInt32();
                            bitField0_ |= 0x00000008;
                            break;
                        } // case 32
                        // Each occurrence appends one nested message, parsed with the same
                        // registry.
                        case 42: {
                            SatelliteInfo m =
                                    input.readMessage(
                                            SatelliteInfo.parser(),
                                            extensionRegistry);
                            if (satelliteInfoBuilder_ == null) {
                                ensureSatelliteInfoIsMutable();
                                satelliteInfo_.add(m);
                            } else {
                                satelliteInfoBuilder_.addMessage(m);
                            }
                            break;
                        } // case 42
                        // Any other tag, including a known field number with an unexpected wire
                        // type, is kept as an unknown field. parseUnknownField returns false on an
                        // end-group tag, which ends the loop.
                        default: {
                            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        } // default:
                    } // switch (tag)
                } // while (!done)
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                // unwrapIOException turns a wrapped I/O failure back into its original
                // IOException; a real format error is rethrown unchanged.
                throw e.unwrapIOException();
            } finally {
                // Runs on both success and failure, so the fields read before an error stay in the
                // builder and a parent is still notified.
                onChanged();
            } // finally
            return this;
        }

        /**
         * Same bits as the message's bitField0_, plus 0x10 for ownership of satelliteInfo_.
         */
        private int bitField0_;

        private long index_;

        /**
         * @return Whether the index field is set.
         */
        @Override
        public boolean hasIndex() {
            return ((bitField0_ & 0x00000001) != 0);
        }

        /**
         * @return The index.
         */
        @Override
        public long getIndex() {
            return index_;
        }

        /**
         * @param index The index to set.
         * @return This builder for chaining.
         */
        public Builder setIndex(long index) {

            // Setting any value, even 0, turns the presence bit on, so the field is serialized and
            // satisfies isInitialized.
            index_ = index;
            bitField0_ |= 0x00000001;
            onChanged();
            return this;
        }

        /**
         * @return This builder for chaining.
         */
        public Builder clearIndex() {
            // Clears the bit and restores 0, so hasIndex becomes false and writeTo skips the
            // field.
            bitField0_ = (bitField0_ & ~0x00000001);
            index_ = 0L;
            onChanged();
            return this;
        }

        private long date_;

        /**
         * @return Whether the date field is set.
         */
        @Override
        public boolean hasDate() {
            return ((bitField0_ & 0x00000002) != 0);
        }

        /**
         * @return The date.
         */
        @Override
        public long getDate() {
            return date_;
        }

        /**
         * @param date The date to set.
         * @return This builder for chaining.
         */
        public Builder setDate(long date) {

            // As with index, storing 0 still marks date as present.
            date_ = date;
            bitField0_ |= 0x00000002;
            onChanged();
            return this;
        }

        /**
         * @return This builder for chaining.
         */
        public Builder clearDate() {
            bitField0_ = (bitField0_ & ~0x00000002);
            date_ = 0L;
            onChanged();
            return this;
        }

        private int timeToFirstFix_;

        /**
         * @return Whether the timeToFirstFix field is set.
         */
        @Override
        public boolean hasTimeToFirstFix() {
            return ((bitField0_ & 0x00000004) != 0);
        }

        /**
         * @return The timeToFirstFix.
         */
        @Override
        public int getTimeToFirstFix() {
            return timeToFirstFix_;
        }

        /**
         * @param value The timeToFirstFix to set.
         * @return This builder for chaining.
         */
        public Builder setTimeToFirstFix(int value) {

            // The bit makes writeTo emit the value even when it is 0.
            timeToFirstFix_ = value;
            bitField0_ |= 0x00000004;
            onChanged();
            return this;
        }

        /**
         * @return This builder for chaining.
         */
        public Builder clearTimeToFirstFix() {
            // Clearing makes isInitialized and build fail until the field is set again.
            bitField0_ = (bitField0_ & ~0x00000004);
            timeToFirstFix_ = 0;
            onChanged();
            return this;
        }

        private int maxSatellites_;

        /**
         * @return Whether the maxSatellites field is set.
         */
        @Override
        public boolean hasMaxSatellites() {
            return ((bitField0_ & 0x00000008) != 0);
        }

        /**
         * @return The maxSatellites.
         */
        @Override
        public int getMaxSatellites() {
            return maxSatellites_;
        }

        /**
         * @param value The maxSatellites to set.
         * @return This builder for chaining.
         */
        public Builder setMaxSatellites(int value) {

            // Setting this field is required before build succeeds.
            maxSatellites_ = value;
            bitField0_ |= 0x00000008;
            onChanged();
            return this;
        }

        /**
         * @return This builder for chaining.
         */
        public Builder clearMaxSatellites() {
            // Clearing makes isInitialized and build fail until the field is set again.
            bitField0_ = (bitField0_ & ~0x00000008);
            maxSatellites_ = 0;
            onChanged();
            return this;
        }

        /**
         * Starts as the shared immutable empty list with the ownership bit clear. It becomes null
         * while satelliteInfoBuilder_ is in use.
         */
        private List<SatelliteInfo> satelliteInfo_ =
                Collections.emptyList();

        /**
         * Copy-on-write: the first edit after sharing copies the current elements into a new
         * ArrayList and sets bit 0x10. Later edits change that list in place until buildPartial
         * freezes it.
         */
        private void ensureSatelliteInfoIsMutable() {
            if (!((bitField0_ & 0x00000010) != 0)) {
                satelliteInfo_ = new ArrayList<SatelliteInfo>(satelliteInfo_);
                bitField0_ |= 0x00000010;
            }
        }

        /**
         * Null until a nested builder is requested. From then on it holds the elements and
         * satelliteInfo_ stays null.
         */
        private RepeatedFieldBuilderV3<
                SatelliteInfo, SatelliteInfo.Builder, SatelliteInfoOrBuilder> satelliteInfoBuilder_;

        public List<SatelliteInfo> getSatelliteInfoList() {
            if (satelliteInfoBuilder_ == null) {
                // Returns a read-only view, so callers cannot bypass the ownership bit by editing
                // the list directly.
                return Collections.unmodifiableList(satelliteInfo_);
            } else {
                return satelliteInfoBuilder_.getMessageList();
            }
        }

        public int getSatelliteInfoCount() {
            if (satelliteInfoBuilder_ == null) {
                return satelliteInfo_.size();
            } else {
                return satelliteInfoBuilder_.getCount();
            }
        }

        public SatelliteInfo getSatelliteInfo(int index) {
            if (satelliteInfoBuilder_ == null) {
                return satelliteInfo_.get(index);
            } else {
                return satelliteInfoBuilder_.getMessage(index);
            }
        }

        public Builder setSatelliteInfo(
                int index, SatelliteInfo value) {
            if (satelliteInfoBuilder_ == null) {
                // Null is rejected before the list is copied, so a failed call leaves the builder
                // unchanged.
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureSatelliteInfoIsMutable();
                satelliteInfo_.set(index, value);
                onChanged();
            } else {
                satelliteInfoBuilder_.setMessage(index, value);
            }
            return this;
        }

        public Builder setSatelliteInfo(
                int index, SatelliteInfo.Builder builderForValue) {
            if (satelliteInfoBuilder_ == null) {
                ensureSatelliteInfoIsMutable();
                // builderForValue is built at call time, so later edits to that builder do not
                // reach this list.
                satelliteInfo_.set(index, builderForValue.build());
                onChanged();
            } else {
                satelliteInfoBuilder_.setMessage(index, builderForValue.build());
            }
            return this;
        }

        public Builder addSatelliteInfo(SatelliteInfo value) {
            if (satelliteInfoBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureSatelliteInfoIsMutable();
                satelliteInfo_.add(value);
                onChanged();
            } else {
                satelliteInfoBuilder_.addMessage(value);
            }
            return this;
        }

        public Builder addSatelliteInfo(
                int index, SatelliteInfo value) {
            if (satelliteInfoBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureSatelliteInfoIsMutable();
                // Inserts at index and shifts later elements up; an index equal to the count
                // appends.
                satelliteInfo_.add(index, value);
                onChanged();
            } else {
                satelliteInfoBuilder_.addMessage(index, value);
            }
            return this;
        }

        public Builder addSatelliteInfo(
                SatelliteInfo.Builder builderForValue) {
            if (satelliteInfoBuilder_ == null) {
                ensureSatelliteInfoIsMutable();
                satelliteInfo_.add(builderForValue.build());
                onChanged();
            } else {
                satelliteInfoBuilder_.addMessage(builderForValue.build());
            }
            return this;
        }

        public Builder addSatelliteInfo(
                int index, SatelliteInfo.Builder builderForValue) {
            if (satelliteInfoBuilder_ == null) {
                ensureSatelliteInfoIsMutable();
                satelliteInfo_.add(index, builderForValue.build());
                onChanged();
            } else {
                satelliteInfoBuilder_.addMessage(index, builderForValue.build());
            }
            return this;
        }

        public Builder addAllSatelliteInfo(
                Iterable<? extends SatelliteInfo> values) {
            if (satelliteInfoBuilder_ == null) {
                ensureSatelliteInfoIsMutable();
                // Appends every element of values in iteration order after the existing ones.
                com.google.protobuf.AbstractMessageLite.Builder
                        .addAll(values, satelliteInfo_);
                onChanged();
            } else {
                satelliteInfoBuilder_.addAllMessages(values);
            }
            return this;
        }

        public Builder clearSatelliteInfo() {
            if (satelliteInfoBuilder_ == null) {
                // Swaps in the shared empty list instead of clearing in place, since the current
                // list may belong to an already built message.
                satelliteInfo_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000010);
                onChanged();
            } else {
                satelliteInfoBuilder_.clear();
            }
            return this;
        }

        public Builder removeSatelliteInfo(int index) {
            if (satelliteInfoBuilder_ == null) {
                ensureSatelliteInfoIsMutable();
                // Removes the element and shifts later ones down; an out-of-range index throws
                // after the list has been made private.
                satelliteInfo_.remove(index);
                onChanged();
            } else {
                satelliteInfoBuilder_.remove(index);
            }
            return this;
        }

        public SatelliteInfo.Builder getSatelliteInfoBuilder(
                int index) {
            // Switches the builder into field-builder mode for good and returns a live builder for
            // that element; edits made through it appear in the next build.
            return getSatelliteInfoFieldBuilder().getBuilder(index);
        }

        public SatelliteInfoOrBuilder getSatelliteInfoOrBuilder(
                int index) {
            if (satelliteInfoBuilder_ == null) {
                // In list mode the stored message serves as its own read-only view.
                return satelliteInfo_.get(index);
            } else {
                return satelliteInfoBuilder_.getMessageOrBuilder(index);
            }
        }

        public List<? extends SatelliteInfoOrBuilder>
        getSatelliteInfoOrBuilderList() {
            if (satelliteInfoBuilder_ != null) {
                return satelliteInfoBuilder_.getMessageOrBuilderList();
            } else {
                return Collections.unmodifiableList(satelliteInfo_);
            }
        }

        public SatelliteInfo.Builder addSatelliteInfoBuilder() {
            // Appends a new element that starts as the default SatelliteInfo and returns its
            // builder for filling in.
            return getSatelliteInfoFieldBuilder().addBuilder(
                    SatelliteInfo.getDefaultInstance());
        }

        public SatelliteInfo.Builder addSatelliteInfoBuilder(
                int index) {
            return getSatelliteInfoFieldBuilder().addBuilder(
                    index, SatelliteInfo.getDefaultInstance());
        }

        public List<SatelliteInfo.Builder>
        getSatelliteInfoBuilderList() {
            // Returns live builders for every element, which also switches the list into
            // field-builder mode.
            return getSatelliteInfoFieldBuilder().getBuilderList();
        }

        private RepeatedFieldBuilderV3<
                SatelliteInfo, SatelliteInfo.Builder, SatelliteInfoOrBuilder>
        getSatelliteInfoFieldBuilder() {
            if (satelliteInfoBuilder_ == null) {
                // Passes the current list together with the ownership bit, so the field builder
                // knows whether it may change that list or must copy it, and passes whether this
                // builder is currently clean.
                satelliteInfoBuilder_ = new RepeatedFieldBuilderV3<SatelliteInfo, SatelliteInfo.Builder, SatelliteInfoOrBuilder>(satelliteInfo_, ((bitField0_ & 0x00000010) != 0), getParentForChildren(), isClean());
                // Nulling the list makes every later access go through the field builder.
                satelliteInfo_ = null;
            }
            return satelliteInfoBuilder_;
        }

        @Override
        public final Builder setUnknownFields(
                final UnknownFieldSet unknownFields) {
            return super.setUnknownFields(unknownFields);
        }

        @Override
        public final Builder mergeUnknownFields(
                final UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }

        // @@protoc_insertion_point(builder_scope:org.nordatra.geo.log.Gps)
    }

    // @@protoc_insertion_point(class_scope:org.nordatra.geo.log.Gps)
    private static final Gps DEFAULT_INSTANCE;

    static {
        // Built with every bit clear and an empty list. newBuilder, toBuilder and the shortcut in
        // mergeFrom all compare against this one object.
        DEFAULT_INSTANCE = new Gps();
    }

    public static Gps getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * parsePartialFrom fills a fresh Builder and returns buildPartial without checking the four
     * scalars; the parseFrom methods that wrap it perform that check.
     */
    @Deprecated
    public static final Parser<Gps>
            PARSER = new com.google.protobuf.AbstractParser<Gps>() {
        @Override
        public Gps parsePartialFrom(
                com.google.protobuf.CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            Builder builder = newBuilder();
            try {
                builder.mergeFrom(input, extensionRegistry);
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                // Each failure path attaches what had been read so far as the unfinished message,
                // so callers can inspect partial data from the exception.
                throw e.setUnfinishedMessage(builder.buildPartial());
            } catch (UninitializedMessageException e) {
                // A missing-field failure is converted to the same exception type that the other
                // paths throw.
                throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
            } catch (IOException e) {
                // Remaining I/O errors are wrapped as well, so callers see a single checked
                // exception type.
                throw new com.google.protobuf.InvalidProtocolBufferException(e)
                        .setUnfinishedMessage(builder.buildPartial());
            }
            return builder.buildPartial();
        }
    };

    public static Parser<Gps> parser() {
        // Returns the same instance as the static PARSER field.
        return PARSER;
    }

    @Override
    public Parser<Gps> getParserForType() {
        // Lets code that holds only a message instance reach PARSER.
        return PARSER;
    }

    @Override
    public Gps getDefaultInstanceForType() {
        // Every Gps reports the single shared default instance.
        return DEFAULT_INSTANCE;
    }

}
