/*
 * Holds a health-check result as exactly one of five alternatives, or none: two booleans and three
 * nested messages, stored in one shared value slot next to a case number. The mutable Builder
 * assembles that pair, either through setters or through mergeFrom(CodedInputStream), which PARSER
 * drives tag by tag; buildPartial then copies the pair into a new message. Serialization, size,
 * equality and hashing all switch on the case number, so only the active alternative is written or
 * compared. The message caches its size, hash and initialization result, which relies on only
 * buildPartialOneofs ever assigning its fields.
 */
package org.nordatra.geo.log;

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
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import org.nordatra.geo.log.HealthCheckStatusConfidenceCheckOrBuilder;
import org.nordatra.geo.log.HealthCheckStatusNoEnoughSensorsOrBuilder;
import org.nordatra.geo.log.HealthCheckStatusSensorDisabledOrBuilder;
import com.google.protobuf.UninitializedMessageException;
import com.google.protobuf.Parser;

/**
 * The message cannot be changed once built. Getters return false or the shared default instance
 * when another case is active, so callers must check hasX or the case to tell an unset alternative
 * from one set to false or to an empty message.
 */
public final class HealthCheckStatus extends GeneratedMessageV3 implements HealthCheckStatusOrBuilder {

   
    /**
     * These wire field numbers equal the case numbers kept in healthCheckStatusCase_ and the Case
     * values. The parse tags in Builder.mergeFrom are these numbers shifted left by three plus the
     * wire type, for example 3 << 3 | 2 = 26.
     */
    public static final int CHECKDISABLED_FIELD_NUMBER = 1;
    public static final int NOPREVIOUSLOCATION_FIELD_NUMBER = 2;
    public static final int SENSORDISABLED_FIELD_NUMBER = 3;
    public static final int NOENOUGHSENSORS_FIELD_NUMBER = 4;
    public static final int CONFIDENCECHECK_FIELD_NUMBER = 5;
    // Field number of the oneof member currently held in healthCheckStatus_, 0 when none is set
    private int healthCheckStatusCase_ = 0;
    /**
     * Holds a Boolean for cases 1 and 2, the matching nested message for cases 3 to 5, and null
     * for case 0. Every reader casts it by healthCheckStatusCase_, so the two fields must change
     * together.
     */
    private Object healthCheckStatus_;
    /**
     * Caches isInitialized: -1 means not computed yet, 0 means false, 1 means true.
     */
    private byte memoizedIsInitialized = -1;
    private static final long serialVersionUID = 0L;
    /**
     * Shared empty message with case 0, created in the static block. newBuilder starts from it,
     * and Builder.mergeFrom skips it by identity.
     */
    private static final HealthCheckStatus DEFAULT_INSTANCE;
    @Deprecated
    public static final Parser<HealthCheckStatus> PARSER;

    
    /**
     * Used by Builder.buildPartial. The superclass constructor takes the builder's unknown fields,
     * and buildPartialOneofs fills in the case and value afterwards.
     */
    private HealthCheckStatus(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }

