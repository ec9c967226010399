/*
 * Exception whose message names the given sensor as not defined.
 */
package app.session

class SensorNotDefinedException(sensor: String) : Exception("$sensor sensor not defined")
