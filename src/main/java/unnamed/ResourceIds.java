/*
 * Holds plain numeric tables and no logic: small public static int fields and public static int
 * arrays of large numbers, which the class exposes by name. Its only work happens at class
 * initialization, when each field initializer runs in the order written and stores its value. The
 * last field copies the reference held by R.styleable.GroupCard, so that name and this one then
 * point at one array object. No field is final, so any code can overwrite an int, replace an array
 * or change an array element, and every later reader sees that change.
 */
package unnamed;

/**
 * Declared final, so no subclass can add to it, but since no constructor is written the compiler
 * supplies a public no-argument one. An instance would carry nothing of its own, because every
 * field is static and belongs to the class rather than to any object.
 */
public final class ResourceIds {
  /**
   * Each int field is a separate static variable and not a compile-time constant, because it lacks
   * final. Code in other classes therefore reads the stored value at run time instead of having 12
   * built into it, and an assignment such as ResourceIds.idA0 = 13 takes effect for every later
   * reader. Nothing in this class ties an int field to any array below, or checks a value against
   * an array's length.
   */
  public static int idA0 = 12;
  public static int idA2 = 5;
  public static int idA3 = 2;
  public static int idA6 = 14;
  public static int idA7 = 69;
  /**
   * Capital-letter names ending in 0 climb by exactly one per letter, from idA0 = 12 through idZ0
   * = 37. The lowercase run that starts at ida0 = 16 reuses those numbers, so ida0 and idE0 both
   * hold 16, and a value alone cannot show which field it came from.
   */
  public static int idB0 = 13;
  public static int idB1 = 0;
  public static int idB2 = 6;
  public static int idB3 = 3;
  /**
   * idB5 = 0 starts a run that climbs by one per letter through idK5 = 9. Later, idS5 and idW5
   * each start again at 0, so names ending in 5 repeat values such as 0, 1 and 2 across several
   * runs.
   */
  public static int idB5 = 0;
  public static int idB6 = 15;
  public static int idB7 = 70;
  public static int idC0 = 14;
  public static int idC1 = 1;
  public static int idC3 = 4;
  public static int idC5 = 1;
  public static int idC6 = 16;
  public static int idC7 = 71;
  public static int idD0 = 15;
  public static int idD2 = 0;
  public static int idD3 = 5;
  public static int idD5 = 2;
  public static int idD6 = 17;
  public static int idD7 = 72;
  public static int idE0 = 16;
  public static int idE1 = 0;
  public static int idE2 = 1;
  public static int idE3 = 6;
  public static int idE5 = 3;
  public static int idE6 = 18;
  public static int idE7 = 73;
  public static int idF0 = 17;
  public static int idF1 = 1;
  public static int idF2 = 2;
  public static int idF3 = 7;
  public static int idF5 = 4;
  public static int idF6 = 19;
  public static int idF7 = 74;
  public static int idG0 = 18;
  public static int idG1 = 2;
  public static int idG2 = 3;
  /**
   * idG3 = 11 follows idF3 = 7, with no field holding 8 to 10 between them, and idJ3 = 0 then
   * starts again at zero. Values are stored exactly as written; the class checks for no gaps,
   * order or uniqueness.
   */
  public static int idG3 = 11;
  public static int idG5 = 5;
  public static int idG6 = 20;
  public static int idH0 = 19;
  public static int idH1 = 3;
  public static int idH2 = 4;
  public static int idH3 = 12;
  public static int idH5 = 6;
  public static int idH6 = 21;
  /**
   * idH7, idI7 and idJ7 hold 0, 1 and 2, although the idA7 to idF7 fields just above hold 69 to
   * 74. A shared 7 at the end of a name therefore does not mean one shared sequence of values.
   */
  public static int idH7 = 0;
  public static int idI0 = 20;
  public static int idI1 = 4;
  public static int idI2 = 5;
  public static int idI5 = 7;
  public static int idI6 = 22;
  public static int idI7 = 1;
  public static int idJ0 = 21;
  public static int idJ1 = 5;
  public static int idJ2 = 6;
  public static int idJ3 = 0;
  public static int idJ5 = 8;
  public static int idJ6 = 23;
  public static int idJ7 = 2;
  /**
   * The bare-letter fields from idK = 0 to idZ = 15 climb by one per letter. ida0 = 16, further
   * down, holds the next number after idZ even though its name ends in 0.
   */
  public static int idK = 0;
  public static int idK0 = 22;
  public static int idK1 = 6;
  public static int idK2 = 7;
  public static int idK3 = 1;
  public static int idK5 = 9;
  public static int idK6 = 24;
  public static int idL = 1;
  public static int idL0 = 23;
  public static int idL1 = 7;
  public static int idL2 = 8;
  public static int idL3 = 2;
  public static int idL6 = 25;
  public static int idM = 2;
  public static int idM0 = 24;
  public static int idM1 = 8;
  public static int idM2 = 9;
  public static int idM3 = 3;
  public static int idM6 = 26;
  public static int idN = 3;
  public static int idN0 = 25;
  public static int idN1 = 9;
  public static int idN2 = 10;
  public static int idN3 = 4;
  /**
   * Names ending in 4 mostly hold 0, 1 or 2; idN4, idR4, idU4 and idY4 all hold 0. Among them,
   * only ids4 = 3 and idt4 = 4 go higher.
   */
  public static int idN4 = 0;
  public static int idN6 = 27;
  public static int idO = 4;
  public static int idO0 = 26;
  public static int idO1 = 10;
  public static int idO2 = 11;
  public static int idO3 = 6;
  public static int idO6 = 28;
  public static int idP = 5;
  public static int idP0 = 27;
  public static int idP1 = 11;
  public static int idP2 = 12;
  public static int idP3 = 7;
  public static int idP6 = 29;
  public static int idQ = 6;
  public static int idQ0 = 28;
  public static int idQ1 = 12;
  public static int idQ2 = 13;
  public static int idQ3 = 8;
  public static int idQ6 = 30;
  public static int idR = 7;
  public static int idR0 = 29;
  /**
   * idR1 = 15 follows idQ1 = 12, and idR2 = 14 sits close by, so names next to each other need not
   * differ by one. The value 15 is also held by idS2, idZ, idB6 and idD0, so a search by value
   * finds several fields.
   */
  public static int idR1 = 15;
  public static int idR2 = 14;
  public static int idR3 = 9;
  public static int idR4 = 0;
  public static int idR6 = 31;
  public static int idS = 8;
  public static int idS0 = 30;
  public static int idS1 = 16;
  public static int idS2 = 15;
  public static int idS3 = 10;
  public static int idS5 = 0;
  public static int idS6 = 32;
  public static int idT = 9;
  public static int idT0 = 31;
  public static int idT2 = 16;
  public static int idT6 = 33;
  public static int idU = 10;
  public static int idU0 = 32;
  public static int idU1 = 0;
  /**
   * idU2 = 19 follows idT2 = 16 with no field between them holding 17 or 18. Editing one value
   * here leaves its neighbours as they are, since each field is set on its own.
   */
  public static int idU2 = 19;
  public static int idU4 = 0;
  public static int idU6 = 34;
  public static int idV = 11;
  public static int idV0 = 33;
  public static int idV2 = 20;
  public static int idV6 = 35;
  public static int idW = 12;
  public static int idW0 = 34;
  public static int idW2 = 21;
  public static int idW3 = 0;
  public static int idW5 = 0;
  public static int idW6 = 36;
  public static int idX = 13;
  public static int idX0 = 35;
  public static int idX3 = 1;
  public static int idX5 = 1;
  public static int idX6 = 37;
  public static int idY = 14;
  public static int idY0 = 36;
  public static int idY2 = 0;
  public static int idY4 = 0;
  public static int idY5 = 2;
  public static int idY6 = 38;
  public static int idZ = 15;
  public static int idZ0 = 37;
  public static int idZ1 = 0;
  public static int idZ2 = 1;
  public static int idZ3 = 0;
  public static int idZ4 = 1;
  public static int idZ5 = 3;
  public static int idZ6 = 39;
  /**
   * ida0 = 16 repeats idE0 and idC6, which also hold 16. Each of these is a separate variable, so
   * changing one leaves the other two as they were.
   */
  public static int ida0 = 16;
  public static int ida1 = 39;
  public static int ida2 = 1;
  public static int ida3 = 2;
  public static int ida4 = 1;
  public static int ida5 = 2;
  public static int ida6 = 4;
  /**
   * From ida7 = 41 the lowercase names ending in 7 climb by one through idv7 = 62. idw7 then jumps
   * to 65, skipping 63 and 64, and idz7 = 68 leads straight into idA7 = 69, so the lowercase and
   * capital runs together cover 41 to 74 with that one gap.
   */
  public static int ida7 = 41;
  public static int idb0 = 17;
  public static int idb1 = 40;
  public static int idb2 = 2;
  public static int idb3 = 3;
  public static int idb5 = 3;
  public static int idb6 = 5;
  public static int idb7 = 42;
  public static int idc0 = 18;
  public static int idc1 = 41;
  public static int idc5 = 4;
  public static int idc6 = 6;
  public static int idc7 = 43;
  public static int idd0 = 19;
  public static int idd3 = 1;
  public static int idd4 = 0;
  public static int idd5 = 5;
  public static int idd6 = 7;
  public static int idd7 = 44;
  public static int ide0 = 20;
  public static int ide3 = 2;
  public static int ide4 = 1;
  public static int ide5 = 6;
  public static int ide6 = 8;
  public static int ide7 = 45;
  public static int idf0 = 21;
  public static int idf3 = 3;
  public static int idf4 = 2;
  public static int idf5 = 7;
  public static int idf6 = 9;
  public static int idf7 = 46;
  /**
   * idg0 = 23 follows idf0 = 21, leaving 22 out of the lowercase run. idK0 above already holds 22,
   * so the two runs overlap rather than join.
   */
  public static int idg0 = 23;
  public static int idg1 = 0;
  public static int idg3 = 4;
  public static int idg5 = 8;
  public static int idg6 = 10;
  public static int idg7 = 47;
  public static int idh1 = 1;
  public static int idh3 = 5;
  public static int idh4 = 0;
  public static int idh5 = 9;
  /**
   * idh6 = 12 skips 11 after idg6 = 10, and idi6 = 14 skips 13 in the same way. idh6 and idy6 both
   * hold 12, and idi6 matches idA6 at 14.
   */
  public static int idh6 = 12;
  public static int idh7 = 48;
  public static int idi3 = 7;
  public static int idi4 = 1;
  public static int idi6 = 14;
  public static int idi7 = 49;
  public static int idj1 = 0;
  public static int idj3 = 8;
  public static int idj4 = 2;
  public static int idj5 = 0;
  public static int idj7 = 50;
  /**
   * idk0 = 3 breaks from the run that ended at idg0 = 23, and the names ending in 0 after it start
   * low again. idm0 and idp0 both hold 0, and idk0 shares 3 with idr0.
   */
  public static int idk0 = 3;
  public static int idk1 = 1;
  public static int idk3 = 9;
  public static int idk5 = 1;
  /**
   * idk6 and idm6 both hold 0. From idn6 = 1 the values climb by one per letter to idz6 = 13, and
   * idA6 = 14 above continues that count by value.
   */
  public static int idk6 = 0;
  public static int idk7 = 51;
  /**
   * idl = 0 starts a bare-letter run that climbs by one through idt = 8. It repeats the values of
   * idK to idS, so idl and idK both hold 0.
   */
  public static int idl = 0;
  public static int idl1 = 2;
  public static int idl3 = 10;
  public static int idl4 = 0;
  public static int idl5 = 2;
  public static int idl7 = 52;
  public static int idm = 1;
  public static int idm0 = 0;
  public static int idm4 = 1;
  public static int idm5 = 3;
  public static int idm6 = 0;
  public static int idm7 = 53;
  public static int idn = 2;
  public static int idn3 = 0;
  public static int idn4 = 2;
  public static int idn5 = 4;
  public static int idn6 = 1;
  public static int idn7 = 54;
  public static int ido = 3;
  public static int ido3 = 1;
  public static int ido5 = 5;
  public static int ido6 = 2;
  public static int ido7 = 55;
  public static int idp = 4;
  public static int idp0 = 0;
  public static int idp3 = 2;
  public static int idp4 = 0;
  public static int idp5 = 6;
  public static int idp6 = 3;
  public static int idp7 = 56;
  public static int idq = 5;
  public static int idq0 = 1;
  public static int idq3 = 3;
  public static int idq4 = 1;
  /**
   * idq5 = 9 follows idp5 = 6, leaving 7 and 8 unused at this point. idt5 = 2 then starts lower
   * again, so names ending in 5 are not in value order.
   */
  public static int idq5 = 9;
  public static int idq6 = 4;
  public static int idq7 = 57;
  public static int idr = 6;
  public static int idr0 = 3;
  public static int idr3 = 4;
  public static int idr4 = 2;
  public static int idr5 = 10;
  public static int idr6 = 5;
  public static int idr7 = 58;
  public static int ids = 7;
  public static int ids0 = 4;
  public static int ids3 = 5;
  public static int ids4 = 3;
  public static int ids6 = 6;
  public static int ids7 = 59;
  public static int idt = 8;
  public static int idt0 = 5;
  public static int idt3 = 6;
  public static int idt4 = 4;
  public static int idt5 = 2;
  public static int idt6 = 7;
  public static int idt7 = 60;
  public static int idu0 = 6;
  public static int idu3 = 7;
  public static int idu5 = 3;
  public static int idu6 = 8;
  public static int idu7 = 61;
  public static int idv0 = 7;
  public static int idv2 = 0;
  public static int idv3 = 8;
  public static int idv5 = 4;
  public static int idv6 = 9;
  public static int idv7 = 62;
  /**
   * idw, idx and idy hold 0, 1 and 2, the same values as idl, idm and idn. Each is still its own
   * variable that can be changed on its own.
   */
  public static int idw = 0;
  public static int idw0 = 8;
  public static int idw2 = 1;
  public static int idw3 = 9;
  public static int idw5 = 5;
  public static int idw6 = 10;
  /**
   * idw7 = 65 is where the lowercase names ending in 7 skip 63 and 64. Values then continue by one
   * through idz7 = 68.
   */
  public static int idw7 = 65;
  public static int idx = 1;
  public static int idx0 = 9;
  public static int idx2 = 2;
  public static int idx5 = 6;
  public static int idx6 = 11;
  public static int idx7 = 66;
  public static int idy = 2;
  public static int idy0 = 10;
  public static int idy2 = 3;
  public static int idy3 = 0;
  public static int idy6 = 12;
  public static int idy7 = 67;
  public static int idz0 = 11;
  public static int idz2 = 4;
  public static int idz3 = 1;
  public static int idz6 = 13;
  public static int idz7 = 68;
  /**
   * Has 29 entries, so valid indexes run from 0 to 28, and the entries are in ascending order.
   * Inserting a value in the middle moves every later entry up by one index, so anything located
   * by position would then find a different number. The value at index 12, 2130969059, is also the
   * single entry of styleabley1.
   */
  public static int[] styleablea = {
      2130968664,
      2130968672,
      2130968673,
      2130968948,
      2130968949,
      2130968950,
      2130968951,
      2130968952,
      2130968953,
      2130968998,
      2130969023,
      2130969024,
      2130969059,
      2130969197,
      2130969205,
      2130969213,
      2130969214,
      2130969218,
      2130969243,
      2130969272,
      2130969414,
      2130969578,
      2130969643,
      2130969651,
      2130969652,
      2130969825,
      2130969829,
      2130969978,
      2130969995
  };