    /**
     * Creates an empty message with case 0, used for DEFAULT_INSTANCE and newInstance.
     */
    private HealthCheckStatus() {
    }

    
    /**
     * Returns the descriptor held by GeoLogProto; hashCode mixes it into every hash.
     */
    public static final Descriptors.Descriptor getDescriptor() {
        return GeoLogProto.internal_static_org_nordatra_geo_log_HealthCheck_descriptor;
    }

    
    /**
     * Gives the superclass's descriptor-driven accessors their table, initialized on first use
     * against this class and its Builder.
     */
    protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return GeoLogProto.internal_static_org_nordatra_geo_log_HealthCheck_fieldAccessorTable.ensureFieldAccessorsInitialized(HealthCheckStatus.class, Builder.class);
    }

    public boolean hasCheckDisabled() {
        return this.healthCheckStatusCase_ == 1;
    }

    /**
     * Returns false both when case 1 holds false and when a different case is active.
     */
    public boolean getCheckDisabled() {
        return this.healthCheckStatusCase_ == 1 ? (Boolean) this.healthCheckStatus_ : false;
    }

    public boolean hasNoPreviousLocation() {
        return this.healthCheckStatusCase_ == 2;
    }

    /**
     * Same rule as getCheckDisabled, for case 2.
     */
    public boolean getNoPreviousLocation() {
        return this.healthCheckStatusCase_ == 2 ? (Boolean) this.healthCheckStatus_ : false;
    }

    public boolean hasSensorDisabled() {
        return this.healthCheckStatusCase_ == 3;
    }

    /**
     * Falls back to the shared default instance, never to null, when a different alternative is
     * set.
     */
    public HealthCheckStatusSensorDisabled getSensorDisabled() {
        return this.healthCheckStatusCase_ == 3 ? (HealthCheckStatusSensorDisabled) this.healthCheckStatus_ : HealthCheckStatusSensorDisabled.getDefaultInstance();
    }

    /**
     * The message cannot change, so its OrBuilder view is simply the stored nested message.
     */
    public HealthCheckStatusSensorDisabledOrBuilder getSensorDisabledOrBuilder() {
        return this.healthCheckStatusCase_ == 3 ? (HealthCheckStatusSensorDisabled)this.healthCheckStatus_ : HealthCheckStatusSensorDisabled.getDefaultInstance();
    }

    public boolean hasNoEnoughSensors() {
        return this.healthCheckStatusCase_ == 4;
    }

    /**
     * Returns the case-4 message, or the default instance when another case is active.
     */
    public HealthCheckStatusNoEnoughSensors getNoEnoughSensors() {
        return this.healthCheckStatusCase_ == 4 ? (HealthCheckStatusNoEnoughSensors)this.healthCheckStatus_ : HealthCheckStatusNoEnoughSensors.getDefaultInstance();
    }

    public HealthCheckStatusNoEnoughSensorsOrBuilder getNoEnoughSensorsOrBuilder() {
        return this.healthCheckStatusCase_ == 4 ? (HealthCheckStatusNoEnoughSensors)this.healthCheckStatus_ : HealthCheckStatusNoEnoughSensors.getDefaultInstance();
    }

    public boolean hasConfidenceCheck() {
        return this.healthCheckStatusCase_ == 5;
    }

    /**
     * Returns the case-5 message, or the default instance when another case is active.
     */
    public HealthCheckStatusConfidenceCheck getConfidenceCheck() {
        return this.healthCheckStatusCase_ == 5 ? (HealthCheckStatusConfidenceCheck)this.healthCheckStatus_ : HealthCheckStatusConfidenceCheck.getDefaultInstance();
    }

    public HealthCheckStatusConfidenceCheckOrBuilder getConfidenceCheckOrBuilder() {
        return this.healthCheckStatusCase_ == 5 ? (HealthCheckStatusConfidenceCheck)this.healthCheckStatus_ : HealthCheckStatusConfidenceCheck.getDefaultInstance();
    }

    /**
     * Maps the stored number through Case.forNumber. Every number this class stores is 0 to 5, so
     * the result is never null here.
     */
    public HealthCheckStatus.Case getHealthCheckStatusCase() {
        return HealthCheckStatus.Case.forNumber(this.healthCheckStatusCase_);
    }

    /**
     * Only the nested alternatives can be uninitialized, and only the active one is checked; a
     * boolean case or case 0 yields true. The first result is stored in memoizedIsInitialized, so
     * later calls return at once.
     */
    public final boolean isInitialized() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        } else if (isInitialized == 0) {
            return false;
        } else {
            if (this.hasSensorDisabled() && !this.getSensorDisabled().isInitialized()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else if (this.hasNoEnoughSensors() && !this.getNoEnoughSensors().isInitialized()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else if (this.hasConfidenceCheck() && !this.getConfidenceCheck().isInitialized()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }
    }

    /**
     * Writes only the active alternative under its field number, then the unknown fields kept from
     * parsing. With case 0 and no unknown fields, nothing is written at all.
     */
    public void writeTo(CodedOutputStream output) throws IOException {
        if (this.healthCheckStatusCase_ == 1) {
            // An active alternative holding false is still written, so its presence survives a
            // round trip. For example, setCheckDisabled(false) encodes as two bytes: tag 8, then
            // 0.
            output.writeBool(1, (Boolean)this.healthCheckStatus_);
        }

        if (this.healthCheckStatusCase_ == 2) {
            output.writeBool(2, (Boolean)this.healthCheckStatus_);
        }

        if (this.healthCheckStatusCase_ == 3) {
            // Writes the tag, a length prefix, and then the nested message's own bytes.
            output.writeMessage(3, (HealthCheckStatusSensorDisabled)this.healthCheckStatus_);
        }

        if (this.healthCheckStatusCase_ == 4) {
            output.writeMessage(4, (HealthCheckStatusNoEnoughSensors)this.healthCheckStatus_);
        }

        if (this.healthCheckStatusCase_ == 5) {
            output.writeMessage(5, (HealthCheckStatusConfidenceCheck)this.healthCheckStatus_);
        }

        this.getUnknownFields().writeTo(output);
    }

    /**
     * Computes the byte count once and keeps it in the inherited memoizedSize, where -1 means not
     * computed. Example: case 1 costs 1 tag byte plus 1 value byte, which is 2, plus the unknown
     * fields' size.
     */
    public int getSerializedSize() {
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        } else {
            size = 0;
            if (this.healthCheckStatusCase_ == 1) {
                size += CodedOutputStream.computeBoolSize(1, (Boolean)this.healthCheckStatus_);
            }

            if (this.healthCheckStatusCase_ == 2) {
                size += CodedOutputStream.computeBoolSize(2, (Boolean)this.healthCheckStatus_);
            }

            if (this.healthCheckStatusCase_ == 3) {
                // Counts the tag, the varint length prefix and the nested message's serialized
                // size.
                size += CodedOutputStream.computeMessageSize(3, (HealthCheckStatusSensorDisabled)this.healthCheckStatus_);
            }

            if (this.healthCheckStatusCase_ == 4) {
                size += CodedOutputStream.computeMessageSize(4, (HealthCheckStatusNoEnoughSensors)this.healthCheckStatus_);
            }

            if (this.healthCheckStatusCase_ == 5) {
                size += CodedOutputStream.computeMessageSize(5, (HealthCheckStatusConfidenceCheck)this.healthCheckStatus_);
            }

            size += this.getUnknownFields().getSerializedSize();
            return this.memoizedSize = size;
        }
    }

    /**
     * Two messages are equal only when the same case is active, the active values are equal and
     * the unknown fields are equal. Inactive alternatives are not stored, so they cannot differ.
     */
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof HealthCheckStatus)) {
            // Any other object goes to the superclass's comparison.
            return super.equals(obj);
        } else {
            HealthCheckStatus other = (HealthCheckStatus)obj;
            // Comparing cases first keeps a case-1 message holding false unequal to an empty
            // message, although both return false from getCheckDisabled.
            if (!this.getHealthCheckStatusCase().equals(other.getHealthCheckStatusCase())) {
                return false;
            } else {
                switch(this.healthCheckStatusCase_) {
                case 1:
                    if (this.getCheckDisabled() != other.getCheckDisabled()) {
                        return false;
                    }
                    break;
                case 2:
                    if (this.getNoPreviousLocation() != other.getNoPreviousLocation()) {
                        return false;
                    }
                    break;
                case 3:
                    if (!this.getSensorDisabled().equals(other.getSensorDisabled())) {
                        return false;
                    }
                    break;
                case 4:
                    if (!this.getNoEnoughSensors().equals(other.getNoEnoughSensors())) {
                        return false;
                    }
                    break;
                case 5:
                    // This branch breaks on equality and otherwise drops through to return false,
                    // which gives the same outcome as the branches above.
                    if (this.getConfidenceCheck().equals(other.getConfidenceCheck())) {
                        break;
                    }

                    return false;
                default:
                    break;
                }

                if (!this.getUnknownFields().equals(other.getUnknownFields())) {
                    return false;
                } else {
                    return true;
                }
            }
        }
    }

    /**
     * Caches the result in memoizedHashCode, where 0 means not computed. The hash mixes the
     * descriptor, the active field number times 37, its value times 53 and the unknown fields
     * times 29: the same inputs that equals compares.
     */
    public int hashCode() {
        if (this.memoizedHashCode != 0) {
            return this.memoizedHashCode;
        } else {
            int hash = 779;
            hash = hash + getDescriptor().hashCode();
            switch(this.healthCheckStatusCase_) {
            case 1:
                // Mixing in the field number keeps case 1 true and case 2 true from hashing alike.
                hash = hash * 37 + 1;
                hash = hash * 53 + Internal.hashBoolean(this.getCheckDisabled());
                break;
            case 2:
                hash = hash * 37 + 2;
                hash = hash * 53 + Internal.hashBoolean(this.getNoPreviousLocation());
                break;
            case 3:
                hash = hash * 37 + 3;
                hash = hash * 53 + this.getSensorDisabled().hashCode();
                break;
            case 4:
                hash = hash * 37 + 4;
                hash = hash * 53 + this.getNoEnoughSensors().hashCode();
                break;
            case 5:
                hash = hash * 37 + 5;
                // Case 0 matches no branch, so an empty message hashes only the descriptor and the
                // unknown fields.
                hash = hash * 53 + this.getConfidenceCheck().hashCode();
            }

            hash = hash * 29 + this.getUnknownFields().hashCode();
            this.memoizedHashCode = hash;
            return hash;
        }
    }

    /**
     * The ByteBuffer, ByteString and byte-array overloads go straight to PARSER. They throw
     * InvalidProtocolBufferException on malformed input, and also when the active nested message
     * is not initialized after parsing.
     */
    public static HealthCheckStatus parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (HealthCheckStatus)PARSER.parseFrom(data);
    }

    public static HealthCheckStatus parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (HealthCheckStatus)PARSER.parseFrom(data, extensionRegistry);
    }

    public static HealthCheckStatus parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (HealthCheckStatus)PARSER.parseFrom(data);
    }

    public static HealthCheckStatus parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (HealthCheckStatus)PARSER.parseFrom(data, extensionRegistry);
    }

    public static HealthCheckStatus parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (HealthCheckStatus)PARSER.parseFrom(data);
    }

    public static HealthCheckStatus parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (HealthCheckStatus)PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * The stream overloads use parseWithIOException, so a read failure surfaces as the underlying
     * IOException rather than wrapped in a parse exception.
     */
    public static HealthCheckStatus parseFrom(InputStream input) throws IOException {
        return (HealthCheckStatus)GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static HealthCheckStatus parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (HealthCheckStatus)GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length first and then only that many bytes, so several messages can be read
     * one after another from one stream. Returns null when the stream is already at its end.
     */
    public static HealthCheckStatus parseDelimitedFrom(InputStream input) throws IOException {
        return (HealthCheckStatus)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static HealthCheckStatus parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (HealthCheckStatus)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static HealthCheckStatus parseFrom(CodedInputStream input) throws IOException {
        return (HealthCheckStatus)GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static HealthCheckStatus parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (HealthCheckStatus)GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public HealthCheckStatus.Builder newBuilderForType() {
        return newBuilder();
    }

    /**
     * Goes through DEFAULT_INSTANCE.toBuilder, which takes the branch that merges nothing.
     */
    public static HealthCheckStatus.Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Copies the prototype's active alternative and unknown fields into a fresh builder via
     * Builder.mergeFrom.
     */
    public static HealthCheckStatus.Builder newBuilder(HealthCheckStatus prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public HealthCheckStatus.Builder toBuilder() {
        // The default instance has nothing to copy, so it gets a bare builder. Any other message
        // is merged in by Builder.mergeFrom(HealthCheckStatus).
        return this == DEFAULT_INSTANCE ? new HealthCheckStatus.Builder() : (new HealthCheckStatus.Builder()).mergeFrom(this);
    }

    /**
     * Creates a builder bound to a parent, which it notifies through onChanged when its content
     * changes.
     */
    protected HealthCheckStatus.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
        HealthCheckStatus.Builder builder = new HealthCheckStatus.Builder(parent);
        return builder;
    }

    public HealthCheckStatus getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    public static HealthCheckStatus getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<HealthCheckStatus> parser() {
        return PARSER;
    }

    public Parser<HealthCheckStatus> getParserForType() {
        return PARSER;
    }

    
    /**
     * Factory hook that returns a new empty message with case 0.
     */
    protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
        return new HealthCheckStatus();
    }

    static {
        // parsePartialFrom calls newBuilder, which reads DEFAULT_INSTANCE. That is only reached
        // after this static block has finished, so both fields are set by then.
        PARSER = new AbstractParser<HealthCheckStatus>() {
            @Override
            public HealthCheckStatus parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                // Parses into a fresh builder. On any failure, the partly parsed message is
                // attached to the thrown exception so callers can see what was read before the
                // error.
                HealthCheckStatus.Builder builder = HealthCheckStatus.newBuilder();

                try {
                    builder.mergeFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(builder.buildPartial());
                } catch (IOException e) {
                    // Plain I/O failures are wrapped, so the only checked exception this method
                    // throws is InvalidProtocolBufferException.
                    throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(builder.buildPartial());
                } catch (UninitializedMessageException e) {
                    // A nested message found uninitialized during the merge is turned into the
                    // same exception type.
                    throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
                }

                // buildPartial does not check initialization; the parseFrom methods of
                // AbstractParser apply that check to this result.
                return builder.buildPartial();
            }
        };
        DEFAULT_INSTANCE = new HealthCheckStatus();
    }

    /**
     * Names the active alternative. The numbers equal the field numbers, with 0 meaning nothing is
     * set.
     */
    public static enum Case implements Internal.EnumLite {
        CHECKDISABLED(1),
        NOPREVIOUSLOCATION(2),
        SENSORDISABLED(3),
        NOENOUGHSENSORS(4),
        CONFIDENCECHECK(5),
        HEALTHCHECKSTATUS_NOT_SET(0);

        private final int value;

        private Case(int value) {
            this.value = value;
        }

        /**
         * Returns null for any number outside 0 to 5; for example, forNumber(6) is null.
         */
        public static HealthCheckStatus.Case forNumber(int value) {
            switch(value) {
            case 0:
                return HEALTHCHECKSTATUS_NOT_SET;
            case 1:
                return CHECKDISABLED;
            case 2:
                return NOPREVIOUSLOCATION;
            case 3:
                return SENSORDISABLED;
            case 4:
                return NOENOUGHSENSORS;
            case 5:
                return CONFIDENCECHECK;
            default:
                return null;
            }
        }

        public int getNumber() {
            return this.value;
        }

    }

    
    /**
     * A nested alternative lives in one of two places. Either it sits directly in
     * healthCheckStatus_ as an immutable message, or, once its field builder has been requested,
     * inside the matching SingleFieldBuilderV3, and healthCheckStatus_ is then null for that case.
     * Accessors therefore check whether the field builder exists before reading.
     */
    public static final class Builder extends GeneratedMessageV3.Builder<HealthCheckStatus.Builder> implements HealthCheckStatusOrBuilder {
        /**
         * Same case and value pair as in the message, except that for cases 3 to 5 the value may
         * have moved into a field builder.
         */
        private int healthCheckStatusCase_ = 0;
        private Object healthCheckStatus_;
        private int bitField0_;
        /**
         * Each of these is created on first need and then kept, even after its case stops being
         * active. Reads test both the field builder and the case.
         */
        private SingleFieldBuilderV3<HealthCheckStatusSensorDisabled, HealthCheckStatusSensorDisabled.Builder, HealthCheckStatusSensorDisabledOrBuilder> sensorDisabledBuilder_;
        private SingleFieldBuilderV3<HealthCheckStatusNoEnoughSensors, HealthCheckStatusNoEnoughSensors.Builder, HealthCheckStatusNoEnoughSensorsOrBuilder> noEnoughSensorsBuilder_;
        private SingleFieldBuilderV3<HealthCheckStatusConfidenceCheck, HealthCheckStatusConfidenceCheck.Builder, HealthCheckStatusConfidenceCheckOrBuilder> confidenceCheckBuilder_;

        
        public static final Descriptors.Descriptor getDescriptor() {
            return GeoLogProto.internal_static_org_nordatra_geo_log_HealthCheck_descriptor;
        }

        
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return GeoLogProto.internal_static_org_nordatra_geo_log_HealthCheck_fieldAccessorTable.ensureFieldAccessorsInitialized(HealthCheckStatus.class, HealthCheckStatus.Builder.class);
        }

        
        private Builder() {
        }

        
        private Builder(GeneratedMessageV3.BuilderParent parent) {
            super(parent);
        }

        /**
         * Resets the content of any existing field builder but keeps the builder object, then sets
         * case 0. Those field builders are ignored until their case is set again.
         */
        public HealthCheckStatus.Builder clear() {
            super.clear();
            this.bitField0_ = 0;
            if (this.sensorDisabledBuilder_ != null) {
                this.sensorDisabledBuilder_.clear();
            }

            if (this.noEnoughSensorsBuilder_ != null) {
                this.noEnoughSensorsBuilder_.clear();
            }

            if (this.confidenceCheckBuilder_ != null) {
                this.confidenceCheckBuilder_.clear();
            }

            this.healthCheckStatusCase_ = 0;
            this.healthCheckStatus_ = null;
            return this;
        }

        public Descriptors.Descriptor getDescriptorForType() {
            return GeoLogProto.internal_static_org_nordatra_geo_log_HealthCheck_descriptor;
        }

        public HealthCheckStatus getDefaultInstanceForType() {
            return HealthCheckStatus.getDefaultInstance();
        }

        /**
         * Throws UninitializedMessageException when the active nested message is not initialized;
         * buildPartial returns the message without that check.
         */
        public HealthCheckStatus build() {
            HealthCheckStatus result = this.buildPartial();
            if (!result.isInitialized()) {
                throw AbstractMessage.Builder.newUninitializedMessageException(result);
            } else {
                return result;
            }
        }

        /**
         * Builds the message from this builder, then copies the oneof. onBuilt marks the builder
         * clean, so its next change notifies the parent again.
         */
        public HealthCheckStatus buildPartial() {
            HealthCheckStatus result = new HealthCheckStatus(this);
            if (this.bitField0_ != 0) {
                this.buildPartial0(result);
            }

            this.buildPartialOneofs(result);
            this.onBuilt();
            return result;
        }

        private void buildPartial0(HealthCheckStatus result) {
        }

        /**
         * Copies the case and value as they are. For cases 3 to 5 with a field builder the stored
         * value is null, so the field builder's built message replaces it; only the test for the
         * active case can match.
         */
        private void buildPartialOneofs(HealthCheckStatus result) {
            result.healthCheckStatusCase_ = this.healthCheckStatusCase_;
            result.healthCheckStatus_ = this.healthCheckStatus_;
            if (this.healthCheckStatusCase_ == 3 && this.sensorDisabledBuilder_ != null) {
                result.healthCheckStatus_ = this.sensorDisabledBuilder_.build();
            }

            if (this.healthCheckStatusCase_ == 4 && this.noEnoughSensorsBuilder_ != null) {
                result.healthCheckStatus_ = this.noEnoughSensorsBuilder_.build();
            }

            if (this.healthCheckStatusCase_ == 5 && this.confidenceCheckBuilder_ != null) {
                result.healthCheckStatus_ = this.confidenceCheckBuilder_.build();
            }

        }

        public HealthCheckStatus.Builder clone() {
            return (HealthCheckStatus.Builder)super.clone();
        }

        public HealthCheckStatus.Builder setField(Descriptors.FieldDescriptor field, Object value) {
            return (HealthCheckStatus.Builder)super.setField(field, value);
        }

        public HealthCheckStatus.Builder clearField(Descriptors.FieldDescriptor field) {
            return (HealthCheckStatus.Builder)super.clearField(field);
        }

        public HealthCheckStatus.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
            return (HealthCheckStatus.Builder)super.clearOneof(oneof);
        }

        public HealthCheckStatus.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
            return (HealthCheckStatus.Builder)super.setRepeatedField(field, index, value);
        }

        public HealthCheckStatus.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
            return (HealthCheckStatus.Builder)super.addRepeatedField(field, value);
        }

        public final HealthCheckStatus.Builder setUnknownFields(UnknownFieldSet unknownFields) {
            return (HealthCheckStatus.Builder)super.setUnknownFields(unknownFields);
        }

        public final HealthCheckStatus.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
            return (HealthCheckStatus.Builder)super.mergeUnknownFields(unknownFields);
        }

        public HealthCheckStatus.Builder mergeFrom(Message other) {
            // A HealthCheckStatus takes the typed path below; any other Message goes through the
            // superclass's descriptor-based merge.
            return other instanceof HealthCheckStatus ? this.mergeFrom((HealthCheckStatus)other) : super.mergeFrom(other);
        }

        /**
         * Follows oneof rules. A boolean alternative in other replaces whatever is active here. A
         * nested alternative merges into this builder's value only if the same case is already
         * active, and otherwise replaces it. An other with no case set adds only its unknown
         * fields.
         */
        public HealthCheckStatus.Builder mergeFrom(HealthCheckStatus other) {
            // The identity check against the shared empty instance skips all work, including
            // onChanged.
            if (other == HealthCheckStatus.getDefaultInstance()) {
                return this;
            } else {
                switch(other.getHealthCheckStatusCase()) {
                case CHECKDISABLED:
                    this.setCheckDisabled(other.getCheckDisabled());
                    break;
                case NOPREVIOUSLOCATION:
                    this.setNoPreviousLocation(other.getNoPreviousLocation());
                    break;
                case SENSORDISABLED:
                    this.mergeSensorDisabled(other.getSensorDisabled());
                    break;
                case NOENOUGHSENSORS:
                    this.mergeNoEnoughSensors(other.getNoEnoughSensors());
                    break;
                case CONFIDENCECHECK:
                    this.mergeConfidenceCheck(other.getConfidenceCheck());
                    break;
                default:
                    break;
                }

                this.mergeUnknownFields(other.getUnknownFields());
                this.onChanged();
                return this;
            }
        }

        /**
         * Not cached, since the builder can still change. With a field builder, getSensorDisabled
         * and its siblings build the current nested message in order to check it.
         */
        public final boolean isInitialized() {
            if (this.hasSensorDisabled() && !this.getSensorDisabled().isInitialized()) {
                return false;
            }
            if (this.hasNoEnoughSensors() && !this.getNoEnoughSensors().isInitialized()) {
                return false;
            }
            return !this.hasConfidenceCheck() || this.getConfidenceCheck().isInitialized();
        }

        /**
         * Reads tags until the input ends (tag 0) or parseUnknownField stops at an end-group tag.
         * Each known tag sets its case after reading, so a later alternative overwrites an earlier
         * one: input with tag 8 and then tag 16 ends in case 2. Unknown tags are kept as unknown
         * fields.
         */
        public HealthCheckStatus.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            if (extensionRegistry == null) {
                // A null registry is rejected up front, before any input is consumed.
                throw new NullPointerException();
            } else {
                boolean done = false;
                try {
                    while(!done) {
                        int tag = input.readTag();
                        switch(tag) {
                        case 0:
                            done = true;
                            break;
                        case 8:
                            // Tag 8 is field 1 with wire type 0, a varint: 1 << 3 | 0 = 8. Tag 16
                            // below is field 2 in the same way.
                            this.healthCheckStatus_ = input.readBool();
                            this.healthCheckStatusCase_ = 1;
                            break;
                        case 16:
                            this.healthCheckStatus_ = input.readBool();
                            this.healthCheckStatusCase_ = 2;
                            break;
                        case 26:
                            // Tag 26 is field 3 with wire type 2, length-delimited.
                            // getSensorDisabledFieldBuilder replaces any other active value with
                            // an empty message and sets case 3, so the read merges into existing
                            // case-3 content or starts from empty.
                            input.readMessage(this.getSensorDisabledFieldBuilder().getBuilder(), extensionRegistry);
                            this.healthCheckStatusCase_ = 3;
                            break;
                        case 34:
                            // Tag 34 is 4 << 3 | 2. Reading merges into the case-4 field builder
                            // in the same way as for tag 26.
                            input.readMessage(this.getNoEnoughSensorsFieldBuilder().getBuilder(), extensionRegistry);
                            this.healthCheckStatusCase_ = 4;
                            break;
                        case 42:
                            // Tag 42 is 5 << 3 | 2, read into the case-5 field builder.
                            input.readMessage(this.getConfidenceCheckFieldBuilder().getBuilder(), extensionRegistry);
                            this.healthCheckStatusCase_ = 5;
                            break;
                        default:
                            // Stores the field in the unknown set. parseUnknownField returns false
                            // only for an end-group tag, which ends the loop.
                            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                done = true;
                            }
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // When the parse error came from the stream, unwrapIOException rethrows the
                    // original IOException.
                    throw e.unwrapIOException();
                } finally {
                    // Runs even when parsing fails, so a parent builder learns of fields merged
                    // before the error.
                    this.onChanged();
                }

                return this;
            }
        }

        public HealthCheckStatus.Case getHealthCheckStatusCase() {
            return HealthCheckStatus.Case.forNumber(this.healthCheckStatusCase_);
        }

        /**
         * Drops the case and value but leaves any field builders in place; reads ignore them while
         * their case is not active.
         */
        public HealthCheckStatus.Builder clearHealthCheckStatus() {
            this.healthCheckStatusCase_ = 0;
            this.healthCheckStatus_ = null;
            this.onChanged();
            return this;
        }

        public boolean hasCheckDisabled() {
            return this.healthCheckStatusCase_ == 1;
        }

        public boolean getCheckDisabled() {
            return this.healthCheckStatusCase_ == 1 ? (Boolean)this.healthCheckStatus_ : false;
        }

        /**
         * Switching to case 1 replaces any other active alternative. A field builder for another
         * case keeps its content but is no longer read.
         */
        public HealthCheckStatus.Builder setCheckDisabled(boolean value) {
            this.healthCheckStatusCase_ = 1;
            this.healthCheckStatus_ = value;
            this.onChanged();
            return this;
        }

        /**
         * Does nothing, and sends no change notice, when a different alternative is active.
         */
        public HealthCheckStatus.Builder clearCheckDisabled() {
            if (this.healthCheckStatusCase_ == 1) {
                this.healthCheckStatusCase_ = 0;
                this.healthCheckStatus_ = null;
                this.onChanged();
            }

            return this;
        }

        public boolean hasNoPreviousLocation() {
            return this.healthCheckStatusCase_ == 2;
        }

        public boolean getNoPreviousLocation() {
            return this.healthCheckStatusCase_ == 2 ? (Boolean)this.healthCheckStatus_ : false;
        }

        /**
         * Same replacement rule as setCheckDisabled, for case 2.
         */
        public HealthCheckStatus.Builder setNoPreviousLocation(boolean value) {
            this.healthCheckStatusCase_ = 2;
            this.healthCheckStatus_ = value;
            this.onChanged();
            return this;
        }

        public HealthCheckStatus.Builder clearNoPreviousLocation() {
            if (this.healthCheckStatusCase_ == 2) {
                this.healthCheckStatusCase_ = 0;
                this.healthCheckStatus_ = null;
                this.onChanged();
            }

            return this;
        }

        public boolean hasSensorDisabled() {
            return this.healthCheckStatusCase_ == 3;
        }

        /**
         * Reads from the field builder once it exists, because healthCheckStatus_ is then null for
         * case 3.
         */
        public HealthCheckStatusSensorDisabled getSensorDisabled() {
            if (this.sensorDisabledBuilder_ == null) {
                return this.healthCheckStatusCase_ == 3 ? (HealthCheckStatusSensorDisabled)this.healthCheckStatus_ : HealthCheckStatusSensorDisabled.getDefaultInstance();
            } else {
                return this.healthCheckStatusCase_ == 3 ? (HealthCheckStatusSensorDisabled)this.sensorDisabledBuilder_.getMessage() : HealthCheckStatusSensorDisabled.getDefaultInstance();
            }
        }

        public HealthCheckStatus.Builder setSensorDisabled(HealthCheckStatusSensorDisabled value) {
            if (this.sensorDisabledBuilder_ == null) {
                // Throws NullPointerException for null before the slot or the case is touched.
                value.getClass();
                this.healthCheckStatus_ = value;
                this.onChanged();
            } else {
                this.sensorDisabledBuilder_.setMessage(value);
            }

            this.healthCheckStatusCase_ = 3;
            return this;
        }

        /**
         * Builds builderForValue at call time, so later edits to it do not reach this builder.
         */
        public HealthCheckStatus.Builder setSensorDisabled(HealthCheckStatusSensorDisabled.Builder builderForValue) {
            if (this.sensorDisabledBuilder_ == null) {
                this.healthCheckStatus_ = builderForValue.build();
                this.onChanged();
            } else {
                this.sensorDisabledBuilder_.setMessage(builderForValue.build());
            }

            this.healthCheckStatusCase_ = 3;
            return this;
        }

        /**
         * If case 3 already holds a non-default message, the two are merged field by field into a
         * new message. Otherwise value replaces the slot: if case 1 held true, that boolean is
         * dropped and value becomes the case-3 content as it is.
         */
        public HealthCheckStatus.Builder mergeSensorDisabled(HealthCheckStatusSensorDisabled value) {
            if (this.sensorDisabledBuilder_ == null) {
                if (this.healthCheckStatusCase_ == 3 && this.healthCheckStatus_ != HealthCheckStatusSensorDisabled.getDefaultInstance()) {
                    this.healthCheckStatus_ = HealthCheckStatusSensorDisabled.newBuilder((HealthCheckStatusSensorDisabled)this.healthCheckStatus_).mergeFrom(value).buildPartial();
                } else {
                    this.healthCheckStatus_ = value;
                }

                this.onChanged();
            } else if (this.healthCheckStatusCase_ == 3) {
                this.sensorDisabledBuilder_.mergeFrom(value);
            } else {
                this.sensorDisabledBuilder_.setMessage(value);
            }

            this.healthCheckStatusCase_ = 3;
            return this;
        }

        /**
         * With a field builder, its content is reset to the default even when case 3 is not
         * active.
         */
        public HealthCheckStatus.Builder clearSensorDisabled() {
            if (this.sensorDisabledBuilder_ == null) {
                if (this.healthCheckStatusCase_ == 3) {
                    this.healthCheckStatusCase_ = 0;
                    this.healthCheckStatus_ = null;
                    this.onChanged();
                }
            } else {
                if (this.healthCheckStatusCase_ == 3) {
                    this.healthCheckStatusCase_ = 0;
                    this.healthCheckStatus_ = null;
                }

                this.sensorDisabledBuilder_.clear();
            }

            return this;
        }

        /**
         * Side effect: this makes case 3 active and replaces any other alternative with an empty
         * message, even if the returned builder is never edited.
         */
        public HealthCheckStatusSensorDisabled.Builder getSensorDisabledBuilder() {
            return (HealthCheckStatusSensorDisabled.Builder)this.getSensorDisabledFieldBuilder().getBuilder();
        }

        /**
         * Returns a live view from the field builder when one exists, which avoids building;
         * otherwise the stored message or the default instance.
         */
        public HealthCheckStatusSensorDisabledOrBuilder getSensorDisabledOrBuilder() {
            if (this.healthCheckStatusCase_ == 3 && this.sensorDisabledBuilder_ != null) {
                return (HealthCheckStatusSensorDisabledOrBuilder)this.sensorDisabledBuilder_.getMessageOrBuilder();
            } else {
                return this.healthCheckStatusCase_ == 3 ? (HealthCheckStatusSensorDisabled)this.healthCheckStatus_ : HealthCheckStatusSensorDisabled.getDefaultInstance();
            }
        }

        /**
         * On first use, moves the case-3 value into a new SingleFieldBuilderV3 and nulls
         * healthCheckStatus_; if another case was active, a default instance is used instead. From
         * then on the field builder alone holds the case-3 value, and it is given this builder's
         * parent hook and clean state.
         */
        private SingleFieldBuilderV3<HealthCheckStatusSensorDisabled, HealthCheckStatusSensorDisabled.Builder, HealthCheckStatusSensorDisabledOrBuilder> getSensorDisabledFieldBuilder() {
            if (this.sensorDisabledBuilder_ == null) {
                if (this.healthCheckStatusCase_ != 3) {
                    this.healthCheckStatus_ = HealthCheckStatusSensorDisabled.getDefaultInstance();
                }

                this.sensorDisabledBuilder_ = new SingleFieldBuilderV3<>((HealthCheckStatusSensorDisabled)this.healthCheckStatus_, this.getParentForChildren(), this.isClean());
                this.healthCheckStatus_ = null;
            }

            // Sets case 3 on every call, even when the field builder already existed.
            this.healthCheckStatusCase_ = 3;
            this.onChanged();
            return this.sensorDisabledBuilder_;
        }

        public boolean hasNoEnoughSensors() {
            return this.healthCheckStatusCase_ == 4;
        }

        /**
         * Same two storage places as getSensorDisabled, for case 4.
         */
        public HealthCheckStatusNoEnoughSensors getNoEnoughSensors() {
            if (this.noEnoughSensorsBuilder_ == null) {
                return this.healthCheckStatusCase_ == 4 ? (HealthCheckStatusNoEnoughSensors)this.healthCheckStatus_ : HealthCheckStatusNoEnoughSensors.getDefaultInstance();
            } else {
                return this.healthCheckStatusCase_ == 4 ? (HealthCheckStatusNoEnoughSensors)this.noEnoughSensorsBuilder_.getMessage() : HealthCheckStatusNoEnoughSensors.getDefaultInstance();
            }
        }

        /**
         * The value goes into healthCheckStatus_ when no field builder exists, and into
         * noEnoughSensorsBuilder_ otherwise; either way, case 4 then becomes active.
         */
        public HealthCheckStatus.Builder setNoEnoughSensors(HealthCheckStatusNoEnoughSensors value) {
            if (this.noEnoughSensorsBuilder_ == null) {
                value.getClass();
                this.healthCheckStatus_ = value;
                this.onChanged();
            } else {
                this.noEnoughSensorsBuilder_.setMessage(value);
            }

            this.healthCheckStatusCase_ = 4;
            return this;
        }

        /**
         * The builder is built once here; the result is stored the same way as in the setter
         * above.
         */
        public HealthCheckStatus.Builder setNoEnoughSensors(HealthCheckStatusNoEnoughSensors.Builder builderForValue) {
            if (this.noEnoughSensorsBuilder_ == null) {
                this.healthCheckStatus_ = builderForValue.build();
                this.onChanged();
            } else {
                this.noEnoughSensorsBuilder_.setMessage(builderForValue.build());
            }

            this.healthCheckStatusCase_ = 4;
            return this;
        }

        /**
         * Merges only into existing non-default case-4 content; from any other case, value simply
         * takes the slot.
         */
        public HealthCheckStatus.Builder mergeNoEnoughSensors(HealthCheckStatusNoEnoughSensors value) {
            if (this.noEnoughSensorsBuilder_ == null) {
                if (this.healthCheckStatusCase_ == 4 && this.healthCheckStatus_ != HealthCheckStatusNoEnoughSensors.getDefaultInstance()) {
                    this.healthCheckStatus_ = HealthCheckStatusNoEnoughSensors.newBuilder((HealthCheckStatusNoEnoughSensors)this.healthCheckStatus_).mergeFrom(value).buildPartial();
                } else {
                    this.healthCheckStatus_ = value;
                }

                this.onChanged();
            } else if (this.healthCheckStatusCase_ == 4) {
                this.noEnoughSensorsBuilder_.mergeFrom(value);
            } else {
                this.noEnoughSensorsBuilder_.setMessage(value);
            }

            this.healthCheckStatusCase_ = 4;
            return this;
        }

        /**
         * Ends case 4 if it is active and resets an existing field builder's content either way.
         */
        public HealthCheckStatus.Builder clearNoEnoughSensors() {
            if (this.noEnoughSensorsBuilder_ == null) {
                if (this.healthCheckStatusCase_ == 4) {
                    this.healthCheckStatusCase_ = 0;
                    this.healthCheckStatus_ = null;
                    this.onChanged();
                }
            } else {
                if (this.healthCheckStatusCase_ == 4) {
                    this.healthCheckStatusCase_ = 0;
                    this.healthCheckStatus_ = null;
                }

                this.noEnoughSensorsBuilder_.clear();
            }

            return this;
        }

        /**
         * Switches to case 4, replacing other alternatives with an empty message, before returning
         * the editable builder.
         */
        public HealthCheckStatusNoEnoughSensors.Builder getNoEnoughSensorsBuilder() {
            return (HealthCheckStatusNoEnoughSensors.Builder)this.getNoEnoughSensorsFieldBuilder().getBuilder();
        }

        /**
         * A live view when the field builder exists, otherwise the stored or default message.
         */
        public HealthCheckStatusNoEnoughSensorsOrBuilder getNoEnoughSensorsOrBuilder() {
            if (this.healthCheckStatusCase_ == 4 && this.noEnoughSensorsBuilder_ != null) {
                return (HealthCheckStatusNoEnoughSensorsOrBuilder)this.noEnoughSensorsBuilder_.getMessageOrBuilder();
            } else {
                return this.healthCheckStatusCase_ == 4 ? (HealthCheckStatusNoEnoughSensors)this.healthCheckStatus_ : HealthCheckStatusNoEnoughSensors.getDefaultInstance();
            }
        }

        /**
         * Moves the case-4 value into a new field builder on first use; a default instance is used
         * if another case was active. healthCheckStatus_ is then null for case 4.
         */
        private SingleFieldBuilderV3<HealthCheckStatusNoEnoughSensors, HealthCheckStatusNoEnoughSensors.Builder, HealthCheckStatusNoEnoughSensorsOrBuilder> getNoEnoughSensorsFieldBuilder() {
            if (this.noEnoughSensorsBuilder_ == null) {
                if (this.healthCheckStatusCase_ != 4) {
                    this.healthCheckStatus_ = HealthCheckStatusNoEnoughSensors.getDefaultInstance();
                }

                this.noEnoughSensorsBuilder_ = new SingleFieldBuilderV3<>((HealthCheckStatusNoEnoughSensors)this.healthCheckStatus_, this.getParentForChildren(), this.isClean());
                this.healthCheckStatus_ = null;
            }

            // Sets case 4 on every call, even when the field builder already existed.
            this.healthCheckStatusCase_ = 4;
            this.onChanged();
            return this.noEnoughSensorsBuilder_;
        }

        public boolean hasConfidenceCheck() {
            return this.healthCheckStatusCase_ == 5;
        }

        /**
         * Same two storage places as the other nested alternatives, for case 5.
         */
        public HealthCheckStatusConfidenceCheck getConfidenceCheck() {
            if (this.confidenceCheckBuilder_ == null) {
                return this.healthCheckStatusCase_ == 5 ? (HealthCheckStatusConfidenceCheck)this.healthCheckStatus_ : HealthCheckStatusConfidenceCheck.getDefaultInstance();
            } else {
                return this.healthCheckStatusCase_ == 5 ? (HealthCheckStatusConfidenceCheck)this.confidenceCheckBuilder_.getMessage() : HealthCheckStatusConfidenceCheck.getDefaultInstance();
            }
        }

        /**
         * The null check runs only on the path without a field builder; the other path hands the
         * value to setMessage.
         */
        public HealthCheckStatus.Builder setConfidenceCheck(HealthCheckStatusConfidenceCheck value) {
            if (this.confidenceCheckBuilder_ == null) {
                value.getClass();
                this.healthCheckStatus_ = value;
                this.onChanged();
            } else {
                this.confidenceCheckBuilder_.setMessage(value);
            }

            this.healthCheckStatusCase_ = 5;
            return this;
        }

        /**
         * The builder is built at call time, and later edits to it are not seen here.
         */
        public HealthCheckStatus.Builder setConfidenceCheck(HealthCheckStatusConfidenceCheck.Builder builderForValue) {
            if (this.confidenceCheckBuilder_ == null) {
                this.healthCheckStatus_ = builderForValue.build();
                this.onChanged();
            } else {
                this.confidenceCheckBuilder_.setMessage(builderForValue.build());
            }

            this.healthCheckStatusCase_ = 5;
            return this;
        }

        /**
         * For example, with case 5 holding a non-default message, the fields set in value are
         * merged into a copy of it; with case 0, value is stored as it is.
         */
        public HealthCheckStatus.Builder mergeConfidenceCheck(HealthCheckStatusConfidenceCheck value) {
            if (this.confidenceCheckBuilder_ == null) {
                if (this.healthCheckStatusCase_ == 5 && this.healthCheckStatus_ != HealthCheckStatusConfidenceCheck.getDefaultInstance()) {
                    this.healthCheckStatus_ = HealthCheckStatusConfidenceCheck.newBuilder((HealthCheckStatusConfidenceCheck)this.healthCheckStatus_).mergeFrom(value).buildPartial();
                } else {
                    this.healthCheckStatus_ = value;
                }

                this.onChanged();
            } else if (this.healthCheckStatusCase_ == 5) {
                this.confidenceCheckBuilder_.mergeFrom(value);
            } else {
                this.confidenceCheckBuilder_.setMessage(value);
            }

            this.healthCheckStatusCase_ = 5;
            return this;
        }

        /**
         * Ends case 5 if it is active, and with a field builder resets its content even when
         * another case is active.
         */
        public HealthCheckStatus.Builder clearConfidenceCheck() {
            if (this.confidenceCheckBuilder_ == null) {
                if (this.healthCheckStatusCase_ == 5) {
                    this.healthCheckStatusCase_ = 0;
                    this.healthCheckStatus_ = null;
                    this.onChanged();
                }
            } else {
                if (this.healthCheckStatusCase_ == 5) {
                    this.healthCheckStatusCase_ = 0;
                    this.healthCheckStatus_ = null;
                }

                this.confidenceCheckBuilder_.clear();
            }

            return this;
        }

        /**
         * Like the other getXBuilder methods, this makes case 5 active as a side effect.
         */
        public HealthCheckStatusConfidenceCheck.Builder getConfidenceCheckBuilder() {
            return (HealthCheckStatusConfidenceCheck.Builder)this.getConfidenceCheckFieldBuilder().getBuilder();
        }

        /**
         * A live view when the field builder exists, otherwise the stored or default message.
         */
        public HealthCheckStatusConfidenceCheckOrBuilder getConfidenceCheckOrBuilder() {
            if (this.healthCheckStatusCase_ == 5 && this.confidenceCheckBuilder_ != null) {
                return (HealthCheckStatusConfidenceCheckOrBuilder)this.confidenceCheckBuilder_.getMessageOrBuilder();
            } else {
                return this.healthCheckStatusCase_ == 5 ? (HealthCheckStatusConfidenceCheck)this.healthCheckStatus_ : HealthCheckStatusConfidenceCheck.getDefaultInstance();
            }
        }

        /**
         * On first use, moves the case-5 value into a new field builder and nulls
         * healthCheckStatus_; a default instance is used if another case was active.
         */
        private SingleFieldBuilderV3<HealthCheckStatusConfidenceCheck, HealthCheckStatusConfidenceCheck.Builder, HealthCheckStatusConfidenceCheckOrBuilder> getConfidenceCheckFieldBuilder() {
            if (this.confidenceCheckBuilder_ == null) {
                if (this.healthCheckStatusCase_ != 5) {
                    this.healthCheckStatus_ = HealthCheckStatusConfidenceCheck.getDefaultInstance();
                }

                this.confidenceCheckBuilder_ = new SingleFieldBuilderV3<>((HealthCheckStatusConfidenceCheck)this.healthCheckStatus_, this.getParentForChildren(), this.isClean());
                this.healthCheckStatus_ = null;
            }

            // Sets case 5 unconditionally and reports a change, even when the field builder
            // already existed.
            this.healthCheckStatusCase_ = 5;
            this.onChanged();
            return this.confidenceCheckBuilder_;
        }
    }
}
