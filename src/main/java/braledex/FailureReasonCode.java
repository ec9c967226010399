/*
 * Lists the numbered codes a FailureReason can carry and maps between those numbers, the constants
 * and the protobuf enum descriptor. Numbers 0 to 25 each have a constant, while UNRECOGNIZED (-1)
 * stands for any other number and has neither a number nor a descriptor of its own. forNumber does
 * the number-to-constant lookup that FailureReason.getCode relies on, and the descriptor methods
 * depend on the declared order of the constants matching the order of values in the descriptor.
 */
package braledex;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Internal;

public enum FailureReasonCode implements Internal.EnumLite {
    /**
     * EMPTY (0) is the default that FailureReason leaves out when writing.
     */
    EMPTY(0),
    OK(1),
    TIMEOUT(2),
    GPS_OFF(3),
    PreviousIsBetter(4),
    SameWifi(5),
    TooFast(6),
    TooBigAccuracy(7),
    NullLocation(8),
    FiltrationError(9),
    ScoringFail(10),
    GeohashFail(11),
    Duplicate(12),
    BadTs(13),
    ZeroLonOrLat(14),
    AUTH(15),
    Indoor(16),
    YandexFail(17),
    ACCURACY_AUTH(18),
    ClientDuplicate(19),
    TooBigAltitudeDelta(20),
    StepsHasNotChanged(21),
    InvalidData(22),
    TooCloseToZeroLatLon(23),
    SuspiciousPlace(24),
    Jammer(25),
    /**
     * Never returned by forNumber; FailureReason.getCode substitutes it when forNumber returns
     * null.
     */
    UNRECOGNIZED(-1);
    
    public static final int ACCURACY_AUTH_VALUE = 18;
    public static final int AUTH_VALUE = 15;
    public static final int BadTs_VALUE = 13;
    public static final int ClientDuplicate_VALUE = 19;
    public static final int Duplicate_VALUE = 12;
    public static final int EMPTY_VALUE = 0;
    public static final int FiltrationError_VALUE = 9;
    public static final int GPS_OFF_VALUE = 3;
    public static final int GeohashFail_VALUE = 11;
    public static final int Indoor_VALUE = 16;
    public static final int InvalidData_VALUE = 22;
    public static final int Jammer_VALUE = 25;
    public static final int NullLocation_VALUE = 8;
    public static final int OK_VALUE = 1;
    public static final int PreviousIsBetter_VALUE = 4;
    public static final int SameWifi_VALUE = 5;
    public static final int ScoringFail_VALUE = 10;
    public static final int StepsHasNotChanged_VALUE = 21;
    public static final int SuspiciousPlace_VALUE = 24;
    public static final int TIMEOUT_VALUE = 2;
    public static final int TooBigAccuracy_VALUE = 7;
    public static final int TooBigAltitudeDelta_VALUE = 20;
    public static final int TooCloseToZeroLatLon_VALUE = 23;
    public static final int TooFast_VALUE = 6;
    public static final int YandexFail_VALUE = 17;
    public static final int ZeroLonOrLat_VALUE = 14;
    /**
     * Cached once because values() returns a new array on each call; valueOf indexes it by
     * descriptor index.
     */
    private static final FailureReasonCode[] VALUES = values();
    /**
     * Exposes forNumber to the protobuf runtime through the EnumLiteMap interface.
     */
    private static final Internal.EnumLiteMap<FailureReasonCode> internalValueMap = new Internal.EnumLiteMap<FailureReasonCode>() {
        @Override
        public FailureReasonCode findValueByNumber(int i) {
            return FailureReasonCode.forNumber(i);
        }
    };
    private final int value;

    @Override
    public final int getNumber() {
        // UNRECOGNIZED has no number to send, so asking for it throws instead of returning -1.
        if (this != UNRECOGNIZED) {
            return this.value;
        }
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }

    @Deprecated
    public static FailureReasonCode valueOf(int i) {
        return forNumber(i);
    }

    public static FailureReasonCode forNumber(int i) {
        switch (i) {
            case 0:
                return EMPTY;
            case 1:
                return OK;
            case 2:
                return TIMEOUT;
            case 3:
                return GPS_OFF;
            case 4:
                return PreviousIsBetter;
            case 5:
                return SameWifi;
            case 6:
                return TooFast;
            case 7:
                return TooBigAccuracy;
            case 8:
                return NullLocation;
            case 9:
                return FiltrationError;
            case 10:
                return ScoringFail;
            case 11:
                return GeohashFail;
            case 12:
                return Duplicate;
            case 13:
                return BadTs;
            case 14:
                return ZeroLonOrLat;
            case 15:
                return AUTH;
            case 16:
                return Indoor;
            case 17:
                return YandexFail;
            case 18:
                return ACCURACY_AUTH;
            case 19:
                return ClientDuplicate;
            case 20:
                return TooBigAltitudeDelta;
            case 21:
                return StepsHasNotChanged;
            case 22:
                return InvalidData;
            case 23:
                return TooCloseToZeroLatLon;
            case 24:
                return SuspiciousPlace;
            case 25:
                return Jammer;
            // Numbers without a constant, e.g. 26 or -1, give null.
            default:
                return null;
        }
    }

    public static Internal.EnumLiteMap<FailureReasonCode> internalGetValueMap() {
        return internalValueMap;
    }

    public final Descriptors.EnumDescriptor getDescriptorForType() {
        return getDescriptor();
    }

    public static final Descriptors.EnumDescriptor getDescriptor() {
        // Index 2 selects the third enum type of the file descriptor returned by
        // BraleDexOuterClass.
        return BraleDexOuterClass.getDescriptor().getEnumTypes().get(2);
    }

    public final Descriptors.EnumValueDescriptor getValueDescriptor() {
        if (this != UNRECOGNIZED) {
            // Uses the ordinal as the descriptor value index, so the constant order must match the
            // descriptor, e.g. Jammer at ordinal 25 reads value 25.
            return getDescriptor().getValues().get(ordinal());
        }
        throw new IllegalStateException("Can't get the descriptor of an unrecognized enum value.");
    }

    public static FailureReasonCode valueOf(Descriptors.EnumValueDescriptor valueDescriptor) {
        if (valueDescriptor.getType() == getDescriptor()) {
            // Maps a descriptor index back to a constant through VALUES, with index -1 giving
            // UNRECOGNIZED; descriptors of another enum type are rejected.
            return valueDescriptor.getIndex() == -1 ? UNRECOGNIZED : VALUES[valueDescriptor.getIndex()];
        }
        throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
    }

    private FailureReasonCode(int i) {
        this.value = i;
    }
}
