package unnamed

import kotlinx.serialization.SerializationException

/**
 * An exception indicating that an unknown field was encountered during decoding.
 */
public class UnknownFieldException: SerializationException {
	constructor(message: String) : super(message)
	/**
	 * Builds the message from the index, e.g. 5 gives "An unknown field for index 5".
	 */
	constructor(index: Int) : this("An unknown field for index $index")
}
