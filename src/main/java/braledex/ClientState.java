/*
 * Holds one client status record as a protocol buffer message and converts it to and from the wire
 * format. The record has a state type, a report time, a status flag, safe-zone, route and stop
 * identifiers, indoor, motion and movement enums, an estimated arrival time, and a stop location
 * held in the nested two-double Point message. Instances are immutable once built and are made
 * through the nested Builder: the setters and mergeFrom fill the builder, and buildPartial copies
 * its fields into a new message. Parsing goes through the static PARSER, which feeds a fresh
 * Builder from a CodedInputStream and dispatches on each field tag. Serialization writes only
 * non-default fields in field-number order, followed by any unknown fields kept from parsing.
 */
package braledex;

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
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.Timestamp;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import com.google.protobuf.Parser;
import com.google.protobuf.TimestampOrBuilder;
import com.google.protobuf.UninitializedMessageException;

/**
 * Message fields are private and are assigned only by the constructors and by Builder.buildPartial
 * before the instance is returned. A built ClientState is therefore read-only, and the memoized
 * size and hash below stay valid.
 */
public  final class ClientState extends
        GeneratedMessageV3 implements
        ClientStateOrBuilder {
    private static final long serialVersionUID = 0L;
    // Use ClientState.newBuilder() to construct.
    private ClientState(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }
    /**
     * Used for DEFAULT_INSTANCE and newInstance. The enum fields start at number 0 and the three
     * message references stay null, so every has* method on such an instance reports false.
     */
    private ClientState() {
        type_ = 0;
        indoorState_ = 0;
        motion_ = 0;
        moveType_ = 0;
    }

    /**
     * The protobuf runtime calls this hook when it needs an empty instance of this class. It
     * returns a fresh default-valued object rather than the shared DEFAULT_INSTANCE.
     */
    @Override
    @SuppressWarnings({"unused"})
    protected Object newInstance(
            GeneratedMessageV3.UnusedPrivateParameter unused) {
        return new ClientState();
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * The descriptor lives in BraleDexOuterClass and lists this message's fields, numbers and
     * nested enum types. MotionType and MoveType look up their own descriptors through it by
     * position.
     */
    public static final Descriptors.Descriptor
    getDescriptor() {
        return BraleDexOuterClass.clientStateDescriptor;
    }

    /**
     * The accessor table is bound to ClientState and its Builder lazily on first use. The
     * reflective getField/setField paths inherited from the base classes go through this table.
     */
    @Override
    protected GeneratedMessageV3.FieldAccessorTable
    internalGetFieldAccessorTable() {
        return BraleDexOuterClass.clientStateFieldAccessors
                .ensureFieldAccessorsInitialized(
                        ClientState.class, Builder.class);
    }

    /**
     * A nested message holding two doubles, used as the stopPlace field (number 8) of ClientState.
     * It has the same structure as the outer class: an immutable message, a Builder, a shared
     * default instance and a PARSER.
     */
    public static final class Point extends
            GeneratedMessageV3 implements
            PointOrBuilder {
        private static final long serialVersionUID = 0L;
        // Use Point.newBuilder() to construct.
        private Point(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }
        private Point() {
        }

        @Override
        @SuppressWarnings({"unused"})
        protected Object newInstance(
                GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new Point();
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        public static final Descriptors.Descriptor
        getDescriptor() {
            return BraleDexOuterClass.pointDescriptor;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
            return BraleDexOuterClass.pointFieldAccessors
                    .ensureFieldAccessorsInitialized(
                            Point.class, Builder.class);
        }

        /**
         * Field 1, encoded as a fixed 64-bit double, so its wire tag is (1 << 3) | 1 = 9, which
         * the Builder's parse switch matches.
         */
        public static final int LAT_FIELD_NUMBER = 1;
        private double lat_;
        public double getLat() {
            return lat_;
        }

        /**
         * Field 2, also a fixed 64-bit double: tag (2 << 3) | 1 = 17.
         */
        public static final int LON_FIELD_NUMBER = 2;
        private double lon_;
        public double getLon() {
            return lon_;
        }

        /**
         * Memo for isInitialized: -1 means not yet computed and 1 means initialized. Nothing here
         * stores 0, and Point has no required fields, so the method returns true on every call.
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

            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Skips a field whose raw bit pattern is all zero, which is how default +0.0 is left off
         * the wire. A -0.0 has its sign bit set, so it is written even though it compares equal to
         * 0.0.
         */
        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            if (Double.doubleToRawLongBits(lat_) != 0L) {
                output.writeDouble(1, lat_);
            }
            if (Double.doubleToRawLongBits(lon_) != 0L) {
                output.writeDouble(2, lon_);
            }
            unknownFields.writeTo(output);
        }

        /**
         * memoizedSize is -1 until the first call, after which the cached total is returned. Each
         * present double costs one tag byte plus eight value bytes. With both lat and lon non-zero
         * and no unknown fields, the size is 9 + 9 = 18.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (Double.doubleToRawLongBits(lat_) != 0L) {
                size += CodedOutputStream
                        .computeDoubleSize(1, lat_);
            }
            if (Double.doubleToRawLongBits(lon_) != 0L) {
                size += CodedOutputStream
                        .computeDoubleSize(2, lon_);
            }
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        /**
         * Compares the doubles by their doubleToLongBits form rather than with ==. Two NaN values
         * therefore count as equal, while 0.0 and -0.0 count as different, which keeps equals
         * consistent with hashCode. An argument that is not a Point goes to the superclass
         * comparison.
         */
        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Point)) {
                return super.equals(obj);
            }
            Point other = (Point) obj;

            if (Double.doubleToLongBits(getLat())
                    != Double.doubleToLongBits(
                    other.getLat())) return false;
            if (Double.doubleToLongBits(getLon())
                    != Double.doubleToLongBits(
                    other.getLon())) return false;
            if (!unknownFields.equals(other.unknownFields)) return false;
            return true;
        }

        /**
         * A cached value of 0 is treated as not yet computed, so a hash that happens to come out
         * as 0 is recomputed on each call. The descriptor, each field number and each field's bit
         * pattern are mixed in with the multipliers 19, 37, 53 and 29.
         */
        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            hash = (37 * hash) + LAT_FIELD_NUMBER;
            hash = (53 * hash) + Internal.hashLong(
                    Double.doubleToLongBits(getLat()));
            hash = (37 * hash) + LON_FIELD_NUMBER;
            hash = (53 * hash) + Internal.hashLong(
                    Double.doubleToLongBits(getLon()));
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        /**
         * Every parseFrom overload hands its input to PARSER, which builds without any
         * required-field check. Malformed bytes raise InvalidProtocolBufferException.
         */
        public static Point parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static Point parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static Point parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static Point parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static Point parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static Point parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        /**
         * The InputStream and CodedInputStream overloads use parseWithIOException, so a read
         * failure of the stream itself reaches the caller as an IOException rather than being
         * wrapped.
         */
        public static Point parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }
        public static Point parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }
        /**
         * Reads a varint length prefix first and then parses exactly that many bytes. This lets
         * several Points be read one after another from a single stream.
         */
        public static Point parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }

        public static Point parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }
        public static Point parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }
        public static Point parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }
        /**
         * Starts from DEFAULT_INSTANCE.toBuilder(), which takes the fast path of an empty Builder
         * with no merge.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }
        /**
         * Equivalent to copying prototype: non-default lat/lon values and unknown fields are
         * merged into an empty builder.
         */
        public static Builder newBuilder(Point prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }
        /**
         * Compares by identity with the shared default instance. For any other instance the
         * current values are merged into a new Builder, so later edits to the builder never touch
         * this message.
         */
        @Override
        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        /**
         * The parent overload is used when this Point is edited inside an outer builder, so that
         * changes to it can notify that parent.
         */
        @Override
        protected Builder newBuilderForType(
                GeneratedMessageV3.BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }
        /**
         * Mutable counterpart of Point. It keeps its own lat_/lon_ copies, and buildPartial copies
         * them into a new immutable Point.
         */
        public static final class Builder extends
                GeneratedMessageV3.Builder<Builder> implements
                PointOrBuilder {
            public static final Descriptors.Descriptor
            getDescriptor() {
                return BraleDexOuterClass.pointDescriptor;
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable
            internalGetFieldAccessorTable() {
                return BraleDexOuterClass.pointFieldAccessors
                        .ensureFieldAccessorsInitialized(
                                ClientState.Point.class, ClientState.Point.Builder.class);
            }

            private Builder() {

            }

            private Builder(
                    GeneratedMessageV3.BuilderParent parent) {
                super(parent);

            }
            /**
             * super.clear() resets unknown fields and builder bookkeeping; the two doubles are
             * then set back to their 0.0 defaults.
             */
            @Override
            public Builder clear() {
                super.clear();
                lat_ = 0D;

                lon_ = 0D;

                return this;
            }

            @Override
            public Descriptors.Descriptor
            getDescriptorForType() {
                return BraleDexOuterClass.pointDescriptor;
            }

            @Override
            public ClientState.Point getDefaultInstanceForType() {
                return ClientState.Point.getDefaultInstance();
            }

            /**
             * Point.isInitialized always returns true, so in practice build returns the same
             * object as buildPartial.
             */
            @Override
            public ClientState.Point build() {
                ClientState.Point result = buildPartial();
                if (!result.isInitialized()) {
                    throw com.google.protobuf.AbstractMessage.Builder
                            .newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Uses the private Point constructor that takes a builder and then assigns the fields
             * directly. onBuilt tells the base builder that a message was produced from its
             * current state.
             */
            @Override
            public ClientState.Point buildPartial() {
                ClientState.Point result = new ClientState.Point(this);
                result.lat_ = lat_;
                result.lon_ = lon_;
                onBuilt();
                return result;
            }

            @Override
            public Builder clone() {
                return super.clone();

            }
            /**
             * These overrides only delegate to the superclass, narrowing the return type to this
             * Builder so that reflective calls can be chained.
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
            /**
             * A Point argument takes the typed field-by-field merge below. Any other message type
             * falls back to the base class's descriptor-driven merge.
             */
            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof ClientState.Point) {
                    return mergeFrom((ClientState.Point)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Merging the shared default instance is a no-op. Only non-zero values overwrite, so
             * merging can never reset a field back to 0.0; a source value of -0.0 also compares
             * equal to 0D and leaves the target unchanged. Unknown fields are appended.
             */
            public Builder mergeFrom(ClientState.Point other) {
                if (other == ClientState.Point.getDefaultInstance()) return this;
                if (other.getLat() != 0D) {
                    setLat(other.getLat());
                }
                if (other.getLon() != 0D) {
                    setLon(other.getLon());
                }
                this.mergeUnknownFields(other.unknownFields);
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
                // A registry is required even though Point has no extensions, because it is passed
                // on to parseUnknownField.
                if (extensionRegistry == null) {
                    throw new NullPointerException();
                }
                try {
                    boolean done = false;
                    while (!done) {
                        // Tag 0 marks the end of the input.
                        int tag = input.readTag();
                        // Each tag is the field number shifted left by three, ORed with the wire
                        // type. Repeated occurrences of the same field simply overwrite, so the
                        // last value read wins.
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            // Tag 9 is field 1 (lat) with wire type 1 (64-bit); tag 17 below is
                            // field 2 (lon) with the same wire type.
                            case 9: {
                                lat_ = input.readDouble();
                                break;
                            }
                            case 17: {
                                lon_ = input.readDouble();
                                break;
                            }
                            // Unrecognised tags are stored in the unknown-field set and are
                            // written back out by writeTo. parseUnknownField returns false on an
                            // end-group tag, which stops the loop as if the input had ended.
                            default: {
                                if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                    done = true;
                                }
                                break;
                            }
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // If this exception wraps a real IOException, the original IOException is
                    // rethrown so the caller sees the underlying stream failure.
                    throw e.unwrapIOException();
                } finally {
                    // Runs even when parsing fails, so that fields assigned before the error still
                    // notify a parent builder.
                    onChanged();
                }
                return this;
            }

            /**
             * The builder's own copy of lat, starting at 0.0. The setters and clearLat write it
             * and then call onChanged.
             */
            private double lat_ ;
            public double getLat() {
                return lat_;
            }
            public Builder setLat(double value) {

                lat_ = value;
                onChanged();
                return this;
            }
            public Builder clearLat() {

                lat_ = 0D;
                onChanged();
                return this;
            }

            private double lon_ ;
            public double getLon() {
                return lon_;
            }
            public Builder setLon(double value) {

                lon_ = value;
                onChanged();
                return this;
            }
            public Builder clearLon() {

                lon_ = 0D;
                onChanged();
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
        }

        /**
         * One shared empty Point, created in the static initializer before the first newBuilder or
         * getDefaultInstance call that relies on it.
         */
        private static final Point DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new Point();
        }

        public static Point getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Parses into a fresh Builder and returns buildPartial. Because every failure path
         * attaches the partly parsed message, callers can inspect whatever was read before the
         * error.
         */
        private static final Parser<Point>
                PARSER = new com.google.protobuf.AbstractParser<Point>() {
            @Override
            public Point parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                Builder builder = newBuilder();
                try {
                    builder.mergeFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(builder.buildPartial());
                } catch (UninitializedMessageException e) {
                    // An UninitializedMessageException is converted into the
                    // InvalidProtocolBufferException type that this method declares, carrying the
                    // same partial message.
                    throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e)
                            .setUnfinishedMessage(builder.buildPartial());
                }
                // No initialization check is made; for Point it would always pass in any case.
                return builder.buildPartial();
            }
        };

        public static Parser<Point> parser() {
            return PARSER;
        }

        @Override
        public Parser<Point> getParserForType() {
            return PARSER;
        }

        @Override
        public Point getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

    }

    /**
     * Declares no accessors of its own beyond MessageOrBuilder, so code holding a PointOrBuilder
     * reaches lat/lon only through the concrete Point or Point.Builder types.
     */
    public interface PointOrBuilder extends
            MessageOrBuilder {

    }

    /**
     * Enum for field 6 (motion). Numbers 0 and 1 are known values. UNRECOGNIZED stands for any
     * other number received on the wire, while the raw number is still kept in the message.
     */
    public enum MotionType
            implements Internal.EnumLite {
        STATION(0),
        MOVING(1),
        /**
         * Carries -1 only as a marker and is never written. getNumber and getValueDescriptor throw
         * for it instead of returning that value.
         */
        UNRECOGNIZED(-1),
        ;

        public static final int STATION_VALUE = 0;
        public static final int MOVING_VALUE = 1;


        /**
         * For UNRECOGNIZED this throws rather than returning -1. Code that must handle unknown
         * numbers should read the raw int through getMotionValue instead.
         */
        @Override
        public final int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static MotionType valueOf(int value) {
            return forNumber(value);
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         */
        public static MotionType forNumber(int value) {
            // Returns null for numbers with no constant, for example 5. The message getters turn
            // that null into UNRECOGNIZED while leaving the stored int intact.
            switch (value) {
                case 0: return STATION;
                case 1: return MOVING;
                default: return null;
            }
        }

        public static Internal.EnumLiteMap<MotionType>
        internalGetValueMap() {
            return internalValueMap;
        }
        /**
         * Lookup object the protobuf runtime uses to map wire numbers to constants; it delegates
         * to forNumber, so unknown numbers also give null here.
         */
        private static final Internal.EnumLiteMap<
                MotionType> internalValueMap =
                new Internal.EnumLiteMap<MotionType>() {
                    @Override
                    public MotionType findValueByNumber(int number) {
                        return MotionType.forNumber(number);
                    }
                };

        /**
         * Relies on the constant's ordinal equalling its position in the descriptor: STATION is 0
         * and MOVING is 1. UNRECOGNIZED has the last ordinal but never reaches the lookup because
         * of the check above.
         */
        public final Descriptors.EnumValueDescriptor
        getValueDescriptor() {
            if (this == UNRECOGNIZED) {
                throw new IllegalStateException(
                        "Can't get the descriptor of an unrecognized enum value.");
            }
            return getDescriptor().getValues().get(ordinal());
        }
        public final Descriptors.EnumDescriptor
        getDescriptorForType() {
            return getDescriptor();
        }
        /**
         * MotionType is found as the first enum type (index 0) declared inside ClientState's
         * descriptor; MoveType uses index 1.
         */
        public static final Descriptors.EnumDescriptor
        getDescriptor() {
            return ClientState.getDescriptor().getEnumTypes().get(0);
        }

        /**
         * values() creates a new array on every call, so the array is cached once for valueOf.
         */
        private static final MotionType[] VALUES = values();

        /**
         * Maps a descriptor value back to its constant by index. A descriptor from any other enum
         * type is rejected, and an index of -1 maps to UNRECOGNIZED.
         */
        public static MotionType valueOf(
                Descriptors.EnumValueDescriptor desc) {
            if (desc.getType() != getDescriptor()) {
                throw new IllegalArgumentException(
                        "EnumValueDescriptor is not for this type.");
            }
            if (desc.getIndex() == -1) {
                return UNRECOGNIZED;
            }
            return VALUES[desc.getIndex()];
        }

        private final int value;

        MotionType(int value) {
            this.value = value;
        }
    }

    /**
     * Enum for field 7 (moveType) with known numbers 0, 1 and 2. It follows the same rules as
     * MotionType: unknown numbers become UNRECOGNIZED in the getters and are kept as raw ints in
     * the message.
     */
    public enum MoveType
            implements Internal.EnumLite {
        UNKNOWN(0),
        WALK(1),
        DRIVE(2),
        UNRECOGNIZED(-1),
        ;

        public static final int UNKNOWN_VALUE = 0;
        public static final int WALK_VALUE = 1;
        public static final int DRIVE_VALUE = 2;


        @Override
        public final int getNumber() {
            // As in MotionType, asking for the number of UNRECOGNIZED throws instead of returning
            // -1.
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static MoveType valueOf(int value) {
            return forNumber(value);
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         */
        public static MoveType forNumber(int value) {
            // Any number outside 0 to 2, for example 7, yields null, which the getType-style
            // accessors replace with UNRECOGNIZED.
            switch (value) {
                case 0: return UNKNOWN;
                case 1: return WALK;
                case 2: return DRIVE;
                default: return null;
            }
        }

        public static Internal.EnumLiteMap<MoveType>
        internalGetValueMap() {
            return internalValueMap;
        }
        private static final Internal.EnumLiteMap<
                MoveType> internalValueMap =
                new Internal.EnumLiteMap<MoveType>() {
                    @Override
                    public MoveType findValueByNumber(int number) {
                        return MoveType.forNumber(number);
                    }
                };

        public final Descriptors.EnumValueDescriptor
        getValueDescriptor() {
            // The ordinal-based lookup depends on UNKNOWN, WALK and DRIVE being declared in the
            // same order as the descriptor's values.
            if (this == UNRECOGNIZED) {
                throw new IllegalStateException(
                        "Can't get the descriptor of an unrecognized enum value.");
            }
            return getDescriptor().getValues().get(ordinal());
        }
        public final Descriptors.EnumDescriptor
        getDescriptorForType() {
            return getDescriptor();
        }
        public static final Descriptors.EnumDescriptor
        getDescriptor() {
            // MoveType is the second enum type (index 1) declared inside ClientState's descriptor.
            return ClientState.getDescriptor().getEnumTypes().get(1);
        }

        private static final MoveType[] VALUES = values();

        /**
         * Same index mapping as MotionType.valueOf: the type must match, and an index of -1 gives
         * UNRECOGNIZED.
         */
        public static MoveType valueOf(
                Descriptors.EnumValueDescriptor desc) {
            if (desc.getType() != getDescriptor()) {
                throw new IllegalArgumentException(
                        "EnumValueDescriptor is not for this type.");
            }
            if (desc.getIndex() == -1) {
                return UNRECOGNIZED;
            }
            return VALUES[desc.getIndex()];
        }

        private final int value;

        MoveType(int value) {
            this.value = value;
        }
    }

    /**
     * Field 1 is stored as the raw enum number rather than a ClientStateType reference, so numbers
     * unknown to ClientStateType survive parsing and re-serialization unchanged.
     */
    public static final int TYPE_FIELD_NUMBER = 1;
    private int type_;
    public int getTypeValue() {
        return type_;
    }
    /**
     * Converts the raw number at each call. A number without a matching constant returns
     * UNRECOGNIZED, and getTypeValue still reports the exact number.
     */
    public ClientStateType getType() {
        @SuppressWarnings("deprecation")
        ClientStateType result = ClientStateType.valueOf(type_);
        return result == null ? ClientStateType.UNRECOGNIZED : result;
    }

    public static final int DATE_TIME_FIELD_NUMBER = 2;
    /**
     * Null means the field is absent. That is different from a present Timestamp that happens to
     * be zero, and hasDateTime reports the difference.
     */
    private Timestamp dateTime_;
    public boolean hasDateTime() {
        return dateTime_ != null;
    }
    /**
     * Never returns null: when the field is absent it returns the Timestamp default instance, so
     * callers must use hasDateTime to tell "absent" apart from a zero time.
     */
    public Timestamp getDateTime() {
        return dateTime_ == null ? Timestamp.getDefaultInstance() : dateTime_;
    }
    public TimestampOrBuilder getDateTimeOrBuilder() {
        return getDateTime();
    }

    /**
     * Field 3, a bool: false is the default and is left off the wire.
     */
    public static final int STATUS_FIELD_NUMBER = 3;
    private boolean status_;
    public boolean getStatus() {
        return status_;
    }

    /**
     * Field 4, encoded as a signed int64 varint. A negative value such as -1 takes the full 10
     * varint bytes.
     */
    public static final int SAFEZONEID_FIELD_NUMBER = 4;
    private long safeZoneId_;
    public long getSafeZoneId() {
        return safeZoneId_;
    }

    public static final int INDOORSTATE_FIELD_NUMBER = 5;
    private int indoorState_;
    @Deprecated public int getIndoorStateValue() {
        return indoorState_;
    }
    @Deprecated
    public IndoorState getIndoorState() {
        @SuppressWarnings("deprecation")
        IndoorState result = IndoorState.valueOf(indoorState_);
        return result == null ? IndoorState.UNRECOGNIZED : result;
    }

    public static final int MOTION_FIELD_NUMBER = 6;
    private int motion_;
    public int getMotionValue() {
        return motion_;
    }
    /**
     * Same conversion as getType: unknown numbers give MotionType.UNRECOGNIZED, and the raw value
     * stays readable through getMotionValue.
     */
    public MotionType getMotion() {
        @SuppressWarnings("deprecation")
        MotionType result = MotionType.valueOf(motion_);
        return result == null ? MotionType.UNRECOGNIZED : result;
    }

    public static final int MOVETYPE_FIELD_NUMBER = 7;
    private int moveType_;
    public int getMoveTypeValue() {
        return moveType_;
    }
    public MoveType getMoveType() {
        @SuppressWarnings("deprecation")
        MoveType result = MoveType.valueOf(moveType_);
        return result == null ? MoveType.UNRECOGNIZED : result;
    }

    /**
     * Field 8, the nested location. As with the timestamps, null means absent, and getStopPlace
     * falls back to a Point with lat and lon both 0.0.
     */
    public static final int STOPPLACE_FIELD_NUMBER = 8;
    private Point stopPlace_;
    public boolean hasStopPlace() {
        return stopPlace_ != null;
    }
    public Point getStopPlace() {
        return stopPlace_ == null ? Point.getDefaultInstance() : stopPlace_;
    }
    public PointOrBuilder getStopPlaceOrBuilder() {
        return getStopPlace();
    }

    /**
     * Field 9, written and read as uint64. A Java long keeps all 64 bits, so values above
     * Long.MAX_VALUE show up here as negative longs and round-trip unchanged.
     */
    public static final int ROUTEID_FIELD_NUMBER = 9;
    private long routeId_;
    public long getRouteId() {
        return routeId_;
    }

    /**
     * Field 10, a second optional Timestamp with the same presence rules as dateTime.
     */
    public static final int ESTIMATEDARRIVALTS_FIELD_NUMBER = 10;
    private Timestamp estimatedArrivalTs_;
    public boolean hasEstimatedArrivalTs() {
        return estimatedArrivalTs_ != null;
    }
    public Timestamp getEstimatedArrivalTs() {
        return estimatedArrivalTs_ == null ? Timestamp.getDefaultInstance() : estimatedArrivalTs_;
    }
    public TimestampOrBuilder getEstimatedArrivalTsOrBuilder() {
        return getEstimatedArrivalTs();
    }

    /**
     * Field 11, uint64 on the wire with the same bit-for-bit long handling as routeId.
     */
    public static final int STOPPLACEID_FIELD_NUMBER = 11;
    private long stopPlaceId_;
    public long getStopPlaceId() {
        return stopPlaceId_;
    }

    /**
     * The memo is only ever set to 1, and ClientState has no required fields, so this returns true
     * on every call and Builder.build never throws for an uninitialized message.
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

        memoizedIsInitialized = 1;
        return true;
    }

    /**
     * Fields are written in ascending field-number order. Scalars and enums equal to their default
     * are skipped; message fields are written whenever their reference is non-null, even if their
     * contents are all zero.
     */
    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // type_ is skipped when it equals the number of ClientStateType.UNKNOWN_STATE, which makes
        // that constant the value a reader sees when field 1 is absent.
        if (type_ != ClientStateType.UNKNOWN_STATE.getNumber()) {
            output.writeEnum(1, type_);
        }
        // Presence, not content, decides: an explicitly set zero Timestamp is still written as an
        // empty nested message, so the reader's hasDateTime stays true.
        if (dateTime_ != null) {
            output.writeMessage(2, getDateTime());
        }
        if (status_ != false) {
            output.writeBool(3, status_);
        }
        // Encoded with writeInt64, so the long is sent as a two's-complement varint.
        // getSerializedSize uses computeInt64Size to match.
        if (safeZoneId_ != 0L) {
            output.writeInt64(4, safeZoneId_);
        }
        if (indoorState_ != IndoorState.UNDEFINED_STATE.getNumber()) {
            output.writeEnum(5, indoorState_);
        }
        if (motion_ != MotionType.STATION.getNumber()) {
            output.writeEnum(6, motion_);
        }
        if (moveType_ != MoveType.UNKNOWN.getNumber()) {
            output.writeEnum(7, moveType_);
        }
        if (stopPlace_ != null) {
            output.writeMessage(8, getStopPlace());
        }
        // routeId and stopPlaceId use the uint64 writer; the bits are the same as int64 for any
        // long, and only the declared wire type differs.
        if (routeId_ != 0L) {
            output.writeUInt64(9, routeId_);
        }
        if (estimatedArrivalTs_ != null) {
            output.writeMessage(10, getEstimatedArrivalTs());
        }
        if (stopPlaceId_ != 0L) {
            output.writeUInt64(11, stopPlaceId_);
        }
        // Unknown fields captured during parsing are appended after the known ones, so a message
        // can be read and written again without losing fields that this class does not know.
        unknownFields.writeTo(output);
    }

    /**
     * Applies the same skip rules as writeTo so the two stay in step. For example, status true (1
     * + 1 byte), routeId 300 (tag 1 byte plus varint AC 02, so 3 bytes) and a stopPlace holding an
     * 18-byte Point (tag, length byte, then 18) total 2 + 3 + 20 = 25 bytes. The result is cached
     * in memoizedSize.
     */
    @Override
    public int getSerializedSize() {
        int size = memoizedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        if (type_ != ClientStateType.UNKNOWN_STATE.getNumber()) {
            size += CodedOutputStream
                    .computeEnumSize(1, type_);
        }
        if (dateTime_ != null) {
            size += CodedOutputStream
                    .computeMessageSize(2, getDateTime());
        }
        if (status_ != false) {
            size += CodedOutputStream
                    .computeBoolSize(3, status_);
        }
        if (safeZoneId_ != 0L) {
            size += CodedOutputStream
                    .computeInt64Size(4, safeZoneId_);
        }
        if (indoorState_ != IndoorState.UNDEFINED_STATE.getNumber()) {
            size += CodedOutputStream
                    .computeEnumSize(5, indoorState_);
        }
        if (motion_ != MotionType.STATION.getNumber()) {
            size += CodedOutputStream
                    .computeEnumSize(6, motion_);
        }
        if (moveType_ != MoveType.UNKNOWN.getNumber()) {
            size += CodedOutputStream
                    .computeEnumSize(7, moveType_);
        }
        if (stopPlace_ != null) {
            size += CodedOutputStream
                    .computeMessageSize(8, getStopPlace());
        }
        if (routeId_ != 0L) {
            size += CodedOutputStream
                    .computeUInt64Size(9, routeId_);
        }
        if (estimatedArrivalTs_ != null) {
            size += CodedOutputStream
                    .computeMessageSize(10, getEstimatedArrivalTs());
        }
        if (stopPlaceId_ != 0L) {
            size += CodedOutputStream
                    .computeUInt64Size(11, stopPlaceId_);
        }
        size += unknownFields.getSerializedSize();
        memoizedSize = size;
        return size;
    }

    /**
     * Enum fields are compared as raw numbers, so two messages with different unrecognised numbers
     * are not equal even though both getters return UNRECOGNIZED.
     */
    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ClientState)) {
            return super.equals(obj);
        }
        ClientState other = (ClientState) obj;

        if (type_ != other.type_) return false;
        // Presence is compared before content, so an absent dateTime and a present all-zero
        // Timestamp make the messages unequal.
        if (hasDateTime() != other.hasDateTime()) return false;
        if (hasDateTime()) {
            if (!getDateTime()
                    .equals(other.getDateTime())) return false;
        }
        if (getStatus()
                != other.getStatus()) return false;
        if (getSafeZoneId()
                != other.getSafeZoneId()) return false;
        if (indoorState_ != other.indoorState_) return false;
        if (motion_ != other.motion_) return false;
        if (moveType_ != other.moveType_) return false;
        if (hasStopPlace() != other.hasStopPlace()) return false;
        if (hasStopPlace()) {
            if (!getStopPlace()
                    .equals(other.getStopPlace())) return false;
        }
        if (getRouteId()
                != other.getRouteId()) return false;
        if (hasEstimatedArrivalTs() != other.hasEstimatedArrivalTs()) return false;
        if (hasEstimatedArrivalTs()) {
            if (!getEstimatedArrivalTs()
                    .equals(other.getEstimatedArrivalTs())) return false;
        }
        if (getStopPlaceId()
                != other.getStopPlaceId()) return false;
        if (!unknownFields.equals(other.unknownFields)) return false;
        return true;
    }

    /**
     * Optional message fields are mixed in only when present, while scalars and enums are always
     * mixed in. This matches equals, which treats presence as significant. A computed hash of 0 is
     * not cached.
     */
    @Override
    public int hashCode() {
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        hash = (37 * hash) + TYPE_FIELD_NUMBER;
        hash = (53 * hash) + type_;
        if (hasDateTime()) {
            hash = (37 * hash) + DATE_TIME_FIELD_NUMBER;
            hash = (53 * hash) + getDateTime().hashCode();
        }
        hash = (37 * hash) + STATUS_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashBoolean(
                getStatus());
        hash = (37 * hash) + SAFEZONEID_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(
                getSafeZoneId());
        hash = (37 * hash) + INDOORSTATE_FIELD_NUMBER;
        hash = (53 * hash) + indoorState_;
        hash = (37 * hash) + MOTION_FIELD_NUMBER;
        hash = (53 * hash) + motion_;
        hash = (37 * hash) + MOVETYPE_FIELD_NUMBER;
        hash = (53 * hash) + moveType_;
        if (hasStopPlace()) {
            hash = (37 * hash) + STOPPLACE_FIELD_NUMBER;
            hash = (53 * hash) + getStopPlace().hashCode();
        }
        hash = (37 * hash) + ROUTEID_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(
                getRouteId());
        if (hasEstimatedArrivalTs()) {
            hash = (37 * hash) + ESTIMATEDARRIVALTS_FIELD_NUMBER;
            hash = (53 * hash) + getEstimatedArrivalTs().hashCode();
        }
        hash = (37 * hash) + STOPPLACEID_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(
                getStopPlaceId());
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    /**
     * All the byte-array, ByteString and ByteBuffer overloads delegate to PARSER and report
     * malformed input as InvalidProtocolBufferException.
     */
    public static ClientState parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static ClientState parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ClientState parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static ClientState parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ClientState parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static ClientState parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * The stream-based overloads let IOExceptions from the underlying stream propagate as they
     * are.
     */
    public static ClientState parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }
    public static ClientState parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix before the message body, so consecutive ClientState records can
     * share one stream.
     */
    public static ClientState parseDelimitedFrom(InputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input);
    }

    public static ClientState parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static ClientState parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }
    public static ClientState parseFrom(
            CodedInputStream input,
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
        return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Produces a builder that holds a copy of prototype's non-default fields, present nested
     * messages and unknown fields.
     */
    public static Builder newBuilder(ClientState prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    /**
     * Identity check against the shared default avoids a needless merge; any other instance is
     * copied into a new Builder.
     */
    @Override
    public Builder toBuilder() {
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
            GeneratedMessageV3.BuilderParent parent) {
        Builder builder = new Builder(parent);
        return builder;
    }
    /**
     * Mutable form of ClientState. Each nested message field has two storage slots: a plain
     * reference (for example dateTime_) and a lazily created SingleFieldBuilderV3. At most one of
     * the two is in use at a time, and every accessor checks the field builder first.
     */
    public static final class Builder extends
            GeneratedMessageV3.Builder<Builder> implements
            ClientStateOrBuilder {
        public static final Descriptors.Descriptor
        getDescriptor() {
            return BraleDexOuterClass.clientStateDescriptor;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
            return BraleDexOuterClass.clientStateFieldAccessors
                    .ensureFieldAccessorsInitialized(
                            ClientState.class, Builder.class);
        }

        private Builder() {

        }

        private Builder(
                GeneratedMessageV3.BuilderParent parent) {
            super(parent);

        }
        /**
         * Every scalar and enum is returned to its default, and each nested field is made absent.
         */
        @Override
        public Builder clear() {
            super.clear();
            type_ = 0;

            // When a field builder exists it is dropped rather than emptied, so a
            // Timestamp.Builder handed out earlier by getDateTimeBuilder no longer affects this
            // builder.
            if (dateTimeBuilder_ == null) {
                dateTime_ = null;
            } else {
                dateTime_ = null;
                dateTimeBuilder_ = null;
            }
            status_ = false;

            safeZoneId_ = 0L;

            indoorState_ = 0;

            motion_ = 0;

            moveType_ = 0;

            if (stopPlaceBuilder_ == null) {
                stopPlace_ = null;
            } else {
                stopPlace_ = null;
                stopPlaceBuilder_ = null;
            }
            routeId_ = 0L;

            if (estimatedArrivalTsBuilder_ == null) {
                estimatedArrivalTs_ = null;
            } else {
                estimatedArrivalTs_ = null;
                estimatedArrivalTsBuilder_ = null;
            }
            stopPlaceId_ = 0L;

            return this;
        }

        @Override
        public Descriptors.Descriptor
        getDescriptorForType() {
            return BraleDexOuterClass.clientStateDescriptor;
        }

        @Override
        public ClientState getDefaultInstanceForType() {
            return ClientState.getDefaultInstance();
        }

        /**
         * isInitialized on ClientState is always true, so this returns the buildPartial result
         * without throwing.
         */
        @Override
        public ClientState build() {
            ClientState result = buildPartial();
            if (!result.isInitialized()) {
                throw com.google.protobuf.AbstractMessage.Builder
                        .newUninitializedMessageException(result);
            }
            return result;
        }

        /**
         * Copies every field into a new ClientState. For nested fields the field builder's current
         * content is built when one exists; otherwise the plain reference is shared, since
         * messages are immutable.
         */
        @Override
        public ClientState buildPartial() {
            ClientState result = new ClientState(this);
            result.type_ = type_;
            // Both slots must be checked, because once getDateTimeFieldBuilder runs, dateTime_ is
            // null and the value lives only in dateTimeBuilder_.
            if (dateTimeBuilder_ == null) {
                result.dateTime_ = dateTime_;
            } else {
                result.dateTime_ = dateTimeBuilder_.build();
            }
            result.status_ = status_;
            result.safeZoneId_ = safeZoneId_;
            result.indoorState_ = indoorState_;
            result.motion_ = motion_;
            result.moveType_ = moveType_;
            if (stopPlaceBuilder_ == null) {
                result.stopPlace_ = stopPlace_;
            } else {
                result.stopPlace_ = stopPlaceBuilder_.build();
            }
            result.routeId_ = routeId_;
            if (estimatedArrivalTsBuilder_ == null) {
                result.estimatedArrivalTs_ = estimatedArrivalTs_;
            } else {
                result.estimatedArrivalTs_ = estimatedArrivalTsBuilder_.build();
            }
            result.stopPlaceId_ = stopPlaceId_;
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
        /**
         * A ClientState argument uses the typed merge. Any other Message uses the base class's
         * reflective merge.
         */
        @Override
        public Builder mergeFrom(Message other) {
            if (other instanceof ClientState) {
                return mergeFrom((ClientState)other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        /**
         * Proto3 merge rules: scalars and enums from other overwrite only when non-default, and
         * nested messages that are present are merged field by field rather than replaced. For
         * example, if this builder has status true and other has status false, status stays true.
         * Unknown fields are concatenated.
         */
        public Builder mergeFrom(ClientState other) {
            if (other == ClientState.getDefaultInstance()) return this;
            // The raw number is copied, so an unrecognised type value from other carries over
            // unchanged.
            if (other.type_ != 0) {
                setTypeValue(other.getTypeValue());
            }
            // mergeDateTime combines with any Timestamp already held here rather than replacing
            // it.
            if (other.hasDateTime()) {
                mergeDateTime(other.getDateTime());
            }
            if (other.getStatus() != false) {
                setStatus(other.getStatus());
            }
            if (other.getSafeZoneId() != 0L) {
                setSafeZoneId(other.getSafeZoneId());
            }
            if (other.indoorState_ != 0) {
                setIndoorStateValue(other.getIndoorStateValue());
            }
            if (other.motion_ != 0) {
                setMotionValue(other.getMotionValue());
            }
            if (other.moveType_ != 0) {
                setMoveTypeValue(other.getMoveTypeValue());
            }
            if (other.hasStopPlace()) {
                mergeStopPlace(other.getStopPlace());
            }
            if (other.getRouteId() != 0L) {
                setRouteId(other.getRouteId());
            }
            if (other.hasEstimatedArrivalTs()) {
                mergeEstimatedArrivalTs(other.getEstimatedArrivalTs());
            }
            if (other.getStopPlaceId() != 0L) {
                setStopPlaceId(other.getStopPlaceId());
            }
            this.mergeUnknownFields(other.unknownFields);
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        /**
         * Reads tags until tag 0 or an end-group tag. A scalar field seen twice keeps the last
         * value, while a nested message field seen twice is merged into the same sub-builder.
         */
        @Override
        public Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            try {
                boolean done = false;
                while (!done) {
                    // Tag 0 marks the end of the input.
                    int tag = input.readTag();
                    // Tags are (field number << 3) | wire type. Varint fields use type 0, giving
                    // 8, 24, 32, 40, 48, 56, 72 and 88 for fields 1, 3, 4, 5, 6, 7, 9 and 11.
                    // Nested messages use type 2, giving 18, 66 and 82 for fields 2, 8 and 10.
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 8: {
                            // readEnum returns the raw number, with no check against
                            // ClientStateType, so an unknown value is kept as it is.
                            type_ = input.readEnum();
                            break;
                        }
                        // Parses the nested Timestamp straight into the field builder. This forces
                        // the field-builder form for dateTime and merges with any Timestamp read
                        // earlier for the same field.
                        case 18: {
                            input.readMessage(getDateTimeFieldBuilder().getBuilder(), extensionRegistry);
                            break;
                        }
                        case 24: {
                            status_ = input.readBool();
                            break;
                        }
                        // Tag 32 is field 4 as a varint; readInt64 reverses the two's-complement
                        // encoding used by writeInt64.
                        case 32: {
                            safeZoneId_ = input.readInt64();
                            break;
                        }
                        case 40: {
                            indoorState_ = input.readEnum();
                            break;
                        }
                        case 48: {
                            motion_ = input.readEnum();
                            break;
                        }
                        case 56: {
                            moveType_ = input.readEnum();
                            break;
                        }
                        case 66: {
                            input.readMessage(getStopPlaceFieldBuilder().getBuilder(), extensionRegistry);
                            break;
                        }
                        // Tag 72 is field 9; readUInt64 returns the 64 bits as a long, so a large
                        // unsigned value may read back negative.
                        case 72: {
                            routeId_ = input.readUInt64();
                            break;
                        }
                        case 82: {
                            input.readMessage(getEstimatedArrivalTsFieldBuilder().getBuilder(), extensionRegistry);
                            break;
                        }
                        case 88: {
                            stopPlaceId_ = input.readUInt64();
                            break;
                        }
                        // Fields this class does not recognise are kept in the unknown-field set
                        // and re-emitted by writeTo; a false return (end-group tag) ends parsing.
                        default: {
                            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.unwrapIOException();
            } finally {
                // Runs on both success and failure, so a parent builder learns of any fields set
                // before an exception.
                onChanged();
            }
            return this;
        }

        /**
         * Builder copy of field 1 as a raw enum number, starting at 0.
         */
        private int type_ = 0;
        public int getTypeValue() {
            return type_;
        }
        /**
         * Accepts any int without checking, so setTypeValue can store a number that getType then
         * reports as UNRECOGNIZED.
         */
        public Builder setTypeValue(int value) {

            type_ = value;
            onChanged();
            return this;
        }
        public ClientStateType getType() {
            @SuppressWarnings("deprecation")
            ClientStateType result = ClientStateType.valueOf(type_);
            return result == null ? ClientStateType.UNRECOGNIZED : result;
        }
        /**
         * Rejects null. Passing UNRECOGNIZED throws IllegalArgumentException from getNumber,
         * before any state changes.
         */
        public Builder setType(ClientStateType value) {
            if (value == null) {
                throw new NullPointerException();
            }

            type_ = value.getNumber();
            onChanged();
            return this;
        }
        public Builder clearType() {

            type_ = 0;
            onChanged();
            return this;
        }

        /**
         * Plain-reference slot for field 2. It is used until getDateTimeFieldBuilder moves the
         * value into dateTimeBuilder_, after which it stays null.
         */
        private Timestamp dateTime_;
        private SingleFieldBuilderV3<
                Timestamp, Timestamp.Builder, TimestampOrBuilder> dateTimeBuilder_;
        /**
         * True when either slot is in use. A field builder created only by calling
         * getDateTimeBuilder therefore counts as present, even if nothing was set on it.
         */
        public boolean hasDateTime() {
            return dateTimeBuilder_ != null || dateTime_ != null;
        }
        public Timestamp getDateTime() {
            if (dateTimeBuilder_ == null) {
                return dateTime_ == null ? Timestamp.getDefaultInstance() : dateTime_;
            } else {
                return dateTimeBuilder_.getMessage();
            }
        }
        /**
         * Without a field builder a null value throws NullPointerException here. Otherwise the
         * value is handed to the existing field builder, which replaces its content.
         */
        public Builder setDateTime(Timestamp value) {
            if (dateTimeBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                dateTime_ = value;
                onChanged();
            } else {
                dateTimeBuilder_.setMessage(value);
            }

            return this;
        }
        /**
         * The given builder is built once at call time, so later changes to builderForValue are
         * not seen by this builder.
         */
        public Builder setDateTime(
                Timestamp.Builder builderForValue) {
            if (dateTimeBuilder_ == null) {
                dateTime_ = builderForValue.build();
                onChanged();
            } else {
                dateTimeBuilder_.setMessage(builderForValue.build());
            }

            return this;
        }
        /**
         * If a timestamp is already held, the result comes from
         * Timestamp.newBuilder(existing).mergeFrom(value), where set fields of value replace those
         * of the existing timestamp; with nothing held, value is stored as it is.
         */
        public Builder mergeDateTime(Timestamp value) {
            if (dateTimeBuilder_ == null) {
                if (dateTime_ != null) {
                    dateTime_ =
                            Timestamp.newBuilder(dateTime_).mergeFrom(value).buildPartial();
                } else {
                    dateTime_ = value;
                }
                onChanged();
            } else {
                dateTimeBuilder_.mergeFrom(value);
            }

            return this;
        }
        /**
         * Makes the field absent. When a field builder exists it is discarded too, detaching any
         * Timestamp.Builder obtained earlier.
         */
        public Builder clearDateTime() {
            if (dateTimeBuilder_ == null) {
                dateTime_ = null;
                onChanged();
            } else {
                dateTime_ = null;
                dateTimeBuilder_ = null;
            }

            return this;
        }
        /**
         * Switches the field to the field-builder form and returns the live sub-builder. Edits to
         * it show up in later build calls, and calling this marks the field present.
         */
        public Timestamp.Builder getDateTimeBuilder() {

            onChanged();
            return getDateTimeFieldBuilder().getBuilder();
        }
        /**
         * Returns the field builder's message-or-builder view when one exists; otherwise the
         * stored timestamp or the default instance, never null.
         */
        public TimestampOrBuilder getDateTimeOrBuilder() {
            if (dateTimeBuilder_ != null) {
                return dateTimeBuilder_.getMessageOrBuilder();
            } else {
                return dateTime_ == null ?
                        Timestamp.getDefaultInstance() : dateTime_;
            }
        }
        /**
         * Created lazily, seeded with the current value or the default instance, and linked to
         * this builder as parent so that sub-builder edits propagate. The plain slot is then
         * nulled so that the two slots never both hold a value.
         */
        private SingleFieldBuilderV3<
                Timestamp, Timestamp.Builder, TimestampOrBuilder>
        getDateTimeFieldBuilder() {
            if (dateTimeBuilder_ == null) {
                dateTimeBuilder_ = new SingleFieldBuilderV3<
                        Timestamp, Timestamp.Builder, TimestampOrBuilder>(
                        getDateTime(),
                        getParentForChildren(),
                        isClean());
                dateTime_ = null;
            }
            return dateTimeBuilder_;
        }

        /**
         * Field 3 in the builder, starting at false.
         */
        private boolean status_ ;
        public boolean getStatus() {
            return status_;
        }
        public Builder setStatus(boolean value) {

            status_ = value;
            onChanged();
            return this;
        }
        public Builder clearStatus() {

            status_ = false;
            onChanged();
            return this;
        }

        /**
         * Field 4 in the builder; any long is accepted, including negatives, which serialize as
         * 10-byte varints.
         */
        private long safeZoneId_ ;
        public long getSafeZoneId() {
            return safeZoneId_;
        }
        public Builder setSafeZoneId(long value) {

            safeZoneId_ = value;
            onChanged();
            return this;
        }
        public Builder clearSafeZoneId() {

            safeZoneId_ = 0L;
            onChanged();
            return this;
        }

        private int indoorState_ = 0;
        @Deprecated public int getIndoorStateValue() {
            return indoorState_;
        }
        /**
         * Like setTypeValue, stores any int unchecked; an unknown number reads back as
         * IndoorState.UNRECOGNIZED.
         */
        @Deprecated public Builder setIndoorStateValue(int value) {

            indoorState_ = value;
            onChanged();
            return this;
        }
        @Deprecated
        public IndoorState getIndoorState() {
            @SuppressWarnings("deprecation")
            IndoorState result = IndoorState.valueOf(indoorState_);
            return result == null ? IndoorState.UNRECOGNIZED : result;
        }
        /**
         * Null is rejected, and passing UNRECOGNIZED fails inside getNumber with no change to the
         * field.
         */
        @Deprecated public Builder setIndoorState(IndoorState value) {
            if (value == null) {
                throw new NullPointerException();
            }

            indoorState_ = value.getNumber();
            onChanged();
            return this;
        }
        @Deprecated public Builder clearIndoorState() {

            indoorState_ = 0;
            onChanged();
            return this;
        }

        private int motion_ = 0;
        public int getMotionValue() {
            return motion_;
        }
        /**
         * Stores the raw number unchecked; for example 5 reads back through getMotion as
         * MotionType.UNRECOGNIZED, and getMotionValue returns 5.
         */
        public Builder setMotionValue(int value) {

            motion_ = value;
            onChanged();
            return this;
        }
        public MotionType getMotion() {
            @SuppressWarnings("deprecation")
            MotionType result = MotionType.valueOf(motion_);
            return result == null ? MotionType.UNRECOGNIZED : result;
        }
        /**
         * Null is rejected; passing MotionType.UNRECOGNIZED throws IllegalArgumentException from
         * getNumber.
         */
        public Builder setMotion(MotionType value) {
            if (value == null) {
                throw new NullPointerException();
            }

            motion_ = value.getNumber();
            onChanged();
            return this;
        }
        public Builder clearMotion() {

            motion_ = 0;
            onChanged();
            return this;
        }

        private int moveType_ = 0;
        public int getMoveTypeValue() {
            return moveType_;
        }
        /**
         * Any int is accepted; numbers outside 0 to 2 read back as MoveType.UNRECOGNIZED.
         */
        public Builder setMoveTypeValue(int value) {

            moveType_ = value;
            onChanged();
            return this;
        }
        public MoveType getMoveType() {
            @SuppressWarnings("deprecation")
            MoveType result = MoveType.valueOf(moveType_);
            return result == null ? MoveType.UNRECOGNIZED : result;
        }
        /**
         * Null is rejected; passing UNRECOGNIZED throws from getNumber before the field changes.
         */
        public Builder setMoveType(MoveType value) {
            if (value == null) {
                throw new NullPointerException();
            }

            moveType_ = value.getNumber();
            onChanged();
            return this;
        }
        public Builder clearMoveType() {

            moveType_ = 0;
            onChanged();
            return this;
        }

        /**
         * Same two-slot scheme as dateTime: stopPlace_ holds a built Point until
         * getStopPlaceFieldBuilder moves it into stopPlaceBuilder_.
         */
        private Point stopPlace_;
        private SingleFieldBuilderV3<
                Point, Point.Builder, PointOrBuilder> stopPlaceBuilder_;
        public boolean hasStopPlace() {
            return stopPlaceBuilder_ != null || stopPlace_ != null;
        }
        public Point getStopPlace() {
            if (stopPlaceBuilder_ == null) {
                return stopPlace_ == null ? Point.getDefaultInstance() : stopPlace_;
            } else {
                return stopPlaceBuilder_.getMessage();
            }
        }
        /**
         * Without a field builder, null throws NullPointerException; otherwise the value replaces
         * the field builder's content.
         */
        public Builder setStopPlace(Point value) {
            if (stopPlaceBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                stopPlace_ = value;
                onChanged();
            } else {
                stopPlaceBuilder_.setMessage(value);
            }

            return this;
        }
        /**
         * Snapshots builderForValue at call time; later edits to that Point.Builder are not
         * reflected here.
         */
        public Builder setStopPlace(
                Point.Builder builderForValue) {
            if (stopPlaceBuilder_ == null) {
                stopPlace_ = builderForValue.build();
                onChanged();
            } else {
                stopPlaceBuilder_.setMessage(builderForValue.build());
            }

            return this;
        }
        /**
         * Merges through Point.Builder.mergeFrom, where only non-zero coordinates overwrite. For
         * example, held lat 1.5, lon 2.0 merged with lat 0.0, lon 3.0 gives lat 1.5, lon 3.0.
         */
        public Builder mergeStopPlace(Point value) {
            if (stopPlaceBuilder_ == null) {
                if (stopPlace_ != null) {
                    stopPlace_ =
                            Point.newBuilder(stopPlace_).mergeFrom(value).buildPartial();
                } else {
                    stopPlace_ = value;
                }
                onChanged();
            } else {
                stopPlaceBuilder_.mergeFrom(value);
            }

            return this;
        }
        /**
         * Makes the field absent and drops any field builder, so a Point.Builder handed out
         * earlier stops affecting this builder.
         */
        public Builder clearStopPlace() {
            if (stopPlaceBuilder_ == null) {
                stopPlace_ = null;
                onChanged();
            } else {
                stopPlace_ = null;
                stopPlaceBuilder_ = null;
            }

            return this;
        }
        /**
         * Moves the field into field-builder form and returns the live Point.Builder; calling this
         * alone makes hasStopPlace true.
         */
        public Point.Builder getStopPlaceBuilder() {

            onChanged();
            return getStopPlaceFieldBuilder().getBuilder();
        }
        public PointOrBuilder getStopPlaceOrBuilder() {
            if (stopPlaceBuilder_ != null) {
                return stopPlaceBuilder_.getMessageOrBuilder();
            } else {
                return stopPlace_ == null ?
                        Point.getDefaultInstance() : stopPlace_;
            }
        }
        /**
         * Seeded with getStopPlace(), which is the default Point when the field is absent, and
         * parented to this builder. stopPlace_ is then nulled so that only one slot holds the
         * value.
         */
        private SingleFieldBuilderV3<
                Point, Point.Builder, PointOrBuilder>
        getStopPlaceFieldBuilder() {
            if (stopPlaceBuilder_ == null) {
                stopPlaceBuilder_ = new SingleFieldBuilderV3<
                        Point, Point.Builder, PointOrBuilder>(
                        getStopPlace(),
                        getParentForChildren(),
                        isClean());
                stopPlace_ = null;
            }
            return stopPlaceBuilder_;
        }

        /**
         * Field 9 in the builder; the full long range is kept and sent as uint64.
         */
        private long routeId_ ;
        public long getRouteId() {
            return routeId_;
        }
        public Builder setRouteId(long value) {

            routeId_ = value;
            onChanged();
            return this;
        }
        public Builder clearRouteId() {

            routeId_ = 0L;
            onChanged();
            return this;
        }

        /**
         * Same two-slot presence scheme as dateTime, for field 10.
         */
        private Timestamp estimatedArrivalTs_;
        private SingleFieldBuilderV3<
                Timestamp, Timestamp.Builder, TimestampOrBuilder> estimatedArrivalTsBuilder_;
        public boolean hasEstimatedArrivalTs() {
            return estimatedArrivalTsBuilder_ != null || estimatedArrivalTs_ != null;
        }
        public Timestamp getEstimatedArrivalTs() {
            if (estimatedArrivalTsBuilder_ == null) {
                return estimatedArrivalTs_ == null ? Timestamp.getDefaultInstance() : estimatedArrivalTs_;
            } else {
                return estimatedArrivalTsBuilder_.getMessage();
            }
        }
        /**
         * Null throws only when no field builder exists; otherwise the value replaces the field
         * builder's content.
         */
        public Builder setEstimatedArrivalTs(Timestamp value) {
            if (estimatedArrivalTsBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                estimatedArrivalTs_ = value;
                onChanged();
            } else {
                estimatedArrivalTsBuilder_.setMessage(value);
            }

            return this;
        }
        public Builder setEstimatedArrivalTs(
                Timestamp.Builder builderForValue) {
            if (estimatedArrivalTsBuilder_ == null) {
                estimatedArrivalTs_ = builderForValue.build();
                onChanged();
            } else {
                estimatedArrivalTsBuilder_.setMessage(builderForValue.build());
            }

            return this;
        }
        /**
         * Combines with an existing arrival time through Timestamp's builder merge, or stores
         * value directly when the field is absent.
         */
        public Builder mergeEstimatedArrivalTs(Timestamp value) {
            if (estimatedArrivalTsBuilder_ == null) {
                if (estimatedArrivalTs_ != null) {
                    estimatedArrivalTs_ =
                            Timestamp.newBuilder(estimatedArrivalTs_).mergeFrom(value).buildPartial();
                } else {
                    estimatedArrivalTs_ = value;
                }
                onChanged();
            } else {
                estimatedArrivalTsBuilder_.mergeFrom(value);
            }

            return this;
        }
        /**
         * Clears both slots; a sub-builder obtained earlier from getEstimatedArrivalTsBuilder is
         * detached.
         */
        public Builder clearEstimatedArrivalTs() {
            if (estimatedArrivalTsBuilder_ == null) {
                estimatedArrivalTs_ = null;
                onChanged();
            } else {
                estimatedArrivalTs_ = null;
                estimatedArrivalTsBuilder_ = null;
            }

            return this;
        }
        /**
         * Returns a live sub-builder and marks the field present, even if the caller never sets
         * anything on it.
         */
        public Timestamp.Builder getEstimatedArrivalTsBuilder() {

            onChanged();
            return getEstimatedArrivalTsFieldBuilder().getBuilder();
        }
        public TimestampOrBuilder getEstimatedArrivalTsOrBuilder() {
            if (estimatedArrivalTsBuilder_ != null) {
                return estimatedArrivalTsBuilder_.getMessageOrBuilder();
            } else {
                return estimatedArrivalTs_ == null ?
                        Timestamp.getDefaultInstance() : estimatedArrivalTs_;
            }
        }
        /**
         * Lazily created from the current value or the default Timestamp; afterwards
         * estimatedArrivalTs_ stays null until a clear.
         */
        private SingleFieldBuilderV3<
                Timestamp, Timestamp.Builder, TimestampOrBuilder>
        getEstimatedArrivalTsFieldBuilder() {
            if (estimatedArrivalTsBuilder_ == null) {
                estimatedArrivalTsBuilder_ = new SingleFieldBuilderV3<
                        Timestamp, Timestamp.Builder, TimestampOrBuilder>(
                        getEstimatedArrivalTs(),
                        getParentForChildren(),
                        isClean());
                estimatedArrivalTs_ = null;
            }
            return estimatedArrivalTsBuilder_;
        }

        /**
         * Field 11 in the builder, sent as uint64 like routeId.
         */
        private long stopPlaceId_ ;
        public long getStopPlaceId() {
            return stopPlaceId_;
        }
        public Builder setStopPlaceId(long value) {

            stopPlaceId_ = value;
            onChanged();
            return this;
        }
        public Builder clearStopPlaceId() {

            stopPlaceId_ = 0L;
            onChanged();
            return this;
        }
        /**
         * Replaces the whole unknown-field set; mergeUnknownFields below appends instead, which is
         * what mergeFrom uses.
         */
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
    }

    /**
     * The shared empty ClientState, built by the static initializer. newBuilder and every
     * absent-field fallback that uses this instance depend on it.
     */
    private static final ClientState DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new ClientState();
    }

    public static ClientState getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Parses into a fresh Builder and returns buildPartial. On any failure, the part parsed so far
     * is attached to the exception for getUnfinishedMessage.
     */
    private static final Parser<ClientState>
            PARSER = new com.google.protobuf.AbstractParser<ClientState>() {
        @Override
        public ClientState parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            Builder builder = newBuilder();
            try {
                builder.mergeFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(builder.buildPartial());
            } catch (UninitializedMessageException e) {
                // Converts an UninitializedMessageException into the
                // InvalidProtocolBufferException this method declares, keeping the partial
                // message.
                throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
            } catch (IOException e) {
                // Any other IOException from the input is wrapped so that callers of
                // parsePartialFrom see a single exception type.
                throw new InvalidProtocolBufferException(e)
                        .setUnfinishedMessage(builder.buildPartial());
            }
            // No initialization check is done; for ClientState it would always pass.
            return builder.buildPartial();
        }
    };

    /**
     * Gives callers the same PARSER the parseFrom methods use, for example to parse a stream of
     * delimited messages.
     */
    public static Parser<ClientState> parser() {
        return PARSER;
    }

    @Override
    public Parser<ClientState> getParserForType() {
        return PARSER;
    }

    /**
     * Returns the same shared instance as getDefaultInstance, so identity checks such as those in
     * toBuilder and mergeFrom recognise it.
     */
    @Override
    public ClientState getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

}
