/*
 * Declares a function type taking ten parameters and returning R.
 */
package unnamed

interface ArgFunction10<in P1, in P2, in P3, P4, P5, P6, P7, P8, P9, P10, out R> : Function<R>
