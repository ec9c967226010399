/*
 * Holds an immutable protocol buffer message with a detection interval, a list of activity enum
 * numbers, an enable flag and three wait or interval values, together with the Builder that
 * assembles it. Data comes in through Builder setters or through PARSER, which feeds a
 * CodedInputStream into Builder.mergeFrom and then calls buildPartial to hand the builder's values
 * to a new message. Serialization runs the other way: writeTo calls getSerializedSize first, so
 * the packed activity length is cached before any bytes are written. Activities are stored as raw
 * integers throughout and are converted to Activity values only when read, with unknown numbers
 * shown as UNRECOGNIZED.
 */
package zaldatia;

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
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import zaldatia.ActivityConfigOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UninitializedMessageException;

/**
 * Fields left at zero or false are not written, and they read back as zero or false, so a default
 * value and an absent field look the same.
 */
public final class ActivityConfig extends GeneratedMessageV3 implements
        ActivityConfigOrBuilder {

    private static final long serialVersionUID = 0L;

    /**
     * Field number 1 appears on the wire with tag 8: the number shifted left three bits, with
     * varint wire type 0.
     */
    public static final int DETECTIONINTERVALMILLIS_FIELD_NUMBER = 1;
    private long detectionIntervalMillis_;

    /**
     * Field number 2 is written packed under tag 18 (2 << 3 | 2, length-delimited), and the parser
     * also accepts unpacked entries under tag 16.
     */
    public static final int ACTIVITIES_FIELD_NUMBER = 2;
    /**
     * Raw enum numbers, kept as integers so that numbers with no Activity constant survive a parse
     * and re-serialize unchanged; the builder sets this list and it is not copied here.
     */
    private List<Integer> activities_;

    // Maps raw enum numbers to Activity values; unknown numbers become UNRECOGNIZED.
    private static final Internal.ListAdapter.Converter<java.lang.Integer, Activity> activities_converter_ = new Internal.ListAdapter.Converter<Integer, Activity>() {
        @Override
        public Activity convert(Integer from) {
            // valueOf returns null for a number with no constant, and the next line maps that to
            // UNRECOGNIZED, so callers of the converter never get null.
            Activity result = Activity.valueOf(from);
            return result == null ? Activity.UNRECOGNIZED : result;
        }
    };

    /**
     * Field number 3, tag 24; only the value true is written.
     */
    public static final int ISACTIVITYENABLE_FIELD_NUMBER = 3;
    private boolean isActivityEnable_;

    /**
     * Field number 4, tag 32.
     */
    public static final int ACTIVITYMAXWAIT_FIELD_NUMBER = 4;
    private long activityMaxWait_;

    /**
     * Field number 5, tag 40.
     */
    public static final int ACTIVITYEVENTINTERVAL_FIELD_NUMBER = 5;
    private long activityEventInterval_;

    /**
     * Field number 6, tag 48.
     */
    public static final int ACTIVITYEVENTMAXWAIT_FIELD_NUMBER = 6;
    private long activityEventMaxWait_;

    /**
     * Cache for isInitialized: -1 means not yet computed and 1 means true; nothing here stores 0.
     */
    private byte memoizedIsInitialized = -1;

    /**
     * Used by buildPartial, which then copies each field value into the new instance directly.
     */
    private ActivityConfig(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }

    /**
     * Builds the all-default message behind DEFAULT_INSTANCE; Java already zeroes the numeric and
     * boolean fields, so only the list needs a value.
     */
    private ActivityConfig() {
        activities_ = Collections.emptyList();
    }

    @Override
    @SuppressWarnings({"unused"})
    protected Object newInstance(
            GeneratedMessageV3.UnusedPrivateParameter unused) {
        // Supplies a blank ActivityConfig to the base class on request.
        return new ActivityConfig();
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return unknownFields;
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return FusedDataConfigProto.activityConfigDescriptor;
    }

    /**
     * Binds the reflective accessors for both this class and Builder on first use; setField,
     * clearField and the other descriptor-based calls go through this table.
     */
    @Override
    protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return FusedDataConfigProto.activityConfigFieldAccessorTable
                .ensureFieldAccessorsInitialized(ActivityConfig.class, Builder.class);
    }

    public long getDetectionIntervalMillis() {
        return detectionIntervalMillis_;
    }

    /**
     * Returns a read view that runs each stored integer through activities_converter_ on every
     * access, so unknown numbers show as UNRECOGNIZED instead of being dropped.
     */
    public List<Activity> getActivitiesList() {
        return new Internal.ListAdapter<>(activities_, activities_converter_);
    }

    public int getActivitiesCount() {
        return activities_.size();
    }

    public Activity getActivities(int index) {
        return activities_converter_.convert(activities_.get(index));
    }

    /**
     * Returns the stored integers themselves, including numbers with no Activity constant.
     */
    public List<Integer> getActivitiesValueList() {
        return activities_;
    }
    public int getActivitiesValue(int index) {
        return activities_.get(index);
    }
    /**
     * Byte length of the packed activity payload, not counting the tag and length prefix;
     * getSerializedSize sets it and writeTo reads it, so it holds a valid value only after
     * getSerializedSize has run.
     */
    private int activitiesMemoizedSerializedSize;

    public boolean getIsActivityEnable() {
        return isActivityEnable_;
    }

    public long getActivityMaxWait() {
        return activityMaxWait_;
    }

    public long getActivityEventInterval() {
        return activityEventInterval_;
    }

    public long getActivityEventMaxWait() {
        return activityEventMaxWait_;
    }

    @Override
    public final boolean isInitialized() {
        // No field is required, so the first call caches 1 and every call returns true.
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Called for its side effect: it fills activitiesMemoizedSerializedSize, which the length
        // prefix below needs.
        getSerializedSize();
        // Zero values are skipped. For example, a detectionIntervalMillis of 1000 writes tag 8
        // plus the two-byte varint for 1000, three bytes in all.
        if (detectionIntervalMillis_ != 0L) {
            output.writeInt64(1, detectionIntervalMillis_);
        }
        // An empty list writes nothing, not even a zero length.
        if (getActivitiesList().size() > 0) {
            // 18 is the tag for field 2 with the length-delimited wire type; the byte count
            // follows, then the bare enum numbers. For activities [1, 3] this writes 18, 2, 1, 3.
            output.writeUInt32NoTag(18);

            output.writeUInt32NoTag(activitiesMemoizedSerializedSize);
        }
        for (int i = 0; i < activities_.size(); i++) {
            output.writeEnumNoTag(activities_.get(i));
        }
        if (isActivityEnable_) {
            output.writeBool(3, isActivityEnable_);
        }
        if (activityMaxWait_ != 0L) {
            output.writeInt64(4, activityMaxWait_);
        }
        if (activityEventInterval_ != 0L) {
            output.writeInt64(5, activityEventInterval_);
        }
        if (activityEventMaxWait_ != 0L) {
            output.writeInt64(6, activityEventMaxWait_);
        }
        // Unknown fields kept from parsing are written last, after all known fields.
        unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // A memoizedSize of -1 means not yet computed; the message is immutable, so the first
        // result is reused.
        int size = memoizedSize;
        if (size != -1) return size;

        size = 0;
        if (detectionIntervalMillis_ != 0L) {
            size += CodedOutputStream
                    .computeInt64Size(1, detectionIntervalMillis_);
        }
        {
            int dataSize = 0;
            // Each enum number costs its varint size; a negative number takes ten bytes because it
            // is sign-extended to 64 bits.
            for (int i = 0; i < activities_.size(); i++) {
                dataSize += CodedOutputStream
                        .computeEnumSizeNoTag(activities_.get(i));
            }
            size += dataSize;
            // The one tag byte and the length varint are counted only when there is at least one
            // entry, matching writeTo; [1, 3] gives 2 + 1 + 1 = 4 bytes.
            if (!getActivitiesList().isEmpty()) {
                size += 1;
                size += CodedOutputStream
                        .computeUInt32SizeNoTag(dataSize);
            }
            // Stored even when the list is empty, in which case it is 0.
            activitiesMemoizedSerializedSize = dataSize;
        }
        if (isActivityEnable_) {
            size += CodedOutputStream
                    .computeBoolSize(3, isActivityEnable_);
        }
        if (activityMaxWait_ != 0L) {
            size += CodedOutputStream
                    .computeInt64Size(4, activityMaxWait_);
        }
        if (activityEventInterval_ != 0L) {
            size += CodedOutputStream
                    .computeInt64Size(5, activityEventInterval_);
        }
        if (activityEventMaxWait_ != 0L) {
            size += CodedOutputStream
                    .computeInt64Size(6, activityEventMaxWait_);
        }
        // Unknown fields count toward the total, so writeTo and this size agree.
        size += unknownFields.getSerializedSize();
        memoizedSize = size;
        return size;
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        // Objects that are not ActivityConfig go to the base class comparison.
        if (!(obj instanceof ActivityConfig)) {
            return super.equals(obj);
        }
        ActivityConfig other = (ActivityConfig) obj;

        if (getDetectionIntervalMillis()
                != other.getDetectionIntervalMillis()) return false;
        // Compares raw integers, so two messages whose unknown activity numbers differ are not
        // equal, even though both read as UNRECOGNIZED.
        if (!activities_.equals(other.activities_)) return false;
        if (getIsActivityEnable()
                != other.getIsActivityEnable()) return false;
        if (getActivityMaxWait()
                != other.getActivityMaxWait()) return false;
        if (getActivityEventInterval()
                != other.getActivityEventInterval()) return false;
        if (getActivityEventMaxWait()
                != other.getActivityEventMaxWait()) return false;
        // Unknown fields take part, so a message carrying extra unparsed data never equals one
        // without it.
        if (!unknownFields.equals(other.unknownFields)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // 0 means not yet computed; a hash that happens to come out as 0 is recomputed on each
        // call but has the same value every time.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        int hash = 41;
        // Each field's number is mixed in before its value, so equal values in different fields
        // make different contributions.
        hash = (19 * hash) + getDescriptor().hashCode();
        hash = (37 * hash) + DETECTIONINTERVALMILLIS_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(
                getDetectionIntervalMillis());
        // Skipped for an empty list; equals treats all empty lists as equal, so those messages
        // still hash alike.
        if (getActivitiesCount() > 0) {
            hash = (37 * hash) + ACTIVITIES_FIELD_NUMBER;
            hash = (53 * hash) + activities_.hashCode();
        }
        hash = (37 * hash) + ISACTIVITYENABLE_FIELD_NUMBER;
        // hashBoolean maps true and false to 1231 and 1237.
        hash = (53 * hash) + Internal.hashBoolean(
                getIsActivityEnable());
        hash = (37 * hash) + ACTIVITYMAXWAIT_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(
                getActivityMaxWait());
        hash = (37 * hash) + ACTIVITYEVENTINTERVAL_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(
                getActivityEventInterval());
        hash = (37 * hash) + ACTIVITYEVENTMAXWAIT_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(
                getActivityEventMaxWait());
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    /**
     * Each parseFrom overload hands its input to PARSER, and malformed data surfaces as
     * InvalidProtocolBufferException.
     */
    public static ActivityConfig parseFrom(
            java.nio.ByteBuffer data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static ActivityConfig parseFrom(
            java.nio.ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ActivityConfig parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static ActivityConfig parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ActivityConfig parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static ActivityConfig parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * The stream variants declare IOException, so read errors from the stream reach the caller as
     * IOException.
     */
    public static ActivityConfig parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }
    public static ActivityConfig parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix first, then exactly that many bytes as one message, so several
     * messages can follow one another on one stream.
     */
    public static ActivityConfig parseDelimitedFrom(InputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input);
    }
    public static ActivityConfig parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static ActivityConfig parseFrom(CodedInputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }
    public static ActivityConfig parseFrom(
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
        // Starts from the default instance, which toBuilder turns into an empty Builder.
        return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(ActivityConfig prototype) {
        // Copies prototype into a fresh builder through mergeFrom; its zero fields are skipped
        // there, which leaves the same defaults.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
        // The default instance needs no merge because a new Builder already holds those values;
        // any other message is merged field by field.
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
            GeneratedMessageV3.BuilderParent parent) {
        // This builder is tied to a parent builder, which the onChanged calls notify when this one
        // is edited.
        Builder builder = new Builder(parent);
        return builder;
    }

    /**
     * Mutable counterpart of ActivityConfig: setters change its own fields, and buildPartial
     * copies them into a new message. The activity list is shared with built messages until the
     * next edit, which bit 0x1 of bitField0_ tracks.
     */
    public static final class Builder extends
            GeneratedMessageV3.Builder<Builder> implements
            ActivityConfigOrBuilder {

        public static final Descriptors.Descriptor getDescriptor() {
            return FusedDataConfigProto.activityConfigDescriptor;
        }
        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return FusedDataConfigProto.activityConfigFieldAccessorTable
                    .ensureFieldAccessorsInitialized(ActivityConfig.class, Builder.class);
        }
        private Builder() {
        }

        private Builder(
                GeneratedMessageV3.BuilderParent parent) {
            super(parent);
        }
        @Override
        public Builder clear() {
            // Resets every field to its default, including unknown fields through super.clear, and
            // drops the list without copying it.
            super.clear();
            detectionIntervalMillis_ = 0L;

            activities_ = Collections.emptyList();
            // The empty list is shared, so the mutable bit must be cleared for the next add to
            // copy it.
            bitField0_ = (bitField0_ & ~0x00000001);
            isActivityEnable_ = false;

            activityMaxWait_ = 0L;

            activityEventInterval_ = 0L;

            activityEventMaxWait_ = 0L;

            return this;
        }

        @Override
        public Descriptors.Descriptor
        getDescriptorForType() {
            return FusedDataConfigProto.activityConfigDescriptor;
        }

        @Override
        public ActivityConfig getDefaultInstanceForType() {
            return ActivityConfig.getDefaultInstance();
        }

        @Override
        public ActivityConfig build() {
            ActivityConfig result = buildPartial();
            // ActivityConfig.isInitialized always returns true, so this check passes for every
            // result here.
            if (!result.isInitialized()) {
                throw com.google.protobuf.AbstractMessage.Builder.newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public ActivityConfig buildPartial() {
            ActivityConfig result = new ActivityConfig(this);
            // Read before the list handling below clears the bit.
            int from_bitField0_ = bitField0_;
            result.detectionIntervalMillis_ = detectionIntervalMillis_;
            // If the builder owns a mutable list, it is wrapped read-only and the bit is cleared.
            // The message and the builder then share the list, and the builder's next edit copies
            // it first instead of changing the built message.
            if (((from_bitField0_ & 0x00000001) != 0)) {
                activities_ = Collections.unmodifiableList(activities_);
                bitField0_ = (bitField0_ & ~0x00000001);
            }
            result.activities_ = activities_;
            result.isActivityEnable_ = isActivityEnable_;
            result.activityMaxWait_ = activityMaxWait_;
            result.activityEventInterval_ = activityEventInterval_;
            result.activityEventMaxWait_ = activityEventMaxWait_;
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
            // An ActivityConfig takes the field-by-field path below; any other message goes
            // through the base class's descriptor-based merge.
            if (other instanceof ActivityConfig) {
                return mergeFrom((ActivityConfig)other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(ActivityConfig other) {
            // This is an identity check only; an equal but distinct all-default message still runs
            // the steps below, with the same outcome.
            if (other == ActivityConfig.getDefaultInstance()) return this;
            // Scalars are copied only when the other value is nonzero or true, so merging cannot
            // reset a field. For example, with activityMaxWait at 500 here and 0 in other, 500
            // stays.
            if (other.getDetectionIntervalMillis() != 0L) {
                setDetectionIntervalMillis(other.getDetectionIntervalMillis());
            }
            if (!other.activities_.isEmpty()) {
                // An empty local list adopts the other message's list without copying; the bit is
                // cleared so that any later edit copies the list before writing.
                if (activities_.isEmpty()) {
                    activities_ = other.activities_;
                    bitField0_ = (bitField0_ & ~0x00000001);
                } else {
                    // Otherwise entries are appended in order and duplicates are kept: [1] merged
                    // with [1, 2] gives [1, 1, 2].
                    ensureActivitiesIsMutable();
                    activities_.addAll(other.activities_);
                }
                onChanged();
            }
            if (other.getIsActivityEnable() != false) {
                setIsActivityEnable(other.getIsActivityEnable());
            }
            if (other.getActivityMaxWait() != 0L) {
                setActivityMaxWait(other.getActivityMaxWait());
            }
            if (other.getActivityEventInterval() != 0L) {
                setActivityEventInterval(other.getActivityEventInterval());
            }
            if (other.getActivityEventMaxWait() != 0L) {
                setActivityEventMaxWait(other.getActivityEventMaxWait());
            }
            // Unknown fields from both sides are combined, not replaced.
            this.mergeUnknownFields(other.unknownFields);
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            // Matches the message: there are no required fields to check.
            return true;
        }

        @Override
        public Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            // A null registry is rejected before any byte is read.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            try {
                boolean done = false;
                while (!done) {
                    // readTag returns 0 at the end of input, which ends the loop.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // Tag 8 is field 1 as a varint; if the field occurs more than once, the
                        // last value wins.
                        case 8: {

                            detectionIntervalMillis_ = input.readInt64();
                            break;
                        }
                        // Tag 16 is a single unpacked activity entry; the number is kept even if
                        // no Activity constant matches it.
                        case 16: {
                            int rawValue = input.readEnum();
                            ensureActivitiesIsMutable();
                            activities_.add(rawValue);
                            break;
                        }
                        // Tag 18 is the packed form: a byte length, then enum varints. pushLimit
                        // stops readEnum at the end of that block, and popLimit restores the outer
                        // bound. Both forms append to the same list, so mixed input keeps its
                        // order.
                        case 18: {
                            int length = input.readRawVarint32();
                            int oldLimit = input.pushLimit(length);
                            while(input.getBytesUntilLimit() > 0) {
                                int rawValue = input.readEnum();
                                ensureActivitiesIsMutable();
                                activities_.add(rawValue);
                            }
                            input.popLimit(oldLimit);
                            break;
                        }

                        // Tag 24 is field 3, the boolean flag.
                        case 24: {
                            isActivityEnable_ = input.readBool();
                            break;
                        }
                        // Tags 32, 40 and 48 are fields 4, 5 and 6, each an int64 varint where the
                        // last occurrence wins.
                        case 32: {

                            activityMaxWait_ = input.readInt64();
                            break;
                        }
                        case 40: {

                            activityEventInterval_ = input.readInt64();
                            break;
                        }
                        case 48: {

                            activityEventMaxWait_ = input.readInt64();
                            break;
                        }
                        default: {
                            // Unrecognized tags are stored as unknown fields; a false return,
                            // given for an end-group tag, stops parsing.
                            if (!super.parseUnknownField(
                                    input, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // If the parse error wraps an IOException from the stream, that IOException is
                // rethrown instead.
                throw e.unwrapIOException();
            } finally {
                // Runs on success and on failure alike, so a parent builder learns of fields that
                // were read before an error.
                onChanged();
            }
            return this;
        }
        /**
         * Bit 0x1 set means activities_ is a private ArrayList this builder may change; when it is
         * clear, the list may be shared and must be copied before any change.
         */
        private int bitField0_;

        private long detectionIntervalMillis_ ;

        public long getDetectionIntervalMillis() {
            return detectionIntervalMillis_;
        }

        public Builder setDetectionIntervalMillis(long value) {

            detectionIntervalMillis_ = value;
            onChanged();
            return this;
        }

        public Builder clearDetectionIntervalMillis() {

            detectionIntervalMillis_ = 0L;
            onChanged();
            return this;
        }

        @SuppressWarnings("serial")
        private List<Integer> activities_ =
                Collections.emptyList();

        /**
         * Copy-on-write: the first edit after sharing copies the list into a new ArrayList and
         * sets the bit, and later edits reuse that copy.
         */
        private void ensureActivitiesIsMutable() {
            if (!((bitField0_ & 0x00000001) != 0)) {
                activities_ = new ArrayList<Integer>(activities_);
                bitField0_ |= 0x00000001;
            }
        }

        public List<Activity> getActivitiesList() {
            // The view wraps the list object current at call time; if ensureActivitiesIsMutable
            // later replaces that object, the view no longer tracks edits.
            return new Internal.ListAdapter<>(activities_, activities_converter_);
        }

        public int getActivitiesCount() {
            return activities_.size();
        }

        public Activity getActivities(int index) {
            return activities_converter_.convert(activities_.get(index));
        }

        public Builder setActivities(
                int index, Activity value) {
            // null is rejected before the list is copied or changed; the index must lie inside the
            // current list, or set throws.
            if (value == null) {
                throw new NullPointerException();
            }
            ensureActivitiesIsMutable();
            activities_.set(index, value.getNumber());
            onChanged();
            return this;
        }

        public Builder addActivities(Activity value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureActivitiesIsMutable();
            // Stores the enum's number, not the enum object.
            activities_.add(value.getNumber());
            onChanged();
            return this;
        }

        public Builder addAllActivities(
                Iterable<? extends Activity> values) {
            // The list is copied even when values is empty; a null element throws at getNumber
            // after the earlier elements have already been added.
            ensureActivitiesIsMutable();
            for (Activity value : values) {
                activities_.add(value.getNumber());
            }
            onChanged();
            return this;
        }

        public Builder clearActivities() {
            // Drops the list instead of clearing it, because it may be shared with a built
            // message.
            activities_ = Collections.emptyList();
            bitField0_ = (bitField0_ & ~0x00000001);
            onChanged();
            return this;
        }

        public List<Integer> getActivitiesValueList() {
            // Read-only view over the list object current at the time of the call.
            return Collections.unmodifiableList(activities_);
        }

        public int getActivitiesValue(int index) {
            return activities_.get(index);
        }
        public Builder setActivitiesValue(
                int index, int value) {
            // Accepts any integer, including numbers with no Activity constant, which
            // getActivities then reads as UNRECOGNIZED.
            ensureActivitiesIsMutable();
            activities_.set(index, value);
            onChanged();
            return this;
        }
        public Builder addActivitiesValue(int value) {
            ensureActivitiesIsMutable();
            activities_.add(value);
            onChanged();
            return this;
        }
        public Builder addAllActivitiesValue(
                Iterable<Integer> values) {
            // A null element fails at unboxing with NullPointerException, and the values added
            // before it stay in the list.
            ensureActivitiesIsMutable();
            for (int value : values) {
                activities_.add(value);
            }
            onChanged();
            return this;
        }

        private boolean isActivityEnable_ ;

        public boolean getIsActivityEnable() {
            return isActivityEnable_;
        }

        public Builder setIsActivityEnable(boolean value) {

            isActivityEnable_ = value;
            onChanged();
            return this;
        }

        public Builder clearIsActivityEnable() {

            isActivityEnable_ = false;
            onChanged();
            return this;
        }

        private long activityMaxWait_ ;

        public long getActivityMaxWait() {
            return activityMaxWait_;
        }

        /**
         * Any value is accepted, but 0 becomes indistinguishable from unset because writeTo skips
         * it; the same holds for the other scalar setters.
         */
        public Builder setActivityMaxWait(long value) {

            activityMaxWait_ = value;
            onChanged();
            return this;
        }

        public Builder clearActivityMaxWait() {

            activityMaxWait_ = 0L;
            onChanged();
            return this;
        }

        private long activityEventInterval_ ;

        public long getActivityEventInterval() {
            return activityEventInterval_;
        }

        public Builder setActivityEventInterval(long value) {

            activityEventInterval_ = value;
            onChanged();
            return this;
        }

        public Builder clearActivityEventInterval() {

            activityEventInterval_ = 0L;
            onChanged();
            return this;
        }

        private long activityEventMaxWait_ ;

        public long getActivityEventMaxWait() {
            return activityEventMaxWait_;
        }

        public Builder setActivityEventMaxWait(long value) {

            activityEventMaxWait_ = value;
            onChanged();
            return this;
        }

        public Builder clearActivityEventMaxWait() {

            activityEventMaxWait_ = 0L;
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
     * Shared all-default instance; mergeFrom and toBuilder compare against it by identity.
     */
    private static final ActivityConfig DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new ActivityConfig();
    }

    public static ActivityConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static final Parser<ActivityConfig>
            PARSER = new AbstractParser<ActivityConfig>() {
        @Override
        public ActivityConfig parsePartialFrom(CodedInputStream input,
                                               ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Parses by merging into a fresh builder; on any failure, the exception carries
            // whatever was read so far as the unfinished message.
            Builder builder = newBuilder();
            try {
                builder.mergeFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(builder.buildPartial());
            } catch (UninitializedMessageException e) {
                // Converted so that every failure reaches the caller as
                // InvalidProtocolBufferException.
                throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
            } catch (IOException e) {
                // Other I/O errors are wrapped in the same way.
                throw new InvalidProtocolBufferException(e)
                        .setUnfinishedMessage(builder.buildPartial());
            }
            // buildPartial skips the isInitialized check, which for this message would pass
            // anyway.
            return builder.buildPartial();
        }
    };

    public static Parser<ActivityConfig> parser() {
        return PARSER;
    }

    @Override
    public Parser<ActivityConfig> getParserForType() {
        return PARSER;
    }

    @Override
    public ActivityConfig getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

}
