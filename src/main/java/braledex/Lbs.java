/*
 * Holds five 32-bit integer fields as an immutable-style protobuf message, with a mutable Builder
 * that collects values and a parser that reads them from wire bytes. Input flows through the
 * static parseFrom overloads, all of which use PARSER; PARSER creates a Builder, runs its
 * tag-switch mergeFrom over the stream, then calls buildPartial, which copies the builder's values
 * into a new Lbs through the package-private set...2 helpers. Output goes the other way through
 * writeTo and getSerializedSize, which skip zero-valued fields and emit fields in number order 1
 * to 5, then any unknown fields kept from parsing. Serialized size, hash code and the
 * initialization result are cached on the message after their first computation.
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

import braledex.LbsOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UninitializedMessageException;

/**
 * Protobuf type {@code Lbs}
 */
public final class Lbs extends
        GeneratedMessageV3 implements
        // @@protoc_insertion_point(message_implements:Lbs)
        LbsOrBuilder {
    /**
     * Field numbers on the wire: signalStrength is 4 and operatorId is 5, so getSerializedSize,
     * writeTo, equals and hashCode handle signalStrength before operatorId even though these
     * constants are declared in the other order.
     */
    public static final int CELL_ID_FIELD_NUMBER = 1;
    public static final int COUNTRY_CODE_FIELD_NUMBER = 2;
    public static final int LAC_FIELD_NUMBER = 3;
    public static final int OPERATOR_ID_FIELD_NUMBER = 5;
    public static final int SIGNAL_STRENGTH_FIELD_NUMBER = 4;
    private static final long serialVersionUID = 0L;
    // @@protoc_insertion_point(class_scope:Lbs)
    private static final Lbs DEFAULT_INSTANCE;
    private static final Parser<Lbs> PARSER;
    public static Parser<Lbs> parser() {
        return PARSER;
    }
    static {
        DEFAULT_INSTANCE = new Lbs();
        // Every parse path ends here; on any failure the exception carries whatever the builder
        // had read so far as its unfinished message, so callers can still inspect partial data.
        PARSER = new AbstractParser<Lbs>() {
            @Override
            public Lbs parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                Builder builder = newBuilder();
                try {
                    builder.mergeFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(builder.buildPartial());
                } catch (UninitializedMessageException e) {
                    // Converted so that every failure leaves this method as an
                    // InvalidProtocolBufferException carrying the partial result.
                    throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
                } catch (IOException e) {
                    // Other I/O failures from the underlying stream are wrapped the same way.
                    throw new InvalidProtocolBufferException(e).setUnfinishedMessage(
                            builder.buildPartial());
                }
                // Returns a partial build without checking required fields; since isInitialized
                // always yields true for this type, nothing can be reported missing.
                return builder.buildPartial();
            }
        };
    }
    /**
     * Zero is both the default and the not-present value: zero fields are never written, so a
     * field set to 0 and one never set look the same after a round trip.
     */
    private int cellId_;
    private int countryCode_;
    private int lac_;
    private int operatorId_;
    private int signalStrength_;
    /**
     * Cache for isInitialized: -1 means not yet computed and 1 means initialized.
     */
    private byte memoizedIsInitialized = -1;

    // Use Lbs.newBuilder() to construct.
    private Lbs(GeneratedMessageV3.Builder<?> builder) {
        // The base constructor takes the builder's unknown fields; the five int values are copied
        // separately by buildPartial.
        super(builder);
    }
    /**
     * Leaves every field at 0; used for DEFAULT_INSTANCE and by newInstance.
     */
    private Lbs() {
    }

    public static final Descriptors.Descriptor
    getDescriptor() {
        return BraleDexOuterClass.descriptor;
    }

    public static Lbs parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static Lbs parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static Lbs parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static Lbs parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static Lbs parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static Lbs parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * Stream variants go through parseWithIOException, so an IOException from the stream reaches
     * the caller as itself rather than wrapped.
     */
    public static Lbs parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static Lbs parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix first and then only that many bytes, so several messages can be
     * read back to back from one stream.
     */
    public static Lbs parseDelimitedFrom(InputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input);
    }

    public static Lbs parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static Lbs parseFrom(CodedInputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static Lbs parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Because toBuilder special-cases DEFAULT_INSTANCE, this returns a fresh Builder with all
     * fields 0.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Copies only the prototype's non-zero fields and its unknown fields, since the typed
     * mergeFrom skips zeros.
     */
    public static Builder newBuilder(Lbs prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public static Lbs getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Write directly into a message; Builder.buildPartial calls these on a freshly constructed
     * result. They do not reset memoizedSize or memoizedHashCode, so any cached size or hash keeps
     * the value computed before the write.
     */
    static void setCellId2(Lbs p, int v) {
        p.cellId_ = v;
    }

    static void setCountryCode2(Lbs p, int v) {
        p.countryCode_ = v;
    }

    static void setLac2(Lbs p, int v) {
        p.lac_ = v;
    }

    static void setOperatorId2(Lbs p, int v) {
        p.operatorId_ = v;
    }

    static void setSignalStrength2(Lbs p, int v) {
        p.signalStrength_ = v;
    }

    @Override
    public Lbs getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    /**
     * @return The cellId.
     */
    public int getCellId() {
        return cellId_;
    }

    /**
     * @return The countryCode.
     */
    public int getCountryCode() {
        return countryCode_;
    }

    /**
     * @return The lac.
     */
    public int getLac() {
        return lac_;
    }

    /**
     * @return The operatorId.
     */
    public int getOperatorId() {
        return operatorId_;
    }

    @Override
    public Parser<Lbs> getParserForType() {
        return PARSER;
    }

    /**
     * @return The signalStrength.
     */
    public int getSignalStrength() {
        return signalStrength_;
    }

    @Override
    public int getSerializedSize() {
        // memoizedSize stays -1 until the first computation. Example: cellId_ = 150 and all else 0
        // gives one tag byte plus a two-byte varint, so 3; a negative value such as
        // signalStrength_ = -70 costs 1 + 10 bytes, because int32 varints sign-extend negatives to
        // 64 bits.
        int size = memoizedSize;
        if (size != -1) return size;

        size = 0;
        if (cellId_ != 0) {
            size += CodedOutputStream.computeInt32Size(1, cellId_);
        }
        if (countryCode_ != 0) {
            size += CodedOutputStream.computeInt32Size(2, countryCode_);
        }
        if (lac_ != 0) {
            size += CodedOutputStream.computeInt32Size(3, lac_);
        }
        if (signalStrength_ != 0) {
            size += CodedOutputStream.computeInt32Size(4, signalStrength_);
        }
        if (operatorId_ != 0) {
            size += CodedOutputStream.computeInt32Size(5, operatorId_);
        }
        // Unknown fields kept from parsing are counted so they survive re-serialization.
        size += getUnknownFields().getSerializedSize();
        memoizedSize = size;
        return size;
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        // Non-Lbs objects are handled by the base class's descriptor-based comparison.
        if (!(obj instanceof Lbs)) {
            return super.equals(obj);
        }
        Lbs other = (Lbs) obj;

        if (getCellId()
                != other.getCellId()) return false;
        if (getCountryCode()
                != other.getCountryCode()) return false;
        if (getLac()
                != other.getLac()) return false;
        if (getSignalStrength()
                != other.getSignalStrength()) return false;
        if (getOperatorId()
                != other.getOperatorId()) return false;
        // Two messages with equal fields but different preserved unknown fields are unequal.
        if (!getUnknownFields().equals(other.getUnknownFields())) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // 0 doubles as the not-computed marker, so a hash that really is 0 is recomputed on each
        // call, giving the same result each time.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        // Mixes the descriptor hash, then each field number and value in field-number order with
        // fixed multipliers, then the unknown fields; int overflow simply wraps.
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        hash = (37 * hash) + CELL_ID_FIELD_NUMBER;
        hash = (53 * hash) + getCellId();
        hash = (37 * hash) + COUNTRY_CODE_FIELD_NUMBER;
        hash = (53 * hash) + getCountryCode();
        hash = (37 * hash) + LAC_FIELD_NUMBER;
        hash = (53 * hash) + getLac();
        hash = (37 * hash) + SIGNAL_STRENGTH_FIELD_NUMBER;
        hash = (53 * hash) + getSignalStrength();
        hash = (37 * hash) + OPERATOR_ID_FIELD_NUMBER;
        hash = (53 * hash) + getOperatorId();
        hash = (29 * hash) + getUnknownFields().hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    @Override
    protected GeneratedMessageV3.FieldAccessorTable
    internalGetFieldAccessorTable() {
        // Reflection accessors for Lbs and Builder are set up on first use and reused afterwards.
        return BraleDexOuterClass.fieldAccessorTable
                .ensureFieldAccessorsInitialized(Lbs.class, Builder.class);
    }

    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        // No field is required, so the check cannot fail and the result is cached as 1.
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    @Override
    protected Builder newBuilderForType(
            GeneratedMessageV3.BuilderParent parent) {
        // A builder with a parent reports its changes to that parent through onChanged.
        Builder builder = new Builder(parent);
        return builder;
    }

    @Override
    protected Object newInstance(
            GeneratedMessageV3.UnusedPrivateParameter unused) {
        // Used by the base class to create an empty instance reflectively.
        return new Lbs();
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Zero fields are skipped and fields go out in number order, matching the sizes counted in
        // getSerializedSize.
        if (cellId_ != 0) {
            output.writeInt32(1, cellId_);
        }
        if (countryCode_ != 0) {
            output.writeInt32(2, countryCode_);
        }
        if (lac_ != 0) {
            output.writeInt32(3, lac_);
        }
        if (signalStrength_ != 0) {
            output.writeInt32(4, signalStrength_);
        }
        if (operatorId_ != 0) {
            output.writeInt32(5, operatorId_);
        }
        // Unknown fields kept from parsing are written after the known ones.
        getUnknownFields().writeTo(output);
    }

    @Override
    public Builder toBuilder() {
        // Copying the default instance would add nothing, so a fresh Builder is returned directly.
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    /**
     * Protobuf type {@code Lbs}
     */
    public static final class Builder extends
            GeneratedMessageV3.Builder<Builder> implements
            // @@protoc_insertion_point(builder_implements:Lbs)
            LbsOrBuilder {
        /**
         * The builder's own copies of the values; buildPartial copies them into each new message,
         * so later setter calls do not alter messages already built.
         */
        private int cellId_;
        private int countryCode_;
        private int lac_;
        private int operatorId_;
        private int signalStrength_;

        // Construct using Lbs.newBuilder()
        private Builder() {
        }

        private Builder(
                GeneratedMessageV3.BuilderParent parent) {
            super(parent);
        }

        public static final Descriptors.Descriptor
        getDescriptor() {
            return BraleDexOuterClass.descriptor;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
            return BraleDexOuterClass.fieldAccessorTable
                    .ensureFieldAccessorsInitialized(Lbs.class, Builder.class);
        }

        /**
         * @return The cellId.
         */
        public int getCellId() {
            return cellId_;
        }

        /**
         * @param value The cellId to set.
         * @return This builder for chaining.
         */
        public Builder setCellId(int value) {

            cellId_ = value;
            // Notifies a parent builder, if any, that this one changed.
            onChanged();
            return this;
        }

        /**
         * @return This builder for chaining.
         */
        public Builder clearCellId() {

            // Clearing to 0 is the same as never setting the field, because zero is not
            // serialized.
            cellId_ = 0;
            onChanged();
            return this;
        }

        /**
         * @return The countryCode.
         */
        public int getCountryCode() {
            return countryCode_;
        }

        /**
         * @param value The countryCode to set.
         * @return This builder for chaining.
         */
        public Builder setCountryCode(int value) {

            countryCode_ = value;
            onChanged();
            return this;
        }

        /**
         * @return This builder for chaining.
         */
        public Builder clearCountryCode() {

            countryCode_ = 0;
            onChanged();
            return this;
        }

        /**
         * @return The lac.
         */
        public int getLac() {
            return lac_;
        }

        /**
         * @param value The lac to set.
         * @return This builder for chaining.
         */
        public Builder setLac(int value) {

            lac_ = value;
            onChanged();
            return this;
        }

        /**
         * @return This builder for chaining.
         */
        public Builder clearLac() {

            lac_ = 0;
            onChanged();
            return this;
        }

        /**
         * @return The operatorId.
         */
        public int getOperatorId() {
            return operatorId_;
        }

        /**
         * @param value The operatorId to set.
         * @return This builder for chaining.
         */
        public Builder setOperatorId(int value) {

            operatorId_ = value;
            onChanged();
            return this;
        }

        /**
         * @return This builder for chaining.
         */
        public Builder clearOperatorId() {

            operatorId_ = 0;
            onChanged();
            return this;
        }

        /**
         * @return The signalStrength.
         */
        public int getSignalStrength() {
            return signalStrength_;
        }

        /**
         * @param value The signalStrength to set.
         * @return This builder for chaining.
         */
        public Builder setSignalStrength(int value) {

            signalStrength_ = value;
            onChanged();
            return this;
        }

        /**
         * @return This builder for chaining.
         */
        public Builder clearSignalStrength() {

            signalStrength_ = 0;
            onChanged();
            return this;
        }

        @Override
        public Builder clear() {
            // The base clear also drops unknown fields.
            super.clear();
            cellId_ = 0;

            countryCode_ = 0;

            lac_ = 0;

            signalStrength_ = 0;

            operatorId_ = 0;

            return this;
        }

        @Override
        public Descriptors.Descriptor
        getDescriptorForType() {
            return BraleDexOuterClass.descriptor;
        }

        @Override
        public Lbs getDefaultInstanceForType() {
            return Lbs.getDefaultInstance();
        }

        @Override
        public Lbs build() {
            Lbs result = buildPartial();
            // isInitialized always reports true for this type, so build returns the same result as
            // buildPartial and never throws here.
            if (!result.isInitialized()) {
                throw AbstractMessage.Builder.newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public Lbs buildPartial() {
            // The constructor takes unknown fields from this builder; the five values are then
            // copied through the package-private helpers.
            Lbs result = new Lbs(this);
            Lbs.setCellId2(result, cellId_);
            Lbs.setCountryCode2(result, countryCode_);
            Lbs.setLac2(result, lac_);
            Lbs.setSignalStrength2(result, signalStrength_);
            Lbs.setOperatorId2(result, operatorId_);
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
            // Lbs inputs use the typed merge below; other Message types go through the base
            // class's descriptor-based field copying.
            if (other instanceof Lbs) {
                return mergeFrom((Lbs) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        /**
         * Non-zero values in other overwrite this builder's values, zeros leave them untouched, so
         * a merge can never clear a field. Example: builder lac = 7, other lac = 0 and cellId = 3
         * gives lac = 7, cellId = 3. The default instance is all zero, so it returns early.
         */
        public Builder mergeFrom(Lbs other) {
            if (other == Lbs.getDefaultInstance()) return this;
            if (other.getCellId() != 0) {
                setCellId(other.getCellId());
            }
            if (other.getCountryCode() != 0) {
                setCountryCode(other.getCountryCode());
            }
            if (other.getLac() != 0) {
                setLac(other.getLac());
            }
            if (other.getSignalStrength() != 0) {
                setSignalStrength(other.getSignalStrength());
            }
            if (other.getOperatorId() != 0) {
                setOperatorId(other.getOperatorId());
            }
            // Unknown fields from other are added to this builder's set.
            this.mergeUnknownFields(other.getUnknownFields());
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        @Override
        public Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            // A null registry is rejected up front.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            try {
                boolean done = false;
                while (!done) {
                    // Each tag is field number shifted left 3 bits, ORed with the wire type, so 8
                    // is field 1 as a varint and 40 is field 5. Tag 0 marks end of input. A
                    // repeated field number overwrites the earlier value, so the last occurrence
                    // wins.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 8: {
                            cellId_ = input.readInt32();
                            break;
                        } // case 8
                        case 16: {
                            countryCode_ = input.readInt32();
                            break;
                        } // case 16
                        case 24: {
                            lac_ = input.readInt32();
                            break;
                        } // case 24
                        case 32: {
                            signalStrength_ = input.readInt32();
                            break;
                        } // case 32
                        case 40: {
                            operatorId_ = input.readInt32();
                            break;
                        } // case 40
                        // Any other tag, including a known field number with an unexpected wire
                        // type such as tag 10 for field 1, is stored as an unknown field.
                        default: {
                            // parseUnknownField returns false only on an end-group tag, which
                            // stops the loop.
                            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                done = true; // was an endgroup tag
                            }
                            break;
                        } // default:
                    } // switch (tag)
                } // while (!done)
            } catch (InvalidProtocolBufferException e) {
                // If the exception wraps an IOException from the underlying stream, that
                // IOException is rethrown; otherwise the parse exception itself is.
                throw e.unwrapIOException();
            } finally {
                // Runs even on failure; values read before the error stay in the builder, which is
                // how the parser's buildPartial in the catch blocks returns partial data.
                onChanged();
            } // finally
            return this;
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


        // @@protoc_insertion_point(builder_scope:Lbs)
    }

}