  /**
   * Has one entry, so only index 0 is valid. The same number is at index 0 of styleablev1,
   * styleablep2 and styleableG4.
   */
  public static int[] styleableb = {
      16842931
  };

  /**
   * Its only entry, 16843071, is also the first entry of styleablej0. Reading index 1 or higher
   * here throws ArrayIndexOutOfBoundsException.
   */
  public static int[] styleablec = {
      16843071
  };

  /**
   * Has length 0: a loop over it runs no times, and any index throws
   * ArrayIndexOutOfBoundsException. It is a separate object from the empty styleablez, so
   * comparing the two with == gives false even though both hold nothing.
   */
  public static int[] styleabled = new int[] {
  };

  /**
   * Five of its six entries also appear in styleablea, but at other positions. For example,
   * 2130969829 is at index 4 here and at index 26 there. Only 2130968851 is found here and not in
   * styleablea.
   */
  public static int[] styleablee = {
      2130968664,
      2130968672,
      2130968851,
      2130969197,
      2130969829,
      2130969995
  };

  public static int[] styleablef = {
      2130969090,
      2130969250
  };

  /**
   * Holds eight entries, indexes 0 to 7. The first, 16842994, is far smaller than the rest, and
   * together they keep ascending order.
   */
  public static int[] styleableg = {
      16842994,
      2130968757,
      2130968760,
      2130969403,
      2130969404,
      2130969573,
      2130969751,
      2130969770
  };

