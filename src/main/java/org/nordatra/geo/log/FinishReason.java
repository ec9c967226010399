/*
 * Protobuf message that records why something finished, as a one-of choice among a timeout
 * submessage, an exception submessage, a distance submessage or a boolean noActual flag, or none
 * of them. Both the immutable message and its Builder keep a case number (0 for none, 1 to 4 for
 * the field numbers) plus one shared Object slot, and the case number decides how the slot is
 * cast. The Builder can also create a field builder per submessage on demand; once it exists, that
 * submessage's value lives there, the slot is null, and buildPartial collects it. Parsing runs
 * through PARSER into Builder.mergeFrom, and writeTo emits the active field followed by unknown
 * fields.
 */
package org.nordatra.geo.log;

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

import org.nordatra.geo.log.FinishReasonDistanceOrBuilder;
import org.nordatra.geo.log.FinishReasonExceptionOrBuilder;
import org.nordatra.geo.log.FinishReasonTimeoutOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UninitializedMessageException;

/**
 * Protobuf message holding one finish reason: timeout, exception, distance or noActual.
 */
public final class FinishReason extends GeneratedMessageV3
        implements
        FinishReasonOrBuilder {
    private static final long serialVersionUID = 0L;

    /**
     * Used by buildPartial; the base constructor takes what it needs from the builder, and the
     * one-of case and slot are copied in afterwards by buildPartialOneofs.
     */
    private FinishReason(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }

    /**
     * Used only for DEFAULT_INSTANCE and newInstance; the case stays 0, so no finish reason is
     * set.
     */
    private FinishReason() {
    }

    /**
     * @return An instance of the Builder associated with this object.
     */
    public static Builder newBuilder() {
        // Goes through DEFAULT_INSTANCE.toBuilder(), which returns a fresh empty Builder with no
        // merge step because the receiver is the default instance.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static final Descriptors.Descriptor
    getDescriptor() {
        // Descriptor from GeoLogProto, shared with Builder.getDescriptor; reflection uses it, and
        // hashCode mixes its hash into every message hash.
        return GeoLogProto.internal_static_org_nordatra_geo_log_Check_descriptor;
    }

    @Override
    protected GeneratedMessageV3.FieldAccessorTable
    internalGetFieldAccessorTable() {
        // Binds reflective field access to this class and its Builder;
        // ensureFieldAccessorsInitialized sets up the accessors on first use.
        return GeoLogProto.internal_static_org_nordatra_geo_log_Check_fieldAccessorTable
                .ensureFieldAccessorsInitialized(FinishReason.class, Builder.class);
    }

    /**
     * Mutable counterpart of FinishReason that mirrors its case number and slot and adds three
     * optional field builders, one per submessage reason.
     */
    public static final class Builder extends
            GeneratedMessageV3.Builder<Builder> implements
            FinishReasonOrBuilder {
        /**
         * 0 means no reason is set; 1 to 4 mean timeout, exception, distance and noActual,
         * matching the field numbers, and select how finishReason_ is cast.
         */
        private int finishReasonCase_ = 0;
        /**
         * Holds a FinishReasonTimeout, FinishReasonException, FinishReasonDistance or Boolean
         * according to finishReasonCase_, or null; for a submessage whose field builder exists the
         * slot is null and the value lives in that builder.
         */
        private Object finishReason_;
        private int bitField0_;
        /**
         * Null until getTimeoutFieldBuilder creates it; from then on the timeout getters, setters
         * and merges go through it instead of finishReason_.
         */
        private SingleFieldBuilderV3<FinishReasonTimeout, FinishReasonTimeout.Builder, FinishReasonTimeoutOrBuilder> timeoutBuilder_;
        private SingleFieldBuilderV3<FinishReasonException, FinishReasonException.Builder, FinishReasonExceptionOrBuilder> exceptionBuilder_;
        private SingleFieldBuilderV3<FinishReasonDistance, FinishReasonDistance.Builder, FinishReasonDistanceOrBuilder> distanceBuilder_;

        // Construct using FinishReason.newBuilder()
        private Builder() {
        }

        /**
         * Builder nested under a parent builder, so its changes are reported to that parent.
         */
        private Builder(
                GeneratedMessageV3.BuilderParent parent) {
            super(parent);
        }

        public static final Descriptors.Descriptor
        getDescriptor() {
            return GeoLogProto.internal_static_org_nordatra_geo_log_Check_descriptor;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
            return GeoLogProto.internal_static_org_nordatra_geo_log_Check_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(FinishReason.class, Builder.class);
        }

        @Override
        public Builder clear() {
            // The field builders are cleared but kept, so later timeout, exception and distance
            // calls still route through them; resetting the case to 0 makes every getter return
            // its default.
            super.clear();
            bitField0_ = 0;
            if (timeoutBuilder_ != null) {
                timeoutBuilder_.clear();
            }
            if (exceptionBuilder_ != null) {
                exceptionBuilder_.clear();
            }
            if (distanceBuilder_ != null) {
                distanceBuilder_.clear();
            }
            finishReasonCase_ = 0;
            finishReason_ = null;
            return this;
        }

        @Override
        public Descriptors.Descriptor
        getDescriptorForType() {
            return getDescriptor();
        }

        @Override
        public FinishReason getDefaultInstanceForType() {
            return FinishReason.getDefaultInstance();
        }

        @Override
        public FinishReason build() {
            // Builds without checks first, then throws UninitializedMessageException when the
            // active submessage reports that it is not initialized; noActual or no reason always
            // passes.
            FinishReason result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public FinishReason buildPartial() {
            // Creates the message from this builder and copies the one-of state into it before
            // onBuilt is called.
            FinishReason result = new FinishReason(this);
            if (bitField0_ != 0) {
                buildPartial0(result);
            }
            buildPartialOneofs(result);
            onBuilt();
            return result;
        }

        private void buildPartial0(FinishReason result) {
        }

        private void buildPartialOneofs(FinishReason result) {
            // The case and raw slot are copied first; when the active submessage lives in a field
            // builder the slot is null, so it is replaced by that builder's build(). Example:
            // after getTimeoutBuilder() the case is 1, the slot is null and timeoutBuilder_
            // exists, so the result gets timeoutBuilder_.build().
            result.finishReasonCase_ = finishReasonCase_;
            result.finishReason_ = this.finishReason_;
            // Only the field builder matching the current case is consulted; a field builder left
            // over from an earlier case is ignored.
            if (finishReasonCase_ == 1 &&
                    timeoutBuilder_ != null) {
                result.finishReason_ = timeoutBuilder_.build();
            }
            if (finishReasonCase_ == 2 &&
                    exceptionBuilder_ != null) {
                result.finishReason_ = exceptionBuilder_.build();
            }
            if (finishReasonCase_ == 3 &&
                    distanceBuilder_ != null) {
                result.finishReason_ = distanceBuilder_.build();
            }
        }

        @Override
        public Builder clone() {
            return super.clone();
        }

        /**
         * These overrides only narrow the return type to Builder and delegate to the
         * reflection-based base class.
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
            // Same-type input takes the typed merge below; any other Message goes through the base
            // class's reflective merge.
            if (other instanceof FinishReason) {
                return mergeFrom((FinishReason) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(FinishReason other) {
            // Identity check against the shared empty message: merging it changes nothing, so even
            // onChanged is skipped.
            if (other == FinishReason.getDefaultInstance()) return this;
            // Only the other message's active reason is merged. Submessage reasons merge into ours
            // when ours has the same case and otherwise replace it; noActual simply overwrites; an
            // unset reason leaves ours alone. Example: this holds a timeout and other holds a
            // distance, so this ends up holding that distance and the timeout is dropped.
            switch (other.getFinishReasonCase()) {
                case TIMEOUT: {
                    mergeTimeout(other.getTimeout());
                    break;
                }
                case EXCEPTION: {
                    mergeException(other.getException());
                    break;
                }
                case DISTANCE: {
                    mergeDistance(other.getDistance());
                    break;
                }
                case NOACTUAL: {
                    setNoActual(other.getNoActual());
                    break;
                }
                case FINISHREASON_NOT_SET: {
                    break;
                }
            }
            // Unknown fields from the other message are added to this builder's unknown fields
            // after the reason is merged.
            this.mergeUnknownFields(other.getUnknownFields());
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            // Only the active submessage is checked; noActual or no reason always counts as
            // initialized.
            if (hasTimeout()) {
                if (!getTimeout().isInitialized()) {
                    return false;
                }
            }
            if (hasException()) {
                if (!getException().isInitialized()) {
                    return false;
                }
            }
            if (hasDistance()) {
                if (!getDistance().isInitialized()) {
                    return false;
                }
            }
            return true;
        }

        @Override
        public Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            // A null registry is rejected before any input is read.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            try {
                boolean done = false;
                // Reads tags until 0 (end of input) or an end-group tag. A tag is field number
                // shifted left by 3, or'd with the wire type: field 1 length-delimited is 1<<3|2 =
                // 10, field 2 gives 18, field 3 gives 26, and field 4 as a varint is 4<<3|0 = 32.
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 10: {
                            // The submessage bytes are merged into the builder returned by
                            // getTimeoutFieldBuilder, which also switches the case to 1, so
                            // repeated timeout fields in the input merge together.
                            input.readMessage(getTimeoutFieldBuilder().getBuilder(), extensionRegistry);
                            finishReasonCase_ = 1;
                            break;
                        } // case 10
                        case 18: {
                            input.readMessage(getExceptionFieldBuilder().getBuilder(), extensionRegistry);
                            finishReasonCase_ = 2;
                            break;
                        } // case 18
                        case 26: {
                            input.readMessage(getDistanceFieldBuilder().getBuilder(), extensionRegistry);
                            finishReasonCase_ = 3;
                            break;
                        } // case 26
                        case 32: {
                            // noActual is stored boxed in the shared slot; a later occurrence of
                            // this or any other reason field replaces it.
                            finishReason_ = input.readBool();
                            finishReasonCase_ = 4;
                            break;
                        } // case 32
                        default: {
                            // Unrecognised tags are kept as unknown fields; parseUnknownField
                            // returns false only for an end-group tag, which ends the loop.
                            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                done = true; // was an endgroup tag
                            }
                            break;
                        } // default:
                    } // switch (tag)
                } // while (!done)
            } catch (InvalidProtocolBufferException e) {
                // Unwraps an I/O error that was wrapped in InvalidProtocolBufferException, so the
                // caller sees the original IOException.
                throw e.unwrapIOException();
            } finally {
                // Runs even when parsing fails part way, because fields read before the error have
                // already changed the builder and the parent must be told.
                onChanged();
            } // finally
            return this;
        }

        public FinishReasonCase
        getFinishReasonCase() {
            // The builder only ever sets the case to 0 to 4, so forNumber never returns null here.
            return FinishReasonCase.forNumber(finishReasonCase_);
        }

        /**
         * Resets the case and slot but leaves any field builders as they are; since every getter
         * checks the case first, they all return defaults afterwards.
         */
        public Builder clearFinishReason() {
            finishReasonCase_ = 0;
            finishReason_ = null;
            onChanged();
            return this;
        }

        /**
         * @return Whether the timeout field is set.
         */
        public boolean hasTimeout() {
            return finishReasonCase_ == 1;
        }

        /**
         * @return The timeout.
         */
        public FinishReasonTimeout getTimeout() {
            // The value sits either in the slot (no field builder) or in timeoutBuilder_; in both
            // paths the default instance is returned whenever another reason is active.
            if (timeoutBuilder_ == null) {
                if (finishReasonCase_ == 1) {
                    return (FinishReasonTimeout) finishReason_;
                }
                return FinishReasonTimeout.getDefaultInstance();
            } else {
                if (finishReasonCase_ == 1) {
                    return timeoutBuilder_.getMessage();
                }
                return FinishReasonTimeout.getDefaultInstance();
            }
        }

        /**
         * A null value throws NullPointerException here only on the path without a field builder;
         * otherwise the value goes to the field builder's setMessage. Setting the case last
         * switches away from any other active reason.
         */
        public Builder setTimeout(FinishReasonTimeout value) {
            if (timeoutBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                finishReason_ = value;
                onChanged();
            } else {
                timeoutBuilder_.setMessage(value);
            }
            finishReasonCase_ = 1;
            return this;
        }

        public Builder setTimeout(
                FinishReasonTimeout.Builder builderForValue) {
            if (timeoutBuilder_ == null) {
                // The given builder is built at once, so later changes to it do not reach this
                // one.
                finishReason_ = builderForValue.build();
                onChanged();
            } else {
                timeoutBuilder_.setMessage(builderForValue.build());
            }
            finishReasonCase_ = 1;
            return this;
        }

        public Builder mergeTimeout(FinishReasonTimeout value) {
            if (timeoutBuilder_ == null) {
                // A merge happens only when a non-default timeout is already active; otherwise the
                // value replaces whatever reason was set. Example: with an exception active,
                // mergeTimeout(v) makes v the reason and drops the exception.
                if (finishReasonCase_ == 1 &&
                        finishReason_ != FinishReasonTimeout.getDefaultInstance()) {
                    // buildPartial is used so the merged timeout is not checked for initialization
                    // at this point.
                    finishReason_ = FinishReasonTimeout.newBuilder((FinishReasonTimeout) finishReason_)
                            .mergeFrom(value).buildPartial();
                } else {
                    finishReason_ = value;
                }
                onChanged();
            } else {
                // With a field builder, an active timeout is merged into it, and for any other
                // case its content is replaced by value.
                if (finishReasonCase_ == 1) {
                    timeoutBuilder_.mergeFrom(value);
                } else {
                    timeoutBuilder_.setMessage(value);
                }
            }
            finishReasonCase_ = 1;
            return this;
        }

        public Builder clearTimeout() {
            // The case is reset only if timeout is the active reason, so clearing it never removes
            // another reason; an existing field builder is cleared either way.
            if (timeoutBuilder_ == null) {
                if (finishReasonCase_ == 1) {
                    finishReasonCase_ = 0;
                    finishReason_ = null;
                    onChanged();
                }
            } else {
                if (finishReasonCase_ == 1) {
                    finishReasonCase_ = 0;
                    finishReason_ = null;
                }
                timeoutBuilder_.clear();
            }
            return this;
        }

        /**
         * Reading the builder also makes timeout the active reason, dropping any other; edits to
         * the returned builder show up in the next build.
         */
        public FinishReasonTimeout.Builder getTimeoutBuilder() {
            return getTimeoutFieldBuilder().getBuilder();
        }

        /**
         * Returns the field builder's live view when one exists and timeout is active, otherwise
         * the stored message or the default instance.
         */
        public FinishReasonTimeoutOrBuilder getTimeoutOrBuilder() {
            if ((finishReasonCase_ == 1) &&
                    (timeoutBuilder_ != null)) {
                return timeoutBuilder_.getMessageOrBuilder();
            } else {
                if (finishReasonCase_ == 1) {
                    return (FinishReasonTimeout) finishReason_;
                }
                return FinishReasonTimeout.getDefaultInstance();
            }
        }

        private SingleFieldBuilderV3<FinishReasonTimeout, FinishReasonTimeout.Builder, FinishReasonTimeoutOrBuilder>
        getTimeoutFieldBuilder() {
            // Creates the field builder on first use, seeded with the current timeout if it is
            // active and with the default instance otherwise. The slot is then nulled because the
            // field builder owns the value. On every call the case becomes 1 and onChanged fires.
            if (timeoutBuilder_ == null) {
                if (!(finishReasonCase_ == 1)) {
                    finishReason_ = FinishReasonTimeout.getDefaultInstance();
                }
                timeoutBuilder_ = new SingleFieldBuilderV3<FinishReasonTimeout, FinishReasonTimeout.Builder, FinishReasonTimeoutOrBuilder>(
                        (FinishReasonTimeout) finishReason_,
                        getParentForChildren(),
                        isClean());
                finishReason_ = null;
            }
            finishReasonCase_ = 1;
            onChanged();
            return timeoutBuilder_;
        }

        /**
         * @return Whether the exception field is set.
         */
        public boolean hasException() {
            return finishReasonCase_ == 2;
        }

        /**
         * @return The exception.
         */
        public FinishReasonException getException() {
            // The exception accessors mirror the timeout ones, using case 2 and exceptionBuilder_
            // in place of case 1 and timeoutBuilder_.
            if (exceptionBuilder_ == null) {
                if (finishReasonCase_ == 2) {
                    return (FinishReasonException) finishReason_;
                }
                return FinishReasonException.getDefaultInstance();
            } else {
                if (finishReasonCase_ == 2) {
                    return exceptionBuilder_.getMessage();
                }
                return FinishReasonException.getDefaultInstance();
            }
        }

        public Builder setException(FinishReasonException value) {
            if (exceptionBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                finishReason_ = value;
                onChanged();
            } else {
                exceptionBuilder_.setMessage(value);
            }
            finishReasonCase_ = 2;
            return this;
        }

        public Builder setException(
                FinishReasonException.Builder builderForValue) {
            if (exceptionBuilder_ == null) {
                finishReason_ = builderForValue.build();
                onChanged();
            } else {
                exceptionBuilder_.setMessage(builderForValue.build());
            }
            finishReasonCase_ = 2;
            return this;
        }

        /**
         * Merges into an active non-default exception; otherwise the value replaces whatever
         * reason was set, as in mergeTimeout.
         */
        public Builder mergeException(FinishReasonException value) {
            if (exceptionBuilder_ == null) {
                if (finishReasonCase_ == 2 &&
                        finishReason_ != FinishReasonException.getDefaultInstance()) {
                    finishReason_ = FinishReasonException.newBuilder((FinishReasonException) finishReason_)
                            .mergeFrom(value).buildPartial();
                } else {
                    finishReason_ = value;
                }
                onChanged();
            } else {
                if (finishReasonCase_ == 2) {
                    exceptionBuilder_.mergeFrom(value);
                } else {
                    exceptionBuilder_.setMessage(value);
                }
            }
            finishReasonCase_ = 2;
            return this;
        }

        public Builder clearException() {
            if (exceptionBuilder_ == null) {
                if (finishReasonCase_ == 2) {
                    finishReasonCase_ = 0;
                    finishReason_ = null;
                    onChanged();
                }
            } else {
                if (finishReasonCase_ == 2) {
                    finishReasonCase_ = 0;
                    finishReason_ = null;
                }
                exceptionBuilder_.clear();
            }
            return this;
        }

        public FinishReasonException.Builder getExceptionBuilder() {
            return getExceptionFieldBuilder().getBuilder();
        }

        public FinishReasonExceptionOrBuilder getExceptionOrBuilder() {
            if ((finishReasonCase_ == 2) &&
                    (exceptionBuilder_ != null)) {
                return exceptionBuilder_.getMessageOrBuilder();
            } else {
                if (finishReasonCase_ == 2) {
                    return (FinishReasonException) finishReason_;
                }
                return FinishReasonException.getDefaultInstance();
            }
        }

        private SingleFieldBuilderV3<FinishReasonException, FinishReasonException.Builder, FinishReasonExceptionOrBuilder>
        getExceptionFieldBuilder() {
            // Seeds the field builder from an active exception or from the default instance, then
            // nulls the slot and forces case 2.
            if (exceptionBuilder_ == null) {
                if (!(finishReasonCase_ == 2)) {
                    finishReason_ = FinishReasonException.getDefaultInstance();
                }
                exceptionBuilder_ = new SingleFieldBuilderV3<FinishReasonException, FinishReasonException.Builder, FinishReasonExceptionOrBuilder>(
                        (FinishReasonException) finishReason_,
                        getParentForChildren(),
                        isClean());
                finishReason_ = null;
            }
            finishReasonCase_ = 2;
            onChanged();
            return exceptionBuilder_;
        }

        /**
         * @return Whether the distance field is set.
         */
        public boolean hasDistance() {
            return finishReasonCase_ == 3;
        }
        /**
         * @return The distance.
         */
        public FinishReasonDistance getDistance() {
            // The distance accessors follow the same pattern with case 3 and distanceBuilder_.
            if (distanceBuilder_ == null) {
                if (finishReasonCase_ == 3) {
                    return (FinishReasonDistance) finishReason_;
                }
                return FinishReasonDistance.getDefaultInstance();
            } else {
                if (finishReasonCase_ == 3) {
                    return distanceBuilder_.getMessage();
                }
                return FinishReasonDistance.getDefaultInstance();
            }
        }

        public Builder setDistance(FinishReasonDistance value) {
            if (distanceBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                finishReason_ = value;
                onChanged();
            } else {
                distanceBuilder_.setMessage(value);
            }
            finishReasonCase_ = 3;
            return this;
        }

        public Builder setDistance(
                FinishReasonDistance.Builder builderForValue) {
            if (distanceBuilder_ == null) {
                finishReason_ = builderForValue.build();
                onChanged();
            } else {
                distanceBuilder_.setMessage(builderForValue.build());
            }
            finishReasonCase_ = 3;
            return this;
        }

        /**
         * Merges into an active non-default distance; otherwise the value becomes the reason and
         * replaces any other.
         */
        public Builder mergeDistance(FinishReasonDistance value) {
            if (distanceBuilder_ == null) {
                if (finishReasonCase_ == 3 &&
                        finishReason_ != FinishReasonDistance.getDefaultInstance()) {
                    finishReason_ = FinishReasonDistance.newBuilder((FinishReasonDistance) finishReason_)
                            .mergeFrom(value).buildPartial();
                } else {
                    finishReason_ = value;
                }
                onChanged();
            } else {
                if (finishReasonCase_ == 3) {
                    distanceBuilder_.mergeFrom(value);
                } else {
                    distanceBuilder_.setMessage(value);
                }
            }
            finishReasonCase_ = 3;
            return this;
        }

        public Builder clearDistance() {
            if (distanceBuilder_ == null) {
                if (finishReasonCase_ == 3) {
                    finishReasonCase_ = 0;
                    finishReason_ = null;
                    onChanged();
                }
            } else {
                if (finishReasonCase_ == 3) {
                    finishReasonCase_ = 0;
                    finishReason_ = null;
                }
                distanceBuilder_.clear();
            }
            return this;
        }

        public FinishReasonDistance.Builder getDistanceBuilder() {
            return getDistanceFieldBuilder().getBuilder();
        }

        public FinishReasonDistanceOrBuilder getDistanceOrBuilder() {
            if ((finishReasonCase_ == 3) &&
                    (distanceBuilder_ != null)) {
                return distanceBuilder_.getMessageOrBuilder();
            } else {
                if (finishReasonCase_ == 3) {
                    return (FinishReasonDistance) finishReason_;
                }
                return FinishReasonDistance.getDefaultInstance();
            }
        }

        private SingleFieldBuilderV3<FinishReasonDistance, FinishReasonDistance.Builder, FinishReasonDistanceOrBuilder>
        getDistanceFieldBuilder() {
            // Seeds the field builder from an active distance or from the default instance, then
            // nulls the slot and forces case 3.
            if (distanceBuilder_ == null) {
                if (!(finishReasonCase_ == 3)) {
                    finishReason_ = FinishReasonDistance.getDefaultInstance();
                }
                distanceBuilder_ = new SingleFieldBuilderV3<FinishReasonDistance, FinishReasonDistance.Builder, FinishReasonDistanceOrBuilder>(
                        (FinishReasonDistance) finishReason_,
                        getParentForChildren(),
                        isClean());
                finishReason_ = null;
            }
            finishReasonCase_ = 3;
            onChanged();
            return distanceBuilder_;
        }
        /**
         * @return Whether the noActual field is set.
         */
        public boolean hasNoActual() {
            // Checking the case tells an explicitly set false apart from an unset flag.
            return finishReasonCase_ == 4;
        }
        /**
         * @return The noActual.
         */
        public boolean getNoActual() {
            // Returns false both when noActual is unset and when another reason is active; use
            // hasNoActual to tell these apart.
            if (finishReasonCase_ == 4) {
                return (Boolean) finishReason_;
            }
            return false;
        }
        /**
         * @param value The noActual to set.
         * @return This builder for chaining.
         */
        public Builder setNoActual(boolean value) {
            // Boxes the flag into the shared slot; field builders are left in place, but case 4
            // makes the other getters return defaults.
            finishReasonCase_ = 4;
            finishReason_ = value;
            onChanged();
            return this;
        }
        /**
         * @return This builder for chaining.
         */
        public Builder clearNoActual() {
            // Acts only when noActual is the active reason, so other reasons are left untouched.
            if (finishReasonCase_ == 4) {
                finishReasonCase_ = 0;
                finishReason_ = null;
                onChanged();
            }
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
     * Shared empty message with case 0, returned by getDefaultInstance; mergeFrom and toBuilder
     * compare against it by identity.
     */
    private static final FinishReason DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new FinishReason();
    }

    /**
     * Fixed once buildPartial has copied them from the builder; the same case numbering and slot
     * casting as in Builder apply.
     */
    private int finishReasonCase_ = 0;
    private Object finishReason_;
    /**
     * Cache for isInitialized: -1 means not yet computed, 0 means false and 1 means true.
     */
    private byte memoizedIsInitialized = -1;

    public FinishReasonCase
    getFinishReasonCase() {
        return FinishReasonCase.forNumber(finishReasonCase_);
    }

    /**
     * @return Whether the timeout field is set.
     */
    public boolean hasTimeout() {
        return finishReasonCase_ == 1;
    }

    /**
     * @return The timeout.
     */
    public FinishReasonTimeout getTimeout() {
        // A built message has no field builders, so the slot is cast directly whenever the case
        // matches.
        if (finishReasonCase_ == 1) {
            return (FinishReasonTimeout) finishReason_;
        }
        return FinishReasonTimeout.getDefaultInstance();
    }

    /**
     * On the immutable message the read-only view is the stored message itself, or the default
     * instance.
     */
    public FinishReasonTimeoutOrBuilder getTimeoutOrBuilder() {
        if (finishReasonCase_ == 1) {
            return (FinishReasonTimeout) finishReason_;
        }
        return FinishReasonTimeout.getDefaultInstance();
    }

    /**
     * @return Whether the exception field is set.
     */
    public boolean hasException() {
        return finishReasonCase_ == 2;
    }

    /**
     * @return The exception.
     */
    public FinishReasonException getException() {
        if (finishReasonCase_ == 2) {
            return (FinishReasonException) finishReason_;
        }
        return FinishReasonException.getDefaultInstance();
    }

    public FinishReasonExceptionOrBuilder getExceptionOrBuilder() {
        if (finishReasonCase_ == 2) {
            return (FinishReasonException) finishReason_;
        }
        return FinishReasonException.getDefaultInstance();
    }

    /**
     * @return Whether the distance field is set.
     */
    public boolean hasDistance() {
        return finishReasonCase_ == 3;
    }
    /**
     * @return The distance.
     */
    public FinishReasonDistance getDistance() {
        if (finishReasonCase_ == 3) {
            return (FinishReasonDistance) finishReason_;
        }
        return FinishReasonDistance.getDefaultInstance();
    }

    public FinishReasonDistanceOrBuilder getDistanceOrBuilder() {
        if (finishReasonCase_ == 3) {
            return (FinishReasonDistance) finishReason_;
        }
        return FinishReasonDistance.getDefaultInstance();
    }
    /**
     * Field numbers used by writeTo, getSerializedSize and hashCode; they match the tags
     * Builder.mergeFrom decodes (field number shifted left by 3, or'd with the wire type).
     */
    public static final int DISTANCE_FIELD_NUMBER = 3;
    public static final int EXCEPTION_FIELD_NUMBER = 2;
    public static final int TIMEOUT_FIELD_NUMBER = 1;

    @Deprecated
    public static final Parser<FinishReason>
            PARSER = new AbstractParser<FinishReason>() {
        // Parses into a fresh builder; on any failure the partially read message is attached to
        // the thrown InvalidProtocolBufferException. The result uses buildPartial, so no
        // initialization check is done in this method.
        @Override
        public FinishReason parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            Builder builder = newBuilder();
            try {
                builder.mergeFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // setUnfinishedMessage lets callers inspect whatever was read before the error.
                throw e.setUnfinishedMessage(builder.buildPartial());
            } catch (UninitializedMessageException e) {
                // Converted so that this parser only throws InvalidProtocolBufferException, still
                // carrying the partial message.
                throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
            } catch (IOException e) {
                // Any other I/O failure is wrapped in InvalidProtocolBufferException with the
                // partial message attached.
                throw new InvalidProtocolBufferException(e)
                        .setUnfinishedMessage(builder.buildPartial());
            }
            return builder.buildPartial();
        }
    };

    public static FinishReason getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<FinishReason> parser() {
        return PARSER;
    }

    /**
     * The ByteBuffer, ByteString and byte array overloads all delegate to PARSER, with or without
     * an extension registry.
     */
    public static FinishReason parseFrom(ByteBuffer data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static FinishReason parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static FinishReason parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static FinishReason parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static FinishReason parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static FinishReason parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * Stream overloads go through parseWithIOException, so I/O failures reach the caller as
     * IOException.
     */
    public static FinishReason parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static FinishReason parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Delimited form: a varint length prefix is read first, then exactly that many bytes are
     * parsed as one message.
     */
    public static FinishReason parseDelimitedFrom(InputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input);
    }

    public static FinishReason parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static FinishReason parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static FinishReason parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Starts from an empty builder and merges the prototype's active reason and unknown fields
     * into it.
     */
    public static Builder newBuilder(FinishReason prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * @return Whether the noActual field is set.
     */
    public boolean hasNoActual() {
        return finishReasonCase_ == 4;
    }
    /**
     * @return The noActual.
     */
    public boolean getNoActual() {
        // Same rule as the builder: false when unset or when another reason is active.
        if (finishReasonCase_ == 4) {
            return (Boolean) finishReason_;
        }
        return false;
    }
    public static final int NOACTUAL_FIELD_NUMBER = 4;

    @Override
    public Parser<FinishReason> getParserForType() {
        return PARSER;
    }

    @Override
    public FinishReason getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Safe to cache because the message is immutable; only the active submessage is checked, and
     * noActual or no reason gives true.
     */
    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        if (hasTimeout()) {
            if (!getTimeout().isInitialized()) {
                memoizedIsInitialized = 0;
                return false;
            }
        }
        if (hasException()) {
            if (!getException().isInitialized()) {
                memoizedIsInitialized = 0;
                return false;
            }
        }
        if (hasDistance()) {
            if (!getDistance().isInitialized()) {
                memoizedIsInitialized = 0;
                return false;
            }
        }
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Only one of these branches can fire, because the case holds a single value; unknown
        // fields are written after the reason.
        if (finishReasonCase_ == 1) {
            output.writeMessage(1, (FinishReasonTimeout) finishReason_);
        }
        if (finishReasonCase_ == 2) {
            output.writeMessage(2, (FinishReasonException) finishReason_);
        }
        if (finishReasonCase_ == 3) {
            output.writeMessage(3, (FinishReasonDistance) finishReason_);
        }
        if (finishReasonCase_ == 4) {
            // Written whenever case 4 is active, even for false, so an explicit false survives a
            // round trip through bytes.
            output.writeBool(4, (Boolean) finishReason_);
        }
        getUnknownFields().writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // -1 means the size is not yet computed; the message never changes, so the first result is
        // cached.
        int size = memoizedSize;
        if (size != -1) return size;

        size = 0;
        if (finishReasonCase_ == 1) {
            // Size is tag plus length prefix plus body: a timeout whose body is 5 bytes costs 1 +
            // 1 + 5 = 7 bytes.
            size += CodedOutputStream.computeMessageSize(1, (FinishReasonTimeout) finishReason_);
        }
        if (finishReasonCase_ == 2) {
            size += CodedOutputStream.computeMessageSize(2, (FinishReasonException) finishReason_);
        }
        if (finishReasonCase_ == 3) {
            size += CodedOutputStream.computeMessageSize(3, (FinishReasonDistance) finishReason_);
        }
        if (finishReasonCase_ == 4) {
            // A bool field costs one tag byte plus one value byte, so noActual adds 2 bytes
            // whether true or false.
            size += CodedOutputStream
                    .computeBoolSize(4, (boolean) ((Boolean) finishReason_));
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
        // Objects of other types are compared by the base class's reflective equality.
        if (!(obj instanceof FinishReason)) {
            return super.equals(obj);
        }
        FinishReason other = (FinishReason) obj;

        // Messages with different cases are unequal before any value is compared; after that only
        // the active value and the unknown fields are compared.
        if (!getFinishReasonCase().equals(other.getFinishReasonCase())) return false;
        switch (finishReasonCase_) {
            case 1:
                if (!getTimeout()
                        .equals(other.getTimeout())) return false;
                break;
            case 2:
                if (!getException()
                        .equals(other.getException())) return false;
                break;
            case 3:
                if (!getDistance()
                        .equals(other.getDistance())) return false;
                break;
            case 4:
                if (getNoActual()
                        != other.getNoActual()) return false;
                break;
            case 0:
            default:
        }
        if (!getUnknownFields().equals(other.getUnknownFields())) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // 0 means not yet computed, so a hash that works out to exactly 0 is recomputed on each
        // call.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        // Mixes the descriptor, the active field's number, that field's value and the unknown
        // fields with multipliers 19, 37, 53 and 29; these are the same inputs equals compares, so
        // equal messages give equal hashes.
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        switch (finishReasonCase_) {
            case 1:
                hash = (37 * hash) + TIMEOUT_FIELD_NUMBER;
                hash = (53 * hash) + getTimeout().hashCode();
                break;
            case 2:
                hash = (37 * hash) + EXCEPTION_FIELD_NUMBER;
                hash = (53 * hash) + getException().hashCode();
                break;
            case 3:
                hash = (37 * hash) + DISTANCE_FIELD_NUMBER;
                hash = (53 * hash) + getDistance().hashCode();
                break;
            case 4:
                hash = (37 * hash) + NOACTUAL_FIELD_NUMBER;
                hash = (53 * hash) + Internal.hashBoolean(
                        getNoActual());
                break;
            case 0:
            default:
        }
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
        // The default instance has nothing to copy, so it gets a fresh builder without a merge;
        // any other message is merged into a new builder.
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
            GeneratedMessageV3.BuilderParent parent) {
        // A builder created with a parent reports its changes to that parent builder.
        Builder builder = new Builder(parent);
        return builder;
    }

    @Override
    protected Object newInstance(
            GeneratedMessageV3.UnusedPrivateParameter unused) {
        // Returns a new empty message with no reason set.
        return new FinishReason();
    }

    /**
     * Names which reason is set; the numbers match the field numbers, and 0 means none.
     */
    public enum FinishReasonCase
            implements Internal.EnumLite {
        TIMEOUT(1),
        EXCEPTION(2),
        DISTANCE(3),
        NOACTUAL(4),
        FINISHREASON_NOT_SET(0);
        private final int value;

        private FinishReasonCase(int value) {
            this.value = value;
        }

        /**
         * Numbers outside 0 to 4 give null.
         */
        public static FinishReasonCase forNumber(int value) {
            switch (value) {
                case 1:
                    return TIMEOUT;
                case 2:
                    return EXCEPTION;
                case 3:
                    return DISTANCE;
                case 4:
                    return NOACTUAL;
                case 0:
                    return FINISHREASON_NOT_SET;
                default:
                    return null;
            }
        }

        @Override
        public int getNumber() {
            // Returns the number passed to the constant's constructor.
            return this.value;
        }
    }
}
