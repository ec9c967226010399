/*
 * Holds six numeric settings, five 64-bit and one 32-bit, as a protobuf message, with a nested
 * Builder that collects values and copies them into a new message in buildPartial. Values come
 * either from Builder setters or from the wire: PARSER drives Builder.mergeFrom(CodedInputStream),
 * which switches on each tag. writeTo and getSerializedSize emit only non-zero fields, followed by
 * any unknown fields. Serialized size and hash are cached in base-class fields after the first
 * call; this relies on a built message's fields never changing. The all-zero DEFAULT_INSTANCE is
 * shared, and toBuilder and mergeFrom compare against it by identity.
 */
package zaldatia;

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

import com.google.protobuf.UninitializedMessageException;
import com.google.protobuf.Parser;
import zaldatia.ConnectionConfigOrBuilder;

/**
 * The message has no setters, so its six fields are assigned only by Builder.buildPartial, or left
 * at zero for DEFAULT_INSTANCE.
 */
public final class ConnectionConfig extends
		GeneratedMessageV3 implements
		ConnectionConfigOrBuilder {
private static final long serialVersionUID = 0L;
  // Use ConnectionConfig.newBuilder() to construct.
  private ConnectionConfig(GeneratedMessageV3.Builder<?> builder) {
    // The base class takes the builder's unknown fields, so fields kept by mergeFrom survive into
    // the built message.
    super(builder);
  }
  /**
   * Leaves every field at zero; this is how DEFAULT_INSTANCE and newInstance obtain an empty
   * message.
   */
  private ConnectionConfig() {
  }

  @Override
  @SuppressWarnings({"unused"})
  protected Object newInstance(
		  GeneratedMessageV3.UnusedPrivateParameter unused) {
    return new ConnectionConfig();
  }

  @Override
  public final UnknownFieldSet getUnknownFields() {
    return this.unknownFields;
  }
  public static final Descriptors.Descriptor
      getDescriptor() {
    return FusedDataConfigProto.connectionConfigDescriptor;
  }

  @Override
  protected GeneratedMessageV3.FieldAccessorTable
      internalGetFieldAccessorTable() {
    // The accessor table is bound lazily to this class and Builder; the descriptor-based setField,
    // clearField and reflective mergeFrom paths go through it.
    return FusedDataConfigProto.connectionConfigFieldAccessorTable
        .ensureFieldAccessorsInitialized(
            ConnectionConfig.class, Builder.class);
  }

  /**
   * Each field number becomes a wire tag of (number << 3) | 0, the varint wire type, so field 1
   * reads as tag 8 and field 6 as tag 48 in the parse switch.
   */
  public static final int STARTDELAY_FIELD_NUMBER = 1;
  private long startDelay_;
  /**
   * <code>int64 startDelay = 1;</code>
   */
  public long getStartDelay() {
    return startDelay_;
  }

  public static final int STEPDELAY_FIELD_NUMBER = 2;
  private long stepDelay_;
  /**
   * <code>int64 stepDelay = 2;</code>
   */
  public long getStepDelay() {
    return stepDelay_;
  }

  public static final int MAXDELAY_FIELD_NUMBER = 3;
  private long maxDelay_;
  /**
   * <code>int64 maxDelay = 3;</code>
   */
  public long getMaxDelay() {
    return maxDelay_;
  }

  public static final int REALTIMEDELAY_FIELD_NUMBER = 4;
  private long realtimeDelay_;
  /**
   * <code>int64 realtimeDelay = 4;</code>
   */
  public long getRealtimeDelay() {
    return realtimeDelay_;
  }

  public static final int RECONNECTDELAY_FIELD_NUMBER = 5;
  private int reconnectDelay_;
  /**
   * <code>int32 reconnectDelay = 5;</code>
   */
  public int getReconnectDelay() {
    return reconnectDelay_;
  }

  public static final int WAITCONNECTIONTIMEOUT_FIELD_NUMBER = 6;
  private long waitConnectionTimeout_;
  /**
   * <code>int64 waitConnectionTimeout = 6;</code>
   */
  public long getWaitConnectionTimeout() {
    return waitConnectionTimeout_;
  }

  /**
   * Holds -1 until first checked. No field is required, so the first call stores 1 and every later
   * call returns true from the cache.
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

    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public void writeTo(CodedOutputStream output)
      throws IOException {
    // A zero value is skipped, so an all-zero message with no unknown fields serializes to zero
    // bytes and parses back equal.
    if (startDelay_ != 0L) {
      output.writeInt64(1, startDelay_);
    }
    if (stepDelay_ != 0L) {
      output.writeInt64(2, stepDelay_);
    }
    if (maxDelay_ != 0L) {
      output.writeInt64(3, maxDelay_);
    }
    if (realtimeDelay_ != 0L) {
      output.writeInt64(4, realtimeDelay_);
    }
    if (reconnectDelay_ != 0) {
      output.writeInt32(5, reconnectDelay_);
    }
    if (waitConnectionTimeout_ != 0L) {
      output.writeInt64(6, waitConnectionTimeout_);
    }
    // Unknown fields are written after the known ones, so data from fields this class does not
    // recognise is carried through a parse and write.
    getUnknownFields().writeTo(output);
  }

  @Override
  public int getSerializedSize() {
    // -1 marks the size as not yet computed. Example: only startDelay = 300 gives 1 tag byte plus
    // 2 varint bytes, so 3 is cached and returned on later calls.
    int size = memoizedSize;
    if (size != -1) {
		return size;
	}

    size = 0;
    if (startDelay_ != 0L) {
      size += CodedOutputStream
        .computeInt64Size(1, startDelay_);
    }
    if (stepDelay_ != 0L) {
      size += CodedOutputStream
        .computeInt64Size(2, stepDelay_);
    }
    if (maxDelay_ != 0L) {
      size += CodedOutputStream
        .computeInt64Size(3, maxDelay_);
    }
    if (realtimeDelay_ != 0L) {
      size += CodedOutputStream
        .computeInt64Size(4, realtimeDelay_);
    }
    // A negative int32 is sign-extended to a 10-byte varint, the same size as a negative int64, so
    // reconnectDelay = -1 costs 11 bytes with its tag.
    if (reconnectDelay_ != 0) {
      size += CodedOutputStream
        .computeInt32Size(5, reconnectDelay_);
    }
    if (waitConnectionTimeout_ != 0L) {
      size += CodedOutputStream
        .computeInt64Size(6, waitConnectionTimeout_);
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
    if (!(obj instanceof ConnectionConfig)) {
      // Objects of another type go to the base-class comparison instead of returning false
      // directly.
      return super.equals(obj);
    }
    ConnectionConfig other = (ConnectionConfig) obj;

    if (getStartDelay()
        != other.getStartDelay()) {
		return false;
	}
    if (getStepDelay()
        != other.getStepDelay()) {
		return false;
	}
    if (getMaxDelay()
        != other.getMaxDelay()) {
		return false;
	}
    if (getRealtimeDelay()
        != other.getRealtimeDelay()) {
		return false;
	}
    if (getReconnectDelay()
        != other.getReconnectDelay()) {
		return false;
	}
    if (getWaitConnectionTimeout()
        != other.getWaitConnectionTimeout()) {
		return false;
	}
    // Two messages with equal known fields but different unknown fields compare unequal.
    if (!getUnknownFields().equals(other.getUnknownFields())) {
		return false;
	}
    return true;
  }

  @Override
  public int hashCode() {
    // 0 means not yet computed, so a hash that works out to exactly 0 is recomputed on every call.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    // The hash mixes in the descriptor, then each field number and value with fixed multipliers.
    // The long fields are folded to int by Internal.hashLong; the int field is added directly.
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    hash = (37 * hash) + STARTDELAY_FIELD_NUMBER;
    hash = (53 * hash) + Internal.hashLong(
        getStartDelay());
    hash = (37 * hash) + STEPDELAY_FIELD_NUMBER;
    hash = (53 * hash) + Internal.hashLong(
        getStepDelay());
    hash = (37 * hash) + MAXDELAY_FIELD_NUMBER;
    hash = (53 * hash) + Internal.hashLong(
        getMaxDelay());
    hash = (37 * hash) + REALTIMEDELAY_FIELD_NUMBER;
    hash = (53 * hash) + Internal.hashLong(
        getRealtimeDelay());
    hash = (37 * hash) + RECONNECTDELAY_FIELD_NUMBER;
    hash = (53 * hash) + getReconnectDelay();
    hash = (37 * hash) + WAITCONNECTIONTIMEOUT_FIELD_NUMBER;
    hash = (53 * hash) + Internal.hashLong(
        getWaitConnectionTimeout());
    hash = (29 * hash) + getUnknownFields().hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  public static ConnectionConfig parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    // The byte-array, ByteString and ByteBuffer overloads throw InvalidProtocolBufferException.
    // The stream overloads go through parseWithIOException so that an underlying IOException
    // reaches the caller as itself.
    return PARSER.parseFrom(data);
  }
  public static ConnectionConfig parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static ConnectionConfig parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static ConnectionConfig parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static ConnectionConfig parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static ConnectionConfig parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }
  public static ConnectionConfig parseDelimitedFrom(InputStream input)
      throws IOException {
    // Reads a varint length prefix, then exactly that many bytes; returns null if the stream is
    // already at its end before the prefix.
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input);
  }
  public static ConnectionConfig parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  public static ConnectionConfig parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static ConnectionConfig parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  public static ConnectionConfig parseFrom(ByteBuffer buffer) throws InvalidProtocolBufferException {
    return PARSER.parseFrom(buffer);
  }

  public static ConnectionConfig parseFrom(
      ByteBuffer buffer,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(buffer, extensionRegistry);
  }

  @Override
  public Builder newBuilderForType() { return newBuilder(); }
  public static Builder newBuilder() {
    // DEFAULT_INSTANCE.toBuilder takes the identity branch, so this returns a plain new Builder
    // with all fields at zero.
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(ConnectionConfig prototype) {
    // The prototype's non-zero fields and its unknown fields are merged into a fresh builder,
    // which yields a copy because a fresh builder starts at zero.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  @Override
  public Builder toBuilder() {
    // Merging from the default instance would add nothing, so an empty builder is returned without
    // the merge.
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  @Override
  protected Builder newBuilderForType(
	      GeneratedMessageV3.BuilderParent parent) {
    // A builder with a parent reports changes to that parent through onChanged.
    Builder builder = new Builder(parent);
    return builder;
  }
  /**
   * Protobuf type {@code ConnectionConfig}
   */
  public static final class Builder extends
      GeneratedMessageV3.Builder<Builder> implements
		  ConnectionConfigOrBuilder {
    public static final Descriptors.Descriptor
        getDescriptor() {
      return FusedDataConfigProto.connectionConfigDescriptor;
    }

    @Override
    protected GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return FusedDataConfigProto.connectionConfigFieldAccessorTable
          .ensureFieldAccessorsInitialized(
              ConnectionConfig.class, Builder.class);
    }

    // Construct using zaldatia.ConnectionConfig.newBuilder()
    private Builder() {

    }

    private Builder(
        GeneratedMessageV3.BuilderParent parent) {
      super(parent);

    }
    @Override
    public Builder clear() {
      // The base clear also drops unknown fields; the six fields are then zeroed here, giving the
      // same state as the default instance.
      super.clear();
      startDelay_ = 0L;

      stepDelay_ = 0L;

      maxDelay_ = 0L;

      realtimeDelay_ = 0L;

      reconnectDelay_ = 0;

      waitConnectionTimeout_ = 0L;

      return this;
    }

    @Override
    public Descriptors.Descriptor
        getDescriptorForType() {
      return FusedDataConfigProto.connectionConfigDescriptor;
    }

    @Override
    public ConnectionConfig getDefaultInstanceForType() {
      return ConnectionConfig.getDefaultInstance();
    }

    @Override
    public ConnectionConfig build() {
      ConnectionConfig result = buildPartial();
      // The message isInitialized always returns true, so this check never throws and build
      // returns the same result as buildPartial.
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    @Override
    public ConnectionConfig buildPartial() {
      // Values are copied field by field, so later setter calls on this builder do not change an
      // already built message.
      ConnectionConfig result = new ConnectionConfig(this);
      result.startDelay_ = startDelay_;
      result.stepDelay_ = stepDelay_;
      result.maxDelay_ = maxDelay_;
      result.realtimeDelay_ = realtimeDelay_;
      result.reconnectDelay_ = reconnectDelay_;
      result.waitConnectionTimeout_ = waitConnectionTimeout_;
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
      // A ConnectionConfig goes to the typed merge below; any other Message is merged field by
      // field through the descriptor by the base class.
      if (other instanceof ConnectionConfig) {
        return mergeFrom((ConnectionConfig)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    public Builder mergeFrom(ConnectionConfig other) {
      // Merging the shared default instance is a no-op, and the identity check skips every
      // per-field test.
      if (other == ConnectionConfig.getDefaultInstance()) {
        return this;
      }
      // Only non-zero values overwrite, so a merge cannot reset a field to zero. For example, a
      // builder with startDelay 5 keeps 5 after merging a message with 0, and becomes 7 after
      // merging one with 7.
      if (other.getStartDelay() != 0L) {
        setStartDelay(other.getStartDelay());
      }
      if (other.getStepDelay() != 0L) {
        setStepDelay(other.getStepDelay());
      }
      if (other.getMaxDelay() != 0L) {
        setMaxDelay(other.getMaxDelay());
      }
      if (other.getRealtimeDelay() != 0L) {
        setRealtimeDelay(other.getRealtimeDelay());
      }
      if (other.getReconnectDelay() != 0) {
        setReconnectDelay(other.getReconnectDelay());
      }
      if (other.getWaitConnectionTimeout() != 0L) {
        setWaitConnectionTimeout(other.getWaitConnectionTimeout());
      }
      // Unknown fields are merged once, after the known fields, and a single onChanged then covers
      // the whole merge.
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
        while (!done) {
          // readTag returns 0 at the end of the input, which ends the loop.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            case 8: {
              // A repeated occurrence of the same field overwrites the previous one, so the last
              // value in the input wins.
              startDelay_ = input.readInt64();
              break;
            }
            case 16: {
              stepDelay_ = input.readInt64();
              break;
            }
            case 24: {
              maxDelay_ = input.readInt64();
              break;
            }
            case 32: {
              realtimeDelay_ = input.readInt64();
              break;
            }
            case 40: {
              reconnectDelay_ = input.readInt32();
              break;
            }
            case 48: {
              waitConnectionTimeout_ = input.readInt64();
              break;
            }
            // A known field number with an unexpected wire type also ends up here, for example
            // field 1 as a fixed64 under tag 9, and is kept as an unknown field instead of being
            // set.
            default: {
              // an end-group tag or an unparsable field stops the loop
              if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // If the parse error wraps an IOException, that IOException is rethrown instead.
        throw e.unwrapIOException();
      } finally {
        // Runs even when parsing fails, so a parent builder is notified of fields already set
        // before the error.
        onChanged();
      }
      return this;
    }

    /**
     * The builder keeps its own copies of the six fields, and buildPartial transfers them into the
     * message.
     */
    private long startDelay_ ;
    /**
     * <code>int64 startDelay = 1;</code>
     */
    public long getStartDelay() {
      return startDelay_;
    }
    /**
     * <code>int64 startDelay = 1;</code>
     */
    public Builder setStartDelay(long value) {

      // Any long is accepted, negative values included; no range is enforced.
      startDelay_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>int64 startDelay = 1;</code>
     */
    public Builder clearStartDelay() {

      // Zero is the value writeTo omits, so a cleared field is indistinguishable on the wire from
      // one never set.
      startDelay_ = 0L;
      onChanged();
      return this;
    }

    private long stepDelay_ ;
    /**
     * <code>int64 stepDelay = 2;</code>
     */
    public long getStepDelay() {
      return stepDelay_;
    }
    /**
     * <code>int64 stepDelay = 2;</code>
     */
    public Builder setStepDelay(long value) {

      // Accepts any long; mergeFrom copies a value only when it is non-zero.
      stepDelay_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>int64 stepDelay = 2;</code>
     */
    public Builder clearStepDelay() {

      stepDelay_ = 0L;
      onChanged();
      return this;
    }

    private long maxDelay_ ;
    /**
     * <code>int64 maxDelay = 3;</code>
     */
    public long getMaxDelay() {
      return maxDelay_;
    }
    /**
     * <code>int64 maxDelay = 3;</code>
     */
    public Builder setMaxDelay(long value) {

      // Accepts any long with no check against the other delay fields.
      maxDelay_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>int64 maxDelay = 3;</code>
     */
    public Builder clearMaxDelay() {

      maxDelay_ = 0L;
      onChanged();
      return this;
    }

    private long realtimeDelay_ ;
    /**
     * <code>int64 realtimeDelay = 4;</code>
     */
    public long getRealtimeDelay() {
      return realtimeDelay_;
    }
    /**
     * <code>int64 realtimeDelay = 4;</code>
     */
    public Builder setRealtimeDelay(long value) {

      // Accepts any long; zero means the field is omitted when serialized.
      realtimeDelay_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>int64 realtimeDelay = 4;</code>
     */
    public Builder clearRealtimeDelay() {

      realtimeDelay_ = 0L;
      onChanged();
      return this;
    }

    /**
     * The only 32-bit field; values read from the wire are truncated to int by readInt32.
     */
    private int reconnectDelay_ ;
    /**
     * <code>int32 reconnectDelay = 5;</code>
     */
    public int getReconnectDelay() {
      return reconnectDelay_;
    }
    /**
     * <code>int32 reconnectDelay = 5;</code>
     */
    public Builder setReconnectDelay(int value) {

      // Accepts any int; a negative value serializes as 10 varint bytes.
      reconnectDelay_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>int32 reconnectDelay = 5;</code>
     */
    public Builder clearReconnectDelay() {

      reconnectDelay_ = 0;
      onChanged();
      return this;
    }

    private long waitConnectionTimeout_ ;
    /**
     * <code>int64 waitConnectionTimeout = 6;</code>
     */
    public long getWaitConnectionTimeout() {
      return waitConnectionTimeout_;
    }
    /**
     * <code>int64 waitConnectionTimeout = 6;</code>
     */
    public Builder setWaitConnectionTimeout(long value) {

      // Accepts any long; clearWaitConnectionTimeout restores 0, the omitted state.
      waitConnectionTimeout_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>int64 waitConnectionTimeout = 6;</code>
     */
    public Builder clearWaitConnectionTimeout() {

      waitConnectionTimeout_ = 0L;
      onChanged();
      return this;
    }
    @Override
    public final Builder setUnknownFields(
        final UnknownFieldSet unknownFields) {
      // Replaces the whole unknown field set instead of merging into it.
      return super.setUnknownFields(unknownFields);
    }

    @Override
    public final Builder mergeUnknownFields(
        final UnknownFieldSet unknownFields) {
      // Merges into the existing unknown fields; the typed mergeFrom calls this.
      return super.mergeUnknownFields(unknownFields);
    }

  }

  /**
   * A single shared all-zero instance; toBuilder and mergeFrom recognise it by identity.
   */
  private static final ConnectionConfig DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new ConnectionConfig();
  }

  public static ConnectionConfig getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static final Parser<ConnectionConfig>
      PARSER = new com.google.protobuf.AbstractParser<ConnectionConfig>() {
    @Override
    public ConnectionConfig parsePartialFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
        // Parsing reuses the Builder's tag loop, so both paths apply the same rules for field
        // overwrite and unknown fields.
        Builder builder = newBuilder();
        try {
          builder.mergeFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          // The partially read message is attached to the exception, so a caller can inspect the
          // fields that were read before the failure.
          throw e.setUnfinishedMessage(builder.buildPartial());
        } catch (UninitializedMessageException e) {
          // A missing-field error is converted into the parse exception type so that callers
          // handle a single checked exception.
          throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
        } catch (IOException e) {
          // Other I/O failures are wrapped the same way, with the partial message attached.
          throw new InvalidProtocolBufferException(e)
              .setUnfinishedMessage(builder.buildPartial());
        }
        // Returns the partial build; any initialization check is left to the parse method that
        // called this, and for this message it always passes.
        return builder.buildPartial();
      }
  };

  public static Parser<ConnectionConfig> parser() {
    // The same parser instance is used by the static parseFrom methods and by getParserForType.
    return PARSER;
  }

  @Override
  public Parser<ConnectionConfig> getParserForType() {
    return PARSER;
  }

  @Override
  public ConnectionConfig getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

}