  /**
   * Holds the same six values, in the same order, as styleableN5. The two are separate arrays, so
   * changing an element of one leaves the other as it is.
   */
  public static int[] styleableh = {
      16843036,
      16843156,
      16843157,
      16843158,
      16843532,
      16843533
  };

  /**
   * Holds 16842960 at index 0 and 16843161 at index 1. The second value is the first entry of
   * styleablej and the only entry of styleableO5, so the same number sits at index 1 here and at
   * index 0 in those arrays.
   */
  public static int[] styleablei = {
      16842960,
      16843161
  };

  public static int[] styleablej = {
      16843161,
      16843849,
      16843850,
      16843851
  };

  /**
   * Nine entries, indexes 0 to 8. 2130969059 sits at index 3 here, compared with index 12 in
   * styleablea, which shows that shared values do not share positions.
   */
  public static int[] styleablek = {
      16842964,
      16843919,
      16844096,
      2130969059,
      2130969091,
      2130969391,
      2130969392,
      2130969393,
      2130969815
  };

  public static int[] styleableu = {
      2130969806,
      2130969807,
      2130969811,
      2130969812
  };

  public static int[] styleablev = {
      2130969384,
      2130969385,
      2130969386
  };

  /**
   * Has length 0, like styleabled: any index throws ArrayIndexOutOfBoundsException, and iterating
   * over it does nothing.
   */
  public static int[] styleablez = new int[] {
  };

  public static int[] styleableA = {
      16843033,
      2130969793,
      2130969975,
      2130969976
  };

  public static int[] styleableB = {
      16843074,
      2130969968,
      2130969969,
      2130969970
  };

  public static int[] styleableC = {
      16842804,
      16843117,
      16843118,
      16843119,
      16843120,
      16843666,
      16843667
  };

  public static int[] styleableD = {
      16842804,
      2130968655,
      2130968656,
      2130968657,
      2130968658,
      2130968659,
      2130969039,
      2130969040,
      2130969041,
      2130969042,
      2130969044,
      2130969045,
      2130969046,
      2130969047,
      2130969063,
      2130969124,
      2130969171,
      2130969180,
      2130969303,
      2130969395,
      2130969877,
      2130969938
  };

  /**
   * Holds 127 entries, indexes 0 to 126, in ascending order. It is the longest array in the class,
   * so an insertion or removal near the front shifts the positions of more than a hundred later
   * values.
   */
  public static int[] styleableE = {
      16842839,
      16842926,
      2130968579,
      2130968580,
      2130968581,
      2130968582,
      2130968583,
      2130968584,
      2130968585,
      2130968586,
      2130968587,
      2130968588,
      2130968589,
      2130968590,
      2130968591,
      2130968594,
      2130968595,
      2130968596,
      2130968597,
      2130968598,
      2130968599,
      2130968600,
      2130968601,
      2130968602,
      2130968603,
      2130968604,
      2130968605,
      2130968606,
      2130968607,
      2130968608,
      2130968609,
      2130968610,
      2130968611,
      2130968612,
      2130968621,
      2130968625,
      2130968626,
      2130968627,
      2130968628,
      2130968653,
      2130968722,
      2130968745,
      2130968746,
      2130968747,
      2130968748,
      2130968749,
      2130968762,
      2130968763,
      2130968796,
      2130968807,
      2130968875,
      2130968876,
      2130968877,
      2130968879,
      2130968880,
      2130968881,
      2130968882,
      2130968908,
      2130968910,
      2130968932,
      2130968963,
      2130969019,
      2130969020,
      2130969021,
      2130969029,
      2130969034,
      2130969052,
      2130969053,
      2130969056,
      2130969057,
      2130969058,
      2130969213,
      2130969237,
      2130969399,
      2130969400,
      2130969401,
      2130969402,
      2130969405,
      2130969406,
      2130969407,
      2130969408,
      2130969409,
      2130969410,
      2130969411,
      2130969412,
      2130969413,
      2130969612,
      2130969613,
      2130969614,
      2130969642,
      2130969644,
      2130969663,
      2130969665,
      2130969666,
      2130969667,
      2130969705,
      2130969710,
      2130969711,
      2130969712,
      2130969785,
      2130969786,
      2130969839,
      2130969900,
      2130969902,
      2130969903,
      2130969904,
      2130969906,
      2130969907,
      2130969908,
      2130969909,
      2130969921,
      2130969922,
      2130970000,
      2130970001,
      2130970003,
      2130970004,
      2130970068,
      2130970083,
      2130970084,
      2130970085,
      2130970086,
      2130970087,
      2130970088,
      2130970089,
      2130970090,
      2130970091,
      2130970092
  };

