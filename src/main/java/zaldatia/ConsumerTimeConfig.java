/*
 * Holds nine 64-bit unsigned values as an immutable protocol buffer message, with a mutable
 * Builder that collects values before they are frozen into a message. Values come in through the
 * Builder setters, through mergeFrom with another message, or through PARSER, which fills a fresh
 * Builder from wire bytes and calls buildPartial. They go out through writeTo, which emits only
 * the non-zero fields, each as an unsigned varint. The message caches its serialized size and hash
 * code after first use, and that cache stays correct only because no field changes after
 * buildPartial. The descriptor and accessor table come from FusedDataConfigProto, so reflective
 * access depends on that class.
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
import java.nio.ByteBuffer;

import zaldatia.ConsumerTimeConfigOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UninitializedMessageException;

/**
 * Instances never change after construction; every change goes through Builder, and the memoized
 * size and hash rely on that.
 */
public final class ConsumerTimeConfig extends GeneratedMessageV3 implements
    ConsumerTimeConfigOrBuilder {
  private static final long serialVersionUID = 0L;
  /**
   * Only buildPartial calls this; the base constructor takes over the builder's unknown fields,
   * and the caller copies the nine values afterwards.
   */
  private ConsumerTimeConfig(GeneratedMessageV3.Builder<?> builder) {
    super(builder);
  }
  /**
   * Leaves all nine fields at zero; serves DEFAULT_INSTANCE and newInstance.
   */
  private ConsumerTimeConfig() {
  }

  /**
   * The base library calls this to create instances reflectively; the parameter type limits who
   * can call it.
   */
  @Override
  protected Object newInstance(
      GeneratedMessageV3.UnusedPrivateParameter unused) {
    return new ConsumerTimeConfig();
  }

  @Override
  public final UnknownFieldSet getUnknownFields() {
    // Returns the set captured from the builder at construction, or the empty set for instances
    // made without one.
    return this.unknownFields;
  }
  public static final Descriptors.Descriptor
      getDescriptor() {
    return zaldatia.FusedDataConfigProto.consumerTimeConfigDescriptor;
  }

  /**
   * ensureFieldAccessorsInitialized binds the table to this class and Builder on first use, so
   * reflective getField and setField calls reach the getters and setters below.
   */
  @Override
  protected GeneratedMessageV3.FieldAccessorTable
      internalGetFieldAccessorTable() {
    return zaldatia.FusedDataConfigProto.consumerTimeConfigFieldAccessorTable
        .ensureFieldAccessorsInitialized(ConsumerTimeConfig.class, Builder.class);
  }

  /**
   * Each FIELD_NUMBER constant is the key used by writeTo, getSerializedSize and hashCode; the tag
   * matched in Builder.mergeFrom is this number shifted left by three, so 1 becomes 8.
   */
  public static final int ROUTE_CACHE_EXPIRATION_FIELD_NUMBER = 1;
  /**
   * Keeps an unsigned 64-bit wire value in a signed long, so a value of 2^63 or more reads back
   * negative; Long.toUnsignedString shows the unsigned magnitude.
   */
  private long routeCacheExpiration_;
  public long getRouteCacheExpiration() {
    return routeCacheExpiration_;
  }

  public static final int REST_LOCATION_DELAY_FIELD_NUMBER = 2;
  private long restLocationDelay_;
  public long getRestLocationDelay() {
    return restLocationDelay_;
  }

  public static final int REST_LOCATION_INTERVAL_FIELD_NUMBER = 3;
  private long restLocationInterval_;
  public long getRestLocationInterval() {
    return restLocationInterval_;
  }

  public static final int REST_STATE_DELAY_FIELD_NUMBER = 4;
  private long restStateDelay_;
  public long getRestStateDelay() {
    return restStateDelay_;
  }

  public static final int REST_STATE_INTERVAL_FIELD_NUMBER = 5;
  private long restStateInterval_;
  public long getRestStateInterval() {
    return restStateInterval_;
  }

  public static final int CONNECTION_START_DELAY_FIELD_NUMBER = 6;
  private long connectionStartDelay_;
  public long getConnectionStartDelay() {
    return connectionStartDelay_;
  }

  public static final int CONNECTION_STEP_DELAY_FIELD_NUMBER = 7;
  private long connectionStepDelay_;
  public long getConnectionStepDelay() {
    return connectionStepDelay_;
  }

  public static final int CONNECTION_RANDOM_DELAY_FIELD_NUMBER = 8;
  private long connectionRandomDelay_;
  public long getConnectionRandomDelay() {
    return connectionRandomDelay_;
  }

  public static final int CONNECTION_MAX_DELAY_FIELD_NUMBER = 9;
  private long connectionMaxDelay_;
  public long getConnectionMaxDelay() {
    return connectionMaxDelay_;
  }

  /**
   * -1 means not yet checked, 1 means initialized, 0 means not initialized.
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
    // There are no required fields, so the first call stores 1 and every later call returns true
    // from the cache.
    memoizedIsInitialized = 1;
    return true;
  }

  /**
   * Writes fields in ascending number order and skips zeros, so an all-zero message with no
   * unknown fields writes no bytes at all.
   */
  @Override
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    if (routeCacheExpiration_ != 0L) {
      // Example: a value of 300 writes tag byte 8, then varint bytes 0xAC 0x02, three bytes in
      // total; a negative long takes the full ten varint bytes.
      output.writeUInt64(1, routeCacheExpiration_);
    }
    if (restLocationDelay_ != 0L) {
      output.writeUInt64(2, restLocationDelay_);
    }
    if (restLocationInterval_ != 0L) {
      output.writeUInt64(3, restLocationInterval_);
    }
    if (restStateDelay_ != 0L) {
      output.writeUInt64(4, restStateDelay_);
    }
    if (restStateInterval_ != 0L) {
      output.writeUInt64(5, restStateInterval_);
    }
    if (connectionStartDelay_ != 0L) {
      output.writeUInt64(6, connectionStartDelay_);
    }
    if (connectionStepDelay_ != 0L) {
      output.writeUInt64(7, connectionStepDelay_);
    }
    if (connectionRandomDelay_ != 0L) {
      output.writeUInt64(8, connectionRandomDelay_);
    }
    if (connectionMaxDelay_ != 0L) {
      output.writeUInt64(9, connectionMaxDelay_);
    }
    // Unknown fields go after the known ones, so fields this schema does not define pass through a
    // parse and write unchanged.
    getUnknownFields().writeTo(output);
  }

  @Override
  public int getSerializedSize() {
    // -1 means the size has not been computed; the cached value stays valid because the fields
    // never change.
    int size = memoizedSize;
    if (size != -1) {
      return size;
    }

    size = 0;
    if (routeCacheExpiration_ != 0L) {
      // Example: 300 adds one tag byte and two value bytes, giving 3; any negative value adds 1 +
      // 10 = 11.
      size += CodedOutputStream
        .computeUInt64Size(1, routeCacheExpiration_);
    }
    if (restLocationDelay_ != 0L) {
      size += CodedOutputStream
        .computeUInt64Size(2, restLocationDelay_);
    }
    if (restLocationInterval_ != 0L) {
      size += CodedOutputStream
        .computeUInt64Size(3, restLocationInterval_);
    }
    if (restStateDelay_ != 0L) {
      size += CodedOutputStream
        .computeUInt64Size(4, restStateDelay_);
    }
    if (restStateInterval_ != 0L) {
      size += CodedOutputStream
        .computeUInt64Size(5, restStateInterval_);
    }
    if (connectionStartDelay_ != 0L) {
      size += CodedOutputStream
        .computeUInt64Size(6, connectionStartDelay_);
    }
    if (connectionStepDelay_ != 0L) {
      size += CodedOutputStream
        .computeUInt64Size(7, connectionStepDelay_);
    }
    if (connectionRandomDelay_ != 0L) {
      size += CodedOutputStream
        .computeUInt64Size(8, connectionRandomDelay_);
    }
    if (connectionMaxDelay_ != 0L) {
      size += CodedOutputStream
        .computeUInt64Size(9, connectionMaxDelay_);
    }
    // This sum must match what writeTo emits field for field, or length-prefixed output and buffer
    // sizing go wrong.
    size += getUnknownFields().getSerializedSize();
    memoizedSize = size;
    return size;
  }

  @Override
  public boolean equals(final Object obj) {
    if (obj == this) {
     return true;
    }
    if (!(obj instanceof ConsumerTimeConfig)) {
      // Objects of other classes go to the base comparison, which works by descriptor and field
      // values rather than by class.
      return super.equals(obj);
    }
    ConsumerTimeConfig other = (ConsumerTimeConfig) obj;

    if (getRouteCacheExpiration()
        != other.getRouteCacheExpiration()) return false;
    if (getRestLocationDelay()
        != other.getRestLocationDelay()) return false;
    if (getRestLocationInterval()
        != other.getRestLocationInterval()) return false;
    if (getRestStateDelay()
        != other.getRestStateDelay()) return false;
    if (getRestStateInterval()
        != other.getRestStateInterval()) return false;
    if (getConnectionStartDelay()
        != other.getConnectionStartDelay()) return false;
    if (getConnectionStepDelay()
        != other.getConnectionStepDelay()) return false;
    if (getConnectionRandomDelay()
        != other.getConnectionRandomDelay()) return false;
    if (getConnectionMaxDelay()
        != other.getConnectionMaxDelay()) return false;
    if (!getUnknownFields().equals(other.getUnknownFields())) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // 0 means not cached; a hash that really computes to 0 is recomputed on each call but is still
    // correct.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    // Unlike writeTo, zero values are still mixed in, which keeps the hash consistent with equals,
    // which also compares zeros.
    int hash = 41;
    // Mixing in the descriptor separates this type from other message types that hold the same
    // numbers.
    hash = (19 * hash) + getDescriptor().hashCode();
    hash = (37 * hash) + ROUTE_CACHE_EXPIRATION_FIELD_NUMBER;
    // Internal.hashLong folds the high and low 32 bits together, so hashLong(1) is 1 and
    // hashLong(-1) is 0.
    hash = (53 * hash) + Internal.hashLong(
        getRouteCacheExpiration());
    hash = (37 * hash) + REST_LOCATION_DELAY_FIELD_NUMBER;
    hash = (53 * hash) + Internal.hashLong(
        getRestLocationDelay());
    hash = (37 * hash) + REST_LOCATION_INTERVAL_FIELD_NUMBER;
    hash = (53 * hash) + Internal.hashLong(
        getRestLocationInterval());
    hash = (37 * hash) + REST_STATE_DELAY_FIELD_NUMBER;
    hash = (53 * hash) + Internal.hashLong(
        getRestStateDelay());
    hash = (37 * hash) + REST_STATE_INTERVAL_FIELD_NUMBER;
    hash = (53 * hash) + Internal.hashLong(
        getRestStateInterval());
    hash = (37 * hash) + CONNECTION_START_DELAY_FIELD_NUMBER;
    hash = (53 * hash) + Internal.hashLong(
        getConnectionStartDelay());
    hash = (37 * hash) + CONNECTION_STEP_DELAY_FIELD_NUMBER;
    hash = (53 * hash) + Internal.hashLong(
        getConnectionStepDelay());
    hash = (37 * hash) + CONNECTION_RANDOM_DELAY_FIELD_NUMBER;
    hash = (53 * hash) + Internal.hashLong(
        getConnectionRandomDelay());
    hash = (37 * hash) + CONNECTION_MAX_DELAY_FIELD_NUMBER;
    hash = (53 * hash) + Internal.hashLong(
        getConnectionMaxDelay());
    hash = (29 * hash) + getUnknownFields().hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  /**
   * All parseFrom overloads delegate to PARSER; the in-memory forms throw
   * InvalidProtocolBufferException on malformed bytes.
   */
  public static ConsumerTimeConfig parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static ConsumerTimeConfig parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static ConsumerTimeConfig parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static ConsumerTimeConfig parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static ConsumerTimeConfig parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static ConsumerTimeConfig parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static ConsumerTimeConfig parseFrom(InputStream input)
      throws IOException {
    // parseWithIOException unwraps failures, so an I/O error on the stream surfaces as its own
    // IOException and not as a parse error.
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static ConsumerTimeConfig parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }
  /**
   * Reads a varint length prefix and then that many bytes; returns null if the stream ends before
   * the first byte.
   */
  public static ConsumerTimeConfig parseDelimitedFrom(InputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input);
  }
  public static ConsumerTimeConfig parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  public static ConsumerTimeConfig parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static ConsumerTimeConfig parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  @Override
  public Builder newBuilderForType() { return newBuilder(); }
  public static Builder newBuilder() {
    // The default instance's toBuilder returns an empty Builder without merging anything.
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(ConsumerTimeConfig prototype) {
    // Copies the prototype's non-zero fields; its zero fields already match the empty builder.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  @Override
  public Builder toBuilder() {
    // The default instance has nothing to copy, so the merge is skipped for it.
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
   * Keeps its own copy of the nine values; none of them reach a message until buildPartial copies
   * them.
   */
  public static final class Builder extends
      GeneratedMessageV3.Builder<
        Builder> implements
      ConsumerTimeConfigOrBuilder {
    public static final Descriptors.Descriptor
        getDescriptor() {
      return zaldatia.FusedDataConfigProto.consumerTimeConfigDescriptor;
    }

    @Override
    protected GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return zaldatia.FusedDataConfigProto.consumerTimeConfigFieldAccessorTable
          .ensureFieldAccessorsInitialized(ConsumerTimeConfig.class, Builder.class);
    }

    // Construct using zaldatia.ConsumerTimeConfig.newBuilder()
    private Builder() {

    }

    private Builder(
        GeneratedMessageV3.BuilderParent parent) {
      super(parent);

    }
    @Override
    public Builder clear() {
      // super.clear drops the unknown fields; each value is then reset to 0, the same state as a
      // new Builder.
      super.clear();
      routeCacheExpiration_ = 0L;

      restLocationDelay_ = 0L;

      restLocationInterval_ = 0L;

      restStateDelay_ = 0L;

      restStateInterval_ = 0L;

      connectionStartDelay_ = 0L;

      connectionStepDelay_ = 0L;

      connectionRandomDelay_ = 0L;

      connectionMaxDelay_ = 0L;

      return this;
    }

    @Override
    public Descriptors.Descriptor
        getDescriptorForType() {
      return zaldatia.FusedDataConfigProto.consumerTimeConfigDescriptor;
    }

    @Override
    public ConsumerTimeConfig getDefaultInstanceForType() {
      return ConsumerTimeConfig.getDefaultInstance();
    }

    @Override
    public ConsumerTimeConfig build() {
      // isInitialized is always true here, so build never throws and returns the same result as
      // buildPartial.
      ConsumerTimeConfig result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    @Override
    public ConsumerTimeConfig buildPartial() {
      // Longs are copied by value, so later setter calls on this builder never change the returned
      // message.
      ConsumerTimeConfig result = new ConsumerTimeConfig(this);
      result.routeCacheExpiration_ = routeCacheExpiration_;
      result.restLocationDelay_ = restLocationDelay_;
      result.restLocationInterval_ = restLocationInterval_;
      result.restStateDelay_ = restStateDelay_;
      result.restStateInterval_ = restStateInterval_;
      result.connectionStartDelay_ = connectionStartDelay_;
      result.connectionStepDelay_ = connectionStepDelay_;
      result.connectionRandomDelay_ = connectionRandomDelay_;
      result.connectionMaxDelay_ = connectionMaxDelay_;
      onBuilt();
      return result;
    }
    /**
     * These overrides only narrow the return type to Builder so that calls can be chained.
     */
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
      if (other instanceof ConsumerTimeConfig) {
        return mergeFrom((ConsumerTimeConfig)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    /**
     * A non-zero field in other overwrites the value here, and a zero never clears one: if this
     * builder holds restStateDelay 5 and other holds 0, it stays 5.
     */
    public Builder mergeFrom(ConsumerTimeConfig other) {
      // The identity check skips the default instance, which has nothing to merge, and with it the
      // onChanged call.
      if (other == ConsumerTimeConfig.getDefaultInstance()) {
        return this;
      }
      if (other.getRouteCacheExpiration() != 0L) {
        setRouteCacheExpiration(other.getRouteCacheExpiration());
      }
      if (other.getRestLocationDelay() != 0L) {
        setRestLocationDelay(other.getRestLocationDelay());
      }
      if (other.getRestLocationInterval() != 0L) {
        setRestLocationInterval(other.getRestLocationInterval());
      }
      if (other.getRestStateDelay() != 0L) {
        setRestStateDelay(other.getRestStateDelay());
      }
      if (other.getRestStateInterval() != 0L) {
        setRestStateInterval(other.getRestStateInterval());
      }
      if (other.getConnectionStartDelay() != 0L) {
        setConnectionStartDelay(other.getConnectionStartDelay());
      }
      if (other.getConnectionStepDelay() != 0L) {
        setConnectionStepDelay(other.getConnectionStepDelay());
      }
      if (other.getConnectionRandomDelay() != 0L) {
        setConnectionRandomDelay(other.getConnectionRandomDelay());
      }
      if (other.getConnectionMaxDelay() != 0L) {
        setConnectionMaxDelay(other.getConnectionMaxDelay());
      }
      // The other message's unknown fields are added to this builder's unknown set and do not
      // replace it.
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
      // A null registry is rejected before any bytes are read.
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      try {
        boolean done = false;
        // Loops one tag at a time; a field number that repeats overwrites the earlier value, so
        // bytes 08 05 08 07 leave routeCacheExpiration at 7.
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            // readTag returns 0 at the end of input, which ends the message normally.
            case 0:
              done = true;
              break;
            case 8: {
              routeCacheExpiration_ = input.readUInt64();

              break;
            } // case 8
            case 16: {
              restLocationDelay_ = input.readUInt64();

              break;
            } // case 16
            case 24: {
              restLocationInterval_ = input.readUInt64();

              break;
            } // case 24
            case 32: {
              restStateDelay_ = input.readUInt64();

              break;
            } // case 32
            case 40: {
              restStateInterval_ = input.readUInt64();

              break;
            } // case 40
            case 48: {
              connectionStartDelay_ = input.readUInt64();

              break;
            } // case 48
            case 56: {
              connectionStepDelay_ = input.readUInt64();

              break;
            } // case 56
            case 64: {
              connectionRandomDelay_ = input.readUInt64();

              break;
            } // case 64
            case 72: {
              connectionMaxDelay_ = input.readUInt64();

              break;
            } // case 72
            default: {
              // Unrecognized tags, including a known field number sent with a different wire type
              // such as tag 10, are stored as unknown fields; a false return means an end-group
              // tag, which also ends this message.
              if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                done = true;
              }
              break;
            } // default:
          } // switch (tag)
        } // while (!done)
      } catch (InvalidProtocolBufferException e) {
        // unwrapIOException returns the IOException this exception was built from, if there is
        // one, and otherwise the exception itself.
        throw e.unwrapIOException();
      } catch (IOException e) {
        throw e;
      } finally {
        // Runs even when parsing fails, so any values read before the error stay in the builder
        // and a parent builder is still notified.
        onChanged();
      } // finally
      return this;
    }

    /**
     * The Builder fields mirror the message fields and start at zero.
     */
    private long routeCacheExpiration_ ;
    public long getRouteCacheExpiration() {
      return routeCacheExpiration_;
    }
    /**
     * Accepts any long, including negatives, which stand for wire values above 2^63 - 1; onChanged
     * notifies any parent builder.
     */
    public Builder setRouteCacheExpiration(long value) {
      
      routeCacheExpiration_ = value;
      onChanged();
      return this;
    }
    /**
     * Resetting to 0 makes writeTo omit the field, which on the wire is the same as never setting
     * it.
     */
    public Builder clearRouteCacheExpiration() {
      
      routeCacheExpiration_ = 0L;
      onChanged();
      return this;
    }

    private long restLocationDelay_ ;
    public long getRestLocationDelay() {
      return restLocationDelay_;
    }
    public Builder setRestLocationDelay(long value) {
      
      restLocationDelay_ = value;
      onChanged();
      return this;
    }
    public Builder clearRestLocationDelay() {
      
      restLocationDelay_ = 0L;
      onChanged();
      return this;
    }

    private long restLocationInterval_ ;
    public long getRestLocationInterval() {
      return restLocationInterval_;
    }
    public Builder setRestLocationInterval(long value) {
      
      restLocationInterval_ = value;
      onChanged();
      return this;
    }
    public Builder clearRestLocationInterval() {
      
      restLocationInterval_ = 0L;
      onChanged();
      return this;
    }

    private long restStateDelay_ ;
    public long getRestStateDelay() {
      return restStateDelay_;
    }
    public Builder setRestStateDelay(long value) {
      
      restStateDelay_ = value;
      onChanged();
      return this;
    }
    public Builder clearRestStateDelay() {
      
      restStateDelay_ = 0L;
      onChanged();
      return this;
    }

    private long restStateInterval_ ;
    public long getRestStateInterval() {
      return restStateInterval_;
    }
    public Builder setRestStateInterval(long value) {
      
      restStateInterval_ = value;
      onChanged();
      return this;
    }
    public Builder clearRestStateInterval() {
      
      restStateInterval_ = 0L;
      onChanged();
      return this;
    }

    private long connectionStartDelay_ ;
    public long getConnectionStartDelay() {
      return connectionStartDelay_;
    }
    public Builder setConnectionStartDelay(long value) {
      
      connectionStartDelay_ = value;
      onChanged();
      return this;
    }
    public Builder clearConnectionStartDelay() {
      
      connectionStartDelay_ = 0L;
      onChanged();
      return this;
    }

    private long connectionStepDelay_ ;
    public long getConnectionStepDelay() {
      return connectionStepDelay_;
    }
    public Builder setConnectionStepDelay(long value) {
      
      connectionStepDelay_ = value;
      onChanged();
      return this;
    }
    public Builder clearConnectionStepDelay() {
      
      connectionStepDelay_ = 0L;
      onChanged();
      return this;
    }

    private long connectionRandomDelay_ ;
    public long getConnectionRandomDelay() {
      return connectionRandomDelay_;
    }
    public Builder setConnectionRandomDelay(long value) {
      
      connectionRandomDelay_ = value;
      onChanged();
      return this;
    }
    public Builder clearConnectionRandomDelay() {
      
      connectionRandomDelay_ = 0L;
      onChanged();
      return this;
    }

    private long connectionMaxDelay_ ;
    public long getConnectionMaxDelay() {
      return connectionMaxDelay_;
    }
    public Builder setConnectionMaxDelay(long value) {
      
      connectionMaxDelay_ = value;
      onChanged();
      return this;
    }
    public Builder clearConnectionMaxDelay() {
      
      connectionMaxDelay_ = 0L;
      onChanged();
      return this;
    }
    /**
     * Marked final and only delegating, so the unknown-field handling stays with the base builder.
     */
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
   * Shared all-zero instance created at class load; newBuilder, toBuilder and mergeFrom compare
   * against it by identity.
   */
  private static final ConsumerTimeConfig DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new ConsumerTimeConfig();
  }

  public static ConsumerTimeConfig getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static final Parser<ConsumerTimeConfig>
      PARSER = new AbstractParser<ConsumerTimeConfig>() {
        @Override
        public ConsumerTimeConfig parsePartialFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
          // Each parse fills a fresh builder, so no state carries over between calls.
          Builder builder = newBuilder();
          try {
            builder.mergeFrom(input, extensionRegistry);
          } catch (InvalidProtocolBufferException e) {
            // Whatever was read before the failure is attached as the unfinished message for
            // callers that want partial data.
            throw e.setUnfinishedMessage(builder.buildPartial());
          } catch (UninitializedMessageException e) {
            // Converted so that every parse failure reaches the caller as an
            // InvalidProtocolBufferException.
            throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
          } catch (IOException e) {
            // Other I/O errors are wrapped so they match the parser's declared exception type.
            throw new InvalidProtocolBufferException(e)
                .setUnfinishedMessage(builder.buildPartial());
          }
          // Returns buildPartial rather than build; with no required fields the result is the
          // same.
          return builder.buildPartial();
        }
      };

  /**
   * Returns the single shared parser, which keeps no state between calls.
   */
  public static Parser<ConsumerTimeConfig> parser() {
    return PARSER;
  }

  @Override
  public Parser<ConsumerTimeConfig> getParserForType() {
    return PARSER;
  }

  @Override
  public ConsumerTimeConfig getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

}
