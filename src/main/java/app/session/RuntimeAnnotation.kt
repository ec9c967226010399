/*
 * Marker annotation kept at runtime, so reflection can see it.
 */
package app.session

@Retention(AnnotationRetention.RUNTIME)
annotation class RuntimeAnnotation
