/*
 * Processor error that also keeps the invalid parameter; the base class receives only processor
 * and message.
 */
package unnamed

class InvalidParameterException(
    private val parameter: Parameter,
    processor: Processor?,
    msg: String,
) : ProcessorException(
    processor = processor,
    msg = msg)