  /**
   * Holds 27 entries, indexes 0 to 26. The values from 2130968677 to 2130968693 climb by one,
   * except that 2130968682 is left out.
   */
  public static int[] styleableF = {
      2130968651,
      2130968665,
      2130968677,
      2130968678,
      2130968679,
      2130968680,
      2130968681,
      2130968683,
      2130968684,
      2130968685,
      2130968686,
      2130968687,
      2130968688,
      2130968689,
      2130968690,
      2130968691,
      2130968692,
      2130968693,
      2130969215,
      2130969216,
      2130969302,
      2130969495,
      2130969500,
      2130969590,
      2130969593,
      2130970066,
      2130970067
  };

  public static int[] styleableG = {
      16843065,
      2130969202,
      2130969244,
      2130969249,
      2130969511,
      2130969735,
      2130969737,
      2130970014,
      2130970017,
      2130970024
  };

  public static int[] styleableH = {
      2130968624,
      2130968674,
      2130969059,
      2130969109,
      2130969110,
      2130969111,
      2130969112,
      2130969113,
      2130969114,
      2130969115,
      2130969206,
      2130969505,
      2130969577,
      2130969604,
      2130969606,
      2130969607,
      2130969677
  };

  public static int[] styleableI = {
      16843072,
      2130968938,
      2130969266,
      2130969722,
      2130969730
  };

  /**
   * Has 24 entries. 2130969722 and 2130969730 sit side by side at indexes 21 and 22, the same pair
   * that makes up all of styleableY3, where they sit at indexes 0 and 1.
   */
  public static int[] styleableJ = {
      16843039,
      16843040,
      16843840,
      2130968674,
      2130968704,
      2130968705,
      2130968706,
      2130968707,
      2130968708,
      2130968711,
      2130968712,
      2130968713,
      2130968714,
      2130969188,
      2130969441,
      2130969442,
      2130969443,
      2130969604,
      2130969606,
      2130969607,
      2130969611,
      2130969722,
      2130969730,
      2130969734
  };

  public static int[] styleableh0 = {
      2130968631
  };

  public static int[] styleablei0 = {
      2130969662,
      2130969733
  };

  public static int[] styleablej0 = {
      16843071,
      16843072,
      2130968768,
      2130968769,
      2130968770,
      2130968774,
      2130968775,
      2130968777,
      2130968954,
      2130968955,
      2130968957,
      2130968958,
      2130968960
  };

  public static int[] styleablel0 = {
      2130968779,
      2130968780,
      2130968781,
      2130968782,
      2130968783,
      2130968784,
      2130968785,
      2130968786,
      2130968787,
      2130968788,
      2130968789
  };

  public static int[] styleablen0 = {
      16843016,
      2130968793,
      2130968794,
      2130968795
  };

  /**
   * Holds 42 entries, indexes 0 to 41. The first seven are small numbers and the remaining 35 are
   * large ones, all in ascending order.
   */
  public static int[] styleableo0 = {
      16842804,
      16842901,
      16842904,
      16842923,
      16843039,
      16843087,
      16843237,
      2130968799,
      2130968800,
      2130968804,
      2130968805,
      2130968810,
      2130968811,
      2130968812,
      2130968814,
      2130968815,
      2130968816,
      2130968817,
      2130968818,
      2130968819,
      2130968820,
      2130968825,
      2130968826,
      2130968827,
      2130968829,
      2130968844,
      2130968845,
      2130968846,
      2130968847,
      2130968848,
      2130968849,
      2130968850,
      2130969075,
      2130969203,
      2130969219,
      2130969223,
      2130969685,
      2130969722,
      2130969730,
      2130969747,
      2130969928,
      2130969943
  };

  public static int[] styleabled1 = {
      2130968798,
      2130968821,
      2130968822,
      2130968823,
      2130969714,
      2130969771,
      2130969772
  };

  public static int[] styleablee1 = {
      2130969245,
      2130969247,
      2130969248
  };

  public static int[] styleablef1 = {
      2130968840,
      2130968843
  };

  public static int[] styleablei1 = {
      2130968841,
      2130969473,
      2130969715
  };

  public static int[] styleablem1 = {
      2130968866,
      2130968867,
      2130968868,
      2130968961,
      2130969093,
      2130969094,
      2130969095,
      2130969096,
      2130969097,
      2130969098,
      2130969099,
      2130969100,
      2130969108,
      2130969183,
      2130969499,
      2130969694,
      2130969696,
      2130969816,
      2130969978,
      2130969980,
      2130969982,
      2130969990,
      2130969994,
      2130969999
  };

  public static int[] styleablen1 = {
      2130969314,
      2130969315
  };

  public static int[] styleableo1 = {
      16843173,
      16843551,
      16844359,
      2130968633,
      2130969298
  };

  public static int[] styleablep1 = {
      16843015,
      2130968754,
      2130968766,
      2130968767
  };

  /**
   * Holds 124 entries in ascending order. Every value of styleableL4 is found here, as is the
   * single value of styleableR7, which sits at index 0.
   */
  public static int[] styleableq1 = {
      16842948,
      16842960,
      16842972,
      16842996,
      16842997,
      16842999,
      16843000,
      16843001,
      16843002,
      16843039,
      16843040,
      16843071,
      16843072,
      16843551,
      16843552,
      16843553,
      16843554,
      16843555,
      16843556,
      16843557,
      16843558,
      16843559,
      16843560,
      16843701,
      16843702,
      16843770,
      16843840,
      2130968636,
      2130968639,
      2130968697,
      2130968698,
      2130968699,
      2130968791,
      2130968943,
      2130968944,
      2130969038,
      2130969145,
      2130969146,
      2130969147,
      2130969148,
      2130969149,
      2130969150,
      2130969151,
      2130969152,
      2130969153,
      2130969154,
      2130969155,
      2130969156,
      2130969157,
      2130969159,
      2130969160,
      2130969161,
      2130969162,
      2130969163,
      2130969192,
      2130969316,
      2130969317,
      2130969318,
      2130969319,
      2130969320,
      2130969321,
      2130969322,
      2130969323,
      2130969324,
      2130969325,
      2130969326,
      2130969327,
      2130969328,
      2130969329,
      2130969330,
      2130969331,
      2130969332,
      2130969333,
      2130969334,
      2130969335,
      2130969336,
      2130969337,
      2130969338,
      2130969339,
      2130969340,
      2130969341,
      2130969342,
      2130969343,
      2130969344,
      2130969345,
      2130969346,
      2130969347,
      2130969348,
      2130969349,
      2130969350,
      2130969351,
      2130969352,
      2130969353,
      2130969354,
      2130969355,
      2130969356,
      2130969357,
      2130969358,
      2130969359,
      2130969360,
      2130969361,
      2130969363,
      2130969364,
      2130969368,
      2130969369,
      2130969370,
      2130969371,
      2130969372,
      2130969373,
      2130969374,
      2130969377,
      2130969388,
      2130969561,
      2130969562,
      2130969620,
      2130969627,
      2130969635,
      2130969657,
      2130969658,
      2130969659,
      2130970027,
      2130970029,
      2130970031,
      2130970073
  };

