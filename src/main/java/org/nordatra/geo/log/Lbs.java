/*
 * Holds a record with two required 64-bit values (index and date) and a repeated list of CellInfo
 * messages, and turns it to and from protobuf wire bytes. Parsing runs through PARSER, which fills
 * a Builder from the input stream and then builds a message from it; Builder.buildPartial copies
 * the scalar values and hands the cell list to the new immutable Lbs. A presence bitmask on both
 * the message and the builder records which scalars were set, and the builder uses one more bit to
 * know when its cell list is its own mutable copy. The builder keeps cells either in a plain list
 * or, once a nested builder is requested, in a RepeatedFieldBuilderV3, and every list method
 * checks which of the two is active.
 */
package org.nordatra.geo.log;

import com.google.protobuf.AbstractMessage;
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
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import org.nordatra.geo.log.CellInfoOrBuilder;
import org.nordatra.geo.log.LbsOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UninitializedMessageException;

public final class Lbs extends GeneratedMessageV3 implements LbsOrBuilder {
    /**
     * Field numbers used on the wire: writeTo and getSerializedSize pass 1, 2 and 3, and the tags
     * in Builder.mergeFrom are built from these same numbers.
     */
    public static final int CELLINFO_FIELD_NUMBER = 3;
    public static final int DATE_FIELD_NUMBER = 2;
    public static final int INDEX_FIELD_NUMBER = 1;
    private static final long serialVersionUID = 0;
    /**
     * Shared empty message returned by getDefaultInstance; it has no presence bits set and an
     * empty cell list, and newBuilder starts from it.
     */
    private static final Lbs DEFAULT_INSTANCE = new Lbs();
    @Deprecated
    public static final Parser<Lbs> PARSER = new AbstractParser<Lbs>() {
        @Override
        public Lbs parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            Builder builder = Lbs.newBuilder();
            try {
                builder.mergeFrom(input, extensionRegistry);
                return builder.buildPartial();
            } catch (InvalidProtocolBufferException e) {
                // Each failure path attaches whatever was read before the error, so a caller can
                // inspect the partial message through the exception.
                throw e.setUnfinishedMessage(builder.buildPartial());
            } catch (UninitializedMessageException e2) {
                throw e2.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
            } catch (IOException e3) {
                // Plain I/O errors from the stream are wrapped so that every failure leaves this
                // method as an InvalidProtocolBufferException.
                throw new InvalidProtocolBufferException(e3).setUnfinishedMessage(builder.buildPartial());
            }
        }
    };
    /**
     * Bit 1 means index was set and bit 2 means date was set; a field whose bit is clear is
     * neither written nor compared, even though it holds 0.
     */
    private int bitField0_;
    /**
     * Assigned once at construction and returned as is by the getters, without a copy.
     */
    private List<CellInfo> cellInfo_;
    private long date_;
    private long index_;
    /**
     * Cache for isInitialized: -1 not yet computed, 0 false, 1 true.
     */
    private byte memoizedIsInitialized;

    public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements LbsOrBuilder {
        /**
         * Bits 1 and 2 match the message's presence bits; bit 4 says cellInfo_ is a private
         * ArrayList that may be changed in place.
         */
        private int bitField0_;
        /**
         * Null until a nested cell builder is requested; from then on it owns the cells and
         * cellInfo_ is null.
         */
        private RepeatedFieldBuilderV3<CellInfo, CellInfo.Builder, CellInfoOrBuilder> cellInfoBuilder_;
        private List<CellInfo> cellInfo_;
        private long date_;
        private long index_;

        /**
         * Each list method acts on cellInfo_ while no field builder exists, and otherwise hands
         * the call to cellInfoBuilder_; the two stores are never used together.
         */
        public Builder addCellInfo(CellInfo value) {
            if (this.cellInfoBuilder_ == null) {
                // A null cell is refused with a NullPointerException before the list is touched.
                Objects.requireNonNull(value);
                ensureCellInfoIsMutable();
                this.cellInfo_.add(value);
                onChanged();
            } else {
                this.cellInfoBuilder_.addMessage(value);
            }
            return this;
        }

        public CellInfo.Builder addCellInfoBuilder() {
            // Calling this moves the builder into field-builder mode for the rest of its life.
            return (CellInfo.Builder) getCellInfoFieldBuilder().addBuilder(CellInfo.getDefaultInstance());
        }

        public Builder setCellInfo(int index, CellInfo value) {
            if (this.cellInfoBuilder_ == null) {
                Objects.requireNonNull(value);
                ensureCellInfoIsMutable();
                this.cellInfo_.set(index, value);
                onChanged();
            } else {
                this.cellInfoBuilder_.setMessage(index, value);
            }
            return this;
        }

        private Builder() {
            // Starts with the shared immutable empty list and bit 4 clear, so the first add copies
            // it into an ArrayList.
            this.cellInfo_ = Collections.emptyList();
        }

        private Builder(GeneratedMessageV3.BuilderParent parent) {
            // The parent is told of changes, so a builder nested inside another builder can mark
            // that outer builder as changed.
            super(parent);
            this.cellInfo_ = Collections.emptyList();
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return CellLogProto.messageDescriptor;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return CellLogProto.messageFieldAccessorTable.ensureFieldAccessorsInitialized(Lbs.class, Builder.class);
        }

        @Override
        public Descriptors.Descriptor getDescriptorForType() {
            return CellLogProto.messageDescriptor;
        }

        @Override
        public Lbs getDefaultInstanceForType() {
            return Lbs.getDefaultInstance();
        }

        @Override
        public Lbs build() {
            // Builds first and checks afterwards, so a missing index or date, or an uninitialized
            // cell, raises an unchecked exception instead of returning the message.
            Lbs result = buildPartial();
            if (result.isInitialized()) {
                return result;
            }
            throw AbstractMessage.Builder.newUninitializedMessageException(result);
        }

        @Override
        public Lbs buildPartial() {
            Lbs result = new Lbs(this);
            // Cells go first because buildPartialRepeatedFields clears bit 4; after that the test
            // below sees only the scalar bits, and a builder that set nothing but cells skips
            // buildPartial0.
            buildPartialRepeatedFields(result);
            if (this.bitField0_ != 0) {
                buildPartial0(result);
            }
            onBuilt();
            return result;
        }

        @Override
        public Builder clear() {
            super.clear();
            this.bitField0_ = 0;
            this.index_ = 0;
            this.date_ = 0;
            if (this.cellInfoBuilder_ == null) {
                this.cellInfo_ = Collections.emptyList();
            } else {
                // In field-builder mode the list field stays null and the field builder itself is
                // emptied, so the builder keeps its mode across clear.
                this.cellInfo_ = null;
                this.cellInfoBuilder_.clear();
            }
            this.bitField0_ &= -5;
            return this;
        }

        public Builder addCellInfo(int index, CellInfo value) {
            if (this.cellInfoBuilder_ == null) {
                Objects.requireNonNull(value);
                ensureCellInfoIsMutable();
                this.cellInfo_.add(index, value);
                onChanged();
            } else {
                this.cellInfoBuilder_.addMessage(index, value);
            }
            return this;
        }

        @Override
        public Builder clone() {
            return super.clone();
        }

        @Override
        public Builder setField(Descriptors.FieldDescriptor field, Object value) {
            return super.setField(field, value);
        }

        @Override
        public Builder clearField(Descriptors.FieldDescriptor field) {
            return super.clearField(field);
        }

        @Override
        public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
            return super.clearOneof(oneof);
        }

        @Override
        public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
            return super.setRepeatedField(field, index, value);
        }

        @Override
        public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
            return super.addRepeatedField(field, value);
        }

        @Override
        public Builder mergeFrom(Message other) {
            if (other instanceof Lbs) {
                // A message of this exact type takes the typed merge below; any other Message goes
                // through the generic field-by-field merge of the superclass.
                return mergeFrom((Lbs) other);
            }
            super.mergeFrom(other);
            return this;
        }

        public Builder setCellInfo(int index, CellInfo.Builder builderForValue) {
            if (this.cellInfoBuilder_ == null) {
                ensureCellInfoIsMutable();
                this.cellInfo_.set(index, builderForValue.build());
                onChanged();
            } else {
                this.cellInfoBuilder_.setMessage(index, builderForValue.build());
            }
            return this;
        }

        public Builder mergeFrom(Lbs other) {
            // The default instance holds nothing, so merging it changes nothing; the check is by
            // identity only.
            if (other == Lbs.getDefaultInstance()) {
                return this;
            }
            // Only scalars the other message has set overwrite this builder's values; unset ones
            // leave the current values alone.
            if (other.hasIndex()) {
                setIndex(other.getIndex());
            }
            if (other.hasDate()) {
                setDate(other.getDate());
            }
            if (this.cellInfoBuilder_ == null) {
                if (!other.cellInfo_.isEmpty()) {
                    // When this builder has no cells, it shares the other message's list instead
                    // of copying it, and clears bit 4 so the next change copies first through
                    // ensureCellInfoIsMutable.
                    if (this.cellInfo_.isEmpty()) {
                        this.cellInfo_ = other.cellInfo_;
                        this.bitField0_ &= -5;
                    } else {
                        ensureCellInfoIsMutable();
                        // When both have cells, the other's cells are appended after this
                        // builder's, so merging [a] with [b, c] gives [a, b, c].
                        this.cellInfo_.addAll(other.cellInfo_);
                    }
                    onChanged();
                }
            } else if (!other.cellInfo_.isEmpty()) {
                // An empty field builder is dropped so the other list can be shared the same way;
                // it is only rebuilt at once when the library's alwaysUseFieldBuilders flag is on.
                if (this.cellInfoBuilder_.isEmpty()) {
                    this.cellInfoBuilder_.dispose();
                    this.cellInfoBuilder_ = null;
                    this.cellInfo_ = other.cellInfo_;
                    this.bitField0_ &= -5;
                    this.cellInfoBuilder_ = GeneratedMessageV3.alwaysUseFieldBuilders ? getCellInfoFieldBuilder() : null;
                } else {
                    this.cellInfoBuilder_.addAllMessages(other.cellInfo_);
                }
            }
            mergeUnknownFields(other.getUnknownFields());
            onChanged();
            return this;
        }

        public Builder addCellInfo(CellInfo.Builder builderForValue) {
            if (this.cellInfoBuilder_ == null) {
                ensureCellInfoIsMutable();
                this.cellInfo_.add(builderForValue.build());
                onChanged();
            } else {
                this.cellInfoBuilder_.addMessage(builderForValue.build());
            }
            return this;
        }

        public Builder addCellInfo(int index, CellInfo.Builder builderForValue) {
            if (this.cellInfoBuilder_ == null) {
                ensureCellInfoIsMutable();
                this.cellInfo_.add(index, builderForValue.build());
                onChanged();
            } else {
                this.cellInfoBuilder_.addMessage(index, builderForValue.build());
            }
            return this;
        }

        @Override
        public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            // Reads tags until the stream ends; fields that repeat overwrite scalars (the last one
            // wins) and append cells.
            boolean done = false;
            Objects.requireNonNull(extensionRegistry);
            // Tags: 8 = index, 16 = date, 26 = one cellInfo message
            while (!done) {
                try {
                    try {
                        int tag = input.readTag();
                        // Tag 0 marks the end of the input.
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 8) {
                            this.index_ = input.readInt64();
                            this.bitField0_ |= 1;
                        } else if (tag == 16) {
                            this.date_ = input.readInt64();
                            this.bitField0_ |= 2;
                        } else if (tag == 26) {
                            CellInfo item = input.readMessage(CellInfo.parser(), extensionRegistry);
                            if (this.cellInfoBuilder_ == null) {
                                ensureCellInfoIsMutable();
                                this.cellInfo_.add(item);
                            } else {
                                this.cellInfoBuilder_.addMessage(item);
                            }
                        } else if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // IOExceptions that were wrapped inside a protobuf exception are thrown in
                        // their original form.
                        throw e.unwrapIOException();
                    }
                } catch (Throwable th) {
                    // Fields read before the failure stay in the builder, and listeners are still
                    // told of the change before the exception goes on.
                    onChanged();
                    throw th;
                }
            }
            onChanged();
            return this;
        }

        private void buildPartial0(Lbs result) {
            int from_bitField0_ = this.bitField0_;
            int to_bitField0_ = 0;
            if ((from_bitField0_ & 1) != 0) {
                result.index_ = this.index_;
                // The result starts with no presence bits, so only the scalars set here become
                // visible on the message.
                to_bitField0_ = 0 | 1;
            }
            if ((from_bitField0_ & 2) != 0) {
                result.date_ = this.date_;
                to_bitField0_ |= 2;
            }
            // Bit 4 is never copied, because the message uses only bits 1 and 2.
            result.bitField0_ |= to_bitField0_;
        }

        private void buildPartialRepeatedFields(Lbs result) {
            RepeatedFieldBuilderV3<CellInfo, CellInfo.Builder, CellInfoOrBuilder> cellInfoBuilder = this.cellInfoBuilder_;
            if (cellInfoBuilder == null) {
                if ((this.bitField0_ & 4) != 0) {
                    // The list is wrapped as read-only and bit 4 cleared, so message and builder
                    // share it and a later change to the builder copies it first.
                    this.cellInfo_ = Collections.unmodifiableList(this.cellInfo_);
                    this.bitField0_ &= -5;
                }
                result.cellInfo_ = this.cellInfo_;
                return;
            }
            // In field-builder mode the field builder builds each cell and returns the finished
            // list.
            result.cellInfo_ = cellInfoBuilder.build();
        }

        // Bit 4 marks cellInfo_ as this builder's own mutable copy.
        private void ensureCellInfoIsMutable() {
            if ((this.bitField0_ & 4) == 0) {
                // The copy keeps changes away from lists this builder does not own: the shared
                // empty list, a list handed to a built message, or one taken from another message.
                this.cellInfo_ = new ArrayList<>(this.cellInfo_);
                this.bitField0_ |= 4;
            }
        }

        private RepeatedFieldBuilderV3<CellInfo, CellInfo.Builder, CellInfoOrBuilder> getCellInfoFieldBuilder() {
            if (this.cellInfoBuilder_ == null) {
                // The current list and whether it is owned (bit 4) go to the field builder, which
                // takes over the cells; cellInfo_ is then set to null.
                this.cellInfoBuilder_ = new RepeatedFieldBuilderV3<>(this.cellInfo_, (this.bitField0_ & 4) != 0, getParentForChildren(), isClean());
                this.cellInfo_ = null;
            }
            return this.cellInfoBuilder_;
        }

        public boolean hasIndex() {
            return (this.bitField0_ & 1) != 0;
        }

        public long getIndex() {
            return this.index_;
        }

        public Builder setIndex(long value) {
            this.index_ = value;
            this.bitField0_ |= 1;
            onChanged();
            return this;
        }

        public Builder clearIndex() {
            // -2 is every bit but 1, so only the index presence bit is cleared.
            this.bitField0_ &= -2;
            this.index_ = 0;
            onChanged();
            return this;
        }

        public boolean hasDate() {
            return (this.bitField0_ & 2) != 0;
        }

        public long getDate() {
            return this.date_;
        }

        public Builder setDate(long value) {
            this.date_ = value;
            this.bitField0_ |= 2;
            onChanged();
            return this;
        }

        public Builder clearDate() {
            // -3 is every bit but 2, so only the date presence bit is cleared.
            this.bitField0_ &= -3;
            this.date_ = 0;
            onChanged();
            return this;
        }

        public List<CellInfo> getCellInfoList() {
            RepeatedFieldBuilderV3<CellInfo, CellInfo.Builder, CellInfoOrBuilder> cellInfoBuilder = this.cellInfoBuilder_;
            if (cellInfoBuilder == null) {
                // A read-only view, so callers cannot change the list without going through
                // ensureCellInfoIsMutable.
                return Collections.unmodifiableList(this.cellInfo_);
            }
            return cellInfoBuilder.getMessageList();
        }

        public int getCellInfoCount() {
            RepeatedFieldBuilderV3<CellInfo, CellInfo.Builder, CellInfoOrBuilder> cellInfoBuilder = this.cellInfoBuilder_;
            if (cellInfoBuilder == null) {
                return this.cellInfo_.size();
            }
            return cellInfoBuilder.getCount();
        }

        public CellInfo getCellInfo(int index) {
            RepeatedFieldBuilderV3<CellInfo, CellInfo.Builder, CellInfoOrBuilder> cellInfoBuilder = this.cellInfoBuilder_;
            if (cellInfoBuilder == null) {
                return this.cellInfo_.get(index);
            }
            return cellInfoBuilder.getMessage(index);
        }

        public Builder addAllCellInfo(Iterable<? extends CellInfo> values) {
            RepeatedFieldBuilderV3<CellInfo, CellInfo.Builder, CellInfoOrBuilder> cellInfoBuilder = this.cellInfoBuilder_;
            if (cellInfoBuilder == null) {
                ensureCellInfoIsMutable();
                // The library helper appends the values to the owned ArrayList and rejects null
                // elements.
                AbstractMessageLite.Builder.addAll(values, this.cellInfo_);
                onChanged();
            } else {
                cellInfoBuilder.addAllMessages(values);
            }
            return this;
        }

        public Builder clearCellInfo() {
            RepeatedFieldBuilderV3<CellInfo, CellInfo.Builder, CellInfoOrBuilder> cellInfoBuilder = this.cellInfoBuilder_;
            if (cellInfoBuilder == null) {
                // The list is replaced rather than cleared, because it may be shared with a built
                // message.
                this.cellInfo_ = Collections.emptyList();
                this.bitField0_ &= -5;
                onChanged();
            } else {
                cellInfoBuilder.clear();
            }
            return this;
        }

        public Builder removeCellInfo(int index) {
            RepeatedFieldBuilderV3<CellInfo, CellInfo.Builder, CellInfoOrBuilder> cellInfoBuilder = this.cellInfoBuilder_;
            if (cellInfoBuilder == null) {
                ensureCellInfoIsMutable();
                this.cellInfo_.remove(index);
                onChanged();
            } else {
                cellInfoBuilder.remove(index);
            }
            return this;
        }

        public CellInfo.Builder getCellInfoBuilder(int index) {
            // Forces field-builder mode, so the returned builder edits the cell in place and build
            // picks up its changes.
            return (CellInfo.Builder) getCellInfoFieldBuilder().getBuilder(index);
        }

        public CellInfoOrBuilder getCellInfoOrBuilder(int index) {
            RepeatedFieldBuilderV3<CellInfo, CellInfo.Builder, CellInfoOrBuilder> cellInfoBuilder = this.cellInfoBuilder_;
            if (cellInfoBuilder == null) {
                return this.cellInfo_.get(index);
            }
            return cellInfoBuilder.getMessageOrBuilder(index);
        }

        public List<? extends CellInfoOrBuilder> getCellInfoOrBuilderList() {
            RepeatedFieldBuilderV3<CellInfo, CellInfo.Builder, CellInfoOrBuilder> cellInfoBuilder = this.cellInfoBuilder_;
            if (cellInfoBuilder != null) {
                return cellInfoBuilder.getMessageOrBuilderList();
            }
            return Collections.unmodifiableList(this.cellInfo_);
        }

        public CellInfo.Builder addCellInfoBuilder(int index) {
            return (CellInfo.Builder) getCellInfoFieldBuilder().addBuilder(index, CellInfo.getDefaultInstance());
        }

        public List<CellInfo.Builder> getCellInfoBuilderList() {
            return getCellInfoFieldBuilder().getBuilderList();
        }

        @Override
        public final boolean isInitialized() {
            // Same rules as the message's isInitialized, but worked out again on each call because
            // a builder keeps changing.
            if (!hasIndex()) {
                return false;
            }
            if (!hasDate()) {
                return false;
            }
            for (int i = 0; i < getCellInfoCount(); i++) {
                if (!getCellInfo(i).isInitialized()) {
                    return false;
                }
            }
            return true;
        }

        @Override
        public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
            return super.setUnknownFields(unknownFields);
        }

        @Override
        public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }
    }

    public static Builder newBuilder(Lbs prototype) {
        // Copies every set field of the prototype into a fresh builder; the prototype itself is
        // not changed.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Scalars start at 0 and cellInfo_ is left unset here; buildPartial fills them in right after
     * this constructor returns.
     */
    private Lbs(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
        this.index_ = 0;
        this.date_ = 0;
        this.memoizedIsInitialized = -1;
    }

    private Lbs() {
        this.index_ = 0;
        this.date_ = 0;
        this.memoizedIsInitialized = -1;
        this.cellInfo_ = Collections.emptyList();
    }

    @Override
    protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
        return new Lbs();
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return CellLogProto.messageDescriptor;
    }

    @Override
    protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return CellLogProto.messageFieldAccessorTable.ensureFieldAccessorsInitialized(Lbs.class, Builder.class);
    }

    public boolean hasIndex() {
        return (this.bitField0_ & 1) != 0;
    }

    public long getIndex() {
        return this.index_;
    }

    public boolean hasDate() {
        return (this.bitField0_ & 2) != 0;
    }

    public long getDate() {
        return this.date_;
    }

    public List<CellInfo> getCellInfoList() {
        return this.cellInfo_;
    }

    public List<? extends CellInfoOrBuilder> getCellInfoOrBuilderList() {
        return this.cellInfo_;
    }

    public int getCellInfoCount() {
        return this.cellInfo_.size();
    }

    public CellInfo getCellInfo(int index) {
        return this.cellInfo_.get(index);
    }

    public CellInfoOrBuilder getCellInfoOrBuilder(int index) {
        return this.cellInfo_.get(index);
    }

    @Override
    public final boolean isInitialized() {
        // The answer is worked out once and cached, since a built message never changes.
        byte b = this.memoizedIsInitialized;
        if (b == 1) {
            return true;
        }
        if (b == 0) {
            return false;
        }
        // Index and date are both required: a missing one makes the message uninitialized, as does
        // any cell whose own isInitialized is false.
        if (!hasIndex()) {
            this.memoizedIsInitialized = 0;
            return false;
        } else if (!hasDate()) {
            this.memoizedIsInitialized = 0;
            return false;
        } else {
            for (int i = 0; i < getCellInfoCount(); i++) {
                if (!getCellInfo(i).isInitialized()) {
                    this.memoizedIsInitialized = 0;
                    return false;
                }
            }
            this.memoizedIsInitialized = 1;
            return true;
        }
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Fields are written in number order, 1, 2 and then each cell as field 3, followed by any
        // unknown fields kept from parsing.
        if ((this.bitField0_ & 1) != 0) {
            output.writeInt64(1, this.index_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeInt64(2, this.date_);
        }
        for (int i = 0; i < this.cellInfo_.size(); i++) {
            output.writeMessage(3, this.cellInfo_.get(i));
        }
        getUnknownFields().writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // memoizedSize is -1 until the first call, and the sum is cached after that.
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if ((this.bitField0_ & 1) != 0) {
            // computeInt64Size covers tag and varint together, so a set index of 5 adds 1 tag byte
            // and 1 value byte; a negative value always takes the full 10 varint bytes.
            size += CodedOutputStream.computeInt64Size(1, this.index_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputStream.computeInt64Size(2, this.date_);
        }
        for (int i = 0; i < this.cellInfo_.size(); i++) {
            size += CodedOutputStream.computeMessageSize(3, this.cellInfo_.get(i));
        }
        size += getUnknownFields().getSerializedSize();
        this.memoizedSize = size;
        return size;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Lbs)) {
            // A different Message type is judged by the superclass's generic equals.
            return super.equals(obj);
        }
        Lbs other = (Lbs) obj;
        if (hasIndex() != other.hasIndex()) {
            return false;
        }
        // Presence must match first, and values are compared only for a field both messages have
        // set.
        if ((hasIndex() && getIndex() != other.getIndex()) || hasDate() != other.hasDate()) {
            return false;
        }
        // Cells are compared in order with List.equals, and unknown fields must also match for the
        // messages to be equal.
        if ((!hasDate() || getDate() == other.getDate()) && getCellInfoList().equals(other.getCellInfoList()) && getUnknownFields().equals(other.getUnknownFields())) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // 0 means not yet computed; a hash that really works out to 0 is computed again on every
        // call.
        int cached = this.memoizedHashCode;
        if (cached != 0) {
            return cached;
        }
        int hash = 779 + getDescriptor().hashCode();
        if (hasIndex()) {
            // Each set field mixes in its number and value: for an index of 5 the hash becomes
            // ((hash*37)+1)*53 + Internal.hashLong(5).
            hash = (((hash * 37) + 1) * 53) + Internal.hashLong(getIndex());
        }
        if (hasDate()) {
            hash = (((hash * 37) + 2) * 53) + Internal.hashLong(getDate());
        }
        // An empty cell list adds nothing, which matches equals treating two empty lists as equal.
        if (getCellInfoCount() > 0) {
            hash = (((hash * 37) + 3) * 53) + getCellInfoList().hashCode();
        }
        hash = (29 * hash) + getUnknownFields().hashCode();
        this.memoizedHashCode = hash;
        return hash;
    }

    public static Lbs parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        // Unlike PARSER.parsePartialFrom, these throw if the required index or date is missing
        // after reading.
        return PARSER.parseFrom(data);
    }

    public static Lbs parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static Lbs parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static Lbs parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static Lbs parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static Lbs parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static Lbs parseFrom(InputStream input) throws IOException {
        // IOExceptions from the stream come out as they are, not wrapped as
        // InvalidProtocolBufferException.
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static Lbs parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static Lbs parseDelimitedFrom(InputStream input) throws IOException {
        // Reads a varint length prefix first and then that many bytes; at end of stream the
        // library returns null instead of a message.
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static Lbs parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static Lbs parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static Lbs parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    @Override
    public Builder toBuilder() {
        // The default instance needs no merge, since it has nothing to copy; any other message is
        // copied into a fresh builder.
        return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
        // Used when this message is edited as a field of an outer builder, so changes reach the
        // parent.
        return new Builder(parent);
    }

    public static Lbs getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<Lbs> parser() {
        return PARSER;
    }

    @Override
    public Parser<Lbs> getParserForType() {
        return PARSER;
    }

    @Override
    public Lbs getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }
}
