/*
 * isEmptyText reports hasAnnotations over the range 0 to length().
 */
package unnamed

val AnnotatedText.isEmptyText get() = this.hasAnnotations(0, this.length())
