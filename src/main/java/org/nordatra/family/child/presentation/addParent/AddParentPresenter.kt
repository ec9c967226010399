/*
 * Drives the screen where a child enters a six-digit code to link a parent. The flow runs from
 * onCodeChanged through checkCode to onCodeCheckResult: a correct code is submitted, the family is
 * refreshed and the screen closes 1.5 s later, a wrong code clears the input, and any other
 * outcome shows an error dialog. The lastCode field is shared by the de-duplication, retry and
 * cancel paths. The needRecheckPermissions flag is set when the permission flow starts and read on
 * resume. While started, the presenter also watches the link state so it can warn about an expired
 * link.
 */
package org.nordatra.family.child.presentation.addParent

import androidx.lifecycle.viewModelScope
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Job
import unnamed.AddParentActions
import unnamed.AddParentParams
import unnamed.AppConfig
import unnamed.BasePresenter
import unnamed.ChildFamilyInteractor
import unnamed.ChildFamilyRouter
import unnamed.Dependency
import unnamed.FamilyStringResources
import unnamed.LinkState
import unnamed.Logger
import unnamed.ParentAnalyticsTracker
import unnamed.PermissionFlowHandler
import unnamed.ProcessSession
import unnamed.ResourcesProvider
import unnamed.StringResources
import unnamed.SupportStarter
import unnamed.SupportTopic
import unnamed.applySchedulers

