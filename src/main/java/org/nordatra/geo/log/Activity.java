/*
 * Holds one activity record as a protocol buffer message: four 64-bit values (index, date,
 * elapsedRealtimeMillis, time), each of which isInitialized demands, plus a repeated list of
 * ActivityWithConfidence entries. Values are collected in the nested Builder, which tracks their
 * presence in bits, and buildPartial copies them into a new Activity that is not changed
 * afterwards; build also rejects a record missing any of the four values or holding an
 * uninitialized entry. Reading runs the same path: PARSER creates a Builder, feeds it the input
 * tag by tag through mergeFrom(CodedInputStream, ...), and returns buildPartial. The message
 * caches its serialized size, hash code and initialization result on first use, which relies on it
 * not changing after it is built.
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

import org.nordatra.geo.log.ActivityOrBuilder;
import org.nordatra.geo.log.ActivityWithConfidenceOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UninitializedMessageException;

/**
 * Fields are assigned only by the two constructors and by Builder.buildPartial and its helpers,
 * and every getter reads them directly.
 */
public final class Activity extends GeneratedMessageV3 implements ActivityOrBuilder {
    /**
     * These numbers also appear as literals in writeTo, getSerializedSize, hashCode and the
     * builder's tag values, so the constants alone do not control the encoding.
     */
    public static final int ACTIVITYWITHCONFIDENCE_FIELD_NUMBER = 5;
    public static final int DATE_FIELD_NUMBER = 2;
    public static final int ELAPSEDREALTIMEMILLIS_FIELD_NUMBER = 3;
    public static final int INDEX_FIELD_NUMBER = 1;
    public static final int TIME_FIELD_NUMBER = 4;
    private static final long serialVersionUID = 0;
    /**
     * Presence bits: 1 index, 2 date, 4 elapsedRealtimeMillis, 8 time; a has method is true only
     * when its bit is set, so a stored 0 still counts as present.
     */
    private int bitField0_;
    private List<ActivityWithConfidence> activityWithConfidence_;
    private long date_;
    private long elapsedRealtimeMillis_;
    private long index_ = 0;
    /**
     * Cached isInitialized result: -1 not yet computed, 0 false, 1 true; both constructors start
     * it at -1.
     */
    private byte memoizedIsInitialized;
    private long time_;

    /**
     * Keeps its own presence bits with the same meanings, plus bit 16, which marks
     * activityWithConfidence_ as a private ArrayList this builder may change in place. The entry
     * list lives either in activityWithConfidence_ or, after a nested field builder is requested,
     * in activityWithConfidenceBuilder_, one at a time, and each list method branches on which is
     * active.
     */
    public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements ActivityOrBuilder {
        private RepeatedFieldBuilderV3<ActivityWithConfidence, ActivityWithConfidence.Builder, ActivityWithConfidenceOrBuilder> activityWithConfidenceBuilder_;
        /**
         * Starts as the shared empty list with bit 16 clear, so the first change replaces it with
         * an ArrayList copy instead of writing into it.
         */
        private List<ActivityWithConfidence> activityWithConfidence_ = Collections.emptyList();
        private int bitField0_;
        private long date_;
        private long elapsedRealtimeMillis_;
        private long index_;
        private long time_;

        /**
         * Appends at the end; a null argument throws NullPointerException from getClass before the
         * list is touched.
         */
        public Builder addActivityWithConfidence(ActivityWithConfidence activityWithConfidence) {
            RepeatedFieldBuilderV3<ActivityWithConfidence, ActivityWithConfidence.Builder, ActivityWithConfidenceOrBuilder> fieldBuilder = this.activityWithConfidenceBuilder_;
            if (fieldBuilder == null) {
                activityWithConfidence.getClass();
                // Copies a list shared with a message or the empty list before changing it, so no
                // other holder sees the change.
                ensureActivityWithConfidenceIsMutable();
                this.activityWithConfidence_.add(activityWithConfidence);
                onChanged();
            } else {
                fieldBuilder.addMessage(activityWithConfidence);
            }
            return this;
        }

        /**
         * Switches to field-builder mode if needed and appends a builder seeded from the default
         * instance; edits made to the returned builder appear in the list when this builder is
         * built.
         */
        public ActivityWithConfidence.Builder addActivityWithConfidenceBuilder() {
            return (ActivityWithConfidence.Builder) getActivityWithConfidenceFieldBuilder().addBuilder(ActivityWithConfidence.getDefaultInstance());
        }

        /**
         * Replaces the entry at index; an index outside 0 to count minus 1 throws
         * IndexOutOfBoundsException from the list.
         */
        public Builder setActivityWithConfidence(int index, ActivityWithConfidence activityWithConfidence) {
            RepeatedFieldBuilderV3<ActivityWithConfidence, ActivityWithConfidence.Builder, ActivityWithConfidenceOrBuilder> fieldBuilder = this.activityWithConfidenceBuilder_;
            if (fieldBuilder == null) {
                activityWithConfidence.getClass();
                ensureActivityWithConfidenceIsMutable();
                this.activityWithConfidence_.set(index, activityWithConfidence);
                onChanged();
            } else {
                fieldBuilder.setMessage(index, activityWithConfidence);
            }
            return this;
        }

        private Builder() {
        }

        /**
         * The reflective setters and clearers delegate to the base builder, which finds the field
         * through the accessor table and ends in the same typed storage.
         */
        @Override
        public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
            return super.addRepeatedField(field, value);
        }

