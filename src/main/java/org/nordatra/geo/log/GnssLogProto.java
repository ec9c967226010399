/*
 * Builds the satellite log file descriptor without dependencies. During class initialization it
 * fetches two top-level message types by position and binds each to an accessor table. The first
 * table lists five names and the second lists eight, each in the order the type declares its
 * fields.
 */
package org.nordatra.geo.log;

public final class GnssLogProto {

	private static com.google.protobuf.Descriptors.FileDescriptor fileDescriptor =
			com.google.protobuf.Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(
					new String[] { "" }, new com.google.protobuf.Descriptors.FileDescriptor[] {});
	static final com.google.protobuf.Descriptors.Descriptor messageDescriptor;
	static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable messageFieldAccessorTable;
	static final com.google.protobuf.Descriptors.Descriptor nestedDescriptor;
	static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable nestedFieldAccessorTable;

	public static com.google.protobuf.Descriptors.FileDescriptor getDescriptor() {
		return fileDescriptor;
	}

	static {
		messageDescriptor = getDescriptor().getMessageTypes()
				.get(0);
		messageFieldAccessorTable = new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
				messageDescriptor,
				new String[] { "Index",
						"Date",
						"TimeToFirstFix",
						"MaxSatellites",
						"SatelliteInfo",
				});
		// Position 1 is the second declared message; if the schema reorders its types, this index
		// and the eight names below must change with it.
		nestedDescriptor = getDescriptor().getMessageTypes()
				.get(1);
		nestedFieldAccessorTable = new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
				nestedDescriptor,
				new String[] { "Type",
						"HasEphemeris",
						"HasAlmanac",
						"UsedInFix",
						"",
						"",
						"Elevation",
						"Azimuth",
				});
	}
}
