/*
 * Keeps deferred deep links in a BehaviorSubject, so a subscriber that arrives after
 * handleReferrerUri still gets the latest link, and every later link as it comes.
 */
package unnamed

import android.net.Uri
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject

/**
 * Hands the install referrer on as a deferred deep link: the referrer arrives as the query of
 * [handleReferrerUri]'s URI, and [observeDeeplinks] gives the latest one to each subscriber.
 */
class InstallReferrerInteractor {

    private val deeplinks = BehaviorSubject.create<WebDeeplink>()

    fun handleReferrerUri(uri: Uri) {
        // A URI without a query emits nothing, and the previous link stays the one replayed.
        val referrer = uri.query ?: return
        deeplinks.onNext(
            WebDeeplink(
                value = referrer,
                media = null,
                campaign = null,
                isDeferred = true,
                adSet = null,
                email = null,
                network = null,
            )
        )
    }

    fun observeDeeplinks(): Observable<WebDeeplink> = deeplinks
}
