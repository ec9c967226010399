/*
 * Holds six int32 values as a protocol-buffer message, with a nested Builder that gathers values
 * and a static PARSER that reads them from wire bytes. Every static parseFrom overload hands off
 * to PARSER. PARSER starts an empty Builder, lets Builder.mergeFrom read tagged varints into the
 * builder's fields, and then calls buildPartial to copy them into a new message. On the way out,
 * writeTo and getSerializedSize skip zero values and append any retained unrecognized fields. The
 * serialized size and the hash are cached in inherited fields after their first computation. One
 * shared all-zero DEFAULT_INSTANCE is the starting point for every new builder.
 */
package zaldatia;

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

import zaldatia.DynamicDistanceFilterConfigOrBuilder;
import com.google.protobuf.UninitializedMessageException;
import com.google.protobuf.Parser;

public final class DynamicDistanceFilterConfig extends
    GeneratedMessageV3 implements
        DynamicDistanceFilterConfigOrBuilder {

    private static final long serialVersionUID = 0L;

    // Use DynamicDistanceFilterConfig.newBuilder() to construct.
    private DynamicDistanceFilterConfig(GeneratedMessageV3.Builder<?> builder) {
        // The base constructor takes over the builder's unrecognized fields, so buildPartial only
        // has to copy the six ints.
        super(builder);
    }

    /**
     * Used for DEFAULT_INSTANCE and newInstance; all six ints keep Java's default of zero.
     */
    private DynamicDistanceFilterConfig() {
    }

    @Override
    protected Object newInstance(
        GeneratedMessageV3.UnusedPrivateParameter unused) {
        // Hook the base class uses to create empty instances reflectively; the unused parameter
        // type stops outside code from calling it.
        return new DynamicDistanceFilterConfig();
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        // These are tags the parser did not recognize, kept so they can be written back out; they
        // are unrelated to the field named unknown_, which is field number 1.
        return this.unknownFields;
    }

    public static final Descriptors.Descriptor getDescriptor() {
        // Builder.getDescriptor and getDescriptorForType return this same descriptor object, so
        // reflection on a message and on its builder sees one schema.
        return FusedDataConfigProto.dynamicDistanceFilterConfigDescriptor;
    }

    @Override
  protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        // Binds the shared accessor table to this class and its Builder on first use, so
        // reflective getField and setField calls reach the typed getters; repeat calls find the
        // table already bound.
        return FusedDataConfigProto.dynamicDistanceFilterConfigFieldAccessorTable
                .ensureFieldAccessorsInitialized(DynamicDistanceFilterConfig.class, DynamicDistanceFilterConfig.Builder.class);
    }

    /**
     * Field 1 is read as a varint, so its wire tag is (1 << 3) | 0 = 8, which is the case that
     * mergeFrom matches; fields 2 to 6 follow the same pattern, giving tags 16, 24, 32, 40 and 48.
     */
    public static final int UNKNOWN_FIELD_NUMBER = 1;
    private int unknown_;

    public int getUnknown() {
        return unknown_;
    }

    public static final int AUTOMOTIVE_FIELD_NUMBER = 2;
    private int automotive_;

    public int getAutomotive() {
        return automotive_;
    }

    public static final int CYCLING_FIELD_NUMBER = 3;
    private int cycling_;

    public int getCycling() {
        return cycling_;
    }

    public static final int RUNNING_FIELD_NUMBER = 4;
    private int running_;

    public int getRunning() {
        return running_;
    }

    public static final int WALKING_FIELD_NUMBER = 5;
    private int walking_;

    public int getWalking() {
        return walking_;
    }

    public static final int STATIONARY_FIELD_NUMBER = 6;
    private int stationary_;

    public int getStationary() {
        return stationary_;
    }

    /**
     * -1 means not yet checked, 1 means initialized and 0 means not initialized; this class only
     * ever stores 1.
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

    // With no required fields to check, the first call caches 1 and every call returns true.
    memoizedIsInitialized = 1;
    return true;
  }

    /**
     * Fields are written in ascending number order, and zero values are left out because a reader
     * gets zero for an absent field anyway; an all-zero message writes only its unrecognized
     * fields.
     */
    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Each condition here must match the one in getSerializedSize, or the precomputed size
        // would disagree with the bytes written.
        if (unknown_ != 0) {
            output.writeInt32(1, unknown_);
        }
        if (automotive_ != 0) {
            output.writeInt32(2, automotive_);
        }
        if (cycling_ != 0) {
            output.writeInt32(3, cycling_);
        }
        if (running_ != 0) {
            output.writeInt32(4, running_);
        }
        if (walking_ != 0) {
            output.writeInt32(5, walking_);
        }
        if (stationary_ != 0) {
            output.writeInt32(6, stationary_);
        }
        getUnknownFields().writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // -1 is the inherited "not computed" marker; since the message never changes after it is
        // built, the cached size stays valid.
        int size = memoizedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        if (unknown_ != 0) {
            // One tag byte plus a varint for the value: automotive_ = 300 costs 1 + 2 = 3 bytes,
            // and any negative value is sign-extended to a 10-byte varint, so it costs 11.
            size += CodedOutputStream
                    .computeInt32Size(1, unknown_);
        }
        if (automotive_ != 0) {
            size += CodedOutputStream
                    .computeInt32Size(2, automotive_);
        }
        if (cycling_ != 0) {
            size += CodedOutputStream
                    .computeInt32Size(3, cycling_);
        }
        if (running_ != 0) {
            size += CodedOutputStream
                    .computeInt32Size(4, running_);
        }
        if (walking_ != 0) {
            size += CodedOutputStream
                    .computeInt32Size(5, walking_);
        }
        if (stationary_ != 0) {
            size += CodedOutputStream
                    .computeInt32Size(6, stationary_);
        }
        // Unrecognized fields are written by writeTo as well, so they have to be counted here too.
        size += getUnknownFields().getSerializedSize();
        memoizedSize = size;
        return size;
    }

    @Override
    public boolean equals(final Object obj) {
    if (obj == this) {
     return true;
    }
    // Any other type goes to the base comparison, which compares reflectively rather than field by
    // field.
    if (!(obj instanceof DynamicDistanceFilterConfig)) {
      return super.equals(obj);
    }
    DynamicDistanceFilterConfig other = (DynamicDistanceFilterConfig) obj;

    // The fields are compared as plain ints, so a field left unset and one set to zero count as
    // equal, because both read as zero.
    if (getUnknown()
        != other.getUnknown()) {
      return false;
    }
    if (getAutomotive()
        != other.getAutomotive()) {
      return false;
    }
    if (getCycling()
        != other.getCycling()) {
      return false;
    }
    if (getRunning()
        != other.getRunning()) {
      return false;
    }
    if (getWalking()
        != other.getWalking()) {
      return false;
    }
    if (getStationary()
        != other.getStationary()) {
      return false;
    }
    // Two messages with the same six values but different retained unrecognized tags are not
    // equal.
    if (!getUnknownFields().equals(other.getUnknownFields())) {
      return false;
    }
    return true;
  }

    @Override
    public int hashCode() {
    // Zero is the "not computed" marker, so a hash that happens to come out as zero is recomputed
    // on every call.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    int hash = 41;
    // The descriptor is mixed in first, then each field number with its value, including zero
    // values, and finally the unrecognized fields. This keeps the hash consistent with equals.
    hash = (19 * hash) + getDescriptor().hashCode();
    hash = (37 * hash) + UNKNOWN_FIELD_NUMBER;
    hash = (53 * hash) + getUnknown();
    hash = (37 * hash) + AUTOMOTIVE_FIELD_NUMBER;
    hash = (53 * hash) + getAutomotive();
    hash = (37 * hash) + CYCLING_FIELD_NUMBER;
    hash = (53 * hash) + getCycling();
    hash = (37 * hash) + RUNNING_FIELD_NUMBER;
    hash = (53 * hash) + getRunning();
    hash = (37 * hash) + WALKING_FIELD_NUMBER;
    hash = (53 * hash) + getWalking();
    hash = (37 * hash) + STATIONARY_FIELD_NUMBER;
    hash = (53 * hash) + getStationary();
    hash = (29 * hash) + getUnknownFields().hashCode();
    memoizedHashCode = hash;
    return hash;
  }

    public static DynamicDistanceFilterConfig parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        // Byte-source overloads report bad input as InvalidProtocolBufferException; the stream
        // overloads below go through parseWithIOException, which rethrows I/O failures as plain
        // IOException.
        return PARSER.parseFrom(data);
    }

    public static DynamicDistanceFilterConfig parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static DynamicDistanceFilterConfig parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static DynamicDistanceFilterConfig parseFrom(ByteString data,
                                                        ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static DynamicDistanceFilterConfig parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static DynamicDistanceFilterConfig parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static DynamicDistanceFilterConfig parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static DynamicDistanceFilterConfig parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static DynamicDistanceFilterConfig parseDelimitedFrom(InputStream input)
            throws IOException {
        // Reads a varint length prefix and then exactly that many bytes, so several messages can
        // share one stream; at a clean end of stream it returns null instead of throwing.
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static DynamicDistanceFilterConfig parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static DynamicDistanceFilterConfig parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static DynamicDistanceFilterConfig parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    public static Builder newBuilder() {
        // The default instance's toBuilder skips merging, so this yields a fresh builder with all
        // fields at zero.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(DynamicDistanceFilterConfig prototype) {
        // Only the prototype's non-zero fields are copied over the empty builder, which still
        // reproduces the prototype's values exactly.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
  public Builder toBuilder() {
        // The shared default has nothing to merge, so it gets a bare Builder; any other instance
        // has its values merged into a new one.
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
            GeneratedMessageV3.BuilderParent parent) {
        // A builder with a parent reports each change to that parent through onChanged, which is
        // how an enclosing builder hears about edits to this one.
        Builder builder = new Builder(parent);
        return builder;
    }

    /**
     * Mutable counterpart of the message: the setters and mergeFrom fill its own copies of the six
     * ints, and buildPartial snapshots them into a new message.
     */
    public static final class Builder extends
            GeneratedMessageV3.Builder<Builder> implements
            DynamicDistanceFilterConfigOrBuilder {

        public static final Descriptors.Descriptor getDescriptor() {
            return FusedDataConfigProto.dynamicDistanceFilterConfigDescriptor;
        }

        @Override
    protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return FusedDataConfigProto.dynamicDistanceFilterConfigFieldAccessorTable
                    .ensureFieldAccessorsInitialized(DynamicDistanceFilterConfig.class, DynamicDistanceFilterConfig.Builder.class);
        }

        private Builder() {
        }

        private Builder(
                GeneratedMessageV3.BuilderParent parent) {
            super(parent);
        }

        @Override
        public Builder clear() {
            // The base clear drops any unrecognized fields; the lines after it put all six values
            // back to zero.
            super.clear();
            unknown_ = 0;

            automotive_ = 0;

            cycling_ = 0;

            running_ = 0;

            walking_ = 0;

            stationary_ = 0;

            return this;
        }

        @Override
        public Descriptors.Descriptor getDescriptorForType() {
            return FusedDataConfigProto.dynamicDistanceFilterConfigDescriptor;
        }

        @Override
        public DynamicDistanceFilterConfig getDefaultInstanceForType() {
            return DynamicDistanceFilterConfig.getDefaultInstance();
        }

        @Override
        public DynamicDistanceFilterConfig build() {
            DynamicDistanceFilterConfig result = buildPartial();
            // isInitialized on the result only ever returns true here, so build returns the same
            // message that buildPartial produced.
            if (!result.isInitialized()) {
                throw com.google.protobuf.AbstractMessage.Builder.newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public DynamicDistanceFilterConfig buildPartial() {
            // The ints are copied by value, so later setter calls on this builder do not change a
            // message it has already built.
            DynamicDistanceFilterConfig result = new DynamicDistanceFilterConfig(this);
            result.unknown_ = unknown_;
            result.automotive_ = automotive_;
            result.cycling_ = cycling_;
            result.running_ = running_;
            result.walking_ = walking_;
            result.stationary_ = stationary_;
            // Tells the base class that a message was built from this builder.
            onBuilt();
            return result;
        }

        @Override
        public Builder clone() {
            // This and the reflective overrides that follow simply defer to the base class and
            // narrow the return type to Builder, so calls can be chained.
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
            // The same type takes the typed path below; any other message is merged field by field
            // through reflection in the base class.
            if (other instanceof DynamicDistanceFilterConfig) {
                return mergeFrom((DynamicDistanceFilterConfig) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(DynamicDistanceFilterConfig other) {
            // Merging the shared default would change nothing, so it returns right away.
            if (other == DynamicDistanceFilterConfig.getDefaultInstance()) {
                return this;
            }
            // Zero is taken to mean unset, so a merge can never reset a value to zero: with this
            // builder's cycling_ at 5 and other.getCycling() at 0, cycling_ stays 5.
            if (other.getUnknown() != 0) {
                setUnknown(other.getUnknown());
            }
            if (other.getAutomotive() != 0) {
                setAutomotive(other.getAutomotive());
            }
            if (other.getCycling() != 0) {
                setCycling(other.getCycling());
            }
            if (other.getRunning() != 0) {
                setRunning(other.getRunning());
            }
            if (other.getWalking() != 0) {
                setWalking(other.getWalking());
            }
            if (other.getStationary() != 0) {
                setStationary(other.getStationary());
            }
            // The other message's unrecognized fields are added to this builder's, not swapped in
            // for them.
            this.mergeUnknownFields(other.getUnknownFields());
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            // The message declares no required fields, so a builder is always complete.
            return true;
        }

        @Override
        public Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            // A null registry is rejected before any input is consumed.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            try {
                boolean done = false;
                while (!done) {
                    // readTag returns 0 at end of input; any other tag packs the field number and
                    // wire type, so 24 = (3 << 3) | 0 means field 3 as a varint.
                    int tag = input.readTag();
                    switch (tag) {
                        // tag 0 marks the end of the input
                        case 0:
                            done = true;
                            break;
                        case 8: {
                            // If a field number repeats in the input, each read overwrites the
                            // last, so the final occurrence wins.
                            unknown_ = input.readInt32();

                            break;
                        } // case 8
                        case 16: {
                            automotive_ = input.readInt32();

                            break;
                        } // case 16
                        case 24: {
                            cycling_ = input.readInt32();

                            break;
                        } // case 24
                        case 32: {
                            running_ = input.readInt32();

                            break;
                        } // case 32
                        case 40: {
                            walking_ = input.readInt32();

                            break;
                        } // case 40
                        case 48: {
                            stationary_ = input.readInt32();

                            break;
                        } // case 48
                        default: {
                            // Tags not matched above, including a known field number sent with
                            // another wire type (such as 10 for field 1), are kept as unrecognized
                            // fields; parseUnknownField returns false on an end-group tag, which
                            // ends the loop.
                            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        } // default:
                    } // switch (tag)
                } // while (!done)
            } catch (InvalidProtocolBufferException e) {
                // Any IOException that a parse exception was wrapping is rethrown as that
                // IOException.
                throw e.unwrapIOException();
            } finally {
                // Runs even when parsing fails, so values read before the error are announced to a
                // parent builder.
                onChanged();
            }
            return this;
        }

        /**
         * The builder's value for field number 1; buildPartial copies it into the message field of
         * the same name.
         */
        private int unknown_;

        public int getUnknown() {
            return unknown_;
        }

        /**
         * Any int is accepted, zero included; writeTo then leaves a zero value out.
         */
        public Builder setUnknown(int value) {

            unknown_ = value;
            onChanged();
            return this;
        }

        public Builder clearUnknown() {

            // Clearing stores zero, which is the same as never setting the field.
            unknown_ = 0;
            onChanged();
            return this;
        }

        private int automotive_;

        public int getAutomotive() {
            return automotive_;
        }

        /**
         * Like the other setters, this calls onChanged so that a parent builder sees the edit.
         */
        public Builder setAutomotive(int value) {

            automotive_ = value;
            onChanged();
            return this;
        }

        public Builder clearAutomotive() {

            automotive_ = 0;
            onChanged();
            return this;
        }

        private int cycling_;

        public int getCycling() {
            return cycling_;
        }

        public Builder setCycling(int value) {

            cycling_ = value;
            onChanged();
            return this;
        }

        public Builder clearCycling() {

            cycling_ = 0;
            onChanged();
            return this;
        }

        private int running_;

        public int getRunning() {
            return running_;
        }

        public Builder setRunning(int value) {

            running_ = value;
            onChanged();
            return this;
        }

        public Builder clearRunning() {

            running_ = 0;
            onChanged();
            return this;
        }

        private int walking_;

        public int getWalking() {
            return walking_;
        }

        public Builder setWalking(int value) {

            walking_ = value;
            onChanged();
            return this;
        }

        public Builder clearWalking() {

            walking_ = 0;
            onChanged();
            return this;
        }

        private int stationary_;

        public int getStationary() {
            return stationary_;
        }

        public Builder setStationary(int value) {

            stationary_ = value;
            onChanged();
            return this;
        }

        public Builder clearStationary() {

            stationary_ = 0;
            onChanged();
            return this;
        }

        @Override
        public final Builder setUnknownFields(
                final UnknownFieldSet unknownFields) {
            // This and mergeUnknownFields defer to the base class and narrow the return type;
            // mergeFrom(DynamicDistanceFilterConfig) depends on mergeUnknownFields to carry tags
            // over.
            return super.setUnknownFields(unknownFields);
        }

        @Override
        public final Builder mergeUnknownFields(
                final UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }
    }

    private static final DynamicDistanceFilterConfig DEFAULT_INSTANCE;
  static {
        // Built in the static initializer before PARSER, so newBuilder can use it by the time
        // parsing starts.
        DEFAULT_INSTANCE = new DynamicDistanceFilterConfig();
    }

    public static DynamicDistanceFilterConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Shared, stateless parser; each call gets its own Builder.
     */
    private static final Parser<DynamicDistanceFilterConfig>
            PARSER = new AbstractParser<DynamicDistanceFilterConfig>() {
        @Override
        public DynamicDistanceFilterConfig parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // The builder comes from newBuilder, so parsing starts from all-zero values.
            Builder builder = newBuilder();
            try {
                builder.mergeFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // Each failure becomes an InvalidProtocolBufferException carrying whatever had
                // been read by then, as a partial message callers can inspect.
                throw e.setUnfinishedMessage(builder.buildPartial());
            } catch (UninitializedMessageException e) {
                throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e)
                        .setUnfinishedMessage(builder.buildPartial());
            }
            // buildPartial skips the initialization check; the base parser's parseFrom checks
            // afterwards, and that check always passes here.
            return builder.buildPartial();
        }
    };

    public static Parser<DynamicDistanceFilterConfig> parser() {
        // The same instance as getParserForType.
        return PARSER;
    }

    @Override
    public Parser<DynamicDistanceFilterConfig> getParserForType() {
        return PARSER;
    }

    @Override
    public DynamicDistanceFilterConfig getDefaultInstanceForType() {
        // The same instance as the static getDefaultInstance.
        return DEFAULT_INSTANCE;
    }

}
