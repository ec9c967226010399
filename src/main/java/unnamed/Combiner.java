/*
 * Function2 adapter that casts its arguments to Final and Binding and returns CombineOps.combine
 * of them.
 */
package unnamed;

class Combiner implements Function2 {

    public static final Combiner INSTANCE = new Combiner();

    public Combiner() {
    }

    @Override
    public Object invoke(Object x, Object other) {
        return CombineOps.combine((Final) x, (Binding) other);
    }
}
