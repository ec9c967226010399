/*
 * A pipeline over PipelineSubject and Call2 whose five phases are passed in the order Receive,
 * Parse, Transform, State, After.
 */
package unnamed

class ProcessingPipeline(
    override val developmentMode: Boolean
) : Pipeline<PipelineSubject, Call2>(stringsStage, parseStage, transformStage, stateStage, afterStage) {

    /**
     * State and After are private, so outside code can reference only the first three phases.
     */
    companion object {
        val stringsStage = Phase2("Receive")
        val parseStage = Phase2("Parse")
        val transformStage = Phase2("Transform")
        private val stateStage = Phase2("State")
        private val afterStage = Phase2("After")
    }
}
