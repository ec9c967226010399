/*
 * Base for Sequence types that draw elements from a wrapped Source held for subclasses.
 */
package unnamed;

abstract class SourceAdapter<T, U> extends Sequence<U> {

    protected final Source<T> source;

    SourceAdapter(Source<T> source) {
        this.source = source;
    }
}
