package unnamed

/**
 * Class for throwing General exception.
 */
class GeneralException : RuntimeException {

    /**
     * Creates instance of [GeneralException].
     */
    constructor()

    /**
     * Creates instance of [GeneralException].
     *
     * @param message - description of exception.
     */
    constructor(message: String) : super(message)
}
