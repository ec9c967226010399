/*
 * Holds a protobuf message with two fields, a 64-bit id as field 1 and an enum failure reason code
 * as field 2, and converts it to and from the protobuf wire format. All parsing goes through the
 * shared PARSER, which fills a Builder tag by tag and then builds the immutable message; the
 * parseFrom and parseDelimitedFrom overloads only adapt different input sources to it.
 * Serialization writes only the fields that differ from their defaults, followed by any unknown
 * fields kept from parsing. The serialized size and the hash are cached after first use, which
 * relies on the fields staying as buildPartial set them.
 */
package braledex;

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
import com.google.protobuf.MessageOrBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import com.google.protobuf.UninitializedMessageException;
import com.google.protobuf.Parser;

public final class HandleCoordinatePayload extends GeneratedMessageV3 implements MessageOrBuilder {
  private static final long serialVersionUID = 0L;
  
  /**
   * Field numbers used in the wire tags and in hashCode; changing them breaks compatibility with
   * bytes already written.
   */
  public static final int FAILURE_REASON_CODE_FIELD_NUMBER = 2;
  
  public static final int ID_FIELD_NUMBER = 1;
  
  /**
   * Both fields are zero here; toBuilder treats this instance specially, so newBuilder starts from
   * an empty builder without a merge.
   */
  private static final HandleCoordinatePayload DEFAULT_INSTANCE = new HandleCoordinatePayload();
  