  /**
   * Holds 115 entries, indexes 0 to 114. It starts with the same value as styleableq1, styleablet1
   * and styleablen2, but the contents differ after that, so the same index across these arrays
   * generally holds different numbers.
   */
  public static int[] styleabler1 = {
      16842948,
      16842965,
      16842966,
      16842967,
      16842968,
      16842969,
      16842972,
      16842996,
      16842997,
      16842998,
      16842999,
      16843000,
      16843001,
      16843002,
      16843039,
      16843040,
      16843071,
      16843072,
      16843699,
      16843700,
      16843701,
      16843702,
      16843840,
      16844091,
      16844092,
      2130968697,
      2130968698,
      2130968699,
      2130968791,
      2130968833,
      2130968834,
      2130968835,
      2130968836,
      2130968837,
      2130968940,
      2130968943,
      2130968944,
      2130969145,
      2130969146,
      2130969147,
      2130969148,
      2130969149,
      2130969150,
      2130969151,
      2130969152,
      2130969153,
      2130969154,
      2130969155,
      2130969156,
      2130969157,
      2130969159,
      2130969160,
      2130969161,
      2130969162,
      2130969163,
      2130969192,
      2130969307,
      2130969316,
      2130969317,
      2130969318,
      2130969319,
      2130969320,
      2130969321,
      2130969322,
      2130969323,
      2130969324,
      2130969325,
      2130969326,
      2130969327,
      2130969328,
      2130969329,
      2130969330,
      2130969331,
      2130969332,
      2130969333,
      2130969334,
      2130969335,
      2130969336,
      2130969337,
      2130969338,
      2130969339,
      2130969340,
      2130969341,
      2130969342,
      2130969343,
      2130969344,
      2130969345,
      2130969346,
      2130969347,
      2130969348,
      2130969349,
      2130969350,
      2130969351,
      2130969352,
      2130969353,
      2130969354,
      2130969355,
      2130969356,
      2130969357,
      2130969358,
      2130969359,
      2130969360,
      2130969361,
      2130969363,
      2130969364,
      2130969368,
      2130969369,
      2130969370,
      2130969371,
      2130969372,
      2130969373,
      2130969374,
      2130969377,
      2130969382,
      2130969388
  };

  public static int[] styleables1 = {
      2130968946,
      2130969631
  };

  /**
   * Holds 122 entries, close to styleableq1 but not the same. Among other differences, it adds
   * 16843189 and 16843190 and leaves out 2130969334 and 2130969357, which styleableq1 holds.
   * Positions therefore drift apart between the two arrays.
   */
  public static int[] styleablet1 = {
      16842948,
      16842960,
      16842972,
      16842996,
      16842997,
      16842999,
      16843000,
      16843001,
      16843002,
      16843039,
      16843040,
      16843071,
      16843072,
      16843189,
      16843190,
      16843551,
      16843552,
      16843553,
      16843554,
      16843555,
      16843556,
      16843557,
      16843558,
      16843559,
      16843560,
      16843701,
      16843702,
      16843770,
      16843840,
      2130968636,
      2130968639,
      2130968697,
      2130968698,
      2130968699,
      2130968791,
      2130968939,
      2130968943,
      2130968944,
      2130969017,
      2130969038,
      2130969145,
      2130969146,
      2130969147,
      2130969148,
      2130969149,
      2130969150,
      2130969151,
      2130969152,
      2130969153,
      2130969154,
      2130969155,
      2130969156,
      2130969157,
      2130969159,
      2130969160,
      2130969161,
      2130969162,
      2130969163,
      2130969192,
      2130969316,
      2130969317,
      2130969318,
      2130969319,
      2130969320,
      2130969321,
      2130969322,
      2130969323,
      2130969324,
      2130969325,
      2130969326,
      2130969327,
      2130969328,
      2130969329,
      2130969330,
      2130969331,
      2130969332,
      2130969333,
      2130969335,
      2130969336,
      2130969337,
      2130969338,
      2130969339,
      2130969340,
      2130969341,
      2130969342,
      2130969343,
      2130969344,
      2130969345,
      2130969346,
      2130969347,
      2130969348,
      2130969349,
      2130969350,
      2130969351,
      2130969352,
      2130969353,
      2130969354,
      2130969355,
      2130969356,
      2130969358,
      2130969359,
      2130969360,
      2130969361,
      2130969363,
      2130969364,
      2130969368,
      2130969369,
      2130969370,
      2130969371,
      2130969372,
      2130969373,
      2130969374,
      2130969377,
      2130969388,
      2130969561,
      2130969562,
      2130969620,
      2130969627,
      2130969635,
      2130969659,
      2130970029,
      2130970031
  };

  public static int[] styleableu1 = {
      2130969297,
      2130969814
  };

  public static int[] styleablev1 = {
      16842931,
      2130969311,
      2130969312,
      2130969313,
      2130969362,
      2130969375,
      2130969376
  };

  public static int[] styleablew1 = {
      2130968650,
      2130968992,
      2130968993,
      2130968994,
      2130968995,
      2130968996,
      2130968997,
      2130968999,
      2130969000,
      2130969001,
      2130969508
  };

  public static int[] styleablex1 = {
      2130968647,
      2130968648,
      2130968694,
      2130968874,
      2130969043,
      2130969187,
      2130969784,
      2130969949
  };

  /**
   * One entry, 2130969059, a value that also appears in styleablea, styleablek, styleableH,
   * styleablez1, styleableD1 and others. Only index 0 is valid.
   */
  public static int[] styleabley1 = {
      2130969059
  };

  public static int[] styleablez1 = {
      2130968865,
      2130969059,
      2130969101,
      2130969102,
      2130969203,
      2130969747,
      2130969762
  };

  /**
   * Two entries. Its first, 2130968702, is also the only entry of styleableT1.
   */
  public static int[] styleableA1 = {
      2130968702,
      2130968703
  };

  public static int[] styleableD1 = {
      16842766,
      2130968674,
      2130968675,
      2130968721,
      2130969059,
      2130969075,
      2130969116,
      2130969117,
      2130969203,
      2130969217,
      2130969497,
      2130969650,
      2130969685,
      2130969722,
      2130969730,
      2130969747,
      2130970060
  };

  /**
   * One entry, equal to index 0 of styleableA1. Reading index 1 here throws, although the same
   * index is valid in styleableA1.
   */
  public static int[] styleableT1 = {
      2130968702
  };

  public static int[] styleableV1 = {
      2130969283,
      2130969396
  };

  public static int[] styleableW1 = {
      2130969172,
      2130969173,
      2130969174,
      2130969175,
      2130969176,
      2130969177,
      2130969178
  };

  public static int[] styleableX1 = {
      16844082,
      16844083,
      16844095,
      16844143,
      16844144,
      2130969170,
      2130969179,
      2130969180,
      2130969181,
      2130970036
  };

