/*
 * Turns a serialized protobuf schema into a file descriptor linked to the activity type descriptor
 * it depends on. It then takes the first two message types by position and gives each a reflective
 * field accessor table. All of this runs once during class initialization. The descriptor field is
 * assigned before the static block reads it because static initializers run in text order.
 */
package org.nordatra.geo.log;

import org.nordatra.geo.log.ActivityTypeProto;

public final class ActivityLogProto {

	private static com.google.protobuf.Descriptors.FileDescriptor fileDescriptor =
			com.google.protobuf.Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(
					new String[] { "" }, new com.google.protobuf.Descriptors.FileDescriptor[] {
							ActivityTypeProto.getDescriptor(),
					});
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
						"ElapsedRealtimeMillis",
						"Time",
						"ActivityWithConfidence",
				});
		nestedDescriptor = getDescriptor().getMessageTypes()
				.get(1);
		// Index 1 has two fields, so its table lists two names in field order.
		nestedFieldAccessorTable = new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
				nestedDescriptor,
				new String[] { "Type",
						"Confidence",
				});
		// Force initialization of the dependency descriptor.
		ActivityTypeProto.getDescriptor();
	}
}
