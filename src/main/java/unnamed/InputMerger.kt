package unnamed

import androidx.work.Data

/**
 * Each subclass decides how values from several Data inputs combine into one.
 */
abstract class InputMerger {
    /**
     * Merges the given inputs into a single one.
     *
     * @param inputs The inputs to be merged.
     * @return The merged input.
     */
    abstract fun merge(inputs: List<Data>): Data
}
