/*
 * Empty Callback implementation for Subscriber.Event that declares no members of its own.
 */
package unnamed;

final class NoOpCallback implements Callback<Subscriber.Event> {
}
