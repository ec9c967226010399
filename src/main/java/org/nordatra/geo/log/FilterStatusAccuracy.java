/*
 * Holds an immutable protobuf message that declares no fields, so all it carries is the unknown
 * fields read from the wire, kept and written back unchanged. New instances come from the nested
 * Builder: newBuilder or toBuilder hands one out, mergeFrom fills it from another message or a
 * CodedInputStream, and build or buildPartial copies its state into a message. PARSER runs that
 * Builder loop and attaches what was read to any error it throws. Size, hash and initialization
 * answers are cached per instance, and one shared DEFAULT_INSTANCE is the empty message.
 */
package org.nordatra.geo.log;

/**
 * Protobuf type {@code FilterStatusAccuracy}
 */
public final class FilterStatusAccuracy extends
    com.google.protobuf.GeneratedMessageV3 implements
    FilterStatusAccuracyOrBuilder {
  private static final long serialVersionUID = 0L;
  // Use FilterStatusAccuracy.newBuilder() to construct.
  private FilterStatusAccuracy(com.google.protobuf.GeneratedMessageV3.Builder<?> builder) {
    // The superclass constructor takes the builder's unknown fields, which are the only content
    // this message has.
    super(builder);
  }
  private FilterStatusAccuracy() {
  }

  @java.lang.Override
  @SuppressWarnings({"unused"})
  protected java.lang.Object newInstance(
      UnusedPrivateParameter unused) {
    return new FilterStatusAccuracy();
  }

  public static final com.google.protobuf.Descriptors.Descriptor
      getDescriptor() {
    return MonitoringLogProto.accuracyDescriptor;
  }

  @java.lang.Override
  protected com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internalGetFieldAccessorTable() {
    return MonitoringLogProto.accuracyFieldAccessorTable
        .ensureFieldAccessorsInitialized(
            FilterStatusAccuracy.class, FilterStatusAccuracy.Builder.class);
  }

  /**
   * Caches the initialization answer: -1 means not yet computed, 1 means initialized, 0 means not
   * initialized.
   */
  private byte memoizedIsInitialized = -1;
  @java.lang.Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    // With no required fields there is nothing to check, so the cache always becomes 1.
    memoizedIsInitialized = 1;
    return true;
  }

  @java.lang.Override
  public void writeTo(com.google.protobuf.CodedOutputStream output)
                      throws java.io.IOException {
    // Only unknown fields are written, so the bytes a parse read are re-serialized as they came.
    getUnknownFields().writeTo(output);
  }

  @java.lang.Override
  public int getSerializedSize() {
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    // Size equals the unknown fields' size: an empty message gives 0, while one unknown varint
    // field 1 holding 5 gives 2 bytes, key 8 plus the value.
    size += getUnknownFields().getSerializedSize();
    memoizedSize = size;
    return size;
  }

  @java.lang.Override
  public boolean equals(final java.lang.Object obj) {
    if (obj == this) {
     return true;
    }
    if (!(obj instanceof FilterStatusAccuracy)) {
      return super.equals(obj);
    }
    FilterStatusAccuracy other = (FilterStatusAccuracy) obj;

    // Equality rests only on unknown fields, so two instances parsed from empty input are equal.
    if (!getUnknownFields().equals(other.getUnknownFields())) return false;
    return true;
  }

  @java.lang.Override
  public int hashCode() {
    // 0 marks an uncomputed hash, so a hash that works out to exactly 0 is recomputed on every
    // call.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    // With descriptor hash d and unknown-field hash u the result is (41 * 19 + d) * 29 + u, that
    // is (779 + d) * 29 + u, wrapping on int overflow.
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    hash = (29 * hash) + getUnknownFields().hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  @java.lang.Override
  public Builder newBuilderForType() { return newBuilder(); }
  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(FilterStatusAccuracy prototype) {
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  @java.lang.Override
  public Builder toBuilder() {
    // The default instance has nothing to copy, so it gets a bare Builder; any other instance is
    // merged into a new one.
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  @java.lang.Override
  protected Builder newBuilderForType(
      com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
    // A Builder tied to parent reports its changes there through onChanged.
    Builder builder = new Builder(parent);
    return builder;
  }
  /**
   * Protobuf type {@code FilterStatusAccuracy}
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements
      FilterStatusAccuracyOrBuilder {
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return MonitoringLogProto.accuracyDescriptor;
    }

    @java.lang.Override
    protected com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return MonitoringLogProto.accuracyFieldAccessorTable
          .ensureFieldAccessorsInitialized(
              FilterStatusAccuracy.class, FilterStatusAccuracy.Builder.class);
    }

    // Construct using FilterStatusAccuracy.newBuilder()
    private Builder() {

    }

    private Builder(
        com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
      super(parent);

    }
    @java.lang.Override
    public Builder clear() {
      super.clear();
      return this;
    }

    @java.lang.Override
    public com.google.protobuf.Descriptors.Descriptor
        getDescriptorForType() {
      return MonitoringLogProto.accuracyDescriptor;
    }

    @java.lang.Override
    public FilterStatusAccuracy getDefaultInstanceForType() {
      return FilterStatusAccuracy.getDefaultInstance();
    }

    @java.lang.Override
    public FilterStatusAccuracy build() {
      // isInitialized always answers true for this message, so build never throws and returns what
      // buildPartial returns.
      FilterStatusAccuracy result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    @java.lang.Override
    public FilterStatusAccuracy buildPartial() {
      FilterStatusAccuracy result = new FilterStatusAccuracy(this);
      onBuilt();
      return result;
    }

    @java.lang.Override
    public Builder mergeFrom(com.google.protobuf.Message other) {
      if (other instanceof FilterStatusAccuracy) {
        return mergeFrom((FilterStatusAccuracy)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    public Builder mergeFrom(FilterStatusAccuracy other) {
      // Merging the empty default instance changes nothing, so it returns early without a change
      // notification.
      if (other == FilterStatusAccuracy.getDefaultInstance()) return this;
      this.mergeUnknownFields(other.getUnknownFields());
      onChanged();
      return this;
    }

    @java.lang.Override
    public final boolean isInitialized() {
      return true;
    }

    @java.lang.Override
    public Builder mergeFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      // A null registry is rejected up front rather than failing later inside field parsing.
      if (extensionRegistry == null) {
        throw new java.lang.NullPointerException();
      }
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            // readTag returns 0 at end of input, which ends the loop normally.
            case 0:
              done = true;
              break;
            default: {
              // Every non-zero tag is unknown here and is stored by parseUnknownField, which
              // returns false on an end-group tag such as 12 for field 1.
              if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                done = true; // was an endgroup tag
              }
              break;
            } // default:
          } // switch (tag)
        } // while (!done)
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        // Rethrows the underlying IOException when the parse error wraps one.
        throw e.unwrapIOException();
      } finally {
        // Runs even on failure, so a parent builder hears about fields read before the error.
        onChanged();
      } // finally
      return this;
    }
    @java.lang.Override
    public final Builder setUnknownFields(
        final com.google.protobuf.UnknownFieldSet unknownFields) {
      return super.setUnknownFields(unknownFields);
    }

    @java.lang.Override
    public final Builder mergeUnknownFields(
        final com.google.protobuf.UnknownFieldSet unknownFields) {
      return super.mergeUnknownFields(unknownFields);
    }
  }

  private static final FilterStatusAccuracy DEFAULT_INSTANCE;
  static {
    // Built once at class load; builder methods compare against it by reference to skip needless
    // merges.
    DEFAULT_INSTANCE = new FilterStatusAccuracy();
  }

  public static FilterStatusAccuracy getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  @java.lang.Deprecated public static final com.google.protobuf.Parser<FilterStatusAccuracy>
      PARSER = new com.google.protobuf.AbstractParser<FilterStatusAccuracy>() {
    @java.lang.Override
    public FilterStatusAccuracy parsePartialFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      Builder builder = newBuilder();
      try {
        builder.mergeFrom(input, extensionRegistry);
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        // Each failure path attaches the fields read so far, so callers can inspect the partial
        // message.
        throw e.setUnfinishedMessage(builder.buildPartial());
      } catch (com.google.protobuf.UninitializedMessageException e) {
        throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
      } catch (java.io.IOException e) {
        throw new com.google.protobuf.InvalidProtocolBufferException(e)
            .setUnfinishedMessage(builder.buildPartial());
      }
      // buildPartial skips the initialization check, which cannot fail for this message anyway.
      return builder.buildPartial();
    }
  };

  @java.lang.Override
  public com.google.protobuf.Parser<FilterStatusAccuracy> getParserForType() {
    return PARSER;
  }

  @java.lang.Override
  public FilterStatusAccuracy getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

}
