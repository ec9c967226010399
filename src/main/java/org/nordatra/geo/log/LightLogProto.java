/*
 * Builds the light log file descriptor, which imports nothing, and during class initialization
 * binds its first message type to an accessor table naming three fields in declaration order.
 * getDescriptor returns that one instance on every call.
 */
package org.nordatra.geo.log;

public final class LightLogProto {

	private static com.google.protobuf.Descriptors.FileDescriptor fileDescriptor =
			com.google.protobuf.Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(
					new String[] { "" }, new com.google.protobuf.Descriptors.FileDescriptor[] {});
	static final com.google.protobuf.Descriptors.Descriptor messageDescriptor;
	static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable messageFieldAccessorTable;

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
						"Illuminance",
				});
	}
}
