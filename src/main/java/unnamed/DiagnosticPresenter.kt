/*
 * When a view binds, shows it the user id. sendReport marks the view as loading, creates the
 * report folder and runs the log export on the IO scheduler, taking only the first archive
 * emitted. Back on the main thread it ends loading and either asks the view to share the file or
 * logs the error and shows one. The subscription is registered through addDisposable.
 */
package unnamed

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File

/**
 * Shows the signed-in user's id and, on send, exports the stored logs zipped and hands the
 * archive to the view to share by e-mail with the user id in subject and body.
 */
class DiagnosticPresenter(
    dependency: Dependency,
    private val userProvider: StateProvider,
    private val logExporter: LogExporter,
) : BasePresenter<DiagnosticView>(dependency) {

    private val userId: String
        get() = userProvider.get()?.id.orEmpty()

    override fun bindView(view: DiagnosticView) {
        super.bindView(view)
        view.showUserId(userId)
    }

    fun sendReport() {
        view?.setLoading(true)
        // The folder under the cache dir is created before export. mkdirs returning false when the
        // folder already exists is harmless here.
        val dir = File(context.cacheDir, REPORT_DIR).apply { mkdirs() }.path
        addDisposable(
            logExporter.exportZipped(dir)
                .firstOrError()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ file ->
                    view?.setLoading(false)
                    // view is null-checked because it may have been unbound before the result
                    // arrived. userId is read again at this point.
                    view?.shareEmail(
                        context.getString(R.string.diagnostic_email),
                        context.getString(R.string.diagnostic_subject, userId),
                        context.getString(R.string.diagnostic_user_id, userId),
                        file,
                    )
                }, { error ->
                    Logger.logException(error)
                    view?.setLoading(false)
                    view?.showError()
                })
        )
    }

    private companion object {
        // shared through the FileProvider's "diagnostic" cache path
        const val REPORT_DIR = "diagnostic"
    }
}
