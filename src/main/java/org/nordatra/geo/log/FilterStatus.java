/*
 * Holds one status value picked from ten alternatives: five nested messages (fields 1 to 5) or
 * five booleans (fields 6 to 10). All ten share one slot, filterStatus_, and a case number,
 * filterStatusCase_, where 0 means nothing is set. Instances do not change once built; Builder
 * keeps the same slot-and-case pair, can move a nested value into a per-field SingleFieldBuilderV3
 * while it is edited, and copies the pair into a new instance in buildPartial. PARSER turns bytes
 * into instances by running a fresh Builder's stream mergeFrom, and writeTo and getSerializedSize
 * emit only the active alternative, followed by any unknown fields.
 */
package org.nordatra.geo.log;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import org.nordatra.geo.log.FilterStatusAccuracyOrBuilder;
import org.nordatra.geo.log.FilterStatusCourseOrBuilder;
import org.nordatra.geo.log.FilterStatusDistanceFilteredOrBuilder;
import org.nordatra.geo.log.FilterStatusDistanceOrBuilder;
import org.nordatra.geo.log.FilterStatusManyOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UninitializedMessageException;

/**
 * Protobuf type {@code FilterStatus}
 */
public final class FilterStatus extends
  GeneratedMessageV3 implements
  FilterStatusOrBuilder {
  /**
   * Each field number is also the case value stored in filterStatusCase_ and the upper bits of
   * that field's wire tag. hashCode mixes the number in, so the same boolean in two different
   * alternatives hashes differently.
   */
  public static final int DISTANCE_FIELD_NUMBER = 1;
  public static final int DISTANCEFILTERED_FIELD_NUMBER = 2;
  public static final int MANY_FIELD_NUMBER = 3;
  public static final int COURSE_FIELD_NUMBER = 4;
  public static final int ACCURACY_FIELD_NUMBER = 5;
  public static final int FIRST_FIELD_NUMBER = 6;
  public static final int REALTIME_FIELD_NUMBER = 7;
  public static final int HEALTHCHECK_FIELD_NUMBER = 8;
  public static final int FILTERDISABLED_FIELD_NUMBER = 9;
  public static final int FILTERED_FIELD_NUMBER = 10;
  private static final long serialVersionUID = 0L;
  /**
   * Shared empty instance with case 0 and a null slot, assigned in the static block below.
   * toBuilder, Builder.mergeFrom and every getter of an inactive alternative compare against it or
   * return it.
   */
  private static final FilterStatus DEFAULT_INSTANCE;
  /**
   * Parser behind every static parseFrom and parseDelimitedFrom overload and getParserForType. The
   * parseFrom entry points that AbstractParser provides call parsePartialFrom and then check
   * isInitialized on the result.
   */
  @SuppressWarnings("serial")
  @Deprecated
  public static final Parser<FilterStatus> PARSER = new com.google.protobuf.AbstractParser<FilterStatus>() {
    @Override
    public FilterStatus parsePartialFrom(com.google.protobuf.CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      // All wire decoding happens in Builder.mergeFrom, so parsing here only drives a fresh
      // builder and then takes its contents.
      Builder builder = newBuilder();
      try {
        builder.mergeFrom(input, extensionRegistry);
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        // Each failure path attaches the fields read so far through setUnfinishedMessage, so a
        // caller that catches InvalidProtocolBufferException can inspect the partial message.
        // UninitializedMessageException and plain IOException are both turned into that one
        // exception type.
        throw e.setUnfinishedMessage(builder.buildPartial());
      } catch (UninitializedMessageException e) {
        throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
      } catch (IOException e) {
        throw new com.google.protobuf.InvalidProtocolBufferException(e)
          .setUnfinishedMessage(builder.buildPartial());
      }
      // buildPartial skips the isInitialized check, which is what "partial" means here; nested
      // messages that fail their own checks still come back.
      return builder.buildPartial();
    }
  };

  static {
    // The no-argument constructor leaves case 0 and a null slot, so this instance reports every
    // alternative as unset.
    DEFAULT_INSTANCE = new FilterStatus();
  }

  /**
   * Active alternative: a nested message instance for cases 1 to 5, a boxed Boolean for cases 6 to
   * 10, and null for case 0. Every reader casts according to filterStatusCase_, so the slot and
   * the case must always change together.
   */
  private Object filterStatus_;
  /**
   * Case number from 0 to 10, matching the field numbers above. Only buildPartialOneofs writes it
   * on a message, copying it from a Builder.
   */
  private int filterStatusCase_ = 0;
  /**
   * Tri-state cache for isInitialized: -1 not yet computed, 0 known false, 1 known true. A message
   * does not change after building, so the first answer stays valid.
   */
  private byte memoizedIsInitialized = -1;
  // Use FilterStatus.newBuilder() to construct.
  private FilterStatus(GeneratedMessageV3.Builder<?> builder) {
    // The base constructor takes the builder's unknown fields; the oneof slot and case are filled
    // in afterwards by Builder.buildPartialOneofs.
    super(builder);
  }

  private FilterStatus() {
  }

  public static final com.google.protobuf.Descriptors.Descriptor
  getDescriptor() {
    // The descriptor is read from MonitoringLogProto under the name distanceDescriptor.
    // Builder.getDescriptor and getDescriptorForType return the same object, and hashCode mixes
    // its hash in.
    return MonitoringLogProto.distanceDescriptor;
  }

  public static Builder newBuilder() {
    // For the default instance toBuilder skips merging, so this always gives an empty Builder with
    // case 0.
    return DEFAULT_INSTANCE.toBuilder();
  }

  public static Builder newBuilder(FilterStatus prototype) {
    // The prototype's active alternative and unknown fields are merged into an empty builder. A
    // prototype that is the default instance is returned from mergeFrom at once, leaving the
    // builder empty.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  /**
   * Reads a varint length prefix and then exactly that many bytes, so several messages can be read
   * one after another from one stream. Returns null instead of a message when the stream is
   * already at its end.
   */
  public static FilterStatus parseDelimitedFrom(InputStream input) throws IOException {
    return GeneratedMessageV3
      .parseDelimitedWithIOException(PARSER, input);
  }

  public static FilterStatus parseDelimitedFrom(
    InputStream input,
    ExtensionRegistryLite extensionRegistry)
    throws IOException {
    return GeneratedMessageV3
      .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }

  public static FilterStatus parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
    // Like every parseFrom overload, this delegates to PARSER, which fails with
    // InvalidProtocolBufferException when bytes are malformed or a nested message reports itself
    // uninitialized.
    return PARSER.parseFrom(data);
  }

  public static FilterStatus getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static Parser<FilterStatus> parser() {
    return PARSER;
  }

  public static FilterStatus parseFrom(InputStream input) throws IOException {
    // parseWithIOException unwraps an InvalidProtocolBufferException caused by the stream, so read
    // failures reach the caller as the underlying IOException.
    return GeneratedMessageV3
      .parseWithIOException(PARSER, input);
  }

  public static FilterStatus parseFrom(
    InputStream input,
    ExtensionRegistryLite extensionRegistry)
    throws IOException {
    return GeneratedMessageV3
      .parseWithIOException(PARSER, input, extensionRegistry);
  }

  public static FilterStatus parseFrom(com.google.protobuf.ByteString data) throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }

  @Override
  protected
  Builder newBuilderForType(
    GeneratedMessageV3.BuilderParent parent) {
    // Builder tied to a parent builder, used when this message is edited as a nested field of
    // another message so that edits here mark the parent as changed.
    return new Builder(parent);
  }

  public static FilterStatus parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }

  public static FilterStatus parseFrom(com.google.protobuf.ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }

  public static FilterStatus parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }

  public static FilterStatus parseFrom(com.google.protobuf.CodedInputStream input) throws IOException {
    return GeneratedMessageV3
      .parseWithIOException(PARSER, input);
  }

  public static FilterStatus parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }

  public static FilterStatus parseFrom(
    com.google.protobuf.CodedInputStream input,
    ExtensionRegistryLite extensionRegistry)
    throws IOException {
    return GeneratedMessageV3
      .parseWithIOException(PARSER, input, extensionRegistry);
  }

  @Override
  public FilterStatus getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

  @Override
  public Builder newBuilderForType() {
    return newBuilder();
  }

  @Override
  public Builder toBuilder() {
    // The default instance gets a plain new Builder, which already matches it, so nothing needs
    // merging; any other instance has its alternative and unknown fields merged in.
    return this == DEFAULT_INSTANCE
      ? new Builder() : new Builder().mergeFrom(this);
  }

  @Override
  public Parser<FilterStatus> getParserForType() {
    return PARSER;
  }

  public FilterStatusCase
  getFilterStatusCase() {
    // Because this class only ever stores 0 to 10 in filterStatusCase_, forNumber never returns
    // null here.
    return FilterStatusCase.forNumber(
      filterStatusCase_);
  }

  public boolean hasDistance() {
    // Presence depends only on the case number; an alternative can be present and still hold an
    // all-default nested message.
    return filterStatusCase_ == 1;
  }

  public FilterStatusDistance getDistance() {
    // With another alternative active, or none, this returns the shared default
    // FilterStatusDistance and never null; use hasDistance to tell set from unset.
    if (filterStatusCase_ == 1) {
      return (FilterStatusDistance) filterStatus_;
    }
    return FilterStatusDistance.getDefaultInstance();
  }

  public FilterStatusDistanceOrBuilder getDistanceOrBuilder() {
    // Returns the same object as getDistance, typed as the read-only view that messages and
    // builders share.
    if (filterStatusCase_ == 1) {
      return (FilterStatusDistance) filterStatus_;
    }
    return FilterStatusDistance.getDefaultInstance();
  }

  public boolean hasDistanceFiltered() {
    return filterStatusCase_ == 2;
  }

  public FilterStatusDistanceFiltered getDistanceFiltered() {
    // The slot is cast only after the case check; with case 2 the slot always holds a
    // FilterStatusDistanceFiltered, so the cast cannot fail.
    if (filterStatusCase_ == 2) {
      return (FilterStatusDistanceFiltered) filterStatus_;
    }
    return FilterStatusDistanceFiltered.getDefaultInstance();
  }

  public FilterStatusDistanceFilteredOrBuilder getDistanceFilteredOrBuilder() {
    if (filterStatusCase_ == 2) {
      return (FilterStatusDistanceFiltered) filterStatus_;
    }
    return FilterStatusDistanceFiltered.getDefaultInstance();
  }

  public boolean hasMany() {
    return filterStatusCase_ == 3;
  }

  public FilterStatusMany getMany() {
    // With case 3 the slot holds a FilterStatusMany; otherwise the shared default is returned.
    if (filterStatusCase_ == 3) {
      return (FilterStatusMany) filterStatus_;
    }
    return FilterStatusMany.getDefaultInstance();
  }

  public FilterStatusManyOrBuilder getManyOrBuilder() {
    if (filterStatusCase_ == 3) {
      return (FilterStatusMany) filterStatus_;
    }
    return FilterStatusMany.getDefaultInstance();
  }

  public boolean hasCourse() {
    return filterStatusCase_ == 4;
  }

  public FilterStatusCourse getCourse() {
    // With case 4 the slot holds a FilterStatusCourse; otherwise the shared default is returned.
    if (filterStatusCase_ == 4) {
      return (FilterStatusCourse) filterStatus_;
    }
    return FilterStatusCourse.getDefaultInstance();
  }

  public FilterStatusCourseOrBuilder getCourseOrBuilder() {
    if (filterStatusCase_ == 4) {
      return (FilterStatusCourse) filterStatus_;
    }
    return FilterStatusCourse.getDefaultInstance();
  }

  public boolean hasAccuracy() {
    return filterStatusCase_ == 5;
  }

  public FilterStatusAccuracy getAccuracy() {
    // With case 5 the slot holds a FilterStatusAccuracy; otherwise the shared default is returned.
    if (filterStatusCase_ == 5) {
      return (FilterStatusAccuracy) filterStatus_;
    }
    return FilterStatusAccuracy.getDefaultInstance();
  }

  public FilterStatusAccuracyOrBuilder getAccuracyOrBuilder() {
    if (filterStatusCase_ == 5) {
      return (FilterStatusAccuracy) filterStatus_;
    }
    return FilterStatusAccuracy.getDefaultInstance();
  }

  public boolean hasFirst() {
    // True whenever the case is 6, also when the stored value is false, so an explicit false is
    // told apart from unset.
    return filterStatusCase_ == 6;
  }

  public boolean getFirst() {
    if (filterStatusCase_ == 6) {
      // Unboxes the stored Boolean. The result is false both when field 6 is unset and when it is
      // set to false; only hasFirst separates the two.
      return (Boolean) filterStatus_;
    }
    return false;
  }

  public boolean hasRealtime() {
    return filterStatusCase_ == 7;
  }

  public boolean getRealtime() {
    // Field 7 follows the same rule: false when unset or set to false.
    if (filterStatusCase_ == 7) {
      return (Boolean) filterStatus_;
    }
    return false;
  }

  public boolean hasHealthCheck() {
    return filterStatusCase_ == 8;
  }

  public boolean getHealthCheck() {
    // Field 8 follows the same rule: false when unset or set to false.
    if (filterStatusCase_ == 8) {
      return (Boolean) filterStatus_;
    }
    return false;
  }

  public boolean hasFilterDisabled() {
    return filterStatusCase_ == 9;
  }

  public boolean getFilterDisabled() {
    // Field 9 follows the same rule: false when unset or set to false.
    if (filterStatusCase_ == 9) {
      return (Boolean) filterStatus_;
    }
    return false;
  }

  public boolean hasFiltered() {
    return filterStatusCase_ == 10;
  }

  public boolean getFiltered() {
    // Field 10 follows the same rule: false when unset or set to false.
    if (filterStatusCase_ == 10) {
      return (Boolean) filterStatus_;
    }
    return false;
  }

  @Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    // A cached answer is returned at once, so the nested checks below run at most once for each
    // instance.
    if (isInitialized == 1) {
      return true;
    }
    if (isInitialized == 0) {
      return false;
    }

    // Only the active nested alternative can be checked, because at most one has* call is true.
    // With case 0 or any boolean case every check is skipped and the result is true.
    if (hasDistance()) {
      if (!getDistance().isInitialized()) {
        memoizedIsInitialized = 0;
        return false;
      }
    }
    if (hasDistanceFiltered()) {
      if (!getDistanceFiltered().isInitialized()) {
        memoizedIsInitialized = 0;
        return false;
      }
    }
    if (hasMany()) {
      if (!getMany().isInitialized()) {
        memoizedIsInitialized = 0;
        return false;
      }
    }
    if (hasCourse()) {
      if (!getCourse().isInitialized()) {
        memoizedIsInitialized = 0;
        return false;
      }
    }
    if (hasAccuracy()) {
      if (!getAccuracy().isInitialized()) {
        memoizedIsInitialized = 0;
        return false;
      }
    }
    // The true result is stored only after all five checks pass; every failing branch stores 0
    // before returning.
    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public void writeTo(com.google.protobuf.CodedOutputStream output)
    throws IOException {
    // At most one of these branches runs, because the case holds a single value. Nested messages
    // go out as length-delimited fields, booleans as varints.
    if (filterStatusCase_ == 1) {
      output.writeMessage(1, (FilterStatusDistance) filterStatus_);
    }
    if (filterStatusCase_ == 2) {
      output.writeMessage(2, (FilterStatusDistanceFiltered) filterStatus_);
    }
    if (filterStatusCase_ == 3) {
      output.writeMessage(3, (FilterStatusMany) filterStatus_);
    }
    if (filterStatusCase_ == 4) {
      output.writeMessage(4, (FilterStatusCourse) filterStatus_);
    }
    if (filterStatusCase_ == 5) {
      output.writeMessage(5, (FilterStatusAccuracy) filterStatus_);
    }
    if (filterStatusCase_ == 6) {
      // The double cast unboxes the stored Boolean. A value of false is still written, because in
      // a oneof the case alone marks the field as present.
      output.writeBool(6, (boolean) ((Boolean) filterStatus_));
    }
    if (filterStatusCase_ == 7) {
      output.writeBool(7, (boolean) ((Boolean) filterStatus_));
    }
    if (filterStatusCase_ == 8) {
      output.writeBool(8, (boolean) ((Boolean) filterStatus_));
    }
    if (filterStatusCase_ == 9) {
      output.writeBool(9, (boolean) ((Boolean) filterStatus_));
    }
    if (filterStatusCase_ == 10) {
      output.writeBool(10, (boolean) ((Boolean) filterStatus_));
    }
    // Unknown fields go last, so fields this schema does not know survive a parse-and-write round
    // trip unchanged.
    getUnknownFields().writeTo(output);
  }

  @Override
  public int getSerializedSize() {
    // memoizedSize starts at -1 and is set on the first call. The cached value stays correct
    // because the message does not change.
    int size = memoizedSize;
    if (size != -1) {
      return size;
    }

    size = 0;
    if (filterStatusCase_ == 1) {
      // Size of a nested alternative is one tag byte plus a varint length plus the nested
      // message's own serialized size.
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(1, (FilterStatusDistance) filterStatus_);
    }
    if (filterStatusCase_ == 2) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(2, (FilterStatusDistanceFiltered) filterStatus_);
    }
    if (filterStatusCase_ == 3) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(3, (FilterStatusMany) filterStatus_);
    }
    if (filterStatusCase_ == 4) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(4, (FilterStatusCourse) filterStatus_);
    }
    if (filterStatusCase_ == 5) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(5, (FilterStatusAccuracy) filterStatus_);
    }
    if (filterStatusCase_ == 6) {
      // Example: first set to true gives one byte for tag 48 plus one byte for the value, 2 bytes
      // in all. Every tag in this message, 8 through 80, is below 128 and so takes one byte.
      size += com.google.protobuf.CodedOutputStream
        .computeBoolSize(6, (boolean) ((Boolean) filterStatus_));
    }
    if (filterStatusCase_ == 7) {
      size += com.google.protobuf.CodedOutputStream
        .computeBoolSize(7, (boolean) ((Boolean) filterStatus_));
    }
    if (filterStatusCase_ == 8) {
      size += com.google.protobuf.CodedOutputStream
        .computeBoolSize(8, (boolean) ((Boolean) filterStatus_));
    }
    if (filterStatusCase_ == 9) {
      size += com.google.protobuf.CodedOutputStream
        .computeBoolSize(9, (boolean) ((Boolean) filterStatus_));
    }
    if (filterStatusCase_ == 10) {
      size += com.google.protobuf.CodedOutputStream
        .computeBoolSize(10, (boolean) ((Boolean) filterStatus_));
    }
    // Unknown fields count toward the size because writeTo emits them as well.
    size += getUnknownFields().getSerializedSize();
    memoizedSize = size;
    return size;
  }

  @Override
  public boolean equals(final Object obj) {
    // Identity gives a quick true before any field comparison.
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof FilterStatus)) {
      // Other Message types fall back to the base class comparison, which works through
      // descriptors and field values.
      return super.equals(obj);
    }
    FilterStatus other = (FilterStatus) obj;

    // Cases are compared before values: a message with first set to false and an empty message
    // both give false from getFirst, but their cases are 6 and 0, so they are unequal.
    if (!getFilterStatusCase().equals(other.getFilterStatusCase())) {
      return false;
    }
    // After the case check only the active alternative is compared; with case 0 only unknown
    // fields remain to compare.
    switch (filterStatusCase_) {
      case 1:
        if (!getDistance()
          .equals(other.getDistance())) {
          return false;
        }
        break;
      case 2:
        if (!getDistanceFiltered()
          .equals(other.getDistanceFiltered())) {
          return false;
        }
        break;
      case 3:
        if (!getMany()
          .equals(other.getMany())) {
          return false;
        }
        break;
      case 4:
        if (!getCourse()
          .equals(other.getCourse())) {
          return false;
        }
        break;
      case 5:
        if (!getAccuracy()
          .equals(other.getAccuracy())) {
          return false;
        }
        break;
      case 6:
        if (getFirst()
          != other.getFirst()) {
          return false;
        }
        break;
      case 7:
        if (getRealtime()
          != other.getRealtime()) {
          return false;
        }
        break;
      case 8:
        if (getHealthCheck()
          != other.getHealthCheck()) {
          return false;
        }
        break;
      case 9:
        if (getFilterDisabled()
          != other.getFilterDisabled()) {
          return false;
        }
        break;
      case 10:
        if (getFiltered()
          != other.getFiltered()) {
          return false;
        }
        break;
      case 0:
      default:
    }
    // Two messages with the same alternative and value still differ if their unknown fields
    // differ.
    if (!getUnknownFields().equals(other.getUnknownFields())) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // A value of 0 means not computed yet. A hash that really comes out as 0 is therefore worked
    // out again on each call, with the same result.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    // Each part is mixed in with its own prime: 19 for the descriptor, 37 for the field number, 53
    // for the value and 29 for the unknown fields.
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    // Only the active alternative contributes, which keeps hashCode consistent with equals, which
    // compares only that alternative.
    switch (filterStatusCase_) {
      case 1:
        hash = (37 * hash) + DISTANCE_FIELD_NUMBER;
        hash = (53 * hash) + getDistance()
          .hashCode();
        break;
      case 2:
        hash = (37 * hash) + DISTANCEFILTERED_FIELD_NUMBER;
        hash = (53 * hash) + getDistanceFiltered()
          .hashCode();
        break;
      case 3:
        hash = (37 * hash) + MANY_FIELD_NUMBER;
        hash = (53 * hash) + getMany()
          .hashCode();
        break;
      case 4:
        hash = (37 * hash) + COURSE_FIELD_NUMBER;
        hash = (53 * hash) + getCourse()
          .hashCode();
        break;
      case 5:
        hash = (37 * hash) + ACCURACY_FIELD_NUMBER;
        hash = (53 * hash) + getAccuracy()
          .hashCode();
        break;
      case 6:
        hash = (37 * hash) + FIRST_FIELD_NUMBER;
        // Internal.hashBoolean gives 1231 for true and 1237 for false, as Boolean.hashCode does.
        // So for first=true the last steps are hash = 37*hash + 6, then hash = 53*hash + 1231.
        hash = (53 * hash) + Internal
          .hashBoolean(
            getFirst());
        break;
      case 7:
        hash = (37 * hash) + REALTIME_FIELD_NUMBER;
        hash = (53 * hash) + Internal
          .hashBoolean(
            getRealtime());
        break;
      case 8:
        hash = (37 * hash) + HEALTHCHECK_FIELD_NUMBER;
        hash = (53 * hash) + Internal
          .hashBoolean(
            getHealthCheck());
        break;
      case 9:
        hash = (37 * hash) + FILTERDISABLED_FIELD_NUMBER;
        hash = (53 * hash) + Internal
          .hashBoolean(
            getFilterDisabled());
        break;
      case 10:
        hash = (37 * hash) + FILTERED_FIELD_NUMBER;
        hash = (53 * hash) + Internal
          .hashBoolean(
            getFiltered());
        break;
      case 0:
      default:
    }
    // Unknown fields are mixed in last, matching their part in equals.
    hash = (29 * hash) + getUnknownFields().hashCode();
    // Caching works because the message does not change after it is built.
    memoizedHashCode = hash;
    return hash;
  }

  @Override
  protected GeneratedMessageV3.FieldAccessorTable
  internalGetFieldAccessorTable() {
    // Table used for reflective access such as getField and setField;
    // ensureFieldAccessorsInitialized binds it to this class and its Builder when first needed.
    return MonitoringLogProto.distanceFieldAccessorTable
      .ensureFieldAccessorsInitialized(FilterStatus.class,
        Builder.class);
  }

  @Override
  protected Object newInstance(
    GeneratedMessageV3.UnusedPrivateParameter unused) {
    // Hands the protobuf runtime a blank instance with case 0 and a null slot.
    return new FilterStatus();
  }

  /**
   * One constant per alternative plus FILTERSTATUS_NOT_SET, each carrying the field number that is
   * stored as the case value.
   */
  public enum FilterStatusCase
    implements Internal.EnumLite {
    DISTANCE(1),
    DISTANCEFILTERED(2),
    MANY(3),
    COURSE(4),
    ACCURACY(5),
    FIRST(6),
    REALTIME(7),
    HEALTHCHECK(8),
    FILTERDISABLED(9),
    FILTERED(10),
    FILTERSTATUS_NOT_SET(0);
    private final int value;

    private FilterStatusCase(int value) {
      this.value = value;
    }

    public static FilterStatusCase forNumber(int value) {
      // Numbers outside 0 to 10 give null, for example forNumber(11); inside this class the
      // argument is always a stored case value, which stays in range.
      switch (value) {
        case 1:
          return DISTANCE;
        case 2:
          return DISTANCEFILTERED;
        case 3:
          return MANY;
        case 4:
          return COURSE;
        case 5:
          return ACCURACY;
        case 6:
          return FIRST;
        case 7:
          return REALTIME;
        case 8:
          return HEALTHCHECK;
        case 9:
          return FILTERDISABLED;
        case 10:
          return FILTERED;
        case 0:
          return FILTERSTATUS_NOT_SET;
        default:
          return null;
      }
    }

    @Override
    public int getNumber() {
      // Returns the field number, or 0 for FILTERSTATUS_NOT_SET, the same value filterStatusCase_
      // holds for this constant.
      return this.value;
    }
  }

  /**
   * Protobuf type {@code FilterStatus}
   */
  public static final class Builder extends
    GeneratedMessageV3.Builder<Builder> implements
    FilterStatusOrBuilder {
    /**
     * Mutable form of the message's case-and-slot pair. For cases 1 to 5, once that case's field
     * builder exists the value lives in the field builder and filterStatus_ is null.
     */
    private int filterStatusCase_ = 0;
    private Object filterStatus_;
    private int bitField0_;
    /**
     * Created lazily by getDistanceFieldBuilder, when a caller asks for a nested builder or the
     * parser reads field 1. Once made it is kept, across clear and switches to other alternatives.
     */
    private SingleFieldBuilderV3<
      FilterStatusDistance, FilterStatusDistance.Builder, FilterStatusDistanceOrBuilder> distanceBuilder_;
    private SingleFieldBuilderV3<
      FilterStatusDistanceFiltered, FilterStatusDistanceFiltered.Builder, FilterStatusDistanceFilteredOrBuilder> distanceFilteredBuilder_;
    private SingleFieldBuilderV3<
      FilterStatusMany, FilterStatusMany.Builder, FilterStatusManyOrBuilder> manyBuilder_;
    private SingleFieldBuilderV3<
      FilterStatusCourse, FilterStatusCourse.Builder, FilterStatusCourseOrBuilder> courseBuilder_;
    private SingleFieldBuilderV3<
      FilterStatusAccuracy, FilterStatusAccuracy.Builder, FilterStatusAccuracyOrBuilder> accuracyBuilder_;

    // Construct using FilterStatus.newBuilder()
    private Builder() {

    }

    private Builder(
      GeneratedMessageV3.BuilderParent parent) {
      super(parent);

    }

    public static final com.google.protobuf.Descriptors.Descriptor
    getDescriptor() {
      return MonitoringLogProto.distanceDescriptor;
    }

    @Override
    protected GeneratedMessageV3.FieldAccessorTable
    internalGetFieldAccessorTable() {
      return MonitoringLogProto.distanceFieldAccessorTable
        .ensureFieldAccessorsInitialized(FilterStatus.class,
          Builder.class);
    }

    @Override
    public Builder clear() {
      // super.clear drops unknown fields. Nested field builders are emptied rather than thrown
      // away, then the case and slot are reset so no alternative is active.
      super.clear();
      bitField0_ = 0;
      if (distanceBuilder_ != null) {
        distanceBuilder_.clear();
      }
      if (distanceFilteredBuilder_ != null) {
        distanceFilteredBuilder_.clear();
      }
      if (manyBuilder_ != null) {
        manyBuilder_.clear();
      }
      if (courseBuilder_ != null) {
        courseBuilder_.clear();
      }
      if (accuracyBuilder_ != null) {
        accuracyBuilder_.clear();
      }
      filterStatusCase_ = 0;
      filterStatus_ = null;
      return this;
    }

    @Override
    public com.google.protobuf.Descriptors.Descriptor
    getDescriptorForType() {
      return MonitoringLogProto.distanceDescriptor;
    }

    @Override
    public FilterStatus getDefaultInstanceForType() {
      return FilterStatus.getDefaultInstance();
    }

    @Override
    public FilterStatus build() {
      FilterStatus result = buildPartial();
      // Unlike buildPartial, this rejects a result whose active nested alternative reports itself
      // uninitialized, throwing instead of returning it.
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    @Override
    public FilterStatus buildPartial() {
      // The constructor copies unknown fields; the oneof state is copied next, and onBuilt then
      // records that a message was handed out.
      FilterStatus result = new FilterStatus(this);
      if (bitField0_ != 0) {
        buildPartial0(result);
      }
      buildPartialOneofs(result);
      onBuilt();
      return result;
    }

    private void buildPartial0(FilterStatus result) {
    }

    private void buildPartialOneofs(FilterStatus result) {
      // The case and raw slot are copied first. If a field builder exists for the active nested
      // case, the slot was null, so its built message takes the slot's place. Builders of other
      // alternatives are left out even if they hold data.
      result.filterStatusCase_ = filterStatusCase_;
      result.filterStatus_ = this.filterStatus_;
      if (filterStatusCase_ == 1 &&
        distanceBuilder_ != null) {
        result.filterStatus_ = distanceBuilder_.build();
      }
      if (filterStatusCase_ == 2 &&
        distanceFilteredBuilder_ != null) {
        result.filterStatus_ = distanceFilteredBuilder_.build();
      }
      if (filterStatusCase_ == 3 &&
        manyBuilder_ != null) {
        result.filterStatus_ = manyBuilder_.build();
      }
      if (filterStatusCase_ == 4 &&
        courseBuilder_ != null) {
        result.filterStatus_ = courseBuilder_.build();
      }
      if (filterStatusCase_ == 5 &&
        accuracyBuilder_ != null) {
        result.filterStatus_ = accuracyBuilder_.build();
      }
    }

    @Override
    public Builder clone() {
      // The overrides down to addRepeatedField only narrow the return type to Builder so calls can
      // be chained; the work happens in the base class.
      return super.clone();
    }

    @Override
    public Builder setField(
      com.google.protobuf.Descriptors.FieldDescriptor field,
      Object value) {
      return super.setField(field, value);
    }

    @Override
    public Builder clearField(
      com.google.protobuf.Descriptors.FieldDescriptor field) {
      return super.clearField(field);
    }

    @Override
    public Builder clearOneof(
      com.google.protobuf.Descriptors.OneofDescriptor oneof) {
      return super.clearOneof(oneof);
    }

    @Override
    public Builder setRepeatedField(
      com.google.protobuf.Descriptors.FieldDescriptor field,
      int index, Object value) {
      return super.setRepeatedField(field, index, value);
    }

    @Override
    public Builder addRepeatedField(
      com.google.protobuf.Descriptors.FieldDescriptor field,
      Object value) {
      return super.addRepeatedField(field, value);
    }

    @Override
    public Builder mergeFrom(Message other) {
      // A FilterStatus takes the typed path below; any other message type is merged field by field
      // through descriptors in the base class.
      if (other instanceof FilterStatus) {
        return mergeFrom((FilterStatus) other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    public Builder mergeFrom(FilterStatus other) {
      // The default instance has nothing to merge, so this returns without calling onChanged.
      if (other == FilterStatus.getDefaultInstance()) {
        return this;
      }
      // The other message's active alternative wins. A nested alternative is merged into ours when
      // ours has the same case and replaces it otherwise; booleans always overwrite. Example: ours
      // first=true, other realtime=false gives case 7 holding false. If the other has nothing set,
      // ours stays as it was.
      switch (other.getFilterStatusCase()) {
        case DISTANCE: {
          mergeDistance(other.getDistance());
          break;
        }
        case DISTANCEFILTERED: {
          mergeDistanceFiltered(other.getDistanceFiltered());
          break;
        }
        case MANY: {
          mergeMany(other.getMany());
          break;
        }
        case COURSE: {
          mergeCourse(other.getCourse());
          break;
        }
        case ACCURACY: {
          mergeAccuracy(other.getAccuracy());
          break;
        }
        case FIRST: {
          setFirst(other.getFirst());
          break;
        }
        case REALTIME: {
          setRealtime(other.getRealtime());
          break;
        }
        case HEALTHCHECK: {
          setHealthCheck(other.getHealthCheck());
          break;
        }
        case FILTERDISABLED: {
          setFilterDisabled(other.getFilterDisabled());
          break;
        }
        case FILTERED: {
          setFiltered(other.getFiltered());
          break;
        }
        case FILTERSTATUS_NOT_SET: {
          break;
        }
      }
      // Unknown fields merge in every case, including when the other message has no alternative
      // set.
      this.mergeUnknownFields(other.getUnknownFields());
      onChanged();
      return this;
    }

    @Override
    public final boolean isInitialized() {
      // Not cached like the message version, because the builder can still change between calls.
      if (hasDistance()) {
        if (!getDistance().isInitialized()) {
          return false;
        }
      }
      if (hasDistanceFiltered()) {
        if (!getDistanceFiltered().isInitialized()) {
          return false;
        }
      }
      if (hasMany()) {
        if (!getMany().isInitialized()) {
          return false;
        }
      }
      if (hasCourse()) {
        if (!getCourse().isInitialized()) {
          return false;
        }
      }
      if (hasAccuracy()) {
        if (!getAccuracy().isInitialized()) {
          return false;
        }
      }
      return true;
    }

    @Override
    public Builder mergeFrom(
      com.google.protobuf.CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
      // A null registry is rejected before anything is read; callers with no extensions can pass
      // ExtensionRegistryLite.getEmptyRegistry().
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      try {
        boolean done = false;
        while (!done) {
          // Each tag is (field number << 3) | wire type. 10 is field 1 with type 2
          // (length-delimited) and 48 is field 6 with type 0 (varint). readTag returns 0 at the
          // end of input, which ends the loop.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            case 10: {
              // The nested bytes are merged into the field builder's builder;
              // getDistanceFieldBuilder already sets the case to 1. A second field 1 on the wire
              // merges into the same builder instead of replacing it.
              input.readMessage(
                getDistanceFieldBuilder()
                  .getBuilder(),
                extensionRegistry);
              filterStatusCase_ = 1;
              break;
            } // case 10
            case 18: {
              // Field 2 uses the same merge-into-builder path and sets case 2.
              input.readMessage(
                getDistanceFilteredFieldBuilder()
                  .getBuilder(),
                extensionRegistry);
              filterStatusCase_ = 2;
              break;
            } // case 18
            case 26: {
              // Field 3 uses the same merge-into-builder path and sets case 3.
              input.readMessage(
                getManyFieldBuilder().getBuilder(),
                extensionRegistry);
              filterStatusCase_ = 3;
              break;
            } // case 26
            case 34: {
              // Field 4 uses the same merge-into-builder path and sets case 4.
              input.readMessage(
                getCourseFieldBuilder()
                  .getBuilder(),
                extensionRegistry);
              filterStatusCase_ = 4;
              break;
            } // case 34
            case 42: {
              // Field 5 uses the same merge-into-builder path and sets case 5.
              input.readMessage(
                getAccuracyFieldBuilder()
                  .getBuilder(),
                extensionRegistry);
              filterStatusCase_ = 5;
              break;
            } // case 42
            case 48: {
              // A boolean simply replaces the slot, so the last alternative on the wire wins:
              // bytes with field 1 and then field 6 leave case 6.
              filterStatus_ = input.readBool();
              filterStatusCase_ = 6;
              break;
            } // case 48
            case 56: {
              filterStatus_ = input.readBool();
              filterStatusCase_ = 7;
              break;
            } // case 56
            case 64: {
              filterStatus_ = input.readBool();
              filterStatusCase_ = 8;
              break;
            } // case 64
            case 72: {
              filterStatus_ = input.readBool();
              filterStatusCase_ = 9;
              break;
            } // case 72
            case 80: {
              filterStatus_ = input.readBool();
              filterStatusCase_ = 10;
              break;
            } // case 80
            default: {
              // Any other tag, such as a field this schema lacks, is kept in the unknown-field
              // set. parseUnknownField returns false for an end-group tag, which also ends the
              // loop.
              if (!super.parseUnknownField(
                input, extensionRegistry, tag)) {
                done = true; // was an endgroup tag
              }
              break;
            } // default:
          } // switch (tag)
        } // while (!done)
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        // unwrapIOException rethrows the underlying IOException when a stream error caused the
        // failure, and otherwise throws the protobuf exception itself.
        throw e.unwrapIOException();
      } finally {
        // onChanged runs even when parsing fails, so a parent builder still sees the fields read
        // before the error.
        onChanged();
      } // finally
      return this;
    }

    public FilterStatusCase
    getFilterStatusCase() {
      return FilterStatusCase.forNumber(
        filterStatusCase_);
    }

    public Builder clearFilterStatus() {
      // Only the case and slot are reset; nested field builders keep whatever they hold.
      filterStatusCase_ = 0;
      filterStatus_ = null;
      onChanged();
      return this;
    }

    public boolean hasDistance() {
      return filterStatusCase_ == 1;
    }

    public FilterStatusDistance getDistance() {
      // Two storage modes: without a field builder the value sits in filterStatus_, with one the
      // slot is null and the field builder holds the current message.
      if (distanceBuilder_ == null) {
        if (filterStatusCase_ == 1) {
          return (FilterStatusDistance) filterStatus_;
        }
        return FilterStatusDistance.getDefaultInstance();
      } else {
        if (filterStatusCase_ == 1) {
          return distanceBuilder_.getMessage();
        }
        return FilterStatusDistance.getDefaultInstance();
      }
    }

    public Builder setDistance(FilterStatusDistance value) {
      // Null is rejected outright in slot mode. In both modes the case becomes 1 afterwards,
      // replacing whichever alternative was active.
      if (distanceBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        filterStatus_ = value;
        onChanged();
      } else {
        distanceBuilder_.setMessage(value);
      }
      filterStatusCase_ = 1;
      return this;
    }

    public Builder setDistance(
      FilterStatusDistance.Builder builderForValue) {
      if (distanceBuilder_ == null) {
        // The passed builder is built now, so later changes to it do not reach this message; its
        // build throws if the nested message is uninitialized.
        filterStatus_ = builderForValue.build();
        onChanged();
      } else {
        distanceBuilder_.setMessage(builderForValue.build());
      }
      filterStatusCase_ = 1;
      return this;
    }

    public Builder mergeDistance(FilterStatusDistance value) {
      if (distanceBuilder_ == null) {
        // Merges field by field only when case 1 is active and the slot is not the shared default
        // object; otherwise the given value replaces the slot. The test is by identity, so a
        // separate empty instance takes the merge path.
        if (filterStatusCase_ == 1 &&
          filterStatus_ != FilterStatusDistance.getDefaultInstance()) {
          filterStatus_ = FilterStatusDistance.newBuilder((FilterStatusDistance) filterStatus_)
            .mergeFrom(value).buildPartial();
        } else {
          filterStatus_ = value;
        }
        onChanged();
      } else {
        // In field-builder mode the same rule holds: merge into the current nested builder when
        // case 1 is active, otherwise replace its content.
        if (filterStatusCase_ == 1) {
          distanceBuilder_.mergeFrom(value);
        } else {
          distanceBuilder_.setMessage(value);
        }
      }
      filterStatusCase_ = 1;
      return this;
    }

    public Builder clearDistance() {
      // In slot mode this does nothing while another alternative is active. In field-builder mode
      // the nested builder is emptied whatever the case is, and the case is reset only if it was
      // 1.
      if (distanceBuilder_ == null) {
        if (filterStatusCase_ == 1) {
          filterStatusCase_ = 0;
          filterStatus_ = null;
          onChanged();
        }
      } else {
        if (filterStatusCase_ == 1) {
          filterStatusCase_ = 0;
          filterStatus_ = null;
        }
        distanceBuilder_.clear();
      }
      return this;
    }

    public FilterStatusDistance.Builder getDistanceBuilder() {
      // Side effect: asking for the nested builder switches the oneof to distance, through
      // getDistanceFieldBuilder, and drops whatever alternative was active.
      return getDistanceFieldBuilder().getBuilder();
    }

    public FilterStatusDistanceOrBuilder getDistanceOrBuilder() {
      // Uses the field builder's live view when it exists and case 1 is active; otherwise the slot
      // or the default instance, as in getDistance.
      if ((filterStatusCase_ == 1) &&
        (distanceBuilder_ != null)) {
        return distanceBuilder_.getMessageOrBuilder();
      } else {
        if (filterStatusCase_ == 1) {
          return (FilterStatusDistance) filterStatus_;
        }
        return FilterStatusDistance.getDefaultInstance();
      }
    }

    private SingleFieldBuilderV3<
      FilterStatusDistance, FilterStatusDistance.Builder, FilterStatusDistanceOrBuilder>
    getDistanceFieldBuilder() {
      // First use seeds the field builder with the current message if case 1 is active, or the
      // default otherwise. The slot is then nulled because the value now lives in the field
      // builder. Every call sets case 1 and calls onChanged.
      if (distanceBuilder_ == null) {
        if (!(filterStatusCase_ == 1)) {
          filterStatus_ = FilterStatusDistance.getDefaultInstance();
        }
        distanceBuilder_ = new SingleFieldBuilderV3<
          FilterStatusDistance, FilterStatusDistance.Builder, FilterStatusDistanceOrBuilder>(
          (FilterStatusDistance) filterStatus_,
          getParentForChildren(),
          isClean());
        filterStatus_ = null;
      }
      filterStatusCase_ = 1;
      onChanged();
      return distanceBuilder_;
    }

    public boolean hasDistanceFiltered() {
      return filterStatusCase_ == 2;
    }

    public FilterStatusDistanceFiltered getDistanceFiltered() {
      // Same two storage modes as the distance accessors, for case 2.
      if (distanceFilteredBuilder_ == null) {
        if (filterStatusCase_ == 2) {
          return (FilterStatusDistanceFiltered) filterStatus_;
        }
        return FilterStatusDistanceFiltered.getDefaultInstance();
      } else {
        if (filterStatusCase_ == 2) {
          return distanceFilteredBuilder_.getMessage();
        }
        return FilterStatusDistanceFiltered.getDefaultInstance();
      }
    }

    public Builder setDistanceFiltered(FilterStatusDistanceFiltered value) {
      // Rejects null in slot mode; either way the case becomes 2.
      if (distanceFilteredBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        filterStatus_ = value;
        onChanged();
      } else {
        distanceFilteredBuilder_.setMessage(value);
      }
      filterStatusCase_ = 2;
      return this;
    }

    public Builder setDistanceFiltered(
      FilterStatusDistanceFiltered.Builder builderForValue) {
      if (distanceFilteredBuilder_ == null) {
        // The passed builder is built now; later edits to it do not show up here.
        filterStatus_ = builderForValue.build();
        onChanged();
      } else {
        distanceFilteredBuilder_.setMessage(builderForValue.build());
      }
      filterStatusCase_ = 2;
      return this;
    }

    public Builder mergeDistanceFiltered(FilterStatusDistanceFiltered value) {
      if (distanceFilteredBuilder_ == null) {
        // Field-by-field merge only when case 2 already holds a non-default object by identity;
        // otherwise the value replaces the slot.
        if (filterStatusCase_ == 2 &&
          filterStatus_ != FilterStatusDistanceFiltered.getDefaultInstance()) {
          filterStatus_ = FilterStatusDistanceFiltered.newBuilder((FilterStatusDistanceFiltered) filterStatus_)
            .mergeFrom(value).buildPartial();
        } else {
          filterStatus_ = value;
        }
        onChanged();
      } else {
        if (filterStatusCase_ == 2) {
          distanceFilteredBuilder_.mergeFrom(value);
        } else {
          distanceFilteredBuilder_.setMessage(value);
        }
      }
      filterStatusCase_ = 2;
      return this;
    }

    public Builder clearDistanceFiltered() {
      // The nested builder, if any, is emptied even when case 2 is not active; the case is reset
      // only when it was 2.
      if (distanceFilteredBuilder_ == null) {
        if (filterStatusCase_ == 2) {
          filterStatusCase_ = 0;
          filterStatus_ = null;
          onChanged();
        }
      } else {
        if (filterStatusCase_ == 2) {
          filterStatusCase_ = 0;
          filterStatus_ = null;
        }
        distanceFilteredBuilder_.clear();
      }
      return this;
    }

    public FilterStatusDistanceFiltered.Builder getDistanceFilteredBuilder() {
      // Switches the oneof to case 2 as a side effect, even when the caller only reads through the
      // returned builder.
      return getDistanceFilteredFieldBuilder().getBuilder();
    }

    public FilterStatusDistanceFilteredOrBuilder getDistanceFilteredOrBuilder() {
      if ((filterStatusCase_ == 2) &&
        (distanceFilteredBuilder_ != null)) {
        return distanceFilteredBuilder_.getMessageOrBuilder();
      } else {
        if (filterStatusCase_ == 2) {
          return (FilterStatusDistanceFiltered) filterStatus_;
        }
        return FilterStatusDistanceFiltered.getDefaultInstance();
      }
    }

    private SingleFieldBuilderV3<
      FilterStatusDistanceFiltered, FilterStatusDistanceFiltered.Builder, FilterStatusDistanceFilteredOrBuilder>
    getDistanceFilteredFieldBuilder() {
      // Seeds from the current value only when case 2 is active, then moves ownership of the value
      // into the field builder by nulling the slot.
      if (distanceFilteredBuilder_ == null) {
        if (!(filterStatusCase_ == 2)) {
          filterStatus_ = FilterStatusDistanceFiltered.getDefaultInstance();
        }
        distanceFilteredBuilder_ = new SingleFieldBuilderV3<
          FilterStatusDistanceFiltered, FilterStatusDistanceFiltered.Builder, FilterStatusDistanceFilteredOrBuilder>(
          (FilterStatusDistanceFiltered) filterStatus_,
          getParentForChildren(),
          isClean());
        filterStatus_ = null;
      }
      filterStatusCase_ = 2;
      onChanged();
      return distanceFilteredBuilder_;
    }

    public boolean hasMany() {
      return filterStatusCase_ == 3;
    }

    public FilterStatusMany getMany() {
      // Same two storage modes as the distance accessors, for case 3.
      if (manyBuilder_ == null) {
        if (filterStatusCase_ == 3) {
          return (FilterStatusMany) filterStatus_;
        }
        return FilterStatusMany.getDefaultInstance();
      } else {
        if (filterStatusCase_ == 3) {
          return manyBuilder_.getMessage();
        }
        return FilterStatusMany.getDefaultInstance();
      }
    }

    public Builder setMany(FilterStatusMany value) {
      // Rejects null in slot mode; either way the case becomes 3.
      if (manyBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        filterStatus_ = value;
        onChanged();
      } else {
        manyBuilder_.setMessage(value);
      }
      filterStatusCase_ = 3;
      return this;
    }

    public Builder setMany(
      FilterStatusMany.Builder builderForValue) {
      if (manyBuilder_ == null) {
        filterStatus_ = builderForValue.build();
        onChanged();
      } else {
        manyBuilder_.setMessage(builderForValue.build());
      }
      filterStatusCase_ = 3;
      return this;
    }

    public Builder mergeMany(FilterStatusMany value) {
      if (manyBuilder_ == null) {
        // Field-by-field merge only when case 3 already holds a non-default object by identity;
        // otherwise the value replaces the slot.
        if (filterStatusCase_ == 3 &&
          filterStatus_ != FilterStatusMany.getDefaultInstance()) {
          filterStatus_ = FilterStatusMany.newBuilder((FilterStatusMany) filterStatus_)
            .mergeFrom(value).buildPartial();
        } else {
          filterStatus_ = value;
        }
        onChanged();
      } else {
        if (filterStatusCase_ == 3) {
          manyBuilder_.mergeFrom(value);
        } else {
          manyBuilder_.setMessage(value);
        }
      }
      filterStatusCase_ = 3;
      return this;
    }

    public Builder clearMany() {
      // The nested builder, if any, is emptied even when case 3 is not active; the case is reset
      // only when it was 3.
      if (manyBuilder_ == null) {
        if (filterStatusCase_ == 3) {
          filterStatusCase_ = 0;
          filterStatus_ = null;
          onChanged();
        }
      } else {
        if (filterStatusCase_ == 3) {
          filterStatusCase_ = 0;
          filterStatus_ = null;
        }
        manyBuilder_.clear();
      }
      return this;
    }

    public FilterStatusMany.Builder getManyBuilder() {
      // Switches the oneof to case 3 as a side effect of getManyFieldBuilder.
      return getManyFieldBuilder().getBuilder();
    }

    public FilterStatusManyOrBuilder getManyOrBuilder() {
      if ((filterStatusCase_ == 3) &&
        (manyBuilder_ != null)) {
        return manyBuilder_.getMessageOrBuilder();
      } else {
        if (filterStatusCase_ == 3) {
          return (FilterStatusMany) filterStatus_;
        }
        return FilterStatusMany.getDefaultInstance();
      }
    }

    private SingleFieldBuilderV3<
      FilterStatusMany, FilterStatusMany.Builder, FilterStatusManyOrBuilder>
    getManyFieldBuilder() {
      // Seeds from the current value only when case 3 is active, then nulls the slot because the
      // field builder now owns the value.
      if (manyBuilder_ == null) {
        if (!(filterStatusCase_ == 3)) {
          filterStatus_ = FilterStatusMany.getDefaultInstance();
        }
        manyBuilder_ = new SingleFieldBuilderV3<
          FilterStatusMany, FilterStatusMany.Builder, FilterStatusManyOrBuilder>(
          (FilterStatusMany) filterStatus_,
          getParentForChildren(),
          isClean());
        filterStatus_ = null;
      }
      filterStatusCase_ = 3;
      onChanged();
      return manyBuilder_;
    }

    public boolean hasCourse() {
      return filterStatusCase_ == 4;
    }

    public FilterStatusCourse getCourse() {
      // Same two storage modes as the distance accessors, for case 4.
      if (courseBuilder_ == null) {
        if (filterStatusCase_ == 4) {
          return (FilterStatusCourse) filterStatus_;
        }
        return FilterStatusCourse.getDefaultInstance();
      } else {
        if (filterStatusCase_ == 4) {
          return courseBuilder_.getMessage();
        }
        return FilterStatusCourse.getDefaultInstance();
      }
    }

    public Builder setCourse(FilterStatusCourse value) {
      // Rejects null in slot mode; either way the case becomes 4.
      if (courseBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        filterStatus_ = value;
        onChanged();
      } else {
        courseBuilder_.setMessage(value);
      }
      filterStatusCase_ = 4;
      return this;
    }

    public Builder setCourse(
      FilterStatusCourse.Builder builderForValue) {
      if (courseBuilder_ == null) {
        filterStatus_ = builderForValue.build();
        onChanged();
      } else {
        courseBuilder_.setMessage(builderForValue.build());
      }
      filterStatusCase_ = 4;
      return this;
    }

    public Builder mergeCourse(FilterStatusCourse value) {
      if (courseBuilder_ == null) {
        // Field-by-field merge only when case 4 already holds a non-default object by identity;
        // otherwise the value replaces the slot.
        if (filterStatusCase_ == 4 &&
          filterStatus_ != FilterStatusCourse.getDefaultInstance()) {
          filterStatus_ = FilterStatusCourse.newBuilder((FilterStatusCourse) filterStatus_)
            .mergeFrom(value).buildPartial();
        } else {
          filterStatus_ = value;
        }
        onChanged();
      } else {
        if (filterStatusCase_ == 4) {
          courseBuilder_.mergeFrom(value);
        } else {
          courseBuilder_.setMessage(value);
        }
      }
      filterStatusCase_ = 4;
      return this;
    }

    public Builder clearCourse() {
      // The nested builder, if any, is emptied even when case 4 is not active; the case is reset
      // only when it was 4.
      if (courseBuilder_ == null) {
        if (filterStatusCase_ == 4) {
          filterStatusCase_ = 0;
          filterStatus_ = null;
          onChanged();
        }
      } else {
        if (filterStatusCase_ == 4) {
          filterStatusCase_ = 0;
          filterStatus_ = null;
        }
        courseBuilder_.clear();
      }
      return this;
    }

    public FilterStatusCourse.Builder getCourseBuilder() {
      // Switches the oneof to case 4 as a side effect of getCourseFieldBuilder.
      return getCourseFieldBuilder().getBuilder();
    }

    public FilterStatusCourseOrBuilder getCourseOrBuilder() {
      if ((filterStatusCase_ == 4) &&
        (courseBuilder_ != null)) {
        return courseBuilder_.getMessageOrBuilder();
      } else {
        if (filterStatusCase_ == 4) {
          return (FilterStatusCourse) filterStatus_;
        }
        return FilterStatusCourse.getDefaultInstance();
      }
    }

    private SingleFieldBuilderV3<
      FilterStatusCourse, FilterStatusCourse.Builder, FilterStatusCourseOrBuilder>
    getCourseFieldBuilder() {
      // Seeds from the current value only when case 4 is active, then nulls the slot because the
      // field builder now owns the value.
      if (courseBuilder_ == null) {
        if (!(filterStatusCase_ == 4)) {
          filterStatus_ = FilterStatusCourse.getDefaultInstance();
        }
        courseBuilder_ = new SingleFieldBuilderV3<
          FilterStatusCourse, FilterStatusCourse.Builder, FilterStatusCourseOrBuilder>(
          (FilterStatusCourse) filterStatus_,
          getParentForChildren(),
          isClean());
        filterStatus_ = null;
      }
      filterStatusCase_ = 4;
      onChanged();
      return courseBuilder_;
    }

    public boolean hasAccuracy() {
      return filterStatusCase_ == 5;
    }

    public FilterStatusAccuracy getAccuracy() {
      // Same two storage modes as the distance accessors, for case 5.
      if (accuracyBuilder_ == null) {
        if (filterStatusCase_ == 5) {
          return (FilterStatusAccuracy) filterStatus_;
        }
        return FilterStatusAccuracy.getDefaultInstance();
      } else {
        if (filterStatusCase_ == 5) {
          return accuracyBuilder_.getMessage();
        }
        return FilterStatusAccuracy.getDefaultInstance();
      }
    }

    public Builder setAccuracy(FilterStatusAccuracy value) {
      // Rejects null in slot mode; either way the case becomes 5.
      if (accuracyBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        filterStatus_ = value;
        onChanged();
      } else {
        accuracyBuilder_.setMessage(value);
      }
      filterStatusCase_ = 5;
      return this;
    }

    public Builder setAccuracy(
      FilterStatusAccuracy.Builder builderForValue) {
      if (accuracyBuilder_ == null) {
        filterStatus_ = builderForValue.build();
        onChanged();
      } else {
        accuracyBuilder_.setMessage(builderForValue.build());
      }
      filterStatusCase_ = 5;
      return this;
    }

    public Builder mergeAccuracy(FilterStatusAccuracy value) {
      if (accuracyBuilder_ == null) {
        // Field-by-field merge only when case 5 already holds a non-default object by identity;
        // otherwise the value replaces the slot.
        if (filterStatusCase_ == 5 &&
          filterStatus_ != FilterStatusAccuracy.getDefaultInstance()) {
          filterStatus_ = FilterStatusAccuracy.newBuilder((FilterStatusAccuracy) filterStatus_)
            .mergeFrom(value).buildPartial();
        } else {
          filterStatus_ = value;
        }
        onChanged();
      } else {
        if (filterStatusCase_ == 5) {
          accuracyBuilder_.mergeFrom(value);
        } else {
          accuracyBuilder_.setMessage(value);
        }
      }
      filterStatusCase_ = 5;
      return this;
    }

    public Builder clearAccuracy() {
      // The nested builder, if any, is emptied even when case 5 is not active; the case is reset
      // only when it was 5.
      if (accuracyBuilder_ == null) {
        if (filterStatusCase_ == 5) {
          filterStatusCase_ = 0;
          filterStatus_ = null;
          onChanged();
        }
      } else {
        if (filterStatusCase_ == 5) {
          filterStatusCase_ = 0;
          filterStatus_ = null;
        }
        accuracyBuilder_.clear();
      }
      return this;
    }

    public FilterStatusAccuracy.Builder getAccuracyBuilder() {
      // Switches the oneof to case 5 as a side effect of getAccuracyFieldBuilder.
      return getAccuracyFieldBuilder().getBuilder();
    }

    public FilterStatusAccuracyOrBuilder getAccuracyOrBuilder() {
      if ((filterStatusCase_ == 5) &&
        (accuracyBuilder_ != null)) {
        return accuracyBuilder_.getMessageOrBuilder();
      } else {
        if (filterStatusCase_ == 5) {
          return (FilterStatusAccuracy) filterStatus_;
        }
        return FilterStatusAccuracy.getDefaultInstance();
      }
    }

    private SingleFieldBuilderV3<
      FilterStatusAccuracy, FilterStatusAccuracy.Builder, FilterStatusAccuracyOrBuilder>
    getAccuracyFieldBuilder() {
      // Seeds from the current value only when case 5 is active, then nulls the slot because the
      // field builder now owns the value.
      if (accuracyBuilder_ == null) {
        if (!(filterStatusCase_ == 5)) {
          filterStatus_ = FilterStatusAccuracy.getDefaultInstance();
        }
        accuracyBuilder_ = new SingleFieldBuilderV3<
          FilterStatusAccuracy, FilterStatusAccuracy.Builder, FilterStatusAccuracyOrBuilder>(
          (FilterStatusAccuracy) filterStatus_,
          getParentForChildren(),
          isClean());
        filterStatus_ = null;
      }
      filterStatusCase_ = 5;
      onChanged();
      return accuracyBuilder_;
    }

    public boolean hasFirst() {
      return filterStatusCase_ == 6;
    }

    public boolean getFirst() {
      // In the builder the boolean alternatives never use field builders, so the slot holds the
      // Boolean directly.
      if (filterStatusCase_ == 6) {
        return (Boolean) filterStatus_;
      }
      return false;
    }

    /**
     * Any value, false included, makes field 6 the active alternative. A nested value still held
     * in a field builder stays there but is skipped by buildPartialOneofs because the case no
     * longer matches.
     */
    public Builder setFirst(boolean value) {

      filterStatusCase_ = 6;
      filterStatus_ = value;
      onChanged();
      return this;
    }

    public Builder clearFirst() {
      // Clears only when field 6 is active; called while another alternative is set it changes
      // nothing and skips onChanged.
      if (filterStatusCase_ == 6) {
        filterStatusCase_ = 0;
        filterStatus_ = null;
        onChanged();
      }
      return this;
    }

    public boolean hasRealtime() {
      return filterStatusCase_ == 7;
    }

    public boolean getRealtime() {
      if (filterStatusCase_ == 7) {
        return (Boolean) filterStatus_;
      }
      return false;
    }

    /**
     * Any value, false included, makes field 7 the active alternative.
     */
    public Builder setRealtime(boolean value) {

      filterStatusCase_ = 7;
      filterStatus_ = value;
      onChanged();
      return this;
    }

    public Builder clearRealtime() {
      // Clears only when field 7 is active; otherwise nothing changes.
      if (filterStatusCase_ == 7) {
        filterStatusCase_ = 0;
        filterStatus_ = null;
        onChanged();
      }
      return this;
    }

    public boolean hasHealthCheck() {
      return filterStatusCase_ == 8;
    }

    public boolean getHealthCheck() {
      if (filterStatusCase_ == 8) {
        return (Boolean) filterStatus_;
      }
      return false;
    }

    /**
     * Any value, false included, makes field 8 the active alternative.
     */
    public Builder setHealthCheck(boolean value) {

      filterStatusCase_ = 8;
      filterStatus_ = value;
      onChanged();
      return this;
    }

    public Builder clearHealthCheck() {
      // Clears only when field 8 is active; otherwise nothing changes.
      if (filterStatusCase_ == 8) {
        filterStatusCase_ = 0;
        filterStatus_ = null;
        onChanged();
      }
      return this;
    }

    public boolean hasFilterDisabled() {
      return filterStatusCase_ == 9;
    }

    public boolean getFilterDisabled() {
      if (filterStatusCase_ == 9) {
        return (Boolean) filterStatus_;
      }
      return false;
    }

    /**
     * Any value, false included, makes field 9 the active alternative.
     */
    public Builder setFilterDisabled(boolean value) {

      filterStatusCase_ = 9;
      filterStatus_ = value;
      onChanged();
      return this;
    }

    public Builder clearFilterDisabled() {
      // Clears only when field 9 is active; otherwise nothing changes.
      if (filterStatusCase_ == 9) {
        filterStatusCase_ = 0;
        filterStatus_ = null;
        onChanged();
      }
      return this;
    }

    public boolean hasFiltered() {
      return filterStatusCase_ == 10;
    }

    public boolean getFiltered() {
      if (filterStatusCase_ == 10) {
        return (Boolean) filterStatus_;
      }
      return false;
    }

    /**
     * Any value, false included, makes field 10 the active alternative.
     */
    public Builder setFiltered(boolean value) {

      filterStatusCase_ = 10;
      filterStatus_ = value;
      onChanged();
      return this;
    }

    public Builder clearFiltered() {
      // Clears only when field 10 is active; otherwise nothing changes.
      if (filterStatusCase_ == 10) {
        filterStatusCase_ = 0;
        filterStatus_ = null;
        onChanged();
      }
      return this;
    }

    /**
     * Both unknown-field overrides are final and only narrow the return type to Builder;
     * setUnknownFields replaces the set, while mergeUnknownFields adds to it.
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

}
