/*
 * Holds a fixed set of trigger switches, an activity-event limit with a repeated list of Activity
 * enum numbers, and a group of passive-fused priority, timing and distance settings as an
 * immutable protocol-buffer message, with a mutable Builder to assemble it. Data enters either
 * through Builder setters or through PARSER, which feeds a CodedInputStream into Builder.mergeFrom
 * and then calls buildPartial. buildPartial copies every builder field into a fresh message
 * through the package-level static setters. Output runs through getSerializedSize and then
 * writeTo, in that order, because writeTo reads the packed-list byte count that getSerializedSize
 * stores. The activity list is kept as raw integers and shown as Activity values through one
 * shared converter, and a builder and a message may share one list until the builder copies it on
 * its next write.
 */
package zaldatia;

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
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.google.protobuf.Parser;
import zaldatia.TriggerConfigOrBuilder;
import com.google.protobuf.UninitializedMessageException;

public final class TriggerConfig extends GeneratedMessageV3 implements TriggerConfigOrBuilder {
    /**
     * Maps a stored enum number to its Activity constant; a number for which Activity.valueOf
     * yields null is shown as UNRECOGNIZED instead, so list reads never return null while the raw
     * number itself stays in the list and is written back out unchanged.
     */
    private static final Internal.ListAdapter.Converter<Integer, Activity> activityEventActivitiesCheck_converter_ = new Internal.ListAdapter.Converter<Integer, Activity>() {
        @Override
        public Activity convert(Integer from) {
            Activity result = Activity.valueOf(from.intValue());
            return result == null ? Activity.UNRECOGNIZED : result;
        }
    };
    /**
     * Field numbers as they appear on the wire; each is shifted left three bits and combined with
     * a wire type to form the tags matched in Builder.mergeFrom, so field 4 in packed form gives
     * 4<<3|2 = 34.
     */
    public static final int ACTIVITY_EVENT_ACTIVITIES_CHECK_FIELD_NUMBER = 4;
    public static final int ACTIVITY_EVENT_LIMIT_VALUE_FIELD_NUMBER = 3;
    /**
     * Shared empty message returned by getDefaultInstance; toBuilder compares against it by
     * identity to skip a merge, and mergeFrom(TriggerConfig) returns at once when handed it.
     */
    private static final TriggerConfig DEFAULT_INSTANCE = new TriggerConfig();
    public static final int ISPASSIVEFUSEDENABLED_FIELD_NUMBER = 6;
    public static final int ISRINGERMODEENABLED_FIELD_NUMBER = 5;
    public static final int IS_ACTIVITY_EVENT_ENABLED_FIELD_NUMBER = 2;
    public static final int IS_UNDEFINED_ENABLED_FIELD_NUMBER = 1;
    /**
     * Reads a message by merging the stream into a new Builder; on any failure the fields read so
     * far are built and attached to the thrown exception as the unfinished message, so a caller
     * can still inspect the partial input.
     */
    private static final Parser<TriggerConfig> PARSER = new AbstractParser<TriggerConfig>() {
        @Override
        public TriggerConfig parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            // A fresh builder per call, so concurrent parses through this shared static parser
            // hold no builder state in common.
            Builder builder = TriggerConfig.newBuilder();
            try {
                builder.mergeFrom(input, extensionRegistry);
                return builder.buildPartial();
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(builder.buildPartial());
            } catch (UninitializedMessageException e2) {
                // Converted to the parser's checked exception type so callers handle a single
                // exception kind, still carrying the partial message.
                throw e2.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
            } catch (IOException e3) {
                // Plain I/O errors are wrapped the same way, keeping whatever fields were read
                // before the failure.
                throw new InvalidProtocolBufferException(e3).setUnfinishedMessage(builder.buildPartial());
            }
        }
    };
    public static final int PASSIVEFUSEDINTERVAL_FIELD_NUMBER = 8;
    public static final int PASSIVEFUSEDMAXUPDATEAGE_FIELD_NUMBER = 14;
    public static final int PASSIVEFUSEDMAXUPDATEDELAY_FIELD_NUMBER = 9;
    public static final int PASSIVEFUSEDMAXWAIT_FIELD_NUMBER = 13;
    public static final int PASSIVEFUSEDMINUPDATEDISTANCE_FIELD_NUMBER = 11;
    public static final int PASSIVEFUSEDMINUPDATEINTERVAL_FIELD_NUMBER = 10;
    public static final int PASSIVEFUSEDPRIORITY_FIELD_NUMBER = 7;
    public static final int PASSIVEFUSEDWAITFORACCURATELOCATION_FIELD_NUMBER = 12;
    private static final long serialVersionUID = 0;
    /**
     * Raw enum numbers, including numbers Activity has no constant for; once a message is built,
     * this list is either the immutable empty list, an unmodifiable wrapper, or a list adopted
     * from another message.
     */
    private List<Integer> activityEventActivitiesCheck_;
    /**
     * Byte count of the packed list body, set by getSerializedSize and read by writeTo for the
     * length prefix; it is only meaningful after getSerializedSize has run on this instance.
     */
    private int activityEventActivitiesCheckMemoizedSerializedSize;
    private int activityEventLimitValue_;
    private boolean isActivityEventEnabled_;
    private boolean isPassiveFusedEnabled_;
    private boolean isRingerModeEnabled_;
    private boolean isUndefinedEnabled_;
    /**
     * -1 means not yet checked and 1 means checked and complete; isInitialized stores 1 on its
     * first call.
     */
    private byte memoizedIsInitialized;
    private long passiveFusedInterval_;
    private long passiveFusedMaxUpdateAge_;
    private long passiveFusedMaxUpdateDelay_;
    private long passiveFusedMaxWait_;
    private float passiveFusedMinUpdateDistance_;
    private long passiveFusedMinUpdateInterval_;
    private int passiveFusedPriority_;
    private boolean passiveFusedWaitForAccurateLocation_;

    /**
     * Mutable counterpart that collects setter values, parsed bytes or merged messages before
     * build or buildPartial turns them into a message; each setter, clearer and merge calls
     * onChanged so an enclosing builder, if any, learns of the edit.
     */
    public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements TriggerConfigOrBuilder {
        private int activityEventLimitValue_;
        /**
         * Bit 0 set means activityEventActivitiesCheck_ is a private ArrayList this builder may
         * edit in place; bit 0 clear means the list may be empty, unmodifiable or shared with a
         * message and must be copied before any write.
         */
        private int bitField0_;
        private List<Integer> activityEventActivitiesCheck_;
        private boolean isActivityEventEnabled_;
        private boolean isPassiveFusedEnabled_;
        private boolean isRingerModeEnabled_;
        private boolean isUndefinedEnabled_;
        private long passiveFusedInterval_;
        private long passiveFusedMaxUpdateAge_;
        private long passiveFusedMaxUpdateDelay_;
        private long passiveFusedMaxWait_;
        private float passiveFusedMinUpdateDistance_;
        private long passiveFusedMinUpdateInterval_;
        private int passiveFusedPriority_;
        private boolean passiveFusedWaitForAccurateLocation_;

        @Override
        public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
            return super.addRepeatedField(field, value);
        }

        /**
         * Returns buildPartial's result after an initialization check; isInitialized on this
         * message always reports true, so build and buildPartial yield the same message here.
         */
        @Override
        public TriggerConfig build() {
            TriggerConfig result = buildPartial();
            if (result.isInitialized()) {
                return result;
            }
            throw AbstractMessageLite.Builder.newUninitializedMessageException(result);
        }

        /**
         * Copies each builder field into a new message via the static setters, in field-number
         * order, then signals completion with onBuilt.
         */
        @Override
        public TriggerConfig buildPartial() {
            TriggerConfig result = new TriggerConfig(this);
            int from_bitField0_ = this.bitField0_;
            TriggerConfig.setIsUndefinedEnabled2(result, this.isUndefinedEnabled_);
            TriggerConfig.setIsActivityEventEnabled2(result, this.isActivityEventEnabled_);
            TriggerConfig.setActivityEventLimitValue2(result, this.activityEventLimitValue_);
            // If the builder owns a mutable list, wrap it as unmodifiable and drop ownership, so
            // the next builder write copies the list instead of altering the message just built.
            if ((from_bitField0_ & 1) != 0) {
                this.activityEventActivitiesCheck_ = Collections.unmodifiableList(this.activityEventActivitiesCheck_);
                this.bitField0_ &= -2;
            }
            // The list is handed over as is, so message and builder share it; the ownership bit
            // cleared above is what keeps later builder writes from reaching this message.
            TriggerConfig.setActivityEventActivitiesCheckStorage(result, this.activityEventActivitiesCheck_);
            TriggerConfig.setIsRingerModeEnabled2(result, this.isRingerModeEnabled_);
            TriggerConfig.setIsPassiveFusedEnabled2(result, this.isPassiveFusedEnabled_);
            TriggerConfig.setPassiveFusedPriority2(result, this.passiveFusedPriority_);
            TriggerConfig.setPassiveFusedInterval2(result, this.passiveFusedInterval_);
            TriggerConfig.setPassiveFusedMaxUpdateDelay2(result, this.passiveFusedMaxUpdateDelay_);
            TriggerConfig.setPassiveFusedMinUpdateInterval2(result, this.passiveFusedMinUpdateInterval_);
            TriggerConfig.setPassiveFusedMinUpdateDistance2(result, this.passiveFusedMinUpdateDistance_);
            TriggerConfig.setPassiveFusedWaitForAccurateLocation2(result, this.passiveFusedWaitForAccurateLocation_);
            TriggerConfig.setPassiveFusedMaxWait2(result, this.passiveFusedMaxWait_);
            TriggerConfig.setPassiveFusedMaxUpdateAge2(result, this.passiveFusedMaxUpdateAge_);
            onBuilt();
            return result;
        }

        /**
         * Resets every field to its proto default of false, zero, 0.0f or an empty list; the
         * ownership bit is dropped because Collections.emptyList cannot be written to.
         */
        @Override
        public Builder clear() {
            super.clear();
            this.isUndefinedEnabled_ = false;
            this.isActivityEventEnabled_ = false;
            this.activityEventLimitValue_ = 0;
            this.activityEventActivitiesCheck_ = Collections.emptyList();
            this.bitField0_ &= -2;
            this.isRingerModeEnabled_ = false;
            this.isPassiveFusedEnabled_ = false;
            this.passiveFusedPriority_ = 0;
            this.passiveFusedInterval_ = 0;
            this.passiveFusedMaxUpdateDelay_ = 0;
            this.passiveFusedMinUpdateInterval_ = 0;
            this.passiveFusedMinUpdateDistance_ = 0.0f;
            this.passiveFusedWaitForAccurateLocation_ = false;
            this.passiveFusedMaxWait_ = 0;
            this.passiveFusedMaxUpdateAge_ = 0;
            return this;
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
        public TriggerConfig getDefaultInstanceForType() {
            return TriggerConfig.getDefaultInstance();
        }

        @Override
        public Builder setField(Descriptors.FieldDescriptor field, Object value) {
            return super.setField(field, value);
        }

        @Override
        public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
            return super.setRepeatedField(field, index, value);
        }

        @Override
        public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
            return super.setUnknownFields(unknownFields);
        }

        @Override
        public Builder clone() {
            return super.clone();
        }

        @Override
        public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }

        /**
         * Constructor for a builder nested under a parent; the list starts as the immutable empty
         * list with the ownership bit clear, so the first add creates a fresh ArrayList.
         */
        private Builder(GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            this.activityEventActivitiesCheck_ = Collections.emptyList();
        }

        /**
         * Takes the typed path when the argument is a TriggerConfig, otherwise falls back to the
         * descriptor-driven merge of the superclass.
         */
        @Override
        public Builder mergeFrom(Message other) {
            if (other instanceof TriggerConfig) {
                return mergeFrom((TriggerConfig) other);
            }
            super.mergeFrom(other);
            return this;
        }

        /**
         * Merges field by field with proto3 rules: only a true boolean, a nonzero number or a
         * non-empty list in other changes this builder, so a false or zero in other never clears a
         * value already set. Example: builder limit 5 with other limit 0 keeps 5; other limit 7
         * gives 7.
         */
        public Builder mergeFrom(TriggerConfig other) {
            // Identity check: the default instance has nothing to contribute.
            if (other == TriggerConfig.getDefaultInstance()) {
                return this;
            }
            if (other.getIsUndefinedEnabled()) {
                setIsUndefinedEnabled(other.getIsUndefinedEnabled());
            }
            if (other.getIsActivityEventEnabled()) {
                setIsActivityEventEnabled(other.getIsActivityEventEnabled());
            }
            if (other.getActivityEventLimitValue() != 0) {
                setActivityEventLimitValue(other.getActivityEventLimitValue());
            }
            if (!TriggerConfig.getActivityEventActivitiesCheckStorage(other).isEmpty()) {
                if (this.activityEventActivitiesCheck_.isEmpty()) {
                    // Adopting other's list avoids a copy; clearing the ownership bit forces any
                    // later write to copy it first, so other is never changed through this
                    // builder.
                    this.activityEventActivitiesCheck_ = TriggerConfig.getActivityEventActivitiesCheckStorage(other);
                    this.bitField0_ &= -2;
                } else {
                    // Otherwise copy into an owned list and append, keeping this builder's entries
                    // first. Example: [1] merged with [2, 3] gives [1, 2, 3].
                    ensureActivityEventActivitiesCheckIsMutable();
                    this.activityEventActivitiesCheck_.addAll(TriggerConfig.getActivityEventActivitiesCheckStorage(other));
                }
                onChanged();
            }
            if (other.getIsRingerModeEnabled()) {
                setIsRingerModeEnabled(other.getIsRingerModeEnabled());
            }
            if (other.getIsPassiveFusedEnabled()) {
                setIsPassiveFusedEnabled(other.getIsPassiveFusedEnabled());
            }
            if (other.getPassiveFusedPriority() != 0) {
                setPassiveFusedPriority(other.getPassiveFusedPriority());
            }
            if (other.getPassiveFusedInterval() != 0) {
                setPassiveFusedInterval(other.getPassiveFusedInterval());
            }
            if (other.getPassiveFusedMaxUpdateDelay() != 0) {
                setPassiveFusedMaxUpdateDelay(other.getPassiveFusedMaxUpdateDelay());
            }
            if (other.getPassiveFusedMinUpdateInterval() != 0) {
                setPassiveFusedMinUpdateInterval(other.getPassiveFusedMinUpdateInterval());
            }
            // Numeric comparison, so a -0.0f in other is treated like zero here and not copied.
            if (other.getPassiveFusedMinUpdateDistance() != 0.0f) {
                setPassiveFusedMinUpdateDistance(other.getPassiveFusedMinUpdateDistance());
            }
            if (other.getPassiveFusedWaitForAccurateLocation()) {
                setPassiveFusedWaitForAccurateLocation(other.getPassiveFusedWaitForAccurateLocation());
            }
            if (other.getPassiveFusedMaxWait() != 0) {
                setPassiveFusedMaxWait(other.getPassiveFusedMaxWait());
            }
            if (other.getPassiveFusedMaxUpdateAge() != 0) {
                setPassiveFusedMaxUpdateAge(other.getPassiveFusedMaxUpdateAge());
            }
            // Unknown fields from other are merged too, so fields this class does not model
            // survive the merge.
            mergeUnknownFields(other.getUnknownFields());
            onChanged();
            return this;
        }

        /**
         * Reads tags until end of input (tag 0) or a tag the superclass declines, writing each
         * known field straight into builder state; a singular field seen twice is simply
         * overwritten, so the last occurrence wins. A null registry raises NullPointerException
         * before anything is read.
         */
        @Override
        public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            if (extensionRegistry != null) {
                boolean done = false;
                while (!done) {
                    try {
                        try {
                            // Tag is field number << 3 | wire type: 8 is field 1 as varint, 93 is
                            // field 11 as fixed32 (11<<3|5), 34 is field 4 length-delimited.
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                case 8:
                                    this.isUndefinedEnabled_ = input.readBool();
                                    break;
                                case 16:
                                    this.isActivityEventEnabled_ = input.readBool();
                                    break;
                                case 24:
                                    this.activityEventLimitValue_ = input.readInt32();
                                    break;
                                // Unpacked form: one enum number per tag, kept even when Activity
                                // has no constant for it.
                                case 32:
                                    int rawValue = input.readEnum();
                                    ensureActivityEventActivitiesCheckIsMutable();
                                    this.activityEventActivitiesCheck_.add(Integer.valueOf(rawValue));
                                    break;
                                // Packed form: a varint byte length, then enum numbers until that
                                // limit; pushLimit keeps reads inside the block and popLimit
                                // restores the outer limit. Example: bytes 0x22 0x02 0x01 0x03
                                // give length 2 and the values 1 and 3.
                                case 34:
                                    int length = input.pushLimit(input.readRawVarint32());
                                    while (input.getBytesUntilLimit() > 0) {
                                        rawValue = input.readEnum();
                                        ensureActivityEventActivitiesCheckIsMutable();
                                        this.activityEventActivitiesCheck_.add(Integer.valueOf(rawValue));
                                    }
                                    input.popLimit(length);
                                    break;
                                case 40:
                                    this.isRingerModeEnabled_ = input.readBool();
                                    break;
                                case 48:
                                    this.isPassiveFusedEnabled_ = input.readBool();
                                    break;
                                case 56:
                                    this.passiveFusedPriority_ = input.readInt32();
                                    break;
                                case 64:
                                    this.passiveFusedInterval_ = input.readInt64();
                                    break;
                                case 72:
                                    this.passiveFusedMaxUpdateDelay_ = input.readInt64();
                                    break;
                                case 80:
                                    this.passiveFusedMinUpdateInterval_ = input.readInt64();
                                    break;
                                case 93:
                                    this.passiveFusedMinUpdateDistance_ = input.readFloat();
                                    break;
                                case 96:
                                    this.passiveFusedWaitForAccurateLocation_ = input.readBool();
                                    break;
                                case 104:
                                    this.passiveFusedMaxWait_ = input.readInt64();
                                    break;
                                case 112:
                                    this.passiveFusedMaxUpdateAge_ = input.readInt64();
                                    break;
                                default:
                                    // Unrecognised tags are kept in the unknown-field set; a false
                                    // result ends reading this message.
                                    if (super.parseUnknownField(input, extensionRegistry, tag)) {
                                        break;
                                    }
                                    done = true;
                                    break;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // Rethrown so the caller sees the underlying IOException where one is
                            // wrapped.
                            throw e.unwrapIOException();
                        }
                    } catch (Throwable th) {
                        // Fields read before the failure stay in the builder, and onChanged still
                        // runs for them before the error propagates.
                        onChanged();
                        throw th;
                    }
                }
                // onChanged runs once after the whole read rather than once per field.
                onChanged();
                return this;
            }
            throw new NullPointerException();
        }

        /**
         * Copy-on-write guard: the first write after the list was empty, frozen or shared replaces
         * it with a private ArrayList and sets bit 0; later writes go straight to that list.
         */
        private void ensureActivityEventActivitiesCheckIsMutable() {
            if ((this.bitField0_ & 1) == 0) {
                this.activityEventActivitiesCheck_ = new ArrayList<>(this.activityEventActivitiesCheck_);
                this.bitField0_ |= 1;
            }
        }

        /**
         * Returns the single descriptor held by FusedDataConfigProto, the same one
         * getDescriptorForType and the field accessor table use.
         */
        public static final Descriptors.Descriptor getDescriptor() {
            return FusedDataConfigProto.descriptor;
        }

        private Builder() {
            this.activityEventActivitiesCheck_ = Collections.emptyList();
        }

        /**
         * Stores the constant's number; a null constant is rejected with NullPointerException
         * before the list is touched.
         */
        public Builder addActivityEventActivitiesCheck(Activity value) {
            if (value != null) {
                ensureActivityEventActivitiesCheckIsMutable();
                this.activityEventActivitiesCheck_.add(Integer.valueOf(value.getNumber()));
                onChanged();
                return this;
            }
            throw new NullPointerException();
        }

        /**
         * Accepts any int, including numbers Activity has no constant for; reads then show
         * UNRECOGNIZED for them.
         */
        public Builder addActivityEventActivitiesCheckValue(int value) {
            ensureActivityEventActivitiesCheckIsMutable();
            this.activityEventActivitiesCheck_.add(Integer.valueOf(value));
            onChanged();
            return this;
        }

        /**
         * A null element throws NullPointerException part way, with earlier elements already added
         * and onChanged not yet called.
         */
        public Builder addAllActivityEventActivitiesCheck(Iterable<? extends Activity> values) {
            // Ownership is taken before iterating, so even an empty iterable leaves the builder
            // holding a private list.
            ensureActivityEventActivitiesCheckIsMutable();
            for (Activity value : values) {
                this.activityEventActivitiesCheck_.add(Integer.valueOf(value.getNumber()));
            }
            onChanged();
            return this;
        }

        /**
         * Unboxes each element, so a null Integer throws NullPointerException after the earlier
         * elements were added.
         */
        public Builder addAllActivityEventActivitiesCheckValue(Iterable<Integer> values) {
            ensureActivityEventActivitiesCheckIsMutable();
            for (int value : values) {
                this.activityEventActivitiesCheck_.add(value);
            }
            onChanged();
            return this;
        }

        /**
         * Replaces the list instead of clearing it in place, because the current list may be
         * shared with a built message.
         */
        public Builder clearActivityEventActivitiesCheck() {
            this.activityEventActivitiesCheck_ = Collections.emptyList();
            this.bitField0_ &= -2;
            onChanged();
            return this;
        }

        /**
         * Each clearer resets its field to the proto default, which writeTo then omits and
         * mergeFrom ignores, and calls onChanged.
         */
        public Builder clearActivityEventLimitValue() {
            this.activityEventLimitValue_ = 0;
            onChanged();
            return this;
        }

        public Builder clearIsActivityEventEnabled() {
            this.isActivityEventEnabled_ = false;
            onChanged();
            return this;
        }

        public Builder clearIsPassiveFusedEnabled() {
            this.isPassiveFusedEnabled_ = false;
            onChanged();
            return this;
        }

        public Builder clearIsRingerModeEnabled() {
            this.isRingerModeEnabled_ = false;
            onChanged();
            return this;
        }

        public Builder clearIsUndefinedEnabled() {
            this.isUndefinedEnabled_ = false;
            onChanged();
            return this;
        }

        public Builder clearPassiveFusedInterval() {
            this.passiveFusedInterval_ = 0;
            onChanged();
            return this;
        }

        public Builder clearPassiveFusedMaxUpdateAge() {
            this.passiveFusedMaxUpdateAge_ = 0;
            onChanged();
            return this;
        }

        public Builder clearPassiveFusedMaxUpdateDelay() {
            this.passiveFusedMaxUpdateDelay_ = 0;
            onChanged();
            return this;
        }

        public Builder clearPassiveFusedMaxWait() {
            this.passiveFusedMaxWait_ = 0;
            onChanged();
            return this;
        }

        public Builder clearPassiveFusedMinUpdateDistance() {
            this.passiveFusedMinUpdateDistance_ = 0.0f;
            onChanged();
            return this;
        }

        public Builder clearPassiveFusedMinUpdateInterval() {
            this.passiveFusedMinUpdateInterval_ = 0;
            onChanged();
            return this;
        }

        public Builder clearPassiveFusedPriority() {
            this.passiveFusedPriority_ = 0;
            onChanged();
            return this;
        }

        public Builder clearPassiveFusedWaitForAccurateLocation() {
            this.passiveFusedWaitForAccurateLocation_ = false;
            onChanged();
            return this;
        }

        /**
         * Converts on read, so an unknown stored number yields UNRECOGNIZED; an index outside 0 to
         * count-1 throws from the list.
         */
        public Activity getActivityEventActivitiesCheck(int index) {
            return TriggerConfig.getActivityEventActivitiesCheckConverter().convert(this.activityEventActivitiesCheck_.get(index));
        }

        public int getActivityEventActivitiesCheckCount() {
            return this.activityEventActivitiesCheck_.size();
        }

        /**
         * Each element is mapped through the shared converter, so unknown numbers appear as
         * UNRECOGNIZED.
         */
        public List<Activity> getActivityEventActivitiesCheckList() {
            return new Internal.ListAdapter<>(this.activityEventActivitiesCheck_, TriggerConfig.getActivityEventActivitiesCheckConverter());
        }

        public int getActivityEventActivitiesCheckValue(int index) {
            return this.activityEventActivitiesCheck_.get(index).intValue();
        }

        /**
         * Read-only wrapper so callers cannot edit the list directly and bypass the ownership bit.
         */
        public List<Integer> getActivityEventActivitiesCheckValueList() {
            return Collections.unmodifiableList(this.activityEventActivitiesCheck_);
        }

        public int getActivityEventLimitValue() {
            return this.activityEventLimitValue_;
        }

        @Override
        public Descriptors.Descriptor getDescriptorForType() {
            return FusedDataConfigProto.descriptor;
        }

        public boolean getIsActivityEventEnabled() {
            return this.isActivityEventEnabled_;
        }

        public boolean getIsPassiveFusedEnabled() {
            return this.isPassiveFusedEnabled_;
        }

        public boolean getIsRingerModeEnabled() {
            return this.isRingerModeEnabled_;
        }

        public boolean getIsUndefinedEnabled() {
            return this.isUndefinedEnabled_;
        }

        public long getPassiveFusedInterval() {
            return this.passiveFusedInterval_;
        }

        public long getPassiveFusedMaxUpdateAge() {
            return this.passiveFusedMaxUpdateAge_;
        }

        public long getPassiveFusedMaxUpdateDelay() {
            return this.passiveFusedMaxUpdateDelay_;
        }

        public long getPassiveFusedMaxWait() {
            return this.passiveFusedMaxWait_;
        }

        public float getPassiveFusedMinUpdateDistance() {
            return this.passiveFusedMinUpdateDistance_;
        }

        public long getPassiveFusedMinUpdateInterval() {
            return this.passiveFusedMinUpdateInterval_;
        }

        public int getPassiveFusedPriority() {
            return this.passiveFusedPriority_;
        }

        public boolean getPassiveFusedWaitForAccurateLocation() {
            return this.passiveFusedWaitForAccurateLocation_;
        }

        /**
         * Ties reflective field access to this builder and message class;
         * ensureFieldAccessorsInitialized sets the shared table up on first use.
         */
        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return FusedDataConfigProto.fieldAccessorTable.ensureFieldAccessorsInitialized(TriggerConfig.class, Builder.class);
        }

        /**
         * No field is required, so a builder is always complete.
         */
        @Override
        public final boolean isInitialized() {
            return true;
        }

        /**
         * Replaces one entry; null is rejected before the copy-on-write step, and an index outside
         * the list throws from set.
         */
        public Builder setActivityEventActivitiesCheck(int index, Activity value) {
            if (value != null) {
                ensureActivityEventActivitiesCheckIsMutable();
                this.activityEventActivitiesCheck_.set(index, Integer.valueOf(value.getNumber()));
                onChanged();
                return this;
            }
            throw new NullPointerException();
        }

        /**
         * Any int is stored as is, with no check against Activity.
         */
        public Builder setActivityEventActivitiesCheckValue(int index, int value) {
            ensureActivityEventActivitiesCheckIsMutable();
            this.activityEventActivitiesCheck_.set(index, Integer.valueOf(value));
            onChanged();
            return this;
        }

        /**
         * Each setter stores its value unchecked, with no range limits, and calls onChanged;
         * setting zero or false has the same effect as clearing, since such values are neither
         * serialized nor merged.
         */
        public Builder setActivityEventLimitValue(int value) {
            this.activityEventLimitValue_ = value;
            onChanged();
            return this;
        }

        public Builder setIsActivityEventEnabled(boolean value) {
            this.isActivityEventEnabled_ = value;
            onChanged();
            return this;
        }

        public Builder setIsPassiveFusedEnabled(boolean value) {
            this.isPassiveFusedEnabled_ = value;
            onChanged();
            return this;
        }

        public Builder setIsRingerModeEnabled(boolean value) {
            this.isRingerModeEnabled_ = value;
            onChanged();
            return this;
        }

        public Builder setIsUndefinedEnabled(boolean value) {
            this.isUndefinedEnabled_ = value;
            onChanged();
            return this;
        }

        public Builder setPassiveFusedInterval(long value) {
            this.passiveFusedInterval_ = value;
            onChanged();
            return this;
        }

        public Builder setPassiveFusedMaxUpdateAge(long value) {
            this.passiveFusedMaxUpdateAge_ = value;
            onChanged();
            return this;
        }

        public Builder setPassiveFusedMaxUpdateDelay(long value) {
            this.passiveFusedMaxUpdateDelay_ = value;
            onChanged();
            return this;
        }

        public Builder setPassiveFusedMaxWait(long value) {
            this.passiveFusedMaxWait_ = value;
            onChanged();
            return this;
        }

        public Builder setPassiveFusedMinUpdateDistance(float value) {
            this.passiveFusedMinUpdateDistance_ = value;
            onChanged();
            return this;
        }

        public Builder setPassiveFusedMinUpdateInterval(long value) {
            this.passiveFusedMinUpdateInterval_ = value;
            onChanged();
            return this;
        }

        public Builder setPassiveFusedPriority(int value) {
            this.passiveFusedPriority_ = value;
            onChanged();
            return this;
        }

        public Builder setPassiveFusedWaitForAccurateLocation(boolean value) {
            this.passiveFusedWaitForAccurateLocation_ = value;
            onChanged();
            return this;
        }
    }

    /**
     * Package-level writers that let Builder.buildPartial fill the private fields of a new
     * message; the list writer takes the list without copying, so the builder must not edit that
     * list in place afterwards.
     */
    static void setActivityEventActivitiesCheckStorage(TriggerConfig config, List list) {
        config.activityEventActivitiesCheck_ = list;
    }

    static void setActivityEventLimitValue2(TriggerConfig config, int value) {
        config.activityEventLimitValue_ = value;
    }

    static void setIsActivityEventEnabled2(TriggerConfig config, boolean value) {
        config.isActivityEventEnabled_ = value;
    }

    static void setIsPassiveFusedEnabled2(TriggerConfig config, boolean value) {
        config.isPassiveFusedEnabled_ = value;
    }

    static void setIsRingerModeEnabled2(TriggerConfig config, boolean value) {
        config.isRingerModeEnabled_ = value;
    }

    static void setIsUndefinedEnabled2(TriggerConfig config, boolean value) {
        config.isUndefinedEnabled_ = value;
    }

    static void setPassiveFusedInterval2(TriggerConfig config, long value) {
        config.passiveFusedInterval_ = value;
    }

    static void setPassiveFusedMaxUpdateAge2(TriggerConfig config, long value) {
        config.passiveFusedMaxUpdateAge_ = value;
    }

    static void setPassiveFusedMaxUpdateDelay2(TriggerConfig config, long value) {
        config.passiveFusedMaxUpdateDelay_ = value;
    }

    static void setPassiveFusedMaxWait2(TriggerConfig config, long value) {
        config.passiveFusedMaxWait_ = value;
    }

    static void setPassiveFusedMinUpdateDistance2(TriggerConfig config, float value) {
        config.passiveFusedMinUpdateDistance_ = value;
    }

    static void setPassiveFusedMinUpdateInterval2(TriggerConfig config, long value) {
        config.passiveFusedMinUpdateInterval_ = value;
    }

    static void setPassiveFusedPriority2(TriggerConfig config, int value) {
        config.passiveFusedPriority_ = value;
    }

    static void setPassiveFusedWaitForAccurateLocation2(TriggerConfig config, boolean value) {
        config.passiveFusedWaitForAccurateLocation_ = value;
    }

    /**
     * Reads a varint length prefix and then that many bytes as one message, for streams holding
     * several messages back to back.
     */
    public static TriggerConfig parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static TriggerConfig parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Every byte-source overload goes through PARSER, so parse errors carry the partially read
     * message.
     */
    public static TriggerConfig parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static TriggerConfig parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static TriggerConfig parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static TriggerConfig parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static TriggerConfig parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static TriggerConfig parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * Stream overloads use the IOException-preserving helpers, so plain I/O errors reach the
     * caller as IOException.
     */
    public static TriggerConfig parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static TriggerConfig parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static TriggerConfig parseFrom(InputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static TriggerConfig parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Used for the default instance and by newInstance; the list starts as the shared immutable
     * empty list.
     */
    private TriggerConfig() {
        this.memoizedIsInitialized = (byte) -1;
        this.activityEventActivitiesCheck_ = Collections.emptyList();
    }

    /**
     * Leaves fields at Java defaults; buildPartial sets every one of them, including the list,
     * right after this runs.
     */
    private TriggerConfig(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
        this.memoizedIsInitialized = (byte) -1;
    }

    /**
     * Starts from the default instance, which toBuilder turns into an empty Builder without
     * merging.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * An empty builder merged with prototype; only non-default values carry over, which from empty
     * yields prototype's field values.
     */
    public static Builder newBuilder(TriggerConfig prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * A non-default message is copied into a new builder through mergeFrom; its list is adopted,
     * not copied, until the builder writes to it.
     */
    @Override
    public Builder toBuilder() {
        if (this != DEFAULT_INSTANCE) {
            return new Builder().mergeFrom(this);
        }
        return new Builder();
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    /**
     * Creates a builder attached to a parent so its edits are reported upward through onChanged.
     */
    @Override
    protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
        return new Builder(parent);
    }

    public static TriggerConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<TriggerConfig> parser() {
        return PARSER;
    }

    @Override
    public Parser<TriggerConfig> getParserForType() {
        return PARSER;
    }

    @Override
    public TriggerConfig getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
        return new TriggerConfig();
    }

    /**
     * Shared with Builder so both sides map numbers to Activity the same way.
     */
    static Internal.ListAdapter.Converter<Integer, Activity> getActivityEventActivitiesCheckConverter() {
        return activityEventActivitiesCheck_converter_;
    }

    /**
     * Exposes the raw list to Builder.mergeFrom so it can be adopted without a copy.
     */
    static List<Integer> getActivityEventActivitiesCheckStorage(TriggerConfig config) {
        return config.activityEventActivitiesCheck_;
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return FusedDataConfigProto.descriptor;
    }

    public boolean getIsUndefinedEnabled() {
        return this.isUndefinedEnabled_;
    }

    public boolean getIsActivityEventEnabled() {
        return this.isActivityEventEnabled_;
    }

    public int getActivityEventLimitValue() {
        return this.activityEventLimitValue_;
    }

    /**
     * Converted view of the stored numbers; unknown ones read as UNRECOGNIZED.
     */
    public List<Activity> getActivityEventActivitiesCheckList() {
        return new Internal.ListAdapter<>(this.activityEventActivitiesCheck_, activityEventActivitiesCheck_converter_);
    }

    public int getActivityEventActivitiesCheckCount() {
        return this.activityEventActivitiesCheck_.size();
    }

    public Activity getActivityEventActivitiesCheck(int index) {
        return activityEventActivitiesCheck_converter_.convert(this.activityEventActivitiesCheck_.get(index));
    }

    /**
     * Returns the stored list itself rather than a copy or a new wrapper.
     */
    public List<Integer> getActivityEventActivitiesCheckValueList() {
        return this.activityEventActivitiesCheck_;
    }

    public int getActivityEventActivitiesCheckValue(int index) {
        return this.activityEventActivitiesCheck_.get(index).intValue();
    }

    public boolean getIsRingerModeEnabled() {
        return this.isRingerModeEnabled_;
    }

    public boolean getIsPassiveFusedEnabled() {
        return this.isPassiveFusedEnabled_;
    }

    public int getPassiveFusedPriority() {
        return this.passiveFusedPriority_;
    }

    public long getPassiveFusedInterval() {
        return this.passiveFusedInterval_;
    }

    public long getPassiveFusedMaxUpdateDelay() {
        return this.passiveFusedMaxUpdateDelay_;
    }

    public long getPassiveFusedMinUpdateInterval() {
        return this.passiveFusedMinUpdateInterval_;
    }

    public float getPassiveFusedMinUpdateDistance() {
        return this.passiveFusedMinUpdateDistance_;
    }

    public boolean getPassiveFusedWaitForAccurateLocation() {
        return this.passiveFusedWaitForAccurateLocation_;
    }

    public long getPassiveFusedMaxWait() {
        return this.passiveFusedMaxWait_;
    }

    public long getPassiveFusedMaxUpdateAge() {
        return this.passiveFusedMaxUpdateAge_;
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    @Override
    protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return FusedDataConfigProto.fieldAccessorTable.ensureFieldAccessorsInitialized(TriggerConfig.class, Builder.class);
    }

    /**
     * Caches the answer in memoizedIsInitialized; with no required fields the first call stores 1
     * and every call returns true.
     */
    @Override
    public final boolean isInitialized() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized == (byte) 1) {
            return true;
        }
        if (isInitialized == (byte) 0) {
            return false;
        }
        this.memoizedIsInitialized = (byte) 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Must run first: it fills activityEventActivitiesCheckMemoizedSerializedSize, which the
        // packed-list length prefix below reads; without it the prefix could be stale or zero.
        getSerializedSize();
        if (this.isUndefinedEnabled_) {
            output.writeBool(1, this.isUndefinedEnabled_);
        }
        if (this.isActivityEventEnabled_) {
            output.writeBool(2, this.isActivityEventEnabled_);
        }
        if (this.activityEventLimitValue_ != 0) {
            output.writeInt32(3, this.activityEventLimitValue_);
        }
        // A non-empty list is written once in packed form: tag 34 (field 4, length-delimited), the
        // byte count, then each number as a varint with no tag of its own.
        if (getActivityEventActivitiesCheckList().size() > 0) {
            output.writeRawVarint32(34);
            output.writeRawVarint32(this.activityEventActivitiesCheckMemoizedSerializedSize);
        }
        // For an empty list this loop writes nothing, so no field 4 bytes appear.
        for (int i = 0; i < this.activityEventActivitiesCheck_.size(); i++) {
            output.writeEnumNoTag(this.activityEventActivitiesCheck_.get(i).intValue());
        }
        if (this.isRingerModeEnabled_) {
            output.writeBool(5, this.isRingerModeEnabled_);
        }
        if (this.isPassiveFusedEnabled_) {
            output.writeBool(6, this.isPassiveFusedEnabled_);
        }
        if (this.passiveFusedPriority_ != 0) {
            output.writeInt32(7, this.passiveFusedPriority_);
        }
        if (this.passiveFusedInterval_ != 0) {
            output.writeInt64(8, this.passiveFusedInterval_);
        }
        if (this.passiveFusedMaxUpdateDelay_ != 0) {
            output.writeInt64(9, this.passiveFusedMaxUpdateDelay_);
        }
        if (this.passiveFusedMinUpdateInterval_ != 0) {
            output.writeInt64(10, this.passiveFusedMinUpdateInterval_);
        }
        // Raw-bits test: 0.0f is skipped, but -0.0f has bits 0x80000000, which is nonzero, so it
        // is written.
        if (Float.floatToRawIntBits(this.passiveFusedMinUpdateDistance_) != 0) {
            output.writeFloat(11, this.passiveFusedMinUpdateDistance_);
        }
        if (this.passiveFusedWaitForAccurateLocation_) {
            output.writeBool(12, this.passiveFusedWaitForAccurateLocation_);
        }
        if (this.passiveFusedMaxWait_ != 0) {
            output.writeInt64(13, this.passiveFusedMaxWait_);
        }
        if (this.passiveFusedMaxUpdateAge_ != 0) {
            output.writeInt64(14, this.passiveFusedMaxUpdateAge_);
        }
        // Unknown fields go last, so fields this class does not model are written back out.
        getUnknownFields().writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // Returns the cached length held in memoizedSize, where -1 means not yet computed.
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        }
        // Field 1 takes two bytes when true, one tag byte and one value byte.
        size = this.isUndefinedEnabled_ ? CodedOutputStream.computeBoolSize(1, this.isUndefinedEnabled_) + 0 : 0;
        if (this.isActivityEventEnabled_) {
            size += CodedOutputStream.computeBoolSize(2, this.isActivityEventEnabled_);
        }
        if (this.activityEventLimitValue_ != 0) {
            size += CodedOutputStream.computeInt32Size(3, this.activityEventLimitValue_);
        }
        // dataSize sums the varint length of each stored number; a value below 128 takes one byte
        // and a negative value takes ten.
        int dataSize = 0;
        for (int i = 0; i < this.activityEventActivitiesCheck_.size(); i++) {
            dataSize += CodedOutputStream.computeEnumSizeNoTag(this.activityEventActivitiesCheck_.get(i).intValue());
        }
        size += dataSize;
        // Adds one tag byte, since 34 fits in one varint byte, plus the varint size of the length.
        // Example: values [1, 2] give dataSize 2 and 2 + 1 + 1 = 4 bytes for field 4.
        if (!getActivityEventActivitiesCheckList().isEmpty()) {
            size = (size + 1) + CodedOutputStream.computeRawVarint32Size(dataSize);
        }
        // Stored even when zero so writeTo always reads a value computed for this list.
        this.activityEventActivitiesCheckMemoizedSerializedSize = dataSize;
        if (this.isRingerModeEnabled_) {
            size += CodedOutputStream.computeBoolSize(5, this.isRingerModeEnabled_);
        }
        if (this.isPassiveFusedEnabled_) {
            size += CodedOutputStream.computeBoolSize(6, this.isPassiveFusedEnabled_);
        }
        if (this.passiveFusedPriority_ != 0) {
            size += CodedOutputStream.computeInt32Size(7, this.passiveFusedPriority_);
        }
        if (this.passiveFusedInterval_ != 0) {
            size += CodedOutputStream.computeInt64Size(8, this.passiveFusedInterval_);
        }
        if (this.passiveFusedMaxUpdateDelay_ != 0) {
            size += CodedOutputStream.computeInt64Size(9, this.passiveFusedMaxUpdateDelay_);
        }
        if (this.passiveFusedMinUpdateInterval_ != 0) {
            size += CodedOutputStream.computeInt64Size(10, this.passiveFusedMinUpdateInterval_);
        }
        // Same raw-bits test as writeTo so the computed size and the written bytes agree.
        if (Float.floatToRawIntBits(this.passiveFusedMinUpdateDistance_) != 0) {
            size += CodedOutputStream.computeFloatSize(11, this.passiveFusedMinUpdateDistance_);
        }
        if (this.passiveFusedWaitForAccurateLocation_) {
            size += CodedOutputStream.computeBoolSize(12, this.passiveFusedWaitForAccurateLocation_);
        }
        if (this.passiveFusedMaxWait_ != 0) {
            size += CodedOutputStream.computeInt64Size(13, this.passiveFusedMaxWait_);
        }
        if (this.passiveFusedMaxUpdateAge_ != 0) {
            size += CodedOutputStream.computeInt64Size(14, this.passiveFusedMaxUpdateAge_);
        }
        size += getUnknownFields().getSerializedSize();
        // Cached on the message; since fields cannot change after build, later calls return at the
        // top.
        this.memoizedSize = size;
        return size;
    }

    /**
     * Compares every field and the unknown fields; the list is compared by stored numbers, so two
     * different unknown numbers still differ even though both read as UNRECOGNIZED.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof TriggerConfig)) {
            // Messages of other types go to the superclass comparison.
            return super.equals(obj);
        }
        TriggerConfig other = (TriggerConfig) obj;
        // floatToIntBits makes NaN equal NaN and tells 0.0f from -0.0f, unlike ==.
        if (getIsUndefinedEnabled() == other.getIsUndefinedEnabled() && getIsActivityEventEnabled() == other.getIsActivityEventEnabled() && getActivityEventLimitValue() == other.getActivityEventLimitValue() && this.activityEventActivitiesCheck_.equals(other.activityEventActivitiesCheck_) && getIsRingerModeEnabled() == other.getIsRingerModeEnabled() && getIsPassiveFusedEnabled() == other.getIsPassiveFusedEnabled() && getPassiveFusedPriority() == other.getPassiveFusedPriority() && getPassiveFusedInterval() == other.getPassiveFusedInterval() && getPassiveFusedMaxUpdateDelay() == other.getPassiveFusedMaxUpdateDelay() && getPassiveFusedMinUpdateInterval() == other.getPassiveFusedMinUpdateInterval() && Float.floatToIntBits(getPassiveFusedMinUpdateDistance()) == Float.floatToIntBits(other.getPassiveFusedMinUpdateDistance()) && getPassiveFusedWaitForAccurateLocation() == other.getPassiveFusedWaitForAccurateLocation() && getPassiveFusedMaxWait() == other.getPassiveFusedMaxWait() && getPassiveFusedMaxUpdateAge() == other.getPassiveFusedMaxUpdateAge() && getUnknownFields().equals(other.getUnknownFields())) {
            return true;
        }
        return false;
    }

    /**
     * Mixes the descriptor and each field tagged by its field number so equal messages hash
     * equally; cached in memoizedHashCode with 0 meaning not yet computed, so a hash that comes
     * out as 0 is recomputed on each call.
     */
    @Override
    public int hashCode() {
        int hash = this.memoizedHashCode;
        if (hash != 0) {
            return hash;
        }
        hash = (19 * 41) + getDescriptor().hashCode();
        hash = (((hash * 37) + 1) * 53) + Internal.hashBoolean(getIsUndefinedEnabled());
        hash = (((hash * 37) + 2) * 53) + Internal.hashBoolean(getIsActivityEventEnabled());
        hash = (((hash * 37) + 3) * 53) + getActivityEventLimitValue();
        // An empty list adds nothing, consistent with equals, where any two empty lists compare
        // equal.
        if (getActivityEventActivitiesCheckCount() > 0) {
            hash = (((hash * 37) + 4) * 53) + this.activityEventActivitiesCheck_.hashCode();
        }
        hash = (((hash * 37) + 5) * 53) + Internal.hashBoolean(getIsRingerModeEnabled());
        hash = (((hash * 37) + 6) * 53) + Internal.hashBoolean(getIsPassiveFusedEnabled());
        hash = (((hash * 37) + 7) * 53) + getPassiveFusedPriority();
        hash = (((hash * 37) + 8) * 53) + Internal.hashLong(getPassiveFusedInterval());
        hash = (((hash * 37) + 9) * 53) + Internal.hashLong(getPassiveFusedMaxUpdateDelay());
        hash = (((hash * 37) + 10) * 53) + Internal.hashLong(getPassiveFusedMinUpdateInterval());
        hash = (((hash * 37) + 11) * 53) + Float.floatToIntBits(getPassiveFusedMinUpdateDistance());
        hash = (((hash * 37) + 12) * 53) + Internal.hashBoolean(getPassiveFusedWaitForAccurateLocation());
        hash = (((hash * 37) + 13) * 53) + Internal.hashLong(getPassiveFusedMaxWait());
        hash = (((hash * 37) + 14) * 53) + Internal.hashLong(getPassiveFusedMaxUpdateAge());
        // Unknown fields take part here as they do in equals.
        hash = (hash * 29) + getUnknownFields().hashCode();
        this.memoizedHashCode = hash;
        return hash;
    }
}
