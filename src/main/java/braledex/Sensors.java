/*
 * Holds one sensor reading as a protobuf message: a sensor kind kept as its raw enum number, plus
 * three double axes x, y and z. Values are set on the nested Builder and copied into an immutable
 * message by buildPartial through the static write helpers. writeTo turns the message into bytes
 * and skips any field still at its zero default. Parsing runs the other way: the shared PARSER
 * makes a fresh Builder, lets its mergeFrom consume tags from the stream, and returns
 * buildPartial, attaching it to any exception so a partly read message travels with the error.
 * Size, hash and initialization results are cached on the immutable message.
 */
package braledex;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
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
import braledex.SensorsOrBuilder;
import com.google.protobuf.UninitializedMessageException;

/**
 * Protobuf type {@code Sensors}
 */
public final class Sensors extends GeneratedMessageV3
        implements SensorsOrBuilder {
    /**
     * <code>static final int SENSOR_FIELD_NUMBER = 1;</code>
     */
    public static final int SENSOR_FIELD_NUMBER = 1;
    /**
     * <code>static final int X_FIELD_NUMBER = 2;</code>
     */
    public static final int X_FIELD_NUMBER = 2;
    /**
     * <code>static final int Y_FIELD_NUMBER = 3;</code>
     */
    public static final int Y_FIELD_NUMBER = 3;
    /**
     * <code>static final int Z_FIELD_NUMBER = 4;</code>
     */
    public static final int Z_FIELD_NUMBER = 4;
    private static final long serialVersionUID = 0L;
    /**
     * Shared empty message with sensor 0 and all axes 0.0; newBuilder, toBuilder and
     * getDefaultInstance all depend on identity with this one object.
     */
    private static final Sensors DEFAULT_INSTANCE;
    private static final Parser<Sensors> PARSER;

    static {
        // Created before PARSER so that newBuilder, which calls DEFAULT_INSTANCE.toBuilder, finds
        // it non-null whenever the parser runs.
        DEFAULT_INSTANCE = new Sensors();
        PARSER = new com.google.protobuf.AbstractParser<Sensors>() {
            @Override
            public Sensors parsePartialFrom(
                    final CodedInputStream input,
                    final ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                // Each parse gets its own builder, so the parser keeps no state between calls and
                // can be shared.
                final Builder builder = newBuilder();
                try {
                    builder.mergeFrom(input, extensionRegistry);
                } catch (final InvalidProtocolBufferException e) {
                    // Fields read before the error are attached as the unfinished message, so
                    // callers can inspect a partial reading.
                    throw e.setUnfinishedMessage(builder.buildPartial());
                } catch (final UninitializedMessageException e) {
                    // Converted so callers see a single exception type, still carrying the partial
                    // message.
                    throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
                } catch (final IOException e) {
                    // Any other stream failure is wrapped the same way.
                    throw new InvalidProtocolBufferException(e)
                            .setUnfinishedMessage(builder.buildPartial());
                }
                // buildPartial skips the initialization check; for this message that check always
                // passes anyway.
                return builder.buildPartial();
            }
        };
    }

    /**
     * Three-state cache for isInitialized: -1 not yet computed, 0 false, 1 true.
     */
    private byte memoizedIsInitialized = -1;

    // Use Sensors.newBuilder() to construct.
    private Sensors(GeneratedMessageV3.Builder<?> builder) {
        // Called only from buildPartial, which fills the four fields afterwards through the write
        // helpers.
        super(builder);
    }

    /**
     * Backs DEFAULT_INSTANCE and newInstance; sensor 0 is ACCELEROMETER, and the axes keep Java's
     * 0.0.
     */
    private Sensors() {
        sensor_ = 0;
    }

    public static Builder newBuilder() {
        // The receiver is DEFAULT_INSTANCE, so toBuilder takes its short path and returns an empty
        // Builder.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(
            final Sensors prototype) {
        // Starts empty and copies each non-default field of prototype, giving a builder that can
        // be changed without touching prototype.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * The parseFrom overloads all delegate to PARSER; malformed input throws
     * InvalidProtocolBufferException carrying the fields read before the error.
     */
    public static Sensors parseFrom(final ByteBuffer data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    /**
     * The registry is passed on to Builder.mergeFrom, which throws NullPointerException if it is
     * null.
     */
    public static Sensors parseFrom(
            final ByteBuffer data,
            final ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static Sensors parseFrom(final ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static Sensors parseFrom(
            final ByteString data,
            final ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static Sensors parseFrom(final byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static Sensors parseFrom(
            final byte[] data,
            final ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * Stream overloads go through parseWithIOException, which rethrows a wrapped stream
     * IOException as the plain IOException.
     */
    public static Sensors parseFrom(final InputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static Sensors parseFrom(
            final InputStream input,
            final ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix and then exactly that many bytes, so several messages can share
     * one stream; returns null if the stream is already at its end.
     */
    public static Sensors parseDelimitedFrom(final InputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input);
    }

    public static Sensors parseDelimitedFrom(
            final InputStream input,
            final ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static Sensors parseFrom(
            final CodedInputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static Sensors parseFrom(
            final CodedInputStream input,
            final ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static Sensors getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * <code>public static final Descriptors.Descriptor getDescriptor();</code>
     */
    public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
        // Reflective operations such as setField and the field accessor table resolve fields
        // through this descriptor.
        return BraleDexOuterClass.sensorsDescriptor;
    }

    public static Parser<Sensors> parser() {
        return PARSER;
    }

    @Override
    public Parser<Sensors> getParserForType() {
        return PARSER;
    }

    @Override
    public Sensors getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    /**
     * <pre>
     * This is the type of sensor that is being read.
     * </pre>
     * <p>
     * <code>.braledex.Sensor sensor = 1;</code>
     */
    private int sensor_;

    /**
     * <pre>
     * This is the type of sensor that is being read.
     * </pre>
     * <p>
     * <code>.braledex.Sensor sensor = 1;</code>
     */
    public int getSensorValue() {
        // Returns the stored number as is, including numbers with no Sensor constant, such as 9.
        return sensor_;
    }

    /**
     * <pre>
     * This is the type of sensor that is being read.
     * </pre>
     * <p>
     * <code>.braledex.Sensor sensor = 1;</code>
     */
    public Sensor getSensor() {
        // valueOf(int) defers to forNumber, which returns null for any number outside 0 to 7.
        final Sensor result = Sensor.valueOf(sensor_);
        // Unknown numbers map to UNRECOGNIZED while sensor_ keeps the original value, so writeTo
        // still emits it.
        return result == null ? Sensor.UNRECOGNIZED : result;
    }

    /**
     * <code>double x = 2;</code>
     */
    private double x_;

    /**
     * <code>double x = 2;</code>
     */
    public double getX() {
        return x_;
    }

    /**
     * <code>double y = 3;</code>
     */
    private double y_;

    /**
     * <code>double y = 3;</code>
     */
    public double getY() {
        return y_;
    }

    /**
     * <code>double z = 4;</code>
     */
    private double z_;

    /**
     * <code>double z = 4;</code>
     */
    public double getZ() {
        return z_;
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        // Holds fields whose tags mergeFrom did not recognize; writeTo, getSerializedSize, equals
        // and hashCode all include them.
        return unknownFields;
    }

    @Override
    protected GeneratedMessageV3.FieldAccessorTable
    internalGetFieldAccessorTable() {
        // Binds reflective accessors for the message and its Builder on first use; later calls
        // reuse the bound table.
        return BraleDexOuterClass.sensorsFieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        Sensors.class, Builder.class);
    }

    @Override
    public final boolean isInitialized() {
        // Read once into a local so both checks below see the same value.
        final byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }

        // No field is required, so once computed the answer is true and cached.
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(final CodedOutputStream output)
            throws IOException {
        // Proto3 defaults are not written: sensor 0 (ACCELEROMETER) is skipped, and a reader gets
        // it back only as the default.
        if (sensor_ != Sensor.ACCELEROMETER.getNumber()) {
            output.writeEnum(1, sensor_);
        }
        // Raw bits are compared instead of using != 0.0, so only +0.0 is skipped; -0.0 has its
        // sign bit set and is written as field 2.
        if (Double.doubleToRawLongBits(x_) != 0) {
            output.writeDouble(2, x_);
        }
        if (Double.doubleToRawLongBits(y_) != 0) {
            output.writeDouble(3, y_);
        }
        if (Double.doubleToRawLongBits(z_) != 0) {
            output.writeDouble(4, z_);
        }
        // Unknown fields are written last, after the known fields in field-number order.
        getUnknownFields().writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // memoizedSize stays -1 until the first call; the message is immutable, so the cached size
        // stays valid.
        int size = memoizedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        if (sensor_ != Sensor.ACCELEROMETER.getNumber()) {
            // Example: sensor 2 costs one tag byte plus one varint byte, 2 bytes in all.
            size += CodedOutputStream.computeEnumSize(1, sensor_);
        }
        if (Double.doubleToRawLongBits(x_) != 0) {
            // Each nonzero double costs one tag byte plus eight fixed bytes; sensor 2 with x 1.5
            // and y, z at zero gives 2 + 9 = 11 bytes before unknown fields.
            size += CodedOutputStream.computeDoubleSize(2, x_);
        }
        if (Double.doubleToRawLongBits(y_) != 0) {
            size += CodedOutputStream.computeDoubleSize(3, y_);
        }
        if (Double.doubleToRawLongBits(z_) != 0) {
            size += CodedOutputStream.computeDoubleSize(4, z_);
        }
        size += getUnknownFields().getSerializedSize();
        memoizedSize = size;
        return size;
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Sensors)) {
            // Objects that are not Sensors fall back to the inherited comparison.
            return super.equals(obj);
        }
        final Sensors other = (Sensors) obj;

        // Raw numbers are compared, so two unrecognized values such as 9 and 10 still differ.
        if (sensor_ != other.sensor_) {
            return false;
        }
        // doubleToLongBits folds every NaN into one pattern, so NaN equals NaN here, while 0.0 and
        // -0.0 are unequal.
        if (Double.doubleToLongBits(getX())
                != Double.doubleToLongBits(
                other.getX())) {
            return false;
        }
        if (Double.doubleToLongBits(getY())
                != Double.doubleToLongBits(
                other.getY())) {
            return false;
        }
        if (Double.doubleToLongBits(getZ())
                != Double.doubleToLongBits(
                other.getZ())) {
            return false;
        }
        if (!getUnknownFields().equals(other.getUnknownFields())) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // 0 marks the hash as not yet computed; the multipliers below mix in the descriptor, each
        // field number and each field value.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        hash = (37 * hash) + SENSOR_FIELD_NUMBER;
        hash = (53 * hash) + sensor_;
        hash = (37 * hash) + X_FIELD_NUMBER;
        // Uses the same bit conversion as equals, so equal messages get equal hashes.
        hash = (53 * hash)
                + Internal.hashLong(
                Double.doubleToLongBits(getX()));
        hash = (37 * hash) + Y_FIELD_NUMBER;
        hash = (53 * hash)
                + Internal.hashLong(
                Double.doubleToLongBits(getY()));
        hash = (37 * hash) + Z_FIELD_NUMBER;
        hash = (53 * hash)
                + Internal.hashLong(
                Double.doubleToLongBits(getZ()));
        hash = (29 * hash) + getUnknownFields().hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    @Override
    public Builder toBuilder() {
        // The default instance has nothing to copy, so a bare Builder is enough; any other message
        // is copied through mergeFrom.
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
            final GeneratedMessageV3.BuilderParent parent) {
        // The builder is bound to a parent builder, which its onChanged calls notify of edits.
        final Builder builder = new Builder(parent);
        return builder;
    }

    @Override
    protected Object newInstance(
            @SuppressWarnings("unused") final GeneratedMessageV3.UnusedPrivateParameter unused) {
        // Gives the reflection machinery a fresh empty message with the same defaults as
        // DEFAULT_INSTANCE.
        return new Sensors();
    }

    /**
     * Package-level access to the private fields: Builder.mergeFrom reads sensor_ through
     * readSensor, and buildPartial sets all four fields through the write helpers.
     */
    static int readSensor(final Sensors sensors) {
        return sensors.sensor_;
    }

    static void writeSensor(final Sensors sensors, final int value) {
        sensors.sensor_ = value;
    }

    static void writeX(final Sensors sensors, final double value) {
        sensors.x_ = value;
    }

    static void writeY(final Sensors sensors, final double value) {
        sensors.y_ = value;
    }

    static void writeZ(final Sensors sensors, final double value) {
        sensors.z_ = value;
    }

    /**
     * Protobuf type {@code Sensors}
     */
    public static final class Builder extends
            GeneratedMessageV3.Builder<Builder>
            implements SensorsOrBuilder {
        /**
         * Mutable builder copies of the four fields, starting at the same defaults as the message
         * until buildPartial copies them out.
         */
        private int sensor_ = 0;

        private double x_;

        private double y_;

        private double z_;

        private Builder() {
        }

        private Builder(
                final GeneratedMessageV3.BuilderParent parent) {
            super(parent);
        }

        /**
         * <code>public static final Descriptors.Descriptor getDescriptor();</code>
         */
        public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
            return BraleDexOuterClass.sensorsDescriptor;
        }

        @Override
        public com.google.protobuf.Descriptors.Descriptor
        getDescriptorForType() {
            return BraleDexOuterClass.sensorsDescriptor;
        }

        @Override
        public Sensors getDefaultInstanceForType() {
            return Sensors.getDefaultInstance();
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return BraleDexOuterClass.sensorsFieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            Sensors.class, Builder.class);
        }

        @Override
        public Builder clear() {
            // super.clear resets the unknown fields; the four fields are then reset by hand to
            // their defaults.
            super.clear();
            sensor_ = 0;

            x_ = 0D;

            y_ = 0D;

            z_ = 0D;

            return this;
        }

        @Override
        public Sensors build() {
            final Sensors result = buildPartial();
            // isInitialized always returns true for this message, so build never throws here and
            // returns what buildPartial made.
            if (!result.isInitialized()) {
                throw com.google.protobuf.AbstractMessage.Builder
                        .newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public Sensors buildPartial() {
            // The fields are primitives copied by value, so later setter calls on this builder do
            // not change the returned message.
            final Sensors result = new Sensors(this);
            writeSensor(result, sensor_);
            writeX(result, x_);
            writeY(result, y_);
            writeZ(result, z_);
            onBuilt();
            return result;
        }

        @Override
        public Builder clone() {
            return super.clone();
        }

        @Override
        public Builder clearField(
                final com.google.protobuf.Descriptors.FieldDescriptor field) {
            return super.clearField(field);
        }

        @Override
        public Builder clearOneof(
                final com.google.protobuf.Descriptors.OneofDescriptor oneof) {
            return super.clearOneof(oneof);
        }

        @Override
        public Builder setField(
                final com.google.protobuf.Descriptors.FieldDescriptor field,
                final Object value) {
            return super.setField(field, value);
        }

        @Override
        public Builder setRepeatedField(
                final com.google.protobuf.Descriptors.FieldDescriptor field,
                final int index,
                final Object value) {
            return super.setRepeatedField(field, index, value);
        }

        @Override
        public Builder addRepeatedField(
                final com.google.protobuf.Descriptors.FieldDescriptor field,
                final Object value) {
            return super.addRepeatedField(field, value);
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

        @Override
        public Builder mergeFrom(final Message other) {
            // A Sensors argument takes the typed path; any other Message is merged field by field
            // through its descriptor.
            if (other instanceof Sensors) {
                return mergeFrom((Sensors) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(final Sensors other) {
            // Merging the default instance would change nothing, so it returns early without
            // calling onChanged.
            if (other == Sensors.getDefaultInstance()) {
                return this;
            }
            // Only non-default fields of other overwrite this builder; for example, other with x 0
            // and y 2.5 leaves this builder's x as it was and sets y to 2.5.
            if (Sensors.readSensor(other) != 0) {
                setSensorValue(other.getSensorValue());
            }
            if (other.getX() != (0D)) {
                setX(other.getX());
            }
            if (other.getY() != (0D)) {
                setY(other.getY());
            }
            if (other.getZ() != (0D)) {
                setZ(other.getZ());
            }
            // Unknown fields are merged into the existing set rather than replacing it.
            mergeUnknownFields(other.getUnknownFields());
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        @Override
        public Builder mergeFrom(
                final CodedInputStream input,
                final ExtensionRegistryLite extensionRegistry)
                throws IOException {
            // Checked before anything is read, so a null registry fails without consuming input.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            try {
                boolean done = false;
                while (!done) {
                    // Each tag is the field number shifted left by three, ORed with the wire type;
                    // 0 means the input has ended.
                    final int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // 8 is field 1 (1 << 3) with wire type 0, a varint.
                        case 8: {
                            // The raw number is kept even when no Sensor constant matches; a
                            // repeated field 1 overwrites the earlier value, so the last one wins.
                            sensor_ = input.readEnum();

                            break;
                        } // case 8
                        // 17 is field 2 (16) with wire type 1, a fixed 64-bit double; 25 and 33
                        // follow the same rule for fields 3 and 4.
                        case 17: {
                            x_ = input.readDouble();

                            break;
                        } // case 17
                        case 25: {
                            y_ = input.readDouble();

                            break;
                        } // case 25
                        case 33: {
                            z_ = input.readDouble();

                            break;
                        } // case 33
                        default: {
                            // Unrecognized fields go into the unknown field set; false signals an
                            // end-group tag, which ends this message.
                            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                done = true; // was an endgroup tag
                            }
                            break;
                        } // default:
                    } // switch (tag)
                }
            } catch (final InvalidProtocolBufferException e) {
                // Unwraps a stream IOException that was wrapped during reading, so callers see the
                // original I/O error.
                throw e.unwrapIOException();
            } finally {
                // Runs even on failure, since fields read before the error have already changed
                // the builder.
                onChanged();
            } // finally
            return this;
        }

        /**
         * <pre>
         * This is the type of sensor that is being read.
         * </pre>
         * <p>
         * <code>.braledex.Sensor sensor = 1;</code>
         */
        public int getSensorValue() {
            return sensor_;
        }

        /**
         * <pre>
         * This is the type of sensor that is being read.
         * </pre>
         * <p>
         * <code>.braledex.Sensor sensor = 1;</code>
         */
        public Builder setSensorValue(final int value) {
            // Accepts any int, including numbers with no Sensor constant; getSensor then reports
            // them as UNRECOGNIZED.
            sensor_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * This is the type of sensor that is being read.
         * </pre>
         * <p>
         * <code>.braledex.Sensor sensor = 1;</code>
         */
        public Sensor getSensor() {
            final Sensor result = Sensor.valueOf(sensor_);
            return result == null ? Sensor.UNRECOGNIZED : result;
        }

        /**
         * <pre>
         * This is the type of sensor that is being read.
         * </pre>
         * <p>
         * <code>.braledex.Sensor sensor = 1;</code>
         */
        public Builder setSensor(final Sensor value) {
            // Null is rejected up front; UNRECOGNIZED also fails below, because its getNumber
            // throws IllegalArgumentException.
            if (value == null) {
                throw new NullPointerException();
            }

            sensor_ = value.getNumber();
            onChanged();
            return this;
        }

        /**
         * <pre>
         * This is the type of sensor that is being read.
         * </pre>
         * <p>
         * <code>.braledex.Sensor sensor = 1;</code>
         */
        public Builder clearSensor() {
            // Back to 0, the default, which writeTo then omits.
            sensor_ = 0;
            onChanged();
            return this;
        }

        /**
         * <code>double x = 2;</code>
         */
        public double getX() {
            return x_;
        }

        /**
         * <code>double x = 2;</code>
         */
        public Builder setX(final double value) {

            // Any double is accepted, NaN and infinities included; NaN has nonzero bits, so
            // writeTo emits it.
            x_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>double x = 2;</code>
         */
        public Builder clearX() {

            // With x back at +0.0, writeTo leaves field 2 out of the bytes.
            x_ = 0D;
            onChanged();
            return this;
        }

        /**
         * <code>double y = 3;</code>
         */
        public double getY() {
            return y_;
        }

        /**
         * <code>double y = 3;</code>
         */
        public Builder setY(final double value) {

            y_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>double y = 3;</code>
         */
        public Builder clearY() {

            y_ = 0D;
            onChanged();
            return this;
        }

        /**
         * <code>double z = 4;</code>
         */
        public double getZ() {
            return z_;
        }

        /**
         * <code>double z = 4;</code>
         */
        public Builder setZ(final double value) {

            z_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>double z = 4;</code>
         */
        public Builder clearZ() {

            z_ = 0D;
            onChanged();
            return this;
        }
    }
}