  /**
   * Every parse path ends here: the builder consumes the whole input and buildPartial is returned,
   * so no isInitialized check applies on this route.
   */
  private static final Parser<HandleCoordinatePayload> PARSER = new AbstractParser<HandleCoordinatePayload>() {
      @Override
      public HandleCoordinatePayload parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        Builder builder = HandleCoordinatePayload.newBuilder();
        try {
          // On any failure the partly filled message is attached to the exception, so callers can
          // inspect what was read before the error.
          builder.mergeFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          throw e.setUnfinishedMessage(builder.buildPartial());
        } catch (UninitializedMessageException e) {
          throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
        } catch (IOException e) {
          // Plain I/O errors are wrapped so this method only ever throws
          // InvalidProtocolBufferException.
          throw new InvalidProtocolBufferException(e).setUnfinishedMessage(builder.buildPartial());
        }
        return builder.buildPartial();
      }
    };
  
  /**
   * Raw enum number, kept even when FailureReasonCode has no constant for it, so unrecognised
   * values survive a parse and re-serialize.
   */
  private int failureReasonCode_;
  
  /**
   * Memo for isInitialized: -1 means not yet computed, 1 means true, 0 means false.
   */
  private byte memoizedIsInitialized = -1;
  
  /**
   * Zero is the proto3 default and is never written to the wire.
   */
  private long id_;
  
  private HandleCoordinatePayload() {
    this.failureReasonCode_ = 0;
  }
  
  /**
   * Used only by Builder.buildPartial, which then copies the field values in through the static
   * assign helpers.
   */
  private HandleCoordinatePayload(GeneratedMessageV3.Builder<?> builder) {
    super(builder);
  }
  
  public static final Descriptors.Descriptor getDescriptor() {
    return BraleDexOuterClass.internal_static_HandleCoordinatePayload_descriptor;
  }
  
  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }
  
  public static Builder newBuilder(HandleCoordinatePayload prototype) {
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  
  /**
   * Expects a varint length prefix before the message bytes, as written by writeDelimitedTo.
   */
  public static HandleCoordinatePayload parseDelimitedFrom(InputStream input) throws IOException {
    return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
  }
  
  public static HandleCoordinatePayload parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  
  public static HandleCoordinatePayload parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  
  public static HandleCoordinatePayload parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  
  public static HandleCoordinatePayload parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  
  public static HandleCoordinatePayload parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  
  public static HandleCoordinatePayload parseFrom(InputStream input) throws IOException {
    return GeneratedMessageV3.parseWithIOException(PARSER, input);
  }
  
  public static HandleCoordinatePayload parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
  }
  
  public static HandleCoordinatePayload parseFrom(ByteString input) throws InvalidProtocolBufferException {
    return PARSER.parseFrom(input);
  }
  
  public static HandleCoordinatePayload parseFrom(ByteString input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return PARSER.parseFrom(input, extensionRegistry);
  }
  
  public static HandleCoordinatePayload parseFrom(CodedInputStream input) throws IOException {
    return GeneratedMessageV3.parseWithIOException(PARSER, input);
  }
  
  public static HandleCoordinatePayload parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
  }
  
  public static HandleCoordinatePayload getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }
  
  public static Parser<HandleCoordinatePayload> parser() {
    return PARSER;
  }
  
  /**
   * Equality covers the id, the raw enum number and the unknown fields; objects of any other type
   * fall through to the inherited comparison.
   */
  public boolean equals(Object obj) {
    if (obj == this)
      return true; 
    if (!(obj instanceof HandleCoordinatePayload))
      return super.equals(obj); 
    HandleCoordinatePayload other = (HandleCoordinatePayload)obj;
    if (getId() != other.getId())
      return false; 
    if (this.failureReasonCode_ != other.failureReasonCode_)
      return false; 
    if (!getUnknownFields().equals(other.getUnknownFields()))
      return false; 
    return true;
  }
  
  /**
   * A number with no matching constant, for example one added by a newer schema, maps to
   * UNRECOGNIZED, while getFailureReasonCodeValue still returns the raw number.
   */
  public FailureReasonCode getFailureReasonCode() {
    FailureReasonCode result = FailureReasonCode.valueOf(this.failureReasonCode_);
    return (result == null) ? FailureReasonCode.UNRECOGNIZED : result;
  }
  
  public int getFailureReasonCodeValue() {
    return this.failureReasonCode_;
  }
  
  public long getId() {
    return this.id_;
  }
  
  public HandleCoordinatePayload getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }
  
  public Parser<HandleCoordinatePayload> getParserForType() {
    return PARSER;
  }
  
  /**
   * A cached size of -1 means not yet computed. Example: id 5 and a default code give 1 tag byte
   * plus 1 varint byte, so 2; a negative id always takes a 10-byte varint, so 11.
   */
  public int getSerializedSize() {
    int size = this.memoizedSize;
    if (size != -1)
      return size; 
    size = 0;
    long l = this.id_;
    if (l != 0L)
      size += CodedOutputStream.computeInt64Size(1, l); 
    // Skipped when the code equals EMPTY's number, keeping the size in step with writeTo, which
    // applies the same test.
    if (this.failureReasonCode_ != FailureReasonCode.EMPTY.getNumber())
      size += CodedOutputStream.computeEnumSize(2, this.failureReasonCode_); 
    size += getUnknownFields().getSerializedSize();
    this.memoizedSize = size;
    return size;
  }
  
  public final UnknownFieldSet getUnknownFields() {
    return this.unknownFields;
  }
  
  /**
   * A cached value of 0 means not computed, so a hash that really is 0 is recomputed on each call.
   * Each field mixes in as (hash * 37 + field number) * 53 + value, starting from 779 plus the
   * descriptor hash.
   */
  public int hashCode() {
    if (this.memoizedHashCode != 0)
      return this.memoizedHashCode; 
    int hash = 779;
    hash = hash + getDescriptor().hashCode();
    hash = (hash * 37 + 1) * 53 + Internal.hashLong(getId());
    hash = (hash * 37 + 2) * 53 + this.failureReasonCode_;
    hash = hash * 29 + getUnknownFields().hashCode();
    this.memoizedHashCode = hash;
    return hash;
  }
  
  protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
    return BraleDexOuterClass.internal_static_HandleCoordinatePayload_fieldAccessorTable
      .ensureFieldAccessorsInitialized(HandleCoordinatePayload.class, Builder.class);
  }
  
  /**
   * There are no required fields, so the first call caches 1 and every call returns true.
   */
  public final boolean isInitialized() {
    byte isInitialized = this.memoizedIsInitialized;
    if (isInitialized == 1)
      return true; 
    if (isInitialized == 0)
      return false; 
    this.memoizedIsInitialized = 1;
    return true;
  }
  
  public Builder newBuilderForType() {
    return newBuilder();
  }
  
  /**
   * Skips the merge for the default instance, since merging all-zero fields would change nothing.
   */
  public Builder toBuilder() {
    return (this == DEFAULT_INSTANCE) ? 
      new Builder() : (
      new Builder()).mergeFrom(this);
  }
  
  protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
    return new Builder(parent);
  }
  
  protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
    return new HandleCoordinatePayload();
  }
  
  /**
   * Writes field 1, then field 2, then the unknown fields, under the same non-default tests that
   * getSerializedSize uses, so the byte count it reports matches what is written.
   */
  public void writeTo(CodedOutputStream output) throws IOException {
    long l = this.id_;
    if (l != 0L)
      output.writeInt64(1, l); 
    if (this.failureReasonCode_ != FailureReasonCode.EMPTY.getNumber())
      output.writeEnum(2, this.failureReasonCode_); 
    getUnknownFields().writeTo(output);
  }
  
  /**
   * Package-level access to the private fields, used by Builder.mergeFrom and
   * Builder.buildPartial.
   */
  static int rawFailureReasonCode(HandleCoordinatePayload payload) {
    return payload.failureReasonCode_;
  }
  
  static void assignFailureReasonCode(HandleCoordinatePayload payload, int failureReasonCode) {
    payload.failureReasonCode_ = failureReasonCode;
  }
  
  static void assignId(HandleCoordinatePayload payload, long id) {
    payload.id_ = id;
  }
  
  /**
   * Mutable counterpart of the message: setters and merges change its fields, and build or
   * buildPartial copies them into a new message.
   */
  public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements MessageOrBuilder {
    private long id_;
    
    private int failureReasonCode_ = 0;
    
    public static final Descriptors.Descriptor getDescriptor() {
      return BraleDexOuterClass.internal_static_HandleCoordinatePayload_descriptor;
    }
    
    protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      return BraleDexOuterClass.internal_static_HandleCoordinatePayload_fieldAccessorTable
        .ensureFieldAccessorsInitialized(HandleCoordinatePayload.class, Builder.class);
    }
    
    private Builder() {}
    
    private Builder(GeneratedMessageV3.BuilderParent parent) {
      super(parent);
    }
    
    /**
     * Resets both fields to zero in addition to the inherited state, so a reused builder builds a
     * message equal to the default instance.
     */
    public Builder clear() {
      super.clear();
      this.id_ = 0L;
      this.failureReasonCode_ = 0;
      return this;
    }
    
    public Descriptors.Descriptor getDescriptorForType() {
      return BraleDexOuterClass.internal_static_HandleCoordinatePayload_descriptor;
    }
    
    public HandleCoordinatePayload getDefaultInstanceForType() {
      return HandleCoordinatePayload.getDefaultInstance();
    }
    
    /**
     * Because the message's isInitialized always returns true, this gives the same result as
     * buildPartial.
     */
    public HandleCoordinatePayload build() {
      HandleCoordinatePayload result = buildPartial();
      if (!result.isInitialized())
        throw com.google.protobuf.AbstractMessage.Builder.newUninitializedMessageException(result); 
      return result;
    }
    
    /**
     * Copies the current field values into a new message; onBuilt lets the base class track that a
     * result has been handed out.
     */
    public HandleCoordinatePayload buildPartial() {
      HandleCoordinatePayload result = new HandleCoordinatePayload(this);
      HandleCoordinatePayload.assignId(result, this.id_);
      HandleCoordinatePayload.assignFailureReasonCode(result, this.failureReasonCode_);
      onBuilt();
      return result;
    }
    
    public Builder clone() {
      return super.clone();
    }
    
    public Builder setField(Descriptors.FieldDescriptor field, Object value) {
      return super.setField(field, value);
    }
    
    public Builder clearField(Descriptors.FieldDescriptor field) {
      return super.clearField(field);
    }
    
    public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
      return super.clearOneof(oneof);
    }
    
    public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
      return super.setRepeatedField(field, index, value);
    }
    
    public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
      return super.addRepeatedField(field, value);
    }
    
    public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
      return super.setUnknownFields(unknownFields);
    }
    
    public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
      return super.mergeUnknownFields(unknownFields);
    }
    
    /**
     * Merges field by field when the argument is this message type, and otherwise falls back to
     * the generic descriptor-based merge.
     */
    public Builder mergeFrom(Message other) {
      if (other instanceof HandleCoordinatePayload)
        return mergeFrom((HandleCoordinatePayload)other); 
      super.mergeFrom(other);
      return this;
    }
    
    /**
     * Only fields that are non-zero in the argument are copied, so a merge can set a field but
     * never reset it to zero; merging the default instance returns at once.
     */
    public Builder mergeFrom(HandleCoordinatePayload other) {
      if (other == HandleCoordinatePayload.getDefaultInstance())
        return this; 
      if (other.getId() != 0L)
        setId(other.getId()); 
      // Tests the raw number, so unrecognised enum values are carried over as well.
      if (HandleCoordinatePayload.rawFailureReasonCode(other) != 0)
        setFailureReasonCodeValue(other.getFailureReasonCodeValue()); 
      mergeUnknownFields(other.getUnknownFields());
      onChanged();
      return this;
    }
    
    public final boolean isInitialized() {
      return true;
    }
    
    /**
     * Reads tags until the end of input; for a repeated tag the last value wins, so input 08 01 08
     * 02 leaves id 2.
     */
    public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      // Throws NullPointerException when the registry is null, before anything is read.
      extensionRegistry.getClass();
      boolean done = false;
      try {
        while (!done) {
          // A tag is the field number shifted left by 3, ORed with the wire type: field 1 as a
          // varint gives 8, field 2 as a varint gives 16.
          int t = input.readTag();
          switch (t) {
            // readTag returns 0 at the end of the input, which ends the loop normally.
            case 0:
              done = true;
              continue;
            case 8:
              this.id_ = input.readInt64();
              continue;
            case 16:
              // readEnum accepts any int, so unknown codes are stored as they are rather than
              // dropped.
              this.failureReasonCode_ = input.readEnum();
              continue;
          } 
          // Other tags are stored as unknown fields; a false return, such as at an end-group tag,
          // stops the loop.
          if (!super.parseUnknownField(input, extensionRegistry, t))
            done = true; 
        } 
      } catch (InvalidProtocolBufferException e) {
        // An I/O error that the stream had wrapped is rethrown as the underlying IOException.
        throw e.unwrapIOException();
      } finally {
        // Runs even when parsing fails, so listeners learn about the fields already set.
        onChanged();
      } 
      return this;
    }
    
    public long getId() {
      return this.id_;
    }
    
    public Builder setId(long value) {
      this.id_ = value;
      onChanged();
      return this;
    }
    
    public Builder clearId() {
      this.id_ = 0L;
      onChanged();
      return this;
    }
    
    public int getFailureReasonCodeValue() {
      return this.failureReasonCode_;
    }
    
    /**
     * Accepts any int with no range check; a number outside the enum makes getFailureReasonCode
     * return UNRECOGNIZED.
     */
    public Builder setFailureReasonCodeValue(int value) {
      this.failureReasonCode_ = value;
      onChanged();
      return this;
    }
    
    public FailureReasonCode getFailureReasonCode() {
      FailureReasonCode result = FailureReasonCode.valueOf(this.failureReasonCode_);
      return (result == null) ? FailureReasonCode.UNRECOGNIZED : result;
    }
    
    public Builder setFailureReasonCode(FailureReasonCode value) {
      // Throws NullPointerException on null before the field is touched, leaving the builder
      // unchanged.
      value.getClass();
      this.failureReasonCode_ = value.getNumber();
      onChanged();
      return this;
    }
    
    /**
     * Resets to 0, which is not written to the wire and is skipped by mergeFrom.
     */
    public Builder clearFailureReasonCode() {
      this.failureReasonCode_ = 0;
      onChanged();
      return this;
    }
  }
}
