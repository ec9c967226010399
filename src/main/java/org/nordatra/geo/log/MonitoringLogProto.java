/*
 * Builds the monitoring log file descriptor on top of the location and sensor log descriptors.
 * During class initialization it resolves eight top-level message types by position, index 0
 * through 7, and pairs each with an accessor table. Evaluating the dependency array initializes
 * LocationLogProto and SensorLogProto before this descriptor is built, so their descriptors exist
 * when it links to them. The static block relies on fileDescriptor already being set, which holds
 * because it is declared above the block.
 */
package org.nordatra.geo.log;

public final class MonitoringLogProto {

	/**
	 * Building fails with an exception if the serialized schema imports a file not listed here,
	 * and that aborts loading this class.
	 */
	private static com.google.protobuf.Descriptors.FileDescriptor fileDescriptor =
			com.google.protobuf.Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(
					new String[] { "" }, new com.google.protobuf.Descriptors.FileDescriptor[] {
							LocationLogProto.getDescriptor(),
							SensorLogProto.getDescriptor(),
					});
	/**
	 * Descriptor and accessor table pairs, one per message type; each pair shares an index into
	 * getMessageTypes.
	 */
	static final com.google.protobuf.Descriptors.Descriptor messageDescriptor;
	static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable messageFieldAccessorTable;
	static final com.google.protobuf.Descriptors.Descriptor distanceDescriptor;
	static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable distanceFieldAccessorTable;
	static final com.google.protobuf.Descriptors.Descriptor distanceFilteredDescriptor;
	static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable distanceFilteredFieldAccessorTable;
	static final com.google.protobuf.Descriptors.Descriptor coordinateDescriptor;
	static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable coordinateFieldAccessorTable;
	static final com.google.protobuf.Descriptors.Descriptor countDescriptor;
	static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable countFieldAccessorTable;
	static final com.google.protobuf.Descriptors.Descriptor bearingDescriptor;
	static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable bearingFieldAccessorTable;
	static final com.google.protobuf.Descriptors.Descriptor accuracyDescriptor;
	static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable accuracyFieldAccessorTable;
	static final com.google.protobuf.Descriptors.Descriptor sentInfoDescriptor;
	static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable sentInfoFieldAccessorTable;

	public static com.google.protobuf.Descriptors.FileDescriptor getDescriptor() {
		return fileDescriptor;
	}

	static {
		messageDescriptor = getDescriptor().getMessageTypes()
				.get(0);
		// Seven names for the first type, kept in the order its fields are declared.
		messageFieldAccessorTable = new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
				messageDescriptor,
				new String[] { "",
						"Index",
						"Date",
						"Coordinate",
						"FilterStatus",
						"SentInfo",
						"MonitoringState",
				});
		distanceDescriptor = getDescriptor().getMessageTypes()
				.get(1);
		// The second type has the longest list, eleven names; if this list does not match the
		// descriptor's fields, accessor setup for that type can fail at runtime.
		distanceFieldAccessorTable = new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
				distanceDescriptor,
				new String[] { "Distance",
						"DistanceFiltered",
						"Many",
						"Course",
						"Accuracy",
						"First",
						"Realtime",
						"HealthCheck",
						"FilterDisabled",
						"Filtered",
						"FilterStatus",
				});
		distanceFilteredDescriptor = getDescriptor().getMessageTypes()
				.get(2);
		// Types at positions 2 to 6 each carry one field, so their tables hold one name apiece.
		distanceFilteredFieldAccessorTable = new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
				distanceFilteredDescriptor,
				new String[] { "Distance",
				});
		coordinateDescriptor = getDescriptor().getMessageTypes()
				.get(3);
		coordinateFieldAccessorTable = new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
				coordinateDescriptor,
				new String[] { "Distance",
				});
		countDescriptor = getDescriptor().getMessageTypes()
				.get(4);
		countFieldAccessorTable = new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
				countDescriptor,
				new String[] { "Count",
				});
		bearingDescriptor = getDescriptor().getMessageTypes()
				.get(5);
		bearingFieldAccessorTable = new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
				bearingDescriptor,
				new String[] { "Bearing",
				});
		accuracyDescriptor = getDescriptor().getMessageTypes()
				.get(6);
		accuracyFieldAccessorTable = new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
				accuracyDescriptor,
				new String[] { "Accuracy",
				});
		sentInfoDescriptor = getDescriptor().getMessageTypes()
				.get(7);
		// The last type, at position 7, carries three fields; a ninth type added to the schema
		// would need its own descriptor and table pair here.
		sentInfoFieldAccessorTable = new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
				sentInfoDescriptor,
				new String[] { "SessionId",
						"Date",
						"Response",
				});
		// Force initialization of the dependency descriptors.
		LocationLogProto.getDescriptor();
		SensorLogProto.getDescriptor();
	}
}
