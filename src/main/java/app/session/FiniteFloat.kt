/*
 * Maps infinite or NaN floats to null and passes finite values through unchanged.
 */
package app.session

fun Float.toFiniteOrNull(): Float? = if(!isInfinite() && !isNaN()) this else null