  public static int[] styleableY1 = {
      16843017,
      16843264,
      2130969185
  };

  /**
   * Three entries. styleabled2 holds this array minus its middle value, so 16842961 is at index 2
   * here but at index 1 there, and an index taken from one of the two arrays does not carry over
   * to the other.
   */
  public static int[] styleablec2 = {
      16842755,
      16842960,
      16842961
  };

  /**
   * Its two entries match indexes 0 and 2 of styleablec2, as explained there.
   */
  public static int[] styleabled2 = {
      16842755,
      16842961
  };

  public static int[] styleablee2 = {
      16843165,
      16843166,
      16843169,
      16843170,
      16843171,
      16843172,
      16843265,
      16843275,
      16844048,
      16844049,
      16844050,
      16844051
  };

  public static int[] styleablef2 = {
      16843173,
      16844052
  };

  public static int[] styleableg2 = {
      2130968635,
      2130968716,
      2130968742,
      2130968962,
      2130968987,
      2130969238,
      2130969239,
      2130969240,
      2130969241,
      2130969602,
      2130969687,
      2130969688,
      2130969690,
      2130970075
  };

  public static int[] styleableh2 = {
      2130969441,
      2130969442,
      2130969443,
      2130969604,
      2130969606,
      2130969607,
      2130969609,
      2130969611
  };

  public static int[] styleablei2 = {
      16843551,
      16843552,
      16843553,
      16843554,
      16843555,
      16843556,
      16843557,
      16843558,
      16843559,
      16843560,
      16843770,
      16843840,
      2130968991,
      2130969186,
      2130969561,
      2130969563,
      2130970027,
      2130970029,
      2130970031
  };

  /**
   * Holds 21 entries. Its first 16, indexes 0 to 15, match styleablel2 exactly. After that, this
   * array runs from 2130970078 to 2130970082, while styleablel2 runs from 2130970077 to
   * 2130970081, so index 16 holds 2130970078 here and 2130970077 there.
   */
  public static int[] styleablej2 = {
      16843551,
      16843554,
      16843555,
      16843556,
      16843557,
      16843558,
      16843559,
      16843560,
      16843770,
      16843840,
      2130968991,
      2130969186,
      2130969561,
      2130969563,
      2130970029,
      2130970031,
      2130970078,
      2130970079,
      2130970080,
      2130970081,
      2130970082
  };

  public static int[] styleablek2 = {
      2130968991,
      2130969038,
      2130969186,
      2130969295,
      2130969563,
      2130969620,
      2130969622,
      2130969623,
      2130969624,
      2130969625,
      2130969773,
      2130970029
  };

  /**
   * Holds 21 entries, sharing its first 16 with styleablej2; its tail is one lower, from
   * 2130970077 to 2130970081.
   */
  public static int[] styleablel2 = {
      16843551,
      16843554,
      16843555,
      16843556,
      16843557,
      16843558,
      16843559,
      16843560,
      16843770,
      16843840,
      2130968991,
      2130969186,
      2130969561,
      2130969563,
      2130970029,
      2130970031,
      2130970077,
      2130970078,
      2130970079,
      2130970080,
      2130970081
  };

  public static int[] styleablem2 = {
      2130969186,
      2130969563,
      2130969564,
      2130969565,
      2130969594,
      2130969596,
      2130969597,
      2130970033,
      2130970034,
      2130970035,
      2130970070,
      2130970071,
      2130970072
  };

  /**
   * Holds 76 entries. The long run from 2130969316 climbs by one but skips 2130969350, a value
   * styleableq1 holds. From that point on, the same value sits one index earlier here than the
   * long run alone would suggest.
   */
  public static int[] styleablen2 = {
      16842948,
      16842996,
      16842997,
      16842999,
      16843000,
      16843001,
      16843002,
      16843701,
      16843702,
      2130968697,
      2130968698,
      2130968699,
      2130968791,
      2130968943,
      2130968944,
      2130969192,
      2130969316,
      2130969317,
      2130969318,
      2130969319,
      2130969320,
      2130969321,
      2130969322,
      2130969323,
      2130969324,
      2130969325,
      2130969326,
      2130969327,
      2130969328,
      2130969329,
      2130969330,
      2130969331,
      2130969332,
      2130969333,
      2130969334,
      2130969335,
      2130969336,
      2130969337,
      2130969338,
      2130969339,
      2130969340,
      2130969341,
      2130969342,
      2130969343,
      2130969344,
      2130969345,
      2130969346,
      2130969347,
      2130969348,
      2130969349,
      2130969351,
      2130969352,
      2130969353,
      2130969354,
      2130969355,
      2130969356,
      2130969357,
      2130969358,
      2130969359,
      2130969360,
      2130969361,
      2130969363,
      2130969364,
      2130969368,
      2130969369,
      2130969370,
      2130969371,
      2130969372,
      2130969373,
      2130969374,
      2130969377,
      2130969388,
      2130969496,
      2130969502,
      2130969510,
      2130969514
  };

  public static int[] styleableo2 = {
      16842927,
      16842948,
      16843046,
      16843047,
      16843048,
      2130969024,
      2130969032,
      2130969503,
      2130969741
  };

  public static int[] styleablep2 = {
      16842931,
      16842996,
      16842997,
      16843137
  };

  public static int[] styleableq2 = {
      2130969242,
      2130969246,
      2130970023
  };

  public static int[] styleabler2 = {
      16843436,
      16843437
  };

  public static int[] styleables2 = {
      2130968667,
      2130968668,
      2130968669,
      2130968670,
      2130968674
  };

  public static int[] styleablet2 = {
      2130969445,
      2130969446,
      2130969447,
      2130969448,
      2130969449,
      2130969450
  };

  public static int[] styleableu2 = {
      16843296,
      16843916,
      2130969051,
      2130969766,
      2130969767,
      2130969768,
      2130969769
  };

  public static int[] styleableC2 = {
      16842964,
      16843191,
      16843192,
      16843193,
      16843194,
      16843237,
      2130968674,
      2130968675,
      2130968972,
      2130969059,
      2130969218,
      2130969220,
      2130969221,
      2130969222,
      2130969224,
      2130969225,
      2130969685,
      2130969722,
      2130969730,
      2130969817,
      2130969818,
      2130969998
  };

  public static int[] styleableX2 = {
      16842766,
      2130968797,
      2130969714,
      2130969772
  };

  public static int[] styleablec3 = {
      16843277,
      2130968674,
      2130969004,
      2130969005,
      2130969006,
      2130969007,
      2130969584,
      2130969664,
      2130970093,
      2130970094,
      2130970095
  };

  public static int[] styleablem3 = {
      16843191,
      16843192,
      16843193,
      16843194,
      2130969264,
      2130969276,
      2130969277,
      2130969284,
      2130969285,
      2130969290
  };

  public static int[] styleablex3 = {
      16843237,
      2130968771,
      2130968799,
      2130968801,
      2130968802,
      2130968803,
      2130968804,
      2130969685,
      2130969722,
      2130969730,
      2130969808,
      2130969817,
      2130969818
  };

