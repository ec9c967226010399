/*
 * Every level is nullable, so a reader checks data, image and url in turn.
 */
package unnamed

/** The part of a push's raw message that its notification reads: the image of its data. */
class PushPayload(val data: Data?) {
    class Data(val image: Image?)
    class Image(val url: String?)
}
