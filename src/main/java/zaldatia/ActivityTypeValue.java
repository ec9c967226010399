/*
 * An immutable protocol-buffer message holding six int32 counters numbered 1 to 6, paired with a
 * mutable Builder that produces it. Values arrive in one of two ways: through the Builder's
 * setters, or through PARSER, which drives Builder.mergeFrom over a CodedInputStream and then
 * calls buildPartial to copy the Builder's counters into a new message. Serialization, size,
 * equality and hashing all walk the six fields in field-number order. writeTo and
 * getSerializedSize both skip zero values, so a counter left at zero is never written to the wire.
 * Serialized size and hash are cached on the message after their first computation.
 */
package zaldatia;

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

import zaldatia.ActivityTypeValueOrBuilder;
import com.google.protobuf.UninitializedMessageException;
import com.google.protobuf.Parser;

public final class ActivityTypeValue extends GeneratedMessageV3 implements
    ActivityTypeValueOrBuilder {
  private static final long serialVersionUID = 0;

  // Use ActivityTypeValue.newBuilder() to construct.
  private ActivityTypeValue(GeneratedMessageV3.Builder<?> builder) {
    super(builder);
  }

  /**
   * Leaves every counter at zero and the unknown-field set empty; used for DEFAULT_INSTANCE and by
   * newInstance.
   */
  private ActivityTypeValue() {
  }

  @Override
  protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
    return new ActivityTypeValue();
  }

  @Override
  public final UnknownFieldSet getUnknownFields() {
    return unknownFields;
  }

  public static final Descriptors.Descriptor getDescriptor() {
    // Returns the same FusedDataConfigProto descriptor object as Builder.getDescriptor and
    // getDescriptorForType.
    return FusedDataConfigProto.activityTypeValueDescriptor;
  }

  @Override
  protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
    // ensureFieldAccessorsInitialized binds reflective accessors to this class and Builder on
    // first use, so reflective calls such as setField and getField resolve to the accessors here.
    return FusedDataConfigProto.activityTypeValueFieldAccessorTable
        .ensureFieldAccessorsInitialized(ActivityTypeValue.class, Builder.class);
  }

  /**
   * Each FIELD_NUMBER constant is the number used on the wire and mixed into hashCode. Field 1 is
   * encoded with tag 8 because a tag is the number shifted left three bits, plus wire type 0 for a
   * varint.
   */
  public static final int UNKNOWN_FIELD_NUMBER = 1;
  /**
   * Holds the field numbered 1; it is separate from the unknownFields set, which keeps
   * unrecognized wire data.
   */
  private int unknown_;
  /**
   * @return The unknown.
   */
  public int getUnknown() {
    return unknown_;
  }

  public static final int AUTOMOTIVE_FIELD_NUMBER = 2;
  private int automotive_;
  /**
   * @return The automotive.
   */
  public int getAutomotive() {
    return automotive_;
  }

  public static final int CYCLING_FIELD_NUMBER = 3;
  private int cycling_;
  /**
   * @return The cycling.
   */
  public int getCycling() {
    return cycling_;
  }

  public static final int RUNNING_FIELD_NUMBER = 4;
  private int running_;
  /**
   * @return The running.
   */
  public int getRunning() {
    return running_;
  }

  public static final int WALKING_FIELD_NUMBER = 5;
  private int walking_;
  /**
   * @return The walking.
   */
  public int getWalking() {
    return walking_;
  }

  public static final int STATIONARY_FIELD_NUMBER = 6;
  private int stationary_;
  /**
   * @return The stationary.
   */
  public int getStationary() {
    return stationary_;
  }

  /**
   * Tri-state cache: -1 means not yet checked, 0 means false, 1 means true.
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

    // No field is required, so the first check stores 1 and every later call returns at the first
    // branch.
    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public void writeTo(CodedOutputStream output)
      throws IOException {
    // Zero is the default, so a zero counter is omitted; a message with all six at zero and no
    // unknown fields writes zero bytes.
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
    // Unrecognized fields read during parsing are written back after the known ones, so a round
    // trip keeps data this class does not model.
    getUnknownFields().writeTo(output);
  }

  @Override
  public int getSerializedSize() {
    // memoizedSize starts at -1; the counters cannot change after construction, so the first
    // computed size stays valid.
    int size = memoizedSize;
    if (size != -1) {
      return size;
    }

    size = 0;
    if (unknown_ != 0) {
      // Each field costs its tag plus its varint. For field 1 with value 5 that is 1 + 1 = 2
      // bytes, while a negative value such as -1 is sign-extended to a 10-byte varint, giving 11.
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
    size += getUnknownFields().getSerializedSize();
    // The size follows the same zero skipping as writeTo, so it matches the bytes actually
    // written.
    memoizedSize = size;
    return size;
  }

  @Override
  public boolean equals(final Object obj) {
    if (obj == this) {
     return true;
    }
    // A message of another type falls back to the base comparison, which compares descriptors and
    // field values reflectively.
    if (!(obj instanceof ActivityTypeValue)) {
      return super.equals(obj);
    }
    ActivityTypeValue other = (ActivityTypeValue) obj;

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
    // Two messages with equal counters still differ if they carried different unrecognized wire
    // data.
    if (!getUnknownFields().equals(other.getUnknownFields())) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // A stored hash of 0 counts as not yet computed, so the mixing below runs again in that case.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    int hash = 41;
    // Each field contributes its number times 37 and then its value times 53, so moving a value
    // from field 2 to field 3 generally changes the hash.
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

  /**
   * Every parseFrom overload hands the input to PARSER, which throws
   * InvalidProtocolBufferException on malformed bytes. The InputStream and CodedInputStream forms
   * go through parseWithIOException, so plain I/O errors surface as IOException.
   */
  public static ActivityTypeValue parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static ActivityTypeValue parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static ActivityTypeValue parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static ActivityTypeValue parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static ActivityTypeValue parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static ActivityTypeValue parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static ActivityTypeValue parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static ActivityTypeValue parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  /**
   * Reads a varint length prefix first and then exactly that many bytes, so several messages can
   * be read one after another from one stream.
   */
  public static ActivityTypeValue parseDelimitedFrom(InputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input);
  }

  public static ActivityTypeValue parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  public static ActivityTypeValue parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static ActivityTypeValue parseFrom(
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
    // The default instance's toBuilder gives a fresh Builder with all counters at zero.
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(ActivityTypeValue prototype) {
    // Merging skips zeros, so a prototype's zero fields leave the new Builder's zeros in place and
    // the result equals the prototype.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  @Override
  public Builder toBuilder() {
    // The default instance has nothing to copy, so it skips the merge.
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  @Override
  protected Builder newBuilderForType(
      GeneratedMessageV3.BuilderParent parent) {
    // A Builder with a parent reports its changes upward through onChanged; this is used when the
    // message is edited as a nested field.
    Builder builder = new Builder(parent);
    return builder;
  }

  /**
   * Mutable counterpart that holds its own copy of the six counters; every setter and clear method
   * calls onChanged. build and buildPartial snapshot the current values into a new
   * ActivityTypeValue without resetting the Builder.
   */
  public static final class Builder extends
      GeneratedMessageV3.Builder<Builder> implements
      ActivityTypeValueOrBuilder {
    public static final Descriptors.Descriptor
        getDescriptor() {
      return FusedDataConfigProto.activityTypeValueDescriptor;
    }

    @Override
    protected GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return FusedDataConfigProto.activityTypeValueFieldAccessorTable
          .ensureFieldAccessorsInitialized(ActivityTypeValue.class, Builder.class);
    }

    // Construct using ActivityTypeValue.newBuilder()
    private Builder() {
    }

    private Builder(
        GeneratedMessageV3.BuilderParent parent) {
      super(parent);
    }
    @Override
    public Builder clear() {
      // The base clear drops unknown fields; the six counters are reset here because they live in
      // this class.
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
    public Descriptors.Descriptor
        getDescriptorForType() {
      return FusedDataConfigProto.activityTypeValueDescriptor;
    }

    @Override
    public ActivityTypeValue getDefaultInstanceForType() {
      return ActivityTypeValue.getDefaultInstance();
    }

    @Override
    public ActivityTypeValue build() {
      // isInitialized always returns true for this type, so build never throws and behaves like
      // buildPartial.
      ActivityTypeValue result = buildPartial();
      if (!result.isInitialized()) {
        throw com.google.protobuf.AbstractMessage.Builder
            .newUninitializedMessageException(result);
      }
      return result;
    }

    @Override
    public ActivityTypeValue buildPartial() {
      // Unknown fields pass through the constructor, and the counters are copied one by one, so
      // later setter calls on the Builder do not change result.
      ActivityTypeValue result = new ActivityTypeValue(this);
      result.unknown_ = unknown_;
      result.automotive_ = automotive_;
      result.cycling_ = cycling_;
      result.running_ = running_;
      result.walking_ = walking_;
      result.stationary_ = stationary_;
      // onBuilt clears the dirty state the base builder keeps for change notification.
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
      // A message of the same type takes the typed merge; anything else goes through the
      // reflective merge in the base class.
      if (other instanceof ActivityTypeValue) {
        return mergeFrom((ActivityTypeValue)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    public Builder mergeFrom(ActivityTypeValue other) {
      // Merging the default instance changes nothing, so it returns early without calling
      // onChanged.
      if (other == ActivityTypeValue.getDefaultInstance()) {
        return this;
      }
      // Only nonzero values overwrite. If this Builder has cycling 4 and other has cycling 0,
      // cycling stays 4; if other has 7, it becomes 7.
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
      // Unknown fields from other are combined with those already held, not substituted for them.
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
          // readTag returns 0 at end of input. Any other tag is the field number shifted left 3
          // bits plus the wire type, so case 24 is field 3 (3 << 3 = 24) as a varint.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            case 8: {
              // A repeated tag overwrites the earlier value, so the last occurrence of a field
              // wins.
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
              // Unlisted tags are kept as unknown fields, including a known number with another
              // wire type, such as tag 10 for field 1. parseUnknownField returns false for an
              // end-group tag, which also ends the loop.
              if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                done = true;
              }
              break;
            } // default:
          } // switch (tag)
        } // while (!done)
      } catch (InvalidProtocolBufferException e) {
        // unwrapIOException turns a wrapped I/O failure back into its IOException.
        throw e.unwrapIOException();
      } finally {
        // Runs even when parsing fails, so a parent is notified of the fields already set before
        // the error.
        onChanged();
      } // finally
      return this;
    }

    private int unknown_ ;
    /**
     * @return The unknown.
     */
    public int getUnknown() {
      return unknown_;
    }
    /**
     * @param value The unknown to set.
     * @return This builder for chaining.
     */
    public Builder setUnknown(int value) {
      
      // Any int is accepted, including negatives; setting 0 makes the field look unset, because
      // writeTo omits it.
      unknown_ = value;
      onChanged();
      return this;
    }
    /**
     * @return This builder for chaining.
     */
    public Builder clearUnknown() {
      
      // Has the same effect as setting the value 0.
      unknown_ = 0;
      onChanged();
      return this;
    }

    private int automotive_ ;
    /**
     * @return The automotive.
     */
    public int getAutomotive() {
      return automotive_;
    }
    /**
     * @param value The automotive to set.
     * @return This builder for chaining.
     */
    public Builder setAutomotive(int value) {
      
      automotive_ = value;
      // onChanged tells a parent builder, if one exists, that this nested value changed.
      onChanged();
      return this;
    }
    /**
     * @return This builder for chaining.
     */
    public Builder clearAutomotive() {
      
      automotive_ = 0;
      onChanged();
      return this;
    }

    private int cycling_ ;
    /**
     * @return The cycling.
     */
    public int getCycling() {
      return cycling_;
    }
    /**
     * @param value The cycling to set.
     * @return This builder for chaining.
     */
    public Builder setCycling(int value) {
      
      cycling_ = value;
      onChanged();
      return this;
    }
    /**
     * @return This builder for chaining.
     */
    public Builder clearCycling() {
      
      cycling_ = 0;
      onChanged();
      return this;
    }

    private int running_ ;
    /**
     * @return The running.
     */
    public int getRunning() {
      return running_;
    }
    /**
     * @param value The running to set.
     * @return This builder for chaining.
     */
    public Builder setRunning(int value) {
      
      running_ = value;
      onChanged();
      return this;
    }
    /**
     * @return This builder for chaining.
     */
    public Builder clearRunning() {
      
      running_ = 0;
      onChanged();
      return this;
    }

    private int walking_ ;
    /**
     * @return The walking.
     */
    public int getWalking() {
      return walking_;
    }
    /**
     * @param value The walking to set.
     * @return This builder for chaining.
     */
    public Builder setWalking(int value) {
      
      walking_ = value;
      onChanged();
      return this;
    }
    /**
     * @return This builder for chaining.
     */
    public Builder clearWalking() {
      
      walking_ = 0;
      onChanged();
      return this;
    }

    private int stationary_ ;
    /**
     * @return The stationary.
     */
    public int getStationary() {
      return stationary_;
    }
    /**
     * @param value The stationary to set.
     * @return This builder for chaining.
     */
    public Builder setStationary(int value) {
      
      stationary_ = value;
      onChanged();
      return this;
    }
    /**
     * @return This builder for chaining.
     */
    public Builder clearStationary() {
      
      stationary_ = 0;
      onChanged();
      return this;
    }
    @Override
    public final Builder setUnknownFields(
        final UnknownFieldSet unknownFields) {
      // Replaces the whole unrecognized-field set, whereas mergeUnknownFields below combines the
      // given set with what is already held.
      return super.setUnknownFields(unknownFields);
    }

    @Override
    public final Builder mergeUnknownFields(
        final UnknownFieldSet unknownFields) {
      return super.mergeUnknownFields(unknownFields);
    }

  }

  private static final ActivityTypeValue DEFAULT_INSTANCE;
  static {
    // Created once when the class loads; mergeFrom and toBuilder compare against this exact object
    // by reference.
    DEFAULT_INSTANCE = new ActivityTypeValue();
  }

  public static ActivityTypeValue getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static final Parser<ActivityTypeValue>
      PARSER = new com.google.protobuf.AbstractParser<ActivityTypeValue>() {
    @Override
    public ActivityTypeValue parsePartialFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // Parses into a fresh Builder and returns buildPartial, skipping the initialization check
      // that build performs.
      Builder builder = newBuilder();
      try {
        builder.mergeFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        // Each failure path attaches whatever was read before the error as the unfinished message,
        // so callers can inspect the partial data through the exception.
        throw e.setUnfinishedMessage(builder.buildPartial());
      } catch (UninitializedMessageException e) {
        throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(e)
            .setUnfinishedMessage(builder.buildPartial());
      }
      return builder.buildPartial();
    }
  };

  /**
   * Returns the same PARSER object as getParserForType; that parser keeps no fields, so it carries
   * nothing from one call to the next.
   */
  public static Parser<ActivityTypeValue> parser() {
    return PARSER;
  }

  @Override
  public Parser<ActivityTypeValue> getParserForType() {
    return PARSER;
  }

  @Override
  public ActivityTypeValue getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

}
