/*
 * Round-trips generated protobuf messages through their byte form. The first test writes a
 * TriggerConfig holding scalar, repeated and negative values, and a FilterStatus whose oneof holds
 * a course. It parses each back and compares them field by field and with equals. The second test
 * parses hand-built wire bytes into braledex.Gps and checks that an unknown field and a field with
 * the wrong wire type are kept and written back byte for byte. It also checks that fields with
 * presence, set to zero, read back as set.
 */
package zaldatia;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import org.junit.Test;
import org.nordatra.geo.log.FilterStatus;
import org.nordatra.geo.log.FilterStatusCourse;
import org.nordatra.geo.log.Light;

// Messages are compared field by field: toString() needs the descriptors, which are not there.
public class ProtoRoundTripTest {

  @Test
  public void messageIsWrittenAndParsedBack() throws Exception {
    TriggerConfig sent = TriggerConfig.newBuilder()
        .setIsUndefinedEnabled(true)
        .setActivityEventLimitValue(3)
        .addAllActivityEventActivitiesCheckValue(Arrays.asList(0, 2, 7))
        .setPassiveFusedPriority(102)
        .setPassiveFusedInterval(60_000L)
        .setPassiveFusedMinUpdateDistance(12.5f)
        .setPassiveFusedMaxUpdateAge(-1L)
        .build();
    TriggerConfig got = TriggerConfig.parseFrom(sent.toByteArray());
    assertTrue(got.getIsUndefinedEnabled());
    assertEquals(3, got.getActivityEventLimitValue());
    assertEquals(Arrays.asList(0, 2, 7), got.getActivityEventActivitiesCheckValueList());
    assertEquals(102, got.getPassiveFusedPriority());
    assertEquals(60_000L, got.getPassiveFusedInterval());
    // A delta of 0 demands the exact float; 12.5 is exactly representable, so no rounding can
    // interfere.
    assertEquals(12.5f, got.getPassiveFusedMinUpdateDistance(), 0f);
    assertEquals(-1L, got.getPassiveFusedMaxUpdateAge());
    assertTrue(sent.equals(got));

    FilterStatus status = FilterStatus.newBuilder()
        .setCourse(FilterStatusCourse.newBuilder().setBearing(271.5f))
        .build();
    FilterStatus back = FilterStatus.parseFrom(status.toByteArray());
    // The oneof case records which member was set; building with a course selects COURSE.
    assertEquals(FilterStatus.FilterStatusCase.COURSE, back.getFilterStatusCase());
    assertEquals(271.5f, back.getCourse().getBearing(), 0f);
  }

  @Test
  public void unknownFieldsAndPresenceSurviveParseAndWrite() throws Exception {
    // field 1 = 5 (known), field 2 as fixed32 (known number, wrong wire type), field 9 = 300 (unknown)
    byte[] wire = {0x08, 0x05, 0x15, 1, 2, 3, 4, 0x48, (byte) 0xAC, 0x02};
    braledex.Gps gps = braledex.Gps.parseFrom(wire);
    assertEquals(5, gps.getTotalSatellitesCount());
    // Field 2 arrived with the wrong wire type, so the parser keeps it among the unknown fields
    // and this getter stays at its default of 0.
    assertEquals(0, gps.getNotUsedSatellitesCount());
    // Byte equality also pins the order: known fields are written first, then unknown ones by
    // field number, which is the input's order here.
    assertArrayEquals(wire, gps.toByteArray());

    // A field with presence that is set to its zero value is still written and read back as set.
    Light light = Light.parseFrom(Light.newBuilder().setIndex(0).setDate(1).setIlluminance(0f).build().toByteArray());
    assertTrue(light.hasIndex() && light.hasIlluminance());
  }
}