  public static int[] styleableI3 = {
      16843015,
      2130968754,
      2130968756,
      2130968758,
      2130968759,
      2130968766,
      2130968790,
      2130968806,
      2130969077,
      2130969085,
      2130970062
  };

  /**
   * Two entries, 2130969809 and 2130969810, that are consecutive numbers.
   */
  public static int[] styleableT3 = {
      2130969809,
      2130969810
  };

  public static int[] styleableU3 = {
      2130969025,
      2130969030,
      2130969031,
      2130969033,
      2130969304
  };

  /**
   * Two entries. The second, 2130970062, is the only entry of styleableR5 and the last entry of
   * styleableI3; the first, 2130968766, also appears in styleableI3 and styleablep1.
   */
  public static int[] styleableV3 = {
      2130968766,
      2130970062
  };

  /**
   * Holds only the pair 2130969722 and 2130969730. The same pair appears next to each other in
   * many other arrays, for example at indexes 3 and 4 of styleableI.
   */
  public static int[] styleableY3 = {
      2130969722,
      2130969730
  };

  public static int[] styleableb4 = {
      2130969953,
      2130969954,
      2130969955,
      2130969956,
      2130970018,
      2130970019,
      2130970020
  };

  /**
   * Three entries that match styleableg4 at indexes 1 and 2 and differ only at index 0.
   */
  public static int[] styleablec4 = {
      16843958,
      16844159,
      2130969395
  };

  public static int[] styleableg4 = {
      16842804,
      16844159,
      2130969395
  };

  public static int[] styleablek4 = {
      2130968674,
      2130968842,
      2130969296
  };

  public static int[] styleableo4 = {
      2130969415,
      2130969417,
      2130969577,
      2130969826,
      2130969979
  };

  public static int[] styleableu4 = {
      16842766,
      16842960,
      16843156,
      16843230,
      16843231,
      16843232
  };

  public static int[] styleablev4 = {
      16842754,
      16842766,
      16842960,
      16843014,
      16843156,
      16843230,
      16843231,
      16843233,
      16843234,
      16843235,
      16843236,
      16843237,
      16843375,
      2130968593,
      2130968613,
      2130968619,
      2130968634,
      2130968947,
      2130969224,
      2130969225,
      2130969592,
      2130969736,
      2130970006
  };

  public static int[] styleablew4 = {
      16842926,
      16843052,
      16843053,
      16843054,
      16843055,
      16843056,
      16843057,
      2130969649,
      2130969819
  };

  public static int[] styleablex4 = {
      2130969515,
      2130969516,
      2130969517,
      2130969518,
      2130969519,
      2130969520
  };

  public static int[] styleabley4 = {
      2130968636,
      2130968639,
      2130969038,
      2130969560,
      2130969562,
      2130969620,
      2130969657,
      2130969658,
      2130969659,
      2130970029
  };

  public static int[] styleablez4 = {
      2130969595,
      2130969598
  };

  public static int[] styleableA4 = {
      2130968643,
      2130968988,
      2130969307,
      2130969521,
      2130969561,
      2130969748
  };

  public static int[] styleableB4 = {
      2130969008,
      2130969308
  };

  public static int[] styleableC4 = {
      2130969873,
      2130969874,
      2130969875
  };

  public static int[] styleableD4 = {
      16843093,
      16843097,
      16843173,
      2130969440,
      2130969722
  };

  public static int[] styleableE4 = {
      2130968620,
      2130968674,
      2130969059,
      2130969262,
      2130969263,
      2130969268,
      2130969269,
      2130969273,
      2130969274,
      2130969275,
      2130969287,
      2130969288,
      2130969289,
      2130969290,
      2130969301,
      2130969504
  };

  public static int[] styleableF4 = {
      2130969195,
      2130969271,
      2130969506,
      2130969604,
      2130969609,
      2130969611,
      2130969722,
      2130969730
  };

  public static int[] styleableG4 = {
      16842931,
      16842964,
      16842973,
      16843039,
      2130968724,
      2130969030,
      2130969031,
      2130969049,
      2130969059,
      2130969195,
      2130969263,
      2130969265,
      2130969267,
      2130969268,
      2130969269,
      2130969270,
      2130969275,
      2130969276,
      2130969277,
      2130969278,
      2130969279,
      2130969280,
      2130969281,
      2130969282,
      2130969286,
      2130969288,
      2130969290,
      2130969291,
      2130969504,
      2130969722,
      2130969730,
      2130969820,
      2130969821,
      2130969822,
      2130969823,
      2130970007
  };

  public static int[] styleableH4 = {
      2130968839,
      2130969871
  };

  public static int[] styleableI4 = {
      2130968652,
      2130969035,
      2130969036,
      2130969037,
      2130969394,
      2130969492,
      2130969501,
      2130969566,
      2130969582,
      2130969600,
      2130969686,
      2130969788,
      2130969789,
      2130969790,
      2130969791,
      2130969792,
      2130970008,
      2130970009,
      2130970010
  };

  public static int[] styleableJ4 = {
      16843126,
      16843465,
      2130969601
  };

  public static int[] styleableK4 = {
      2130969805
  };

  /**
   * Five entries, every one of which is also in styleableq1, though at other indexes: 16842972 is
   * at index 0 here and at index 2 there.
   */
  public static int[] styleableL4 = {
      16842972,
      16843551,
      2130969350,
      2130969561,
      2130970073
  };

  public static int[] styleableM4 = {
      2130969473
  };

  public static int[] styleableO4 = {
      2130969512,
      2130970065
  };

  public static int[] styleableP4 = {
      2130969603,
      2130969610
  };

  public static int[] styleableQ4 = {
      16842948,
      16842987,
      16842993,
      2130969118,
      2130969119,
      2130969120,
      2130969121,
      2130969122,
      2130969309,
      2130969681,
      2130969783,
      2130969795
  };

  public static int[] styleableS4 = {
      2130969251
  };

  public static int[] styleableT4 = {
      2130968709
  };

  public static int[] styleableV4 = {
      16842804,
      16843087,
      16843088,
      2130968674,
      2130969009,
      2130969011,
      2130969059,
      2130969184,
      2130969204,
      2130969577,
      2130969817,
      2130969818,
      2130969977
  };

  public static int[] styleableW4 = {
      16842804,
      16842970,
      16843039,
      16843087,
      16843088,
      16843296,
      16843364,
      2130968637,
      2130968638,
      2130968654,
      2130968662,
      2130968674,
      2130968844,
      2130968937,
      2130969010,
      2130969189,
      2130969195,
      2130969204,
      2130969226,
      2130969306,
      2130969660,
      2130969661,
      2130969702,
      2130969703,
      2130969704,
      2130969824,
      2130969834,
      2130970061,
      2130970074
  };

  public static int[] styleableX4 = {
      2130968967,
      2130968968,
      2130968969,
      2130968970,
      2130968971,
      2130968973,
      2130968974,
      2130968975,
      2130968976,
      2130968977
  };

  public static int[] styleablei5 = {
      2130968954,
      2130968955,
      2130968956,
      2130968957,
      2130968958,
      2130968959,
      2130968960,
      2130969722,
      2130969730,
      2130969817,
      2130969818
  };

