/*
 * An immutable protobuf message without declared fields, assembled by its nested Builder and
 * decoded by PARSER. Any tag on the wire is retained as an unknown field. Serialization, size,
 * equality and hashing all depend only on those unknown fields, so decoding and re-encoding
 * reproduces the bytes that were read. The empty DEFAULT_INSTANCE seeds every builder and is
 * recognised by identity so that merging it costs nothing. The descriptor and accessor table are
 * GeoLogProto's static Timeout entries.
 */
package org.nordatra.geo.log;

/**
 * Protobuf type {@code FinishReasonTimeout}
 */
public final class FinishReasonTimeout extends
    com.google.protobuf.GeneratedMessageV3 implements
    FinishReasonTimeoutOrBuilder {
  private static final long serialVersionUID = 0L;
  // Use FinishReasonTimeout.newBuilder() to construct.
  private FinishReasonTimeout(com.google.protobuf.GeneratedMessageV3.Builder<?> builder) {
    super(builder);
  }
  private FinishReasonTimeout() {
  }

  @java.lang.Override
  @SuppressWarnings({"unused"})
  protected java.lang.Object newInstance(
      UnusedPrivateParameter unused) {
    // Used by the base class to create a blank instance; nothing needs initialising.
    return new FinishReasonTimeout();
  }

  public static final com.google.protobuf.Descriptors.Descriptor
      getDescriptor() {
    return GeoLogProto.internal_static_org_nordatra_geo_log_Timeout_descriptor;
  }

  @java.lang.Override
  protected com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internalGetFieldAccessorTable() {
    // The accessor table is tied to this class and its Builder on first call and then reused.
    return GeoLogProto.internal_static_org_nordatra_geo_log_Timeout_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            FinishReasonTimeout.class, FinishReasonTimeout.Builder.class);
  }

  /**
   * Holds the result of isInitialized, where -1 means not checked yet and 1 means initialized.
   * With no required fields, the first call always stores 1.
   */
  private byte memoizedIsInitialized = -1;
  @java.lang.Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    memoizedIsInitialized = 1;
    return true;
  }

  @java.lang.Override
  public void writeTo(com.google.protobuf.CodedOutputStream output)
                      throws java.io.IOException {
    // Only the retained unknown fields are emitted; a message built from nothing produces no
    // bytes.
    getUnknownFields().writeTo(output);
  }

  @java.lang.Override
  public int getSerializedSize() {
    // -1 marks a size that has not been computed yet. Because the message never changes, the first
    // result is cached in memoizedSize.
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    size += getUnknownFields().getSerializedSize();
    memoizedSize = size;
    return size;
  }

  @java.lang.Override
  public boolean equals(final java.lang.Object obj) {
    if (obj == this) {
     return true;
    }
    // Any other type is passed to the base class's equality check rather than rejected here.
    if (!(obj instanceof FinishReasonTimeout)) {
      return super.equals(obj);
    }
    FinishReasonTimeout other = (FinishReasonTimeout) obj;

    // The unknown-field sets are the whole content, so matching sets mean equal messages.
    if (!getUnknownFields().equals(other.getUnknownFields())) return false;
    return true;
  }

  @java.lang.Override
  public int hashCode() {
    // Zero is treated as not computed; any other cached value is returned immediately.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    // Seed 41 is combined with the descriptor hash times 19 and the unknown-field hash times 29,
    // so the message type takes part in the hash.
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
  public static Builder newBuilder(FinishReasonTimeout prototype) {
    // Produces a blank builder holding a copy of the prototype's unknown fields.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  @java.lang.Override
  public Builder toBuilder() {
    // Building from the empty default needs no merge, so a bare Builder is created instead.
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  @java.lang.Override
  protected Builder newBuilderForType(
      com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
    // A parent-linked builder, used when this message is edited as a nested part of another
    // builder's message.
    Builder builder = new Builder(parent);
    return builder;
  }
  /**
   * Protobuf type {@code FinishReasonTimeout}
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements
      FinishReasonTimeoutOrBuilder {
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return GeoLogProto.internal_static_org_nordatra_geo_log_Timeout_descriptor;
    }

    @java.lang.Override
    protected com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return GeoLogProto.internal_static_org_nordatra_geo_log_Timeout_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              FinishReasonTimeout.class, FinishReasonTimeout.Builder.class);
    }

    // Construct using FinishReasonTimeout.newBuilder()
    private Builder() {

    }

    private Builder(
        com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
      // The parent is passed on so that changes here mark the enclosing builder as changed.
      super(parent);

    }
    @java.lang.Override
    public Builder clear() {
      // The base-class state is all there is to reset.
      super.clear();
      return this;
    }

    @java.lang.Override
    public com.google.protobuf.Descriptors.Descriptor
        getDescriptorForType() {
      return GeoLogProto.internal_static_org_nordatra_geo_log_Timeout_descriptor;
    }

    @java.lang.Override
    public FinishReasonTimeout getDefaultInstanceForType() {
      return FinishReasonTimeout.getDefaultInstance();
    }

    @java.lang.Override
    public FinishReasonTimeout build() {
      // This check cannot fail because isInitialized always returns true.
      FinishReasonTimeout result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    @java.lang.Override
    public FinishReasonTimeout buildPartial() {
      // The base-class constructor copies the builder's unknown fields into the new message, and
      // onBuilt updates the base class's change tracking.
      FinishReasonTimeout result = new FinishReasonTimeout(this);
      onBuilt();
      return result;
    }

    @java.lang.Override
    public Builder mergeFrom(com.google.protobuf.Message other) {
      // The exact type uses the typed merge; other Message types use the generic merge of the base
      // class.
      if (other instanceof FinishReasonTimeout) {
        return mergeFrom((FinishReasonTimeout)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    public Builder mergeFrom(FinishReasonTimeout other) {
      // Merging the empty default is a no-op, detected by identity so no change is signalled.
      if (other == FinishReasonTimeout.getDefaultInstance()) return this;
      // Incoming unknown fields are added to those already held rather than overwriting them.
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
      // A null extension registry fails fast with NullPointerException before reading.
      if (extensionRegistry == null) {
        throw new java.lang.NullPointerException();
      }
      try {
        boolean done = false;
        while (!done) {
          // A tag of 0 signals the end of input. Any other tag is read and kept by
          // parseUnknownField.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              // A false return means an end-group tag was met, ending this message inside a group.
              if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                done = true; // was an endgroup tag
              }
              break;
            } // default:
          } // switch (tag)
        } // while (!done)
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        // When the parse error only wraps an IOException, that IOException is rethrown instead.
        throw e.unwrapIOException();
      } finally {
        // Always signals a change, even after an error, so partial merges reach the parent
        // builder.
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

  /**
   * One empty instance shared by all callers, checked by identity in toBuilder and mergeFrom.
   */
  private static final FinishReasonTimeout DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new FinishReasonTimeout();
  }

  public static FinishReasonTimeout getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Deprecated as a public field; the same parser is returned by getParserForType.
   */
  @java.lang.Deprecated public static final com.google.protobuf.Parser<FinishReasonTimeout>
      PARSER = new com.google.protobuf.AbstractParser<FinishReasonTimeout>() {
    @java.lang.Override
    public FinishReasonTimeout parsePartialFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      // Every error path below attaches the partially built message to the exception so callers
      // can inspect what was decoded.
      Builder builder = newBuilder();
      try {
        builder.mergeFrom(input, extensionRegistry);
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(builder.buildPartial());
      } catch (com.google.protobuf.UninitializedMessageException e) {
        // Rewrapped so that the parser throws only InvalidProtocolBufferException.
        throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
      } catch (java.io.IOException e) {
        throw new com.google.protobuf.InvalidProtocolBufferException(e)
            .setUnfinishedMessage(builder.buildPartial());
      }
      // Returned as a partial build, which is the same as a full build for this type.
      return builder.buildPartial();
    }
  };

  @java.lang.Override
  public com.google.protobuf.Parser<FinishReasonTimeout> getParserForType() {
    return PARSER;
  }

  @java.lang.Override
  public FinishReasonTimeout getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

}
