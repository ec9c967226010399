/*
 * Result type that holds either one value or a list of predicate and value pairs, and whose map
 * rebuilds the same shape around transformed values.
 */
package unnamed;

import java.util.ArrayList;

public abstract class Outcome<Type extends Parent> {

    public Outcome(DefaultConstructorMarker marker) {
        this();
    }

    private Outcome() {
    }

    /**
     * Keeps every predicate and applies transform to each value. A SingleOutcome yields a new
     * SingleOutcome, and a ListOutcome yields a ListOutcome of new pairs in the same order. Any
     * other subclass throws NoWhenBranchMatchedException.
     */
    public final <Other extends Bound> Outcome<Other> map(final Function1<? super Type, ? extends Other> transform) {
        Outcome result;
        if (this instanceof SingleOutcome) {
            SingleOutcome single = (SingleOutcome) this;
            result = new SingleOutcome(single.getPredicate(), (Parent) ((Function1) transform).invoke(single.getValue()));
        } else if (this instanceof ListOutcome) {
            Iterable entries = (Iterable) ((ListOutcome) this).getValues();
            // Presizes the list to the source size, or to 10 when the entries are not a
            // Collection.
            ArrayList mapped = new ArrayList(CollectionsKt.collectionSizeOrDefault(entries, 10));

            for (Object item : entries) {

                GenericPair entry = (GenericPair) item;
                mapped.add(PairFactory.create((Predicate) entry.getFirst(), ((Function1) transform).invoke((Parent) entry.getSecond())));
            }

            result = new ListOutcome(mapped);
        } else {
            throw new NoWhenBranchMatchedException();
        }

        return result;
    }

    public abstract boolean accepts(Predicate predicate);
}