        /**
         * Builds the partial message first so the exception can report which values are missing;
         * UninitializedMessageException is thrown when any of the four scalars is unset or an
         * entry is not initialized.
         */
        @Override
        public Activity build() {
            Activity activityBuildPartial = buildPartial();
            if (activityBuildPartial.isInitialized()) {
                return activityBuildPartial;
            }
            throw AbstractMessage.Builder.newUninitializedMessageException(activityBuildPartial);
        }

        /**
         * Order matters: buildPartialRepeatedFields runs first and, in list mode, clears bit 16.
         * buildPartial0 copies only flagged scalars, so skipping it when bitField0_ is 0 just
         * saves work; after setIndex(3) alone, bitField0_ is 1 and the message gets index 3 with
         * presence bit 1.
         */
        @Override
        public Activity buildPartial() {
            Activity message = new Activity(this);
            buildPartialRepeatedFields(message);
            if (this.bitField0_ != 0) {
                buildPartial0(message);
            }
            onBuilt();
            return message;
        }

        @Override
        public Builder clearField(Descriptors.FieldDescriptor field) {
            return super.clearField(field);
        }

        @Override
        public Activity getDefaultInstanceForType() {
            return Activity.getDefaultInstance();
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

        public ActivityWithConfidence.Builder addActivityWithConfidenceBuilder(int index) {
            return (ActivityWithConfidence.Builder) getActivityWithConfidenceFieldBuilder().addBuilder(index, ActivityWithConfidence.getDefaultInstance());
        }

        @Override
        public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
            return super.clearOneof(oneof);
        }

