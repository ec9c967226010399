/*
 * Turns install-referrer deeplinks into a stream of link states. start subscribes once to the
 * interactor, keeps values containing the marker, strips the prefix and drops repeats of the last
 * handled value. handleLink Base64-decodes the rest, splits it into a code and an expiry, and
 * emits CodeState or ExpiredState, reporting each outcome to analytics. reset sets EmptyState
 * again, and link reads the code from the current state.
 */
package unnamed

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.disposables.CompositeDisposable
import android.util.Base64
import java.nio.charset.Charset
import java.util.concurrent.atomic.AtomicReference

class ReferrerLinkHandler(
    private val installReferrerInteractor: InstallReferrerInteractor,
    private val analyticsFacade: ParentAnalyticsTracker,
) : LinkSource {

    private val disposables = CompositeDisposable()

    /**
     * Seeded with EmptyState so subscribers and the link getter always find a value.
     */
    private val stateSubject: BehaviorSubject<LinkState> = BehaviorSubject.create<LinkState>().apply {
        onNext(LinkState.EmptyState)
    }

    override val state: Observable<LinkState>
        get() = stateSubject

    private val lastLink = AtomicReference<String?>(null)

    /**
     * The empty default yields an empty value when the prefix is absent; for example
     * "x_pingocode_abc" gives "abc".
     */
    private fun WebDeeplink.parseLink(): DeferredText =
        DeferredText(value.substringAfter("pingocode_", ""), isDeferred)

    private fun startPipeline() {
        val source = installReferrerInteractor.observeDeeplinks()
            .filter { it.value.contains("pingocode") }
            .map { it.parseLink() }
            .filter { it.value != lastLink.get() }
            .applySchedulers()

        val disposable = source
            .subscribe(
                { handleLink(it) },
                ::onError
            )
        disposables.add(disposable)
    }

    private fun handleLink(deeplink: DeferredText) {
        // Set before decoding, so a value that fails is also filtered out next time.
        lastLink.set(deeplink.value)
        val decodeLink = try {
            Base64.decode(deeplink.value, 0)!!.toString(Charset.forName("UTF-8")).trim()
        }  catch (e: Exception) {
            analyticsFacade.trackParentCodeError(deeplink.value, "old_style_link: not base64")
            return
        }

        if (!decodeLink.contains("_")) {
            analyticsFacade.trackParentCodeError(deeplink.value, "old_style_link: not contains ttl")
            return
        }

        // The decoded link has the form "<code>_<expiry in epoch seconds>"
        val decodeLinkCode = decodeLink.substringBefore("_")
        // Only the first line after the underscore is parsed; a non-numeric expiry gives null, and
        // then no state is emitted.
        val decodeLinkTTL = decodeLink.substringAfter("_").substringBefore("\n").toLongOrNull()
        val time = System.currentTimeMillis()
        decodeLinkTTL?.let {
            // Expiry is in seconds and the clock in milliseconds; expiry 100 is compared against
            // 100000 ms.
            if (time > it * 1000) {
                analyticsFacade.trackParentCodeError(decodeLinkCode, "TTL expired")
                stateSubject.onNext(LinkState.ExpiredState)
            } else {
                stateSubject.onNext(LinkState.CodeState(decodeLinkCode))
                analyticsFacade.trackOpenDeeplink(deeplink.isDeferred, decodeLinkCode)
                analyticsFacade.trackDeeplinkDataSuccess(deeplink.isDeferred, decodeLinkCode)
            }
        }
    }

    private fun onError(e: Throwable) {
        analyticsFacade.trackOpenDeeplink(false, "")
        analyticsFacade.trackDeeplinkDataError(false, "", e.message.toString())
    }

    override fun start() {
        // After the first call the container holds a subscription, so later calls do not subscribe
        // again.
        if (disposables.size() == 0) startPipeline()
    }

    override fun reset() {
        stateSubject.onNext(LinkState.EmptyState)
    }

    override val link: String
        get() = (stateSubject.value as? LinkState.CodeState)?.code ?: ""

}
