/*
 * A protobuf message carrying one unsigned 64-bit field, hideSpeedDelay, at field number 1, along
 * with any unknown fields read from the wire. Messages are never modified after they are built;
 * changes go through the nested Builder, and its buildPartial copies the builder's state into a
 * new message. Every static parse method goes through PARSER, which fills a fresh Builder with
 * mergeFrom(CodedInputStream) and returns buildPartial's result. The field is written only when
 * non-zero, so a zero value and an absent field give the same bytes and compare equal. Descriptor
 * and accessor-table lookups are delegated to FusedDataConfigProto.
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

import com.google.protobuf.UninitializedMessageException;
import com.google.protobuf.Parser;
import zaldatia.ConsumerSpeedConfigOrBuilder;

public final class ConsumerSpeedConfig extends GeneratedMessageV3 implements ConsumerSpeedConfigOrBuilder {

   /**
    * On the wire this field number becomes tag 8, which is (1 << 3) | 0 for a varint. hashCode
    * also mixes the number in.
    */
   public static final int HIDE_SPEED_DELAY_FIELD_NUMBER = 1;

   /**
    * Holds a zero value and no unknown fields. toBuilder and Builder.mergeFrom test identity
    * against it (==) to skip needless work.
    */
   private static final ConsumerSpeedConfig DEFAULT_INSTANCE = new ConsumerSpeedConfig();

   private static final Parser<ConsumerSpeedConfig> PARSER = new AbstractParser<ConsumerSpeedConfig>() {
   @Override
   public ConsumerSpeedConfig parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
         throws InvalidProtocolBufferException {
         // On any failure, the thrown exception carries whatever was decoded so far, built with
         // buildPartial, so callers can inspect the partial message.
         Builder builder = newBuilder();
         try {
            builder.mergeFrom(input, extensionRegistry);
         } catch (InvalidProtocolBufferException e) {
            throw e.setUnfinishedMessage(builder.buildPartial());
         } catch (UninitializedMessageException e) {
            throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
         } catch (IOException e) {
            throw new InvalidProtocolBufferException(e).setUnfinishedMessage(builder.buildPartial());
         }
         // The type has no required fields, so buildPartial gives the same result build would.
         return builder.buildPartial();
      }
   }

