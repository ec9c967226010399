/*
 * Holds a protocol buffer record with an int64 date (field 1) and a string message (field 2), plus
 * any unknown fields, and isInitialized passes only when both fields are present. Presence of each
 * field lives in bitField0_ (0x1 date, 0x2 message), and that bit mask drives sizing, writing,
 * equality, hashing and the initialization check. The nested Builder gathers values from setters,
 * merges or wire parsing, then buildPartial copies only the set fields into a new record. PARSER
 * parses through a fresh Builder and attaches whatever was read to any parse error. Message text
 * is kept as either a String or a ByteString and converted lazily on access.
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
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import org.nordatra.geo.log.ExceptionRecordOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UninitializedMessageException;

public final class ExceptionRecord extends GeneratedMessageV3 implements ExceptionRecordOrBuilder {
  private static final long serialVersionUID = 0L;
  
  /**
   * Used by Builder.buildPartial; the superclass takes the builder's unknown fields, and the field
   * values are copied in afterwards by buildPartial0.
   */
  private ExceptionRecord(GeneratedMessageV3.Builder<?> builder) {
    super(builder);
  }
  
  /**
   * Builds the empty record used as DEFAULT_INSTANCE and by newInstance: no presence bits, date 0
   * and empty message.
   */
  private ExceptionRecord() {
    this.message_ = "";
  }
  
  public static ExceptionRecord getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }
  
  public static final Descriptors.Descriptor getDescriptor() {
    return GeoLogProto.internal_static_org_nordatra_geo_log_DatedMessage_descriptor;
  }
  
  /**
   * Starts from the default instance, which toBuilder turns into a plain empty Builder.
   */
  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }
  
  /**
   * Returns a builder holding the set fields and unknown fields of the given record.
   */
  public static Builder newBuilder(ExceptionRecord record) {
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(record);
  }
  
  public static Parser<ExceptionRecord> parser() {
    return PARSER;
  }
  
  /**
   * Presence is compared before values, and values only for set fields, so an unset date never
   * equals a set date of 0; unknown fields must match as well.
   */
  @Override
  public boolean equals(Object obj) {
    if (obj == this)
      return true; 
    if (!(obj instanceof ExceptionRecord))
      return super.equals(obj); 
    ExceptionRecord other = (ExceptionRecord) obj;
    if (hasDate() != other.hasDate())
      return false; 
    if (hasDate() && 
      getDate() != other.getDate())
      return false; 
    if (hasMessage() != other.hasMessage())
      return false; 
    if (hasMessage() && 
      !getMessage().equals(other.getMessage()))
      return false; 
    return getUnknownFields().equals(other.getUnknownFields());
  }
  
  @Override
  public ExceptionRecord getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }
  
  public long getDate() {
    return this.date_;
  }
  
  /**
   * Decoded bytes that fail the UTF-8 check stay as a ByteString, so each later call decodes them
   * again.
   */
  public String getMessage() {
    Object ref = this.message_;
    if (ref instanceof String)
      return (String)ref; 
    ByteString bytes = (ByteString)ref;
    String str = bytes.toStringUtf8();
    // cache the decoded string only when the bytes are valid UTF-8
    if (bytes.isValidUtf8())
      this.message_ = str; 
    return str;
  }
  
  /**
   * Encodes a String to UTF-8 once and keeps the ByteString in its place, so later serialization
   * reuses those bytes.
   */
  public ByteString getMessageBytes() {
    Object ref = this.message_;
    if (ref instanceof String) {
      ByteString bytes = ByteString.copyFromUtf8((String)ref);
      this.message_ = bytes;
      return bytes;
    } 
    return (ByteString)ref;
  }
  
  @Override
  public Parser<ExceptionRecord> getParserForType() {
    return PARSER;
  }
  
  /**
   * memoizedSize starts at -1 meaning not yet computed. Only fields with their presence bit count:
   * a date of 5 alone takes a 1-byte tag plus a 1-byte varint, 2 bytes, while a negative date
   * takes an 11-byte total because int64 varints sign-extend to 10 bytes.
   */
  @Override
  public int getSerializedSize() {
    int i = this.memoizedSize;
    if (i != -1)
      return i; 
    i = 0;
    if ((this.bitField0_ & 0x1) != 0)
      i = 0 + CodedOutputStream.computeInt64Size(1, this.date_); 
    int j = i;
    if ((this.bitField0_ & 0x2) != 0)
      j = i + GeneratedMessageV3.computeStringSize(2, this.message_); 
    j += getUnknownFields().getSerializedSize();
    this.memoizedSize = j;
    return j;
  }
  
  public boolean hasDate() {
    boolean result;
    if ((this.bitField0_ & 0x1) != 0) {
      result = true;
    } else {
      result = false;
    } 
    return result;
  }
  
  public boolean hasMessage() {
    boolean result;
    if ((this.bitField0_ & 0x2) != 0) {
      result = true;
    } else {
      result = false;
    } 
    return result;
  }
  
  /**
   * memoizedHashCode uses 0 for not computed, so a hash that works out to 0 is recomputed on every
   * call. Each set field is mixed in with its field number, so presence as well as value affects
   * the result.
   */
  @Override
  public int hashCode() {
    int i = this.memoizedHashCode;
    if (i != 0)
      return i; 
    i = 779 + getDescriptor().hashCode();
    int j = i;
    if (hasDate())
      j = (i * 37 + 1) * 53 + Internal.hashLong(getDate()); 
    i = j;
    if (hasMessage())
      i = (j * 37 + 2) * 53 + getMessage().hashCode(); 
    i = i * 29 + getUnknownFields().hashCode();
    this.memoizedHashCode = i;
    return i;
  }
  
  /**
   * Reflection accessors come from GeoLogProto's table, bound to this class and its Builder on
   * first use.
   */
  @Override
  protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
    return GeoLogProto.internal_static_org_nordatra_geo_log_DatedMessage_fieldAccessorTable
      .ensureFieldAccessorsInitialized(ExceptionRecord.class, Builder.class);
  }
  
  /**
   * memoizedIsInitialized is a three-state cache: -1 unchecked, 0 incomplete, 1 complete. Only
   * presence is checked, so a date of 0 or an empty message still passes once set.
   */
  @Override
  public final boolean isInitialized() {
    byte b = this.memoizedIsInitialized;
    if (b == 1)
      return true; 
    if (b == 0)
      return false; 
    if (!hasDate()) {
      this.memoizedIsInitialized = 0;
      return false;
    } 
    if (!hasMessage()) {
      this.memoizedIsInitialized = 0;
      return false;
    } 
    this.memoizedIsInitialized = 1;
    return true;
  }
  
  @Override
  protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
    return new ExceptionRecord();
  }
  
  /**
   * The default instance yields an empty Builder; any other record yields a Builder merged from
   * it.
   */
  @Override
  public Builder toBuilder() {
    return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
  }
  
  @Override
  public Builder newBuilderForType() {
    return newBuilder();
  }
  
  /**
   * Used when this record sits inside a parent builder, so edits to the child notify that parent.
   */
  @Override
  protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
    return new Builder(parent);
  }
  
  /**
   * Reads a varint length prefix and then exactly that many bytes as one record, which lets
   * several records share a stream; at end of stream it returns null.
   */
  public static ExceptionRecord parseDelimitedFrom(InputStream input) throws IOException {
    return GeneratedMessageV3.<ExceptionRecord>parseDelimitedWithIOException(PARSER, input);
  }
  
  public static ExceptionRecord parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return GeneratedMessageV3.<ExceptionRecord>parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  
  /**
   * Every parseFrom overload goes through PARSER, which throws InvalidProtocolBufferException when
   * the parsed data lacks date or message.
   */
  public static ExceptionRecord parseFrom(ByteString data) throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  
  public static ExceptionRecord parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  
  public static ExceptionRecord parseFrom(CodedInputStream input) throws IOException {
    return GeneratedMessageV3.<ExceptionRecord>parseWithIOException(PARSER, input);
  }
  
  public static ExceptionRecord parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return GeneratedMessageV3.<ExceptionRecord>parseWithIOException(PARSER, input, extensionRegistry);
  }
  
  public static ExceptionRecord parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  
  public static ExceptionRecord parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  
  public static ExceptionRecord parseFrom(InputStream input) throws IOException {
    return GeneratedMessageV3.<ExceptionRecord>parseWithIOException(PARSER, input);
  }
  
  public static ExceptionRecord parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return GeneratedMessageV3.<ExceptionRecord>parseWithIOException(PARSER, input, extensionRegistry);
  }
  
  public static ExceptionRecord parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  
  public static ExceptionRecord parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  
  /**
   * Writes set fields in field-number order, then the unknown fields, matching the parts that
   * getSerializedSize counts.
   */
  @Override
  public void writeTo(CodedOutputStream output) throws IOException {
    if ((this.bitField0_ & 0x1) != 0)
      output.writeInt64(1, this.date_); 
    if ((this.bitField0_ & 0x2) != 0)
      GeneratedMessageV3.writeString(output, 2, this.message_); 
    getUnknownFields().writeTo(output);
  }
  
  public static final int DATE_FIELD_NUMBER = 1;
  
  public static final int MESSAGE_FIELD_NUMBER = 2;
  
  /**
   * Created during class initialization, ahead of the static block that assigns PARSER.
   */
  private static final ExceptionRecord DEFAULT_INSTANCE = new ExceptionRecord();
  
  @Deprecated
  public static final Parser<ExceptionRecord> PARSER;
  
  /**
   * Presence bits for the record, filled in only by Builder.buildPartial0.
   */
  private int bitField0_;
  
  private long date_ = 0L;
  
  /**
   * Swapped between String and ByteString form by getMessage and getMessageBytes on a shared
   * record, hence volatile.
   */
  private volatile Object message_ = "";
  
  private byte memoizedIsInitialized = -1;
  
  static {
    // Parses into a fresh Builder without checking required fields. On any failure the fields read
    // so far go into the thrown exception through buildPartial, and plain IOExceptions are wrapped
    // so callers see one exception type.
    PARSER = new AbstractParser<ExceptionRecord>() {
        @Override
        public ExceptionRecord parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
          Builder builder = ExceptionRecord.newBuilder();
          try {
            builder.mergeFrom(input, extensionRegistry);
          } catch (InvalidProtocolBufferException e) {
            throw e.setUnfinishedMessage(builder.buildPartial());
          } catch (UninitializedMessageException unfinishedMessageException) {
            throw unfinishedMessageException.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
          } catch (IOException e) {
            throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(builder.buildPartial());
          } 
          return builder.buildPartial();
        }
      };
  }
  
  /**
   * Mutable counterpart of the record with its own presence bits and values; each setter marks
   * presence and calls onChanged so a parent builder hears of the edit.
   */
  public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements ExceptionRecordOrBuilder {
    private int bitField0_;
    
    private long date_;
    
    private Object message_ = "";
    
    private Builder() {}
    
    private Builder(GeneratedMessageV3.BuilderParent parent) {
      super(parent);
    }
    
    /**
     * Copies only fields whose bit is set and ORs those bits into the record. Example: bitField0_
     * of 0x2 copies the message alone, leaving the record's date 0 and hasDate false.
     */
    private void buildPartial0(ExceptionRecord record) {
      int i = this.bitField0_;
      int j = 0;
      if ((i & 0x1) != 0) {
        record.date_ = this.date_;
        j = 0x0 | 0x1;
      } 
      int k = j;
      if ((i & 0x2) != 0) {
        record.message_ = this.message_;
        k = j | 0x2;
      } 
      record.bitField0_ = record.bitField0_ | k;
    }
    
    public static final Descriptors.Descriptor getDescriptor() {
      return GeoLogProto.internal_static_org_nordatra_geo_log_DatedMessage_descriptor;
    }
    
    @Override
    public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
      return super.addRepeatedField(field, value);
    }
    
    /**
     * Throws UninitializedMessageException when date or message is unset; buildPartial skips that
     * check.
     */
    @Override
    public ExceptionRecord build() {
      ExceptionRecord exceptionRecord = buildPartial();
      if (exceptionRecord.isInitialized())
        return exceptionRecord; 
      throw AbstractMessage.Builder.newUninitializedMessageException(exceptionRecord);
    }
    
    /**
     * message_ is handed over by reference, which is sound since both String and ByteString are
     * immutable; the builder remains usable afterwards.
     */
    @Override
    public ExceptionRecord buildPartial() {
      ExceptionRecord exceptionRecord = new ExceptionRecord(this);
      if (this.bitField0_ != 0)
        buildPartial0(exceptionRecord); 
      onBuilt();
      return exceptionRecord;
    }
    
    @Override
    public Builder clear() {
      // Unknown fields are reset by the superclass; the lines after it reset values and presence.
      super.clear();
      this.bitField0_ = 0;
      this.date_ = 0L;
      this.message_ = "";
      return this;
    }
    
    public Builder clearDate() {
      // The mask clears only bit 0x1, leaving message presence untouched.
      this.bitField0_ &= 0xFFFFFFFE;
      this.date_ = 0L;
      onChanged();
      return this;
    }
    
    @Override
    public Builder clearField(Descriptors.FieldDescriptor field) {
      return super.clearField(field);
    }
    
    public Builder clearMessage() {
      // Restores the empty default text before the mask 0xFFFFFFFD clears bit 0x2.
      this.message_ = ExceptionRecord.getDefaultInstance().getMessage();
      this.bitField0_ &= 0xFFFFFFFD;
      onChanged();
      return this;
    }
    
    @Override
    public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
      return super.clearOneof(oneof);
    }
    
    @Override
    public Builder clone() {
      return super.clone();
    }
    
    public long getDate() {
      return this.date_;
    }
    
    @Override
    public Descriptors.Descriptor getDescriptorForType() {
      return GeoLogProto.internal_static_org_nordatra_geo_log_DatedMessage_descriptor;
    }
    
    @Override
    public ExceptionRecord getDefaultInstanceForType() {
      return ExceptionRecord.getDefaultInstance();
    }
    
    /**
     * Same lazy decoding as the record: bytes are replaced by a String only when they are valid
     * UTF-8.
     */
    public String getMessage() {
      Object ref = this.message_;
      if (!(ref instanceof String)) {
        ByteString bytes = (ByteString)ref;
        String str = bytes.toStringUtf8();
        if (bytes.isValidUtf8())
          this.message_ = str; 
        return str;
      } 
      return (String)ref;
    }
    
    public ByteString getMessageBytes() {
      Object ref = this.message_;
      if (ref instanceof String) {
        ByteString bytes = ByteString.copyFromUtf8((String)ref);
        this.message_ = bytes;
        return bytes;
      } 
      return (ByteString)ref;
    }
    
    public boolean hasDate() {
      int i = this.bitField0_;
      boolean result = true;
      if ((i & 0x1) == 0)
        result = false; 
      return result;
    }
    
    public boolean hasMessage() {
      int i = this.bitField0_;
      boolean result = true;
      if ((i & 0x2) == 0)
        result = false; 
      return result;
    }
    
    @Override
    protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      return GeoLogProto.internal_static_org_nordatra_geo_log_DatedMessage_fieldAccessorTable
        .ensureFieldAccessorsInitialized(ExceptionRecord.class, Builder.class);
    }
    
    /**
     * Not cached like the record's version, because the builder's fields can change between calls.
     */
    @Override
    public final boolean isInitialized() {
      if (!hasDate())
        return false; 
      if (!hasMessage())
        return false; 
      return true;
    }
    
    @Override
    public Builder mergeFrom(Message other) {
      if (other instanceof ExceptionRecord)
        return mergeFrom((ExceptionRecord)other); 
      super.mergeFrom(other);
      return this;
    }
    
    /**
     * Set fields in other overwrite this builder's values and unset ones leave them alone. The
     * message is taken in whatever String or ByteString form other holds, so no conversion happens
     * here. Merging the default instance does nothing.
     */
    public Builder mergeFrom(ExceptionRecord other) {
      if (other == ExceptionRecord.getDefaultInstance())
        return this; 
      if (other.hasDate())
        setDate(other.getDate()); 
      if (other.hasMessage()) {
        this.message_ = other.message_;
        this.bitField0_ |= 0x2;
        onChanged();
      } 
      mergeUnknownFields(other.getUnknownFields());
      onChanged();
      return this;
    }
    
    /**
     * Loops until tag 0 (end of input) or until parseUnknownField returns false, keeping
     * unrecognized fields as unknown fields. A repeated date or message tag overwrites the earlier
     * value, so the last one wins. Message bytes are stored undecoded; UTF-8 validity is checked
     * only when getMessage decodes them.
     */
    @Override
    public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      // Throws NullPointerException for a null registry before any input is read.
      extensionRegistry.getClass();
      boolean done = false;
      try {
        while (!done) {
          int tag = input.readTag();
          // tag 8: field 1 (date) as varint, tag 18: field 2 (message) as length-delimited bytes
          switch (tag) {
            case 0:
              done = true;
              break;
            case 8:
              this.date_ = input.readInt64();
              this.bitField0_ |= 0x1;
              break;
            case 18:
              this.message_ = input.readBytes();
              this.bitField0_ |= 0x2;
              break;
            default:
              if (!super.parseUnknownField(input, extensionRegistry, tag))
                done = true; 
              break;
          } 
        } 
      } catch (InvalidProtocolBufferException e) {
        // Rethrows the IOException that the protobuf exception wraps, if any, so the declared
        // IOException reaches the caller.
        throw e.unwrapIOException();
      } finally {
        // Runs on failure too, because fields may already have been changed before the error.
        onChanged();
      } 
      return this;
    }
    
    @Override
    public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
      return super.mergeUnknownFields(unknownFields);
    }
    
    public Builder setDate(long value) {
      this.date_ = value;
      this.bitField0_ |= 0x1;
      onChanged();
      return this;
    }
    
    @Override
    public Builder setField(Descriptors.FieldDescriptor field, Object value) {
      return super.setField(field, value);
    }
    
    public Builder setMessage(String value) {
      // Rejects null with a NullPointerException before any state changes.
      value.getClass();
      this.message_ = value;
      this.bitField0_ |= 0x2;
      onChanged();
      return this;
    }
    
    public Builder setMessageBytes(ByteString value) {
      // The bytes are stored with no UTF-8 check; an invalid sequence stays as bytes and is
      // decoded again on every getMessage.
      value.getClass();
      this.message_ = value;
      this.bitField0_ |= 0x2;
      onChanged();
      return this;
    }
    
    @Override
    public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
      return super.setRepeatedField(field, index, value);
    }
    
    @Override
    public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
      return super.setUnknownFields(unknownFields);
    }
  }
}
