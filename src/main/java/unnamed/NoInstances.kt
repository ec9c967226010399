/*
 * Declares an empty class visible only inside this file.
 */
package unnamed

private class NoInstances
