package unnamed

abstract class InputProcessor<Input> {
    /** Передать входные данные без дополнительных параметров. */
    open fun submit(input: Input) {
        // Null means no options; subclasses implement only submitWithOptions.
        submitWithOptions(input, null)
    }

    /** Передать входные данные с параметрами. */
    abstract fun submitWithOptions(input: Input, options: SubmitOptions?)

    abstract fun release()
}
