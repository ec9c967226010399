/*
 * Holds SendReason, an immutable protobuf message with an enum field type (field 1, stored as its
 * raw int) and a double value (field 2), plus any unknown fields read from the wire. Data comes in
 * either through the Builder setters or through PARSER. PARSER runs
 * Builder.mergeFrom(CodedInputStream) over the tags, and buildPartial then copies the builder's
 * two fields into a new message. writeTo and getSerializedSize emit only fields that differ from
 * their defaults. Size and hash are memoized after the first call, which holds because the
 * message's fields are only assigned in buildPartial.
 */
package braledex;

import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.Message;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import com.google.protobuf.Parser;
import braledex.SendReasonOrBuilder;
import com.google.protobuf.UninitializedMessageException;

/**
 * Protobuf type {@code SendReason}
 */
public final class SendReason extends
    GeneratedMessageV3 implements
    // @@protoc_insertion_point(message_implements:SendReason)
    SendReasonOrBuilder {
private static final long serialVersionUID = 0L;
  // Use SendReason.newBuilder() to construct.
  private SendReason(GeneratedMessageV3.Builder<?> builder) {
    super(builder);
  }
  private SendReason() {
    // 0 is the number of SendReasonType.DISTANCE, the default that writeTo leaves off the wire.
    type_ = 0;
  }

  @Override
  @SuppressWarnings({"unused"})
  protected Object newInstance(
      GeneratedMessageV3.UnusedPrivateParameter unused) {
    return new SendReason();
  }

  @Override
  public final UnknownFieldSet getUnknownFields() {
    return unknownFields;
  }
  public static final Descriptors.Descriptor
      getDescriptor() {
    return BraleDexOuterClass.sendReasonDescriptor;
  }

  @Override
  protected GeneratedMessageV3.FieldAccessorTable
      internalGetFieldAccessorTable() {
    return BraleDexOuterClass.sendReasonFieldAccessorTable
        .ensureFieldAccessorsInitialized(SendReason.class, Builder.class);
  }

  public static final int TYPE_FIELD_NUMBER = 1;
  private int type_;
  /**
   * <code>.SendReasonType type = 1;</code>
   * @return The enum numeric value on the wire for type.
   */
  public int getTypeValue() {
    return type_;
  }
  /**
   * <code>.SendReasonType type = 1;</code>
   * @return The type.
   */
  public SendReasonType getType() {
    // The raw int may hold a number the enum does not know, for example 42 read from the wire.
    // That case is reported as UNRECOGNIZED, while getTypeValue still returns 42.
    SendReasonType result = SendReasonType.valueOf(type_);
    return result == null ? SendReasonType.UNRECOGNIZED : result;
  }

  public static final int VALUE_FIELD_NUMBER = 2;
  private double value_;
  /**
   * <code>double value = 2;</code>
   * @return The value.
   */
  public double getValue() {
    return value_;
  }

  /**
   * Tri-state cache: -1 means not yet computed, 1 means initialized, 0 means not. With no required
   * fields, the first call always stores 1.
   */
  private byte memoizedIsInitialized = -1;
  @Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    // Default values are omitted. A type of DISTANCE (0) adds no bytes, so an empty message
    // serializes to just its unknown fields.
    if (type_ != SendReasonType.DISTANCE.getNumber()) {
      output.writeEnum(1, type_);
    }
    // The check is on raw bits, not on ==. Positive 0.0 is skipped, but -0.0 has a nonzero sign
    // bit and is written, costing 9 bytes: a 1-byte tag plus 8 data bytes.
    if (Double.doubleToRawLongBits(value_) != 0) {
      output.writeDouble(2, value_);
    }
    getUnknownFields().writeTo(output);
  }

  @Override
  public int getSerializedSize() {
    // memoizedSize starts at -1, so the size is computed once and reused by later calls.
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    if (type_ != SendReasonType.DISTANCE.getNumber()) {
      // The enum is written as a varint of its raw number, so an unrecognized number is written
      // back unchanged.
      size += CodedOutputStream
        .computeEnumSize(1, type_);
    }
    if (Double.doubleToRawLongBits(value_) != 0) {
      size += CodedOutputStream
        .computeDoubleSize(2, value_);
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
    if (!(obj instanceof SendReason)) {
      return super.equals(obj);
    }
    SendReason other = (SendReason) obj;

    // The raw ints are compared, so two messages holding the same unknown enum number are equal
    // even though both report UNRECOGNIZED.
    if (type_ != other.type_) return false;
    // doubleToLongBits makes NaN equal to NaN and makes 0.0 differ from -0.0, consistent with
    // hashCode below.
    if (Double.doubleToLongBits(getValue())
        != Double.doubleToLongBits(
            other.getValue())) return false;
    if (!getUnknownFields().equals(other.getUnknownFields())) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // 0 means not yet computed. A message whose hash happens to be 0 is recomputed on each call,
    // with the same result.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    int hash = 41;
    // The descriptor, the field numbers and the values each feed in through distinct multipliers,
    // so equal messages, which equals compares field by field, get equal hashes.
    hash = (19 * hash) + getDescriptor().hashCode();
    hash = (37 * hash) + TYPE_FIELD_NUMBER;
    hash = (53 * hash) + type_;
    hash = (37 * hash) + VALUE_FIELD_NUMBER;
    hash = (53 * hash) + Internal.hashLong(
        Double.doubleToLongBits(getValue()));
    hash = (29 * hash) + getUnknownFields().hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  public static SendReason parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static SendReason parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static SendReason parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static SendReason parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static SendReason parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static SendReason parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static SendReason parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static SendReason parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }
  public static SendReason parseDelimitedFrom(InputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input);
  }
  public static SendReason parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  public static SendReason parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static SendReason parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  @Override
  public Builder newBuilderForType() { return newBuilder(); }
  public static Builder newBuilder() {
    // Starts from the default instance, which toBuilder turns into an empty Builder.
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(SendReason prototype) {
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  @Override
  public Builder toBuilder() {
    // The default instance needs no merge, since all its fields already equal a new Builder's. Any
    // other message is copied in through mergeFrom.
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
   * Protobuf type {@code SendReason}
   */
  public static final class Builder extends
      GeneratedMessageV3.Builder<Builder> implements
      // @@protoc_insertion_point(builder_implements:SendReason)
      SendReasonOrBuilder {
    public static final Descriptors.Descriptor getDescriptor() {
      return BraleDexOuterClass.sendReasonDescriptor;
    }

    @Override
    protected GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return BraleDexOuterClass.sendReasonFieldAccessorTable
          .ensureFieldAccessorsInitialized(SendReason.class, SendReason.Builder.class);
    }

    // Construct using braledex.SendReason.newBuilder()
    private Builder() {
    }

    private Builder(
        GeneratedMessageV3.BuilderParent parent) {
      super(parent);
    }
    @Override
    public Builder clear() {
      super.clear();
      type_ = 0;

      value_ = 0D;

      return this;
    }

    @Override
    public Descriptors.Descriptor
        getDescriptorForType() {
      return getDescriptor();
    }

    @Override
    public SendReason getDefaultInstanceForType() {
      return SendReason.getDefaultInstance();
    }

    @Override
    public SendReason build() {
      SendReason result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    @Override
    public SendReason buildPartial() {
      // The constructor takes the builder's unknown fields, then the two plain fields are copied
      // across. Later builder changes do not reach the returned message.
      SendReason result = new SendReason(this);
      result.type_ = type_;
      result.value_ = value_;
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
      if (other instanceof SendReason) {
        return mergeFrom((SendReason)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    public Builder mergeFrom(SendReason other) {
      // Merging the default instance changes nothing. Otherwise only non-default fields of other
      // overwrite this builder's, so a zero value in other never clears an existing one.
      if (other == SendReason.getDefaultInstance()) return this;
      if (other.type_ != 0) {
        setTypeValue(other.getTypeValue());
      }
      if (other.getValue() != 0D) {
        setValue(other.getValue());
      }
      // Unknown fields are merged rather than replaced, so fields from both sides are kept.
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
      // The registry is required even though this message declares no extensions.
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      try {
        boolean done = false;
        while (!done) {
          // Each tag is the field number shifted left by 3, plus the wire type. 8 is field 1 as a
          // varint (1*8+0), 17 is field 2 as a fixed 64-bit value (2*8+1), and 0 marks the end of
          // input.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            case 8: {
              // Any number is stored as read, without checking it against SendReasonType, so
              // unknown enum numbers survive a later writeTo.
              type_ = input.readEnum();

              break;
            } // case 8
            case 17: {
              value_ = input.readDouble();

              break;
            } // case 17
            default: {
              // Other tags, including fields 1 or 2 arriving with an unexpected wire type, are
              // kept as unknown fields. A false result means an end-group tag, which ends this
              // message.
              if (!super.parseUnknownField(
                  input, extensionRegistry, tag)) {
                done = true; // was an endgroup tag
              }
              break;
            } // default:
          } // switch (tag)
        } // while (!done)
      } catch (InvalidProtocolBufferException e) {
        // Wrapped I/O failures are rethrown as their underlying IOException; other parse errors
        // propagate as they are.
        throw e.unwrapIOException();
      } finally {
        // Runs even on failure, so the parent builder is told about any fields already read before
        // the error.
        this.onChanged();
      }
      return this;
    }

    private int type_ = 0;
    /**
     * <code>.SendReasonType type = 1;</code>
     * @return The enum numeric value on the wire for type.
     */
    public int getTypeValue() {
      return type_;
    }
    /**
     * <code>.SendReasonType type = 1;</code>
     * @param value The enum numeric value on the wire for type to set.
     * @return This builder for chaining.
     */
    public Builder setTypeValue(int value) {

      // No range check, so numbers outside SendReasonType are accepted and read back as
      // UNRECOGNIZED by getType.
      type_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>.SendReasonType type = 1;</code>
     * @return The type.
     */
    public SendReasonType getType() {
      SendReasonType result = SendReasonType.valueOf(type_);
      return result == null ? SendReasonType.UNRECOGNIZED : result;
    }
    /**
     * <code>.SendReasonType type = 1;</code>
     * @param value The type to set.
     * @return This builder for chaining.
     */
    public Builder setType(SendReasonType value) {
      // Passing UNRECOGNIZED also fails, with IllegalArgumentException from getNumber, because it
      // has no number to store.
      if (value == null) {
        throw new NullPointerException();
      }

      type_ = value.getNumber();
      onChanged();
      return this;
    }
    /**
     * <code>.SendReasonType type = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearType() {

      type_ = 0;
      onChanged();
      return this;
    }

    private double value_ ;
    /**
     * <code>double value = 2;</code>
     * @return The value.
     */
    public double getValue() {
      return value_;
    }
    /**
     * <code>double value = 2;</code>
     * @param value The value to set.
     * @return This builder for chaining.
     */
    public Builder setValue(double value) {

      value_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>double value = 2;</code>
     * @return This builder for chaining.
     */
    public Builder clearValue() {

      value_ = 0D;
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


    // @@protoc_insertion_point(builder_scope:SendReason)
  }

  // @@protoc_insertion_point(class_scope:SendReason)
  private static final SendReason DEFAULT_INSTANCE;
  static {
    // Built with the private no-argument constructor, so it holds DISTANCE and 0.0. newBuilder and
    // mergeFrom recognize it by identity.
    DEFAULT_INSTANCE = new SendReason();
  }

  public static SendReason getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static final Parser<SendReason>
      PARSER = new com.google.protobuf.AbstractParser<SendReason>() {
    @Override
    public SendReason parsePartialFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // Parsing goes through a Builder, and the result comes from buildPartial. isInitialized is
      // never checked here, which is harmless since this message has no required fields.
      Builder builder = newBuilder();
      try {
        builder.mergeFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        // Each failure carries the fields read so far as the unfinished message, so callers can
        // inspect a partial parse.
        throw e.setUnfinishedMessage(builder.buildPartial());
      } catch (UninitializedMessageException e) {
        throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
      } catch (IOException e) {
        // Plain I/O errors are wrapped so that every failure from this method is an
        // InvalidProtocolBufferException.
        throw new InvalidProtocolBufferException(e)
            .setUnfinishedMessage(builder.buildPartial());
      }
      return builder.buildPartial();
    }
  };

  public static Parser<SendReason> parser() {
    return PARSER;
  }

  @Override
  public Parser<SendReason> getParserForType() {
    return PARSER;
  }

  @Override
  public SendReason getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

}