        @Override
        public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }

        /**
         * Used when this builder sits inside a parent message's builder, so its changes are
         * reported upward through onChanged.
         */
        private Builder(GeneratedMessageV3.BuilderParent parent) {
            super(parent);
        }

        /**
         * Zeroes all four scalars and their presence bits and empties the list; in field-builder
         * mode the field builder is kept and emptied while activityWithConfidence_ stays null.
         */
        @Override
        public Builder clear() {
            super.clear();
            this.bitField0_ = 0;
            this.index_ = 0;
            this.date_ = 0;
            this.elapsedRealtimeMillis_ = 0;
            this.time_ = 0;
            RepeatedFieldBuilderV3<ActivityWithConfidence, ActivityWithConfidence.Builder, ActivityWithConfidenceOrBuilder> fieldBuilder = this.activityWithConfidenceBuilder_;
            if (fieldBuilder == null) {
                this.activityWithConfidence_ = Collections.emptyList();
            } else {
                this.activityWithConfidence_ = null;
                fieldBuilder.clear();
            }
            this.bitField0_ &= -17;
            return this;
        }

        /**
         * Inserts at index and shifts later entries right; index may equal the count, which
         * appends.
         */
        public Builder addActivityWithConfidence(int index, ActivityWithConfidence activityWithConfidence) {
            RepeatedFieldBuilderV3<ActivityWithConfidence, ActivityWithConfidence.Builder, ActivityWithConfidenceOrBuilder> fieldBuilder = this.activityWithConfidenceBuilder_;
            if (fieldBuilder == null) {
                activityWithConfidence.getClass();
                ensureActivityWithConfidenceIsMutable();
                this.activityWithConfidence_.add(index, activityWithConfidence);
                onChanged();
            } else {
                fieldBuilder.addMessage(index, activityWithConfidence);
            }
            return this;
        }

        @Override
        public Builder clone() {
            return super.clone();
        }

        /**
         * An Activity takes the typed merge, which handles presence bits and list sharing
         * directly; any other Message goes through the base class's descriptor-driven merge.
         */
        @Override
        public Builder mergeFrom(Message other) {
            if (other instanceof Activity) {
                return mergeFrom((Activity) other);
            }
            super.mergeFrom(other);
            return this;
        }

        /**
         * builder.build() is called here, so the stored entry is a snapshot and later edits to
         * that builder do not reach this list.
         */
        public Builder setActivityWithConfidence(int index, ActivityWithConfidence.Builder builder) {
            RepeatedFieldBuilderV3<ActivityWithConfidence, ActivityWithConfidence.Builder, ActivityWithConfidenceOrBuilder> fieldBuilder = this.activityWithConfidenceBuilder_;
            if (fieldBuilder == null) {
                ensureActivityWithConfidenceIsMutable();
                this.activityWithConfidence_.set(index, builder.build());
                onChanged();
            } else {
                fieldBuilder.setMessage(index, builder.build());
            }
            return this;
        }

        /**
         * Scalars set in the other message overwrite ours and unset ones leave ours alone; its
         * entries are appended after ours. Example: ours has index 1, date 10 and two entries, the
         * other has index 9, no date and one entry; the result has index 9, date 10 and three
         * entries.
         */
        public Builder mergeFrom(Activity activity) {
            // The default instance has nothing set, so merging it would change nothing; the
            // identity check skips the work.
            if (activity == Activity.getDefaultInstance()) {
                return this;
            }
            if (activity.hasIndex()) {
                setIndex(activity.getIndex());
            }
            if (activity.hasDate()) {
                setDate(activity.getDate());
            }
            if (activity.hasElapsedRealtimeMillis()) {
                setElapsedRealtimeMillis(activity.getElapsedRealtimeMillis());
            }
            if (activity.hasTime()) {
                setTime(activity.getTime());
            }
            if (this.activityWithConfidenceBuilder_ == null) {
                if (!activity.activityWithConfidence_.isEmpty()) {
                    // With our list empty, the other message's list is adopted without a copy and
                    // bit 16 is cleared, so the next change here copies it rather than altering
                    // the other message.
                    if (this.activityWithConfidence_.isEmpty()) {
                        this.activityWithConfidence_ = activity.activityWithConfidence_;
                        this.bitField0_ &= -17;
                    } else {
                        // Our list already has entries, so we take a private copy if needed and
                        // append.
                        ensureActivityWithConfidenceIsMutable();
                        this.activityWithConfidence_.addAll(activity.activityWithConfidence_);
                    }
                    onChanged();
                }
            } else if (!activity.activityWithConfidence_.isEmpty()) {
                // An empty field builder is dropped and the other list adopted the same way; a new
                // field builder is created right away only when alwaysUseFieldBuilders is set.
                if (this.activityWithConfidenceBuilder_.isEmpty()) {
                    this.activityWithConfidenceBuilder_.dispose();
                    this.activityWithConfidenceBuilder_ = null;
                    this.activityWithConfidence_ = activity.activityWithConfidence_;
                    this.bitField0_ &= -17;
                    this.activityWithConfidenceBuilder_ = GeneratedMessageV3.alwaysUseFieldBuilders ? getActivityWithConfidenceFieldBuilder() : null;
                } else {
                    this.activityWithConfidenceBuilder_.addAllMessages(activity.activityWithConfidence_);
                }
            }
            // Fields this class does not know are carried over too, so they survive a read, merge
            // and write.
            mergeUnknownFields(activity.getUnknownFields());
            onChanged();
            return this;
        }

        /**
         * Appends a snapshot taken with builder.build(); later edits to that builder are not seen.
         */
        public Builder addActivityWithConfidence(ActivityWithConfidence.Builder builder) {
            RepeatedFieldBuilderV3<ActivityWithConfidence, ActivityWithConfidence.Builder, ActivityWithConfidenceOrBuilder> fieldBuilder = this.activityWithConfidenceBuilder_;
            if (fieldBuilder == null) {
                ensureActivityWithConfidenceIsMutable();
                this.activityWithConfidence_.add(builder.build());
                onChanged();
            } else {
                fieldBuilder.addMessage(builder.build());
            }
            return this;
        }

        /**
         * Copies only scalars whose bit is set and ORs the same bits into the message, so an unset
         * field keeps the constructor's 0 and its has method stays false. Example: fromBits 10
         * (date 2 and time 8) copies date_ and time_ and adds bits 10 to the message.
         */
        private void buildPartial0(Activity activity) {
            int setBits;
            int fromBits = this.bitField0_;
            if ((fromBits & 1) != 0) {
                activity.index_ = this.index_;
                setBits = 1;
            } else {
                setBits = 0;
            }
            if ((fromBits & 2) != 0) {
                activity.date_ = this.date_;
                setBits |= 2;
            }
            if ((fromBits & 4) != 0) {
                activity.elapsedRealtimeMillis_ = this.elapsedRealtimeMillis_;
                setBits |= 4;
            }
            if ((fromBits & 8) != 0) {
                activity.time_ = this.time_;
                setBits |= 8;
            }
            activity.bitField0_ |= setBits;
        }

        public Builder addActivityWithConfidence(int index, ActivityWithConfidence.Builder builder) {
            RepeatedFieldBuilderV3<ActivityWithConfidence, ActivityWithConfidence.Builder, ActivityWithConfidenceOrBuilder> fieldBuilder = this.activityWithConfidenceBuilder_;
            if (fieldBuilder == null) {
                ensureActivityWithConfidenceIsMutable();
                this.activityWithConfidence_.add(index, builder.build());
                onChanged();
            } else {
                fieldBuilder.addMessage(index, builder.build());
            }
            return this;
        }

        /**
         * Reads until end of input or an end-group tag; a repeated scalar keeps its last value on
         * the wire and each field 5 entry is appended. Tag 8 is field 1 with wire type 0, (1 << 3)
         * | 0; tag 42 is field 5 with wire type 2, (5 << 3) | 2, a length-prefixed nested message.
         */
        @Override
        public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            // A null registry throws NullPointerException before any input is read.
            extensionRegistry.getClass();
            boolean done = false;
            try {
                while (!done) {
                    // A tag is the field number shifted left by 3, combined with the wire type; 0 ends the input
                    int tag = input.readTag();
                    if (tag == 0) {
                        done = true;
                    } else if (tag == 8) {
                        this.index_ = input.readInt64();
                        this.bitField0_ |= 1;
                    } else if (tag == 16) {
                        this.date_ = input.readInt64();
                        this.bitField0_ |= 2;
                    } else if (tag == 24) {
                        this.elapsedRealtimeMillis_ = input.readInt64();
                        this.bitField0_ |= 4;
                    } else if (tag == 32) {
                        this.time_ = input.readInt64();
                        this.bitField0_ |= 8;
                    } else if (tag == 42) {
                        // The nested message is read by its own parser, which consumes exactly the
                        // length prefix's worth of bytes.
                        ActivityWithConfidence activityWithConfidence = input.readMessage(ActivityWithConfidence.parser(), extensionRegistry);
                        RepeatedFieldBuilderV3<ActivityWithConfidence, ActivityWithConfidence.Builder, ActivityWithConfidenceOrBuilder> fieldBuilder = this.activityWithConfidenceBuilder_;
                        if (fieldBuilder == null) {
                            ensureActivityWithConfidenceIsMutable();
                            this.activityWithConfidence_.add(activityWithConfidence);
                        } else {
                            fieldBuilder.addMessage(activityWithConfidence);
                        }
                    } else if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                        done = true;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // An InvalidProtocolBufferException that wraps an IOException is rethrown as that
                // IOException, so stream errors keep their type.
                throw e.unwrapIOException();
            } finally {
                // Runs on failure too, since fields read before the error are already stored in
                // this builder.
                onChanged();
            }
            return this;
        }

        /**
         * In list mode an owned ArrayList is wrapped as unmodifiable and bit 16 cleared, so the
         * message and this builder share it until the builder's next change copies it; an unowned
         * list is passed as is. In field-builder mode the field builder produces the list.
         */
        private void buildPartialRepeatedFields(Activity activity) {
            RepeatedFieldBuilderV3<ActivityWithConfidence, ActivityWithConfidence.Builder, ActivityWithConfidenceOrBuilder> fieldBuilder = this.activityWithConfidenceBuilder_;
            if (fieldBuilder == null) {
                if ((this.bitField0_ & 16) != 0) {
                    this.activityWithConfidence_ = Collections.unmodifiableList(this.activityWithConfidence_);
                    this.bitField0_ &= -17;
                }
                activity.activityWithConfidence_ = this.activityWithConfidence_;
                return;
            }
            activity.activityWithConfidence_ = fieldBuilder.build();
        }

        /**
         * Copy-on-write: the first change after construction, merge, clear or build replaces the
         * list with a private ArrayList and sets bit 16, and later changes skip the copy.
         */
        private void ensureActivityWithConfidenceIsMutable() {
            if ((this.bitField0_ & 16) == 0) {
                this.activityWithConfidence_ = new ArrayList<>(this.activityWithConfidence_);
                this.bitField0_ |= 16;
            }
        }

        /**
         * Hands the current list to a new field builder together with whether it is owned (bit
         * 16), then nulls activityWithConfidence_ so list methods route through the field builder.
         */
        private RepeatedFieldBuilderV3<ActivityWithConfidence, ActivityWithConfidence.Builder, ActivityWithConfidenceOrBuilder> getActivityWithConfidenceFieldBuilder() {
            if (this.activityWithConfidenceBuilder_ == null) {
                this.activityWithConfidenceBuilder_ = new RepeatedFieldBuilderV3<>(this.activityWithConfidence_, (this.bitField0_ & 16) != 0, getParentForChildren(), isClean());
                this.activityWithConfidence_ = null;
            }
            return this.activityWithConfidenceBuilder_;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return ActivityLogProto.messageDescriptor;
        }

        /**
         * Adds in iteration order; a null element throws NullPointerException from
         * AbstractMessageLite.Builder.addAll.
         */
        public Builder addAllActivityWithConfidence(Iterable<? extends ActivityWithConfidence> iterable) {
            RepeatedFieldBuilderV3<ActivityWithConfidence, ActivityWithConfidence.Builder, ActivityWithConfidenceOrBuilder> fieldBuilder = this.activityWithConfidenceBuilder_;
            if (fieldBuilder == null) {
                ensureActivityWithConfidenceIsMutable();
                AbstractMessageLite.Builder.addAll(iterable, this.activityWithConfidence_);
                onChanged();
            } else {
                fieldBuilder.addAllMessages(iterable);
            }
            return this;
        }

        /**
         * Points at the shared empty list instead of clearing in place, which leaves any message
         * still sharing the old list untouched.
         */
        public Builder clearActivityWithConfidence() {
            RepeatedFieldBuilderV3<ActivityWithConfidence, ActivityWithConfidence.Builder, ActivityWithConfidenceOrBuilder> fieldBuilder = this.activityWithConfidenceBuilder_;
            if (fieldBuilder == null) {
                this.activityWithConfidence_ = Collections.emptyList();
                this.bitField0_ &= -17;
                onChanged();
            } else {
                fieldBuilder.clear();
            }
            return this;
        }

        /**
         * -3 has every bit set except 2, so this clears only date's presence; hasDate becomes
         * false and getDate returns 0.
         */
        public Builder clearDate() {
            this.bitField0_ &= -3;
            this.date_ = 0;
            onChanged();
            return this;
        }

        /**
         * -5 clears only bit 4, elapsedRealtimeMillis's presence.
         */
        public Builder clearElapsedRealtimeMillis() {
            this.bitField0_ &= -5;
            this.elapsedRealtimeMillis_ = 0;
            onChanged();
            return this;
        }

        /**
         * -2 clears only bit 1, index's presence.
         */
        public Builder clearIndex() {
            this.bitField0_ &= -2;
            this.index_ = 0;
            onChanged();
            return this;
        }

        /**
         * -9 clears only bit 8, time's presence.
         */
        public Builder clearTime() {
            this.bitField0_ &= -9;
            this.time_ = 0;
            onChanged();
            return this;
        }

        /**
         * Reads from whichever store is active; an index out of range throws
         * IndexOutOfBoundsException.
         */
        public ActivityWithConfidence getActivityWithConfidence(int index) {
            RepeatedFieldBuilderV3<ActivityWithConfidence, ActivityWithConfidence.Builder, ActivityWithConfidenceOrBuilder> fieldBuilder = this.activityWithConfidenceBuilder_;
            if (fieldBuilder == null) {
                return this.activityWithConfidence_.get(index);
            }
            return fieldBuilder.getMessage(index);
        }

        /**
         * Forces field-builder mode; the returned builder edits that entry in place.
         */
        public ActivityWithConfidence.Builder getActivityWithConfidenceBuilder(int index) {
            return (ActivityWithConfidence.Builder) getActivityWithConfidenceFieldBuilder().getBuilder(index);
        }

        /**
         * Forces field-builder mode even when the caller only reads the returned list.
         */
        public List<ActivityWithConfidence.Builder> getActivityWithConfidenceBuilderList() {
            return getActivityWithConfidenceFieldBuilder().getBuilderList();
        }

        public int getActivityWithConfidenceCount() {
            RepeatedFieldBuilderV3<ActivityWithConfidence, ActivityWithConfidence.Builder, ActivityWithConfidenceOrBuilder> fieldBuilder = this.activityWithConfidenceBuilder_;
            if (fieldBuilder == null) {
                return this.activityWithConfidence_.size();
            }
            return fieldBuilder.getCount();
        }

        /**
         * In list mode this is a read-only view: while bit 16 is set it reflects later changes,
         * but once a change copies a shared list the view keeps showing the old one.
         */
        public List<ActivityWithConfidence> getActivityWithConfidenceList() {
            RepeatedFieldBuilderV3<ActivityWithConfidence, ActivityWithConfidence.Builder, ActivityWithConfidenceOrBuilder> fieldBuilder = this.activityWithConfidenceBuilder_;
            if (fieldBuilder == null) {
                return Collections.unmodifiableList(this.activityWithConfidence_);
            }
            return fieldBuilder.getMessageList();
        }

        public ActivityWithConfidenceOrBuilder getActivityWithConfidenceOrBuilder(int index) {
            RepeatedFieldBuilderV3<ActivityWithConfidence, ActivityWithConfidence.Builder, ActivityWithConfidenceOrBuilder> fieldBuilder = this.activityWithConfidenceBuilder_;
            if (fieldBuilder == null) {
                return this.activityWithConfidence_.get(index);
            }
            return fieldBuilder.getMessageOrBuilder(index);
        }

        public List<? extends ActivityWithConfidenceOrBuilder> getActivityWithConfidenceOrBuilderList() {
            RepeatedFieldBuilderV3<ActivityWithConfidence, ActivityWithConfidence.Builder, ActivityWithConfidenceOrBuilder> fieldBuilder = this.activityWithConfidenceBuilder_;
            if (fieldBuilder != null) {
                return fieldBuilder.getMessageOrBuilderList();
            }
            return Collections.unmodifiableList(this.activityWithConfidence_);
        }

        /**
         * Returns 0 when unset; only hasDate tells an unset date from a stored 0, and the same
         * holds for the other three getters.
         */
        public long getDate() {
            return this.date_;
        }

        @Override
        public Descriptors.Descriptor getDescriptorForType() {
            return ActivityLogProto.messageDescriptor;
        }

        public long getElapsedRealtimeMillis() {
            return this.elapsedRealtimeMillis_;
        }

        public long getIndex() {
            return this.index_;
        }

        public long getTime() {
            return this.time_;
        }

        public boolean hasDate() {
            return (this.bitField0_ & 2) != 0;
        }

        public boolean hasElapsedRealtimeMillis() {
            return (this.bitField0_ & 4) != 0;
        }

        public boolean hasIndex() {
            return (this.bitField0_ & 1) != 0;
        }

        public boolean hasTime() {
            return (this.bitField0_ & 8) != 0;
        }

        /**
         * Binds descriptor-driven access (setField, clearField and the like) to this builder's and
         * Activity's accessors.
         */
        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return ActivityLogProto.messageFieldAccessorTable.ensureFieldAccessorsInitialized(Activity.class, Builder.class);
        }

        /**
         * Same checks as Activity.isInitialized but recomputed each call, because a builder can
         * still change.
         */
        @Override
        public final boolean isInitialized() {
            if (!hasIndex()) {
                return false;
            }
            if (!hasDate()) {
                return false;
            }
            if (!hasElapsedRealtimeMillis()) {
                return false;
            }
            if (!hasTime()) {
                return false;
            }
            for (int i = 0; i < getActivityWithConfidenceCount(); i++) {
                if (!getActivityWithConfidence(i).isInitialized()) {
                    return false;
                }
            }
            return true;
        }

        /**
         * Shifts later entries left, copying a shared list first; an index out of range throws
         * IndexOutOfBoundsException.
         */
        public Builder removeActivityWithConfidence(int index) {
            RepeatedFieldBuilderV3<ActivityWithConfidence, ActivityWithConfidence.Builder, ActivityWithConfidenceOrBuilder> fieldBuilder = this.activityWithConfidenceBuilder_;
            if (fieldBuilder == null) {
                ensureActivityWithConfidenceIsMutable();
                this.activityWithConfidence_.remove(index);
                onChanged();
            } else {
                fieldBuilder.remove(index);
            }
            return this;
        }

        /**
         * Any long is accepted, including 0 and negatives, and bit 2 marks date as present.
         */
        public Builder setDate(long value) {
            this.date_ = value;
            this.bitField0_ |= 2;
            onChanged();
            return this;
        }

        public Builder setElapsedRealtimeMillis(long value) {
            this.elapsedRealtimeMillis_ = value;
            this.bitField0_ |= 4;
            onChanged();
            return this;
        }

        public Builder setIndex(long value) {
            this.index_ = value;
            this.bitField0_ |= 1;
            onChanged();
            return this;
        }

        public Builder setTime(long value) {
            this.time_ = value;
            this.bitField0_ |= 8;
            onChanged();
            return this;
        }
    }

    public static Parser<Activity> parser() {
        return PARSER;
    }

    /**
     * Presence is compared before values, so an unset date and a date set to 0 are unequal, and
     * values are compared only when both sides have them. Entries compare as lists, so order
     * matters, and unknown fields must match too.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Activity)) {
            return super.equals(obj);
        }
        Activity other = (Activity) obj;
        if (hasIndex() != other.hasIndex()) {
            return false;
        }
        // hasIndex already matched, so checking our side alone covers both.
        if (hasIndex() && getIndex() != other.getIndex()) {
            return false;
        }
        if (hasDate() != other.hasDate()) {
            return false;
        }
        if (hasDate() && getDate() != other.getDate()) {
            return false;
        }
        if (hasElapsedRealtimeMillis() != other.hasElapsedRealtimeMillis()) {
            return false;
        }
        if (hasElapsedRealtimeMillis() && getElapsedRealtimeMillis() != other.getElapsedRealtimeMillis()) {
            return false;
        }
        if (hasTime() != other.hasTime()) {
            return false;
        }
        if (hasTime() && getTime() != other.getTime()) {
            return false;
        }
        if (!getActivityWithConfidenceList().equals(other.getActivityWithConfidenceList())) {
            return false;
        }
        return getUnknownFields().equals(other.getUnknownFields());
    }

    /**
     * An index outside 0 to count minus 1 throws IndexOutOfBoundsException from the list.
     */
    public ActivityWithConfidence getActivityWithConfidence(int index) {
        return this.activityWithConfidence_.get(index);
    }

    public int getActivityWithConfidenceCount() {
        return this.activityWithConfidence_.size();
    }

    /**
     * Returns the stored list without a copy.
     */
    public List<ActivityWithConfidence> getActivityWithConfidenceList() {
        return this.activityWithConfidence_;
    }

    public ActivityWithConfidenceOrBuilder getActivityWithConfidenceOrBuilder(int index) {
        return this.activityWithConfidence_.get(index);
    }

    public List<? extends ActivityWithConfidenceOrBuilder> getActivityWithConfidenceOrBuilderList() {
        return this.activityWithConfidence_;
    }

    public long getDate() {
        return this.date_;
    }

    public long getElapsedRealtimeMillis() {
        return this.elapsedRealtimeMillis_;
    }

    public long getIndex() {
        return this.index_;
    }

    @Override
    public Parser<Activity> getParserForType() {
        return PARSER;
    }

    /**
     * The result is cached in memoizedSize, with -1 meaning not yet computed. Each set scalar
     * costs a one-byte tag plus its varint: index 5 costs 2 bytes, while index -1 costs 11 because
     * a negative int64 always takes 10 varint bytes. Each entry adds its tag, a length prefix and
     * its own size.
     */
    @Override
    public int getSerializedSize() {
        int size;
        int cachedSize = this.memoizedSize;
        if (cachedSize != -1) {
            return cachedSize;
        }
        int hasIndexBit = this.bitField0_ & 1;
        size = 0;
        if (hasIndexBit != 0) {
            size = CodedOutputStream.computeInt64Size(1, this.index_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputStream.computeInt64Size(2, this.date_);
        }
        if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputStream.computeInt64Size(3, this.elapsedRealtimeMillis_);
        }
        if ((this.bitField0_ & 8) != 0) {
            size += CodedOutputStream.computeInt64Size(4, this.time_);
        }
        for (int i = 0; i < this.activityWithConfidence_.size(); i++) {
            size += CodedOutputStream.computeMessageSize(5, this.activityWithConfidence_.get(i));
        }
        // Unknown fields are written after the known ones and counted here so the total matches
        // writeTo.
        int serializedSize = size + getUnknownFields().getSerializedSize();
        this.memoizedSize = serializedSize;
        return serializedSize;
    }

    public long getTime() {
        return this.time_;
    }

    public boolean hasDate() {
        return (this.bitField0_ & 2) != 0;
    }

    public boolean hasElapsedRealtimeMillis() {
        return (this.bitField0_ & 4) != 0;
    }

    public boolean hasIndex() {
        return (this.bitField0_ & 1) != 0;
    }

    public boolean hasTime() {
        return (this.bitField0_ & 8) != 0;
    }

    /**
     * Cached in memoizedHashCode, where 0 means not computed, so a hash that truly comes out 0 is
     * recomputed on each call. Only set fields mix in their number and value, matching equals;
     * with only index 7 set, hash becomes ((base * 37) + 1) * 53 + 7, since Internal.hashLong(7)
     * is 7.
     */
    @Override
    public int hashCode() {
        int cachedHashCode = this.memoizedHashCode;
        if (cachedHashCode != 0) {
            return cachedHashCode;
        }
        int hash = getDescriptor().hashCode() + 779;
        if (hasIndex()) {
            hash = (((hash * 37) + 1) * 53) + Internal.hashLong(getIndex());
        }
        if (hasDate()) {
            hash = (((hash * 37) + 2) * 53) + Internal.hashLong(getDate());
        }
        if (hasElapsedRealtimeMillis()) {
            hash = (((hash * 37) + 3) * 53) + Internal.hashLong(getElapsedRealtimeMillis());
        }
        if (hasTime()) {
            hash = (((hash * 37) + 4) * 53) + Internal.hashLong(getTime());
        }
        // An empty list adds nothing, which agrees with equals treating any two empty lists as
        // equal.
        if (getActivityWithConfidenceCount() > 0) {
            hash = (((hash * 37) + 5) * 53) + getActivityWithConfidenceList().hashCode();
        }
        // Unknown fields are mixed in last, as equals also compares them.
        int result = (hash * 29) + getUnknownFields().hashCode();
        this.memoizedHashCode = result;
        return result;
    }

    @Override
    protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return ActivityLogProto.messageFieldAccessorTable.ensureFieldAccessorsInitialized(Activity.class, Builder.class);
    }

    /**
     * Needs all four scalars set and every entry initialized; the first answer is cached, relying
     * on the message not changing after build.
     */
    @Override
    public final boolean isInitialized() {
        byte initialized = this.memoizedIsInitialized;
        if (initialized == 1) {
            return true;
        }
        if (initialized == 0) {
            return false;
        }
        if (!hasIndex()) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        if (!hasDate()) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        if (!hasElapsedRealtimeMillis()) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        if (!hasTime()) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        for (int i = 0; i < getActivityWithConfidenceCount(); i++) {
            if (!getActivityWithConfidence(i).isInitialized()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    /**
     * Returns a blank Activity with the empty list and no presence bits.
     */
    @Override
    protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
        return new Activity();
    }

    /**
     * Writes set scalars in field-number order, then each entry as field 5, then unknown fields,
     * matching what getSerializedSize counts, since callers size buffers and length prefixes from
     * it. No initialization check is made, so a partial message is written without its missing
     * values.
     */
    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            output.writeInt64(1, this.index_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeInt64(2, this.date_);
        }
        if ((this.bitField0_ & 4) != 0) {
            output.writeInt64(3, this.elapsedRealtimeMillis_);
        }
        if ((this.bitField0_ & 8) != 0) {
            output.writeInt64(4, this.time_);
        }
        for (int i = 0; i < this.activityWithConfidence_.size(); i++) {
            output.writeMessage(5, this.activityWithConfidence_.get(i));
        }
        getUnknownFields().writeTo(output);
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return ActivityLogProto.messageDescriptor;
    }

    /**
     * The default instance's toBuilder yields a fresh empty Builder without a merge.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Activity getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Called only for DEFAULT_INSTANCE and newInstance; starts with the empty list and no presence
     * bits.
     */
    private Activity() {
        this.index_ = 0L;
        this.date_ = 0L;
        this.elapsedRealtimeMillis_ = 0L;
        this.time_ = 0L;
        this.memoizedIsInitialized = -1;
        this.activityWithConfidence_ = Collections.emptyList();
    }

    @Override
    public Builder toBuilder() {
        // Any message other than the default is copied in with mergeFrom, which shares its entry
        // list until the builder changes it.
        return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
    }

    /**
     * The entry list is left for buildPartialRepeatedFields to set and the presence bits for
     * buildPartial0, both of which buildPartial calls right after this.
     */
    private Activity(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
        this.index_ = 0L;
        this.date_ = 0L;
        this.elapsedRealtimeMillis_ = 0L;
        this.time_ = 0L;
        this.memoizedIsInitialized = -1;
    }

    /**
     * The parser's parseFrom checks initialization after parsing, so a record missing any of the
     * four scalars throws InvalidProtocolBufferException here.
     */
    public static Activity parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static Activity parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static Activity parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static Activity parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static Activity parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static Activity parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * IOExceptions from the stream pass through as they are rather than being wrapped.
     */
    public static Activity parseFrom(InputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static Activity parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix and then exactly that many bytes, so several records can follow
     * one another in one stream.
     */
    public static Activity parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static Activity parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static Activity parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static Activity parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
        return new Builder(parent);
    }

    @Override
    public Activity getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Starts from a copy of the given message's values; later builder changes do not affect that
     * message.
     */
    public static Builder newBuilder(Activity activity) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(activity);
    }

    /**
     * Shared empty message; getDefaultInstance, toBuilder and mergeFrom compare against it by
     * identity.
     */
    private static final Activity DEFAULT_INSTANCE = new Activity();

    @Deprecated
    public static final Parser<Activity> PARSER = new AbstractParser<Activity>() {
        @Override
        public Activity parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            Builder builder = Activity.newBuilder();
            try {
                builder.mergeFrom(input, extensionRegistry);
                return builder.buildPartial();
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(builder.buildPartial());
            } catch (UninitializedMessageException e) {
                // A missing-field error becomes InvalidProtocolBufferException, so callers catch
                // one exception type.
                throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
            } catch (IOException e) {
                // Any other IOException is wrapped the same way with the partial message attached.
                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(builder.buildPartial());
            }
        }
    };
}
