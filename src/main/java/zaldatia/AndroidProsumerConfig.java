/*
 * Holds an immutable protocol buffer message with two optional sub-messages, a consumer
 * configuration as field 1 and a producer configuration as field 2, and converts it to and from
 * the wire format. Parsing goes through the static PARSER, which fills a fresh Builder by reading
 * tags in Builder.mergeFrom and then calls buildPartial. Building copies either the Builder's
 * plain message fields or the output of its lazily created nested field builders into a new
 * instance. The message caches its serialized size and hash code after first use, and one shared
 * default instance stands in for every unset field.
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
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import zaldatia.AndroidConsumerConfigOrBuilder;
import zaldatia.ConfigAndroidOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UninitializedMessageException;

public final class AndroidProsumerConfig extends
    GeneratedMessageV3 implements
    MessageOrBuilder {
private static final long serialVersionUID = 0L;
  // Use AndroidProsumerConfig.newBuilder() to construct.
  private AndroidProsumerConfig(GeneratedMessageV3.Builder<?> builder) {
    super(builder);
  }
  /**
   * Used for the default instance and for newInstance; both fields stay null, which is how "unset"
   * is represented.
   */
  private AndroidProsumerConfig() {
  }

  @Override
  @SuppressWarnings({"unused"})
  protected Object newInstance(
      GeneratedMessageV3.UnusedPrivateParameter unused) {
    // Called by the GeneratedMessageV3 runtime when it needs an empty instance; the parameter only
    // serves as a marker type.
    return new AndroidProsumerConfig();
  }

  @Override
  public final UnknownFieldSet getUnknownFields() {
    // Holds any fields with tags this class does not recognise, collected during parsing, so they
    // are written back out unchanged by writeTo.
    return this.unknownFields;
  }
  public static final Descriptors.Descriptor
      getDescriptor() {
    // The descriptor lives in FusedDataConfigProto's static state and is shared by the message and
    // its Builder.
    return FusedDataConfigProto.androidProsumerConfigDescriptor;
  }

  @Override
  protected GeneratedMessageV3.FieldAccessorTable
      internalGetFieldAccessorTable() {
    // Binds the reflective field accessors for both the message and Builder classes the first time
    // they are needed.
    return FusedDataConfigProto.androidProsumerConfigFieldAccessorTable
        .ensureFieldAccessorsInitialized(AndroidProsumerConfig.class, Builder.class);
  }

  /**
   * Wire field number of consumerConfig; it also feeds into hashCode.
   */
  public static final int CONSUMER_CONFIG_FIELD_NUMBER = 1;
  /**
   * Null means absent; the only assignment is in Builder.buildPartial, so the value does not
   * change once the message is built.
   */
  private AndroidConsumerConfig consumerConfig_;
  /**
   * @return Whether the consumerConfig field is set.
   */
  public boolean hasConsumerConfig() {
    return consumerConfig_ != null;
  }
  /**
   * @return The consumerConfig.
   */
  public AndroidConsumerConfig getConsumerConfig() {
    // Returns the shared default instead of null, so callers can read nested values without a
    // presence check; use hasConsumerConfig to tell unset from empty.
    return consumerConfig_ == null ? AndroidConsumerConfig.getDefaultInstance() : consumerConfig_;
  }
  public AndroidConsumerConfigOrBuilder getConsumerConfigOrBuilder() {
    // The immutable message is itself its read-only view.
    return getConsumerConfig();
  }

  public static final int PRODUCER_CONFIG_FIELD_NUMBER = 2;
  /**
   * Null means absent, with the same rules as consumerConfig_.
   */
  private ConfigAndroid producerConfig_;
  /**
   * @return Whether the producerConfig field is set.
   */
  public boolean hasProducerConfig() {
    return producerConfig_ != null;
  }
  /**
   * @return The producerConfig.
   */
  public ConfigAndroid getProducerConfig() {
    return producerConfig_ == null ? ConfigAndroid.getDefaultInstance() : producerConfig_;
  }
  public ConfigAndroidOrBuilder getProducerConfigOrBuilder() {
    return getProducerConfig();
  }

  /**
   * Tri-state cache: -1 not yet checked, 0 false, 1 true.
   */
  private byte memoizedIsInitialized = -1;
  @Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    // No field here needs validation, so the first call records true and every call returns true.
    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    // Writes only the fields that are present, in field-number order, followed by any retained
    // unknown fields.
    if (consumerConfig_ != null) {
      output.writeMessage(1, getConsumerConfig());
    }
    if (producerConfig_ != null) {
      output.writeMessage(2, getProducerConfig());
    }
    getUnknownFields().writeTo(output);
  }

  @Override
  public int getSerializedSize() {
    // memoizedSize is inherited and starts at -1, meaning not yet computed.
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    if (consumerConfig_ != null) {
      // Counts the tag, the length prefix and the nested message bytes; a present but empty
      // sub-message costs 2 bytes (tag 10, length 0).
      size += CodedOutputStream.computeMessageSize(1, getConsumerConfig());
    }
    if (producerConfig_ != null) {
      size += CodedOutputStream.computeMessageSize(2, getProducerConfig());
    }
    // Unknown fields are included so the size matches exactly what writeTo emits.
    size += getUnknownFields().getSerializedSize();
    memoizedSize = size;
    return size;
  }

  @Override
  public boolean equals(final Object obj) {
    if (obj == this) {
     return true;
    }
    // Any other type falls back to the superclass comparison.
    if (!(obj instanceof AndroidProsumerConfig)) {
      return super.equals(obj);
    }
    AndroidProsumerConfig other = (AndroidProsumerConfig) obj;

    // Presence is compared first, so an unset field and a field set to an empty message are not
    // equal.
    if (hasConsumerConfig() != other.hasConsumerConfig()) return false;
    if (hasConsumerConfig()) {
      if (!getConsumerConfig()
          .equals(other.getConsumerConfig())) return false;
    }
    if (hasProducerConfig() != other.hasProducerConfig()) return false;
    if (hasProducerConfig()) {
      if (!getProducerConfig()
          .equals(other.getProducerConfig())) return false;
    }
    if (!getUnknownFields().equals(other.getUnknownFields())) return false;
    return true;
  }

  @Override
  public int hashCode() {
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    // Mixes in the descriptor, then each present field's number and value, then the unknown
    // fields, using int arithmetic that is allowed to wrap.
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    if (hasConsumerConfig()) {
      hash = (37 * hash) + CONSUMER_CONFIG_FIELD_NUMBER;
      hash = (53 * hash) + getConsumerConfig().hashCode();
    }
    if (hasProducerConfig()) {
      hash = (37 * hash) + PRODUCER_CONFIG_FIELD_NUMBER;
      hash = (53 * hash) + getProducerConfig().hashCode();
    }
    hash = (29 * hash) + getUnknownFields().hashCode();
    // Caching is valid because the fields never change after build.
    memoizedHashCode = hash;
    return hash;
  }

  public static AndroidProsumerConfig parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    // Each parseFrom overload delegates to PARSER; malformed input raises
    // InvalidProtocolBufferException.
    return PARSER.parseFrom(data);
  }
  public static AndroidProsumerConfig parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static AndroidProsumerConfig parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static AndroidProsumerConfig parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static AndroidProsumerConfig parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static AndroidProsumerConfig parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static AndroidProsumerConfig parseFrom(InputStream input)
      throws IOException {
    // The stream variants let I/O errors from the stream surface as plain IOException.
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static AndroidProsumerConfig parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }
  public static AndroidProsumerConfig parseDelimitedFrom(InputStream input)
      throws IOException {
    // Reads a varint length prefix first and then exactly that many bytes, so several messages can
    // be read one after another from one stream.
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input);
  }
  public static AndroidProsumerConfig parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  public static AndroidProsumerConfig parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static AndroidProsumerConfig parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  @Override
  public Builder newBuilderForType() { return newBuilder(); }
  public static Builder newBuilder() {
    // A builder from the default instance starts with both fields unset.
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(AndroidProsumerConfig prototype) {
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  @Override
  public Builder toBuilder() {
    // The default instance has nothing to copy, so a bare Builder is returned; any other instance
    // is merged into a new Builder.
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  @Override
  protected Builder newBuilderForType(
      GeneratedMessageV3.BuilderParent parent) {
    return new Builder(parent);
  }

  /**
   * Mutable counterpart of the message; each field is held either as a plain message or through a
   * nested SingleFieldBuilderV3, never both at once.
   */
  public static final class Builder extends
      GeneratedMessageV3.Builder<Builder> implements
      MessageOrBuilder {
    public static final Descriptors.Descriptor
        getDescriptor() {
      return FusedDataConfigProto.androidProsumerConfigDescriptor;
    }

    @Override
    protected GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return FusedDataConfigProto.androidProsumerConfigFieldAccessorTable
          .ensureFieldAccessorsInitialized(AndroidProsumerConfig.class, Builder.class);
    }

    // Construct using AndroidProsumerConfig.newBuilder()
    private Builder() {

    }

    private Builder(
        GeneratedMessageV3.BuilderParent parent) {
      super(parent);

    }
    @Override
    public Builder clear() {
      super.clear();
      // Both branches discard the stored message; the nested builder is dropped too, so the next
      // access starts from unset.
      if (consumerConfigBuilder_ == null) {
        consumerConfig_ = null;
      } else {
        consumerConfig_ = null;
        consumerConfigBuilder_ = null;
      }
      if (producerConfigBuilder_ == null) {
        producerConfig_ = null;
      } else {
        producerConfig_ = null;
        producerConfigBuilder_ = null;
      }
      return this;
    }

    @Override
    public Descriptors.Descriptor
        getDescriptorForType() {
      return FusedDataConfigProto.androidProsumerConfigDescriptor;
    }

    @Override
    public AndroidProsumerConfig getDefaultInstanceForType() {
      return AndroidProsumerConfig.getDefaultInstance();
    }

    @Override
    public AndroidProsumerConfig build() {
      // Cannot throw here, because the message's isInitialized always returns true.
      AndroidProsumerConfig result = buildPartial();
      if (!result.isInitialized()) {
        throw com.google.protobuf.AbstractMessage.Builder
            .newUninitializedMessageException(result);
      }
      return result;
    }

    @Override
    public AndroidProsumerConfig buildPartial() {
      // A nested builder, when present, is built at this point, so edits made through
      // getConsumerConfigBuilder or getProducerConfigBuilder are captured.
      AndroidProsumerConfig result = new AndroidProsumerConfig(this);
      if (consumerConfigBuilder_ == null) {
        result.consumerConfig_ = consumerConfig_;
      } else {
        result.consumerConfig_ = consumerConfigBuilder_.build();
      }
      if (producerConfigBuilder_ == null) {
        result.producerConfig_ = producerConfig_;
      } else {
        result.producerConfig_ = producerConfigBuilder_.build();
      }
      // Tells the base builder that a message was produced from the current state.
      onBuilt();
      return result;
    }

    @Override
    public Builder clone() {
      return super.clone();
    }
    // field setters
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
    public Builder setField(
        Descriptors.FieldDescriptor field,
        Object value) {
      return super.setField(field, value);
    }
    @Override
    public Builder mergeFrom(Message other) {
      // Same-type messages take the field-aware merge; any other Message goes through the generic
      // reflective merge.
      if (other instanceof AndroidProsumerConfig) {
        return mergeFrom((AndroidProsumerConfig)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    public Builder mergeFrom(AndroidProsumerConfig other) {
      // Merging the default instance changes nothing, so it returns at once without calling
      // onChanged.
      if (other == AndroidProsumerConfig.getDefaultInstance()) {
       return this;
      }
      // Only present fields are merged, and each is merged into any existing value rather than
      // replacing it.
      if (other.hasConsumerConfig()) {
        mergeConsumerConfig(other.getConsumerConfig());
      }
      if (other.hasProducerConfig()) {
        mergeProducerConfig(other.getProducerConfig());
      }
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
      // A null registry is rejected up front, even when the input holds no fields.
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      try {
        boolean done = false;
        while (!done) {
          // A tag is the field number shifted left by 3 and ORed with the wire type;
          // length-delimited field 1 gives 1*8+2 = 10, and field 2 gives 18.
          int tag = input.readTag();
          switch (tag) {
            // Tag 0 means the end of the input was reached.
            case 0:
              done = true;
              break;
            case 10: {
              // Reads straight into the nested builder, so a field that appears more than once is
              // merged rather than overwritten.
              input.readMessage(
                  getConsumerConfigFieldBuilder().getBuilder(),
                  extensionRegistry);

              break;
            } // case 10
            case 18: {
              input.readMessage(
                  getProducerConfigFieldBuilder().getBuilder(),
                  extensionRegistry);

              break;
            } // case 18
            default: {
              // Unrecognised tags are kept as unknown fields; a false return means an end-group
              // tag, which ends this message.
              if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                done = true; // was an endgroup tag
              }
              break;
            } // default:
          } // switch (tag)
        } // while (!done)
      } catch (InvalidProtocolBufferException e) {
        // Surfaces an underlying IOException as itself when the parse error wraps one.
        throw e.unwrapIOException();
      } finally {
        // Runs even when parsing fails, so fields read before the error are still reported as
        // changes.
        onChanged();
      } // finally
      return this;
    }

    /**
     * At most one of consumerConfig_ and consumerConfigBuilder_ holds the value; creating the
     * nested builder moves the value into it and nulls this field.
     */
    private AndroidConsumerConfig consumerConfig_;
    private SingleFieldBuilderV3<
        AndroidConsumerConfig, AndroidConsumerConfig.Builder, AndroidConsumerConfigOrBuilder> consumerConfigBuilder_;
    /**
     * @return Whether the consumerConfig field is set.
     */
    public boolean hasConsumerConfig() {
      // An existing nested builder counts as present, even when nothing was set through it.
      return consumerConfigBuilder_ != null || consumerConfig_ != null;
    }
    /**
     * @return The consumerConfig.
     */
    public AndroidConsumerConfig getConsumerConfig() {
      if (consumerConfigBuilder_ == null) {
        return consumerConfig_ == null ? AndroidConsumerConfig.getDefaultInstance() : consumerConfig_;
      } else {
        // The nested builder's current message, which reflects edits made through
        // getConsumerConfigBuilder.
        return consumerConfigBuilder_.getMessage();
      }
    }
    public Builder setConsumerConfig(AndroidConsumerConfig value) {
      if (consumerConfigBuilder_ == null) {
        // Null is rejected here; in the other branch the value goes straight to the nested
        // builder.
        if (value == null) {
          throw new NullPointerException();
        }
        consumerConfig_ = value;
        onChanged();
      } else {
        consumerConfigBuilder_.setMessage(value);
      }

      return this;
    }
    public Builder setConsumerConfig(
        AndroidConsumerConfig.Builder builderForValue) {
      if (consumerConfigBuilder_ == null) {
        // Builds the given builder immediately, so later changes to builderForValue do not affect
        // this field.
        consumerConfig_ = builderForValue.build();
        onChanged();
      } else {
        consumerConfigBuilder_.setMessage(builderForValue.build());
      }

      return this;
    }
    public Builder mergeConsumerConfig(AndroidConsumerConfig value) {
      if (consumerConfigBuilder_ == null) {
        if (consumerConfig_ != null) {
          // With a value already stored, the two are combined by copying the existing one into a
          // new builder and merging value into it; with none stored, value is taken as it is.
          consumerConfig_ =
            AndroidConsumerConfig.newBuilder(consumerConfig_).mergeFrom(value).buildPartial();
        } else {
          consumerConfig_ = value;
        }
        onChanged();
      } else {
        consumerConfigBuilder_.mergeFrom(value);
      }

      return this;
    }
    public Builder clearConsumerConfig() {
      if (consumerConfigBuilder_ == null) {
        consumerConfig_ = null;
        onChanged();
      } else {
        // Dropping the nested builder returns the field to plain storage in the unset state.
        consumerConfig_ = null;
        consumerConfigBuilder_ = null;
      }

      return this;
    }
    public AndroidConsumerConfig.Builder getConsumerConfigBuilder() {
      
      onChanged();
      // Creates the nested builder on demand, so the field reads as present from here on, even if
      // the returned builder is never changed.
      return getConsumerConfigFieldBuilder().getBuilder();
    }
    public AndroidConsumerConfigOrBuilder getConsumerConfigOrBuilder() {
      if (consumerConfigBuilder_ != null) {
        // May return the live nested builder, which changes with later edits.
        return consumerConfigBuilder_.getMessageOrBuilder();
      } else {
        return consumerConfig_ == null ?
            AndroidConsumerConfig.getDefaultInstance() : consumerConfig_;
      }
    }
    private SingleFieldBuilderV3<
        AndroidConsumerConfig, AndroidConsumerConfig.Builder, AndroidConsumerConfigOrBuilder>
        getConsumerConfigFieldBuilder() {
      if (consumerConfigBuilder_ == null) {
        // Seeds the nested builder with the current value (or the default) and hooks it to this
        // builder, so edits made through it reach this builder.
        consumerConfigBuilder_ = new SingleFieldBuilderV3<
            AndroidConsumerConfig, AndroidConsumerConfig.Builder, AndroidConsumerConfigOrBuilder>(
                getConsumerConfig(),
                getParentForChildren(),
                isClean());
        // Clears the plain field to keep the one-storage-slot rule.
        consumerConfig_ = null;
      }
      return consumerConfigBuilder_;
    }

    /**
     * Uses the same dual storage and presence rules as consumerConfig_, applied to field 2.
     */
    private ConfigAndroid producerConfig_;
    private SingleFieldBuilderV3<
        ConfigAndroid, ConfigAndroid.Builder, ConfigAndroidOrBuilder> producerConfigBuilder_;
    /**
     * @return Whether the producerConfig field is set.
     */
    public boolean hasProducerConfig() {
      // True as soon as a nested builder exists, as with consumerConfig.
      return producerConfigBuilder_ != null || producerConfig_ != null;
    }
    /**
     * @return The producerConfig.
     */
    public ConfigAndroid getProducerConfig() {
      if (producerConfigBuilder_ == null) {
        return producerConfig_ == null ? ConfigAndroid.getDefaultInstance() : producerConfig_;
      } else {
        return producerConfigBuilder_.getMessage();
      }
    }
    public Builder setProducerConfig(ConfigAndroid value) {
      if (producerConfigBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        producerConfig_ = value;
        onChanged();
      } else {
        producerConfigBuilder_.setMessage(value);
      }

      return this;
    }
    public Builder setProducerConfig(
        ConfigAndroid.Builder builderForValue) {
      if (producerConfigBuilder_ == null) {
        producerConfig_ = builderForValue.build();
        onChanged();
      } else {
        producerConfigBuilder_.setMessage(builderForValue.build());
      }

      return this;
    }
    public Builder mergeProducerConfig(ConfigAndroid value) {
      if (producerConfigBuilder_ == null) {
        if (producerConfig_ != null) {
          // Combines an existing producer value with value as for consumerConfig; with none
          // stored, value is used directly.
          producerConfig_ =
            ConfigAndroid.newBuilder(producerConfig_).mergeFrom(value).buildPartial();
        } else {
          producerConfig_ = value;
        }
        onChanged();
      } else {
        producerConfigBuilder_.mergeFrom(value);
      }

      return this;
    }
    public Builder clearProducerConfig() {
      if (producerConfigBuilder_ == null) {
        producerConfig_ = null;
        onChanged();
      } else {
        producerConfig_ = null;
        // Returns field 2 to plain storage in the unset state.
        producerConfigBuilder_ = null;
      }

      return this;
    }
    public ConfigAndroid.Builder getProducerConfigBuilder() {
      
      onChanged();
      // Creates the nested builder, which marks field 2 as present.
      return getProducerConfigFieldBuilder().getBuilder();
    }
    public ConfigAndroidOrBuilder getProducerConfigOrBuilder() {
      if (producerConfigBuilder_ != null) {
        return producerConfigBuilder_.getMessageOrBuilder();
      } else {
        return producerConfig_ == null ?
            ConfigAndroid.getDefaultInstance() : producerConfig_;
      }
    }
    private SingleFieldBuilderV3<
        ConfigAndroid, ConfigAndroid.Builder, ConfigAndroidOrBuilder>
        getProducerConfigFieldBuilder() {
      if (producerConfigBuilder_ == null) {
        producerConfigBuilder_ = new SingleFieldBuilderV3<
            ConfigAndroid, ConfigAndroid.Builder, ConfigAndroidOrBuilder>(
                getProducerConfig(),
                getParentForChildren(),
                isClean());
        // The value now lives only in the nested builder.
        producerConfig_ = null;
      }
      return producerConfigBuilder_;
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

  private static final AndroidProsumerConfig DEFAULT_INSTANCE;
  static {
    // Created with both fields unset; newBuilder, getDefaultInstance and the fallback in mergeFrom
    // all rely on this one shared instance.
    DEFAULT_INSTANCE = new AndroidProsumerConfig();
  }

  public static AndroidProsumerConfig getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static final Parser<AndroidProsumerConfig>
      PARSER = new AbstractParser<AndroidProsumerConfig>() {
    @Override
    public AndroidProsumerConfig parsePartialFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // Each parse fills a fresh builder, so no state is shared between calls.
      Builder builder = newBuilder();
      try {
        builder.mergeFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        // Attaches whatever was read before the failure, so callers can inspect the partial
        // message.
        throw e.setUnfinishedMessage(builder.buildPartial());
      } catch (UninitializedMessageException e) {
        // Converts this error to the parser's exception type, attaching the same partial result.
        throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
      } catch (IOException e) {
        // Any other I/O failure is wrapped the same way, so parsePartialFrom only throws
        // InvalidProtocolBufferException.
        throw new InvalidProtocolBufferException(e)
            .setUnfinishedMessage(builder.buildPartial());
      }
      // buildPartial skips the initialization check; the public parse methods built on this parser
      // apply that check themselves.
      return builder.buildPartial();
    }
  };

  public static Parser<AndroidProsumerConfig> parser() {
    return PARSER;
  }

  @Override
  public Parser<AndroidProsumerConfig> getParserForType() {
    // The same shared PARSER instance is returned here, by parser() and by every parseFrom.
    return PARSER;
  }

  @Override
  public AndroidProsumerConfig getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

}