class AddParentPresenterImpl(
    dependency: Dependency,
    private val interactor: ChildFamilyInteractor,
    private val childFamilyNavigator: ChildFamilyRouter,
    private val analyticsFacade: ParentAnalyticsTracker,
    private val parameters: AddParentParams,
    private val familyInteractor: ChildFamilyInteractor,
    private val resourcesProvider: ResourcesProvider,
    private val config: AppConfig,
    private val sharingDelegate: PermissionFlowHandler,
    private val supportStarter: SupportStarter,
) : BasePresenter<AddParentView>(dependency), AddParentActions {

    /**
     * Holds the running check. While it is non-null and not disposed, checkCode returns early, so
     * a second check cannot start on top of the first.
     */
    private var checkDispo: Disposable? = null
    /**
     * The last code seen. It is cleared after a wrong code or a cancel, so the user can enter the
     * same six digits again and trigger a new check.
     */
    private var lastCode: String? = null
    private var job: Job? = null
    private var openScreenDispo: Disposable? = null
    /**
     * Set when the permission flow starts. On a single-use entry, the next onResume consumes it
     * and closes the screen.
     */
    private var needRecheckPermissions = false

    private fun checkCode(code: String) {
        if (checkDispo?.isDisposed == false) {
            return
        }

        // Content is hidden and progress shown before the request, and every result branch hides
        // progress again.
        view?.hideContent()
        view?.showProgress()

        checkDispo = interactor.checkCode(code, false)
            .timeout(20, TimeUnit.SECONDS)
            .applySchedulers()
            .subscribe({
                onCodeCheckResult(code, it)
            }, {
                onCodeCheckError(it)
            })
            .retain()
    }

    private fun onCodeCheckResult(code: String, result: ProcessSession) {
        when (result) {
            ProcessSession.Ok -> {
                // A missing comeFrom is reported as "onboarding". The same fallback is used on
                // every other path that passes comeFrom.
                sharingDelegate.submitCode(code, parameters.comeFrom ?: "onboarding")
                view?.showSuccess()
                view?.hideContent()
                view?.hideProgress()
                familyInteractor.refreshFamily()
                // The delay leaves the success state visible before the navigation runs.
                scheduleOpenNextScreen()
            }
            ProcessSession.IncorrectCode -> {
                view?.hideProgress()
                // Clearing lastCode also makes onRetryClicked do nothing after a wrong code.
                lastCode = null
                view?.clearCodeInput()
                analyticsFacade.trackWrongCode(
                    code,
                    from = if (parameters.entry.isOnboarding) parameters.comeFrom ?: "onboarding" else "open_first"
                )
            }
            else -> {
                view?.hideProgress()
                showErrorFragment()
            }
        }
    }

    private fun onCodeCheckError(e: Throwable) {
        view?.hideProgress()
        showErrorFragment()
    }

    private fun openNextScreen() {
        childFamilyNavigator.cancelAddingParent()
    }

    /**
     * Example: typing "12345" only stores the value, and "123456" starts a check. If "123456"
     * arrives again unchanged, it is ignored.
     */
    override fun onCodeChanged(code: String) {
        if (lastCode != code) {
            lastCode = code
            if (code.length == MAX_COUNT) {
                checkCode(code)
            }
        }
    }

    override fun onCloseClicked() {
        navigator?.closeAllDialogs()
    }

    override fun onWhereIsCodeClicked() {
        supportStarter.openFaq(null, SupportTopic.WHERE_IS_CODE)
    }

    override fun onDestroy() {
        super.onDestroy()
        job?.cancel()
        job = null
    }

    override fun onStart() {
        super.onStart()
        // Each emitted link state goes to alertState on the main thread. Errors are logged and
        // otherwise swallowed by the empty error handler.
        familyInteractor.linkStateChanges()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError {
                Logger.error(it)
            }
            .subscribe(
                { alertState(it) },
                {}
            ).disposedOnDetach()
    }

    override fun onResume() {
        super.onResume()
        // Only a single-use entry closes after returning from the permission flow. Otherwise the
        // flag stays set.
        if (needRecheckPermissions && parameters.entry.isSingleUse) {
            needRecheckPermissions = false
            openNextScreen()
        }
    }

    override fun attachView(view: AddParentView) {
        super.attachView(view)
        if (!parameters.hasAccess) {
            view.showDefaultState()
        }

        // A child with no parents yet is the first case. The custom title is shown only when a
        // parent already exists.
        val isFirst = !familyInteractor.hasParents()
        if (!isFirst) {
            view.setTitle(resourcesProvider.getString(FamilyStringResources.add_parent_title, config.parentAppName()))
        }
        // Onboarding entries start the access request immediately. Other entries only record the
        // screen view.
        if (parameters.entry.isOnboarding) {
            sharingDelegate.requestAccess(from = parameters.comeFrom ?: "onboarding")
        } else {
            analyticsFacade.trackAddParentScreen(isFirst)
        }
        if (parameters.entry.isOnboarding) {
            view.showParentAppName(config.parentAppName())
        }
    }

    override fun onCancel() {
        lastCode = null
        view?.showCancelDialog()
    }

    override fun onRetryClicked() {
        // Rechecks only when a code is still stored, which is not the case after a wrong code or a
        // cancel.
        lastCode?.let(::checkCode)
    }

    override fun onAddParentClicked() {
        needRecheckPermissions = true
        view?.hideContent()
        sharingDelegate.requestWithLoader(
            from = parameters.comeFrom ?: "onboarding",
            scope = viewModelScope,
            showLoader = { isLoading -> if (isLoading) view?.showProgress() else view?.hideProgress() }
        )
    }

    private fun showErrorFragment() {
        val dialogFragment = AddParentErrorFragment.create()
        navigator?.showDialog(dialogFragment)
    }

    /**
     * Emits once, 1500 ms after subscription on the computation scheduler, then runs the
     * navigation on the main thread.
     */
    private fun scheduleOpenNextScreen() {
        openScreenDispo = Completable.complete()
            .delay(
                1500, TimeUnit.MILLISECONDS,
                Schedulers.computation()
            ).subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                openNextScreen()
            }.retain()
    }

    private fun alertState(state: LinkState) {
        // Only an expired link reacts: a toast naming the parent app is shown and the family is
        // refreshed. All other states are ignored.
        if (state is LinkState.ExpiredState) {
            view?.showAlertToast(resourcesProvider.getString(StringResources.expired_link_alert, config.parentAppName()))
            familyInteractor.refreshFamily()
        }
    }

    private companion object {
        /**
         * The code length that triggers a check in onCodeChanged.
         */
        private const val MAX_COUNT = 6
    }
}

/** The presenter type the add-parent screens are written against. */
typealias AddParentPresenter = AddParentPresenterImpl