;

   private static final long serialVersionUID = 0L;
   /**
    * Zero doubles as "unset": it is neither serialized nor merged from another message.
    */
   private long hideSpeedDelay_;
   /**
    * Caches the isInitialized answer: -1 means not yet computed, 1 means true, 0 means false.
    */
   private byte memoizedIsInitialized = -1;

   private ConsumerSpeedConfig() {
   }

   private ConsumerSpeedConfig(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
   }

   public static Builder newBuilder(
      ConsumerSpeedConfig prototype) {
      // Starts from an empty builder and merges the prototype into it. A non-zero hideSpeedDelay
      // and all unknown fields are carried over.
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
   }

   /**
    * Reads a varint length prefix first, then exactly that many bytes, so several messages can
    * share one stream.
    */
   public static ConsumerSpeedConfig parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
      return GeneratedMessageV3
         .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
   }

   public static ConsumerSpeedConfig parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
   }

   public static ConsumerSpeedConfig parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
   }

   public static ConsumerSpeedConfig getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
   }

   public static ConsumerSpeedConfig parseDelimitedFrom(InputStream input)
      throws IOException {
      return GeneratedMessageV3
         .parseDelimitedWithIOException(PARSER, input);
   }

   public static ConsumerSpeedConfig parseFrom(ByteBuffer data)
      throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
   }

   public static ConsumerSpeedConfig parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
   }

   public static ConsumerSpeedConfig parseFrom(ByteString data)
      throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
   }

   public static ConsumerSpeedConfig parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
   }

   public static ConsumerSpeedConfig parseFrom(InputStream input)
      throws IOException {
      return GeneratedMessageV3
         .parseWithIOException(PARSER, input);
   }

   public static ConsumerSpeedConfig parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
      return GeneratedMessageV3
         .parseWithIOException(PARSER, input, extensionRegistry);
   }

   public static ConsumerSpeedConfig parseFrom(CodedInputStream input)
      throws IOException {
      return GeneratedMessageV3
         .parseWithIOException(PARSER, input);
   }

   public static ConsumerSpeedConfig parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
      return GeneratedMessageV3
         .parseWithIOException(PARSER, input, extensionRegistry);
   }
   
   public static Parser<ConsumerSpeedConfig> parser() {
      return PARSER;
   }

   @Override
   public boolean equals(final Object obj) {
      if (obj == this) {
       return true;
      }
      // Objects of other types are not rejected here; they are passed to the superclass
      // comparison.
      if (!(obj instanceof ConsumerSpeedConfig)) {
       return super.equals(obj);
      }
      ConsumerSpeedConfig other = (ConsumerSpeedConfig) obj;

      // Compares the raw long bits, so values above Long.MAX_VALUE, which are negative as a Java
      // long, still compare correctly.
      if (getHideSpeedDelay()
          != other.getHideSpeedDelay()) return false;
      if (!getUnknownFields().equals(other.getUnknownFields())) return false;
      return true;
   }

   public Builder toBuilder() {
      // For the default instance there is nothing to merge, so this returns an empty Builder
      // directly.
      return this == DEFAULT_INSTANCE
         ? new Builder() : new Builder().mergeFrom(this);
   }

   @Override
   public Builder newBuilderForType() {
      return newBuilder();
   }

   protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
      // The parent-aware builder lets onChanged notify the enclosing builder when this one is
      // modified.
      Builder builder = new Builder(parent);
      return builder;
   }

   public ConsumerSpeedConfig getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
   }

   public Parser<ConsumerSpeedConfig> getParserForType() {
      return PARSER;
   }

   public long getHideSpeedDelay() {
      return hideSpeedDelay_;
   }

   public int getSerializedSize() {
      // The size is cached in memoizedSize, where -1 means not yet computed. The cache is safe
      // because a built message's field never changes.
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      // A zero value costs no bytes. For example, 300 costs 1 tag byte plus 2 varint bytes, giving
      // 3.
      if (hideSpeedDelay_ != 0L) {
         size += CodedOutputStream
            .computeUInt64Size(1, hideSpeedDelay_);
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSize = size;
      return size;
   }

   @Override
   public final UnknownFieldSet getUnknownFields() {
      return unknownFields;
   }

   @Override
   public int hashCode() {
      // A cached 0 counts as "not computed", so a hash that really equals 0 is recomputed on each
      // call.
      if (memoizedHashCode != 0) {
         return memoizedHashCode;
      }
      // Mixes the descriptor, the field number, the value and the unknown fields, each with its
      // own prime multiplier. Internal.hashLong folds the value as (int)(v ^ (v >>> 32)).
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      hash = (37 * hash) + HIDE_SPEED_DELAY_FIELD_NUMBER;
      hash = (53 * hash) + Internal.hashLong(
         getHideSpeedDelay());
      hash = (29 * hash) + getUnknownFields().hashCode();
      memoizedHashCode = hash;
      return hash;
   }

   protected GeneratedMessageV3.FieldAccessorTable
       internalGetFieldAccessorTable() {
      // Reflection accessors are bound lazily the first time this is called.
      return FusedDataConfigProto.consumerSpeedConfigFieldAccessorTable
          .ensureFieldAccessorsInitialized(ConsumerSpeedConfig.class, Builder.class);
   }

   /**
    * There are no required fields, so after the first call the cache always holds 1.
    */
   public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
   }

   protected Object newInstance(
      GeneratedMessageV3.UnusedPrivateParameter unused) {
      return new ConsumerSpeedConfig();
   }

   public void writeTo(CodedOutputStream output)
      throws IOException {
      // Must skip exactly the same cases as getSerializedSize, or the precomputed size will not
      // match the bytes written.
      if (hideSpeedDelay_ != 0L) {
         output.writeUInt64(1, hideSpeedDelay_);
      }
      getUnknownFields().writeTo(output);
   }

   public static final Descriptors.Descriptor getDescriptor() {
      return FusedDataConfigProto.consumerSpeedConfigDescriptor;
   }
   public static final class Builder extends
      GeneratedMessageV3.Builder<Builder> implements ConsumerSpeedConfigOrBuilder {

      /**
       * Mirrors the message field; it starts at 0 and is copied into the message by buildPartial.
       */
      private long hideSpeedDelay_;

      private Builder() {
      }

      private Builder(GeneratedMessageV3.BuilderParent parent) {
         super(parent);
      }

      public static final Descriptors.Descriptor
         getDescriptor() {
         return FusedDataConfigProto.consumerSpeedConfigDescriptor;
      }

      @Override
      protected GeneratedMessageV3.FieldAccessorTable
          internalGetFieldAccessorTable() {
         return FusedDataConfigProto.consumerSpeedConfigFieldAccessorTable
             .ensureFieldAccessorsInitialized(ConsumerSpeedConfig.class, Builder.class);
      }

      @Override
      public final boolean isInitialized() {
         return true;
      }

      @Override
      public Builder clear() {
         // super.clear also drops any unknown fields collected so far.
         super.clear();
         hideSpeedDelay_ = 0L;
         return this;
      }

      public Descriptors.Descriptor getDescriptorForType() {
         return FusedDataConfigProto.consumerSpeedConfigDescriptor;
      }

      public ConsumerSpeedConfig getDefaultInstanceForType() {
         return ConsumerSpeedConfig.getDefaultInstance();
      }

      public ConsumerSpeedConfig build() {
         ConsumerSpeedConfig result = buildPartial();
         // isInitialized always returns true for this type, so this exception is never thrown in
         // practice.
         if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
         }
         return result;
      }

      public ConsumerSpeedConfig buildPartial() {
          // The builder-based constructor passes the builder to the superclass, and the field is
          // then copied explicitly.
          ConsumerSpeedConfig result = new ConsumerSpeedConfig(this);
         result.hideSpeedDelay_ = hideSpeedDelay_;
         onBuilt();
         return result;
      }

      public Builder clone() {
         return super.clone();
      }

      public Builder setField(
         Descriptors.FieldDescriptor field,
         Object value) {
         return super.setField(field, value);
      }

      public Builder clearField(
         Descriptors.FieldDescriptor field) {
         return super.clearField(field);
      }

      public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
         return super.clearOneof(oneof);
      }

      public Builder setRepeatedField(
         Descriptors.FieldDescriptor field,
         int index, Object value) {
         return super.setRepeatedField(field, index, value);
      }

      public Builder addRepeatedField(
         Descriptors.FieldDescriptor field,
         Object value) {
         return super.addRepeatedField(field, value);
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

      /**
       * Messages of another type fall back to the library's descriptor-driven merge.
       */
      public Builder mergeFrom(Message other) {
         if (other instanceof ConsumerSpeedConfig) {
            return mergeFrom((ConsumerSpeedConfig) other);
         } else {
            super.mergeFrom(other);
            return this;
         }
      }

      public Builder mergeFrom(ConsumerSpeedConfig other) {
         if (other == ConsumerSpeedConfig.getDefaultInstance())
             return this;
         // A zero in other never overwrites this builder's value. For example, builder 5 merged
         // with other 0 stays 5, while other 7 replaces it with 7.
         if (other.getHideSpeedDelay() != 0L) {
            setHideSpeedDelay(other.getHideSpeedDelay());
         }
         mergeUnknownFields(other.getUnknownFields());
         onChanged();
         return this;
      }

      public Builder mergeFrom(
         CodedInputStream input,
         ExtensionRegistryLite extensionRegistry)
         throws IOException {
         // Calling getClass throws NullPointerException when the registry is null, before any
         // input is read.
         extensionRegistry.getClass();
         boolean done = false;
         try {
            while (!done) {
               // readTag returns 0 at the end of input, which ends the loop.
               int tag = input.readTag();
               switch (tag) {
                  case 0:
                     done = true;
                     break;
                  case 8: {
                     // If the field appears more than once, the last value wins. Unlike
                     // mergeFrom(ConsumerSpeedConfig), a zero read here does overwrite.
                     hideSpeedDelay_ = input.readUInt64();

                     break;
                  }
                  default: {
                     // Unrecognised tags are kept as unknown fields. The call returns false on an
                     // end-group tag, which stops parsing.
                     if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                        done = true;
                     }
                     break;
                  }
               }
            }
         } catch (InvalidProtocolBufferException e) {
            // If the protobuf exception wraps an underlying IOException, that exception is
            // rethrown instead.
            throw e.unwrapIOException();
         } finally {
            // Runs in finally so that listeners are notified even when parsing stops partway with
            // fields already changed.
            onChanged();
         }
         return this;
      }
      
       public long getHideSpeedDelay() {
         return hideSpeedDelay_;
      }

      /**
       * Any long is accepted. A negative value is written as a large unsigned 64-bit number taking
       * 10 varint bytes.
       */
      public Builder setHideSpeedDelay(long value) {

         hideSpeedDelay_ = value;
         onChanged();
         return this;
      }

      public Builder clearHideSpeedDelay() {

         // Resetting to 0 makes the field absent from the serialized output.
         hideSpeedDelay_ = 0L;
         onChanged();
         return this;
      }

   }
}
