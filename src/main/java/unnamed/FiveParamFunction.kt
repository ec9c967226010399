package unnamed

/** A function with five parameters. */
public interface FiveParamFunction<in P1, in P2, in P3, in P4, in P5, out R> :
    Function<R>
