/*
 * Shows a task's web media page and moves the task on to its next screen after an approval call.
 * On attach, a media URL of type WEB gets the user's token and uid appended as query parameters
 * and goes to the view. loadMediaStatus runs the approval on the IO scheduler and toggles the
 * view's loading state. On success it pushes the next screen.
 */
package unnamed

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import java.net.URLEncoder

import org.nordatra.app.data.model.ExtMediaType
import org.nordatra.app.data.model.Task

class TaskMediaPresenter(
    private val task: Task,
    private val model: TaskApprover,
    private val userProvider: StateProvider,
    private val preferencesRepository: PreferencesStore,
    private val uidRepository: OnboardingPrefs,
    dependency: Dependency,
) : BasePresenter<WebViewListener>(dependency) {

    private fun buildMediaUrl(mediaUrl: String): String {
        return StringBuilder()
            .apply {
                append(mediaUrl)
                // Picks '&' when the URL already holds a query, so "page?a=1" becomes
                // "page?a=1&token=…&uid=…" and "page" becomes "page?token=…&uid=…".
                if (contains('?', true)) {
                    append('&')
                } else {
                    append('?')
                }
                // Without a logged-in user the token is skipped and only the uid parameter is
                // added.
                userProvider.get()?.let { u ->
                    append("token=")
                    append(URLEncoder.encode(u.token(), "utf-8"))
                }
                append('&')
                append("uid=")
                append(uidRepository.uid())
            }
            .toString()
    }

    override fun attachView(view: WebViewListener) {
        super.attachView(view)
        // Media that is null or of another type loads nothing.
        task.media
            .takeIf { m ->
                m?.type == ExtMediaType.WEB
            }
            ?.let { m ->
                view.onUrlLoaded(buildMediaUrl(m.url))
            }
    }

    fun close() {
        navigator()?.clearStack()
    }

    fun loadMediaStatus() {
        val u = userProvider.get() ?: return
        // The approve flag comes from the preferences stored for this user's id.
        val isUserLogged = preferencesRepository.isApproveTaskUser(u.id)
        val d = model.approveTask(task.id, shouldApprove = isUserLogged)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                view()?.onLoadingChanged(true)
            }
            .subscribe({
                navigator()?.pushScreen(
                    screenId = 11,
                    arguments = TaskArguments(task),
                    animation = FragmentTransitionConfig.Builder()
                        .build()
                )
                view()?.onLoadingChanged(false)
            }, {
                Logger2.error(it)
                view()?.onError(StringResources.loadError)
                view()?.onLoadingChanged(false)
            })
        addDisposable(d)
    }
}