  public static int[] styleables5 = {
      16843039,
      16843040,
      16843840,
      2130968674,
      2130968704,
      2130968966,
      2130969722,
      2130969730
  };

  public static int[] styleabley5 = {
      16842766,
      16842788,
      16843078,
      16843486,
      16843487,
      2130969193,
      2130969194,
      2130969299,
      2130969300,
      2130969513,
      2130969950,
      2130969951,
      2130969952,
      2130969957,
      2130969958,
      2130969959,
      2130969963,
      2130969964,
      2130969965,
      2130969966,
      2130969967,
      2130969971,
      2130969972,
      2130969973,
      2130970014,
      2130970015,
      2130970016,
      2130970021,
      2130970022,
      2130970023
  };

  public static int[] styleablez5 = {
      2130969780,
      2130969781,
      2130969782
  };

  public static int[] styleableA5 = {
      16843039,
      2130968616,
      2130968640,
      2130968671,
      2130968674,
      2130968675,
      2130969059,
      2130969493,
      2130969722,
      2130969730
  };

  public static int[] styleableL5 = {
      16842930,
      16843126,
      16843131,
      16843362,
      2130969643
  };

  public static int[] styleableM5 = {
      16842960,
      2130968945
  };

  /**
   * Identical in content and order to styleableh, yet a separate array object.
   */
  public static int[] styleableN5 = {
      16843036,
      16843156,
      16843157,
      16843158,
      16843532,
      16843533
  };

  public static int[] styleableO5 = {
      16843161
  };

  public static int[] styleableP5 = {
      2130969012
  };

  public static int[] styleableQ5 = {
      16843044,
      16843045,
      16843074,
      2130969750,
      2130969787,
      2130969837,
      2130969838,
      2130969840,
      2130969960,
      2130969961,
      2130969962,
      2130970013,
      2130970025,
      2130970026
  };

  public static int[] styleableR5 = {
      2130970062
  };

  public static int[] styleableT5 = {
      16842754,
      16842994,
      16843087
  };

  /**
   * Holds 27 entries. The first 22 climb by one from 2130969841 to 2130969862, then 2130969863 and
   * 2130969866 are skipped before it ends at 2130969869.
   */
  public static int[] styleableU5 = {
      2130969841,
      2130969842,
      2130969843,
      2130969844,
      2130969845,
      2130969846,
      2130969847,
      2130969848,
      2130969849,
      2130969850,
      2130969851,
      2130969852,
      2130969853,
      2130969854,
      2130969855,
      2130969856,
      2130969857,
      2130969858,
      2130969859,
      2130969860,
      2130969861,
      2130969862,
      2130969864,
      2130969865,
      2130969867,
      2130969868,
      2130969869
  };

  public static int[] styleableV5 = {
      16842901,
      16842902,
      16842903,
      16842904,
      16842906,
      16842907,
      16843105,
      16843106,
      16843107,
      16843108,
      16843692,
      16844165,
      2130969171,
      2130969180,
      2130969877,
      2130969938
  };

  public static int[] styleablej6 = {
      2130969933
  };

  /**
   * Holds 75 entries, indexes 0 to 74, with seven small values ahead of 68 large ones, all
   * ascending.
   */
  public static int[] styleablel6 = {
      16842766,
      16842906,
      16843039,
      16843071,
      16843088,
      16843095,
      16843098,
      2130968730,
      2130968731,
      2130968732,
      2130968733,
      2130968734,
      2130968735,
      2130968736,
      2130968737,
      2130968738,
      2130968739,
      2130968740,
      2130968981,
      2130968982,
      2130968983,
      2130968984,
      2130968985,
      2130968986,
      2130968989,
      2130968990,
      2130969065,
      2130969066,
      2130969067,
      2130969068,
      2130969069,
      2130969070,
      2130969071,
      2130969072,
      2130969078,
      2130969080,
      2130969081,
      2130969082,
      2130969083,
      2130969084,
      2130969086,
      2130969087,
      2130969088,
      2130969092,
      2130969198,
      2130969199,
      2130969200,
      2130969201,
      2130969209,
      2130969210,
      2130969211,
      2130969212,
      2130969615,
      2130969616,
      2130969617,
      2130969618,
      2130969619,
      2130969628,
      2130969629,
      2130969630,
      2130969646,
      2130969647,
      2130969648,
      2130969722,
      2130969730,
      2130969798,
      2130969799,
      2130969800,
      2130969801,
      2130969802,
      2130969803,
      2130969804,
      2130969831,
      2130969832,
      2130969833
  };

  public static int[] styleableG7 = {
      16842804,
      2130969073,
      2130969074
  };

  /**
   * Has 30 entries. The six values from 2130968948 to 2130968953 sit at indexes 5 to 10 here, but
   * at indexes 3 to 8 in styleablea.
   */
  public static int[] styleableK7 = {
      16842927,
      16843072,
      2130968755,
      2130968863,
      2130968864,
      2130968948,
      2130968949,
      2130968950,
      2130968951,
      2130968952,
      2130968953,
      2130969414,
      2130969416,
      2130969494,
      2130969504,
      2130969575,
      2130969576,
      2130969643,
      2130969825,
      2130969827,
      2130969828,
      2130969978,
      2130969984,
      2130969985,
      2130969986,
      2130969987,
      2130969988,
      2130969989,
      2130969992,
      2130969993
  };

  public static int[] styleableL7 = {
      16842804,
      16842904,
      16842965,
      16842998,
      16843071,
      16843072,
      16843087,
      2130968674,
      2130969744
  };

  /**
   * Holds twelve entries, every one of which is also in styleablei2. It lacks 16843551, which
   * styleablei2 holds at index 0, so each shared value sits one index earlier here: 16843552 is at
   * index 0 here and at index 1 there.
   */
  public static int[] styleableM7 = {
      16843552,
      16843553,
      16843554,
      16843555,
      16843556,
      16843557,
      16843558,
      16843559,
      16843560,
      16843770,
      16843840,
      2130970027
  };

  public static int[] styleableN7 = {
      16842960,
      2130968660,
      2130968941,
      2130968942,
      2130969054,
      2130969308,
      2130969558,
      2130969620,
      2130969796,
      2130970028,
      2130970030
  };

  public static int[] styleableO7 = {
      2130968945,
      2130969673,
      2130969674,
      2130969675,
      2130969676
  };

  public static int[] styleableP7 = {
      16842752,
      16842970,
      2130969605,
      2130969608,
      2130969948
  };

  public static int[] styleableQ7 = {
      16842964,
      2130968674,
      2130968675
  };

  /**
   * One entry, 16842948, which is also at index 0 of styleableq1, styleabler1, styleablet1,
   * styleablen2 and styleableQ4.
   */
  public static int[] styleableR7 = {
      16842948
  };

  /**
   * Three entries, indexes 0 to 2. Its first value, 16842960, also appears in styleablei,
   * styleablec2 and styleableM5, at index 0 in two of them and at index 1 in styleablec2.
   */
  public static int[] styleableS7 = {
      16842960,
      16842994,
      16842995
  };

  /** Radius and elevation that a pingods UniversalGroup reads from its card style. */
  public static int[] groupDimensionAttrs = R.styleable.GroupCard;
}
