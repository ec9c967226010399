/*
 * Holds a file descriptor built once, when the class loads, from a fixed data array with no
 * dependencies; getDescriptor returns that same instance.
 */
package org.nordatra.geo.log;

public final class ActivityTypeProto {

	private static com.google.protobuf.Descriptors.FileDescriptor fileDescriptor =
			com.google.protobuf.Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(
					new String[] { "" }, new com.google.protobuf.Descriptors.FileDescriptor[] {});

	public static com.google.protobuf.Descriptors.FileDescriptor getDescriptor() {
		return fileDescriptor;
	}
}
