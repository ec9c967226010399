/*
 * FaqRouter.openFaq takes one of these, and its key is what FaqParamsProvider.getParams accepts.
 */
package unnamed

/** A screen the FAQ is opened from; key selects the FAQ parameters of that screen. */
interface FaqScreenName {
    val key: String
}
